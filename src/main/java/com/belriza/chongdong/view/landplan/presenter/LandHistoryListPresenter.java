/*
 * Reads and deletes browsing-history entries through one model and reports both to the same view.
 * Unlike the other list presenters in this package, result code 1 does not call showEmpty. It
 * passes null to the same view callback that receives data, so the view has to treat a null bean
 * as meaning no records. A thrown error in either request switches the view to retry.
 */
package com.belriza.chongdong.view.landplan.presenter;

import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.base.BasePresenter;
import com.belriza.chongdong.view.landplan.HistoryRecordListBean;
import com.belriza.chongdong.view.landplan.impl.ILandHistoryRecordListView;
import com.belriza.chongdong.view.landplan.model.LandHistoryRecordListModel;

import java.util.Map;

/**
 * Function:
 * 历史浏览记录查看
 */
public class LandHistoryListPresenter extends BasePresenter<ILandHistoryRecordListView> {

    private ILandHistoryRecordListView view;
    private LandHistoryRecordListModel model;

    public LandHistoryListPresenter(ILandHistoryRecordListView view) {
        this.view = view;
        model = new LandHistoryRecordListModel();
    }
    /**
     * Function:
     *  获取历史浏览记录查看list
     */
    public void reqHistoryRecordList(Map<String,String> param_map){

               model.reqLandHistoryRecordList(param_map).subscribe(new BaseObserver<HistoryRecordListBean>() {
                   @Override
                   public void onSuccess(HistoryRecordListBean historyRecordListBean) {
                       view.showContent();
                       view.reqLandHistoryRecordList(historyRecordListBean);
                   }

                   @Override
                   public void onResultCodeErr(int resultCode, String msg) {
                       if(resultCode==1){
                          // Null stands for an empty history; showContent is not called on this
                          // path, so the view keeps whatever state it was in before.
                          view.reqLandHistoryRecordList(null);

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
     *  删除“我的历史记录”中指定id课程信息
     */
    public void reqDeletedHistoryRecord(Map<String,String> param_map){
        // The delete response is parsed as the same HistoryRecordListBean type as the list and
        // goes to its own view callback, reqDeletedHistoryRecord.
        model.reqDeletedHistoryRecord(param_map).subscribe(new BaseObserver<HistoryRecordListBean>() {
            @Override
            public void onSuccess(HistoryRecordListBean historyRecordListBean) {
                view.showContent();
                view.reqDeletedHistoryRecord(historyRecordListBean);
            }

            @Override
            public void onResultCodeErr(int resultCode, String msg) {
                // Uses the same null convention as the list request; result codes other than 1
                // produce no callback at all.
                if(resultCode==1){
                    view.reqDeletedHistoryRecord(null);

                }
            }

            @Override
            public void onThrowableErr(Throwable throwable) {
                view.showRetry();
            }
        });
    }

}
