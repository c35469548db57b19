package com.belriza.chongdong.view.parent;

/**
 * Answer to a course comment; the screen only checks that data is present.
 */
public class CommentCourseResultBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
