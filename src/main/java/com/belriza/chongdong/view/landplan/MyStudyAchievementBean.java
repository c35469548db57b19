/*
 * Groups the three parts of the achievement page: study totals, one medal and one certificate,
 * each its own nested bean reached through a getter. Nothing is computed here. Every value is
 * returned as it was filled, and parts that were not filled stay null.
 */
package com.belriza.chongdong.view.landplan;

/**
 * The child's study totals and the latest medal and certificate.
 */
public class MyStudyAchievementBean {

    private BaseBean base;
    /**
     * This is a single MedalListBean, not a List, despite its name. It is null when nothing was
     * filled, so check it before reading name or cover. The same holds for cc_list.
     */
    private MedalListBean medal_list;
    private CcListBean cc_list;

    public BaseBean getBase() {
        return base;
    }

    public MedalListBean getMedal_list() {
        return medal_list;
    }

    public CcListBean getCc_list() {
        return cc_list;
    }

    /**
     * Time studied, lessons and key points learned.
     */
    public static class BaseBean {

        private int hours;
        private int minutes;
        private int lesson_sum;
        private int keypoints_sum;

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getLesson_sum() {
            return lesson_sum;
        }

        public int getKeypoints_sum() {
            return keypoints_sum;
        }
    }

    /**
     * The latest medal.
     */
    public static class MedalListBean {

        private String name;
        private String cover;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * The latest certificate.
     */
    public static class CcListBean {

        private String name;
        private String cover;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
