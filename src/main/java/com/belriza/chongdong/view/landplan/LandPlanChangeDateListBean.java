package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The weeks of a plan that the user can switch to.
 */
public class LandPlanChangeDateListBean {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One week. lock 0 lets it be chosen.
     */
    public static class DetailBean {

        private int week;
        private String week_name;
        private int lock;
        private int type_id;
        private String type_name;

        public int getWeek() {
            return week;
        }

        public String getWeek_name() {
            return week_name;
        }

        public int getLock() {
            return lock;
        }

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
