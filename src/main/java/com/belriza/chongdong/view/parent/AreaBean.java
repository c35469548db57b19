/*
 * Holds the area answer as a status code and one flat list of entries; the levels are linked by
 * matching an entry's parent_id to another entry's id.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Province, city and district list used to build the address picker.
 */
public class AreaBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Links this entry to its parent entry's id; as an int it reads 0 if never set.
         */
        private int parent_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParent_id() {
            return parent_id;
        }
    }
}
