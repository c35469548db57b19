/*
 * Holds the app's shared keys, ids, request codes and paths as static fields, grouped into nested
 * classes by topic, plus two mutable ints that act as process-wide state. Most fields are
 * compile-time constants, which javac copies into every class that reads them, so changing one
 * needs those classes rebuilt. SPLASH_FILE_PATH and the two mutable ints are not constants, so
 * reading any of them initializes Constant, and that initialization reads Global.mContext.
 */
package com.belriza.chongdong.global;

public class Constant {
    //global file dir
    public static final String WORMHOLE_MEDIA_FILE_NAME = "/WORMHOLE_GAME_MEDIA/";
    /**
     * Computed once during class initialization, so Global.mContext must be set before Constant is
     * first initialized; a null there throws ExceptionInInitializerError, and later uses of
     * Constant fail with NoClassDefFoundError. The path has no trailing slash, so a separator is
     * needed before SPLASH_FILE_NAME.
     */
    public static final String SPLASH_FILE_PATH = Global.mContext.getFilesDir() .getAbsolutePath() + "/alpha/splash";
    public static final String SPLASH_FILE_NAME = "wormhole_splash.jpg";
    public static final String PACKAGE_NAME = "com.belriza.chongdong";
    public static final boolean IS_AUTOPLAY_LEARNWORDS = false;
    public static final String UMENG_Appkey = "YOUR_UMENG_APPKEY";
    //语音识别
    public static final String SPEECH_ID = "YOUR_SPEECH_APP_ID";
    public static final String IS_SELECT_BABY_TAG = "IS_SELECT_BABY_TAG";
    /**
     * Same text as the platform's ConnectivityManager.CONNECTIVITY_ACTION broadcast action.
     */
    public static final String NETWORK_STATE_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String USERID = "YOUR_USER_ID";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String EXTRA_DOWNLOAD = "extra_download";

    //账户类型
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String ACCOUNT_TYPE_AWARD = "award";
    public static final String ACCOUNT_TYPE_COINS = "coins";
    public static final String ACCOUNT_TYPE_DIAMONS = "diamons";
    /**
     * Account type codes are digit strings, unlike the word-valued award, coins and diamons
     * entries above, so the two sets share no value.
     */
    public static final String ACCOUNT_TYPE_PHONE = "1";
    public static final String ACCOUNT_TYPE_EMAIL = "2";

    public static final int APP_TYPE_AWAKEN = 2;
    public static final int APP_TYPE_LAUNCHER = 3;

    //传递页面标记
    public static final String PAGE_FROM = "PAGE_FROM";
    /**
     * PAGE_FROM is the extra's key; PAGE_SPLASH and PAGE_LAND_HOME are values stored under it.
     */
    public static final String PAGE_SPLASH = "PAGE_SPLASH";
    public static final String PAGE_LAND_HOME = "PAGE_LAND_HOME";

    public static final int MUSIC_FLAG_EN = 1;
    public static final int MUSIC_FLAG_CN = 2;

    /**
     * This pair starts at 0, while most code groups in this class start at 1.
     */
    public static final int COURESE_TYPE_BUY = 0;
    public static final int COURESE_TYPE_TYRREAD = 1;

    /**
     * Far above every id in COURSE_CATEGORY_TYPE (3 to 91), so it cannot collide with any of them.
     */
    public static final int COURSE_CATEGORY_ALL = 10086;


    public static final String CACHE_HOMEPAGE = "CACHE_HOMEPAGE";
    public static final String CACHE_HOMEPAGE_ADWARE = "CACHE_HOMEPAGE_ADWARE";
    public static final String CACHE_VERSION = "CACHE_VERSION";

    //微信Appid
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_RIGINALID = "YOUR_WX_ORIGINAL_ID";
    public static final String WX_PARTNERID = "YOUR_WX_PARTNER_ID";
    //微信跳转小程序地址
    public static final String WX_MINI_PATH_HOMEPAGE = "pages/index/index";
    /**
     * The query holds g=178, the same text as COURSE_TYPE.COURSE_BAG_178.
     */
    public static final String WX_MINI_PATH_ALLCOURSE_365 = "pages/outWeb/outWeb?t=10&g=178&name=365";
    //虫洞商店
    public static final String WX_RIGINALID_WORMHOLE_SHOP = "YOUR_WX_SHOP_ORIGINAL_ID";
    public static final String WX_MINI_PATH_WORMHOLE_SHOP = "packages/home/dashboard/index";


