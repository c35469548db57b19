package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The single courses bought.
 */
public class MyCourseBagSingleListBean {

    private List<GoodsInfoBean> goods_info;

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    /**
     * One course, with the ids and flags the page-jump helper needs.
     */
    public static class GoodsInfoBean {

        private int id;
        private String name;
        private String cover;
        private String end_time;
        private int goods_type;
        private int jump_type;
        private int goods_id;
        private int goods_sku_id;
        private int is_buy;
        private int is_pack;
        private int pack_goods_id;
        private int is_plan;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getJump_type() {
            return jump_type;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_pack() {
            return is_pack;
        }

        public int getPack_goods_id() {
            return pack_goods_id;
        }

        public int getIs_plan() {
            return is_plan;
        }
    }
}
