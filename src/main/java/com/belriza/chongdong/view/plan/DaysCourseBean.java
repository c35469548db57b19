/*
 * Holds one day's plan from a response: a base block with two time strings, and a list of named
 * tasks that each list their resources by id and name. The fields are only read here, so they stay
 * null or 0 unless set from outside.
 */
package com.belriza.chongdong.view.plan;

import java.io.Serializable;
import java.util.List;

/**
 * The courses of one plan day, grouped into tasks.
 */
public class DaysCourseBean {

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
        private List<TasksBean> tasks;

        public BaseBean getBase() {
            return base;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class BaseBean {
            /**
             * current_at and expired_at stay strings, so any comparison between them needs parsing
             * first.
             */
            private String current_at;
            private String expired_at;

            public String getCurrent_at() {
                return current_at;
            }

            public String getExpired_at() {
                return expired_at;
            }
        }

        public static class TasksBean {
            private String name;
            private List<RecouseBean> recouse;

            public String getName() {
                return name;
            }

            public List<RecouseBean> getRecouse() {
                return recouse;
            }

            /**
             * Only this innermost class is Serializable, so a single resource can go into a Bundle
             * on its own. The enclosing task and day classes cannot.
             */
            public static class RecouseBean implements Serializable {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
