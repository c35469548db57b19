package com.belriza.chongdong.view.learn;

/**
 * The learning dates of a plan. The callers read nothing from it.
 */
public class LearnDateBean {
}
