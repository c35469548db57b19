/*
 * Holds the delivery answer for an order as a list of parcels, each with express name, number and
 * phone.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Parcels (express company and number) of one order.
 */
public class DeliverInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One entry per parcel; the list is null if never set, so guard before iterating.
         */
        private List<ExpressListBean> express_list;

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public static class ExpressListBean {
            private String express_name;
            private String express_no;
            private String tel;

            public String getExpress_name() {
                return express_name;
            }

            public String getExpress_no() {
                // express_no and tel are Strings, so leading zeros are kept.
                return express_no;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
