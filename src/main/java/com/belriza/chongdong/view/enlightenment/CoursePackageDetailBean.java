/*
 * Unlike most replies here, it has no code or msg. Its top level is a base object holding only a
 * name, plus the list of course entries.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * A course package and its courses.
 */
public class CoursePackageDetailBean {

    private BaseBean base;
    private List<CoursesBean> courses;

    public BaseBean getBase() {
        return base;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public static class BaseBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class CoursesBean {

        /**
         * goods_id and goods_course_id are two separate ids, and nothing here relates them.
         */
        private int goods_id;
        private int goods_course_id;
        private String name;
        private String description;
        private String cover;
        private String option_names;
        /**
         * course_num and course_num_do are independent ints. Nothing keeps course_num_do at or
         * below course_num, so a progress ratio must guard against a course_num of 0.
         */
        private int course_num;
        private int course_num_do;
        /**
         * is_plan is an int, not a boolean, and is stored as sent.
         */
        private int is_plan;

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCover() {
            return cover;
        }

        public String getOption_names() {
            return option_names;
        }

        public int getCourse_num() {
            return course_num;
        }

        public int getCourse_num_do() {
            return course_num_do;
        }

        public int getIs_plan() {
            return is_plan;
        }
    }
}
