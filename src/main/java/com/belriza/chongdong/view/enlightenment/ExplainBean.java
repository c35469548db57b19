/*
 * Holds one explanation record as plain data, filled through a single twelve-argument constructor
 * and afterwards read or changed field by field through getters and setters that only store and
 * return values.
 */
package com.belriza.chongdong.view.enlightenment;

/**
 * @description 启蒙讲解
 */

public class ExplainBean {
    /**
     * An int key stored exactly as passed to the constructor or setter, with no range check.
     */
    private int explain_id;
    private String en_name;
    private String zh_name;
    private String cover_mobile;
    private int is_new;
    private int learn_count;
    /**
     * explain_video_ids, video_ids and story_video_ids are single Strings, not lists, so any
     * splitting into separate ids is left to callers.
     */
    private String explain_video_ids;
    private String video_ids;
    private String story_video_ids;
    private String created_at;
    private String updated_at;
    /**
     * An int with no unit fixed in this class, stored as passed.
     */
    private int duration;

    /**
     * As the only constructor, it means Java adds no no-arg one, so every creation needs all
     * twelve values. Each argument goes straight into its field. en_name, zh_name and cover_mobile
     * are adjacent Strings, so swapping two of them compiles without any error.
     */
    public ExplainBean(int explain_id, String en_name, String zh_name, String cover_mobile, int is_new, int learn_count, String explain_video_ids, String video_ids, String story_video_ids, String created_at, String updated_at, int duration) {
        this.explain_id = explain_id;
        this.en_name = en_name;
        this.zh_name = zh_name;
        this.cover_mobile = cover_mobile;
        this.is_new = is_new;
        this.learn_count = learn_count;
        this.explain_video_ids = explain_video_ids;
        this.video_ids = video_ids;
        this.story_video_ids = story_video_ids;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.duration = duration;
    }

    public int getExplain_id() {
        return explain_id;
    }

    public void setExplain_id(int explain_id) {
        this.explain_id = explain_id;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getZh_name() {
        return zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }

    public String getCover_mobile() {
        return cover_mobile;
    }

    public void setCover_mobile(String cover_mobile) {
        this.cover_mobile = cover_mobile;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public String getExplain_video_ids() {
        return explain_video_ids;
    }

    public void setExplain_video_ids(String explain_video_ids) {
        this.explain_video_ids = explain_video_ids;
    }

    public String getVideo_ids() {
        return video_ids;
    }

    public void setVideo_ids(String video_ids) {
        this.video_ids = video_ids;
    }

    public String getStory_video_ids() {
        return story_video_ids;
    }

    public void setStory_video_ids(String story_video_ids) {
        this.story_video_ids = story_video_ids;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
