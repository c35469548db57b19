/*
 * Response model for the child's learning plans: a code plus a list of plans. Every field is
 * private and has only a getter, so values can arrive only through reflection-based
 * deserialization, and each field name must match its response key exactly.
 */
package com.belriza.chongdong.view.learn;

import java.util.List;

/**
 * All the child's learning plans. code 0 carries data, 1 means none.
 */
public class AllLearnPlanBean {

    private int code;
    /**
     * Nothing here replaces a missing list, so it can be null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One plan with its progress and validity. pay_status 0 shows the buy button.
     */
    public static class DataBean {

        private String name;
        /**
         * age_id is kept as a String while goods_sku_id is an int; each type must fit the value
         * the response sends.
         */
        private String age_id;
        private int goods_sku_id;
        private int week;
        private int day;
        private String end_date;
        private int is_current;
        private int is_late;
        private int pay_status;
        private int lesson_num;
        private int lessondo_num;
        private String plan_str;
        private String plan_type;
        private int plan_type_id;

        public String getName() {
            return name;
        }

        public String getAge_id() {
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

        public String getEnd_date() {
            return end_date;
        }

        public int getIs_current() {
            return is_current;
        }

        public int getIs_late() {
            return is_late;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getLesson_num() {
            return lesson_num;
        }

        public int getLessondo_num() {
            return lessondo_num;
        }

        public String getPlan_str() {
            return plan_str;
        }

        public String getPlan_type() {
            return plan_type;
        }

        public int getPlan_type_id() {
            return plan_type_id;
        }
    }
}
