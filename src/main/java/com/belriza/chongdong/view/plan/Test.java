/*
 * Declares an empty class with no fields or methods.
 */
package com.belriza.chongdong.view.plan;

public class Test {

}
