/*
 * Central table of server addresses for the app's network layer. Four getters return base hosts,
 * and each passes its address through host(), which swaps the scheme and authority for the value
 * of the chongdong.backend system property when that property is set. Constants built from
 * getHost() or host() are complete addresses that are fixed once, when the class is initialized.
 * All other constants are relative endpoint paths that calling code must join to a base host
 * itself.
 */
package com.belriza.chongdong.net;

/**
 * Every member is static and none keeps per-instance state, so callers read the constants and
 * getters without creating an instance.
 */
public class UrlConfig {
    //调试开关

    public static final boolean DEBUG = true;


    /**
     * This is a relative path with no trailing slash or '?', and it is not run through host(). The
     * chongdong.backend override reaches it only through whatever base host a caller joins it to.
     */
    public static final String AROUND_SHOP="saas/auth";

    /** Points a host at the server that the system property chongdong.backend names, when it is set. */
    private static String host(String url) {
        // The property is read on every call, so the getters follow a property set after startup.
        // The static constants below keep whatever value was in force when the class was first
        // initialized.
        String backend = System.getProperty("chongdong.backend");
        return backend == null ? url : url.replaceFirst("^https?://[^/]+", backend);
    }
    /**
     * This base host ends in a slash, so paths without a leading slash, such as
     * users/study/details, join to it by plain concatenation, as the H5 constants below do.
     */
    public static String getHost() {
           return host("https://app-backend.example/");
    }
    /**
     * With the property set, this and getHost() both return B followed by a single slash, since
     * host() keeps only the path, and here the path is that bare slash.
     */
    public static String getICenterHost() {
        return host("https://user-hub.example/");
    }

    /**
     * The default uses plain http, but the override replaces the scheme as well, so when the
     * property is set its own scheme decides the result for every getter.
     */
    public static String getAroundTokenUrl() {
        return host("http://store-portal.example/api/");
    }

    /**
     * This one has no trailing slash, so any path appended to it must supply its own. With the
     * property set, the pattern consumes the whole input, and the result is exactly the property
     * value.
     */
    public static String getAroundShopTokenUrl() {
        return host("http://store-portal.example");
    }

    /**
     * It is resolved through host() once, at class initialization, and ends in '?' so query
     * parameters can be appended straight after. Later changes to the property do not reach it.
     */
    public static final String URL_APP_PARENT_CLASS = host("http://h5-mall.example/edushop/app/paid_worm/?");
    public static final String URL_APP_SHOP = host("http://h5-mall.example/appshop/index/index/?");
    /**
     * Each H5 constant is getHost() plus a path, evaluated once at class initialization. Because
     * they call a method, they are not compile-time constants. The plain path strings further down
     * are compile-time constants, which the compiler copies into every class that reads them, so
     * those readers must be recompiled after an edit.
     */
    public static final String H5_STUDY_REPORT = getHost() + "users/study/details";
    public static final String H5_STUDY_CERTIFICATE = getHost() + "study/certificate/list";
    public static final String H5_STAR_RULE = getHost() + "star/rule";
    public static final String H5_ACTIVITY_EXPLAIN = getHost() + "special?id=32";
    public static final String H5_STAR_DETAIL = getHost() + "star/detail";
    /**
     * It ends in '?' so parameters are appended directly after it.
     */
    public static final String H5_NEW_PEOPLE_GIFT = getHost() + "coupon/newgiftbag?";
    public static final String H5_COURSE_EXCHANGE = getHost() + "courseExchangeCode/app-course-exchange?";
    /**
     * These two already carry a query parameter, so any further parameter must be joined with '&'
     * rather than '?'.
     */
    public static final String H5_PARENT_UNIVERSITY_HOME = getHost() + "parent/university/index?backApp=1";
    public static final String H5_PARENT_UNIVERSITY_VIP = getHost() + "parent/university/vip?backApp=1";
    /**
     * Unlike the H5 constants around them, the parent-college paths hold no host, so a caller must
     * prefix one before opening them.
     */
    public static final String URL_PARENT_COLLEGE_BUY = "parent/university/mybuy?";  //家长学院已购
    public static final String URL_PARENT_COLLEGE_COMMEN_COURSE = "parent/university/coursedetail?";  //家长学院普通课程详情
    public static final String URL_PARENT_COLLEGE_VIP_COURSE = "parent/university/coursedetail?";  //家长学院VIP课程详情

