/*
 * Declares two view callbacks: one receives the MySceneBean list result, and the other receives a
 * MySceneDetailBean for a single scene.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.MySceneBean;
import com.belriza.chongdong.view.landplan.MySceneDetailBean;

public interface IMySceneView extends IBaseView {
    void reqMyScenes(MySceneBean mySceneBean);
    void reqMySceneDetail(MySceneDetailBean detailBean);
}
