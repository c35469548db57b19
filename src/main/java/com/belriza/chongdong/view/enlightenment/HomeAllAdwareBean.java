package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Adverts of the requested positions.
 */
public class HomeAllAdwareBean {

    private List<ActivitysBean> activitys;

    public List<ActivitysBean> getActivitys() {
        return activitys;
    }

    public static class ActivitysBean {

        private int id;
        private String name;
        private String cover;
        private String position_id;
        private int category_id;
        private String url;
        private String url_title;
        private int activity_type;
        private String activity_url;
        private int good_type;
        private String description;
        private String font_color;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPosition_id() {
            return position_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_title() {
            return url_title;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public int getGood_type() {
            return good_type;
        }

        public String getDescription() {
            return description;
        }

        public String getFont_color() {
            return font_color;
        }
    }
}
