/*
 * Describes one bag of course entries. The outer fields name the bag and give its goods id, sku id
 * and type, and pack_info lists the entries inside it. Each PackInfoBean holds display fields plus
 * the purchase, pack, plan and routing ints used by the sibling card beans. All accessors are
 * plain pass-through: nothing is validated or derived, and getPack_info returns the stored list
 * itself.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

public class MyCourseBagListBean2 {

    private String pack_name;
    private int pack_goods_id;
    /**
     * The bag's own pack_goods_id and pack_sku_id sit at this outer level. Each PackInfoBean also
     * carries a pack_goods_id, and nothing here checks that the two match.
     */
    private int pack_sku_id;
    /**
     * pack_type is an unchecked int that reads 0 when never set.
     */
    private int pack_type;
    /**
     * pack_info stays null until set, and no empty default is supplied.
     */
    private List<PackInfoBean> pack_info;

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public int getPack_goods_id() {
        return pack_goods_id;
    }

    public void setPack_goods_id(int pack_goods_id) {
        this.pack_goods_id = pack_goods_id;
    }

    public int getPack_sku_id() {
        return pack_sku_id;
    }

    public void setPack_sku_id(int pack_sku_id) {
        this.pack_sku_id = pack_sku_id;
    }

    public int getPack_type() {
        return pack_type;
    }

    public void setPack_type(int pack_type) {
        this.pack_type = pack_type;
    }

    public List<PackInfoBean> getPack_info() {
        return pack_info;
    }

    public void setPack_info(List<PackInfoBean> pack_info) {
        this.pack_info = pack_info;
    }

    /**
     * PackInfoBean is a static nested class, and one instance is one entry in the bag.
     */
    public static class PackInfoBean {

        private int id;
        private String name;
        private String cover;
        /**
         * is_buy, is_pack, is_plan and is_free are ints rather than booleans. They read 0 when
         * never set.
         */
        private int is_buy;
        private int view_type;
        private int jump_type;
        private int parent_id;
        /**
         * goods_id and goods_sku_id are independent ints with no consistency check between them.
         */
        private int goods_id;
        private int goods_sku_id;
        private int is_pack;
        private int pack_goods_id;
        private int is_plan;
        private int is_free;

        private int song_type;
        private int goods_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getView_type() {
            return view_type;
        }

        public void setView_type(int view_type) {
            this.view_type = view_type;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(int goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public int getIs_pack() {
            return is_pack;
        }

        public void setIs_pack(int is_pack) {
            this.is_pack = is_pack;
        }

        public int getPack_goods_id() {
            return pack_goods_id;
        }

        public void setPack_goods_id(int pack_goods_id) {
            this.pack_goods_id = pack_goods_id;
        }

        public int getIs_plan() {
            return is_plan;
        }

        public void setIs_plan(int is_plan) {
            this.is_plan = is_plan;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getSong_type() {
            return song_type;
        }

        public void setSong_type(int song_type) {
            this.song_type = song_type;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }
    }
}
