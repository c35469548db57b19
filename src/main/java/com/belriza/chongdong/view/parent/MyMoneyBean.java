/*
 * Maps the cash-account response: a code plus four balance figures.
 */
package com.belriza.chongdong.view.parent;

/**
 * The user's cash account.
 */
public class MyMoneyBean {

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
         * All four figures are Strings taken as sent. Nothing here checks that total_money matches
         * the others, and callers must parse each one before doing arithmetic.
         */
        private String total_money;
        private String use_money;
        private String frozen_money;
        private String withdraw_money;

        public String getTotal_money() {
            return total_money;
        }

        public String getUse_money() {
            return use_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }
    }
}
