package com.belriza.chongdong.view.enlightenment.nestedrecyclerview;

/**
 * The spacer row that closes a group.
 */
public class Foot {
}
