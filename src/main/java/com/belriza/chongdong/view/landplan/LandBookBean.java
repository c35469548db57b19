package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * One page of the free or bought picture-book list.
 */
public class LandBookBean {

    private List<PictureNewBean> picture_new;

    public List<PictureNewBean> getPicture_new() {
        return picture_new;
    }

    /**
     * One picture book. lock 1 shows the lock overlay.
     */
    public static class PictureNewBean {

        private int id;
        private String name;
        private String cover;
        private int lock;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getLock() {
            return lock;
        }
    }
}
