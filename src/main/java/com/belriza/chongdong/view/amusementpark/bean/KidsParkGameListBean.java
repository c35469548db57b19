/*
 * The games of one park category. A game's id is posted back as game_id together with the stars it
 * reports, and its url is what WormholeGameH5Activity is started with. A game whose url is empty
 * only raises a toast.
 */
package com.belriza.chongdong.view.amusementpark.bean;

import java.util.List;

/**
 * Games of the amusement park.
 */
public class KidsParkGameListBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String name;
        private String cover_url;
        private String url;
        private int star_number;
        private int do_stars;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getUrl() {
            return url;
        }

        public int getStar_number() {
            return star_number;
        }

        public int getDo_stars() {
            return do_stars;
        }
    }
}
