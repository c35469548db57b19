package com.belriza.chongdong.view.parent;

/**
 * The coupon chosen on the choose-coupon screen, one shared instance (getInstant) until cleared.
 */
public class SelectedCouponBean extends CouponBean {

    private static SelectedCouponBean instant;

    public SelectedCouponBean() {
        super(0, 0, 0, null, 0, null, null, null, null, null, null, null, 0);
    }

    public static SelectedCouponBean getInstant() {
        if (instant == null) {
            instant = new SelectedCouponBean();
        }
        return instant;
    }

    /**
     * Forgets the chosen coupon: the fields the choice sets back to their first values.
     */
    public void clearBean() {
        setCoupon_id(0);
        setAmount(null);
        setName(null);
    }
}
