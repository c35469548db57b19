/*
 * Maps one page of the order list: code, total and a list of orders. Each order has a number, an
 * amount, two status codes and its goods.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * The user's orders, paged (total = number of orders).
 */
public class OrderBean {

    private int code;
    /**
     * total sits on the outer object beside data, not inside it as in some of the other beans.
     */
    private int total;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderno;
        private String amount;
        /**
         * status and express_status are raw int codes that default to 0, and their meaning is not
         * defined here.
         */
        private int status;
        private int express_status;
        private List<GoodsBean> goods;

        public String getOrderno() {
            return orderno;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public int getExpress_status() {
            return express_status;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * GoodsBean adds no fields, so each list item has exactly the fields of an order-detail
         * goods line. Any change to GoodsInfoBean changes these items too.
         */
        public static class GoodsBean extends OrderDetailBean.DataBean.GoodsInfoBean {
        }
    }
}