    public static final String MUSIC_TYPE_CHILDSONG = "1";
    public static final String MUSIC_TYPE_MASTERCOURSE = "2";
    public static final String MUSIC_TYPE_LNAD_MUSIC = "3";
    //专辑
    public static final String COURSE_PACKAGE_ONE_GOODS_ID = "175";
    public static final String COURSE_PACKAGE_TWO_GOODS_ID = "176";
    public static final String COURSE_PACKAGE_THREE_GOODS_ID = "177";
    //课程
    public static final String PLAN_GOODS_ID = "103";
    //课程启蒙体验
    public static final String PLAN_TRY_GOODS_ID = "144";
    //微信支付的package参数值
    public static final String WX_PACKAGE_VALUE = "Sign=WXPay";

    /**
     * As a string it equals only the exact text 0.00; a price written as 0 or 0.0 would not match
     * under equals.
     */
    public static final String PRICE_FREE = "0.00";

    //页面请求码
    public static final int REQUEST_SET_PAYPWD = 0;
    public static final int REQUEST_FORGET_PAYPWD = 1;
    public static final int REQUEST_PREFERENTIAL = 2;
    public static final int REQUEST_SET_ADDRESS = 3;
    public static final int REQUEST_PREFERENTIAL_UNSUE = 4;
    public static final int REQUEST_SELECT_LEARNREPORT = 5;
    public static final int REQUEST_CODE_SELECT_CHILD = 6;


    public static final String MEDIA_VIDEO = "video";
    public static final String MEDIA_PHOTO = "photo";

     //选择开机宝宝的年龄  ,在选择宝宝页面和切换宝宝页面选择的
    public static int SELECTED_AGE_ID;//年龄
    public static int SELECTED_CATEGORY_ID;//分类

    public static final int SWITCHPAGE_TIME = 1000;
    public static final int SPLASH_TIME = 1000;

    public static class GENDER {
        public static final int GENDER_BOY = 1;
        public static final int GENDER_GIRL = 2;
    }

    public static class ExtraValue {
        public static final String BIND_PHONE = "BIND_PHONE";
        public static final String OVERSEAS_LOGIN = "OVERSEAS_LOGIN";
        public static final String PHONE_LOGIN = "PHONE_LOGIN";
    }

    public static class PLATFORM_TYPE
    {
        public static final int WEIXIN = 1;
    }
    public static class JUMP_TYPE
    {
        /**
         * Jump types run from 1 to 16 with no gaps or repeats.
         */
        public static final int MUSIC_PAY = 1;
        public static final int VIDEO = 2;
        public static final int BOOK_SPECIAL =3;
        public static final int BOOK_READ_FREE =4;
        public static final int MUSIC_FREE =5;
        public static final int EMPTY = 6;
        public static final int PICTURE =7;
        public static final int BOOK_READ_BUY =8;
        public static final int GAME = 9;
        public static final int SCENE_MORE = 10;
        public static final int FREE_SELECT_COURSE = 11;
        public static final int SINGLE_COURSE_CLASSIFICATION = 12;
        public static final int PLAN_COURSE_JUMP = 13;
        public static final int COURSE_BAG_JUMP = 14;
        public static final int YU_SALE_JUMP = 15;
        public static final int PARENT_COLLEAGE = 16;
    }


    //启动页文字中隐私政策和用户协议的截取位置
    //英文
    public final static int USER_PRIVACY_START_INDEX_EN = 67;
    public final static int USER_PRIVACY_END_INDEX_EN = 89;
    public final static int USER_SERVICE_START_INDEX_EN = 44;
    public final static int USER_SERVICE_END_INDEX_EN = 66;

    //中文
    public final static int USER_PRIVACY_START_INDEX = 18;
    public final static int USER_PRIVACY_END_INDEX = 26;
    public final static int USER_SERVICE_START_INDEX = 9;
    public final static int USER_SERVICE_END_INDEX = 17;

    public static class ACTION_AFTER_LOGIN
    {
        public static final String TYPE  = "ACTION_AFTER_LOGIN";
        public static final String SKIP_PAGR_MAIN_THREE  = "SKIP_PAGR_MAIN_THREE";
    }

