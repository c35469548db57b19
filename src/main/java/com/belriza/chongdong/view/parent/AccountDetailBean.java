package com.belriza.chongdong.view.parent;

/**
 * Account detail result handed to the account screens; they read none of its fields.
 */
public class AccountDetailBean {
}
