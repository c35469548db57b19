/*
 * Models a result that holds a list of entries. Each entry has four cover strings, three id
 * strings and three resource lists, and only the English audio list is typed, as
 * AudioEnResourceBean records with file, size, timing and cover details. Data moves only through
 * getters and setters: the outer bean exposes the list, each ListBean exposes its own fields, and
 * each resource bean exposes its own. Nothing is computed or checked. Every getter returns the
 * same reference last passed to its setter, so callers share the stored lists and can change them.
 */
package com.belriza.chongdong.view.landplan;

import java.util.List;

public class LandMusicFreeDataBean {

    /**
     * list is not given an empty default and stays null until setList is called, so code that
     * loops over getList() must check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is a static nested class, so it can be built without an outer instance, and one
     * ListBean holds one entry of the list.
     */
    public static class ListBean {

        private int id;
        private String name;
        /**
         * There are four separate cover strings, told apart only by their suffix. Nothing here
         * picks between them, so choosing one, and falling back when it is null, is up to the
         * caller.
         */
        private String cover_mobile;
        private String cover_pc;
        private String cover_ipc;
        private String cover_pad;
        /**
         * The three id strings are stored as given. Nothing here parses them or checks that they
         * agree with the resource lists below.
         */
        private String audio_en_ids;
        private String audio_zh_ids;
        private String video_ids;
        /**
         * Only this list has a concrete element type, so its elements come back already typed.
         */
        private List<AudioEnResourceBean> audio_en_resource;
        /**
         * The element type is a wildcard, so items read from this list come back as Object and
         * need a cast, and the setter accepts a list of any element type.
         */
        private List<?> audio_zh_resource;
        private List<?> video_resource;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public void setCover_mobile(String cover_mobile) {
            this.cover_mobile = cover_mobile;
        }

        public String getCover_pc() {
            return cover_pc;
        }

        public void setCover_pc(String cover_pc) {
            this.cover_pc = cover_pc;
        }

        public String getCover_ipc() {
            return cover_ipc;
        }

        public void setCover_ipc(String cover_ipc) {
            this.cover_ipc = cover_ipc;
        }

        public String getCover_pad() {
            return cover_pad;
        }

        public void setCover_pad(String cover_pad) {
            this.cover_pad = cover_pad;
        }

        public String getAudio_en_ids() {
            return audio_en_ids;
        }

        public void setAudio_en_ids(String audio_en_ids) {
            this.audio_en_ids = audio_en_ids;
        }

        public String getAudio_zh_ids() {
            return audio_zh_ids;
        }

        public void setAudio_zh_ids(String audio_zh_ids) {
            this.audio_zh_ids = audio_zh_ids;
        }

        public String getVideo_ids() {
            return video_ids;
        }

        public void setVideo_ids(String video_ids) {
            this.video_ids = video_ids;
        }

        public List<AudioEnResourceBean> getAudio_en_resource() {
            return audio_en_resource;
        }

        public void setAudio_en_resource(List<AudioEnResourceBean> audio_en_resource) {
            this.audio_en_resource = audio_en_resource;
        }

        public List<?> getAudio_zh_resource() {
            return audio_zh_resource;
        }

        public void setAudio_zh_resource(List<?> audio_zh_resource) {
            this.audio_zh_resource = audio_zh_resource;
        }

        public List<?> getVideo_resource() {
            return video_resource;
        }

        public void setVideo_resource(List<?> video_resource) {
            this.video_resource = video_resource;
        }

        /**
         * Because it is nested inside ListBean, outside code names it
         * LandMusicFreeDataBean.ListBean.AudioEnResourceBean. Each instance is one audio resource
         * of an entry.
         */
        public static class AudioEnResourceBean {

            private int id;
            private String name;
            private int category_id;
            private String category_name;
            /**
             * url and audio_file are kept as two separate strings. Neither is checked, resolved or
             * combined with the other here.
             */
            private String url;
            private String audio_file;
            /**
             * size, duration and views are ints. They cannot hold values above 2147483647, and
             * they read 0 when never set.
             */
            private int size;
            private int duration;
            /**
             * These covers belong to the single resource. They are independent of the ListBean
             * covers, not copies of them.
             */
            private String cover_pad;
            private String cover_pc;
            private String cover_mobile;
            private String cover_ipc;
            private String admin_name;
            private int views;
            /**
             * time_manage and time_lrc are opaque strings here. No parsing or format check takes
             * place, so a malformed value is stored as it is.
             */
            private String time_manage;
            private String time_lrc;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAudio_file() {
                return audio_file;
            }

            public void setAudio_file(String audio_file) {
                this.audio_file = audio_file;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getCover_pad() {
                return cover_pad;
            }

            public void setCover_pad(String cover_pad) {
                this.cover_pad = cover_pad;
            }

            public String getCover_pc() {
                return cover_pc;
            }

            public void setCover_pc(String cover_pc) {
                this.cover_pc = cover_pc;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }

            public void setCover_mobile(String cover_mobile) {
                this.cover_mobile = cover_mobile;
            }

            public String getCover_ipc() {
                return cover_ipc;
            }

            public void setCover_ipc(String cover_ipc) {
                this.cover_ipc = cover_ipc;
            }

            public String getAdmin_name() {
                return admin_name;
            }

            public void setAdmin_name(String admin_name) {
                this.admin_name = admin_name;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public String getTime_manage() {
                return time_manage;
            }

            public void setTime_manage(String time_manage) {
                this.time_manage = time_manage;
            }

            public String getTime_lrc() {
                return time_lrc;
            }

            public void setTime_lrc(String time_lrc) {
                this.time_lrc = time_lrc;
            }
        }

    }
}
