package com.belriza.chongdong.view.course.sku;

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

            public static class CourseBean {

                private int id;
                private String name;
                private String description;
                private String label;
                private String cover_mobile;
                private String master_name;
                private String master_cover;
                private int ordernum;
                private String price;
                private String cost_price;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }

                public String getLabel() {
                    return label;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }

                public String getMaster_name() {
                    return master_name;
                }

                public String getMaster_cover() {
                    return master_cover;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }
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

            public static class CourseBeanX {

                private int id;
                private String name;
                private String description;
                private String label;
                private String cover_mobile;
                private String master_name;
                private String master_cover;
                private int ordernum;
                private String price;
                private String cost_price;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }

                public String getLabel() {
                    return label;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }

                public String getMaster_name() {
                    return master_name;
                }

                public String getMaster_cover() {
                    return master_cover;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }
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

            public static class CourseBeanXX {

                private int id;
                private String name;
                private String description;
                private String label;
                private String cover_mobile;
                private int ordernum;
                private String price;
                private String cost_price;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }

                public String getLabel() {
                    return label;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }
            }
        }

        public static class ClassroomBannerBean {
        }
    }
}
