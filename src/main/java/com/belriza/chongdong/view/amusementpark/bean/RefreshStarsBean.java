package com.belriza.chongdong.view.amusementpark.bean;

/**
 * Reply to refreshing the stars of a game being played.
 */
public class RefreshStarsBean {
}
