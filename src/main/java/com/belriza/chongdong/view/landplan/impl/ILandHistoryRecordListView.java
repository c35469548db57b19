/*
 * Declares two view callbacks, one for listing and one for deleting history records, and both
 * receive the same HistoryRecordListBean type.
 */
package com.belriza.chongdong.view.landplan.impl;

import com.belriza.chongdong.base.IBaseView;
import com.belriza.chongdong.view.landplan.HistoryRecordListBean;

public interface ILandHistoryRecordListView extends IBaseView {
    void reqLandHistoryRecordList(HistoryRecordListBean historyRecordListBean);
    void reqDeletedHistoryRecord(HistoryRecordListBean historyRecordListBean);
}
