package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The scenes of the child's day (morning, outdoors, dining ...).
 */
public class MySceneBean {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One scene, told apart by id.
     */
    public static class DetailBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
