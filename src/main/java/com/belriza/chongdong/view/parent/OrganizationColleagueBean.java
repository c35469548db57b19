/*
 * Maps the organization response: code, msg and data. data names the organization in unitname and
 * lists its members, each with a nickname, an avatar address and a number.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * The user's organization and the members who joined it.
 */
public class OrganizationColleagueBean {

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
        private String unitname;
        /**
         * list is null when the server omits it, so check it before iterating.
         */
        private List<ListBean> list;

        public String getUnitname() {
            return unitname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String userface;
            /**
             * number is an int that reads 0 when absent, and its meaning is not set here.
             */
            private int number;

            public String getNickname() {
                return nickname;
            }

            public String getUserface() {
                return userface;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
