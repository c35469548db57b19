package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The courses of one wormhole room category.
 */
public class WormholeRoomContentBean {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One course, with the ids and flags the page-jump helper needs.
     */
    public static class GoodsListBean extends LandPlanDetailBean.SenceBean.InfoBean {
    }
}
