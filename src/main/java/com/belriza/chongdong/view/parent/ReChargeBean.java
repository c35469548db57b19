/*
 * Maps the top-up response: code, msg and data, which holds a list of offers, each with a name and
 * a price.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Top-up offers.
 */
public class ReChargeBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * goods is null when the server omits it.
         */
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String name;
            /**
             * price is a String taken as sent, so parse it before using it as a number.
             */
            private String price;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
