package com.belriza.chongdong.view.plan;

/**
 * Answer to buying a plan; the screens read none of it.
 */
public class PlanGoodsDetailBean {
}
