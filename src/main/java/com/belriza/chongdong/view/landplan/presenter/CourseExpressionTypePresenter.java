/*
 * Handles two requests for the campus course presentation screen: the list of presentation types
 * and the star count of the game being played. Both log the parameter map first, which means the
 * map must not be null. Both then pass it to one shared model and push the result into the view
 * given to the constructor. The type list uses BaseObserver with content, empty and retry
 * handling, while the star refresh uses a bare RxJava Observer that reacts only to delivered
 * items.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.landplan.SchoolExclusiveCourseTypeBean;
import com.belriza.chongdong.view.landplan.impl.ICourseExpressionTypeView;
import com.belriza.chongdong.view.landplan.model.CourseExpressionTypeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Function:
 * 校园中的丰富表现形式（类型）
 */
public class CourseExpressionTypePresenter extends BasePresenter<ICourseExpressionTypeView> {

    private ICourseExpressionTypeView view;
    private CourseExpressionTypeModel model;

    public CourseExpressionTypePresenter(ICourseExpressionTypeView view) {
        this.view = view;
        model = new CourseExpressionTypeModel();
    }


    /**
     * Function:
     *  获取表现形式课程列表nums
     */
    public void reqCourseExpressionTypeList(Map<String, String> param_map) {
        // Calling toString here throws NullPointerException on a null map before any request is
        // made.
        LogUtils.e("校园专属课程表现形式类型列表 param ","map <" + param_map.toString() + ">");
        model.reqCourseExpressionType(param_map).subscribe(new BaseObserver<SchoolExclusiveCourseTypeBean>() {
            @Override
            public void onSuccess(SchoolExclusiveCourseTypeBean schoolExclusiveCourseTypeBean) {
                view.showContent();
                view.reqCourseExpressionType(schoolExclusiveCourseTypeBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Code 1 shows the empty state; other codes change nothing on screen.
                if (resultCode == 1) {
                    view.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }


    /**
     * Function:
     *  刷新正在游玩的游戏虫洞星
     */
    public void reqRefreshGameStars(Map<String, String> param_map) {
        LogUtils.e("刷新游戏虫洞星--","map <" + param_map.toString() + ">");
        // Unlike the type list, this observer does nothing on subscription, error or completion,
        // so a failed refresh leaves the current stars and the view state untouched.
        model.reqRefreshGameStars(param_map).subscribe(new Observer<RefreshStarsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RefreshStarsBean refreshStarsBean) {
                // Every item emitted by the model's observable is forwarded, so if the source
                // emits more than once the view receives each item in turn.
                view.showContent();
                view.reqRefreshGameStars(refreshStarsBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }



}
