/*
 * Read-only reply tree for the home page: four lists and one master object, each null when the
 * reply lacks it. Banner and pack banner entries are adverts through GetHomeAllAdwareBean. Master
 * and course list entries both reuse EnlightenmentBean.MasterCourseBean.CourseBean, so those
 * shapes change whenever their base classes change. There are no setters, so these values come
 * only from whatever fills the fields.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Home page: banner, plans, course packages, masters and single courses.
 */
public class HomeIndexPageBean {

    private List<BannerBean> banner;
    private List<PlanListBean> plan_list;
    private List<PackBannerBean> pack_banner;
    /**
     * master is a single object, unlike the lists around it.
     */
    private MasterBean master;
    private List<CourseListBean> course_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<PlanListBean> getPlan_list() {
        return plan_list;
    }

    public List<PackBannerBean> getPack_banner() {
        return pack_banner;
    }

    public MasterBean getMaster() {
        return master;
    }

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    public static class BannerBean extends GetHomeAllAdwareBean {
    }

    /**
     * One plan entry; is_buy and the other values are plain ints, and an absent value reads 0.
     */
    public static class PlanListBean {

        private int id;
        private int age_id;
        private int week;
        private int day;
        private int is_buy;
        private int order_num;

        public int getId() {
            return id;
        }

        public int getAge_id() {
            return age_id;
        }

        public int getWeek() {
            return week;
        }

        public int getDay() {
            return day;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getOrder_num() {
            return order_num;
        }
    }

    public static class PackBannerBean extends GetHomeAllAdwareBean {
    }

    public static class MasterBean {

        private List<String> cover_arr;
        private List<CourseBean> course;

        public List<String> getCover_arr() {
            return cover_arr;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        /**
         * CourseBean here and CourseListBean.CourseBeanX add no fields; they are two separate
         * names for the same inherited shape.
         */
        public static class CourseBean extends EnlightenmentBean.MasterCourseBean.CourseBean {
        }
    }

    public static class CourseListBean {

        private int id;
        private List<CourseBeanX> course;

        public int getId() {
            return id;
        }

        public List<CourseBeanX> getCourse() {
            return course;
        }

        public static class CourseBeanX extends EnlightenmentBean.MasterCourseBean.CourseBean {
        }
    }
}
