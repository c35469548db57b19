/*
 * Read-only holder for the share posters answer: a status code and message, then DataBean with a
 * commission percent and a list pairing each goods course id with its poster.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * Share posters of the user's courses, with the commission percent.
 */
public class SharePosterBean {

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
         * A string as sent, so it can be shown directly but must be parsed before any calculation.
         */
        private String percent;
        private List<PostersBean> posters;

        public String getPercent() {
            return percent;
        }

        public List<PostersBean> getPosters() {
            return posters;
        }

        public static class PostersBean {
            private int goods_course_id;
            private String poster;

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getPoster() {
                return poster;
            }
        }
    }
}
