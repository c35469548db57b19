package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The levels of one package and their courses.
 */
public class MyPackageDetailBean {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One level. is_show 1 shows the English level badge named by name_level.
     */
    public static class DetailBean {

        private String name_level;
        private int is_show;
        private List<InfoBean> info;

        public String getName_level() {
            return name_level;
        }

        public int getIs_show() {
            return is_show;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * One course of the level.
         */
        public static class InfoBean {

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
        }
    }
}
