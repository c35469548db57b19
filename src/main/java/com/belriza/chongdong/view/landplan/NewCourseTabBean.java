package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The tabs of the new-course list. type is one of HomeTypeCourseListActivity's TAB_* values and
 * asks for that tab's courses.
 */
public class NewCourseTabBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One tab.
     */
    public static class ListBean {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
