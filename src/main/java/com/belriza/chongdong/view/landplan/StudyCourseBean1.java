/*
 * Holds the other shape of scanned lesson: a purchase flag, the lesson text and one info block,
 * read through getters only. Unlike StudyCourseBean, it has no Serializable parts, so none of it
 * can go into an Intent as it stands. Its LessonBean keeps only text and no ids.
 */
package com.belriza.chongdong.view.landplan;

/**
 * One scanned lesson of the other kind: its text and an info block in place of videos.
 */
public class StudyCourseBean1 {

    private int is_buy;
    private LessonBean lesson;
    /**
     * A single object, null when not filled, so check it before reading id, name or cover.
     */
    private InfoBean info;

    public int getIs_buy() {
        return is_buy;
    }

    public LessonBean getLesson() {
        return lesson;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The lesson's text.
     */
    public static class LessonBean {

        private String lesson_name;
        private String content;
        private String key_points;
        private String discipline_name;

        public String getLesson_name() {
            return lesson_name;
        }

        public String getContent() {
            return content;
        }

        public String getKey_points() {
            return key_points;
        }

        public String getDiscipline_name() {
            return discipline_name;
        }
    }

    /**
     * What the lesson opens.
     */
    public static class InfoBean {

        private int id;
        private String name;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
