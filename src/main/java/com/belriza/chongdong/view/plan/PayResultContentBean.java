package com.belriza.chongdong.view.plan;

import java.io.Serializable;

/**
 * What a paid single course opens after payment; handed on in an Intent.
 */
public class PayResultContentBean implements Serializable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int goods_sku_id;
        private int song_type;

        public int getId() {
            return id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public int getSong_type() {
            return song_type;
        }
    }
}
