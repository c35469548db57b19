package com.belriza.chongdong.view.enlightenment;

/**
 * The child's wormhole stars.
 */
public class WormholeStarBean {

    private int stars;

    public int getStars() {
        return stars;
    }
}
