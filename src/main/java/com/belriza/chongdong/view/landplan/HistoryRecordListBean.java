package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The learning history. The delete request answers with the same shape.
 */
public class HistoryRecordListBean {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One course visited, with the ids and flags the page-jump helper needs and the text of when it
     * was learned.
     */
    public static class GoodsListBean extends LandPlanDetailBean.SenceBean.InfoBean {

        private String history;
        private int day;

        public String getHistory() {
            return history;
        }

        public int getDay() {
            return day;
        }
    }
}
