/*
 * Read-only tree for one picture book: data, detail, a list of resources each with name, cover and
 * img_list, each page an img and a content list, and each content entry an en text, a zh text and
 * an en_sound. SingleLearnWordsBean's ContentBean extends this ContentBean. Adding, removing or
 * renaming a field here therefore also changes the word card tree.
 */
package com.belriza.chongdong.view.enlightenment;

import java.io.Serializable;
import java.util.List;

/**
 * One picture book: pages with their sentences and sounds.
 */
public class SingleReadBookBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {

            /**
             * resource is a list, so one detail can hold several books; any list or string reads
             * null when absent.
             */
            private List<ResourceBean> resource;

            public List<ResourceBean> getResource() {
                return resource;
            }

            public static class ResourceBean implements Serializable {

                private String name;
                private String cover;
                private List<ImgListBean> img_list;

                public String getName() {
                    return name;
                }

                public String getCover() {
                    return cover;
                }

                public List<ImgListBean> getImg_list() {
                    return img_list;
                }

                public static class ImgListBean implements Serializable {

                    private String img;
                    private List<ContentBean> content;

                    public String getImg() {
                        return img;
                    }

                    public List<ContentBean> getContent() {
                        return content;
                    }

                    /**
                     * SingleLearnWordsBean's ContentBean inherits this Serializable, so that
                     * subclass needs no declaration of its own.
                     */
                    public static class ContentBean implements Serializable {

                        private String en;
                        private String zh;
                        private String en_sound;

                        public String getEn() {
                            return en;
                        }

                        public String getZh() {
                            return zh;
                        }

                        public String getEn_sound() {
                            return en_sound;
                        }
                    }
                }
            }
        }
    }
}
