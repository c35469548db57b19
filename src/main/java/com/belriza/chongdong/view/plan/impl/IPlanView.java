/*
 * Declares no methods of its own, so implementers meet only IBaseView's contract.
 */
package com.belriza.chongdong.view.plan.impl;

import com.belriza.chongdong.base.IBaseView;

public interface IPlanView extends IBaseView {
}
