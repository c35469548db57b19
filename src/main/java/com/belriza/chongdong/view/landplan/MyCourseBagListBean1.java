package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The list of bought course packs.
 */
public class MyCourseBagListBean1 {

    private List<PackInfoBean> pack_info;

    public List<PackInfoBean> getPack_info() {
        return pack_info;
    }

    /**
     * One pack, with the end of its validity as the server writes it.
     */
    public static class PackInfoBean {

        private int id;
        private String goods_name;
        private String cover;
        private String end_time;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCover() {
            return cover;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
