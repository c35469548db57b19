/*
 * Holds one coupon record as flat fields plus a list item type, for a multi-type list adapter from
 * BaseRecyclerViewAdapterHelper. Every field is a plain getter/setter pair with no validation, so
 * times, amounts and id fields stay as raw values and any parsing happens in the callers. The
 * adapter reads getItemType to pick a layout, and that value is separate from the coupon data: it
 * has to be set with setItemType after the record is filled.
 */
package com.belriza.chongdong.view.parent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Not Serializable, unlike several sibling beans, so it cannot be put into a Bundle as a
 * Serializable extra.
 */
public class AllCouponListBean implements MultiItemEntity {

    /**
     * id, uid and coupon_id are three separate ints; nothing here links them or checks them
     * against each other.
     */
    private int id;
    private int uid;
    private int coupon_id;
    private int scene_id;
    private int platform_id;
    private String goods_name;
    private int medal_info_id;
    private int is_outer;
    private int status;
    /**
     * All timestamps, including current_time and end_time, are unparsed strings; comparing them
     * needs parsing into dates first, since string order only matches time order for fixed-width
     * formats.
     */
    private String created_at;
    private String updated_at;
    private String current_time;
    private String deleted_at;
    private String end_time;
    private int activity_id;
    private String name;
    /**
     * type is a coupon field and has no effect on getItemType; changing it does not change the
     * layout the adapter chooses.
     */
    private int type;
    private String color;
    private int platform;
    private int current_id;
    /**
     * amount is a String, so arithmetic on it needs parsing, and a null or non-numeric value fails
     * there, not here.
     */
    private String amount;
    /**
     * Kept as a String even though the other id fields are ints, so it is never converted here.
     */
    private String goods_ids;
    private String limit;
    private String list_ids;
    private int type_unavailable;
    private String status_name;
    /**
     * platForms_name and platform_name differ only in case and are two independent fields, each
     * with its own accessors; editing one leaves the other unchanged.
     */
    private String platForms_name;
    private String platform_name;
    private String rule;
    private String type_name;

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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Defaults to 0 until setItemType is called, so records that are never set all share view type
     * 0.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Required by MultiItemEntity; the multi-type adapter calls this for each position to choose
     * the item layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
