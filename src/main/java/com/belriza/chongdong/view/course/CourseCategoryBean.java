/*
 * Course categories wrapped in code, msg and data. The id and name pairs sit two levels down in
 * data.list. getData and getList return null when the reply left them unset.
 */
package com.belriza.chongdong.view.course;

import java.util.List;

/**
 * Course categories.
 */
public class CourseCategoryBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
