/*
 * Holds the course page reply: code, message and a data object with categories, master, parent and
 * all-course groups, and classroom banners. The course groups reuse EnlightenmentBean's generic
 * category types. Each fixes the card type to an empty local subclass of
 * EnlightenmentBean.MasterCourseBean.CourseBean, so every card has that class's fields.
 */
package com.belriza.chongdong.view.course.sku;

import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;

import java.util.List;

/**
 * Course page: categories, master, parent and all courses, classroom banners.
 */
public class CoursesBean {

    private int code;
    private String msg;
    /**
     * Nothing here assigns data, so it stays null until set from outside and callers should check
     * it before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsCategoryBean> goods_category;
        private MasterCourseBean master_course;
        private ParentCourseBean parent_course;
        private List<AllCourseBean> all_course;
        private List<ClassroomBannerBean> classroom_banner;

        public List<GoodsCategoryBean> getGoods_category() {
            return goods_category;
        }

        public MasterCourseBean getMaster_course() {
            return master_course;
        }

        public ParentCourseBean getParent_course() {
            return parent_course;
        }

        public List<AllCourseBean> getAll_course() {
            return all_course;
        }

        public List<ClassroomBannerBean> getClassroom_banner() {
            return classroom_banner;
        }

        public static class GoodsCategoryBean {

            private int id;
            private String name;
            /**
             * mobile is a plain string kept as sent, beside the id and name.
             */
            private String mobile;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Has the same shape as EnlightenmentBean.MasterCourseBean, a category id plus a card
         * list, but it is a distinct type. Neither can be assigned to the other.
         */
        public static class MasterCourseBean extends EnlightenmentBean.CategoryCoursesBean<MasterCourseBean.CourseBean> {

            public static class CourseBean extends EnlightenmentBean.MasterCourseBean.CourseBean {
            }
        }

        /**
         * Shares the master group's shape, but its card type CourseBeanX is a separate class.
         */
        public static class ParentCourseBean extends EnlightenmentBean.CategoryCoursesBean<ParentCourseBean.CourseBeanX> {

            public static class CourseBeanX extends EnlightenmentBean.MasterCourseBean.CourseBean {
            }
        }

        /**
         * NamedCategoryCoursesBean adds a category name, tips and cover, which the master and
         * parent groups lack.
         */
        public static class AllCourseBean extends EnlightenmentBean.NamedCategoryCoursesBean<AllCourseBean.CourseBeanXX> {

            public static class CourseBeanXX extends EnlightenmentBean.MasterCourseBean.CourseBean {
            }
        }

        /**
         * Has no fields, so the banner list's size is the only data it carries.
         */
        public static class ClassroomBannerBean {
        }
    }
}
