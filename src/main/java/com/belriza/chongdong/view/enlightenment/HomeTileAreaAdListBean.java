package com.belriza.chongdong.view.enlightenment;

/**
 * Tile area adverts reply.
 */
public class HomeTileAreaAdListBean {
}
