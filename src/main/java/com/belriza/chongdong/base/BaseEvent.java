/*
 * Carries an integer event type and an optional payload of any type, for code that posts and
 * receives events and switches on the type. The nested Type class gathers the integer codes used
 * as types. The type is fixed at construction, while the payload can be replaced later.
 */
package com.belriza.chongdong.base;

public class BaseEvent<T> {

    /**
     * Set only by the constructors and with no setter, so an event's type never changes after
     * creation.
     */
    private int type;
    /**
     * Payload; it stays null when the one-argument constructor is used and no setT call follows.
     */
    private T t;

    /**
     * For events whose type alone carries the meaning; getT returns null until setT is called.
     */
    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, T t) {
        this.type = type;
        this.t = t;
    }


    public int getType() {
        return type;
    }


    public T getT() {
        return t;
    }

    /**
     * Lets a sender or receiver attach or swap the payload after construction, while the type
     * stays the same.
     */
    public void setT(T t) {
        this.t = t;
    }

    /**
     * Codes are plain ints with no enum check, so any int passed to the constructor is accepted;
     * receivers compare getType against these constants.
     */
    public static class Type {
        public static final int WX_LOGIN_SUCCESS_CODE = 221;
        public static final int CURSONGS_UPDATA = 220;
        public static final int UI_REFRESH_NEWPEOPLE = 238;
        public static final int REFRESH_MAIN_INDEX = 31;
        public static final int LAND_UI_REFRESH = 29;
        public static final int UI_REFRESH_PLAN = 238;
        public static final int LAND_LEARN_DURATION = 28;
        public static final int LAND_LEARN_COMPLETE = 27;
        public static final int LAND_LEARN_START = 26;
        public static final int LAND_UI_CHANGE_PALN_WEEK = 30;
        public static final int UI_REFRESH_PLAN_START_LEARN = 42;
        public static final int UI_REFRESH_PARENT_COLLEGE_VIP = 43;

        //Card放Plan页面的type
        public static final int EVENT_NEXT_LESSON = 44;
        public static final int EVENT_READBOOK_FINISH = 45;

        public static final int PLAN_PAY_FINISH_CLOSE_PAGE = 46;//计划支付后关闭页面
        public static final int REFRESH_COURSE_LIST = 237;//刷新备考页面
        public static final int REFRESH_PLAN_FRAGMENT = 239;
        public static final int REFRESH_GAME_URL = 47;

        //支付成功后的回调
        public static final int UI_REFRESH_SINGLECOURSE = 223;

        /**
         * Distinct from WX_LOGIN_SUCCESS_CODE (221), so a handler for one login event does not
         * receive the other.
         */
        public static final int LOGIN_SUCCESS = 175;

        //账号在其他地方登录
        public static final int TOKEN_OVERDATE = 205;

        //支付成功后的界面
        public static final int UI_AFTER_PAY_FISH_PAGE = 207;
        //刷新余额
        public static final int UI_REFRESH_MONEY = 207;

        //交完
        public static final int LEARN_COMPLETE = 204;

        //提交刷新，跳转到解锁页
        public static final int FRAGMENT_PLAN_SHOW_LOCK = 170;

        //浏览学习时长和购买课程优惠券刷新
        public static final int REFRESH_RECEIVE_COUPON = 171;

        public static final int LEARN_DURATION = 172;

        public static final int UI_REFRESH_HOME_POPUP = 173;

        //设置支付密码成功
        public static final int UI_SUCCESS_SETPAYPWD = 206;

        //调用闪电英语支付结果
        public static final int UI_FISH_PAGE = 191;

        //退出App，注销账号
        public static final int LOGIN_OUT = 255;

        public static final int UI_REFRESH_FRAGMENT = 190;

        public static final int UI_REFRESH = 189;
        //玩游戏获得星星
        public static final int GET_WORMHOLE_STARS = 187;
        //玩游戏获得星星,从VH中传出来，向CoursePlanFragment中传，btn是Course页面的游戏按钮，Bean是课程总的星星数
        public static final int POST_REFRESH_GAME_STUDY_WORMHOLE_STARS = 74;
        //网络可用
        public static final int NET_ISAVALIABLE = 188;

        //支付成功
        public static final int UI_REFRESH_PAY = 186;

        public static final int ENABLE_PLAN_SCROLL = 253;//计划滑动

        //PlanFragment传给MainActivity的类型
        public static final int FRAGMENT_PLAN_GOLEFT = 250;//计划左滑
        public static final int FRAGMENT_PLAN_GORIGHT = 251;//计划右滑
        public static final int FRAGMENT_PLAN_INFO = 252; //计划信息页

        //微信支付结果
        public static final int UI_WXPAY_RESULT = 254;

        /**
         * The POST_ codes all sit between 58 and 79 and do not overlap the other codes listed
         * here.
         */
        public static final int POST_HANDLE_SOURCE_TYPE_VIDEO = 59;
        public static final int POST_HANDLE_SOURCE_TYPE_MUSIC = 60;
        public static final int POST_JPUSH_CLICK = 58;
        public static final int POST_CLICK_REFRESH_COURSE = 61;
        public static final int POST_REFRESH_ADD_CHILD = 62;
        public static final int POST_REFRESH_GET_CHILD = 63;

        /**
         * These codes are declared out of numeric order, so pick a new code by checking every
         * value in this class, not just the last one.
         */
        public static final int POST_HANDLE_TYPE_GAME = 75; //去玩此游戏
        public static final int POST_AROUND_SHOP_TOKEN = 79;
        public static final int POST_SCROLL_TO_POSITION = 76; //滚动到某个position位置

        public static final int POST_HANDLE_TYPE_SCHOOL_SYN_COURSE_GAME = 78; //同步课程 星数方法
        public static final int POST_REFRESH_GAME_STARS_SYN_COURSE = 77; //刷新课程总的星星数
    }
}
