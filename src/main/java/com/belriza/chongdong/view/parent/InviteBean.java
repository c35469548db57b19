/*
 * Holds the invitation answer: code, msg and data. data has the invite code, invite count,
 * commission percent and total money, a share block, and a list of invited users. The share block
 * gives a title, description, icon and two addresses, url and url_poster.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * The user's invitation page: code, share content, bonus and the invited users' ranking.
 */
public class InviteBean {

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
        private String invite_code;
        /**
         * invite_num is held as its own int, separate from the colleagues list's size.
         */
        private int invite_num;
        /**
         * commission_percent and totalmoney are Strings; parse them before any arithmetic.
         */
        private String commission_percent;
        private String totalmoney;
        private ShareBean share;
        /**
         * Null if never set; guard before iterating.
         */
        private List<ColleaguesBean> colleagues;

        public String getInvite_code() {
            return invite_code;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public String getCommission_percent() {
            return commission_percent;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<ColleaguesBean> getColleagues() {
            return colleagues;
        }

        public static class ShareBean {
            private String title;
            private String description;
            private String icon;
            private String url;
            /**
             * url and url_poster are separate Strings; neither is derived from the other.
             */
            private String url_poster;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_poster() {
                return url_poster;
            }
        }

        public static class ColleaguesBean {
            private String nickname;
            private String mobile;
            private String userface;
            /**
             * total is a String, like the money fields above; parse it before summing.
             */
            private String total;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserface() {
                return userface;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
