package com.belriza.chongdong.base;

/**
 * A banner image and the colour drawn behind it.
 */
public class ColorInfo {

    private String imgUrl;
    private int vibrantColor;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getVibrantColor() {
        return vibrantColor;
    }

    public void setVibrantColor(int vibrantColor) {
        this.vibrantColor = vibrantColor;
    }
}
