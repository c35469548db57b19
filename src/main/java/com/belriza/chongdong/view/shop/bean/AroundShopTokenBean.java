package com.belriza.chongdong.view.shop.bean;

/**
 * The token that opens the shop's web pages for the user.
 */
public class AroundShopTokenBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
