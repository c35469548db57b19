/*
 * One void method receiving a CommentCourseResultBean; it does not extend IBaseView.
 */
package com.belriza.chongdong.view.parent.impl;

import com.belriza.chongdong.view.parent.CommentCourseResultBean;

public interface ICommentCourseView {
    void reqCommentCourse(CommentCourseResultBean t);
}
