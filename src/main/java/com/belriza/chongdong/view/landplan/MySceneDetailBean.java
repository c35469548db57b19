package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The course groups of one scene.
 */
public class MySceneDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One group: the scene it belongs to, the kind of group and its courses.
     */
    public static class ListBean {

        private String scene_id;
        private int name_type;
        private List<InfoBean> info;

        public String getScene_id() {
            return scene_id;
        }

        public int getName_type() {
            return name_type;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * One course of the group.
         */
        public static class InfoBean {

            private int id;
            private String name;
            private String cover;
            private int goods_type;
            private int jump_type;
            private int goods_id;
            private int goods_sku_id;
            private int is_buy;
            private int is_free;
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

            public int getIs_free() {
                return is_free;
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
}
