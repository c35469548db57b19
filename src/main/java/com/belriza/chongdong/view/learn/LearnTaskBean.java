package com.belriza.chongdong.view.learn;

/**
 * The learning tasks of a day.
 */
public class LearnTaskBean {

    /**
     * The day.
     */
    public static class DataBean {

        /**
         * One task, shown with its category name and icon.
         */
        public static class TaskBean {

            private String course_category_name;
            private String course_category_icon;
            private String lesson_name;

            public String getCourse_category_name() {
                return course_category_name;
            }

            public String getCourse_category_icon() {
                return course_category_icon;
            }

            public String getLesson_name() {
                return lesson_name;
            }
        }
    }
}
