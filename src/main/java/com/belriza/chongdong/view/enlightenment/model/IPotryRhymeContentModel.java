/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.belriza.chongdong.view.enlightenment.model;

public class IPotryRhymeContentModel {
}
