/*
 * Wraps a list of adverts; ActivitysBean inherits every GetHomeAllAdwareBean field, and
 * getActivitys returns null when unset.
 */
package com.belriza.chongdong.view.enlightenment;

import java.util.List;

/**
 * Adverts of the requested positions.
 */
public class HomeAllAdwareBean {

    private List<ActivitysBean> activitys;

    public List<ActivitysBean> getActivitys() {
        return activitys;
    }

    public static class ActivitysBean extends GetHomeAllAdwareBean {
    }
}
