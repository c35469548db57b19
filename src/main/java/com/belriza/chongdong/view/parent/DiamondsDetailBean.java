package com.belriza.chongdong.view.parent;

/**
 * Diamond account movements, paged: the same shape as the cash account's MoneyDetailBean.
 */
public class DiamondsDetailBean extends MoneyDetailBean {
}
