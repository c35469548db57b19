/*
 * Read-only holder for a single course's share poster: a status code and message, then DataBean
 * with the commission percent and one PostersBean holding only the poster.
 */
package com.belriza.chongdong.view.plan;

/**
 * The one share poster of a course, with the commission percent.
 */
public class ShareSinglePosterBean {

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
        private String percent;
        /**
         * One object rather than a list as in SharePosterBean, and without a course id.
         */
        private PostersBean posters;

        public String getPercent() {
            return percent;
        }

        public PostersBean getPosters() {
            return posters;
        }

        public static class PostersBean {
            private String poster;

            public String getPoster() {
                return poster;
            }
        }
    }
}
