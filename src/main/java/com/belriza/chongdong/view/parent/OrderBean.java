package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * The user's orders, paged (total = number of orders).
 */
public class OrderBean {

    private int code;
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

        public static class GoodsBean {
            private int id;
            private int goods_course_id;
            private String name;
            private String cover_mobile;
            private String option_names;
            private String price;

            public int getId() {
                return id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getName() {
                return name;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public String getOption_names() {
                return option_names;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
