/*
 * Holds one page of system messages from a response: a status code and message, then a total count
 * and the rows of this page. Nothing in the class assigns its fields, so each one keeps its Java
 * default (0 or null) unless it is set from outside.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * System messages, paged; is_read is set locally when one is opened.
 */
public class SysMsgBean {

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
         * total counts the messages on every page, so it can be larger than the size of resource.
         * A pager can stop once it has loaded total rows.
         */
        private int total;
        private List<ResourceBean> resource;

        public int getTotal() {
            return total;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }

        public static class ResourceBean {
            private int id;
            /**
             * umsg_id is kept apart from id. Both are ints, and nothing here links the two.
             */
            private int umsg_id;
            private String name;
            private String intro;
            private String cover;
            private String created_at;
            private int is_read;

            public int getId() {
                return id;
            }

            public int getUmsg_id() {
                return umsg_id;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getCover() {
                return cover;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getIs_read() {
                return is_read;
            }

            /**
             * This is the bean's only setter, so is_read is the one value that can change after
             * the page has been filled.
             */
            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
