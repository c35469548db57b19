package com.belriza.chongdong.view.parent;

/**
 * Coin balance (the data of the coins answer).
 */
public class CoinsBean {

    private String coins;

    public String getCoins() {
        return coins;
    }
}
