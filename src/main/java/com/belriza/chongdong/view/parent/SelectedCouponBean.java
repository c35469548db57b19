package com.belriza.chongdong.view.parent;

/**
 * The coupon chosen on the choose-coupon screen, one shared instance (getInstant) until cleared.
 */
public class SelectedCouponBean {

    private int coupon_id;
    private int coupon_outer_id;
    private int type_id;
    private String type_name;
    private int platform_id;
    private String platform_name;
    private String amount;
    private String name;
    private String end_time;
    private String current_time;
    private String limit;
    private String goods_ids;
    private int type_unavailable;

    private static SelectedCouponBean instant;

    public static SelectedCouponBean getInstant() {
        if (instant == null) {
            instant = new SelectedCouponBean();
        }
        return instant;
    }

    /**
     * Forgets the chosen coupon: every field back to its first value.
     */
    public void clearBean() {
        this.coupon_id = 0;
        this.coupon_outer_id = 0;
        this.type_id = 0;
        this.type_name = null;
        this.platform_id = 0;
        this.platform_name = null;
        this.amount = null;
        this.name = null;
        this.end_time = null;
        this.current_time = null;
        this.limit = null;
        this.goods_ids = null;
        this.type_unavailable = 0;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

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
