/*
 * Stores the shop view and a new ShoppingModel when constructed. It declares no other methods, so
 * the shop screens make their own requests.
 */
package com.belriza.chongdong.view.shop.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.shop.impl.IShoppingView;
import com.belriza.chongdong.view.shop.model.ShoppingModel;

public class Shoppingpresenter extends BasePresenter<IShoppingView> {

    private IShoppingView iShoppingView;
    private ShoppingModel shoppingModel;

    public Shoppingpresenter(IShoppingView iShoppingView) {
        this.iShoppingView = iShoppingView;
        shoppingModel = new ShoppingModel();
    }
}