    /**
     * Both are full addresses built from getHost() and end without '?' or a query, so any
     * parameters need their own separator.
     */
    public static final String SCAN_CODE_URL_open_course = getHost() + "subject/activate/index/login";
    public static final String SCAN_CODE_URL_study_course = getHost() + "subject/activate/detail/login";
    //签到规则的URL
    public static final String URL_STAR_RULE = getHost() + "star/rule";


    //我的页面的URL
    public static final String URL_LOGIN = "api/auth/login?";  //登录
    /**
     * Paths in this group that end in '?' take a query string immediately after. Those without it,
     * like this one, are complete as they stand, or need a separator added by the caller.
     */
    public static final String URL_LOGOUT = "api/auth/logout";  //退出
    public static final String URL_PHONE_CODE = "api/auth/sms?";  //验证码获取
    public static final String URL_REMIND = "api/order/remind?";  //订单提醒
    public static final String URL_PAY_RESULT_CONTENT = "api/users/skuinfo?";  //支付结果内容
    public static final String URL_ME = "api/auth/me?";  //人员信息
    public static final String URL_CHILDREN_EDIT = "api/children/edit?";     //孩子信息的修改
    public static final String URL_EXPAND_CHILDINFO = "api/bindbaby?";  //绑定孩子信息
    public static final String URL_PARENT_EDIT = "api/user/edit?";  //家长的信息的修改
    public static final String URL_VERSION = "api/version?";  //版本更新
    public static final String URL_SYSMSG = "api/user/message?";  //系统消息
    public static final String URL_ISHAVE_UNREADMSG = "api/user/message/status?";  //是否有未读消息
    public static final String URL_SYSMSG_READ = "api/user/message/read?";  //设置消息为已读
    public static final String URL_MASTER_MUSIC = "api/user/message/read?";  //大师读一遍
    public static final String URL_SET_CLICK = "api/setmsgclick?";  //设置点击消息
    public static final String URL_SET_JPUSH_CLICK = "api/setmpushclick?";  //设置点击消息推送
    public static final String URL_MYMONEY = "api/user/money?";  //账户余额
    public static final String URL_BIND_INVITE_CODE = "api/invite/bind?";  //邀请码绑定
    public static final String URL_QUESTION_HELP = "help/list";   //问题帮助
    public static final String URL_UPDATA_PASSWORD = "api/auth/reset?";   //修改密码
    public static final String URL_PLAN_DATE = "api/plan/calendar";   //我的计划的日期
    /**
     * The trailing segment is a fixed part of the path, not a parameter, so it can only be changed
     * by editing this string. The same holds for the recharge path further down.
     */
    public static final String URL_PLAN_DETAIL_DATE = "api/plan/calendar/1.2";  //计划日历
    public static final String URL_PLAN_TASK = "api/my/plan/task/info";  //我的计划任务
    public static final String URL_PLAN_DETAIL = "api/my/plan/detail";  //我的计划详情
    public static final String URL_PLAN_CHANGE = "api/my/plan/change";  //切换计划
    public static final String URL_PLAN_TRY = "api/plan/month/index";  //计划试用
    public static final String URL_PLAN_MSG = "api/goods/sku/plan/message?";  //计划信息
    public static final String URL_PLAN_CATEGORY = "api/goods/category/list?";  //计划分类
    public static final String URL_DAY_TASK_LIST = "api/day/task/list";  //每日任务列表
    public static final String URL_INDEX_HOME_PAGE = "api/routine/app/index";  //首页
    public static final String URL_IS_REANYLISE = "api/assess/again";  //是否重新进行测评
    public static final String URL_ANALYSE = "assess/base?";  //测评
    public static final String URL_BIND_ORGANIZATIONCODE = "api/user/binding?";  //绑定组织码
    public static final String URL_ORGANIZATIONCODE_COLLEAGUES = "api/user/colleagues?";  //组织码绑定机构
    public static final String URL_BABY_INTEREST_TAG_LIST = "api/children/tag/list";  //孩子兴趣标签列表
    public static final String URL_BIND_BABY_INTEREST_TAG = "api/users/tag";  //绑定孩子兴趣标签绑定
    public static final String URL_MONEY_DETAIL = "api/user/money/list?";  //账户明细
    public static final String URL_KINSFOLK = "api/kinsfolk";  //亲人绑定
    public static final String URL_MY_HEAD_TEACHER = "api/teacher/my?";  //我的班主任
    /**
     * These begin with a slash, while getHost() already ends in one, so whatever joins them to a
     * base host has to allow for the extra slash. Several later paths start with a slash in the
     * same way.
     */
    public static final String URL_USERS_CHILD_LIST = "/api/users/children/list";  //我的孩子列表
    public static final String URL_USERS_CHILD_ADD = "/api/users/children/add";  //我的孩子添加
    public static final String URL_USERS_CHILD_CHANGE = "/api/users/children/change";  //我的孩子操作
    public static final String URL_USERS_SET_CURRENT_CHILD = "/api/users/set/child";  //我的孩子设置当前

