package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * Overview of the medals, stamps and certificates a child has earned, one entry per award.
 */
public class AllMedalCertifListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One award: its name, remark, cover, the date split into year and month-day, and the url of
     * the certificate page.
     */
    public static class ListBean {

        private String name;
        private String mark;
        private String cover;
        private String years;
        private String md;
        private String url;

        public String getName() {
            return name;
        }

        public String getMark() {
            return mark;
        }

        public String getCover() {
            return cover;
        }

        public String getYears() {
            return years;
        }

        public String getMd() {
            return md;
        }

        public String getUrl() {
            return url;
        }
    }
}
