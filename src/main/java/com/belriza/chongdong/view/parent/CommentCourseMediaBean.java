package com.belriza.chongdong.view.parent;

/**
 * One picture of a course comment, sent to the server as JSON (type 1 = image, url = its path).
 */
public class CommentCourseMediaBean {

    private int type;
    private String url;

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
