/*
 * Holds a coupon listing result as a tree of plain mutable objects: an outer envelope with an int
 * code, a String msg and a DataBean payload. DataBean carries an int amount_use and three lists,
 * one each of AvailableListBean, UnavailableListBean and AlreadyBean. The three row classes hold
 * the same twenty-nine fields with the same types, and AvailableListBean adds goods_name. No
 * method validates, converts or copies anything: each getter returns the stored value or
 * reference, and each setter overwrites it. Unset ints read as 0, and unset Strings and lists read
 * as null.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * No constructor sets any field, so a new instance has code 0 and a null msg and data until the
 * setters are called.
 */
public class MyCouponBean {

    /**
     * Plain int with no range check. Because 0 is both the default and a storable value, reading 0
     * does not show whether the field was ever set.
     */
    private int code;
    /**
     * Free text kept exactly as given; it stays null until setMsg is called.
     */
    private String msg;
    /**
     * Nothing here creates a DataBean, so a caller reaching into the lists must check getData()
     * for null first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, including negatives; msg is not updated or checked against it.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean object itself, so changes made through it are seen by every
     * holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; null is accepted and leaves the envelope with no payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared as a static nested class, so new MyCouponBean.DataBean() works without an outer
     * instance, and the result can be attached later with setData.
     */
    public static class DataBean {

        /**
         * A lone int beside the lists. Nothing ties it to their sizes, so it can disagree with,
         * for example, available_list.size() when the two are filled separately.
         */
        private int amount_use;
        /**
         * The three row classes carry matching fields but share no supertype. A
         * List<AvailableListBean> therefore cannot go where a List<AlreadyBean> is expected
         * without copying every field across.
         */
        private List<AvailableListBean> available_list;
        /**
         * Null and empty are distinct states: null means the setter was never called or was passed
         * null, while an empty list is stored as given.
         */
        private List<UnavailableListBean> unavailable_list;
        /**
         * Follows the same reference rules as the other two lists; no list is copied on the way in
         * or out.
         */
        private List<AlreadyBean> already;

        /**
         * Accessor names repeat the snake_case field names, e.g. getAmount_use for amount_use, so
         * renaming a field without its accessors leaves the names out of step.
         */
        public int getAmount_use() {
            return amount_use;
        }

