/*
 * Declares one view callback that receives a MyStudyAchievementBean and adds nothing else to
 * IBaseView.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.MyStudyAchievementBean;

public interface ILandMyStudyAchievementView extends IBaseView {
    void reqLandMyStudyAchievementInfo(MyStudyAchievementBean myStudyAchievementBean);
}
