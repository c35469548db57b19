/*
 * Maps the order-confirmation response: code plus data. data bundles the goods being bought, their
 * gifts, an exchange activity, the user's coin, diamond and award balances, and refund lines. All
 * values are exposed through getters only and stay 0 or null when absent. Gift items reuse the
 * order-detail gift fields through inheritance, and ActivityInfoBean is the only class here that
 * implements Serializable.
 */
package com.belriza.chongdong.view.parent;

import java.io.Serializable;
import java.util.List;

/**
 * The order being confirmed: its goods, gifts, exchange activity, refunds and the user's balances.
 */
public class OrderPreviewBean {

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
         * choose_child is an int flag that reads 0 when the server omits it.
         */
        private int choose_child;
        /**
         * course_list, refunds and the nested lists are null when absent, so check them before
         * iterating.
         */
        private List<CourseListBean> course_list;
        private GiftDataBean gift_data;
        private ActivityDataBean activity_data;
        private MoneyBean money;
        private List<RefundsBean> refunds;

        public int getChoose_child() {
            return choose_child;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public GiftDataBean getGift_data() {
            return gift_data;
        }

        public ActivityDataBean getActivity_data() {
            return activity_data;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public List<RefundsBean> getRefunds() {
            return refunds;
        }

        /**
         * Each course line carries several price variants as separate Strings. None is derived
         * from another here, so a caller picks which one to show and parses before summing.
         */
        public static class CourseListBean {
            private int goods_id;
            private int goods_category_pid;
            private String name;
            private String cover_mobile;
            private String option_names;
            private String price;
            private String price_promote;
            private String price_distribution;
            private String price_rate;
            private String express_price;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_category_pid() {
                return goods_category_pid;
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

            public String getPrice_promote() {
                return price_promote;
            }

            public String getPrice_distribution() {
                return price_distribution;
            }

            public String getPrice_rate() {
                return price_rate;
            }

            public String getExpress_price() {
                return express_price;
            }
        }

        /**
         * Wraps the gift list with a single is_course flag, while each GiftArrBean item also
         * carries its own is_course from the order-detail gift class.
         */
        public static class GiftDataBean {
            private int is_course;
            private List<GiftArrBean> gift_arr;

            public int getIs_course() {
                return is_course;
            }

            public List<GiftArrBean> getGift_arr() {
                return gift_arr;
            }

            /**
             * GiftArrBean adds no fields, so its items read exactly like an order-detail gift.
             */
            public static class GiftArrBean extends OrderDetailBean.DataBean.GiftDataBean {
            }
        }

        public static class ActivityDataBean {
            private int activity_id;
            /**
             * activity_money is text, like the other money values.
             */
            private String activity_money;
            private List<ActivityInfoBean> activity_info;

            public int getActivity_id() {
                return activity_id;
            }

            public String getActivity_money() {
                return activity_money;
            }

            public List<ActivityInfoBean> getActivity_info() {
                return activity_info;
            }

            /**
             * Only this class implements Serializable, so one activity item can be serialized
             * alone, but its enclosing ActivityDataBean cannot.
             */
            public static class ActivityInfoBean implements Serializable {
                private int goods_id;
                private int goods_course_id;
                private String discipline_name;
                private String app_cover;
                /**
                 * is_buy, number and volume are raw ints that default to 0.
                 */
                private int is_buy;
                private int number;
                private int volume;

                public int getGoods_id() {
                    return goods_id;
                }

                public int getGoods_course_id() {
                    return goods_course_id;
                }

                public String getDiscipline_name() {
                    return discipline_name;
                }

                public String getApp_cover() {
                    return app_cover;
                }

                public int getIs_buy() {
                    return is_buy;
                }

                public int getNumber() {
                    return number;
                }

                public int getVolume() {
                    return volume;
                }
            }
        }

        /**
         * The balances are Strings and must be parsed before they are compared with a price.
         */
        public static class MoneyBean {
            private String coins;
            private String diamonds;
            private String money_award;

            public String getCoins() {
                return coins;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public String getMoney_award() {
                return money_award;
            }
        }

        /**
         * Each refund line names a goods item and gives its amount as text.
         */
        public static class RefundsBean {
            private String goods_name;
            private String amount;

            public String getGoods_name() {
                return goods_name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
