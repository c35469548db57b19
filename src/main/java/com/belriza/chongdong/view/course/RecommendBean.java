/*
 * Wraps a reply's code and message around a data object holding a list of recommended entries,
 * each an id and a name. The getters return the stored objects themselves, so changes made through
 * them reach this bean.
 */
package com.belriza.chongdong.view.course;

import java.util.List;

/**
 * Recommended course categories.
 */
public class RecommendBean {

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
         * Stays null when the source sends no list, so callers should check before iterating.
         */
        private List<RecommandsBean> recommands;

        public List<RecommandsBean> getRecommands() {
            return recommands;
        }

        public static class RecommandsBean {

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