    public static class SKIP_PAGE {
        /**
         * Several page codes reuse the same text: SYSTEM_NOTICE and MAIN_ONE are both 1,
         * GOODS_DETAILS and MAIN_TWO 2, H5_URL_ANDROID_TITLEBAR and MAIN_THREE 3, MY_COUPON_PAGE
         * and MAIN_FOUR 4, AD_ACTIVITY and MAIN_FIVE 5. A raw value therefore means something only
         * together with the context it came from.
         */
        public static final String TYPE = "flag";
        public static final String DEEP_LINK = "deepLink";
        public static final String SYSTEM_NOTICE = "1";
        public static final String GOODS_DETAILS = "2";
        public static final String H5_URL_ANDROID_TITLEBAR = "3";
        public static final String AD_ACTIVITY = "5";
        public static final String H5_URL_H5_TITLEBAR = "6";
        public static final String TO_WX_MINI = "7";
        public static final String PAY_RESULT_CONTENT = "PAY_RESULT_CONTENT";
        public static final String PAY_PLAN_RESULT_CONTENT = "PAY_PLAN_RESULT_CONTENT";
        public static final String MY_COUPON_PAGE = "4";
        public static final String JPUSH = "JPUSH";
        public static final String FROM_NOT_FREE_READ_TAB = "FROM_NOT_FREE_READ_TAB";
        public static final String SCAN_CODE_TYPE_COURSE = "course";
        public static final String SCAN_CODE_TYPE_PARENT_COLLEAGE ="parent_colleage";
        public static final String SCAN_CODE_TYPE_Invitation_code = "SCAN_CODE_TYPE_Invitation_code";
        public static final String SCAN_CODE_TYPE_OPEN_COURSE = "SCAN_CODE_TYPE_OPEN_COURSE";
        public static final String SCAN_CODE_TYPE_STUDY_COURSE = "SCAN_CODE_TYPE_STUDY_COURSE";
        public static final String SCAN_CODE_TYPE_COURSE_PACKAGE = "course_package";
        public static final String MAIN_ONE = "1";
        public static final String MAIN_TWO = "2";
        public static final String MAIN_THREE = "3";
        public static final String MAIN_FOUR = "4";
        public static final String MAIN_FIVE = "5";
        /**
         * These codes continue the numbering from 8 to 11 after TO_WX_MINI's 7.
         */
        public static final String TO_LAND_VIDEO_LIST = "8";
        public static final String TO_LAND_MUSIC_LIST = "9";
        public static final String TO_GAME_TYPE = "10";
        public static final String TO_SCHOOL_SYN_COURSE_TYPE = "11";
    }

    /**
     * 广告位类型
     */
    public static class BANNER_TYPE
    {
        /**
         * Banner type ids are not contiguous: 8 and 11 to 13 are unused.
         */
        public static final int COURSE_BANNER = 1; //课程页面
        public static final int BOTTOM_GLOBAL = 2; //底部全局
        public static final int HOMEPAGE_BANNER = 3; //首页banner
        public static final int HOMEPAGE_LIVE_BANNER = 4; //首页直播banner
        public static final int HOMEPAGE_PARENT_CLASS = 5; //首页 家长课堂banner --虫洞上学
        public static final int COURSE_PARENT_CLASS = 6; //课程tab 家长课堂banner --虫洞上学
        public static final int HOMEPAGE_POPUP_AD = 7; //  首页弹窗广告  弹框
        public static final int HOMEPAGE_EXPERIENCE_AD = 9; //  虫洞面板 启蒙
        public static final int NOVICE_GIFT = 10;  //  新手礼图片 -- 图片
        public static final int MY_BANNER = 14;  //  我的 banner
        public static final int APP_GUIDE_ADVERT = 15; //APP引导页广告位
        public static final int HOME_TILE_AREA_1 = 16; //首页平铺区 -- 领教材
        public static final int HOME_TILE_AREA_2 = 17; //首页平铺区 -- 绑亲友
        public static final int HOME_TILE_AREA_3 = 18; //首页平铺区 -- 训宝宝
    }

