/*
 * Describes the landscape home's response as nested beans that have private fields and getters
 * only, so nothing is computed here. An object or list the response lacks stays null, and a
 * missing number stays 0. Scene items, the hot, new and subject lists, and the history list's
 * goods all rest on InfoBean, so one set of ids and flags serves each of them.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The landscape home's plan: the child's age and stars, the current plan and the scenes.
 */
public class LandPlanDetailBean {

    /**
     * Null if the response has no base object, in which case getBase().getStar_num() throws; a
     * missing star count inside it reads 0.
     */
    private BaseBean base;
    private PlanInfoBean plan_info;
    private List<SenceBean> sence;
    /**
     * HotGoodsBean declares no fields of its own, so a hot or new item is read exactly like a
     * scene's InfoBean.
     */
    private List<HotGoodsBean> hot_goods;
    private List<HotGoodsBean> new_goods;
    /**
     * Cards and books share one item type, so code that draws one of these lists can draw the
     * other.
     */
    private List<HomeCognitiveCardBookBean> cognitive_card;
    private List<HomeCognitiveCardBookBean> cognitive_book;
    /**
     * Each subject carries its own goods list of the same HotGoodsBean items.
     */
    private List<SubjectsBean> subjects;

    public BaseBean getBase() {
        return base;
    }

    public PlanInfoBean getPlan_info() {
        return plan_info;
    }

    public List<SenceBean> getSence() {
        return sence;
    }

    public List<HotGoodsBean> getHot_goods() {
        return hot_goods;
    }

    public List<HotGoodsBean> getNew_goods() {
        return new_goods;
    }

    public List<HomeCognitiveCardBookBean> getCognitive_card() {
        return cognitive_card;
    }

    public List<HomeCognitiveCardBookBean> getCognitive_book() {
        return cognitive_book;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    /**
     * The chosen plan age and the child's wormhole star count.
     */
    public static class BaseBean {

        private int plan_age_id;
        private String age_name;
        private int star_num;

        public int getPlan_age_id() {
            return plan_age_id;
        }

        public String getAge_name() {
            return age_name;
        }

        public int getStar_num() {
            return star_num;
        }
    }

    /**
     * The current plan's sku and its position.
     */
    public static class PlanInfoBean {

        private int plan_sku_id;
        /**
         * The key plan_info appears twice: the top-level plan_info holds a plan_info of its own.
         * The plan name is therefore reached as getPlan_info().getPlan_info().getPlan_name(), and
         * either level may be null.
         */
        private PlanInfoBeanX plan_info;

        public int getPlan_sku_id() {
            return plan_sku_id;
        }

        public PlanInfoBeanX getPlan_info() {
            return plan_info;
        }

        /**
         * Plan name and the week and day reached.
         */
        public static class PlanInfoBeanX {

            private String plan_name;
            /**
             * week and day are plain ints; a response without them leaves 0.
             */
            private int week;
            private int day;

            public String getPlan_name() {
                return plan_name;
            }

            public int getWeek() {
                return week;
            }

            public int getDay() {
                return day;
            }
        }
    }

    /**
     * One scene of the home.
     */
    public static class SenceBean {

        private int sence_id;
        /**
         * The courses of one scene, in response order.
         */
        private List<InfoBean> info;

        public int getSence_id() {
            return sence_id;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * One course shown in a scene; the landscape screens' course lists send the same item.
         */
        public static class InfoBean {

            /**
             * Every field here is inherited by HotGoodsBean and by the history list's goods, so
             * renaming or retyping one changes what those lists read as well.
             */
            private int id;
            private String name;
            private String cover;
            private int goods_type;
            /**
             * The is_ flags are ints, not booleans: any number the response sends is kept, and a
             * missing key reads 0.
             */
            private int is_buy;
            private int is_free;
            private int view_type;
            private int jump_type;
            private int parent_id;
            private int goods_id;
            private int goods_sku_id;
            private int is_pack;
            private int pack_goods_id;
            private int is_plan;
            private int song_type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_free() {
                return is_free;
            }

            public int getView_type() {
                return view_type;
            }

            public int getJump_type() {
                return jump_type;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_sku_id() {
                return goods_sku_id;
            }

            public int getIs_pack() {
                return is_pack;
            }

            public int getPack_goods_id() {
                return pack_goods_id;
            }

            public int getIs_plan() {
                return is_plan;
            }

            public int getSong_type() {
                return song_type;
            }
        }
    }

    /**
     * One subject row of the home (category_id 82 master, 87 English, 89 guoxue, 88 ability, 86
     * programming) with its courses.
     */
    public static class SubjectsBean {

        /**
         * Kept as the raw int; this class maps no id to a subject, and an id outside the five
         * listed is simply stored.
         */
        private int category_id;
        private String name;
        private List<HotGoodsBean> goods;

        public int getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }

        public List<HotGoodsBean> getGoods() {
            return goods;
        }
    }

    /**
     * One course of a home list, copied field by field into the adapters' entries.
     */
    public static class HotGoodsBean extends SenceBean.InfoBean {
    }
}
