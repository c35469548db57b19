/*
 * Serializable data holder for one entry with an id, name, ccid, covers, url, a lock value and
 * view and study counters. Three constructors each fill a different subset and leave the rest at 0
 * or null, and setters change fields afterwards.
 */
package com.belriza.chongdong.view.enlightenment;

import java.io.Serializable;

/**
 * 启蒙 -诗歌晗海
 */

public class PotryRhymeParserBean implements Serializable {
    private int id;
    private  String name;
    private String   ccid;
    private  String cover_mobile;
    private String  url;
    private String  cover_pad;
    /**
     * Set only by the six-argument constructor or setLock; the other constructors leave it at 0.
     */
    private  int lock;

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * views, status and study_status are declared between the accessors. Only the eight-argument
     * constructor sets them; otherwise they read 0 until set.
     */
    private int     views;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudy_status() {
        return study_status;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    private int status;
    private int  study_status;

    /**
     * Sets url, which no other constructor does. Here cover_mobile comes fourth, while the other
     * two constructors take cover_pad fourth and cover_mobile fifth, so check the argument order
     * when switching constructors.
     */
    public PotryRhymeParserBean(int id, String name, String ccid, String cover_mobile, String url) {
        this.id = id;
        this.name = name;
        this.ccid = ccid;
        this.cover_mobile = cover_mobile;
        this.url = url;
    }

    /**
     * Leaves url null and views, status and study_status at 0.
     */
    public PotryRhymeParserBean(int id, String name, String ccid, String cover_pad, String cover_mobile, int lock) {
        this.id = id;
        this.name = name;
        this.ccid = ccid;
        this.cover_pad = cover_pad;
        this.cover_mobile = cover_mobile;
        this.lock = lock;
    }

    /**
     * Leaves url null and lock at 0. Because every field is an int or a String, default
     * serialization writes all of them.
     */
    public PotryRhymeParserBean(int id, String name, String ccid, String cover_pad, String cover_mobile, int views, int status, int study_status) {
        this.id = id;
        this.name = name;
        this.ccid = ccid;
        this.cover_pad = cover_pad;
        this.cover_mobile = cover_mobile;
        this.views = views;
        this.status = status;
        this.study_status = study_status;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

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

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getCover_pad() {
        return cover_pad;
    }

    public void setCover_pad(String cover_pad) {
        this.cover_pad = cover_pad;
    }

    public String getCover_mobile() {
        return cover_mobile;
    }

    public void setCover_mobile(String cover_mobile) {
        this.cover_mobile = cover_mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
