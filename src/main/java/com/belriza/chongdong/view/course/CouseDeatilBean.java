/*
 * Holds a course goods detail reply: a status code and message wrap a data object whose detail
 * carries the goods fields, VIP prices, attribute options and SKUs. Each level is reached only
 * through getters. Nothing here sets a field, so any field the source omits stays 0 or null. The
 * generic AttributeBean and SkuBean give the shape their subclasses share, and those subclasses
 * fix the option type to OptionListBean or to its empty subclass OptionArrBean.
 */
package com.belriza.chongdong.view.course;

import java.util.List;

/**
 * Course goods detail with its skus.
 */
public class CouseDeatilBean {

    /**
     * No code in these classes assigns a field, so each holds Java's default (0 or null) until it
     * is set from outside. Every getter can therefore return 0 or null for data the source left
     * out.
     */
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

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            private int id;
            private String name;
            private int category_id;
            private int is_sale;
            /**
             * Prices are kept as text, not numbers. Comparing or summing them needs parsing first,
             * and a null or blank value has to be handled.
             */
            private String price;
            private String price_final;
            private String express_price;
            /**
             * The times are strings as well. Nothing here parses them or checks that
             * price_starttime comes before price_endtime.
             */
            private String current_time;
            private String price_starttime;
            private String price_endtime;
            private List<String> gallery;
            /**
             * The VIP prices are a list of id and price pairs, kept apart from price and
             * price_final above.
             */
            private List<PriceVipArrBean> price_vip_arr;
            private List<SkuAttributeArrBean> sku_attribute_arr;
            /**
             * skus and sku_attribute_arr are separate lists. Nothing here links a SKU's option_arr
             * to the attribute options by id, so the caller has to do any matching.
             */
            private List<SkusBean> skus;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getIs_sale() {
                return is_sale;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_final() {
                return price_final;
            }

            public String getExpress_price() {
                return express_price;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public String getPrice_starttime() {
                return price_starttime;
            }

            public String getPrice_endtime() {
                return price_endtime;
            }

            public List<String> getGallery() {
                return gallery;
            }

            public List<PriceVipArrBean> getPrice_vip_arr() {
                return price_vip_arr;
            }

            public List<SkuAttributeArrBean> getSku_attribute_arr() {
                return sku_attribute_arr;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public static class PriceVipArrBean {

                private int id;
                private String price;

                public int getId() {
                    return id;
                }

                public String getPrice() {
                    return price;
                }
            }

            /**
             * An attribute with its options, as the goods detail sends it; O is the option type its list names.
             */
            public static class AttributeBean<O> {

                private String attribute_name;
                private List<O> option_list;

                public String getAttribute_name() {
                    return attribute_name;
                }

                public List<O> getOption_list() {
                    return option_list;
                }
            }

            /**
             * Fixes AttributeBean's option type to OptionListBean, which is a plain id and name.
             */
            public static class SkuAttributeArrBean extends AttributeBean<SkuAttributeArrBean.OptionListBean> {

                public static class OptionListBean {

                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }

            /**
             * A SKU as the goods detail sends it; O is the option type its list names.
             */
            public static class SkuBean<O> {

                private int id;
                /**
                 * sku_ids and sku_names are each one String, while option_arr holds the same SKU's
                 * options as objects. Nothing keeps the two forms in step.
                 */
                private String sku_ids;
                private String sku_names;
                private String price;
                /**
                 * is_have is an int, not a boolean, and is stored exactly as the source sends it.
                 */
                private int is_have;
                private List<O> option_arr;

                public int getId() {
                    return id;
                }

                public String getSku_ids() {
                    return sku_ids;
                }

                public String getSku_names() {
                    return sku_names;
                }

                public String getPrice() {
                    return price;
                }

                public int getIs_have() {
                    return is_have;
                }

                public List<O> getOption_arr() {
                    return option_arr;
                }
            }

            /**
             * Adds price_promote and the int is_promote to SkuBean's fields, and types its options
             * as OptionArrBean.
             */
            public static class SkusBean extends SkuBean<SkusBean.OptionArrBean> {

                private String price_promote;
                private int is_promote;

                public String getPrice_promote() {
                    return price_promote;
                }

                public int getIs_promote() {
                    return is_promote;
                }

                /**
                 * Declares nothing, so each option has OptionListBean's id and name and can be
                 * passed wherever one is expected. Under Java generics, however, a
                 * List<OptionArrBean> still cannot be assigned to a List<OptionListBean>.
                 */
                public static class OptionArrBean extends SkuAttributeArrBean.OptionListBean {
                }
            }
        }
    }
}
