/*
 * Fetches a video list through LandVideoListModel and reports the outcome to the view passed to
 * the constructor. reqVideoList subscribes to the model's stream with a BaseObserver whose three
 * callbacks each set a view state. A delivered bean shows content and is handed to the view.
 * Result code 1 shows the empty state, and a thrown error shows the retry state.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.VideoListBean;
import com.belriza.chongdong.view.landplan.impl.ILandVideoListView;
import com.belriza.chongdong.view.landplan.model.LandVideoListModel;

import java.util.Map;

public class LandVideoListPresenter extends BasePresenter<ILandVideoListView> {
    private ILandVideoListView iLandVideoListView;

    private LandVideoListModel landVideoListModel;

    public LandVideoListPresenter(ILandVideoListView iLandVideoListView) {
        this.iLandVideoListView = iLandVideoListView;
        landVideoListModel = new LandVideoListModel();
    }

    public void reqVideoList(Map<String, String> params) {
        // Logs the parameters before the request goes out; params must not be null because
        // toString is called on it.
        LogUtils.e("reqVideoList-map", params.toString());

        landVideoListModel.reqVideoList(params).subscribe(new BaseObserver<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean videoListBeans) {
                iLandVideoListView.showContent();
                iLandVideoListView.reqVideoList(videoListBeans);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Only code 1 switches to the empty state; any other result code leaves the view
                // as it was.
                if (resultCode == 1) {
                    iLandVideoListView.showEmpty();
                }
            }

            @Override
            public void onThrowableErr(Throwable e) {
                iLandVideoListView.showRetry();
            }
        });
    }
}
