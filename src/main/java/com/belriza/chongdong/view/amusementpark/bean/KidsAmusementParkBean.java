/*
 * The park's categories as KidsAmusementParkActivity reads them. Each entry's id becomes the
 * category_id of the games request, and a null info list leads to the empty state.
 */
package com.belriza.chongdong.view.amusementpark.bean;

import java.util.List;

/**
 * Amusement park entries: the game categories.
 */
public class KidsAmusementParkBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String cover;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }
    }
}
