package com.belriza.chongdong.view.enlightenment;

/**
 * The advert a tap acts on, copied from an advert list entry: the landscape home's click bean with the advert's name.
 */
public class AdBannerClickBean extends LandHomeAdBannerClickBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