    //我的课程的URL
    public static final String URL_MYCOURSE = "api/my/goods?";  //我的课程
    public static final String URL_COURSELIST = "api/my/course?";  //课程列表
    /**
     * Course-related paths mostly end in '?', so the course or user identifiers are passed as
     * query parameters rather than path segments.
     */
    public static final String URL_COURSESTATUS = "api/study/status?";  //课程学习状态
    public static final String URL_FRAGMENT_COURSE = "api/goods/course?";  //课程页
    public static final String URL_PLAN_COURSE = "api/goods/course/userplancourse?";  //我的课程专业还是课题
    public static final String URL_COURSE_ONEDAY = "api/goods/course/oneday?";  //课题
    public static final String URL_COURSE_LESSONS = "/api/goods/course/lessons?";  //获取课题内的课节
    public static final String URL_SPECIALCOURSE_DETAIL = "api/goods/course/lessoninfo?";  //今日课程专题课课程详情
    public static final String URL_MASTER_COURSE = "api/goods/course/usermastercourse?";  //大师课
    public static final String URL_MASTER_COURSE_DETAIL = "api/goods/course/usermastercourseinfo?";  //大师课详情
    public static final String URL_MASTER_COURSE_NOTES = "api/goods/course/masternotecourses?";  //大师课讲义详情
    public static final String URL_MASTER_COURSE_FREEREAD = "api/goods/course/mastetrycourses?";  //大师课试读详情
    public static final String URL_COURSE_RECOMMEND = "api/goods/course/category?";  //每日推荐课程
    public static final String URL_MYCOURSE_CATEGORY = "api/goods/course/usercoursecategory?";  //小课题
    public static final String URL_MYCOURSE_DETAIL = "api/goods/course/usercourse?";  //小课题详情
    public static final String URL_LEARNREPORT = "api/goods/studyreport?";  //学习报告
    public static final String URL_FREE_READ = "api/goods/course/trycourse?";  //试读
    /**
     * It has the same api/new prefix as the home-page category paths further down, but ends in '?'
     * where some of those end without it.
     */
    public static final String URL_ALL_COURSE_CATEGORY = "api/new/category?"; // 全部课程
    public static final String URL_DAYS_COURSE = "api/goods/course/dayscourse?"; //篇目课
    public static final String URL_COURSE_EXPRESSION_TYPE = "api/course/one/lesson"; //表达模式课

    public static final String URL_PLANDETAIL_BUYPLAN = "api/plan/index";  //计划购买
    public static final String URL_POTRYRHYME_MSG = "api/poems?";  //诗词详情
    public static final String URL_SINGLEREADBOOK_MSG = "api/picture/show?";  //单个书籍详情
    public static final String URL_READBOOK_MSG = "api/picture?";  //书籍列表
    public static final String URL_LEARNWORDS_MSG = "api/words/worddetails?";  //词汇详情
    public static final String URL_SINGLELEARNWORDS_MSG = "api/word/show?";  //单个词汇详情
    public static final String URL_CHILDRENSONGS = "api/song/pick?";  //儿歌列表
    public static final String URL_CHILDRENSONG_MSG = "api/song";  //儿歌详情
    public static final String URL_CHILDRENTOP = "api/song/type?";  //儿歌分类
    public static final String URL_ADWARE = "api/adware?";  //首页广告
    public static final String URL_USERS_MEDAL_ALL = "api/users/ccie/medal";  //获取全部勋章

