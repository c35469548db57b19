package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The course groups of one scene.
 */
public class MySceneDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One group: the scene it belongs to, the kind of group and its courses.
     */
    public static class ListBean {

        private String scene_id;
        private int name_type;
        private List<InfoBean> info;

        public String getScene_id() {
            return scene_id;
        }

        public int getName_type() {
            return name_type;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * One course of the group.
         */
        public static class InfoBean extends LandPlanDetailBean.SenceBean.InfoBean {
        }
    }
}
