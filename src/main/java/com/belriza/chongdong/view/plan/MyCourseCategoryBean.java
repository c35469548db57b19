/*
 * Read-only holder for the category list answer: a status code and DataBean wrapping
 * totalcategory, whose entries each pair a numeric id with a display name.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * Categories of the user's courses (the tabs of My courses).
 */
public class MyCourseCategoryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless filled, since no empty list is put in its place, so callers must test
         * for null as well as for emptiness.
         */
        private List<TotalcategoryBean> totalcategory;

        public List<TotalcategoryBean> getTotalcategory() {
            return totalcategory;
        }

        public static class TotalcategoryBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