    //我的页面订单部分的URL
    public static final String URL_MYORDER = "api/myorder?";  //订单列表
    /**
     * Order and address paths come in pairs of list and edit, add or remove endpoints. Each is a
     * separate constant, so a change to one endpoint's route leaves its siblings untouched.
     */
    public static final String URL_DELIVER_INFO = "api/orders/express?";  //物流信息
    public static final String URL_ORDERDETAIL = "api/order/detail?";  //订单详情
    public static final String URL_MAKEORDER = "api/order/make?";  //生成订单
    public static final String URL_PAY = "api/order/app/pay?";  //app原生支付
    public static final String URL_MAKE_PLANORDER = "api/plan/pay?";  //生成动态计划的支付订单
    public static final String URL_ORDER_OPERATION = "api/order/status?";  //操作订单
    public static final String URL_ORDER_PREVIEW = "api/goods/preview?";  //课程详情预览
    public static final String URL_CARD_TOPUP = "/api/user/cardetc?";  //账号充值
    public static final String URL_RECHARGE = "api/goods/recharge/1.3?";  //账号充值
    public static final String URL_COUPON_RECEIVE = "api/coupon/receive";  //优惠券领取
    public static final String URL_MYADDRESS = "api/my/address";  //我的地址
    public static final String URL_ADDRESS_EDIT = "api/address/edit?";  //地址修改保存
    public static final String URL_ADDRESS_ADD = "api/address/add?";  //添加地址
    public static final String URL_ADDRESS_REMOVE = "api/address/remove?";  //删除地址
    public static final String URL_AREA = "api/china/area";  //省市区数据
    public static final String URL_ACTIVITY_COUPON = "api/user/activityCoupons?";  //活动优惠券

    public static final String URL_MY_COUPON = "api/mycoupon";  //获取优惠券列表

    //首页课程部分URL
    public static final String URL_LAND_PLAN_DETAIL = "api/new/total?";  //获取根据周龄筛选的分类
    /**
     * The land-page paths below all end in '?', so their filters, such as age or category, travel
     * as query parameters.
     */
    public static final String URL_LAND_PLAN_CLASS_COURSES = "api/plan/class/courses?";  //获取分类下的所有课程
    public static final String URL_LAND_PLAN_CALENDAR_NEW = "api/plan/calendar?";  //新的计划日历
    public static final String URL_LAND_MYSCENE_DETAIL = "api/new/sence?";  //我的场景详情
    public static final String URL_LAND_MYSCENE_CATEGORY = "api/new/sence/list?";  //我的场景
    public static final String URL_LAND_WORMHOLE_ROOM_CATEGORY = "api/new/category/list?";  //虫洞一号的分类
    public static final String URL_LAND_WORMHOLE_ROOM_CONTENT = "api/new/category/goods?";  //虫洞一号的内容
    public static final String URL_LAND_WEEK_PLAN_AGE = "api/my/plan/age?";  //周龄计划图片接口
    public static final String URL_LAND_WEEK_PLAN_DETAIL = "api/my/plan/detailtwo?";  //课程安排
    public static final String URL_LAND_FREE_MUSIC_LIST = "api/song/new/pick?";  //免费音乐列表
    public static final String URL_LAND_MUSIC_LIST = "api/goods/hw/lesson?";  //付费音乐列表
    public static final String URL_LAND_VIDEO_LIST = "api/course/hw/lesson?";  //付费视频列表
    public static final String URL_LAND_BOOK_LIST_BUY = "api/goods/new/picture?";  //绘本列表-购买
    public static final String URL_LAND_BOOK_LIST_FREE = "api/picture/new?";  //绘本列表-免费
    public static final String URL_LAND_HISTORY_LIST = "api/history/list?";  //我的历史记录列表-免费
    public static final String URL_DELETED_HISTORY = "/api/history/alter?";  //删除历史记录
    public static final String URL_LAND_MY_PLAN_TASK = "api/my/plan/task?";  //我的计划今日任务


