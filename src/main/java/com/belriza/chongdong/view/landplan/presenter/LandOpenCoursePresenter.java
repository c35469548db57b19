/*
 * Sends course sale information, sample course list and course unit requests through one
 * LandOpenCourseInfoModel and routes each outcome to the ILandOpenCourseView given to the
 * constructor. Each request follows one pattern: on success it calls showContent and then hands
 * the bean to the view method of the same name. On result code 1 it hands that view method null,
 * and on a thrown error it calls showRetry. reqStudyCourseStandard differs: it also passes a
 * message string, treats code 666 like code 1 and reports thrown errors to the view before asking
 * for a retry. No state is kept between calls, so the requests may be issued in any order.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.OpenCourseBean;
import com.belriza.chongdong.view.landplan.OpenCourseInfoBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean1;
import com.belriza.chongdong.view.landplan.StudyCourseStandardBean;
import com.belriza.chongdong.view.landplan.impl.ILandOpenCourseView;
import com.belriza.chongdong.view.landplan.model.LandOpenCourseInfoModel;

import java.util.Map;

/**
 * 课程售卖和课程单元、大小节的逻辑处理
 */
public class LandOpenCoursePresenter extends BasePresenter<ILandOpenCourseView> {

    /**
     * Receives every callback; it is set once in the constructor and read by each observer only
     * when its response arrives.
     */
    private ILandOpenCourseView view;
    /**
     * Created here rather than passed in, so each presenter instance sends its requests through
     * its own model.
     */
    private LandOpenCourseInfoModel model;

    public LandOpenCoursePresenter(ILandOpenCourseView view) {
        this.view = view;
        this.model = new LandOpenCourseInfoModel();
    }

    //获取课程信息
    public void reqLandOpenCourseInfo(Map<String, String> params) {
        model.reqLandOpenCourseInfo(params).subscribe(new BaseObserver<OpenCourseInfoBean>() {
            @Override
            public void onSuccess(OpenCourseInfoBean openCourseInfoBean) {
                // showContent runs first, so the content state is already shown when the view
                // method receives the bean.
                view.showContent();
                view.reqLandOpenCourseInfo(openCourseInfoBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Only code 1 reaches the view, as a null bean; any other result code is dropped
                // and the view keeps the state it had.
                if (code == 1) {
                    view.reqLandOpenCourseInfo(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // A thrown error never calls reqLandOpenCourseInfo on the view; the view only gets
                // showRetry.
                view.showRetry();
            }
        });
    }

    //获取样例课程列表
    public void reqLandOpenCourse(Map<String, String> params) {
        model.reqLandOpenCourse(params).subscribe(new BaseObserver<OpenCourseBean>() {
            @Override
            public void onSuccess(OpenCourseBean openCourseBean) {
                view.showContent();
                view.reqLandOpenCourse(openCourseBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    view.reqLandOpenCourse(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                view.showRetry();
            }
        });
    }

    //通过课程id获取课程单元
    public void reqLandStudyCourse(Map<String, String> params) {
        model.reqLandStudyCourse(params).subscribe(new BaseObserver<StudyCourseBean>() {
            @Override
            public void onSuccess(StudyCourseBean studyCourseBean) {
                view.showContent();
                view.reqLandStudyCourse(studyCourseBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    view.reqLandStudyCourse(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                view.showRetry();
            }
        });
    }

    //通过课程id获取课程单元
    public void reqLandStudyCourse1(Map<String, String> params) {
        // Same flow as reqLandStudyCourse, but through model.reqLandStudyCourse1 with
        // StudyCourseBean1, delivered to view.reqLandStudyCourse1.
        model.reqLandStudyCourse1(params).subscribe(new BaseObserver<StudyCourseBean1>() {
            @Override
            public void onSuccess(StudyCourseBean1 studyCourseBean) {
                view.showContent();
                view.reqLandStudyCourse1(studyCourseBean);
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                if (code == 1) {
                    view.reqLandStudyCourse1(null);
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                view.showRetry();
            }
        });
    }

    //通过课程id获取课程单元-定制（分班原型）
    public void reqStudyCourseStandard(Map<String, String> params) {
        model.reqStudyCourseStandard(params).subscribe(new BaseObserver<StudyCourseStandardBean>() {
            @Override
            public void onSuccess(StudyCourseStandardBean studyCourseBean) {
                view.showContent();
                // On success the bean is non-null, while every failure path below passes null, so
                // the bean alone separates the two outcomes.
                view.reqLandStudyCourseStandard(studyCourseBean, "");
            }

            @Override
            public void onResultCodeErr(int code, String msg) {
                // Every result code is logged under the tag okh before the switch, including codes
                // that then reach no view method.
                LogUtils.e("okh", "code:" + code + ",msg:" + msg);
                // Codes 1 and 666 both forward the server's msg with a null bean; any other code
                // stops after the log line.
                switch (code) {
                    case 1:
                        view.reqLandStudyCourseStandard(null, msg);
                        break;
                    case 666:
                        view.reqLandStudyCourseStandard(null, msg);
                        break;

                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                // Unlike the other requests here, a thrown error first calls the view with a null
                // bean and the literal "error" and then asks for a retry, so the view is told
                // twice.
                view.reqLandStudyCourseStandard(null, "error");
                view.showRetry();
            }
        });
    }
}
