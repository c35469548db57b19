package com.belriza.chongdong.view.enlightenment;

/**
 * Word card categories reply.
 */
public class LearnWordsBean {
}
