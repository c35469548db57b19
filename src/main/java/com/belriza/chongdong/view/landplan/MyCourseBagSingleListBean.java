package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The single courses bought.
 */
public class MyCourseBagSingleListBean {

    private List<GoodsInfoBean> goods_info;

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    /**
     * One course, with the ids and flags the page-jump helper needs.
     */
    public static class GoodsInfoBean extends LandPlanDetailBean.SenceBean.InfoBean {

        private String end_time;

        public String getEnd_time() {
            return end_time;
        }
    }
}