    /**
     * 网页类型
     */
    public static class WEB_TYPE
    {
        /**
         * Values mix ASCII tags with Chinese text, and either kind must match character for
         * character wherever it is compared.
         */
        public static final String ANDROID_TITLEBAR = "Android_TitleBar";
        public static final String H5_TITLEBAR = "H5_TitleBar";
        public static final String GAME_INTERACTION = "游戏互动";
        public static final String SYSTEM_NOTICE_DETAILS = "系统消息详情";
        public static final String PARENT_UNIVERSITY = "PARENT_UNIVERSITY";
        public static final String SELECT_CHILD_QUESTION = "SELECT_CHILD_QUESTION";
        public static final String Wormhole_English_competition = "虫洞英语大赛";
    }

    public static class GOODS_TYPE
    {
        /**
         * Numbered 1 to 4; COURSE_PACKAGE here (3) is separate from
         * COURSE_CATEGORY_TYPE.COURSE_ID_PACKAGE (91).
         */
        public static final int COURSE_SYSTEM = 1;
        public static final int COURSE_EXPERIENCE_PLAN = 2;
        public static final int COURSE_PACKAGE = 3;
        public static final int COURSE_365 = 4;
    }

    //单点课程分类
    public static class COURSE_CATEGORY_TYPE
    {
        /**
         * The ids 86 to 89 hold the same numbers as the four SINGLE_COURSE_TYPE values, so the two
         * classes must be kept in step.
         */
        public static final int COURSE_ID_MASTER = 3;
        public static final int COURSE_ID_PROGRAM = 86;
        public static final int COURSE_ID_ENGLISH = 87;
        public static final int COURSE_ID_ZONGHE = 88;
        public static final int COURSE_ID_GUOXUE = 89;
        public static final int COURSE_ID_PACKAGE = 91;
    }
    //课程类型
    public static class COURSE_TYPE
    {
        /**
         * These are the same strings as PLAN_GOODS_ID ("103"), PLAN_TRY_GOODS_ID ("144") and the
         * package goods ids ("175", "176", "177"), so keep both sets in step.
         */
        public static final String COURSE_SYSTEM_PLAN_103 = "103";
        /**
         * 82 here is a different number from COURSE_CATEGORY_TYPE.COURSE_ID_MASTER (3).
         */
        public static final String COURSE_MASTER_ID = "82";
        public static final String COURSE_EXPERIENCE_PLAN_144 ="144";
        public static final String COURSE_BAG_175 = "175";
        public static final String COURSE_BAG_176 = "176";
        public static final String COURSE_BAG_177 = "177";
        public static final String COURSE_BAG_178 = "178";
    }

    //单点课程类型
    public static class SINGLE_COURSE_TYPE
    {
        public static final int SINGLE_PROGRAM_COURSE = 86; //小儿启蒙
        public static final int SINGLE_ENGLISH_COURSE = 87; //虫洞魔法英语
        public static final int SINGLE_ZONGHE_COURSE = 88;  // 小儿综合
        public static final int SINGLE_GUOXUE_COURSE = 89;  // 国学文化
    }

    //语音播放类型
    public static class  PLAY_MODE
    {
        public static final int PICTURE_WORDS = 1;
        public static final int VIDEO = 2;
        public static final int MUSIC = 3;
        public static final int GAME = 5;
        public static final int WORDS = 7;
        public static final int PICTURE = 8;
    }

    public static class PLAYMODE
    {
        /**
         * PLAYMODE, PLAYMODE_LEARCWORDS and PLAYMODE_READBOOKS all use the key PLAY_MODE, so a
         * value stored under it can be told apart only by its range: 177 to 178, 193 to 195 or 209
         * to 210.
         */
        public static final String PLAY_MODE = "PLAY_MODE";
        public static final int PLAY_MODE_SINGLE = 177;
        public static final int PLAY_MODE_LOOP = 178;
    }

    public static class PLAYMODE_VIDEO
    {
        /**
         * Only this play mode class has its own key. Its 225 to 226 block fits a pattern of blocks
         * starting 16 apart (161, 177, 193, 209, 225, 241) across the player, play mode and
         * address codes, which keeps those codes from overlapping.
         */
        public static final String PLAY_MODE = "PLAY_MODE_VIDEO";
        public static final int PLAY_MODE_SINGLE = 225;
        public static final int PLAY_MODE_LOOP = 226;
    }

