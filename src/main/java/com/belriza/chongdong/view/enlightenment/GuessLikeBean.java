package com.belriza.chongdong.view.enlightenment;

/**
 * Guess-you-like reply.
 */
public class GuessLikeBean {
}
