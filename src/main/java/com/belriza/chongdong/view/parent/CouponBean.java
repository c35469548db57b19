/*
 * Carries one chosen coupon as a Serializable value so it can travel in an Intent extra. All
 * thirteen fields come from one constructor, and each has a getter. After construction only
 * coupon_id, amount and name can be changed, through their setters.
 */
package com.belriza.chongdong.view.parent;

import java.io.Serializable;

/**
 * The coupon picked on the choose-coupon screen, handed back to the pay screen in an Intent.
 */
public class CouponBean implements Serializable {

    private int coupon_id;
    private int coupon_outer_id;
    private int type_id;
    private String type_name;
    private int platform_id;
    private String platform_name;
    /**
     * amount, the two times, limit and goods_ids are Strings, so any number or date must be parsed
     * by the reader.
     */
    private String amount;
    private String name;
    private String end_time;
    private String current_time;
    private String limit;
    /**
     * goods_ids is one String, not a list; splitting it is left to the reader.
     */
    private String goods_ids;
    private int type_unavailable;

    /**
     * Arguments are taken in field order. The five int parameters (coupon_id, coupon_outer_id,
     * type_id, platform_id, type_unavailable) can be swapped without a compile error, so callers
     * must match positions exactly.
     */
    public CouponBean(int coupon_id, int coupon_outer_id, int type_id, String type_name, int platform_id,
                      String platform_name, String amount, String name, String end_time, String current_time,
                      String limit, String goods_ids, int type_unavailable) {
        this.coupon_id = coupon_id;
        this.coupon_outer_id = coupon_outer_id;
        this.type_id = type_id;
        this.type_name = type_name;
        this.platform_id = platform_id;
        this.platform_name = platform_name;
        this.amount = amount;
        this.name = name;
        this.end_time = end_time;
        this.current_time = current_time;
        this.limit = limit;
        this.goods_ids = goods_ids;
        this.type_unavailable = type_unavailable;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    /**
     * Setters change this instance in place; any code holding the same reference sees the new
     * value.
     */
    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_outer_id() {
        return coupon_outer_id;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getLimit() {
        return limit;
    }

    public String getGoods_ids() {
        return goods_ids;
    }

    public int getType_unavailable() {
        return type_unavailable;
    }
}
