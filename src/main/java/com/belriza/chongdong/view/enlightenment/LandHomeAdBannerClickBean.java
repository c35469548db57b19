/*
 * Mutable holder for what a tap on a landscape home advert needs: the link (url, url_title), the
 * activity (activity_type, activity_url), good_type, the category and the advert id. It repeats a
 * subset of GetHomeAllAdwareBean's fields instead of extending it, and names the category and id
 * in camelCase. Values must therefore be copied field by field between the two.
 */
package com.belriza.chongdong.view.enlightenment;

/**
 * A landscape home advert a tap acts on.
 */
public class LandHomeAdBannerClickBean {

    private int categoryId;
    private String url;
    private String url_title;
    private int good_type;
    private String activity_url;
    private int activity_type;
    /**
     * advertId and categoryId read 0 until set, like every int field here.
     */
    private int advertId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }
}
