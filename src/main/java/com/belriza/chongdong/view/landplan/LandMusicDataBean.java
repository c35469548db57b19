package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The audio of one listening course: the course header and its lessons.
 */
public class LandMusicDataBean {

    private BaseBean base;
    private List<ListBean> list;

    public BaseBean getBase() {
        return base;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Course name and the cover used when sharing it.
     */
    public static class BaseBean {

        private String name;
        private String cover_share;

        public String getName() {
            return name;
        }

        public String getCover_share() {
            return cover_share;
        }
    }

    /**
     * One lesson. lock 1 means it is not unlocked yet; is_show 1 marks the lesson to start with.
     */
    public static class ListBean {

        private int id;
        private String name;
        private int goods_id;
        private int goods_course_id;
        private int lesson_id;
        private int lock;
        private int star;
        private int is_show;
        private List<ResourceBean> resource;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public int getLock() {
            return lock;
        }

        public int getStar() {
            return star;
        }

        public int getIs_show() {
            return is_show;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }

        /**
         * One audio file of the lesson.
         */
        public static class ResourceBean {

            private String name;
            private String url;
            private String cover_mobile;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }
        }
    }
}