    public static class PLAYMODE_LEARCWORDS
    {
        public static final String PLAY_MODE = "PLAY_MODE";
        public static final int PLAY_MODE_WORDSPLAY = 193;
        public static final int PLAY_MODE_ENREAD = 194;
        public static final int PLAY_MODE_CNREAD = 195;
    }


    public static class PLAYMODE_READBOOKS
    {
        public static final String PLAY_MODE = "PLAY_MODE";
        public static final int PLAY_MODE_BOOKREAD = 209;
        public static final int PLAY_MODE_BOOKFELLOW = 210;
    }

    public static class ToPlayerType
    {
        public static final String PLAYER_TYPE = "PLAYER_TYPE";
        public static final int FROM_CONTROL = 161;
        public static final int FROM_DATA = 162;
    }

    public static class LANGUAGEMODE
    {
        public static final String LANGUAGE_MODE = "LANGUAGE_MODE";
        /**
         * English is 1 and Chinese 2, the same numbers as MUSIC_FLAG_EN and MUSIC_FLAG_CN.
         */
        public static final int LANGUAGE_EN = 1;
        public static final int LANGUAGE_CN = 2;
    }

    /**
     * 年龄配置ID
     */
    public static class Age {
        /**
         * Age ids do not follow age order: ID_1_2 is 39, the later ranges run 4 to 7, and ID_ALL
         * is 99, so no id can be worked out from an age by arithmetic.
         */
        public static final String ID_ALL = "99";
        public static final String ID_1_2 = "39";
        public static final String ID_2_3 = "4";
        public static final String ID_3_4 ="5";
        public static final String ID_4_5 = "6";
        public static final String ID_5_6 = "7";

    }

    //订单状态
    public static class ORDER
    {
        /**
         * Order statuses run from 1 to 9 with no gaps.
         */
        public static final int SATUS_WAITPAY = 1;
        public static final int SATUS_WAITDELIVER = 2;
        public static final int SATUS_WAITRECEIVE = 3;
        public static final int SATUS_COMPLETE = 4;
        public static final int SATUS_CANALE = 5;
        public static final int SATUS_DELETE = 6;
        public static final int SATUS_REFUND = 7;
        public static final int SATUS_CLOSE = 8;
        public static final int SATUS_COMMENT = 9;

        /**
         * Operations reuse the numbers of the matching statuses as text: 4 with SATUS_COMPLETE, 5
         * with SATUS_CANALE, 6 with SATUS_DELETE.
         */
        public static final String OPERATION_RECEIVED = "4";
        public static final String OPERATION_CANALE = "5";
        public static final String OPERATION_DELETE = "6";
    }

    public static class ADDRESSMANAGE
    {
        public static final int ARDDRESS_ADD = 241; //添加
        public static final int ARDDRESS_EDIT = 242; //编辑
        public static final String TYPE = "ADDRESS_TYPE";
    }

