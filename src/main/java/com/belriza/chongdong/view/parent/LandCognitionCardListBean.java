package com.belriza.chongdong.view.parent;

import java.util.List;

/**
 * Cognition card sets of the landscape home; each set shows its first card.
 */
public class LandCognitionCardListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<LessonsBean> lessons;

        public String getName() {
            return name;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        /**
         * One card. id is the word card that LearnWordsCoverActivity shows.
         */
        public static class LessonsBean {
            private int id;
            private String cover_mobile;
            private int lock;

            public int getId() {
                return id;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public int getLock() {
                return lock;
            }
        }
    }
}
