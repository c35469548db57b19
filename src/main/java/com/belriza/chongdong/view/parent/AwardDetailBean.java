package com.belriza.chongdong.view.parent;

/**
 * Award account movements, paged: the same shape as the cash account's MoneyDetailBean.
 */
public class AwardDetailBean extends MoneyDetailBean {
}
