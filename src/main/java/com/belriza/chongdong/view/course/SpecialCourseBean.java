/*
 * Models a response for the special-price course list as a tree of nested beans: a top level with
 * a code, a message and a data object, the data holding a list of courses, each course holding a
 * list of SKUs, and each SKU holding a list of options. Every class has only the implicit default
 * constructor and exposes each field through a plain getter and setter, so instances are built
 * empty and then filled field by field. No method validates, converts or derives anything, so
 * prices stay as the strings they were given and flags stay as raw ints.
 */
package com.belriza.chongdong.view.course;

import java.util.List;

/**
 * 特价专区
 */
public class SpecialCourseBean {

    /**
     * An int field defaults to 0 when never set, so a missing code reads the same as an explicit
     * 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so getData().getRest_course() needs a null check on both
     * steps.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nesting lets DataBean and the deeper beans be created without an outer
     * SpecialCourseBean instance, which field-by-field population needs.
     */
    public static class DataBean {
        /**
         * May be null when never set or empty when set to an empty list; callers iterating it have
         * to handle both.
         */
        private List<RestCourseBean> rest_course;

        public List<RestCourseBean> getRest_course() {
            return rest_course;
        }

        public void setRest_course(List<RestCourseBean> rest_course) {
            this.rest_course = rest_course;
        }

        /**
         * One course entry. Prices are Strings while several flags and counters are ints, so
         * numeric comparisons on prices require parsing by the caller.
         */
        public static class RestCourseBean {

