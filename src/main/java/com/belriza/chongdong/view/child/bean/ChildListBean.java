/*
 * The account's children as a list reply. SelectChildListActivity shows them and returns the
 * picked child's id, age_num, nickname and userface; a null or empty list shows its empty view.
 */
package com.belriza.chongdong.view.child.bean;

import java.util.List;

/**
 * The account's children.
 */
public class ChildListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String nickname;
        private String userface;
        private int gender;
        private String baby_birthday;
        /**
         * A String, and it is handed on unchanged as the KEY_CHILD_AGE extra.
         */
        private String age_num;
        private int is_current;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserface() {
            return userface;
        }

        public int getGender() {
            return gender;
        }

        public String getBaby_birthday() {
            return baby_birthday;
        }

        public String getAge_num() {
            return age_num;
        }

        public int getIs_current() {
            return is_current;
        }
    }
}
