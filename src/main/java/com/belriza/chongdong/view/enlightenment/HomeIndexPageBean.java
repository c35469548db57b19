package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Home page: banner, plans, course packages, masters and single courses.
 */
public class HomeIndexPageBean {

    private List<BannerBean> banner;
    private List<PlanListBean> plan_list;
    private List<PackBannerBean> pack_banner;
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

    public static class BannerBean {

        private int id;
        private String name;
        private String cover;
        private String position_id;
        private int category_id;
        private String url;
        private String url_title;
        private int activity_type;
        private String activity_url;
        private int good_type;
        private String description;
        private String font_color;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPosition_id() {
            return position_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_title() {
            return url_title;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public int getGood_type() {
            return good_type;
        }

        public String getDescription() {
            return description;
        }

        public String getFont_color() {
            return font_color;
        }
    }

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

    public static class PackBannerBean {

        private int id;
        private String name;
        private String cover;
        private String position_id;
        private int category_id;
        private String url;
        private String url_title;
        private int activity_type;
        private String activity_url;
        private int good_type;
        private String description;
        private String font_color;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPosition_id() {
            return position_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_title() {
            return url_title;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public int getGood_type() {
            return good_type;
        }

        public String getDescription() {
            return description;
        }

        public String getFont_color() {
            return font_color;
        }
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

        public static class CourseBean {

            private int id;
            private String name;
            private String description;
            private String master_cover;
            private int ordernum;
            private String price;
            private String cost_price;
            private String recommends;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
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

            public String getRecommends() {
                return recommends;
            }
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

        public static class CourseBeanX {

            private int id;
            private String name;
            private String description;
            private String cover_mobile;
            private int ordernum;
            private String price;
            private String cost_price;
            private String recommends;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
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

            public String getRecommends() {
                return recommends;
            }
        }
    }
}
