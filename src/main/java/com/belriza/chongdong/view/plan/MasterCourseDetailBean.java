/*
 * Holds the sale page of a master course: text and media fields, price strings with a promotion
 * window, the server's current time and the SKU data. The SKU classes declare no members of their
 * own. They reuse CouseDeatilBean's generic attribute and SKU classes, each bound to an option
 * type nested here. The fields are only read here, so they stay null or 0 unless set from outside.
 */
package com.belriza.chongdong.view.plan;

import com.belriza.chongdong.view.course.CouseDeatilBean;

import java.util.List;

/**
 * A master course on sale: its page, price and the SKUs made of its attribute options.
 */
public class MasterCourseDetailBean {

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
            private String name;
            private String description;
            private String label;
            private String cover_mobile;
            private String content_app;
            private String outline;
            private int ordernum;
            /**
             * skip_type is an int flag whose values the bean does not define.
             */
            private int skip_type;
            /**
             * The prices, their start and end times and current_time are all strings, so checking
             * whether the promotion applies means parsing them. current_time comes in the same
             * response, so the window can be checked against it.
             */
            private String price;
            private String price_promote;
            private String price_starttime;
            private String price_endtime;
            private String current_time;
            private List<SkuAttributeArrBean> sku_attribute_arr;
            private List<SkusBean> skus;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getLabel() {
                return label;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public String getContent_app() {
                return content_app;
            }

            public String getOutline() {
                return outline;
            }

            public int getOrdernum() {
                return ordernum;
            }

            public int getSkip_type() {
                return skip_type;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_promote() {
                return price_promote;
            }

            public String getPrice_starttime() {
                return price_starttime;
            }

            public String getPrice_endtime() {
                return price_endtime;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public List<SkuAttributeArrBean> getSku_attribute_arr() {
                return sku_attribute_arr;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            /**
             * Binds AttributeBean's type parameter to the OptionListBean nested here. Its members
             * all come from the parent classes in CouseDeatilBean.
             */
            public static class SkuAttributeArrBean extends CouseDeatilBean.DataBean.DetailBean.AttributeBean<SkuAttributeArrBean.OptionListBean> {

                public static class OptionListBean extends CouseDeatilBean.DataBean.DetailBean.SkuAttributeArrBean.OptionListBean {
                }
            }

            public static class SkusBean extends CouseDeatilBean.DataBean.DetailBean.SkuBean<SkusBean.OptionArrBean> {

                /**
                 * OptionArrBean extends the same parent as SkuAttributeArrBean.OptionListBean, so
                 * a SKU's options and an attribute's options have one shape while staying distinct
                 * types.
                 */
                public static class OptionArrBean extends CouseDeatilBean.DataBean.DetailBean.SkuAttributeArrBean.OptionListBean {
                }
            }
        }
    }
}
