/*
 * Holds a reply's code and message around one list of explanation entries and a total. Each entry
 * carries a name, a cover, a learn count and two id strings.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * One page of the picture-book explanations.
 */
public class BookSpecialBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total is kept apart from explain_list. Nothing here ties it to the list's size, so it
         * should not be used as a size check.
         */
        private int total;
        private List<ExplainListBean> explain_list;

        public int getTotal() {
            return total;
        }

        public List<ExplainListBean> getExplain_list() {
            return explain_list;
        }

        public static class ExplainListBean {

            private int explain_id;
            private String zh_name;
            private String cover_mobile;
            /**
             * learn_count is a stored number from the source, not counted here.
             */
            private int learn_count;
            /**
             * Both id fields are single Strings, not lists. Any splitting into separate ids is
             * left to the caller.
             */
            private String explain_video_ids;
            private String story_video_ids;

            public int getExplain_id() {
                return explain_id;
            }

            public String getZh_name() {
                return zh_name;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public int getLearn_count() {
                return learn_count;
            }

            public String getExplain_video_ids() {
                return explain_video_ids;
            }

            public String getStory_video_ids() {
                return story_video_ids;
            }
        }
    }
}
