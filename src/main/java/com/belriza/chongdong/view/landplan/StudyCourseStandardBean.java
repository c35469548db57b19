/*
 * Bundles three parts of a course standard: one DisciplineArrBean header, a list of lessons and a
 * list of disciplines. Each part is a plain holder, so data flows only through the getters and
 * setters, with no parsing, validation or cross-checks between the parts. Returned lists are the
 * same objects that were stored, so changes made by callers show up here.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

public class StudyCourseStandardBean {

    /**
     * discipline_arr holds a single DisciplineArrBean, while lesson_arr and discipline_list hold
     * lists. All three are null until set.
     */
    private DisciplineArrBean discipline_arr;
    private List<LessonArrBean> lesson_arr;
    private List<DisciplineListBean> discipline_list;

    public DisciplineArrBean getDiscipline_arr() {
        return discipline_arr;
    }

    public void setDiscipline_arr(DisciplineArrBean discipline_arr) {
        this.discipline_arr = discipline_arr;
    }

    public List<LessonArrBean> getLesson_arr() {
        return lesson_arr;
    }

    public void setLesson_arr(List<LessonArrBean> lesson_arr) {
        this.lesson_arr = lesson_arr;
    }

    public List<DisciplineListBean> getDiscipline_list() {
        return discipline_list;
    }

    public void setDiscipline_list(List<DisciplineListBean> discipline_list) {
        this.discipline_list = discipline_list;
    }

    /**
     * DisciplineArrBean is a static nested holder for one object with an id, a name, a goods
     * course id and a type.
     */
    public static class DisciplineArrBean {

        private int discipline_id;
        private String discipline_name;
        /**
         * goods_course_id and type read 0 when never set. Nothing here checks that the course_id
         * of each lesson in lesson_arr matches goods_course_id.
         */
        private int goods_course_id;
        private int type;

        public int getDiscipline_id() {
            return discipline_id;
        }

        public void setDiscipline_id(int discipline_id) {
            this.discipline_id = discipline_id;
        }

        public String getDiscipline_name() {
            return discipline_name;
        }

        public void setDiscipline_name(String discipline_name) {
            this.discipline_name = discipline_name;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public void setGoods_course_id(int goods_course_id) {
            this.goods_course_id = goods_course_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * LessonArrBean is one lesson entry.
     */
    public static class LessonArrBean {

        private int id;
        private String name;
        /**
         * course_id is an unchecked int and is not tied to any other field here.
         */
        private int course_id;
        /**
         * content_app and key_points are stored as raw strings. Nothing here parses or shortens
         * them, so they hold whatever text was supplied, or null.
         */
        private String content_app;
        private String key_points;
        /**
         * is_default is an int. Nothing here makes sure exactly one lesson in lesson_arr has it
         * set, so code picking a default must handle none or several.
         */
        private int is_default;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getContent_app() {
            return content_app;
        }

        public void setContent_app(String content_app) {
            this.content_app = content_app;
        }

        public String getKey_points() {
            return key_points;
        }

        public void setKey_points(String key_points) {
            this.key_points = key_points;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }

    /**
     * DisciplineListBean shares the routing ints of the card beans but has no is_buy, is_plan,
     * is_free or goods_type. Code that reads those fields from the other beans finds no
     * counterpart here.
     */
    public static class DisciplineListBean {

        private int id;
        private String name;
        private String content_app;
        /**
         * goods_sku_id, goods_id and pack_goods_id are independent ints. Nothing here checks that
         * they belong together, and each reads 0 when never set.
         */
        private int goods_sku_id;
        private int is_pack;
        private int view_type;
        private int pack_goods_id;
        private int jump_type;
        private int goods_id;
        private int song_type;
        private int parent_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent_app() {
            return content_app;
        }

        public void setContent_app(String content_app) {
            this.content_app = content_app;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(int goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public int getIs_pack() {
            return is_pack;
        }

        public void setIs_pack(int is_pack) {
            this.is_pack = is_pack;
        }

        public int getView_type() {
            return view_type;
        }

        public void setView_type(int view_type) {
            this.view_type = view_type;
        }

        public int getPack_goods_id() {
            return pack_goods_id;
        }

        public void setPack_goods_id(int pack_goods_id) {
            this.pack_goods_id = pack_goods_id;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSong_type() {
            return song_type;
        }

        public void setSong_type(int song_type) {
            this.song_type = song_type;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }
}
