package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The courses of one tab of the new-course list.
 */
public class NewCourseListBean {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One course, with what HandlePageJumpTypeHelper needs to open it.
     */
    public static class GoodsListBean extends LandPlanDetailBean.SenceBean.InfoBean {
    }
}