    //我的页面部分URL
    public static final String URL_BOOK_SPECIAL = "/api/content/explain?";  //大师读一遍首页分专题列表
    public static final String URL_BOOK_SPECIAL_DETAIL = "/api/content/explain/detail?";  //大师读一遍分专题详情
    public static final String URL_BOOK_SPECIAL_CHANGE = "/api/content/explain?";  //大师读一遍单词自定义选择接口
    public static final String URL_GUESS_LIKE = "api/content/explain?";  //猜你喜欢推荐
    public static final String URL_READ_BOOK_CHANGE = "/api/goods/course/poempage?";  //古诗自定义选择接口

    //积分系统URL
    public static final String URL_USER_HW_COURSE = "/api/user/hw/course?";  //全部学习课程列表
    /**
     * The three hw paths share a leading slash and the /api/user/hw prefix, differing only in the
     * last segment.
     */
    public static final String URL_USER_HW_PACK = "/api/user/hw/pack?";  //全部套餐列表
    public static final String URL_USER_HW_PLAN = "/api/user/hw/plan?";  //学习计划课程列表

    public static final String URL_COURSES = "api/goods/list?";  //课程列表
    public static final String URL_PACKAGES_DETAIL = "api/packs/courses?";  //套餐详情
    public static final String URL_COURSE_PACKAGE = "api/goods/pack/message?";  //套餐列表
    public static final String URL_COURSE_PACKAGE_DETAIL = "api/goods/pack/course?";  //套餐内的课程列表
    public static final String URL_COURSE_DETAIL = "api/goods/show?";  //课程内详情
    public static final String URL_TOTAL_PACKAGES = "api/total/packs?";  //全部套餐
    public static final String URL_THREE_INDEX = "api/three/index?";  //预览页
    public static final String URL_KIDS_AMUSEMENT_PARK = "api/game/bb/category";  //获取游乐园的分类
    public static final String URL_KIDS_PARK_GAME_LIST = "api/game/bb/list";  //获取游乐园游戏列表
    public static final String URL_AWARD_CLICKS = "api/adware/clicks?";  //广告外链点击量
    public static final String URL_AWARD_DETAIL = "/api/user/money_award_list?";  //返现的交易详情
    public static final String URL_DIAMONDS_DETAIL = "/api/user/money_diamonds_list?";  //虫洞钻石的交易详情
    public static final String URL_COINS_DETAIL = "/api/user/money_coins_list?";  //虫洞金币的交易详情

    //虫洞课金币头部
    public static final String URL_MYACCOUNT_AWARD = "/api/user/money_award?";  //我的返现页面获取信息
    public static final String URL_MYACCOUNT_DIAMONDS = "/api/user/money_diamonds?";  //我的虫洞钻石页面获取信息
    public static final String URL_MYACCOUNT_COINS = "/api/user/money_coins?";  //我的虫洞金币页面获取信息

    //课程评论
    public static final String URL_COMMENT_COURSE = "api/goods/evaluate/insert";

    //课程分层可切换难度列表
    public static final String URL_COURSE_LEVEL = "api/goods/course/coursediscipline?";

    //学习成就报告
    public static final String URL_LEARN_REPORT_WEEK = "goods/reportweek";
    /**
     * Like the paths used by the H5 constants above, these report and achievement paths have no
     * api/ prefix, unlike most entries in this class. Joining them to a host differs from the api/
     * routes only in that prefix.
     */
    public static final String URL_LEARN_REPORT_DAY = "goods/reportday";
    public static final String URL_LEARN_ACHIEVEMENT = "users/achievement";
    public static final String URL_STUDY_ACHIEVEMENT = "/api/study/app/achievement?";
    public static final String URL_ROUCE_TOTAL = "api/rouce/total?";
    //学习过程的当前状态
    public static final String URL_LEARN_STATUS = "api/plan/task/study?";

    //讲介
    public static final String URL_LEARN_INTRODUCE = "api/special";
    //成就HONOR
    public static final String URL_LEARN_HONOR = "medal/list";
    //分享海报
    public static final String URL_SHARE_POSTER = "/api/poster/share/goods?";
    public static final String URL_SHARE_POSTER_SKU = "/api/poster/goods/share?";
    public static final String URL_SHARE_FREE = "api/plan/free?";

