/*
 * Read-only reply whose data holds a list of categories, each a name with its resource_list of
 * books; each book is an id, a name and a cover_mobile string. Every level can be null, so a
 * reader walking data, list and resource_list has to check each one.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Picture books grouped by category.
 */
public class ReadBookBean {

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

            private String name;
            private List<ResourceListBean> resource_list;

            public String getName() {
                return name;
            }

            public List<ResourceListBean> getResource_list() {
                return resource_list;
            }

            public static class ResourceListBean {

                /**
                 * A book entry carries only the mobile cover, not a pad cover as PotryRhymeBean's
                 * entries do.
                 */
                private int id;
                private String name;
                private String cover_mobile;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }
            }
        }
    }
}
