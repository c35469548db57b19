/*
 * Holds the lessons answer for one course. data splits into base (course name, cover, lesson
 * counts, end date), lesson_learning (a status and a lesson object with its video ids) and list,
 * an object wrapping the lessons array. Each lesson carries its stars, study status and video ids.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Lessons of one course, with the lesson being learnt.
 */
public class CourseLessonsBean {

    private int code;
    private String msg;
    /**
     * Null if never set, so getData() and each nested getter need a null check before chaining.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BaseBean base;
        private LessonLearningBean lesson_learning;
        /**
         * An object, not an array: lessons are reached by getList().getLessons(), unlike
         * CourseListBean, whose data.list is the array itself.
         */
        private ListBean list;

        public BaseBean getBase() {
            return base;
        }

        public LessonLearningBean getLesson_learning() {
            return lesson_learning;
        }

        public ListBean getList() {
            return list;
        }

        public static class BaseBean {
            private String name;
            private String cover;
            /**
             * Both counts are ints that read 0 if never set; any ratio built from them must guard
             * against a zero total_lesson_num.
             */
            private int total_lesson_num;
            private int do_lesson_num;
            /**
             * end_date stays a String; parse it before comparing dates.
             */
            private String end_date;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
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

        public static class LessonLearningBean {
            /**
             * learning_status is a bare int whose values the bean does not name; it reads 0 if
             * never set.
             */
            private int learning_status;
            private ObjBean obj;

            public int getLearning_status() {
                return learning_status;
            }

            public ObjBean getObj() {
                return obj;
            }

            /**
             * ObjBean has the same id, name and video_ids as a lesson entry but is its own class,
             * not a LessonsBean.
             */
            public static class ObjBean {
                private int id;
                private String name;
                /**
                 * Video ids are Strings, not ints.
                 */
                private List<VideoIdsBean> video_ids;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<VideoIdsBean> getVideo_ids() {
                    return video_ids;
                }

                /**
                 * Same shape as LessonsBean.VideoIdsBean but a distinct type, so a list of one
                 * cannot be assigned to a list of the other.
                 */
                public static class VideoIdsBean {
                    private String id;

                    public String getId() {
                        return id;
                    }
                }
            }
        }

        public static class ListBean {
            private List<LessonsBean> lessons;

            public List<LessonsBean> getLessons() {
                return lessons;
            }

            public static class LessonsBean {
                private int id;
                private String name;
                /**
                 * star and star_brightest are two separate ints; nothing here relates one to the
                 * other.
                 */
                private int star;
                private int star_brightest;
                private int study_status;
                /**
                 * Null if never set; guard before iterating a lesson's videos.
                 */
                private List<VideoIdsBean> video_ids;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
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

                public List<VideoIdsBean> getVideo_ids() {
                    return video_ids;
                }

                public static class VideoIdsBean {
                    private String id;

                    public String getId() {
                        return id;
                    }
                }
            }
        }
    }
}
