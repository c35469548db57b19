/*
 * Holds one course package record as plain data. CoursePackageBean wraps a single DetailBean,
 * which carries the package's text, cover, price and status fields and a list of SkusBean entries;
 * each SkusBean in turn lists OptionArrBean entries. Nothing here computes or checks values: each
 * getter returns the stored field and each setter overwrites it. Callers therefore fill the tree
 * top-down (detail, then its skus, then each sku's option_arr) and read it back the same way.
 * Fields named for prices and times are stored as Strings, so any parsing or arithmetic happens in
 * the code that reads them.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Declares no constructor, so Java supplies the public no-arg one, and a new instance starts with
 * detail set to null.
 */
public class CoursePackageBean {
    /**
     * The only state of the outer object. getDetail hands out this exact reference, so changes
     * made through it show up in this bean.
     */
    private DetailBean detail;

    /**
     * Returns null until setDetail has stored a non-null value, so callers reading nested fields
     * must check for null before dereferencing.
     */
    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Replaces the held reference without copying it. Passing null clears the detail.
     */
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so it can be created on its own without a CoursePackageBean. Like the outer
     * class, it relies on the implicit no-arg constructor, and a new instance starts with ints at
     * 0 and references at null.
     */
    public static class DetailBean {
        /**
         * Every int field reads 0 when never set, so an unset value cannot be told apart from one
         * explicitly set to 0.
         */
        private int id;
        private String name;
        /**
         * category_id and category_name are independent fields; setting one does not update the
         * other.
         */
        private int category_id;
        private String category_name;
        private String label;
        /**
         * Five cover strings (mobile, pc, pad, ipc, share) and poster are kept side by side. None
         * falls back to another, so an unset one stays null even when a sibling is filled.
         */
        private String cover_mobile;
        private String cover_pc;
        private String cover_pad;
        private String cover_ipc;
        private String cover_share;
        private String poster;
        private String keywords;
        private String description;
        private String other;
        private String content;
        private String content_pad;
        private String content_app;
        /**
         * sku_ids is a single String, while sku_ids_arr below is a list. The two are stored
         * separately, and nothing here keeps them in step.
         */
        private String sku_ids;
        /**
         * Kept as a String, while price_distribution_final is an int, so comparing or combining
         * the two needs a conversion by the caller.
         */
        private String price_distribution;
        private String express_price;
        /**
         * Price-named fields here are Strings except price_distribution_final. For example, price
         * + express_price concatenates the text instead of summing, so parse the values before
         * doing arithmetic.
         */
        private String price;
        private String price_vip;
        private String price_starttime;
        private String price_endtime;
        private String price_promote;
        /**
         * status is an int with a parallel text form in status_txt. The two are set separately and
         * can disagree.
         */
        private int status;
        private String sale_time;
        private String link;
        private String outline;
        private String recommends;
        /**
         * is_sale is an int rather than a boolean, and its text form is kept in is_sale_txt; if
         * never set, it reads 0.
         */
        private int is_sale;
        /**
         * ordernum and real_ordernum are two separate ints; neither is derived from the other
         * here.
         */
        private int ordernum;
        private int real_ordernum;
        private int sort;
        private String panel_id;
        private String master_name;
        private String master_cover;
        /**
         * created_at, updated_at and deleted_at are Strings that this class never parses, and
         * deleted_at stays null unless it is set.
         */
        private String created_at;
        private String updated_at;
        private String deleted_at;
        /**
         * is_try, skip_type and jump_type are int codes. This class gives no meaning to their
         * values and stores whatever is set.
         */
        private int is_try;
        private int skip_type;
        private String price_final;
        /**
         * current_time is stored like any other field; this class does not fill it from the clock.
         */
        private String current_time;
        private String is_sale_txt;
        private int goods_type;
        private String status_txt;
        private String min_price;
        /**
         * The only price-named field typed as int, so it reads 0 rather than null when unset.
         */
        private int price_distribution_final;
        private String panel_content;
        private int jump_type;
        /**
         * The only one of the list fields with a fixed element type; its entries are Strings. When
         * unset it is null, not an empty list, so check for null before iterating.
         */
        private List<String> gallery;
        /**
         * Declared as List<?>, so elements come back as Object and nothing but null can be added
         * through this type. Callers must cast each element to whatever they expect.
         */
        private List<?> price_vip_arr;
        private List<?> sku_ids_arr;
        /**
         * Shares the List<?> typing of price_vip_arr and sku_ids_arr, so the same casting rule
         * applies.
         */
        private List<?> sku_attribute_arr;
        /**
         * Typed list of SkusBean. Each entry carries its own price, price_promote and option_arr,
         * separate from the package-level price fields above.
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

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public void setCover_mobile(String cover_mobile) {
            this.cover_mobile = cover_mobile;
        }

        public String getCover_pc() {
            return cover_pc;
        }

        public void setCover_pc(String cover_pc) {
            this.cover_pc = cover_pc;
        }

        public String getCover_pad() {
            return cover_pad;
        }

        public void setCover_pad(String cover_pad) {
            this.cover_pad = cover_pad;
        }

        public String getCover_ipc() {
            return cover_ipc;
        }

        public void setCover_ipc(String cover_ipc) {
            this.cover_ipc = cover_ipc;
        }

        public String getCover_share() {
            return cover_share;
        }

        public void setCover_share(String cover_share) {
            this.cover_share = cover_share;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_pad() {
            return content_pad;
        }

        public void setContent_pad(String content_pad) {
            this.content_pad = content_pad;
        }

        public String getContent_app() {
            return content_app;
        }

        public void setContent_app(String content_app) {
            this.content_app = content_app;
        }

        public String getSku_ids() {
            return sku_ids;
        }

        public void setSku_ids(String sku_ids) {
            this.sku_ids = sku_ids;
        }

        public String getPrice_distribution() {
            return price_distribution;
        }

        public void setPrice_distribution(String price_distribution) {
            this.price_distribution = price_distribution;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_vip() {
            return price_vip;
        }

        public void setPrice_vip(String price_vip) {
            this.price_vip = price_vip;
        }

        public String getPrice_starttime() {
            return price_starttime;
        }

        public void setPrice_starttime(String price_starttime) {
            this.price_starttime = price_starttime;
        }

        public String getPrice_endtime() {
            return price_endtime;
        }

        public void setPrice_endtime(String price_endtime) {
            this.price_endtime = price_endtime;
        }

        public String getPrice_promote() {
            return price_promote;
        }

        public void setPrice_promote(String price_promote) {
            this.price_promote = price_promote;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSale_time() {
            return sale_time;
        }

        public void setSale_time(String sale_time) {
            this.sale_time = sale_time;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getOutline() {
            return outline;
        }

        public void setOutline(String outline) {
            this.outline = outline;
        }

        public String getRecommends() {
            return recommends;
        }

        public void setRecommends(String recommends) {
            this.recommends = recommends;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public int getReal_ordernum() {
            return real_ordernum;
        }

        public void setReal_ordernum(int real_ordernum) {
            this.real_ordernum = real_ordernum;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getPanel_id() {
            return panel_id;
        }

        public void setPanel_id(String panel_id) {
            this.panel_id = panel_id;
        }

        public String getMaster_name() {
            return master_name;
        }

        public void setMaster_name(String master_name) {
            this.master_name = master_name;
        }

        public String getMaster_cover() {
            return master_cover;
        }

        public void setMaster_cover(String master_cover) {
            this.master_cover = master_cover;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public int getIs_try() {
            return is_try;
        }

        public void setIs_try(int is_try) {
            this.is_try = is_try;
        }

        public int getSkip_type() {
            return skip_type;
        }

        public void setSkip_type(int skip_type) {
            this.skip_type = skip_type;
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

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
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

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean's
         * gallery.
         */
        public List<String> getGallery() {
            return gallery;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * seen here too.
         */
        public void setGallery(List<String> gallery) {
            this.gallery = gallery;
        }

        /**
         * The wildcard return type forces callers to treat elements as Object.
         */
        public List<?> getPrice_vip_arr() {
            return price_vip_arr;
        }

        /**
         * Accepts a list of any element type, since List<?> matches List<String>, List<Integer>
         * and so on.
         */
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

        /**
         * Returns null if skus was never set.
         */
        public List<SkusBean> getSkus() {
            return skus;
        }

        /**
         * Stores the reference as given. An empty list and null are both kept as they are, and
         * callers see them differently (size 0 versus null).
         */
        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * Static nested bean for one entry of skus. It has plain fields with getters and setters,
         * no validation and the implicit no-arg constructor.
         */
        public static class SkusBean {
            /**
             * This id belongs to the sku entry and is separate from DetailBean's id, although both
             * fields are named id.
             */
            private int id;
            private String sku_sn;
            /**
             * price and price_promote are Strings like the package-level prices, so the same
             * parse-before-arithmetic rule holds.
             */
            private String price;
            private String price_promote;
            private String cover;
            private int course_category_id;
            /**
             * Holds its own sku_ids string, distinct from DetailBean's sku_ids.
             */
            private String sku_ids;
            /**
             * is_plan_mode, is_have and is_promote are int flags that read 0 when unset; no
             * boolean conversion is done here.
             */
            private int is_plan_mode;
            private String sku_names;
            private int course_discipline_id;
            private int is_have;
            private String orderno;
            private int is_promote;
            private String level_one;
            private String level_two;
            /**
             * Nested list of OptionArrBean that is null until set, so a sku whose options were
             * never set differs from one given an empty list.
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

            public int getIs_plan_mode() {
                return is_plan_mode;
            }

            public void setIs_plan_mode(int is_plan_mode) {
                this.is_plan_mode = is_plan_mode;
            }

            public String getSku_names() {
                return sku_names;
            }

            public void setSku_names(String sku_names) {
                this.sku_names = sku_names;
            }

            public int getCourse_discipline_id() {
                return course_discipline_id;
            }

            public void setCourse_discipline_id(int course_discipline_id) {
                this.course_discipline_id = course_discipline_id;
            }

            public int getIs_have() {
                return is_have;
            }

            public void setIs_have(int is_have) {
                this.is_have = is_have;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public int getIs_promote() {
                return is_promote;
            }

            public void setIs_promote(int is_promote) {
                this.is_promote = is_promote;
            }

            public String getLevel_one() {
                return level_one;
            }

            public void setLevel_one(String level_one) {
                this.level_one = level_one;
            }

            public String getLevel_two() {
                return level_two;
            }

            public void setLevel_two(String level_two) {
                this.level_two = level_two;
            }

            /**
             * Returns the stored list, so edits made through it change this sku.
             */
            public List<OptionArrBean> getOption_arr() {
                return option_arr;
            }

            public void setOption_arr(List<OptionArrBean> option_arr) {
                this.option_arr = option_arr;
            }

            /**
             * Leaf of the tree: one option pairing its own id and name with an attribute_id and
             * attribute_name, holding no list.
             */
            public static class OptionArrBean {
                private int id;
                private String name;
                /**
                 * attribute_id and attribute_name are stored independently, so a mismatch between
                 * them goes unnoticed here.
                 */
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
