package com.belriza.chongdong.net;

import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.Result;
import com.belriza.chongdong.view.amusementpark.bean.KidsAmusementParkBean;
import com.belriza.chongdong.view.amusementpark.bean.KidsParkGameListBean;
import com.belriza.chongdong.view.amusementpark.bean.RefreshStarsBean;
import com.belriza.chongdong.view.child.bean.ChildListBean;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.view.course.BannerBean;
import com.belriza.chongdong.view.course.CourseCategoryBean;
import com.belriza.chongdong.view.course.CourseGoodsBean;
import com.belriza.chongdong.view.course.CouseDeatilBean;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;
import com.belriza.chongdong.view.course.sku.CoursesBean;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialChangeBean;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongTypeBean;
import com.belriza.chongdong.view.enlightenment.ChildrenSongsBean;
import com.belriza.chongdong.view.enlightenment.CoursePackageBean;
import com.belriza.chongdong.view.enlightenment.CoursePackageDetailBean;
import com.belriza.chongdong.view.enlightenment.EnlightenmentBean;
import com.belriza.chongdong.view.enlightenment.GuessLikeBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeIndexPageBean;
import com.belriza.chongdong.view.enlightenment.HomeTileAreaAdListBean;
import com.belriza.chongdong.view.enlightenment.LearnWordsBean;
import com.belriza.chongdong.view.enlightenment.PotryRhymeBean;
import com.belriza.chongdong.view.enlightenment.ReadBookBean;
import com.belriza.chongdong.view.enlightenment.ReadBookChangeBean;
import com.belriza.chongdong.view.enlightenment.SingleLearnWordsBean;
import com.belriza.chongdong.view.enlightenment.SingleReadBookBean;
import com.belriza.chongdong.view.enlightenment.WormholeStarBean;
import com.belriza.chongdong.view.landplan.AllMedalCertifListBean;
import com.belriza.chongdong.view.landplan.HistoryRecordListBean;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.landplan.LandBookBean;
import com.belriza.chongdong.view.landplan.LandMusicDataBean;
import com.belriza.chongdong.view.landplan.LandMusicFreeDataBean;
import com.belriza.chongdong.view.landplan.LandPlanAgeBean;
import com.belriza.chongdong.view.landplan.LandPlanChangeDateListBean;
import com.belriza.chongdong.view.landplan.LandPlanCourseDateBean;
import com.belriza.chongdong.view.landplan.LandPlanDetailBean;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean1;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean2;
import com.belriza.chongdong.view.landplan.MyCourseBagSingleListBean;
import com.belriza.chongdong.view.landplan.MyCoursePlanListBean;
import com.belriza.chongdong.view.landplan.MyPackageBean;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;
import com.belriza.chongdong.view.landplan.MySceneBean;
import com.belriza.chongdong.view.landplan.MySceneDetailBean;
import com.belriza.chongdong.view.landplan.MyStudyAchievementBean;
import com.belriza.chongdong.view.landplan.NewCourseListBean;
import com.belriza.chongdong.view.landplan.NewCourseTabBean;
import com.belriza.chongdong.view.landplan.OpenCourseBean;
import com.belriza.chongdong.view.landplan.OpenCourseInfoBean;
import com.belriza.chongdong.view.landplan.SchoolExclusiveCourseTypeBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean;
import com.belriza.chongdong.view.landplan.StudyCourseBean1;
import com.belriza.chongdong.view.landplan.StudyCourseStandardBean;
import com.belriza.chongdong.view.landplan.VideoListBean;
import com.belriza.chongdong.view.landplan.WormholeRoomCategoryBean;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;
import com.belriza.chongdong.view.landplan.WormholeStarsDailyTaskBean;
import com.belriza.chongdong.view.learn.AllLearnPlanBean;
import com.belriza.chongdong.view.learn.LearnDateBean;
import com.belriza.chongdong.view.login.bean.BabyInterstTagListBean;
import com.belriza.chongdong.view.login.bean.ExpandChildBean;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.view.login.bean.WeChatLoginBean;
import com.belriza.chongdong.view.parent.AddAddressBean;
import com.belriza.chongdong.view.parent.AreaBean;
import com.belriza.chongdong.view.parent.AwardBean;
import com.belriza.chongdong.view.parent.AwardDetailBean;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;
import com.belriza.chongdong.view.parent.CoinsBean;
import com.belriza.chongdong.view.parent.CoinsDetailBean;
import com.belriza.chongdong.view.parent.CommentCourseResultBean;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.DiamondsBean;
import com.belriza.chongdong.view.parent.DiamondsDetailBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;
import com.belriza.chongdong.view.parent.InviteBean;
import com.belriza.chongdong.view.parent.InviteBonusDetailBean;
import com.belriza.chongdong.view.parent.InviteUserDetailBean;
import com.belriza.chongdong.view.parent.KinsfolkBean;
import com.belriza.chongdong.view.parent.LandCognitionCardListBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.MoneyDetailBean;
import com.belriza.chongdong.view.parent.MusicSceneDurationBean;
import com.belriza.chongdong.view.parent.MyAddressBean;
import com.belriza.chongdong.view.parent.MyCouponBean;
import com.belriza.chongdong.view.parent.MyHeadTeacherBean;
import com.belriza.chongdong.view.parent.MyMoneyBean;
import com.belriza.chongdong.view.parent.NewPersonPageCouponBean;
import com.belriza.chongdong.view.parent.OrderBean;
import com.belriza.chongdong.view.parent.OrderDetailBean;
import com.belriza.chongdong.view.parent.OrderPreviewBean;
import com.belriza.chongdong.view.parent.OrganizationColleagueBean;
import com.belriza.chongdong.view.parent.PlanPayCompleteBean;
import com.belriza.chongdong.view.parent.ReChargeBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;
import com.belriza.chongdong.view.parent.SysMsgBean;
import com.belriza.chongdong.view.parent.UnReadMsgBean;
import com.belriza.chongdong.view.parent.VersionBean;
import com.belriza.chongdong.view.plan.CoueseLevelBean;
import com.belriza.chongdong.view.plan.DaysCourseBean;
import com.belriza.chongdong.view.plan.LearnReportBean;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseDetailBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;
import com.belriza.chongdong.view.plan.MasterMusicBean;
import com.belriza.chongdong.view.plan.MyCourseCategoryBean;
import com.belriza.chongdong.view.plan.MyCourseDetailBean;
import com.belriza.chongdong.view.plan.PayResultContentBean;
import com.belriza.chongdong.view.plan.PlanDetailDateBean;
import com.belriza.chongdong.view.plan.PlanGoodsDetailBean;
import com.belriza.chongdong.view.plan.PlanMsgBean;
import com.belriza.chongdong.view.plan.PlanTryBean;
import com.belriza.chongdong.view.plan.SharePosterBean;
import com.belriza.chongdong.view.plan.ShareSinglePosterBean;
import com.belriza.chongdong.view.shop.bean.AroundShopTokenBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络接口
 */