    public static class SOFTWARE
    {
        public static final String MODE = "SOFTWARE_MODE";
        public static final int PARENT = 1;
        public static final int CHILD = 2;
    }
    public static class PACKAGE
    {
        public static final String ICTENTER_PARENT = "com.amfakids.icenter"; //爱儿园家长app
        public static final String IKIND_PARENT = "com.amfakids.ikindergarten";
        public static final String ICTENTER_TEACHER = "com.amfakids.icenterteacher";
        public static final String IKIND_TEACHER = "com.amfakids.ikindergartenteacher";
    }
    public static class Share {
        /**
         * Most keys equal their own field names, but HEAD_IMAGE's value is user_head_uri, so data
         * saved under it must be read back through this field and not by its name.
         */
        public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
        public static final String AGE = "AGE";
        public static final String APP_OPEN_ID = "APP_OPEN_ID";
        public static final String CHILD_PHOT0 = "CHILD_PHOT0";
        public static final String BIRTHDAY = "BIRTHDAY";
        public static final String CHILDID = "CHILDID";
        public static final String CURRENT_STAGE = "CURRENT_STAGE";
        public static final String CURRENT_WEEK = "CURRENT_WEEK";
        public static final String CURRENT_DAY = "CURRENT_DAY";
        public static final String ADARD_RECEIVE = "ADARD_RECEIVE";
        public static final String ADARD_URL = "ADARD_URL";
        public static final String CURRENT_DURATION = "CURRENT_DURATION";
        public static final String EMAIL = "EMAIL";
        public static final String FROM_CODE = "FROM_CODE";
        public static final String FROM_NAME = "FROM_NAME";
        public static final String FROM_UID = "FROM_UID";
        public static final String GENDER = "GENDER";
        public static final String HEAD_IMAGE = "user_head_uri";
        public static final String ID = "ID";
        public static final String INVITE_CODE = "INVITE_CODE";
        public static final String IS_ADMIN = "IS_ADMIN";
        public static final String IS_LOGIN = "IS_LOGIN";
        public static final String IS_FIRST_RUN = "IS_FIRST_RUN";
        public static final String IS_SET_PAYPWD = "IS_SET_PAYPWD";
        public static final String MOBILE = "MOBILE";
        public static final String NAME = "NAME";
        public static final String NICKNAME = "NICKNAME";
        public static final String ORGANIZATION_CODE = "ORGANIZATION_CODE";
        public static final String ORGANIZATION_NAME = "ORGANIZATION_NAME";
        public static final String KINDSFOLK_ID = "KINDSFOLK_ID";
        public static final String PARENT_PHOT0 = "PARENT_PHOT0";
        /**
         * SHARE_WEIXIN, SHARE_WEIXIN_CIRCLE and the IMAGE_TYPE entries are code values 1 and 2,
         * not keys like the fields around them.
         */
        public static final String SHARE_WEIXIN = "1";
        public static final String SHARE_WEIXIN_CIRCLE = "2";
        public static final String wormholeEC2020 = "wormholeEC2020";
        public static final String TYID = "TYID";
        public static final String IMAGE_TYPE_URL = "1";
        public static final String IMAGE_TYPE_BASE64 = "2";

        public static final String ACTIVITY_RECEIVE = "ACTIVITY_RECEIVE";
        public static final String ACTIVITY_RECEIVE_URL = "ACTIVITY_RECEIVE_URL";
        public static final String  ACTIVITY_DATA_ID = "ACTIVITY_DATA_ID";
        public static final String WORMHOLE_STARS_NUM = "WORMHOLE_STARS_NUM";
        /**
         * Unlike its neighbours, this value is Chinese text rather than an uppercase identifier.
         */
        public static final String WORMHOLE_STAR_DETAIL_TITLE = "虫洞星明细";
        public static final String LEVEL_ID = "LEVEL_ID";
        public static final String ACTIVITY_GIFT_ID = "ACTIVITY_GIFT_ID";
        public static final String ACTIVITY_GIFT_URL = "ACTIVITY_GIFT_URL";
        public static final String CURRENT_MUSIC_TYPE = "CURRENT_MUSIC_TYPE";
        public static final String CURRENT_INDEX = "CURRENT_INDEX";
        public static final String CURRENT_INDEX_VIDEO= "CURRENT_INDEX_VIDEO";
        public static final String CURRENT_POSITION = "CURRENT_POSITION";
        public static final String VIDEO_LIST = "videoList";
        public static final String STATUSBAR_HEIGHT = "STATUSBAR_HEIGHT";
        public static final int VIRIFY_COUNT = 59;   //短信验证发送时间（S）
        public static final String HINT_IS_SHOWED_LAND_MUSIC = "HINT_IS_SHOWED_LAND_MUSIC";
        public static final String HINT_IS_SHOWED_HOME_PAGE = "HINT_IS_SHOWED_HOME_PAGE";
        public static final String HINT_IS_SHOWED_READBOOK = "HINT_IS_SHOWED_READBOOK";
        public static final String WX_NICKNAME = "WX_NICKNAME";
        //虫洞学习
        public static final String CURRENY_PLAN_NAME = "CURRENY_PLAN_NAME";
        public static final String CURRENY_PLAN_GOODSSKUID= "CURRENY_PLAN_GOODSSKUID";
        public static final String CURRENY_PLAN_AGE_ID= "CURRENY_PLAN_AGE_ID";
        //启蒙方案
        public static final String PLAN_SKU_ID= "PLAN_SKU_ID";
        public static final String PLAN_DAY= "PLAN_DAY";
        public static final String PLAN_WEEK= "PLAN_WEEK";

        //闪屏页解释词
        public static final String SPLASH_IMAGE_PATH = "SPLASH_IMAGE_PATH";
        public static final String SPLASH_IMAGE_URL = "SPLASH_IMAGE_URL";
    }
}
