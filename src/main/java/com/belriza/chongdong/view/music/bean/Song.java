package com.belriza.chongdong.view.music.bean;

/**
 * One item of a play list.
 */
public class Song extends Base {
}
