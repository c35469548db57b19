/*
 * Pairs one lesson with the ids and name of the course that holds it, so a single flat list can
 * show lessons from several courses. Every field is set once in the constructor, and the class has
 * no setters.
 */
package com.belriza.chongdong.view.plan;

/**
 * One row of the master course video list: a lesson with the name and goods of its course.
 */
public class CustomeMasterCourseBean {

    private String courseId;
    private String goodsCoursId;
    private String courseName;
    private MasterCourseBean.DataBean.VideoListBean.LessonsBean lessonsBean;
    private boolean moreLessons;

    /**
     * The ids arrive here as strings, while VideoListBean in MasterCourseBean keeps id and
     * goods_course_id as ints.
     */
    public CustomeMasterCourseBean(String courseId, String goodsCoursId, String courseName,
                                   MasterCourseBean.DataBean.VideoListBean.LessonsBean lessonsBean, boolean moreLessons) {
        this.courseId = courseId;
        this.goodsCoursId = goodsCoursId;
        this.courseName = courseName;
        this.lessonsBean = lessonsBean;
        this.moreLessons = moreLessons;
    }

    public String getGoodsCoursId() {
        return goodsCoursId;
    }

    public String getCourseName() {
        return courseName;
    }

    public MasterCourseBean.DataBean.VideoListBean.LessonsBean getLessonsBean() {
        return lessonsBean;
    }
}
