/*
 * Carries the answer to placing an order: a code and message, plus the order number and the
 * payment data for the channel used.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * A new order and what its payment needs: the Alipay order string or the WeChat Pay fields.
 */
public class MakeOrderBean {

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
        private String orderno;
        /**
         * pay is held as one opaque String, and nothing here parses or checks it.
         */
        private String pay;
        /**
         * wx_pay is a list. A caller that needs one set of WeChat Pay fields must pick an element
         * and handle a null or empty list.
         */
        private List<WxPayBean> wx_pay;

        public String getOrderno() {
            return orderno;
        }

        public String getPay() {
            return pay;
        }

        public List<WxPayBean> getWx_pay() {
            return wx_pay;
        }

        public static class WxPayBean {
            private String prepayId;
            private String nonceStr;
            private String sign;
            /**
             * timeStamp is a String, so no numeric conversion happens here.
             */
            private String timeStamp;

            public String getPrepayId() {
                return prepayId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getSign() {
                return sign;
            }

            public String getTimeStamp() {
                return timeStamp;
            }
        }
    }
}
