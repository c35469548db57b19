package com.belriza.chongdong.view.login.bean;

import java.util.List;

/**
 * The interest tags a parent can pick for the child.
 */
public class BabyInterstTagListBean {

    private List<BabyInterstTag> list;

    public List<BabyInterstTag> getList() {
        return list;
    }

    /**
     * One tag. selected is the parent's pick on the screen.
     */
    public static class BabyInterstTag {

        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
