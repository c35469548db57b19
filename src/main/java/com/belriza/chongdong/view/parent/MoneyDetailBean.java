/*
 * Holds one page of cash-account records. data.total is a count, and resource lists this page's
 * entries, each with a type code, its name, an amount and a time.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Cash account movements, paged.
 */
public class MoneyDetailBean {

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
         * total is read as sent and not computed from resource, so the two can differ, for example
         * when more pages remain.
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
            private int type;
            private String type_name;
            /**
             * amount is text and must be parsed before any arithmetic.
             */
            private String amount;
            private String created_at;

            public int getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
