package com.belriza.chongdong.view.login.bean;

import com.belriza.chongdong.base.BaseBean;

/**
 * Answer to completing the child's information: ExpandChildInfoActivity reads its code and msg.
 */
public class ExpandChildBean extends BaseBean {
}
