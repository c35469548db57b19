package com.belriza.chongdong.view.parent;

/**
 * Coin account movements, paged: the same shape as the cash account's MoneyDetailBean.
 */
public class CoinsDetailBean extends MoneyDetailBean {
}
