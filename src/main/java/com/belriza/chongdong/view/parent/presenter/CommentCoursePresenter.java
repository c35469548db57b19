/*
 * Submits a course comment through CommentCourseModel and passes the result bean to the view on
 * the main thread. Unlike most presenters here, it takes a Map of String to Object, so values need
 * not be strings. On error it only shows a toast and does not tell the view.
 */
package com.belriza.chongdong.view.parent.presenter;

import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.CommentCourseResultBean;
import com.belriza.chongdong.view.parent.impl.ICommentCourseView;
import com.belriza.chongdong.view.parent.model.CommentCourseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommentCoursePresenter extends BasePresenter<ICommentCourseView>{
    /**
     * Set in the constructor and used only in onNext.
     */
    private ICommentCourseView commentCourseView;
    /**
     * The model is created at field initialisation, before the constructor body runs, so it exists
     * by the time any request is made.
     */
    private CommentCourseModel commentCourseModel = new CommentCourseModel();

    public CommentCoursePresenter(ICommentCourseView commentCourseView) {
        this.commentCourseView = commentCourseView;
    }

    /**
     * The parameter type is Map of String to Object, so any value type the model accepts can be
     * passed. Subscribing starts the request right away.
     */
    public void reqCommentCourse(Map<String, Object> parmas){
        commentCourseModel.reqCommentCourse(parmas).subscribe(new Observer<CommentCourseResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommentCourseResultBean commentBean) {
                // This is the only path that reaches the view. A failed submission never calls the
                // view, so any waiting state it shows is not cleared from here.
                commentCourseView.reqCommentCourse(commentBean);
            }

            @Override
            public void onError(Throwable e) {
                // The user sees the message from ExceptionHandle, and the view itself gets no
                // callback.
                ToastUtil.showToast(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
