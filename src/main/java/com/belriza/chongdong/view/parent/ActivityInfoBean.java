/*
 * Serializable holder for one course offer: ids, a purchase flag, title, cover image and two
 * session counts, read and written only through plain getters and setters, with no checks on the
 * values.
 */
package com.belriza.chongdong.view.parent;

import java.io.Serializable;

/**
 * Because it is Serializable, an instance can travel as a single Intent or Bundle extra.
 */
public class ActivityInfoBean implements Serializable{

    private int goods_id;           //价格id
    private int goods_course_id;      //课程id
    /**
     * Kept as an int, not a boolean; whoever fills it decides which values count as bought.
     */
    private int is_buy;             //是否已购买
    private String discipline_name;   //标题
    private String app_cover;         //封面
    private int volume;               //开课总数
    private int number;               //已开课数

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
}
