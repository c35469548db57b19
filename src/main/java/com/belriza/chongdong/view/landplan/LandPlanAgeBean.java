package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The learning plans offered per age, one page each in the change-plan pager.
 */
public class LandPlanAgeBean {

    private List<ResourceBean> resource;

    public List<ResourceBean> getResource() {
        return resource;
    }

    /**
     * One plan: its age, sku, current week and day, validity end and the three lines of text
     * describing it.
     */
    public static class ResourceBean {

        private String name;
        private int age_id;
        private int goods_sku_id;
        private int week;
        private int day;
        private String end_date;
        private int plan_type_id;
        private String plan_str_one;
        private String plan_str_two;
        private String plan_str_three;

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

        public String getEnd_date() {
            return end_date;
        }

        public int getPlan_type_id() {
            return plan_type_id;
        }

        public String getPlan_str_one() {
            return plan_str_one;
        }

        public String getPlan_str_two() {
            return plan_str_two;
        }

        public String getPlan_str_three() {
            return plan_str_three;
        }
    }
}
