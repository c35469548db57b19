/*
 * Read-only tree for one word card set: data, then detail with category_name, then a resource
 * list, each resource's img_list of pictures, and each picture's content list of words. The
 * content entries reuse SingleReadBookBean's ContentBean, so a word has the en, zh and en_sound of
 * a book sentence plus zh_sound.
 */
package com.belriza.chongdong.view.enlightenment;

import java.io.Serializable;
import java.util.List;

/**
 * One word card set: pictures with their words and sounds.
 */
public class SingleLearnWordsBean implements Serializable {

    /**
     * Every class in this tree implements Serializable because Java serialization requires each
     * reachable object to; a nested class without it would make writing the whole tree fail.
     */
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

            private String category_name;
            private List<ResourceBean> resource;

            public String getCategory_name() {
                return category_name;
            }

            public List<ResourceBean> getResource() {
                return resource;
            }

            public static class ResourceBean implements Serializable {

                private List<ImgListBean> img_list;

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

                    public static class ContentBean extends SingleReadBookBean.DataBean.DetailBean.ResourceBean.ImgListBean.ContentBean {

                        private String zh_sound;

                        public String getZh_sound() {
                            return zh_sound;
                        }
                    }
                }
            }
        }
    }
}
