/*
 * Read-only holder for one plan day's answer: a status code and message, then DataBean split into
 * base, the plan-wide fields, and list, one week and day with that day's tasks. Each TaskBean ties
 * a lesson to its plan, course and category and carries its own week, day, lock and star values.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * The tasks of one plan day, with the plan's base data.
 */
public class PlanTaskBean {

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
        /**
         * Plan-wide values, kept apart from list, which holds a single week and day with its
         * tasks.
         */
        private BaseBean base;
        private ListBean list;

        public BaseBean getBase() {
            return base;
        }

        public ListBean getList() {
            return list;
        }

        public static class BaseBean {
            private int plan_id;
            private String plan_name;
            private int plan_type;
            private int goods_sku_id;
            /**
             * The price stays a string here; any arithmetic on it needs parsing, which fails on an
             * empty or non-numeric value.
             */
            private String amount;
            private String share_icon;
            private String lock_img;
            /**
             * A count of weeks; nothing in this class checks ListBean.week or TaskBean.week
             * against it.
             */
            private int week_total;
            /**
             * Both timestamps are plain strings in whatever format the answer uses; comparing them
             * as dates requires parsing them first.
             */
            private String current_at;
            private String expired_at;

            public int getPlan_id() {
                return plan_id;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public int getPlan_type() {
                return plan_type;
            }

            public int getGoods_sku_id() {
                return goods_sku_id;
            }

            public String getAmount() {
                return amount;
            }

            public String getShare_icon() {
                return share_icon;
            }

            public String getLock_img() {
                return lock_img;
            }

            public int getWeek_total() {
                return week_total;
            }

            public String getCurrent_at() {
                return current_at;
            }

            public String getExpired_at() {
                return expired_at;
            }
        }

        public static class ListBean {
            /**
             * The week and day this list belongs to; each task also carries its own week and
             * do_day, which this class does not check against these.
             */
            private int week;
            private int day;
            /**
             * Stays null if never filled, so callers must test for null as well as for an empty
             * list.
             */
            private List<TaskBean> task;

            public int getWeek() {
                return week;
            }

            public int getDay() {
                return day;
            }

            public List<TaskBean> getTask() {
                return task;
            }

            public static class TaskBean {
                private int id;
                private int plan_id;
                private int course_id;
                private int lesson_id;
                private String lesson_name;
                /**
                 * Category id, name and icon travel with each task, so one day's tasks can be
                 * grouped or labelled by category without another request.
                 */
                private int course_category_id;
                private String course_category_name;
                private String course_category_icon;
                private int week;
                private int do_day;
                /**
                 * Plain ints with no range enforced here; any meaning for particular values lies
                 * with the callers.
                 */
                private int lock;
                private int star;
                private int star_brightest;

                public int getId() {
                    return id;
                }

                public int getPlan_id() {
                    return plan_id;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public int getLesson_id() {
                    return lesson_id;
                }

                public String getLesson_name() {
                    return lesson_name;
                }

                public int getCourse_category_id() {
                    return course_category_id;
                }

                public String getCourse_category_name() {
                    return course_category_name;
                }

                public String getCourse_category_icon() {
                    return course_category_icon;
                }

                public int getWeek() {
                    return week;
                }

                public int getDo_day() {
                    return do_day;
                }

                public int getLock() {
                    return lock;
                }

                public int getStar() {
                    return star;
                }

                public int getStar_brightest() {
                    return star_brightest;
                }
            }
        }
    }
}
