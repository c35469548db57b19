/*
 * Holds one selected exchange item as a shared object. getInstant creates a single instance on its
 * first call and returns that same instance afterwards, so every caller reads and writes the same
 * fields, and clearBean resets them between uses.
 */
package com.belriza.chongdong.view.parent;

public class SelectedExchangeGoodsBean {

    private int goods_id;
    private int goods_course_id;
    private int is_buy;
    private int volume;
    private int number;
    private String discipline_name;
    private String app_cover;
    /**
     * Public, so code can read or replace it directly without going through getInstant.
     */
    public static SelectedExchangeGoodsBean instant;

    public static SelectedExchangeGoodsBean getInstant() {
        if (instant == null) {
            instant = new SelectedExchangeGoodsBean();
        }
        return instant;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_course_id() {
        return goods_course_id;
    }

    public void setGoods_course_id(int goods_course_id) {
        this.goods_course_id = goods_course_id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getDiscipline_name() {
        return discipline_name;
    }

    public void setDiscipline_name(String discipline_name) {
        this.discipline_name = discipline_name;
    }

    public String getApp_cover() {
        return app_cover;
    }

    public void setApp_cover(String app_cover) {
        this.app_cover = app_cover;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * After clearing, the Strings are empty rather than null, unlike a new instance, so a null
     * check alone will not detect a cleared bean.
     */
    public void clearBean() {
        this.goods_id = 0;
        this.goods_course_id = 0;
        this.is_buy = 0;
        this.volume = 0;
        this.number = 0;
        this.discipline_name = "";
        this.app_cover = "";
    }
}
