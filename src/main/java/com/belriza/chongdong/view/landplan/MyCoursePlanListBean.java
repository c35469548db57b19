/*
 * Holds the bought plans as a list of InfoBean records, each a flat set of ints and strings read
 * through getters only. Unfilled keys leave ints at 0 and strings or the list at null.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The learning plans bought.
 */
public class MyCoursePlanListBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One plan: its age, sku (goods_course_id), position and validity end.
     */
    public static class InfoBean {

        private int age_id;
        private int goods_course_id;
        /**
         * week and day are separate ints, and no range is checked here, so a 0 cannot be told
         * apart from a missing key.
         */
        private int week;
        private int day;
        private String end_date;
        private String type_url;

        public int getAge_id() {
            return age_id;
        }

        public int getGoods_course_id() {
            return goods_course_id;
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

        public String getType_url() {
            return type_url;
        }
    }
}
