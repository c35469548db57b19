/*
 * Holds an explanation detail reply: code and message around data whose detail carries names,
 * covers, descriptive texts and two video lists. Every nested class implements Serializable, so
 * the whole tree can be written with Java serialization. The story videos reuse the explanation
 * video type's fields through an empty subclass.
 */
package com.belriza.chongdong.view.enlightenment;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one picture-book explanation with its videos.
 */
public class BookSpecialDetailBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
     * removing a field changes it, and copies serialized earlier will then fail to load.
     */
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
     * Must stay Serializable like each nested type. Serializing the outer bean walks every field,
     * and any non-serializable object reached throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private ExplainDetailBean explain_detail;

        public ExplainDetailBean getExplain_detail() {
            return explain_detail;
        }

        public static class ExplainDetailBean implements Serializable {

            private String en_name;
            private String zh_name;
            private int learn_count;
            private String explain_cover;
            private String story_cover;
            /**
             * The descriptive and translation texts are plain strings kept as sent. Nothing here
             * parses or formats them.
             */
            private String recommended_reason;
            private String author_description;
            private String content_description;
            private String words_translation;
            private String statements_translation;
            /**
             * Declared as List, an interface that is not itself Serializable. Serialization
             * succeeds only if the list object actually stored is serializable.
             */
            private List<ExplainVideoResourceBean> explain_video_resource;
            private List<StoryVideoResourceBean> story_video_resource;

            public String getEn_name() {
                return en_name;
            }

            public String getZh_name() {
                return zh_name;
            }

            public int getLearn_count() {
                return learn_count;
            }

            public String getExplain_cover() {
                return explain_cover;
            }

            public String getStory_cover() {
                return story_cover;
            }

            public String getRecommended_reason() {
                return recommended_reason;
            }

            public String getAuthor_description() {
                return author_description;
            }

            public String getContent_description() {
                return content_description;
            }

            public String getWords_translation() {
                return words_translation;
            }

            public String getStatements_translation() {
                return statements_translation;
            }

            public List<ExplainVideoResourceBean> getExplain_video_resource() {
                return explain_video_resource;
            }

            public List<StoryVideoResourceBean> getStory_video_resource() {
                return story_video_resource;
            }

            public static class ExplainVideoResourceBean implements Serializable {

                private int id;
                private String name;
                private String ccid;
                private String cover_pad;
                private String cover_mobile;
                /**
                 * views is an int kept as sent, next to the string covers.
                 */
                private int views;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCcid() {
                    return ccid;
                }

                public String getCover_pad() {
                    return cover_pad;
                }

                public String getCover_mobile() {
                    return cover_mobile;
                }

                public int getViews() {
                    return views;
                }
            }

            /**
             * Inherits every field and Serializable from ExplainVideoResourceBean. Each element
             * can be used as one, yet a List<StoryVideoResourceBean> cannot be assigned to a
             * List<ExplainVideoResourceBean>.
             */
            public static class StoryVideoResourceBean extends ExplainVideoResourceBean {
            }
        }
    }
}
