/*
 * Holds the coupon choice answer: a status code and data with two lists, the coupons usable on the
 * order and those that are not. Both lists share one entry shape, since UnavailableListBean
 * extends AvailableListBean and adds nothing.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Coupons that can and cannot be used on the order being confirmed.
 */
public class ChoiceCouponBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list stays null if never set, so guard before iterating or sizing.
         */
        private List<AvailableListBean> available_list;
        private List<UnavailableListBean> unavailable_list;

        public List<AvailableListBean> getAvailable_list() {
            return available_list;
        }

        public List<UnavailableListBean> getUnavailable_list() {
            return unavailable_list;
        }

        public static class AvailableListBean {
            private int id;
            /**
             * Ints such as status and platform_id read 0 if never set.
             */
            private int status;
            private String created_at;
            private String end_time;
            private String name;
            private String color;
            /**
             * amount is kept as a String; any arithmetic needs parsing first.
             */
            private String amount;
            private int platform_id;
            /**
             * platForms_name and platform_name are separate fields with separate getters; neither
             * is derived from the other.
             */
            private String platForms_name;
            private String platform_name;
            private String rule;
            private String type_name;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }

            public String getAmount() {
                return amount;
            }

            public int getPlatform_id() {
                return platform_id;
            }

            public String getPlatForms_name() {
                return platForms_name;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public String getRule() {
                return rule;
            }

            public String getType_name() {
                return type_name;
            }
        }

        /**
         * Kept as its own class so the two lists have distinct element types; every field and
         * getter is inherited.
         */
        public static class UnavailableListBean extends AvailableListBean {
        }
    }
}
