/*
 * Holds one scanned lesson as a purchase flag, a jump type, the lesson text, a picture and a list
 * of videos, each read through a getter. Which of picture and video_arr gets used is not decided
 * here, and either may be null when unfilled. Only VideoArrBean and its ResourceBean are
 * Serializable. LessonBean and PictureBean are not, so they cannot go into an Intent as they
 * stand.
 */
package com.belriza.chongdong.view.landplan;

import java.io.Serializable;
import java.util.List;

/**
 * One scanned lesson: its text, and either its videos or its picture.
 */
public class StudyCourseBean {

    private int is_buy;
    private int jump_type;
    private LessonBean lesson;
    private PictureBean picture;
    /**
     * The player takes this list from an Intent, so the List object itself must be Serializable,
     * not only its VideoArrBean entries. A null list means no videos were filled.
     */
    private List<VideoArrBean> video_arr;

    public int getIs_buy() {
        return is_buy;
    }

    public int getJump_type() {
        return jump_type;
    }

    public LessonBean getLesson() {
        return lesson;
    }

    public PictureBean getPicture() {
        return picture;
    }

    public List<VideoArrBean> getVideo_arr() {
        return video_arr;
    }

    /**
     * The lesson's text and where it belongs.
     */
    public static class LessonBean {

        private int lesson_id;
        private String lesson_name;
        private String content;
        private String key_points;
        private int discipline_id;
        private String discipline_name;
        /**
         * LessonBean, PictureBean and VideoArrBean each carry their own goods_course_id and
         * lesson_id. Nothing here keeps these equal, so compare them before assuming they name the
         * same lesson.
         */
        private int goods_course_id;

        public int getLesson_id() {
            return lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public String getContent() {
            return content;
        }

        public String getKey_points() {
            return key_points;
        }

        public int getDiscipline_id() {
            return discipline_id;
        }

        public String getDiscipline_name() {
            return discipline_name;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }
    }

    /**
     * The picture shown when the lesson has no videos.
     */
    public static class PictureBean {

        private int id;
        private String name;
        private String cover;
        private int goods_course_id;
        private int lesson_id;
        private int type_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public int getType_id() {
            return type_id;
        }
    }

    /**
     * One video of the lesson. The player reads a list of these from its Intent, so it and its
     * resources are Serializable.
     */
    public static class VideoArrBean implements Serializable {

        /**
         * Being static nested, a VideoArrBean holds no reference to a StudyCourseBean and
         * serializes on its own. No serialVersionUID is declared, so Java derives one from the
         * fields, and changing them changes it.
         */
        private int id;
        private String name;
        private String cover_mobile;
        private int goods_course_id;
        private int lesson_id;
        private int is_plan;
        private int lock;
        private List<ResourceBean> resource;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public int getGoods_course_id() {
            return goods_course_id;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public int getIs_plan() {
            return is_plan;
        }

        public int getLock() {
            return lock;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }

        /**
         * One video file.
         */
        public static class ResourceBean implements Serializable {

            /**
             * All three fields are an int or a String, which keeps ResourceBean serializable with
             * nothing more. A field of a non-serializable type would make writing the whole video
             * list fail.
             */
            private int id;
            private String name;
            private String ccid;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCcid() {
                return ccid;
            }
        }
    }
}
