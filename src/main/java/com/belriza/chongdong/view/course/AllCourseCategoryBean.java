/*
 * One named group of courses with its entries; each entry carries an id, a name, a cover and a
 * link. A null info list means the group has no entries to read.
 */
package com.belriza.chongdong.view.course;

import java.util.List;

/**
 * One category of all courses with its entries.
 */
public class AllCourseCategoryBean {

    private String name;
    /**
     * Held once on the group rather than on each entry, so every entry in the group shares one
     * jump_type.
     */
    private int jump_type;
    private List<InfoBean> info;

    public String getName() {
        return name;
    }

    public int getJump_type() {
        return jump_type;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String name;
        private String cover;
        private String link;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getLink() {
            return link;
        }
    }
}
