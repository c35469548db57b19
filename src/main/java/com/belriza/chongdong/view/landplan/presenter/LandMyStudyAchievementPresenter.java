/*
 * Fetches the user's learning achievement summary with an empty parameter map and passes it to the
 * view. Success shows content and then delivers the bean. Result code 1 delivers null through the
 * same callback, so the view must handle a null bean. Other result codes do nothing, and a thrown
 * error shows retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.MyStudyAchievementBean;
import com.belriza.chongdong.view.landplan.impl.ILandMyStudyAchievementView;
import com.belriza.chongdong.view.landplan.model.LandMyStudyAchievementModel;

import java.util.HashMap;

/**
 * Function:
 * 我的学习成就
 *
 */
public class LandMyStudyAchievementPresenter extends BasePresenter<ILandMyStudyAchievementView> {

    private ILandMyStudyAchievementView view;
    private LandMyStudyAchievementModel model;


    public LandMyStudyAchievementPresenter(ILandMyStudyAchievementView view) {
        this.view = view;
        model = new LandMyStudyAchievementModel();
    }


    /**
     * Function:
     *  获取我的学习成就信息
     */
    public void reqLandMyStudyAchievementInfo(){
        // Each call builds a new empty HashMap, so the caller cannot add filters without changing
        // this method.
        model.reqLandMyStudyAchievement(new HashMap<>()).subscribe(new BaseObserver<MyStudyAchievementBean>() {
            @Override
            public void onSuccess(MyStudyAchievementBean myStudyAchievementBean) {
                // showContent precedes delivery, as in the other presenters here; the null path in
                // onResultCodeErr skips it, so the view stays in its earlier state.
                view.showContent();
                view.reqLandMyStudyAchievementInfo(myStudyAchievementBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {

                if(resultCode==1){
                    // 没有数据时回调 null
                    view.reqLandMyStudyAchievementInfo(null);
                }

            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                // 请求失败显示重试
                view.showRetry();
            }
        });
    }




}
