/*
 * Maps a response whose data lists kinds of kinsfolk, each with an id, a display name and an
 * is_near flag.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Kinds of kinsfolk a parent can be (is_near 1 = close family).
 */
public class KinsfolkBean {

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
         * An absent is_near reads as 0, the same as a plain not-close value.
         */
        private int is_near;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIs_near() {
            return is_near;
        }
    }
}
