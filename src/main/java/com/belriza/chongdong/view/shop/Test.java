/*
 * Declares an empty public class with no fields or methods.
 */
package com.belriza.chongdong.view.shop;

public class Test {
}
