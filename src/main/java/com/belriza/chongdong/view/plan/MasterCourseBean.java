/*
 * Holds a master course as read from a response: base details, a list of audio entries and a list
 * of video courses, each with its lessons. Audio entries and lessons both reach playable resources
 * through VideoIdsBean, and the lesson's version subclasses the audio one. Every nested class
 * implements Serializable as well, because serializing the outer bean writes every object it
 * reaches, and one non-Serializable object anywhere in the tree would make that fail. Only
 * study_status has setters. Every other field is read-only once filled from outside.
 */
package com.belriza.chongdong.view.plan;

import java.io.Serializable;
import java.util.List;

/**
 * A master course: its audio lessons and video courses; handed to the fragments in a Bundle.
 */
public class MasterCourseBean implements Serializable {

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

    public static class DataBean implements Serializable {
        private BaseBean base;
        /**
         * The two lists differ in depth. Audio entries sit directly under data, while video
         * resources sit one level deeper, under each course's lessons.
         */
        private List<AudioListBean> audio_list;
        private List<VideoListBean> video_list;

        public BaseBean getBase() {
            return base;
        }

        public List<AudioListBean> getAudio_list() {
            return audio_list;
        }

        public List<VideoListBean> getVideo_list() {
            return video_list;
        }

        public static class BaseBean implements Serializable {
            private String name;
            private String description;
            private String cover_mobile;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getCover_mobile() {
                return cover_mobile;
            }
        }

        public static class AudioListBean implements Serializable {
            private int id;
            private int goods_course_id;
            private String name;
            private int study_status;
            private List<VideoIdsBean> video_ids;

            public int getId() {
                return id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getName() {
                return name;
            }

            public int getStudy_status() {
                return study_status;
            }

            /**
             * study_status is the only mutable field of an audio entry, so a screen holding this
             * bean can change it without a new response.
             */
            public void setStudy_status(int study_status) {
                this.study_status = study_status;
            }

            public List<VideoIdsBean> getVideo_ids() {
                return video_ids;
            }

            public static class VideoIdsBean implements Serializable {
                /**
                 * The resource id is a string here, while every other id in this bean is an int.
                 */
                private String id;
                private ResourceBean resource;

                public String getId() {
                    return id;
                }

                public ResourceBean getResource() {
                    return resource;
                }

                public static class ResourceBean implements Serializable {
                    private String url;
                    /**
                     * Both ccid and url are kept, and the bean does not say which one a player
                     * uses.
                     */
                    private String ccid;
                    private String cover_mobile;
                    /**
                     * duration is a string, so it is shown or parsed exactly as sent. No unit is
                     * fixed here.
                     */
                    private String duration;

                    public String getUrl() {
                        return url;
                    }

                    public String getCcid() {
                        return ccid;
                    }

                    public String getCover_mobile() {
                        return cover_mobile;
                    }

                    public String getDuration() {
                        return duration;
                    }
                }
            }
        }

        public static class VideoListBean implements Serializable {
            private int id;
            private int goods_course_id;
            private String name;
            private List<LessonsBean> lessons;

            public int getId() {
                return id;
            }

            public int getGoods_course_id() {
                return goods_course_id;
            }

            public String getName() {
                return name;
            }

            public List<LessonsBean> getLessons() {
                return lessons;
            }

            public static class LessonsBean implements Serializable {
                private int id;
                private String name;
                /**
                 * status, views and study_status are plain ints with no meaning fixed here. Of the
                 * three, only study_status has a setter.
                 */
                private int status;
                private int views;
                private int study_status;
                private List<VideoIdsBean> video_ids;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getStatus() {
                    return status;
                }

                public int getViews() {
                    return views;
                }

                public int getStudy_status() {
                    return study_status;
                }

                public void setStudy_status(int study_status) {
                    this.study_status = study_status;
                }

                public List<VideoIdsBean> getVideo_ids() {
                    return video_ids;
                }

                /**
                 * Adds nothing to AudioListBean.VideoIdsBean, so lessons and audio entries share
                 * one resource shape and code written for one handles both. It is still a distinct
                 * type, so a List of one cannot be assigned to a List of the other.
                 */
                public static class VideoIdsBean extends AudioListBean.VideoIdsBean {
                }
            }
        }
    }
}
