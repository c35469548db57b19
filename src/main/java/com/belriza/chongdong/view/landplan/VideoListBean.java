/*
 * Holds a nested, mutable data graph: a VideoListBean carries one BaseBean, a list of ListBean
 * entries that each carry their own list of ResourceBean items, and a separate list of
 * ListDetailBean entries. Every class here is a plain holder with one getter and one setter per
 * field and no logic, so each value is only what a caller last set. ListBean and ListDetailBean
 * repeat many of the same field names but share no supertype, and nothing in this code links an
 * entry in list to one in list_detail.
 */
package com.belriza.chongdong.view.landplan;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does each nested class, so a whole instance with its lists can
 * go through Java serialization. The List fields serialize only if the list objects assigned are
 * themselves Serializable, as ArrayList is. No serialVersionUID is declared, so the JVM derives
 * one from the class shape; adding or renaming a field makes earlier serialized copies fail to
 * read back with InvalidClassException.
 */
public class VideoListBean implements Serializable {

    /**
     * Reference fields start as null and int fields start at 0, so an unset int cannot be told
     * apart from an explicit 0. Check base and both lists for null before reading them.
     */
    private BaseBean base;
    /**
     * Two levels deep: each ListBean owns its own resource list, reached as
     * list.get(i).getResource().get(j).
     */
    private List<ListBean> list;
    /**
     * No code here pairs list_detail.get(i) with list.get(i); the two entry types only share field
     * names such as lesson_id, plan_id and goods_id.
     */
    private List<ListDetailBean> list_detail;

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is; passing null makes getList return null rather than an
     * empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Accessor names keep the field's underscore, so the JavaBeans property name is list_detail,
     * not listDetail.
     */
    public List<ListDetailBean> getList_detail() {
        return list_detail;
    }

    public void setList_detail(List<ListDetailBean> list_detail) {
        this.list_detail = list_detail;
    }

    /**
     * Static nested, so it holds no reference to an enclosing VideoListBean and can be built alone
     * with new VideoListBean.BaseBean(). A non-static inner class would pull the outer object into
     * serialization.
     */
    public static class BaseBean implements Serializable {

        private int id;
        private String name;
        private String cover;
        private String cover_share;
        /**
         * Kept as an unparsed String with no enforced format; a caller that needs a date must
         * parse it and handle a parse failure or null.
         */
        private String end_date;
        /**
         * now, total, is_buy and number are bare ints with no range check; negative values are
         * stored as given.
         */
        private int now;
        private int total;
        private int is_buy;
        private int number;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover_share() {
            return cover_share;
        }

