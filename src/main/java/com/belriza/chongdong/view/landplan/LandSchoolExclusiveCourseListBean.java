package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The school's exclusive courses with the ages and categories they can be filtered by.
 */
public class LandSchoolExclusiveCourseListBean {

    private List<AgeListBean> age_list;
    private List<CategoryListBean> category_list;
    private List<ListBean> list;

    public List<AgeListBean> getAge_list() {
        return age_list;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One age filter.
     */
    public static class AgeListBean {

        private int age_id;
        private String age_name;

        public int getAge_id() {
            return age_id;
        }

        public String getAge_name() {
            return age_name;
        }
    }

    /**
     * One category filter.
     */
    public static class CategoryListBean {

        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }

    /**
     * One course, with what HandlePageJumpTypeHelper needs to open it.
     */
    public static class ListBean {

        private int id;
        private String name;
        private String cover;
        private int jump_type;
        private int goods_id;
        private int goods_sku_id;
        private int is_buy;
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

        public int getJump_type() {
            return jump_type;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public int getIs_buy() {
            return is_buy;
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