public interface Api {

    //获取userToken
    @POST("{path}?")
    Observable<AroundShopTokenBean> reqAroundShopToken(@Path("path") String path, @QueryMap Map<String, Object> map);

    //手机号验证码登录注册登录
    @FormUrlEncoded
    @POST("api/auth/login?")
    Observable<LoginBean> reqLogin(@FieldMap Map<String, String> map1);

    //微信登录
    @GET("/api/auth/wechatLogin?")
    Observable<LoginBean> reqWeChatLogin(@QueryMap Map<String, String> map1);

    //微信登录绑定手机号
    @POST("/api/users/wechatBind?")
    Observable<WeChatLoginBean> reqWeChatBind(@QueryMap Map<String, String> map1);

    //微信获取Openid
    @GET("/api/app/getOpenid?")
    Observable<WeChatLoginBean> getWeChatLoginInfo(@QueryMap Map<String, String> map1);


    //获取一键登录的启动总量
    @GET("api/rouce/total?")
    Observable<LoginBean> reqLauncherTotal(@QueryMap Map<String, String> map);


    //手机验证码
    @POST("api/auth/sms?")
    Observable<BaseBean> reqPhoneCode(@QueryMap Map<String, String> map1);

    //获取用户信息
    @GET("api/auth/me?")
    Observable<LoginBean> reqMe(@QueryMap Map<String, String> map1);

    //退出登录
    @GET("api/auth/logout")
    Observable<BaseBean> reqLogout(@QueryMap Map<String, String> map);

    //获取广告
    @GET("api/adware?")
    Observable<Result<HomeAllAdwareBean>> reqAdGuideData(@QueryMap Map<String, String> map3);

    //获取广告
    @GET("api/adware?")
    Observable<AdwareListBean> reqAdwareData(@QueryMap Map<String, String> map3);

    //广告点击
    @POST("api/adware/clicks?")
    Observable<BaseBean> reqAdwareClicks(@QueryMap Map<String, String> map);

    //获取轮播图
    @GET("api/adware?")
    Observable<BannerBean> reqBanner(@QueryMap Map<String, String> map);

