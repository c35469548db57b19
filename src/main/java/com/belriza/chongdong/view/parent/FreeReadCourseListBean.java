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

        public static class ListBean {
            private int id;
            private String name;
            private int category_id;
            private int goods_course_id;
            private String level_name;
            private int lesson_num;
            private List<LessonsBean> lessons;
            private List<TypeBean> type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getLesson_num() {
                return lesson_num;
            }

            public List<LessonsBean> getLessons() {
                return lessons;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public static class LessonsBean extends CourseListBean.DataBean.CourseLearningBean.LessonsBean {
            }

            public static class TypeBean extends CourseListBean.DataBean.CourseLearningBean.TypeBean {
            }
        }
    }
}
