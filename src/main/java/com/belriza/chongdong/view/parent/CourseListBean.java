/*
 * Holds the course list answer for one discipline. data carries base (name, cover, discipline_id,
 * lesson counts, end date), course_learning, and list, which is the array of courses itself. The
 * generic TopicBean<L> holds the fields every course shares. CourseLearningBean and ListBean
 * extend it, each with its own lesson type and added status fields, and FreeReadCourseListBean
 * reuses it too.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Courses of one discipline, with the course being learnt.
 */
public class CourseListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BaseBean base;
        private CourseLearningBean course_learning;
        /**
         * A List directly, not an object wrapping one as in CourseLessonsBean; it is null if never
         * set.
         */
        private List<ListBean> list;

        public BaseBean getBase() {
            return base;
        }

        public CourseLearningBean getCourse_learning() {
            return course_learning;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BaseBean {
            private String name;
            private String cover;
            /**
             * discipline_id sits in base here; CourseLessonsBean's base has no such field.
             */
            private int discipline_id;
            private int total_lesson_num;
            private int do_lesson_num;
            private String end_date;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getDiscipline_id() {
                return discipline_id;
            }

            public int getTotal_lesson_num() {
                return total_lesson_num;
            }

            public int getDo_lesson_num() {
                return do_lesson_num;
            }

            public String getEnd_date() {
                return end_date;
            }
        }

        /**
         * One course (topic) of a list, as userplancourse and trycourse send it; L is the lesson
         * entry type its list names.
         */
        public static class TopicBean<L> {
            private int id;
            private String name;
            private int category_id;
            /**
             * goods_course_id is a separate int from id; the two are not interchangeable.
             */
            private int goods_course_id;
            private String level_name;
            private int lesson_num;
            /**
             * The element type comes from the subclass: CourseLearningBean.LessonsBean for the
             * course being learnt, LessonsBeanX for list entries.
             */
            private List<L> lessons;
            /**
             * Every subclass uses CourseLearningBean.TypeBean for this list, whatever its lesson
             * type.
             */
            private List<CourseLearningBean.TypeBean> type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getLesson_num() {
                return lesson_num;
            }

            public List<L> getLessons() {
                return lessons;
            }

            public List<CourseLearningBean.TypeBean> getType() {
                return type;
            }
        }

        public static class CourseLearningBean extends TopicBean<CourseLearningBean.LessonsBean> {
            /**
             * Only the course being learnt adds this field; list entries carry study_status
             * instead.
             */
            private int learning_status;

            public int getLearning_status() {
                return learning_status;
            }

            public static class LessonsBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * TypeBean ids are Strings.
             */
            public static class TypeBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }

        public static class ListBean extends TopicBean<ListBean.LessonsBeanX> {
            /**
             * Only list entries add star, star_brightest and study_status; these ints read 0 if
             * never set.
             */
            private int star;
            private int star_brightest;
            private int study_status;

            public int getStar() {
                return star;
            }

            public int getStar_brightest() {
                return star_brightest;
            }

            public int getStudy_status() {
                return study_status;
            }

            /**
             * Adds nothing, so a list entry's lessons have the same id and name as the learning
             * course's lessons, yet the element types stay distinct.
             */
            public static class LessonsBeanX extends CourseLearningBean.LessonsBean {
            }
        }
    }
}
