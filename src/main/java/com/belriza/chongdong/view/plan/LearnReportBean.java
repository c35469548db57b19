/*
 * Holds a plan's name, a total and a list of periods, each with a now_date and its dated entries.
 * Every entry carries a date, a display name for that date, an age id and a report status. The
 * fields are only read here, so their values are whatever was set from outside, or else 0 or null.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * Learning reports of a plan, by week.
 */
public class LearnReportBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * total is a separate number from the size of list, and nothing here keeps the two equal.
         */
        private int total;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String now_date;
            private List<ArrBean> arr;

            public String getNow_date() {
                return now_date;
            }

            public List<ArrBean> getArr() {
                return arr;
            }

            public static class ArrBean {
                private String date;
                private String date_name;
                private int age_id;
                /**
                 * report_status is a plain int, and the bean gives no meaning to its values.
                 */
                private int report_status;

                public String getDate() {
                    return date;
                }

                public String getDate_name() {
                    return date_name;
                }

                public int getAge_id() {
                    return age_id;
                }

                public int getReport_status() {
                    return report_status;
                }
            }
        }
    }
}
