/*
 * Maps the single-order response: code plus data, which splits into a state summary, base figures,
 * a delivery address, goods lines and gifts. Every nested class is a plain holder with getters
 * only, so absent fields read as 0 or null. GoodsInfoBean and GiftDataBean are also the parents of
 * the goods and gift items in the order-list and preview beans, so their fields define those types
 * as well.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * One order: its state, amounts, goods, gifts and delivery address.
 */
public class OrderDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * State appears twice: order_state with a message in order_situation, and status with
         * express_status in base_info. Nothing in this class ties them together.
         */
        private OrderSituationBean order_situation;
        private BaseInfoBean base_info;
        private AddressInfoBean address_info;
        private List<GoodsInfoBean> goods_info;
        private List<GiftDataBean> gift_data;

        public OrderSituationBean getOrder_situation() {
            return order_situation;
        }

        public BaseInfoBean getBase_info() {
            return base_info;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public List<GoodsInfoBean> getGoods_info() {
            return goods_info;
        }

        public List<GiftDataBean> getGift_data() {
            return gift_data;
        }

        /**
         * Pairs a state code with the text to show for it.
         */
        public static class OrderSituationBean {
            private int order_state;
            private String order_msg;

            public int getOrder_state() {
                return order_state;
            }

            public String getOrder_msg() {
                return order_msg;
            }
        }

        /**
         * Every money figure is a String, so values keep the server's text form. A caller must
         * parse them before any arithmetic, for example before subtracting "2.00" from "10.00".
         */
        public static class BaseInfoBean {
            private String orderno;
            private int status;
            private int express_status;
            /**
             * express_no is read as given and is null when the server leaves it out.
             */
            private String express_no;
            private String amount;
            /**
             * The amount_* fields are separate breakdown items. No total is computed from them
             * here, so amount is not checked against them.
             */
            private String amount_price;
            private String amount_should;
            private String amount_coupon;
            private String amount_promote;
            private String amount_distribution;
            private String amount_freightfee;
            private String amount_award;
            private String amount_coin;
            private String amount_diamond;
            private String amount_refund;
            private String pay_type_name;
            /**
             * All the times, including current_time, are unparsed Strings. current_time gives a
             * server-side now against which the other times can be measured.
             */
            private String created_at;
            private String pay_time;
            private String finish_time;
            private String close_time;
            private String current_time;

            public String getOrderno() {
                return orderno;
            }

            public int getStatus() {
                return status;
            }

            public int getExpress_status() {
                return express_status;
            }

            public String getExpress_no() {
                return express_no;
            }

            public String getAmount() {
                return amount;
            }

            public String getAmount_price() {
                return amount_price;
            }

            public String getAmount_should() {
                return amount_should;
            }

            public String getAmount_coupon() {
                return amount_coupon;
            }

            public String getAmount_promote() {
                return amount_promote;
            }

            public String getAmount_distribution() {
                return amount_distribution;
            }

            public String getAmount_freightfee() {
                return amount_freightfee;
            }

            public String getAmount_award() {
                return amount_award;
            }

            public String getAmount_coin() {
                return amount_coin;
            }

            public String getAmount_diamond() {
                return amount_diamond;
            }

            public String getAmount_refund() {
                return amount_refund;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getClose_time() {
                return close_time;
            }

            public String getCurrent_time() {
                return current_time;
            }
        }

        /**
         * Holds region names only, unlike MyAddressBean's addresses, which also keep ids.
         */
        public static class AddressInfoBean {
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * OrderBean's GoodsBean extends this class, so adding or renaming a field here also
         * changes how order-list items are read.
         */
        public static class GoodsInfoBean {
            private int id;
            /**
             * goods_course_id is separate from id and reads 0 when absent.
             */
            private int goods_course_id;
            private String name;
            private String cover_mobile;
            /**
             * option_names is one display String, not a list.
             */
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

        /**
         * OrderPreviewBean's GiftArrBean extends this class, so these fields are shared by preview
         * gifts.
         */
        public static class GiftDataBean {
            private int id;
            private String name;
            /**
             * gallery is a single String, read as sent.
             */
            private String gallery;
            private String option_names;
            /**
             * is_course is an int flag that reads 0 when absent.
             */
            private int is_course;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGallery() {
                return gallery;
            }

            public String getOption_names() {
                return option_names;
            }

            public int getIs_course() {
                return is_course;
            }
        }
    }
}
