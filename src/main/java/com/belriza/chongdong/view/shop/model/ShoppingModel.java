/*
 * Empty class; Shoppingpresenter creates one but calls no methods on it.
 */
package com.belriza.chongdong.view.shop.model;

public class ShoppingModel {
}
