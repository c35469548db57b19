/*
 * Holds one lesson's courses as a list of ListBean entries, each with flags, star counts and
 * resource files. The copy into VideoListBean.ListBean matches by field name, so a field renamed
 * or retyped here no longer lines up with that bean.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The expression courses of one lesson. The list is copied through JSON into VideoListBean.ListBean
 * for the video player, so the field names and types follow that bean.
 */
public class SchoolExclusiveCourseTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One course. type 5 is a game, 2 a video; lock 1 keeps the video locked in the player.
     */
    public static class ListBean {

        private int id;
        private String name;
        private int type;
        private int lesson_id;
        private String lesson_name;
        private String cover_mobile;
        private String cover_share;
        private int goods_id;
        private int goods_course_id;
        private int is_buy;
        private int is_plan;
        private int is_show;
        private int lock;
        /**
         * star_all and star_do are separate counts, and no relation between them is enforced here.
         * Nothing keeps star_do at or below star_all, so any ratio drawn from them must guard
         * against a star_all of 0.
         */
        private int star_all;
        private int star_do;
        /**
         * The course's files; null when never filled, so check it before indexing. An empty list
         * holds no file at all.
         */
        private List<ResourceBean> resource;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public String getCover_share() {
            return cover_share;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_plan() {
            return is_plan;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getLock() {
            return lock;
        }

        public int getStar_all() {
            return star_all;
        }

        public int getStar_do() {
            return star_do;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }

        /**
         * One video or game file.
         */
        public static class ResourceBean {

            /**
             * Only id, ccid and url are kept. Other keys in the source data have no field here, so
             * nothing of them reaches VideoListBean through this bean.
             */
            private int id;
            private String ccid;
            private String url;

            public int getId() {
                return id;
            }

            public String getCcid() {
                return ccid;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
