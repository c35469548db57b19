package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The child's course packages.
 */
public class MyPackageBean {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One package. id asks for its levels (api/packs/courses), goods_id opens its goods page.
     */
    public static class DetailBean {

        private int id;
        private String name;
        private int goods_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
