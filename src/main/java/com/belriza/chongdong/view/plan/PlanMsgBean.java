package com.belriza.chongdong.view.plan;

/**
 * A plan's message answer; the screens read none of it.
 */
public class PlanMsgBean {
}
