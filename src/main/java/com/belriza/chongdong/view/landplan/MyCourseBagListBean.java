package com.belriza.chongdong.view.landplan;

/**
 * The bought course packs with their courses; MyCourseBagListBean1 and 2 are the pack list and one
 * pack's courses.
 */
public class MyCourseBagListBean {

    /**
     * One pack.
     */
    public static class PackInfoBean {

        /**
         * One course inside a pack.
         */
        public static class CourseInfoBean {

            private String name;
            private String cover;
            private int goods_type;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getGoods_type() {
                return goods_type;
            }
        }
    }
}
