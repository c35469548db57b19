/*
 * Maps the plan-payment answer: code plus data. data holds a page url and the bought plan's name,
 * age id, sku id, week and day.
 */
package com.belriza.chongdong.view.parent;

import java.io.Serializable;

/**
 * Answer after a learning plan is paid: the plan bought and the page to show; handed on in an Intent.
 */
public class PlanPayCompleteBean implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes implement Serializable too, because serializing the outer object fails
     * with NotSerializableException on any non-null field whose class is not serializable.
     */
    public static class DataBean implements Serializable {
        private String url;
        private PlanInfoBean plan_info;

        public String getUrl() {
            return url;
        }

        public PlanInfoBean getPlan_info() {
            return plan_info;
        }

        public static class PlanInfoBean implements Serializable {
            private String name;
            private int age_id;
            private int goods_sku_id;
            /**
             * week and day are ints that default to 0 when absent.
             */
            private int week;
            private int day;

            public String getName() {
                return name;
            }

            public int getAge_id() {
                return age_id;
            }

            public int getGoods_sku_id() {
                return goods_sku_id;
            }

            public int getWeek() {
                return week;
            }

            public int getDay() {
                return day;
            }
        }
    }
}