    public static final String URL_PLAN_ALL = "api/my/plan/all";

    public static final String URL_GAME_CHANGE_STARS = "api/game/change/star";
    public static final String URL_PAYSMS_CODE = "api/user/money/paysms?";
    public static final String URL_PAYSMS_CODE_VERIFY = "api/user/money/verify?";
    public static final String URL_PAY_PWDSET = "api/user/money/paypass?";

    public static final String URL_RPAGE_ENLIGHTENMENT = "api/enlightenment";
    //platePicture页面的邀请点击按钮的url
    public static final String URL_INVITE = "api/user/invite";
    //奖金明细页面
    public static final String URL_INVITE_USER_DETAIL = "api/user/inviteman";
    public static final String URL_INVITE_BONUS_DETAIL = "api/user/commission";
    //虫洞星返回的首页
    public static final String URL_WORMHOLE_STAR = "api/users/stars/count?";
    //微信绑定用户接口
    public static final String URL_WECHAT_BIND = "/api/users/wechatBind?";

    /**
     * The WeChat paths start with a slash and end in '?', so they take a query string directly but
     * carry the same extra slash as other slash-led paths when joined to getHost().
     */
    public static final String URL_WECHAT_GET_OPEN_ACCESS = "/api/app/getOpenid?";

    public static final String URL_WECHAT_LOGIN = "/api/auth/wechatLogin?";
    public static final String URL_WECHAT_UNBIND = "/api/auth/wechatUnbind?";

    //直接支付成功回调接口
    public static final String URL_PLANPAY_COMPLETE = "/api/order/paycomplete?";

    /**
     * These goods paths also lack the api/ prefix and end in '?', matching the form of the H5
     * routes rather than the API routes.
     */
    public static final String URL_GOODS_DETAIL = "goods/one/details?";
    public static final String URL_GOODS_PLANDETAIL = "goods/plandetail?";

    //支教课金币的URL地址
    public static final String URL_USER_SC_PACK = "/api/user/sc/pack?";
    public static final String URL_USER_SC_PACKINFO = "/api/user/sc/packinfo?";

    public static final String URL_CHOICE_COUPON = "api/go_coupon?";

    //图书详情页面支教课金币扫码兑流程
    public static final String URL_GOODS_STUDY_COURSE_STANDARD = "/api/goods/course/standard";
    /**
     * The voucher paths end without '?', so callers supply any parameters themselves or send them
     * in a request body.
     */
    public static final String URL_GOODS_STUDY_COURSE_VOUCHER_INFO = "/api/goods/course/voucher_course_info";
    public static final String URL_GOODS_COURSE_VOUCHER_EXCHANGE = "/api/goods/course/voucher_exchange";
    public static final String URL_GOODS_COURSE_VOUCHER_INFO = "/api/goods/course/voucher_info";

    public static final String URL_RECORD_SCENE_MUSIC_DURATION = "api/users/music?";

    //新的分类接口
    public static final String URL_COURSE_CATEGORY = "api/goods/category/list?";


    public static final String URL_SHARE_COUNT = "/api/study/share/count?";

    public static final String URL_NEW_GOODS_LIST = "/api/new/free/goods";


    public static final String URL_NEW_TAB_LIST = "/api/new/free/list";


    public static final String URL_SHARE_SINGLE_POSTER = "/api/poster/share/course?";


    public static final String URL_FROZEN_AWARD = "api/user/frozen/award?";


    /**
     * It ends in '?', so the list is filtered by query parameters appended directly.
     */
    public static final String URL_COURSE_SPECIAL = "api/goods/course/classification?"; //今日课程专题课列表

    public static final String URL_SCHOOL_EXCLUSIVE_COURSE = "api/goods/sc/list?";  //在线支教课
    public static final String URL_SCHOOL_USER_COURSE = "api/user/sc/list?";  //在线支教-我的课程列表
    public static final String URL_SCHOOL_SYNC_COURSE = "api/user/sc/newpack?";  //在线支教-我的同步课程列表

    /**
     * It shares its path with URL_ADWARE, so both reach the same endpoint. Editing one constant
     * does not change the other.
     */
    public static final String URL_COURSE_BANNER = "api/adware?";  //在线课程首页轮播图片




}
