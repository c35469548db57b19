/*
 * Groups a list of pack entries under a name and an int type. Each PackInfoBean carries display
 * fields (name, cover, end time, link) along with the purchase, pack, plan and routing ints that
 * the other entry beans in this package also use. Values pass straight through the getters and
 * setters. Nothing is parsed, validated or derived, and the list that is returned is the same
 * object that was stored.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

public class LandSchoolSyncCourseListBean {

    /**
     * sc_name and pack_info are null until set. pack_info has no empty-list default, so loops over
     * it must check for null.
     */
    private String sc_name;
    /**
     * sc_type reads 0 when never set. No constants in this class give its values meaning.
     */
    private int sc_type;
    private List<PackInfoBean> pack_info;

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public int getSc_type() {
        return sc_type;
    }

    public void setSc_type(int sc_type) {
        this.sc_type = sc_type;
    }

    public List<PackInfoBean> getPack_info() {
        return pack_info;
    }

    public void setPack_info(List<PackInfoBean> pack_info) {
        this.pack_info = pack_info;
    }

    /**
     * PackInfoBean is a static nested class, and each instance is one pack entry in pack_info.
     */
    public static class PackInfoBean {

        private int id;
        private String goods_name;
        private String cover;
        /**
         * end_time is kept as a string and never parsed here. Comparing or formatting it is left
         * to callers, and a malformed value is stored as it is.
         */
        private String end_time;
        /**
         * jump_type, type_id and view_type are bare ints with no constants or checks here, so any
         * int is accepted and an unset one reads 0.
         */
        private int jump_type;
        /**
         * link is stored unchanged and may be null. Nothing here checks that it is well formed.
         */
        private String link;
        private int type_id;
        private int view_type;
        private int is_buy;
        private int parent_id;
        /**
         * goods_id, goods_sku_id and pack_goods_id are independent ints. Nothing here ties a sku
         * to its goods or to a pack, so keeping them consistent is up to whoever fills the bean.
         */
        private int goods_id;
        private int goods_sku_id;
        private int is_pack;
        private int pack_goods_id;
        /**
         * is_plan, is_free and is_buy are plain ints rather than booleans, so code that tests them
         * must agree on which values count as set.
         */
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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getView_type() {
            return view_type;
        }

        public void setView_type(int view_type) {
            this.view_type = view_type;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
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