        public void setCover_share(String cover_share) {
            this.cover_share = cover_share;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Static nested like BaseBean. It has type, value, star, the timestamp strings and the
     * resource list, which ListDetailBean lacks, while ListDetailBean alone has jump_type,
     * star_all, star_do and list_num.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int type;
        private String value;
        private String name;
        private int star;
        private int uid;
        private int is_buy;
        private int is_show;
        private int plan_id;
        private int course_category_id;
        private int course_discipline_id;
        private int course_id;
        private int lesson_id;
        /**
         * created_at, updated_at and deleted_at stay as raw Strings; none is parsed or compared
         * here, so a non-null deleted_at does not hide or filter this entry.
         */
        private String created_at;
        private String updated_at;
        private String deleted_at;
        private int is_plan;
        private String lesson_name;//课段名字
        private String cover_mobile;//课段封面
        private int goods_id;
        private int goods_course_id;
        private String cover_share;//分享使用封面
        private int age_id;
        private int lock;//锁
        /**
         * playmodes_mobile and both playmode_ids fields are single Strings, not lists; any
         * splitting of the value is left to whoever reads it.
         */
        private String playmodes_mobile;
        private String teacher_playmode_ids;
        private String parent_playmode_ids;
        /**
         * Unlike the int fields it has no usable default: it is null until set, so an empty list
         * and a missing one are different states.
         */
        private List<ResourceBean> resource;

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

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public void setCover_mobile(String cover_mobile) {
            this.cover_mobile = cover_mobile;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public void setGoods_course_id(int goods_course_id) {
            this.goods_course_id = goods_course_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getCover_share() {
            return cover_share;
        }

        public void setCover_share(String cover_share) {
            this.cover_share = cover_share;
        }

        public int getAge_id() {
            return age_id;
        }

        public void setAge_id(int age_id) {
            this.age_id = age_id;
        }

        public String getPlaymodes_mobile() {
            return playmodes_mobile;
        }

        public void setPlaymodes_mobile(String playmodes_mobile) {
            this.playmodes_mobile = playmodes_mobile;
        }

        public String getTeacher_playmode_ids() {
            return teacher_playmode_ids;
        }

        public void setTeacher_playmode_ids(String teacher_playmode_ids) {
            this.teacher_playmode_ids = teacher_playmode_ids;
        }

        public String getParent_playmode_ids() {
            return parent_playmode_ids;
        }

        public void setParent_playmode_ids(String parent_playmode_ids) {
            this.parent_playmode_ids = parent_playmode_ids;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public int getCourse_category_id() {
            return course_category_id;
        }

        public void setCourse_category_id(int course_category_id) {
            this.course_category_id = course_category_id;
        }

        public int getCourse_discipline_id() {
            return course_discipline_id;
        }

        public void setCourse_discipline_id(int course_discipline_id) {
            this.course_discipline_id = course_discipline_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public int getIs_plan() {
            return is_plan;
        }

        public void setIs_plan(int is_plan) {
            this.is_plan = is_plan;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        /**
         * Returns the live list, as getList does; adding to it changes this entry.
         */
        public List<ResourceBean> getResource() {
            return resource;
        }

        public void setResource(List<ResourceBean> resource) {
            this.resource = resource;
        }

        /**
         * Static and nested in ListBean, so a ResourceBean can be created without a ListBean and
         * holds no link back to the entry that contains it.
         */
        public static class ResourceBean implements Serializable {

            private int id;
            private String name;
            private String cover_mobile;
            private String ccid;
            private String ccid_lua;
            /**
             * A String rather than a number, so any arithmetic needs parsing first; a malformed
             * value fails at the caller, not here.
             */
            private String duration;
            private String url;
            private String time_lrc;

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

            public String getCover_mobile() {
                return cover_mobile;
            }

            public void setCover_mobile(String cover_mobile) {
                this.cover_mobile = cover_mobile;
            }

            public String getCcid() {
                return ccid;
            }

            public void setCcid(String ccid) {
                this.ccid = ccid;
            }

            public String getCcid_lua() {
                return ccid_lua;
            }

            public void setCcid_lua(String ccid_lua) {
                this.ccid_lua = ccid_lua;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTime_lrc() {
                return time_lrc;
            }

            public void setTime_lrc(String time_lrc) {
                this.time_lrc = time_lrc;
            }
        }
    }

    /**
     * Flat counterpart of ListBean with no resource list and no timestamps; its lock, is_show and
     * is_buy are separate ints, so setting lock on one bean leaves the other type's lock
     * unchanged.
     */
    public static class ListDetailBean implements Serializable {

        private int lesson_id;
        private String lesson_name;
        private String cover_mobile;
        private int jump_type;
        /**
         * star_all and star_do are independent ints; nothing keeps star_do within 0..star_all. A
         * ratio such as star_do / star_all must guard star_all == 0, the default, or int division
         * throws ArithmeticException.
         */
        private int star_all;
        private int star_do;
        /**
         * A stored count set only through setList_num; it is not derived from the size of any
         * list.
         */
        private int list_num;
        private int lock;
        private int is_show;
        private int is_buy;
        private int age_id;
        private int goods_id;
        private int goods_course_id;
        private String cover_share;
        private int uid;
        private int plan_id;
        private int course_discipline_id;
        private int course_id;
        private int is_plan;

        public int getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public void setCover_mobile(String cover_mobile) {
            this.cover_mobile = cover_mobile;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public int getStar_all() {
            return star_all;
        }

        public void setStar_all(int star_all) {
            this.star_all = star_all;
        }

        public int getStar_do() {
            return star_do;
        }

        public void setStar_do(int star_do) {
            this.star_do = star_do;
        }

        public int getList_num() {
            return list_num;
        }

        public void setList_num(int list_num) {
            this.list_num = list_num;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public void setGoods_course_id(int goods_course_id) {
            this.goods_course_id = goods_course_id;
        }

        public String getCover_share() {
            return cover_share;
        }

        public void setCover_share(String cover_share) {
            this.cover_share = cover_share;
        }

        public int getAge_id() {
            return age_id;
        }

        public void setAge_id(int age_id) {
            this.age_id = age_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public int getCourse_discipline_id() {
            return course_discipline_id;
        }

        public void setCourse_discipline_id(int course_discipline_id) {
            this.course_discipline_id = course_discipline_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getIs_plan() {
            return is_plan;
        }

        public void setIs_plan(int is_plan) {
            this.is_plan = is_plan;
        }
    }
}
