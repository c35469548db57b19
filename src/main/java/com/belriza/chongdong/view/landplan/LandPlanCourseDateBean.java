package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The courses of a plan week, one entry per weekday.
 */
public class LandPlanCourseDateBean {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One day and its courses.
     */
    public static class DetailBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One course of the day.
         */
        public static class ListBean {

            private int id;
            private String name;
            private String app_cover;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getApp_cover() {
                return app_cover;
            }
        }
    }
}
