package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The learning history. The delete request answers with the same shape.
 */
public class HistoryRecordListBean {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One course visited, with the ids and flags the page-jump helper needs and the text of when it
     * was learned.
     */
    public static class GoodsListBean {

        private int id;
        private String name;
        private String cover;
        private String history;
        private int day;
        private int jump_type;
        private int parent_id;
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

        public String getHistory() {
            return history;
        }

        public int getDay() {
            return day;
        }

        public int getJump_type() {
            return jump_type;
        }

        public int getParent_id() {
            return parent_id;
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
