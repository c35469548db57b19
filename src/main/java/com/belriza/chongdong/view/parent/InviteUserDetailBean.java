/*
 * Maps the invitation response: a code and msg envelope plus data, which holds an invite count and
 * the list of people who joined. There are only getters and no constructor, so every field stays 0
 * or null unless something outside fills it by reflection.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Users who joined with the user's invitation code.
 */
public class InviteUserDetailBean {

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
         * invite_num is read as sent and not counted from colleagues, so it need not equal
         * colleagues.size(). Nothing here keeps the two in step.
         */
        private int invite_num;
        private List<ColleaguesBean> colleagues;

        public int getInvite_num() {
            return invite_num;
        }

        public List<ColleaguesBean> getColleagues() {
            return colleagues;
        }

        public static class ColleaguesBean {
            private String name;
            private String mobile;
            private String userface;
            /**
             * created_at is kept as text, and no date parsing happens here.
             */
            private String created_at;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserface() {
                return userface;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
