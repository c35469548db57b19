/*
 * Read-only holder for one master-course lesson answer: a status code and message, then DataBean
 * with the name, mobile cover, note content and a resource whose only value is a duration string.
 * MasterVideoDetailActivity treats code 0 as success, then takes the name as its title and loads
 * content_app as HTML.
 */
package com.belriza.chongdong.view.plan;

/**
 * One audio lesson of a master course with its notes (content_app is HTML).
 */
public class MasterCourseNoteBean {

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
        private String name;
        private String cover_mobile;
        private String content_app;
        private ResourceBean resource;

        public String getName() {
            return name;
        }

        public String getCover_mobile() {
            return cover_mobile;
        }

        public String getContent_app() {
            return content_app;
        }

        public ResourceBean getResource() {
            return resource;
        }

        public static class ResourceBean {
            private String duration;

            public String getDuration() {
                return duration;
            }
        }
    }
}
