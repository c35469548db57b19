/*
 * Read-only reply holding a code, a msg and a list of videos. Each DataBean carries an id, a name,
 * a ccid, two cover strings, views and status, all returned as stored.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Poems and rhymes videos.
 */
public class PotryRhymeBean {

    /**
     * code reads 0 and msg null when the reply lacks them.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * ccid is kept as a String and is null when absent.
         */
        private String ccid;
        private String cover_pad;
        private String cover_mobile;
        private int views;
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCcid() {
            return ccid;
        }

        public String getCover_pad() {
            return cover_pad;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public int getViews() {
            return views;
        }

        public int getStatus() {
            return status;
        }
    }
}
