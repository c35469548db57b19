/*
 * Callback receiving the whole selection array after each change.
 */
package com.belriza.chongdong.view.course.sku;

public interface SKUInterface {
    void selectedAttribute(String[] arrStrings);
    void uncheckAttribute(String[] arrStrings);

}
