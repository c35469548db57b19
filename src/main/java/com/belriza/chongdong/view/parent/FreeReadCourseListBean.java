/*
 * Holds the free reading course list: data wraps one list of courses built on CourseListBean's
 * TopicBean.
 */
package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Courses of the free reading area.
 */
public class FreeReadCourseListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Adds no field to TopicBean, so each entry has the shared course fields and its lessons,
         * without stars or status.
         */
        public static class ListBean extends CourseListBean.DataBean.TopicBean<ListBean.LessonsBean> {

            /**
             * Same id and name as CourseLearningBean.LessonsBean, but a distinct element type.
             */
            public static class LessonsBean extends CourseListBean.DataBean.CourseLearningBean.LessonsBean {
            }
        }
    }
}
