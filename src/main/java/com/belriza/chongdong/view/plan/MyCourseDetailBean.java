/*
 * Read-only holder for one page of a category's courses: a status code and message, then DataBean
 * with a total count and the page's CoursesBean entries, each carrying goods and course ids,
 * display text, a plan flag and two lesson counts.
 */
package com.belriza.chongdong.view.plan;

import java.util.List;

/**
 * The user's courses of one category, paged.
 */
public class MyCourseDetailBean {

    private int code;
    private String msg;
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
        /**
         * Carried apart from courses; nothing in this class ties it to the list's size, so it can
         * differ from courses.size().
         */
        private int total;
        private List<CoursesBean> courses;

        public int getTotal() {
            return total;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public static class CoursesBean {
            private int goods_id;
            private int goods_course_id;
            /**
             * A string, unlike the int ids beside it, so comparisons must use equals rather than
             * ==.
             */
            private String level_id;
            private String name;
            private String cover;
            private String description;
            private String option_names;
            private int is_plan;
            private int course_num;
            /**
             * Paired with course_num; nothing here keeps it at or below that count, so a ratio
             * computed from the two must guard against course_num being zero.
             */
            private int course_num_do;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getLevel_id() {
                return level_id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getOption_names() {
                return option_names;
            }

            public int getIs_plan() {
                return is_plan;
            }

            public int getCourse_num() {
                return course_num;
            }

            public int getCourse_num_do() {
                return course_num_do;
            }
        }
    }
}
