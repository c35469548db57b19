package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The levels of one package and their courses.
 */
public class MyPackageDetailBean {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One level. is_show 1 shows the English level badge named by name_level.
     */
    public static class DetailBean {

        private String name_level;
        private int is_show;
        private List<InfoBean> info;

        public String getName_level() {
            return name_level;
        }

        public int getIs_show() {
            return is_show;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * One course of the level.
         */
        public static class InfoBean extends LandPlanDetailBean.SenceBean.InfoBean {
        }
    }
}
