/*
 * Holds one response as a result code, a message and an account tree whose nested types carry
 * plan, activity, gift, address and child details. Every type exposes getters only, so values are
 * read as they were filled in and are never changed through these classes. Each type implements
 * Serializable so the whole tree can be put in an Intent extra; a nested type or list that could
 * not be serialized would make that write throw NotSerializableException.
 */
package com.belriza.chongdong.view.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in account, as login, WeChat login and the me request answer it. It travels in an
 * Intent between the e-mail sign-up screens, so every part is Serializable.
 */
public class LoginBean implements Serializable {

    /**
     * A primitive int, so a response without a code reads as 0, the same as an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no data object, so a getData() result needs a null check
     * before use.
     */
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

    /**
     * The account: token, identity, plan, address and children.
     */
    public static class DataBean implements Serializable {

        /**
         * Every int field here defaults to 0 and every String or object to null when the source
         * leaves it out. No serialVersionUID is declared in any of these types, so the runtime
         * derives one from each class's members; adding, removing or retyping a field makes
         * instances serialized before that change unreadable after it.
         */
        private int id;
        /**
         * Read as a String with no checks here; null if missing, empty if sent empty.
         */
        private String access_token;
        private String jg_account;
        private String mobile;
        private String email;
        private String nickname;
        private String userface;
        private int type;
        private int is_admin;
        private int level_id;
        private int pay_password;
        private int current_stage;
        private String invite_code;
        private int from_uid;
        private String from_code;
        private String from_name;
        private int organization_id;
        private String organization_name;
        private String app_openid;
        private String wx_nickname;
        private int has_baby;
        private int award_receive;
        private int activity_receive;
        /**
         * Each of these four nested objects can be null on its own when absent, independent of the
         * others and of children.
         */
        private PlanInfoBean plan_info;
        private ActivityDataBean activity_data;
        private ActivityGiftBean activity_gift;
        private AddressBean address;
        /**
         * May be null or empty; getChildren returns this list itself, so a caller that adds or
         * removes entries changes the bean and anything serialized from it afterwards.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getJg_account() {
            return jg_account;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserface() {
            return userface;
        }

        public int getType() {
            return type;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getLevel_id() {
            return level_id;
        }

        public int getPay_password() {
            return pay_password;
        }

        public int getCurrent_stage() {
            return current_stage;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public String getFrom_code() {
            return from_code;
        }

        public String getFrom_name() {
            return from_name;
        }

        public int getOrganization_id() {
            return organization_id;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public String getApp_openid() {
            return app_openid;
        }

        public String getWx_nickname() {
            return wx_nickname;
        }

        public int getHas_baby() {
            return has_baby;
        }

        public int getAward_receive() {
            return award_receive;
        }

        public int getActivity_receive() {
            return activity_receive;
        }

        public PlanInfoBean getPlan_info() {
            return plan_info;
        }

        public ActivityDataBean getActivity_data() {
            return activity_data;
        }

        public ActivityGiftBean getActivity_gift() {
            return activity_gift;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * The current plan.
         */
        public static class PlanInfoBean implements Serializable {

            private int age_id;
            private int goods_sku_id;
            private String name;
            /**
             * week and day are plain ints with no range checks in this class.
             */
            private int week;
            private int day;

            public int getAge_id() {
                return age_id;
            }

            public int getGoods_sku_id() {
                return goods_sku_id;
            }

            public String getName() {
                return name;
            }

            public int getWeek() {
                return week;
            }

            public int getDay() {
                return day;
            }
        }

        /**
         * The running activity.
         */
        public static class ActivityDataBean implements Serializable {

            /**
             * Named activity_id here but id in ActivityGiftBean; each getter follows its own field
             * name.
             */
            private int activity_id;
            private String img_url;

            public int getActivity_id() {
                return activity_id;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * The activity gift.
         */
        public static class ActivityGiftBean implements Serializable {

            private int id;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * The delivery address; an empty city_name means none.
         */
        public static class AddressBean implements Serializable {

            /**
             * With the int default, a missing address object and an address whose id is 0 differ
             * only in whether getAddress() returned null.
             */
            private int id;
            private String name;
            private String mobile;
            private String address;
            /**
             * Province, city and district are each stored twice, as an int id and a display name,
             * and nothing here keeps the two in step.
             */
            private int province_id;
            private int city_id;
            private int district_id;
            private String province_name;
            /**
             * Per the class comment an empty value means no address; a value left out reads as
             * null, so a check for none should cover both null and empty.
             */
            private String city_name;
            private String district_name;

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

            public int getCity_id() {
                return city_id;
            }

            public int getDistrict_id() {
                return district_id;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }
        }

        /**
         * One child. is_tags 0 means no interest tags picked yet.
         */
        public static class ChildrenBean implements Serializable {

            private int id;
            private String nickname;
            private int gender;
            /**
             * Birthday and age arrive as Strings and are not parsed or checked here, so any date
             * format or age wording reaches the caller as sent.
             */
            private String baby_birthday;
            private String baby_age;
            private String userface;
            private int kinsfolk_id;
            private int is_tags;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getGender() {
                return gender;
            }

            public String getBaby_birthday() {
                return baby_birthday;
            }

            public String getBaby_age() {
                return baby_age;
            }

            public String getUserface() {
                return userface;
            }

            public int getKinsfolk_id() {
                return kinsfolk_id;
            }

            public int getIs_tags() {
                return is_tags;
            }
        }
    }
}
