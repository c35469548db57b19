package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The categories of the wormhole room.
 */
public class WormholeRoomCategoryBean {

    private List<RecommandsBean> recommands;

    public List<RecommandsBean> getRecommands() {
        return recommands;
    }

    /**
     * One category, told apart by id.
     */
    public static class RecommandsBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
