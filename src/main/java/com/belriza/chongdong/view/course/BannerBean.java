package com.belriza.chongdong.view.course;

/**
 * Banner reply.
 */
public class BannerBean {
}
