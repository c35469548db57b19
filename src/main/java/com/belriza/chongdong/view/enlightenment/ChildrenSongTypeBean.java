/*
 * Wraps a code and message around data with two lists, scenes and themes. Each entry carries an
 * id, a name, a song count and a src string.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Song scenes and themes.
 */
public class ChildrenSongTypeBean {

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

    /**
     * Either list stays null when the source omits it, so check each one separately.
     */
    public static class DataBean {

        private List<SceneListBean> scene_list;
        private List<ThemeListBean> theme_list;

        public List<SceneListBean> getScene_list() {
            return scene_list;
        }

        public List<ThemeListBean> getTheme_list() {
            return theme_list;
        }

        /**
         * SceneListBean and ThemeListBean have identical fields but are unrelated types. Code that
         * handles both needs separate paths or a mapping between them.
         */
        public static class SceneListBean {

            private int id;
            private String name;
            /**
             * song_num is a stored count from the source, not computed from any list here.
             */
            private int song_num;
            private String src;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSong_num() {
                return song_num;
            }

            public String getSrc() {
                return src;
            }
        }

        public static class ThemeListBean {

            private int id;
            private String name;
            private int song_num;
            private String src;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSong_num() {
                return song_num;
            }

            public String getSrc() {
                return src;
            }
        }
    }
}
