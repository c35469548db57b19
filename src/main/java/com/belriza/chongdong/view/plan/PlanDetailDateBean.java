/*
 * Read-only holder for a plan's week list: a status code and a list of entries, each pairing a
 * week number with that week's display name.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * The weeks of a learning plan.
 */
public class PlanDetailDateBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int week;
        private String week_name;

        public int getWeek() {
            return week;
        }

        public String getWeek_name() {
            return week_name;
        }
    }
}
