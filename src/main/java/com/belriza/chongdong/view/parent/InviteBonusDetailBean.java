/*
 * Holds bonus records: code, msg, and data with a count, a total amount and a list of detail
 * entries. Each entry gives a nickname, mobile, face image, amount and time.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Bonus earned from invited users, one entry per payment.
 */
public class InviteBonusDetailBean {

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
        /**
         * total_num is held as its own int, separate from detail's size.
         */
        private int total_num;
        private String totalmoney;
        /**
         * Null if never set; guard before iterating.
         */
        private List<DetailBean> detail;

        public int getTotal_num() {
            return total_num;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String nickname;
            private String mobile;
            private String userface;
            private String amount;
            /**
             * amount and created_at are Strings; parse them before summing or sorting by time.
             */
            private String created_at;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserface() {
                return userface;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
