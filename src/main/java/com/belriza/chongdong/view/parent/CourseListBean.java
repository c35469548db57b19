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

        public static class CourseLearningBean {
            private int id;
            private String name;
            private int category_id;
            private int goods_course_id;
            private int learning_status;
            private int lesson_num;
            private List<LessonsBean> lessons;
            private List<TypeBean> type;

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

            public int getLearning_status() {
                return learning_status;
            }

            public int getLesson_num() {
                return lesson_num;
            }

            public List<LessonsBean> getLessons() {
                return lessons;
            }

            public List<TypeBean> getType() {
                return type;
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

            public static class TypeBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }

        public static class ListBean {
            private int id;
            private String name;
            private int category_id;
            private int goods_course_id;
            private String level_name;
            private int lesson_num;
            private int star;
            private int star_brightest;
            private int study_status;
            private List<LessonsBeanX> lessons;
            private List<TypeBean> type;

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

            public int getStar() {
                return star;
            }

            public int getStar_brightest() {
                return star_brightest;
            }

            public int getStudy_status() {
                return study_status;
            }

            public List<LessonsBeanX> getLessons() {
                return lessons;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public static class LessonsBeanX extends CourseLearningBean.LessonsBean {
            }

            public static class TypeBean extends CourseLearningBean.TypeBean {
            }
        }
    }
}
