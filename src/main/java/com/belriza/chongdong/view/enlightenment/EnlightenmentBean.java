/*
 * Holds the enlightenment home data with no code or msg wrapper: an image string, category and
 * cover lists, a master course group, all-course groups and a course plan. CategoryCoursesBean and
 * NamedCategoryCoursesBean are generic over the card type, so this class and CoursesBean can each
 * fix it to their own CourseBean subclass; all those cards share MasterCourseBean.CourseBean's
 * fields. The plan nests four levels: the plan's info holds plan items, each item holds a
 * plan_info list of entries keyed by age_id, and each entry lists lessons.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Enlightenment home page: categories, package covers, master and all courses, course plans.
 */
public class EnlightenmentBean {

    private String activity_img;
    private List<NewCategoryBean> new_category;
    private List<NewCoversBean> new_covers;
    /**
     * master_course is a single group while all_course is a list of groups; both use the same card
     * fields.
     */
    private MasterCourseBean master_course;
    private List<AllCourseBean> all_course;
    /**
     * course_plan is one object, not a list. It stays null when the source omits it.
     */
    private CoursePlanBean course_plan;

    public String getActivity_img() {
        return activity_img;
    }

    public List<NewCategoryBean> getNew_category() {
        return new_category;
    }

    public List<NewCoversBean> getNew_covers() {
        return new_covers;
    }

    public MasterCourseBean getMaster_course() {
        return master_course;
    }

    public List<AllCourseBean> getAll_course() {
        return all_course;
    }

    public CoursePlanBean getCourse_plan() {
        return course_plan;
    }

    public static class NewCategoryBean {

        private String name;
        private String cover;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }

    public static class NewCoversBean {

        private int goods_id;
        private String goods_name;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }

    /**
     * A category's goods cards, as the enlightenment and course pages send it; C is the card type its list names.
     */
    public static class CategoryCoursesBean<C> {

        private int category_id;
        /**
         * The element type is set by the subclass, so getCourse on a MasterCourseBean returns
         * List<MasterCourseBean.CourseBean> with no casts.
         */
        private List<C> course;

        public int getCategory_id() {
            return category_id;
        }

        public List<C> getCourse() {
            return course;
        }
    }

    /**
     * A category with its name, tips and cover, and its goods cards.
     */
    public static class NamedCategoryCoursesBean<C> extends CategoryCoursesBean<C> {

        /**
         * The master group extends CategoryCoursesBean directly, so only AllCourseBean here
         * exposes these three.
         */
        private String category_name;
        private String category_tips;
        private String cover_category;

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_tips() {
            return category_tips;
        }

        public String getCover_category() {
            return cover_category;
        }
    }

    /**
     * Serves as this class's master_course type and as the parent of CourseBean subclasses
     * elsewhere. Renaming or moving it breaks CoursesBean, whose card classes extend
     * MasterCourseBean.CourseBean.
     */
    public static class MasterCourseBean extends CategoryCoursesBean<MasterCourseBean.CourseBean> {

        /** One goods card as the home, enlightenment and course pages send it. */
        public static class CourseBean {

            private int id;
            private String name;
            private String description;
            private String label;
            private String cover_mobile;
            private String master_name;
            private String master_cover;
            /**
             * ordernum is stored only. Nothing here sorts cards by it, so list order is the
             * source's order.
             */
            private int ordernum;
            /**
             * price and cost_price are strings and are not parsed here. Any comparison between
             * them needs parsing, and either may be null.
             */
            private String price;
            private String cost_price;
            private String recommends;
            /**
             * goods_type is a raw int whose values are not defined here.
             */
            private int goods_type;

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

            public String getRecommends() {
                return recommends;
            }

            public int getGoods_type() {
                return goods_type;
            }
        }
    }

    public static class AllCourseBean extends NamedCategoryCoursesBean<AllCourseBean.CourseBeanX> {

        /**
         * Adds no members, so an all-course card has exactly a master-course card's fields and can
         * be used as one.
         */
        public static class CourseBeanX extends MasterCourseBean.CourseBean {
        }
    }

    public static class CoursePlanBean {

        /**
         * plan_info here is a single PlanInfoBeanX, while the field of the same name inside
         * ListBeanX is a List<PlanInfoBean>. The two levels are different types.
         */
        private PlanInfoBeanX plan_info;

        public PlanInfoBeanX getPlan_info() {
            return plan_info;
        }

        public static class PlanInfoBeanX {

            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                /**
                 * sku_id and goods_sku_id are two separate ids, and age_id here is separate from
                 * each PlanInfoBean's age_id. Nothing here checks that they agree.
                 */
                private int sku_id;
                private int goods_sku_id;
                private int age_id;
                private String name;
                /**
                 * week and day are plain ints with no range check. A 0 can mean either a sent 0 or
                 * a missing value.
                 */
                private int week;
                private int day;
                private int is_buy;
                /**
                 * These three price strings are neither parsed nor compared here, so choosing
                 * which applies is left to the caller, and any of them may be null.
                 */
                private String price;
                private String price_promote;
                private String try_price;
                /**
                 * colour is stored as sent. Nothing here turns it into a color value.
                 */
                private String colour;
                private String plan_cover;
                private List<PlanInfoBean> plan_info;

                public int getSku_id() {
                    return sku_id;
                }

                public int getGoods_sku_id() {
                    return goods_sku_id;
                }

                public int getAge_id() {
                    return age_id;
                }

                public String getName() {
                    return name;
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

                public String getPrice() {
                    return price;
                }

                public String getPrice_promote() {
                    return price_promote;
                }

                public String getTry_price() {
                    return try_price;
                }

                public String getColour() {
                    return colour;
                }

                public String getPlan_cover() {
                    return plan_cover;
                }

                public List<PlanInfoBean> getPlan_info() {
                    return plan_info;
                }

                public static class PlanInfoBean {

                    /**
                     * Each group's own age_id sits beside its lesson list.
                     */
                    private int age_id;
                    private List<ListBean> list;

                    public int getAge_id() {
                        return age_id;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    /**
                     * The innermost lesson item. Reaching one takes
                     * getCourse_plan().getPlan_info().getList().get(i).getPlan_info().get(j).getList().get(k),
                     * and any step may be null.
                     */
                    public static class ListBean {

                        private int id;
                        private String name;
                        private String name_dsk;
                        private String content_intro;
                        private String app_cover;

                        public int getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getName_dsk() {
                            return name_dsk;
                        }

                        public String getContent_intro() {
                            return content_intro;
                        }

                        public String getApp_cover() {
                            return app_cover;
                        }
                    }
                }
            }
        }
    }
}