    //课程分类
    @POST("api/goods/category/list?")
    Observable<CourseCategoryBean> reqCourseCategory(@QueryMap Map<String, String> map1);

    //课程列表
    @GET("api/goods/list?")
    Observable<CourseGoodsBean> reqCourses(@QueryMap Map<String, String> map1);

    //我的计划
    @GET("api/my/plan/all")
    Observable<AllLearnPlanBean> reqAllLearnPlan(@QueryMap Map<String, String> map1);

    //计划课程的日期
    @GET("api/plan/calendar")
    Observable<LearnDateBean> reqLearnDate(@QueryMap Map<String, String> map1);

    //学习日报
    @GET("api/goods/studyreport?")
    Observable<LearnReportBean> reqLearnReport(@QueryMap Map<String, String> map1);

    //天天微课
    @POST("api/goods/course/dayscourse?")
    Observable<DaysCourseBean> reqDaysCourse(@QueryMap Map<String, String> map1);

    //特色课
    @POST("api/goods/course?")
    Observable<CoursesBean> reqCourse(@QueryMap Map<String, String> map1);

    //推荐课程
    @GET("api/goods/course/category?")
    Observable<RecommendBean> reqRecommend(@QueryMap Map<String, String> map1);

    //猜你喜欢
    @GET("api/content/explain?")
    Observable<GuessLikeBean> reqGuessLikeData(@QueryMap Map<String, String> map1);

    //直播课
    @POST("api/enlightenment")
    Observable<Result<EnlightenmentBean>> reqEnlightenment(@QueryMap Map<String, String> map1);

    //学习期数
    @GET("api/goods/course/oneday?")
    Observable<OneDayCourseBean> reqOneDayCourses(@QueryMap Map<String, String> map1);

    //直播课
    @GET("api/goods/course/classification?")
    Observable<SpecialCourseBean> reqSpecialCourses(@QueryMap Map<String, String> map1);

    //课时详情
    @POST("api/goods/course/lessoninfo?")
    Observable<SpecialCourseDetailBean> reqSpecialCourseDetail(@QueryMap Map<String, String> map1);

    //直播课
    @POST("api/goods/sku/plan/message?")
    Observable<PlanMsgBean> reqPlanMsg(@QueryMap Map<String, String> map1);

    //课程等级
    @GET("api/goods/course/coursediscipline?")
    Observable<CoueseLevelBean> reqCourseLevel(@QueryMap Map<String, String> map1);

    //课程详情
    @POST("api/goods/show?")
    Observable<CouseDeatilBean> reqCourseDetail(@QueryMap Map<String, String> map1);

    //课程详情
    @POST("api/goods/course/userplancourse?")
    Observable<CourseListBean> reqCourseList(@QueryMap Map<String, String> map1);

    //自学
    @POST("api/study/status?")
    Observable<CourseStatusBean> reqCourseStatus(@QueryMap Map<String, String> map1);

    //预下单
    @GET("api/goods/preview?")
    Observable<OrderPreviewBean> reqOrderPreview(@QueryMap Map<String, String> map1);

    //我的订阅
    @GET("api/myorder?")
    Observable<OrderBean> reqMyOrder(@QueryMap Map<String, String> map1);

    //订单支付签名
    @GET("api/order/app/pay?")
    Observable<MakeOrderBean> reqOrderSign(@QueryMap Map<String, String> map1);

    //下单
    @FormUrlEncoded
    @POST("api/order/make?")
    Observable<MakeOrderBean> reqMakeOrder(@FieldMap Map<String, String> map1);

    //下单
    @POST("api/plan/pay?")
    Observable<MakeOrderBean> reqMakePlanOrder(@QueryMap Map<String, String> map1);

    //计划支付完成
    @GET("/api/order/paycomplete?")
    Observable<PlanPayCompleteBean> reqPlanPayComplete(@QueryMap Map<String, String> map);

    //订阅订单详情
    @GET("api/order/detail?")
    Observable<OrderDetailBean> reqOrderDetail(@QueryMap Map<String, String> map1);

    //订单操作
    @POST("api/order/status?")
    Observable<BaseBean> reqOrderOperation(@QueryMap Map<String, String> map1);

    //获取版本号
    @POST("api/version?")
    Observable<VersionBean> reqVersionInfo(@QueryMap Map<String, String> map);

    //获取直播课日期
    @GET("api/plan/month/index")
    Observable<PlanTryBean> reqPlanTry(@QueryMap Map<String, String> map);

