package com.belriza.chongdong.view.landplan;

/**
 * Answer to reporting a push or system message as clicked. The callers read nothing from it.
 */
public class JpushMsgBean {
}
