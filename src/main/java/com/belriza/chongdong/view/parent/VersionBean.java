/*
 * Wraps the latest release record in data.list, along with a status code and message. The fields
 * are only read through getters, so they hold whatever was set from outside, or else 0 and null.
 */
package com.belriza.chongdong.view.parent;

/**
 * The latest app version and where to download it.
 */
public class VersionBean {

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
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * latest_number is an int, unlike the name string, so versions can be compared with
             * plain integer comparison.
             */
            private int latest_number;
            private String content;
            private String url;
            /**
             * is_must is a plain int flag, and the bean gives no meaning to its values.
             */
            private int is_must;

            public String getName() {
                return name;
            }

            public int getLatest_number() {
                return latest_number;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public int getIs_must() {
                return is_must;
            }
        }
    }
}
