/*
 * Maps the lesson detail response: code, msg and data. data holds the lesson's base facts, a list
 * of part types each with its own resources, and links to the previous and next lessons. The
 * previous and next links share one shape through inheritance, so both expose the same course,
 * lesson and plan-position fields.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * One lesson: its parts (video, song, picture book ...), with the lessons before and after it.
 */
public class SpecialCourseDetailBean {

    private int code;
    private String msg;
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
        private List<TypeBean> type;
        /**
         * last_lesson and next_lesson are null when the server leaves them out, so check them
         * before reading.
         */
        private LastLessonBean last_lesson;
        private NextLessonBean next_lesson;

        public BaseBean getBase() {
            return base;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public LastLessonBean getLast_lesson() {
            return last_lesson;
        }

        public NextLessonBean getNext_lesson() {
            return next_lesson;
        }

        public static class BaseBean {
            private int course_id;
            private String name;
            private String cover_mobile;
            /**
             * content_app is one String, read as sent.
             */
            private String content_app;
            /**
             * star and star_brightest are separate ints read as sent, and both default to 0.
             */
            private int star;
            private int star_brightest;

            public int getCourse_id() {
                return course_id;
            }

            public String getName() {
                return name;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public String getContent_app() {
                return content_app;
            }

            public int getStar() {
                return star;
            }

            public int getStar_brightest() {
                return star_brightest;
            }
        }

        public static class TypeBean {
            private int id;
            private String name;
            /**
             * type is a raw int code beside the readable name, and study_status likewise defaults
             * to 0.
             */
            private int type;
            private String cover;
            private int study_status;
            /**
             * resource is null when absent, so check it before iterating.
             */
            private List<ResourceBean> resource;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getCover() {
                return cover;
            }

            public int getStudy_status() {
                return study_status;
            }

            public List<ResourceBean> getResource() {
                return resource;
            }

            public static class ResourceBean {
                private int id;
                private String name;
                /**
                 * A resource carries both ccid and url, and either one is null when the server
                 * leaves it out.
                 */
                private String ccid;
                private String cover_mobile;
                private String url;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCcid() {
                    return ccid;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class LastLessonBean {
            private int course_id;
            private int lesson_id;
            private int plan_id;
            /**
             * is_plan is an int flag beside plan_id, week and day, and all of them default to 0
             * when absent.
             */
            private int is_plan;
            private int week;
            private int day;

            public int getCourse_id() {
                return course_id;
            }

            public int getLesson_id() {
                return lesson_id;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public int getIs_plan() {
                return is_plan;
            }

            public int getWeek() {
                return week;
            }

            public int getDay() {
                return day;
            }
        }

        /**
         * NextLessonBean adds nothing, so next_lesson has the same fields as last_lesson, and any
         * change to LastLessonBean changes both.
         */
        public static class NextLessonBean extends LastLessonBean {
        }
    }
}
