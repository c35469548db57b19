/*
 * Maps a response whose data lists coupons, each with a name, amount, usage rule, type and
 * platform labels, and two time strings.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Coupons of the new-user page.
 */
public class NewPersonPageCouponBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String amount;
        private String rule;
        private String type_name;
        private String platform_name;
        /**
         * current_time and end_time both arrive from the server as unparsed text. A time-left
         * figure can therefore be taken from their difference without using the device clock.
         */
        private String current_time;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getRule() {
            return rule;
        }

        public String getType_name() {
            return type_name;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public String getCurrent_time() {
            return current_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
