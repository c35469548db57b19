/*
 * Read-only holder for a plan goods' try-out offers: a status code, then DataBean with plan_info,
 * the goods id and title, and a content list whose entries each name a try-out with its sku id,
 * week, day, prices and a bought flag.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * The try-out plans of a plan goods.
 */
public class PlanTryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PlanInfoBean plan_info;
        private List<ContentBean> content;

        public PlanInfoBean getPlan_info() {
            return plan_info;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class PlanInfoBean {
            private int goods_id;
            private String title;

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ContentBean {
            private String name;
            private String content_info;
            /**
             * Kept as a string while the nearby ids are ints, so compare it with equals.
             */
            private String age_id;
            private int goods_sku_id;
            private int week;
            private int day;
            /**
             * Both prices are strings exactly as sent; showing them needs no parsing, but any sum
             * or discount must parse them and handle failure.
             */
            private String price;
            private String cost_price;
            /**
             * An int flag; this class fixes no values for it.
             */
            private int try_is_buy;

            public String getName() {
                return name;
            }

            public String getContent_info() {
                return content_info;
            }

            public String getAge_id() {
                return age_id;
            }

            public int getGoods_sku_id() {
                return goods_sku_id;
            }

            public int getWeek() {
                return week;
            }

            public int getDay() {
                return day;
            }

            public String getPrice() {
                return price;
            }

            public String getCost_price() {
                return cost_price;
            }

            public int getTry_is_buy() {
                return try_is_buy;
            }
        }
    }
}
