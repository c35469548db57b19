package com.belriza.chongdong.view.landplan;

import java.util.List;

/**
 * The child's wormhole stars and the daily tasks that earn more.
 */
public class WormholeStarsDailyTaskBean {

    private int stars;
    private List<ListBean> list;

    public int getStars() {
        return stars;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One task. task_status 1 is done, 0 not yet claimed.
     */
    public static class ListBean {

        private String name;
        private int type;
        private int stars;
        private int task_status;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getStars() {
            return stars;
        }

        public int getTask_status() {
            return task_status;
        }
    }
}
