/*
 * Carries an id, a name, four cover strings and a user count as plain data, set once through the
 * constructor and adjusted afterwards through setters.
 */
package com.belriza.chongdong.view.enlightenment;

/**
 * 启蒙
 */

public class PictureBean {
    private int id;
    private String name;
    private String cover_mobile;
    private String cover_pc;
    private String cover_ipc;
    private String cover_pad;
    /**
     * Stored as given; nothing here increments it or keeps it non-negative.
     */
    private int user_num;

    /**
     * The only constructor, so no no-arg form exists. cover_mobile, cover_pc, cover_ipc and
     * cover_pad are four adjacent Strings in that order, and a swapped pair compiles without
     * warning.
     */
    public PictureBean(int id, String name, String cover_mobile, String cover_pc, String cover_ipc, String cover_pad, int user_num) {
        this.id = id;
        this.name = name;
        this.cover_mobile = cover_mobile;
        this.cover_pc = cover_pc;
        this.cover_ipc = cover_ipc;
        this.cover_pad = cover_pad;
        this.user_num = user_num;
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

    public String getCover_mobile() {
        return cover_mobile;
    }

    public void setCover_mobile(String cover_mobile) {
        this.cover_mobile = cover_mobile;
    }

    public String getCover_pc() {
        return cover_pc;
    }

    public void setCover_pc(String cover_pc) {
        this.cover_pc = cover_pc;
    }

    public String getCover_ipc() {
        return cover_ipc;
    }

    public void setCover_ipc(String cover_ipc) {
        this.cover_ipc = cover_ipc;
    }

    public String getCover_pad() {
        return cover_pad;
    }

    public void setCover_pad(String cover_pad) {
        this.cover_pad = cover_pad;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
