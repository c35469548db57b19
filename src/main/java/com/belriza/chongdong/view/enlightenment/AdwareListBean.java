/*
 * Wraps a code and message around data holding an advert list. Each entry takes its fields from
 * GetHomeAllAdwareBean.
 */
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

        /**
         * Adds no members of its own, so each entry is used through its parent's fields.
         */
        public static class ActivitysBean extends GetHomeAllAdwareBean {
        }
    }
}
