package com.belriza.chongdong.view.enlightenment.nestedrecyclerview;

import java.io.Serializable;

/**
 * One picture book of a group (a cell of the grid); it also travels as the "content" extra to
 * ReadBookCoverActivity. The first argument is a tag the callers leave null; it is not sent on.
 */
public class Content implements Serializable {

    private transient Object tag;
    private int id;
    private String name;
    private String pictureUrl;

    public Content(Object tag, int id, String name, String pictureUrl) {
        this.tag = tag;
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