    //计划商品详情
    @GET("api/plan/index")
    Observable<PlanGoodsDetailBean> reqBuyPlan(@QueryMap Map<String, String> map);

    //获取直播课日期
    @GET("api/plan/calendar/1.2")
    Observable<PlanDetailDateBean> reqPlanDetailDate(@QueryMap Map<String, String> map);

    //继续学习
    @GET("api/my/plan/detail")
    Observable<ResponseBody> reqPlanDetail(@QueryMap Map<String, String> map);

    //每日签到
    @GET("api/my/plan/task/info")
    Observable<ResponseBody> reqPlanTask(@QueryMap Map<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("api/auth/reset?")
    Observable<BaseBean> reqUpdataPassWord(@FieldMap Map<String, String> map);

    //课程目录
    @POST("/api/goods/course/lessons?")
    Observable<CourseLessonsBean> reqCourseLessons(@QueryMap Map<String, String> map);

    //奖励金额
    @GET("/api/user/money_award?")
    Observable<Result<AwardBean>> reqAward(@QueryMap Map<String, String> map);

    //奖励金额
    @GET("/api/user/money_award_list?")
    Observable<AwardDetailBean> reqAwardDetail(@QueryMap Map<String, String> map);

    //金币
    @GET("/api/user/money_coins?")
    Observable<Result<CoinsBean>> reqCoins(@QueryMap Map<String, String> map);

    //金币明细
    @GET("/api/user/money_coins_list?")
    Observable<CoinsDetailBean> reqCoinsDetail(@QueryMap Map<String, String> map);

    //钻石
    @GET("/api/user/money_diamonds?")
    Observable<Result<DiamondsBean>> reqDiamonds(@QueryMap Map<String, String> map);

    //千纸鹤明细
    @GET("/api/user/money_diamonds_list?")
    Observable<DiamondsDetailBean> reqDiamondsDetail(@QueryMap Map<String, String> map);

    //我的优惠券
    @GET("api/mycoupon")
    Observable<MyCouponBean> reqMyCoupons(@QueryMap Map<String, String> map);

    //绑定邀请码
    @POST("api/invite/bind?")
    Observable<BaseBean> reqBindInviteCode(@QueryMap Map<String, String> map);

    //我的邀请
    @GET("api/user/invite")
    Observable<InviteBean> reqInvite(@QueryMap Map<String, String> map);

    //邀请人明细
    @GET("api/user/inviteman")
    Observable<InviteUserDetailBean> reqInviteUserDeatail(@QueryMap Map<String, String> map);

    //邀请收益明细
    @GET("api/user/commission")
    Observable<InviteBonusDetailBean> reqInviteBonusDeatail(@QueryMap Map<String, String> map);

    //地区列表
    @GET("api/china/area")
    Observable<AreaBean> reqArea(@QueryMap Map<String, String> map);

    //订单提醒
    @GET("api/order/remind?")
    Observable<BaseBean> reqRemind(@QueryMap Map<String, String> map);

    //充值
    @GET("api/goods/recharge/1.3?")
    Observable<ReChargeBean> reqReCharge(@QueryMap Map<String, String> map);

    //卡录入充值
    @FormUrlEncoded
    @POST("/api/user/cardetc?")
    Observable<BaseBean> reqCardTopup(@FieldMap Map<String, String> map);

    //我的课程
    @POST("api/goods/course/usercoursecategory?")
    Observable<MyCourseCategoryBean> reqMyCourseCategory(@QueryMap Map<String, String> map);

    //我的课程
    @POST("api/goods/course/usercourse?")
    Observable<MyCourseDetailBean> reqMyCourseDetail(@QueryMap Map<String, String> map);

    //对接消息状态
    @GET("api/user/message/status?")
    Observable<UnReadMsgBean> reqIsHaveUnReadMsg(@QueryMap Map<String, String> map);

    //消息
    @GET("api/user/message?")
    Observable<SysMsgBean> reqSysMsg(@QueryMap Map<String, String> map);

    //消息阅读
    @GET("api/user/message/read?")
    Observable<BaseBean> reqSysMsgRead(@QueryMap Map<String, String> map);

    //课程进度
    @POST("api/plan/task/study?")
    Observable<BaseBean> reqLearnStatus(@QueryMap Map<String, String> map);

    //添加地址
    @POST("api/address/add?")
    Observable<AddAddressBean> reqAddAddress(@QueryMap Map<String, String> map);

    //编辑地址
    @POST("api/address/edit?")
    Observable<AddAddressBean> reqEditAddress(@QueryMap Map<String, String> map);

    //获取地址
    @GET("api/my/address")
    Observable<MyAddressBean> reqMyAddress(@QueryMap Map<String, String> map);

    //删除地址
    @POST("api/address/remove?")
    Observable<BaseBean> reqRemoveAddress(@QueryMap Map<String, String> map);

    //订阅设置
    @POST("api/plan/free?")
    Observable<BaseBean> reqShareFree(@QueryMap Map<String, String> map);

    //我的活动优惠券
    @GET("api/user/activityCoupons?")
    Observable<NewPersonPageCouponBean> reqNewPersonPageCoupons(@QueryMap Map<String, String> map);

    //领取优惠券
    @POST("api/coupon/receive")
    Observable<AdwareListBean> reqReceiveCouponData(@QueryMap Map<String, String> map);

    //获取物流信息
    @GET("api/orders/express?")
    Observable<DeliverInfoBean> reqDeliverInfo(@Query("orderno") String orderno);

    //推送跳转
    @POST("api/setmsgclick?")
    Observable<JpushMsgBean> reqMsgClick(@QueryMap Map<String, String> map);

    //宝宝档案列表
    @GET("/api/users/children/list")
    Observable<Result<ChildListBean>> reqChildrenList(@QueryMap Map<String, String> map);

    //创建宝宝档案
    @GET("/api/users/children/add")
    Observable<com.belriza.chongdong.view.child.bean.BaseBean> reqCreateChildArchives(@QueryMap Map<String, String> map);

    //修改宝宝档案
    @POST("api/children/edit?")
    Observable<BaseBean> reqChildrenEdit(@QueryMap Map<String, String> map);

    //绑定宝宝信息
    @POST("api/bindbaby?")
    Observable<ExpandChildBean> reqExpandChildInfo(@QueryMap Map<String, String> map);

    //默认宝宝档案
    @GET("/api/users/set/child")
    Observable<Result<ChildListBean>> reqSetCurrentDefaultChild(@QueryMap Map<String, String> map);

    //删除宝宝档案
    @GET("/api/users/children/change")
    Observable<com.belriza.chongdong.view.child.bean.BaseBean> reqDeleteChildArchives(@QueryMap Map<String, String> map);

    //推送
    @POST("api/setmpushclick?")
    Observable<JpushMsgBean> reqJpushMsgClick(@QueryMap Map<String, String> map);

    //我的钱包
    @GET("api/user/money?")
    Observable<MyMoneyBean> reqMyMoney(@QueryMap Map<String, String> map);

    //评价课程
    @POST("api/goods/evaluate/insert")
    Observable<CommentCourseResultBean> reqCommentCourse(@QueryMap Map<String, Object> map);

    //根据金额查询可用优惠券
    @GET("api/go_coupon?")
    Observable<ChoiceCouponBean> reqChoiceCoupon(@QueryMap Map<String, String> map);

    //冻结余额
    @POST("api/user/frozen/award?")
    Observable<BaseBean> reqFrozenAward(@QueryMap Map<String, String> map);

    //钱包明细
    @GET("api/user/money/list?")
    Observable<MoneyDetailBean> reqMoneyDetail(@QueryMap Map<String, String> map);

    //支付密码
    @FormUrlEncoded
    @POST("api/user/money/paypass?")
    Observable<BaseBean> reqPayPwsSet(@FieldMap Map<String, String> map);

    //手机验证码
    @POST("api/user/money/paysms?")
    Observable<BaseBean> reqPaySmsCode(@QueryMap Map<String, String> map);

    //验证码校验
    @POST("api/user/money/verify?")
    Observable<BaseBean> reqPaySmsCodeVerify(@QueryMap Map<String, String> map);

    //首页广告
    @GET("api/adware?")
    Observable<Result<HomeAllAdwareBean>> reqHomeAllAdwareData(@QueryMap Map<String, String> map);

    //首页广告
    @GET("api/adware?")
    Observable<Result<HomeTileAreaAdListBean>> reqHomeTileAreaAdData(@QueryMap Map<String, String> map);

    //首页数据
    @POST("api/routine/app/index")
    Observable<Result<HomeIndexPageBean>> reqIndexPageData(@QueryMap Map<String, String> map);

    //根据绑定宝宝或者首次进入列表
    @GET("api/new/category?")
    Observable<Result<List<AllCourseCategoryBean>>> reqAllCourseCategory(@QueryMap Map<String, String> map);

    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> reqApk(@Url String url);

    // 下载文件
    @GET
    Observable<ResponseBody> downLoadFile(@Url String fileUrl);

    //台课课程专属的分类下的成长表达
    @GET("api/course/one/lesson")
    Observable<Result<SchoolExclusiveCourseTypeBean>> reqCourseExpressionType(@QueryMap Map<String, String> map);

    //台课课程
    @POST("api/goods/sc/list?")
    Observable<Result<List<AllCourseCategoryBean>>> reqSchoolExclusiveCourse(@QueryMap Map<String, String> map);

    //台课课程(下单前)
    @POST("api/user/sc/list?")
    Observable<Result<LandSchoolExclusiveCourseListBean>> reqSchoolExclusiveCourselist(@QueryMap Map<String, String> map);

    //香港学校课程
    @POST("/api/user/sc/pack?")
    Observable<Result<MyCourseBagListBean1>> reqLandMyCourseBagList1(@QueryMap Map<String, String> map);

    //香港学校课程
    @POST("/api/user/sc/packinfo?")
    Observable<Result<MyCourseBagListBean2>> reqLandMyCourseBagList2(@QueryMap Map<String, Object> map);

    //香港学校包课(下单前)
    @POST("api/user/sc/newpack?")
    Observable<Result<LandSchoolSyncCourseListBean>> reqSchoolSyncCourse(@QueryMap Map<String, String> map);

    //台课课程规划售卖页
    @GET("/api/new/free/list")
    Observable<Result<NewCourseTabBean>> reqLandNewCourseTab(@QueryMap Map<String, String> map);

    //台课课程规划售卖页列表
    @GET("/api/new/free/goods")
    Observable<Result<NewCourseListBean>> reqLandNewCourseList(@QueryMap Map<String, String> map);

    //台课课程规划售卖页列表
    @GET("/api/goods/course/standard")
    Observable<Result<StudyCourseStandardBean>> reqStudyCourseStandard(@QueryMap Map<String, String> map);

    //台课课程规划售卖页列表
    @GET("/api/goods/course/voucher_info")
    Observable<Result<OpenCourseInfoBean>> reqLandOpenCourseInfo(@QueryMap Map<String, String> map);

    //台课课程规划售卖页列表
    @GET("/api/goods/course/voucher_course_info")
    Observable<Result<StudyCourseBean>> reqLandStudyCourse(@QueryMap Map<String, String> map);

    //台课课程规划售卖页列表
    @GET("/api/goods/course/voucher_course_info")
    Observable<Result<StudyCourseBean1>> reqLandStudyCourse1(@QueryMap Map<String, String> map);

    //台课激活课程
    @GET("/api/goods/course/voucher_exchange")
    Observable<Result<OpenCourseBean>> reqLandOpenCourse(@QueryMap Map<String, String> map);

    //台课我的学习成就
    @GET("/api/study/app/achievement?")
    Observable<Result<MyStudyAchievementBean>> reqLandMyStudyAchievement(@QueryMap Map<String, String> map);

    //台课对应阶段列表
    @GET("api/goods/hw/lesson?")
    Observable<Result<LandMusicDataBean>> reqLandMusicData(@QueryMap Map<String, String> map);

    //台课免费课程
    @GET("api/song/new/pick?")
    Observable<Result<LandMusicFreeDataBean>> reqLandFreeMusicData(@QueryMap Map<String, String> map);

    //记录场景音乐时长
    @GET("api/users/music?")
    Observable<MusicSceneDurationBean> reqRecordSceneMusicDuration(@QueryMap Map<String, String> map);

    //台课历史记录
    @GET("api/history/list?")
    Observable<Result<HistoryRecordListBean>> reqLandHistoryRecordList(@QueryMap Map<String, String> map);

    //台课删除历史记录
    @GET("/api/history/alter?")
    Observable<Result<HistoryRecordListBean>> reqDeletedHistoryRecord(@QueryMap Map<String, String> map);

    //台课我的课程列表
    @POST("/api/user/hw/plan?")
    Observable<Result<MyCoursePlanListBean>> reqLandMyCoursePlanList(@QueryMap Map<String, String> map);

    //台课我的单个课程列表
    @POST("/api/user/hw/course?")
    Observable<Result<MyCourseBagSingleListBean>> reqLandMySingleCourseList(@QueryMap Map<String, String> map);

    //台课获取计划月龄
    @GET("api/my/plan/age?")
    Observable<Result<LandPlanAgeBean>> reqLandPlanAge(@QueryMap Map<String, String> map);

    //台课获取计划日历
    @GET("api/plan/calendar?")
    Observable<Result<LandPlanChangeDateListBean>> reqLandChangeDateList(@QueryMap Map<String, String> map);

    //台课获取计划任务详情
    @GET("api/my/plan/task?")
    Observable<Result<LandWeekPlanDetailBean>> reqLandWeekPlanDetail(@QueryMap Map<String, String> map);

    //台课获取计划类
    @GET("api/plan/class/courses?")
    Observable<Result<LandPlanCourseDateBean>> reqLandPlanClassCourseData(@QueryMap Map<String, String> map);

    //台课获取视频列表
    @POST("api/course/hw/lesson?")
    Observable<Result<VideoListBean>> reqVideoList(@QueryMap Map<String, String> map);

    //台课计划详情
    @GET("api/three/index?")
    Observable<Result<LandPlanDetailBean>> reqLandPlanDetail(@QueryMap Map<String, String> map);

    //台课自测卡列表
    @POST("api/goods/course/userplancourse?")
    Observable<Result<LandCognitionCardListBean>> reqCognitionCardList(@QueryMap Map<String, String> map);

    //台课专属分类课程列表
    @GET("api/new/category/goods?")
    Observable<Result<WormholeRoomContentBean>> reqWormholeRoomContent(@QueryMap Map<String, String> map);

    //台课专属分类列表
    @GET("api/new/category/list?")
    Observable<Result<WormholeRoomCategoryBean>> reqWormholeRoomCategory(@QueryMap Map<String, String> map);

    //台课我的宇宙
    @GET("api/users/stars/count?")
    Observable<Result<WormholeStarBean>> reqWormholeStarData(@QueryMap Map<String, String> map);

    //台课我的宇宙每日任务
    @GET("api/day/task/list")
    Observable<Result<WormholeStarsDailyTaskBean>> reqLandWormholeStarsDailyTask(@QueryMap Map<String, String> map);

    //台课孩子的认证资格列表
    @GET("api/users/ccie/medal")
    Observable<Result<AllMedalCertifListBean>> reqMedalCertifList(@QueryMap Map<String, String> map);

    //台课通用课程
    @GET("api/game/bb/category")
    Observable<Result<KidsAmusementParkBean>> reqKidsAmusementPark(@QueryMap Map<String, String> map);

    //台课通用课程
    @GET("api/game/bb/list")
    Observable<Result<KidsParkGameListBean>> reqKidsParkGameList(@QueryMap Map<String, String> map);

    //换一批宇宙星球
    @GET("api/game/change/star")
    Observable<RefreshStarsBean> reqRefreshGameStars(@QueryMap Map<String, String> map);

    //创建自定义场景
    @GET("api/new/sence/list?")
    Observable<Result<MySceneBean>> reqMyScenes(@QueryMap Map<String, String> map);

    //创建自定义场景详情
    @GET("api/new/sence?")
    Observable<Result<MySceneDetailBean>> reqMySceneDetail(@QueryMap Map<String, String> map);

    //查询我的课程包列表
    @GET("api/total/packs?")
    Observable<Result<MyPackageBean>> reqMyPackages(@QueryMap Map<String, String> map);

    //查询我的课程包详情
    @GET("api/packs/courses?")
    Observable<Result<MyPackageDetailBean>> reqMyPackageDetail(@QueryMap Map<String, String> map);

    //原力计划
    @GET("api/goods/pack/message?")
    Observable<Result<CoursePackageBean>> reqCoursePackage(@QueryMap Map<String, String> map);

    //原力计划-课程详情
    @GET("api/goods/pack/course?")
    Observable<Result<CoursePackageDetailBean>> reqCoursePackageDetail(@QueryMap Map<String, String> map);

    //分享海报接口
    @GET("/api/poster/share/goods?")
    Observable<SharePosterBean> reqSharePoster(@QueryMap Map<String, String> map);

    //分享海报接口
    @GET("/api/poster/share/course?")
    Observable<ShareSinglePosterBean> reqShareSinglePoster(@QueryMap Map<String, String> map);

    //获取分享图片
    @GET("/api/poster/goods/share?")
    Observable<SharePosterBean> reqSharePosterSku(@QueryMap Map<String, Object> map);

    //分享次数统计
    @GET("/api/study/share/count?")
    Observable<BaseBean> reqShareCount(@QueryMap Map<String, String> map);

    //获取带绑定宝宝兴趣标签标签列表
    @GET("api/children/tag/list")
    Observable<Result<BabyInterstTagListBean>> reqBabyInterstTagList();

    //绑定宝宝兴趣标签
    @GET("api/users/tag")
    Observable<Result<Object>> reqBindBabyInterestTag(@QueryMap Map<String, Object> map);

    //家长绑定机构码
    @POST("api/user/binding?")
    Observable<BaseBean> reqBindOrganizationCode(@QueryMap Map<String, String> bindCodeMap);

    //获取当前机构老师
    @GET("api/teacher/my?")
    Observable<MyHeadTeacherBean> reqMyHeadTeacher(@QueryMap Map<String, String> bindCodeMap);

    //家长设置
    @POST("api/user/edit?")
    Observable<BaseBean> reqParentEdit(@QueryMap Map<String, String> map);

    //亲属列表
    @GET("api/kinsfolk")
    Observable<KinsfolkBean> reqKinsfolk(@QueryMap Map<String, String> map);

    //获取机构同事号
    @GET("api/user/colleagues?")
    Observable<OrganizationColleagueBean> reqOrganizationColleagues(@QueryMap Map<String, String> map);

    //领读课header读取信息
    @GET("api/goods/course/trycourse?")
    Observable<FreeReadCourseListBean> reqFreeRead(@QueryMap Map<String, String> map);

    //领读课课程列表信息获取
    @POST("api/goods/course/mastetrycourses?")
    Observable<MasterCourseBean> reqMasterCourseFreeRead(@QueryMap Map<String, String> map);

    //邀请好友免费音乐
    @GET("api/user/message/read?")
    Observable<MasterMusicBean> reqMasterMusicMsg(@QueryMap Map<String, String> map);

    //领读课课程抚养人须知
    @POST("api/goods/course/masternotecourses?")
    Observable<MasterCourseNoteBean> reqMasterCourseNote(@QueryMap Map<String, String> map);

    //领读课选择课程列表
    @GET("api/goods/course/usermastercourse?")
    Observable<MasterCourseBean> reqMasterCourses(@QueryMap Map<String, String> map);

    //领读课支付成功提示课程信息
    @GET("api/goods/course/usermastercourseinfo?")
    Observable<MasterCourseDetailBean> reqMasterCourseDetail(@QueryMap Map<String, String> map);

    //诗歌
    @GET("api/poems?")
    Observable<PotryRhymeBean> reqPotryRhymeMsg(@QueryMap Map<String, String> map);

    //诗歌
    @GET("/api/goods/course/poempage?")
    Observable<ReadBookChangeBean> reqReadBookChange(@QueryMap Map<String, String> map);

    //绘本详情
    @POST("api/picture/show?")
    Observable<SingleReadBookBean> reqSingleReadBook(@QueryMap Map<String, String> map);

    //书籍讲解详情
    @GET("/api/content/explain/detail?")
    Observable<BookSpecialDetailBean> reqBookSpecialDetailMsg(@QueryMap Map<String, String> map);

    //书籍讲解
    @GET("/api/content/explain?")
    Observable<BookSpecialChangeBean> reqBookSpecialChange(@QueryMap Map<String, String> map);

    //书籍
    @GET("/api/content/explain?")
    Observable<BookSpecialBean> reqBookSpecialMsg(@QueryMap Map<String, String> map);

    //儿歌
    @POST("api/song")
    Observable<ChildrenSongTypeBean> reqChidrenSongMsg(@QueryMap Map<String, String> map);

    //儿歌
    @POST("api/song/pick?")
    Observable<ChildrenSongsBean> reqChidrenSongs(@QueryMap Map<String, String> map);

    //儿歌
    @POST("api/song/type?")
    Observable<ChildrenSongsBean> reqChidrenTop(@QueryMap Map<String, String> map);

    //绘本
    @GET("api/picture?")
    Observable<ReadBookBean> reqReadBookMsg(@QueryMap Map<String, String> map);

    //已购绘本列表
    @GET("api/goods/new/picture?")
    Observable<Result<LandBookBean>> reqBookListBuy(@QueryMap Map<String, String> map);

    //免费绘本列表
    @GET("api/picture/new?")
    Observable<Result<LandBookBean>> reqBookListFree(@QueryMap Map<String, String> map);

    //汉字
    @GET("api/words/worddetails?")
    Observable<LearnWordsBean> reqLearnWordsMsg(@QueryMap Map<String, String> map);

    //汉字解释
    @POST("api/word/show?")
    Observable<SingleLearnWordsBean> reqSingleLearnWords(@QueryMap Map<String, String> map);

    //支付后信息
    @POST("api/users/skuinfo?")
    Observable<Result<PayResultContentBean>> reqPayResultContentBean(@QueryMap Map<String, String> map);

}
