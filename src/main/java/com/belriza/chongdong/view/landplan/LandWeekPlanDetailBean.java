/*
 * Holds one week of a plan as a list of days, each day listing its tasks, and each task its
 * resource files. Only getters are declared, so the private fields are filled from outside by
 * reflection, and any key that is never filled leaves an int at 0 and a String or List at null.
 * Only TaskArrBean and its ResourceBean implement Serializable, which lets a task travel with its
 * resources while the week and day beans stay in memory.
 */
package com.belriza.chongdong.view.landplan;

import java.io.Serializable;
import java.util.List;

/**
 * One week of a learning plan, day by day.
 */
public class LandWeekPlanDetailBean {

    /**
     * The days of the week; null when never filled, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One day and its tasks.
     */
    public static class ListBean {

        /**
         * The day number as sent. Nothing here bounds it or ties it to the day's index in list, so
         * look a day up by this value, not by its position.
         */
        private int day;
        private List<TaskArrBean> task_arr;

        public int getDay() {
            return day;
        }

        public List<TaskArrBean> getTask_arr() {
            return task_arr;
        }

        /**
         * One task of the day. It is handed to the video player in an Intent, so it and its
         * resources are Serializable.
         */
        public static class TaskArrBean implements Serializable {

            /**
             * As a static nested class, TaskArrBean holds no hidden reference to the enclosing
             * ListBean, so it can be serialized although ListBean is not. No serialVersionUID is
             * declared, so Java derives one from the fields, and adding, removing or retyping a
             * field changes it.
             */
            private int id;
            private String name;
            private int type;
            private int lock;
            private int star;
            private int is_show;
            private int is_plan;
            private int age_id;
            private int week;
            private int do_day;
            private int plan_id;
            private int course_id;
            private int course_category_id;
            private int goods_course_id;
            private int lesson_id;
            private String lesson_name;
            private String cover_mobile;
            private String playmodes_mobile;
            private String game_url;
            /**
             * Declared as List, so serializing the task works only if the actual list object is
             * Serializable as well as each ResourceBean in it. A null list is simply written as
             * null.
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

            public int getLock() {
                return lock;
            }

            public int getStar() {
                return star;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getIs_plan() {
                return is_plan;
            }

            public int getAge_id() {
                return age_id;
            }

            public int getWeek() {
                return week;
            }

            public int getDo_day() {
                return do_day;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public int getCourse_category_id() {
                return course_category_id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public int getLesson_id() {
                return lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public String getPlaymodes_mobile() {
                return playmodes_mobile;
            }

            public String getGame_url() {
                return game_url;
            }

            public List<ResourceBean> getResource() {
                return resource;
            }

            /**
             * One video, audio or picture of the task.
             */
            public static class ResourceBean implements Serializable {

                /**
                 * Every field is an int or a String, both serializable, so ResourceBean needs
                 * nothing more. A new field of a non-serializable type would make writing the
                 * whole task fail.
                 */
                private int id;
                private String name;
                private String ccid;
                private String url;
                private String cover_mobile;
                private String time_lrc;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCcid() {
                    return ccid;
                }

                public String getUrl() {
                    return url;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }

                public String getTime_lrc() {
                    return time_lrc;
                }
            }
        }
    }
}