        public void setAmount_use(int amount_use) {
            this.amount_use = amount_use;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing items through the result
         * changes this DataBean; check for null before looping.
         */
        public List<AvailableListBean> getAvailable_list() {
            return available_list;
        }

        /**
         * Keeps the caller's own list object, so later changes the caller makes to that list show
         * up here too.
         */
        public void setAvailable_list(List<AvailableListBean> available_list) {
            this.available_list = available_list;
        }

        public List<UnavailableListBean> getUnavailable_list() {
            return unavailable_list;
        }

        public void setUnavailable_list(List<UnavailableListBean> unavailable_list) {
            this.unavailable_list = unavailable_list;
        }

        public List<AlreadyBean> getAlready() {
            return already;
        }

        public void setAlready(List<AlreadyBean> already) {
            this.already = already;
        }

        /**
         * One row of the first list. Its field set is that of the other two row classes plus
         * goods_name, so code copying rows between these classes must handle goods_name on its
         * own.
         */
        public static class AvailableListBean {

            /**
             * id, uid, coupon_id, scene_id, medal_info_id and platform_id are independent ints. No
             * link between them is checked, and each defaults to 0.
             */
            private int id;
            private int uid;
            private int coupon_id;
            private int scene_id;
            private int medal_info_id;
            private int platform_id;
            /**
             * Held as an int rather than a boolean, so any int can be stored; nothing here limits
             * it to 0 and 1.
             */
            private int is_outer;
            /**
             * Numeric status stored beside the text status_name. The two are set independently,
             * and nothing keeps them in agreement.
             */
            private int status;
            /**
             * created_at, updated_at, current_time, deleted_at and end_time are raw Strings. Any
             * ordering or expiry comparison needs the caller to parse them, and no format is
             * enforced here.
             */
            private String created_at;
            private String updated_at;
            private String current_time;
            private String deleted_at;
            private String end_time;
            private int activity_id;
            private String name;
            /**
             * Stored separately from type_name and type_unavailable; all three are independent
             * fields that can be set to contradicting values.
             */
            private int type;
            /**
             * Kept as a String exactly as supplied, with no parsing into a color value.
             */
            private String color;
            /**
             * An int distinct from platform_id. Both exist side by side, and neither is derived
             * from the other.
             */
            private int platform;
            private int current_id;
            /**
             * The amount is a String, not a number, so summing coupon values needs parsing first.
             * A value such as "10.00" keeps its formatting, and a non-numeric value is stored
             * without complaint.
             */
            private String amount;
            /**
             * goods_ids and list_ids are single Strings rather than lists; any splitting into
             * separate ids happens outside this class.
             */
            private String goods_ids;
            /**
             * Also a String, so comparing it with an order total requires converting it first.
             */
            private String limit;
            private String list_ids;
            private int type_unavailable;
            private String status_name;
            /**
             * platForms_name and platform_name differ only in the case of the F. They are two
             * separate fields with separate accessors, so setting one leaves the other unchanged.
             */
            private String platForms_name;
            private String platform_name;
            /**
             * Descriptive text held verbatim, with no length or content check.
             */
            private String rule;
            private String type_name;
            /**
             * Only AvailableListBean has this field, so its value is lost when a row is copied
             * into an UnavailableListBean or AlreadyBean.
             */
            private String goods_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public int getScene_id() {
                return scene_id;
            }

            public void setScene_id(int scene_id) {
                this.scene_id = scene_id;
            }

            public int getPlatform_id() {
                return platform_id;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
            }

            /**
             * Returns null until set. Rows in the other two lists have no such accessor, so
             * display code reading goods_name works only for available rows.
             */
            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getMedal_info_id() {
                return medal_info_id;
            }

            public void setMedal_info_id(int medal_info_id) {
                this.medal_info_id = medal_info_id;
            }

            public int getIs_outer() {
                return is_outer;
            }

            public void setIs_outer(int is_outer) {
                this.is_outer = is_outer;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getPlatform() {
                return platform;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public int getCurrent_id() {
                return current_id;
            }

            public void setCurrent_id(int current_id) {
                this.current_id = current_id;
            }

            /**
             * Returns the raw string; an empty or non-numeric value passes through unchanged.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(String goods_ids) {
                this.goods_ids = goods_ids;
            }

            public String getLimit() {
                return limit;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public String getList_ids() {
                return list_ids;
            }

            public void setList_ids(String list_ids) {
                this.list_ids = list_ids;
            }

            /**
             * Present in every row class, this one included. Its value is whatever was stored and
             * is not computed from status or type.
             */
            public int getType_unavailable() {
                return type_unavailable;
            }

            public void setType_unavailable(int type_unavailable) {
                this.type_unavailable = type_unavailable;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            /**
             * Reads the capital-F field only; for the lowercase variant use getPlatform_name.
             */
            public String getPlatForms_name() {
                return platForms_name;
            }

            public void setPlatForms_name(String platForms_name) {
                this.platForms_name = platForms_name;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }

        /**
         * Second row class, with the same twenty-nine fields and types as AlreadyBean and no
         * goods_name. A field added to one row class must be added to the others by hand, because
         * they share no code.
         */
        public static class UnavailableListBean {

            private int id;
            private int uid;
            private int coupon_id;
            private int scene_id;
            private int medal_info_id;
            private int platform_id;
            private int is_outer;
            private int status;
            private String created_at;
            private String updated_at;
            private String current_time;
            private String deleted_at;
            private String end_time;
            private int activity_id;
            private String name;
            private int type;
            private String color;
            private int platform;
            private int current_id;
            private String amount;
            private String goods_ids;
            private String limit;
            private String list_ids;
            private int type_unavailable;
            private String status_name;
            private String platForms_name;
            private String platform_name;
            private String rule;
            private String type_name;

            /**
             * These accessors are separate copies of those in AvailableListBean, so editing one
             * class's accessors does not change the others.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public int getScene_id() {
                return scene_id;
            }

            public void setScene_id(int scene_id) {
                this.scene_id = scene_id;
            }

            public int getPlatform_id() {
                return platform_id;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
            }

            public int getMedal_info_id() {
                return medal_info_id;
            }

            public void setMedal_info_id(int medal_info_id) {
                this.medal_info_id = medal_info_id;
            }

            public int getIs_outer() {
                return is_outer;
            }

            public void setIs_outer(int is_outer) {
                this.is_outer = is_outer;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getPlatform() {
                return platform;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public int getCurrent_id() {
                return current_id;
            }

            public void setCurrent_id(int current_id) {
                this.current_id = current_id;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(String goods_ids) {
                this.goods_ids = goods_ids;
            }

            public String getLimit() {
                return limit;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public String getList_ids() {
                return list_ids;
            }

            public void setList_ids(String list_ids) {
                this.list_ids = list_ids;
            }

            /**
             * Behaves the same as in AvailableListBean: a stored int, returned unchanged.
             */
            public int getType_unavailable() {
                return type_unavailable;
            }

            public void setType_unavailable(int type_unavailable) {
                this.type_unavailable = type_unavailable;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getPlatForms_name() {
                return platForms_name;
            }

            public void setPlatForms_name(String platForms_name) {
                this.platForms_name = platForms_name;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }

        /**
         * Third row class, held in the already list. It matches UnavailableListBean field for
         * field, yet Java does not treat the two types as interchangeable.
         */
        public static class AlreadyBean {

            private int id;
            private int uid;
            private int coupon_id;
            private int scene_id;
            private int medal_info_id;
            private int platform_id;
            private int is_outer;
            private int status;
            private String created_at;
            private String updated_at;
            private String current_time;
            private String deleted_at;
            private String end_time;
            private int activity_id;
            private String name;
            private int type;
            private String color;
            private int platform;
            private int current_id;
            private String amount;
            private String goods_ids;
            private String limit;
            private String list_ids;
            private int type_unavailable;
            private String status_name;
            private String platForms_name;
            private String platform_name;
            private String rule;
            private String type_name;

            /**
             * Returns 0 for a row whose id was never set, the same result as a row explicitly
             * given id 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public int getScene_id() {
                return scene_id;
            }

            public void setScene_id(int scene_id) {
                this.scene_id = scene_id;
            }

            public int getPlatform_id() {
                return platform_id;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
            }

            public int getMedal_info_id() {
                return medal_info_id;
            }

            public void setMedal_info_id(int medal_info_id) {
                this.medal_info_id = medal_info_id;
            }

            public int getIs_outer() {
                return is_outer;
            }

            public void setIs_outer(int is_outer) {
                this.is_outer = is_outer;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getPlatform() {
                return platform;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public int getCurrent_id() {
                return current_id;
            }

            public void setCurrent_id(int current_id) {
                this.current_id = current_id;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(String goods_ids) {
                this.goods_ids = goods_ids;
            }

            public String getLimit() {
                return limit;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public String getList_ids() {
                return list_ids;
            }

            public void setList_ids(String list_ids) {
                this.list_ids = list_ids;
            }

            public int getType_unavailable() {
                return type_unavailable;
            }

            public void setType_unavailable(int type_unavailable) {
                this.type_unavailable = type_unavailable;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getPlatForms_name() {
                return platForms_name;
            }

            public void setPlatForms_name(String platForms_name) {
                this.platForms_name = platForms_name;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            /**
             * The last accessor pair. Like every setter in these row classes, setType_name simply
             * overwrites its field, and null is accepted for Strings.
             */
            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
