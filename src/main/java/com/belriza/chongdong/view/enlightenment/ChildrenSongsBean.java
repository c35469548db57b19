/*
 * Nests three levels: data holds a list of entries, and each entry holds a list of English audio
 * resources. One audio item is reached through
 * getData().getList().get(i).getAudio_en_resource().get(j), and any step may be null.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Songs with their English audio.
 */
public class ChildrenSongsBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An entry carries nothing but this list, so an empty entry still occupies a place in
             * the outer list.
             */
            private List<AudioEnResourceBean> audio_en_resource;

            public List<AudioEnResourceBean> getAudio_en_resource() {
                return audio_en_resource;
            }

            public static class AudioEnResourceBean {

                private int id;
                private String name;
                /**
                 * Each audio item stores its own category_id and category_name. Nothing here
                 * checks that items in one entry agree on them.
                 */
                private int category_id;
                private String category_name;
                /**
                 * audio_file and time_lrc are strings kept as sent. Nothing here loads or parses
                 * them.
                 */
                private String audio_file;
                private String time_lrc;
                private String cover_mobile;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getCategory_id() {
                    return category_id;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public String getAudio_file() {
                    return audio_file;
                }

                public String getTime_lrc() {
                    return time_lrc;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }
            }
        }
    }
}
