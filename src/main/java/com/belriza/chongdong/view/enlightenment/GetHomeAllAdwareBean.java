/*
 * Mutable holder for one advert: what it shows (name, cover, description, font_color), where it
 * sits (position_id, category_id) and what a tap opens (url with url_title, activity_type with
 * activity_url, good_type). HomeAllAdwareBean.ActivitysBean extends it, as do HomeIndexPageBean's
 * BannerBean and PackBannerBean. None of the three adds fields, so every field and accessor here
 * is shared by all of them. It has no logic: each getter returns the field as stored, and each
 * setter replaces it.
 */
package com.belriza.chongdong.view.enlightenment;

/**
 * One advert as api/adware and the home page's banners send it; the home screens also copy list entries into it.
 */
public class GetHomeAllAdwareBean {

    /**
     * Fields that are never set keep the Java defaults, 0 for the ints and null for the strings,
     * so a 0 here can mean either absent or zero.
     */
    private int id;
    private String name;
    private String cover;
    /**
     * position_id is a String, while the other ids here are int.
     */
    private String position_id;
    private int category_id;
    private String url;
    private String url_title;
    private int activity_type;
    private String activity_url;
    private int good_type;
    private String description;
    private String font_color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_title() {
        return url_title;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
