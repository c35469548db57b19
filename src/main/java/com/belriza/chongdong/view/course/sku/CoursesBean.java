package com.belriza.chongdong.view.course.sku;

import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;

import java.util.List;

/**
 * Course page: categories, master, parent and all courses, classroom banners.
 */
public class CoursesBean {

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

        public static class MasterCourseBean {

            private int category_id;
            private List<CourseBean> course;

            public int getCategory_id() {
                return category_id;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public static class CourseBean extends EnlightenmentBean.MasterCourseBean.CourseBean {
            }
        }

        public static class ParentCourseBean {

            private int category_id;
            private List<CourseBeanX> course;

            public int getCategory_id() {
                return category_id;
            }

            public List<CourseBeanX> getCourse() {
                return course;
            }

            public static class CourseBeanX extends EnlightenmentBean.MasterCourseBean.CourseBean {
            }
        }

        public static class AllCourseBean {

            private int category_id;
            private String category_name;
            private String category_tips;
            private String cover_category;
            private List<CourseBeanXX> course;

            public int getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getCategory_tips() {
                return category_tips;
            }

            public String getCover_category() {
                return cover_category;
            }

            public List<CourseBeanXX> getCourse() {
                return course;
            }

            public static class CourseBeanXX extends EnlightenmentBean.MasterCourseBean.CourseBean {
            }
        }

        public static class ClassroomBannerBean {
        }
    }
}
