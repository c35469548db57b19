package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The courses of one tab of the new-course list.
 */
public class NewCourseListBean {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One course, with what HandlePageJumpTypeHelper needs to open it.
     */
    public static class GoodsListBean {

        private int id;
        private String name;
        private String cover;
        private int jump_type;
        private int goods_id;
        private int goods_sku_id;
        private int is_buy;
        private int is_pack;
        private int pack_goods_id;
        private int is_plan;
        private int song_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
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

        public int getSong_type() {
            return song_type;
        }
    }
}
