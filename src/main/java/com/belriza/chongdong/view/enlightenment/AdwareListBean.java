package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Adverts of a position; also the reply to receiving a coupon.
 */
public class AdwareListBean {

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

        private List<ActivitysBean> activitys;

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public static class ActivitysBean {

            private int id;
            private String name;
            private String cover;
            private int category_id;
            private String url;
            private String url_title;
            private int activity_type;
            private String activity_url;
            private int good_type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getCategory_id() {
                return category_id;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_title() {
                return url_title;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public String getActivity_url() {
                return activity_url;
            }

            public int getGood_type() {
                return good_type;
            }
        }
    }
}
