/*
 * Empty interface that extends nothing and declares no methods.
 */
package com.belriza.chongdong.view.enlightenment.impl;

public interface IPotryRhymeContentView {
}
