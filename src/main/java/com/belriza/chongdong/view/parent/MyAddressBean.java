/*
 * Maps the address-list response: code, msg and a list of addresses. Each address has contact
 * data, street text, and its province, city and district as id-and-name pairs, plus a default
 * flag.
 */
package com.belriza.chongdong.view.parent;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class MyAddressBean {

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

    /**
     * Only DataBean implements Serializable, so one address can go through Java serialization on
     * its own. The outer response object cannot be serialized.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String mobile;
        private String address;
        /**
         * Each region is held twice, as an id and as a name. The two are not checked against each
         * other here.
         */
        private int province_id;
        private String province_name;
        private int city_id;
        private String city_name;
        private int district_id;
        private String district_name;
        /**
         * is_default is an int flag that reads 0 when the server leaves it out.
         */
        private int is_default;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public int getProvince_id() {
            return province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
