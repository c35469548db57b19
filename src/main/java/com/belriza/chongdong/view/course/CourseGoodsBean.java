/*
 * The courses of one category, wrapped in code, msg and data. Each course in data.list carries id,
 * name, cover_mobile and is_sale. getData and getList return null when the reply left them unset,
 * so data must be checked before its list.
 */
package com.belriza.chongdong.view.course;

import java.util.List;

/**
 * Courses of a category.
 */
public class CourseGoodsBean {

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
            private String cover_mobile;
            private int is_sale;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public int getIs_sale() {
                return is_sale;
            }
        }
    }
}
