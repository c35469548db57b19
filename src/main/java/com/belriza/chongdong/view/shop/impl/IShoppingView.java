/*
 * Empty interface used as the view type for Shoppingpresenter and implemented by the shop activity
 * and the shop fragment.
 */
package com.belriza.chongdong.view.shop.impl;

public interface IShoppingView {
}
