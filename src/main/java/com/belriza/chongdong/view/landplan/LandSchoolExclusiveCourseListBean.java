package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The school's exclusive courses with the ages and categories they can be filtered by.
 */
public class LandSchoolExclusiveCourseListBean {

    private List<AgeListBean> age_list;
    private List<CategoryListBean> category_list;
    private List<ListBean> list;

    public List<AgeListBean> getAge_list() {
        return age_list;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One age filter.
     */
    public static class AgeListBean {

        private int age_id;
        private String age_name;

        public int getAge_id() {
            return age_id;
        }

        public String getAge_name() {
            return age_name;
        }
    }

    /**
     * One category filter.
     */
    public static class CategoryListBean {

        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }

    /**
     * One course, with what HandlePageJumpTypeHelper needs to open it.
     */
    public static class ListBean extends LandPlanDetailBean.SenceBean.InfoBean {
    }
}