            /**
             * Like the other int fields below, id defaults to 0 when no value was set.
             */
            private int id;
            private String name;
            private String cover_mobile;
            private String label;
            private String description;
            /**
             * price, ios_price, price_final, min_price and cost_price are independent strings;
             * none is computed from another here.
             */
            private String price;
            private String ios_price;
            private int goods_type;
            private String recommends;
            private int ordernum;
            private String cover_pc;
            private String cover_ipc;
            private String cover_pad;
            /**
             * is_try and is_buy are ints, not booleans, so any value other than the ones a caller
             * tests for passes through unchanged.
             */
            private int is_try;
            private String price_final;
            /**
             * Kept as a String, so any time arithmetic needs parsing by the caller.
             */
            private String current_time;
            private String is_sale_txt;
            private String min_price;
            /**
             * Unlike the other price fields this one is an int, so it cannot hold a fractional
             * value and reads 0 when absent.
             */
            private int price_distribution_final;
            private String panel_content;
            private int is_buy;
            private String cost_price;
            /**
             * The three List<?> fields declare no element type, so elements come back as Object
             * and must be cast by the caller; they are null until set.
             */
            private List<?> price_vip_arr;
            private List<?> sku_ids_arr;
            private List<?> sku_attribute_arr;
            /**
             * Holds the purchasable variants of this course; may be null or empty.
             */
            private List<SkusBean> skus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public void setCover_mobile(String cover_mobile) {
                this.cover_mobile = cover_mobile;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIos_price() {
                return ios_price;
            }

            public void setIos_price(String ios_price) {
                this.ios_price = ios_price;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getRecommends() {
                return recommends;
            }

            public void setRecommends(String recommends) {
                this.recommends = recommends;
            }

            public int getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(int ordernum) {
                this.ordernum = ordernum;
            }

            public String getCover_pc() {
                return cover_pc;
            }

            public void setCover_pc(String cover_pc) {
                this.cover_pc = cover_pc;
            }

            public String getCover_ipc() {
                return cover_ipc;
            }

            public void setCover_ipc(String cover_ipc) {
                this.cover_ipc = cover_ipc;
            }

            public String getCover_pad() {
                return cover_pad;
            }

            public void setCover_pad(String cover_pad) {
                this.cover_pad = cover_pad;
            }

            public int getIs_try() {
                return is_try;
            }

            public void setIs_try(int is_try) {
                this.is_try = is_try;
            }

            public String getPrice_final() {
                return price_final;
            }

            public void setPrice_final(String price_final) {
                this.price_final = price_final;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getIs_sale_txt() {
                return is_sale_txt;
            }

            public void setIs_sale_txt(String is_sale_txt) {
                this.is_sale_txt = is_sale_txt;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public int getPrice_distribution_final() {
                return price_distribution_final;
            }

            public void setPrice_distribution_final(int price_distribution_final) {
                this.price_distribution_final = price_distribution_final;
            }

            public String getPanel_content() {
                return panel_content;
            }

            public void setPanel_content(String panel_content) {
                this.panel_content = panel_content;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public String getCost_price() {
                return cost_price;
            }

            public void setCost_price(String cost_price) {
                this.cost_price = cost_price;
            }

            public List<?> getPrice_vip_arr() {
                return price_vip_arr;
            }

            public void setPrice_vip_arr(List<?> price_vip_arr) {
                this.price_vip_arr = price_vip_arr;
            }

            public List<?> getSku_ids_arr() {
                return sku_ids_arr;
            }

            public void setSku_ids_arr(List<?> sku_ids_arr) {
                this.sku_ids_arr = sku_ids_arr;
            }

            public List<?> getSku_attribute_arr() {
                return sku_attribute_arr;
            }

            public void setSku_attribute_arr(List<?> sku_attribute_arr) {
                this.sku_attribute_arr = sku_attribute_arr;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            /**
             * One variant of a course, with its own price, promotional price and cover, plus the
             * list of options that make it up.
             */
            public static class SkusBean {

                private int id;
                private String sku_sn;
                private String price;
                private String price_promote;
                private String cover;
                /**
                 * An int link to a category by id; 0 when not set.
                 */
                private int course_category_id;
                /**
                 * sku_ids and sku_names are single strings rather than lists, so any splitting
                 * into parts is done by the caller.
                 */
                private String sku_ids;
                private String sku_names;
                /**
                 * is_have and is_promote are raw int flags defaulting to 0.
                 */
                private int is_have;
                private int is_promote;
                /**
                 * The options for this SKU; null until set.
                 */
                private List<OptionArrBean> option_arr;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getSku_sn() {
                    return sku_sn;
                }

                public void setSku_sn(String sku_sn) {
                    this.sku_sn = sku_sn;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice_promote() {
                    return price_promote;
                }

                public void setPrice_promote(String price_promote) {
                    this.price_promote = price_promote;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getCourse_category_id() {
                    return course_category_id;
                }

                public void setCourse_category_id(int course_category_id) {
                    this.course_category_id = course_category_id;
                }

                public String getSku_ids() {
                    return sku_ids;
                }

                public void setSku_ids(String sku_ids) {
                    this.sku_ids = sku_ids;
                }

                public String getSku_names() {
                    return sku_names;
                }

                public void setSku_names(String sku_names) {
                    this.sku_names = sku_names;
                }

                public int getIs_have() {
                    return is_have;
                }

                public void setIs_have(int is_have) {
                    this.is_have = is_have;
                }

                public int getIs_promote() {
                    return is_promote;
                }

                public void setIs_promote(int is_promote) {
                    this.is_promote = is_promote;
                }

                public List<OptionArrBean> getOption_arr() {
                    return option_arr;
                }

                public void setOption_arr(List<OptionArrBean> option_arr) {
                    this.option_arr = option_arr;
                }

                /**
                 * One option value of a SKU, carrying its own id and name together with the id and
                 * name of the attribute it belongs to.
                 */
                public static class OptionArrBean {

                    private int id;
                    private String name;
                    private int attribute_id;
                    private String attribute_name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getAttribute_id() {
                        return attribute_id;
                    }

                    public void setAttribute_id(int attribute_id) {
                        this.attribute_id = attribute_id;
                    }

                    public String getAttribute_name() {
                        return attribute_name;
                    }

                    public void setAttribute_name(String attribute_name) {
                        this.attribute_name = attribute_name;
                    }
                }
            }
        }
    }
}
