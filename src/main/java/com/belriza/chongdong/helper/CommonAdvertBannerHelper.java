/*
 * Turns a tap on an advert into navigation. Each of the six public methods reads the advert's
 * category id and, for some categories, a good type or activity type. The result is one of three
 * things: an activity started with intent extras, a WeChat mini program request through the WeChat
 * open SDK, or a BaseEvent posted on the default EventBus. The home, course and parent handlers
 * take a list and a position and launch the mini program directly for category 1. The popup,
 * land-home and splash handlers route category 1 through LandMainActivity and
 * BlankTransitionActivity instead, and tag some screens with a PAGE_FROM of PAGE_LAND_HOME. The
 * class holds no fields and builds a new IWXAPI for every WeChat request, so calls share no state.
 * The splash handler also cancels the caller's countdown and closes the splash after a delay.
 */
package com.belriza.chongdong.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.course.activity.SchoolExclusiveCourseActivity;
import com.belriza.chongdong.view.enlightenment.AdBannerClickBean;
import com.belriza.chongdong.view.enlightenment.AdwareListBean;
import com.belriza.chongdong.view.enlightenment.GetHomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.HomeAllAdwareBean;
import com.belriza.chongdong.view.enlightenment.LandHomeAdBannerClickBean;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.enlightenment.activity.LandscapeBookSpecialActivity;
import com.belriza.chongdong.view.landplan.activity.BlankTransitionActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandSchoolExclusiveCourseActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 首页轮播图广告位点击跳转
 */

public class CommonAdvertBannerHelper {

    /**
     * Dispatches a tap on the item at position in data by its category id. position must be a
     * valid index, or get throws IndexOutOfBoundsException before anything happens. The method
     * returns nothing. Its effect is a started activity, a WeChat request or an EventBus post, and
     * category ids outside 1, 2, 3, 5 and 7 to 13 do nothing.
     */
    public static void setHomeBannerClickListener(Context mContext, int position, List<GetHomeAllAdwareBean> data) {
        // Each branch reads data.get(position) again instead of keeping the item in a local. All
        // of those reads see the same element, because nothing in this method changes the list.
        switch (data.get(position).getCategory_id()) {
            case 1://落地页二维码（随端游计划-点击跳转落地页）
                // Category 1 opens the mini program straight from the current screen. The IWXAPI
                // is created for this single tap and then dropped.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                String mUrl = data.get(position).getUrl();// 传输json参数数据
                // TextUtils.isEmpty is true for both null and the empty string, so either falls
                // back to the default path below. Any other value is used unchanged; for example,
                // a url of pages/a/b becomes req.path pages/a/b.
                if (!TextUtils.isEmpty(mUrl)) {
                    req.path = mUrl;
                } else {
                    // Fixed fallback page used whenever the item carries no url.
                    req.path = "pages/index/index";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                // The boolean that sendReq returns is not looked at here, so this method does not
                // react if the request cannot be sent.
                api.sendReq(req);

                break;
            case 2://H5（随端游计划-点击跳转H5）
                Intent mIntent0 = new Intent(mContext, X5WebviewActivity.class);
                // Category 2 differs from category 11 only in this id value, Android_TitleBar
                // instead of H5_TitleBar. Both send the item's url and url_title under the same
                // keys.
                mIntent0.putExtra("id", "Android_TitleBar");
                mIntent0.putExtra("url", data.get(position).getUrl());
                mIntent0.putExtra("name", data.get(position).getUrl_title());
                mContext.startActivity(mIntent0);

                break;
            case 3://商品（随商品对应的落地页）
                // Branches on good_type. Type 0 returns without navigating, types 1 to 3 each open
                // their own screen, and type 4 sends a fixed mini program request. Every other
                // value, including negatives and values above 4, opens CourseDetailActivity.
                if (data.get(position).getGood_type() == 0) {
                    // Returning here has the same effect as break, because no statement follows
                    // the switch.
                    return;
                } else if (data.get(position).getGood_type() == 1) {
                    // Types 1 and 2 attach no extras, so the opened screen receives nothing about
                    // the tapped item.
                    mContext.startActivity(new Intent(mContext, PlanGoodsDetailActivity.class));
                } else if (data.get(position).getGood_type() == 2) {
                    mContext.startActivity(new Intent(mContext, PlanTryActivity.class));
                } else if (data.get(position).getGood_type() == 3) {
                    // For type 3 the item's url field is sent as goods_id and url_title as
                    // goods_name, both as Strings.
                    Intent intent = new Intent(mContext, CoursePackageActivity.class);
                    intent.putExtra("goods_name", data.get(position).getUrl_title());
                    intent.putExtra("goods_id", data.get(position).getUrl());
                    mContext.startActivity(intent);
                } else if (data.get(position).getGood_type() == 4) {
                    IWXAPI apiWx = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req reqWx = new WXLaunchMiniProgram.Req();
                    reqWx.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    // Type 4 ignores the item's url and always sends this one fixed path. Category
                    // 1, by contrast, uses the item's url.
                    reqWx.path = "pages/outWeb/outWeb?t=10&g=178&name=365";// 传输json参数数据
                    reqWx.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    apiWx.sendReq(reqWx);
                } else {
                    // Appending an empty string turns each value into a String. A null url or
                    // title therefore arrives as the text null rather than as a null reference.
                    CourseDetailActivity.startCourseDetailActivity(mContext, data.get(position).getUrl() + "",
                            data.get(position).getUrl_title() + "");
                }
                break;
            case 5://启蒙课使用（原版【含特色书籍】）
                // Categories 5, 12 and 13 open fixed screens and pass no data from the item.
                mContext.startActivity(new Intent(mContext, LandscapeBookSpecialActivity.class));
                break;
            case 7://上课提醒
                Intent mIntent = new Intent(mContext, X5WebviewActivity.class);
                // Category 7 sends only the id extra 21, with no url or name taken from the item.
                mIntent.putExtra("id", "21");
                mContext.startActivity(mIntent);
                break;
            case 8://新人有礼
                Intent mIntent2 = new Intent(mContext, X5WebviewActivity.class);
                mIntent2.putExtra("id", "H5_TitleBar");
                // Category 8 ignores the item's fields and always loads the fixed
                // UrlConfig.H5_NEW_PEOPLE_GIFT address.
                mIntent2.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
                mContext.startActivity(mIntent2);
                break;
            case 9://落地课程(首页进入)
                Intent mIntent3 = new Intent(mContext, LandMainActivity.class);
                // The flag is put as the String 3, not as an int. LandMainActivity has to read it
                // as a String extra; getIntExtra would return its default instead.
                mIntent3.putExtra("flag", "3");
                mContext.startActivity(mIntent3);
                break;
            case 10://Webview
                // Category 10 builds the intent before activity_type is checked, and it takes the
                // page address from activity_url rather than url.
                Intent intent = new Intent(mContext, X5WebviewActivity.class);
                intent.putExtra("url", data.get(position).getActivity_url());
                intent.putExtra("name", data.get(position).getUrl_title());
                // Only activity types 4, 5 and 10 act. Types 4 and 5 start the prepared intent
                // with different id values. Type 10 posts an event and never starts the intent.
                // Any other type does nothing.
                if (data.get(position).getActivity_type() == 4) {
                    intent.putExtra("id", "H5_TitleBar");
                    mContext.startActivity(intent);
                } else if (data.get(position).getActivity_type() == 5) {
                    intent.putExtra("id", "Android_TitleBar");
                    mContext.startActivity(intent);
                } else if (data.get(position).getActivity_type() == 10) {//派发优惠券
                    // Event code 171 carries the item's getId() as its payload. Any follow-up is
                    // up to whichever subscriber handles that code on the default EventBus; this
                    // method only supplies the id.
                    EventBus.getDefault().post(new BaseEvent<>(171, data.get(position).getId()));
                }
                break;
            case 11://H5
                Intent mIntent4 = new Intent(mContext, X5WebviewActivity.class);
                mIntent4.putExtra("id", "H5_TitleBar");
                mIntent4.putExtra("url", data.get(position).getUrl());
                mIntent4.putExtra("name", data.get(position).getUrl_title());
                mContext.startActivity(mIntent4);
                break;
            case 12://启蒙校内课（原来的格物课）
                mContext.startActivity(new Intent(mContext, LandSchoolExclusiveCourseActivity.class));
                break;
            case 13://校内课
                mContext.startActivity(new Intent(mContext, SchoolExclusiveCourseActivity.class));
                break;
            // Category ids 4 and 6, and any id below 1 or above 13, end up here and the tap is
            // ignored.
            default:
                break;
        }
    }

    /**
     * Same category table as setHomeBannerClickListener, but the items are
     * HomeAllAdwareBean.ActivitysBean. position follows the same bounds rule.
     */
    public static void setCourseBannerClickListener(Context mContext, int position, List<HomeAllAdwareBean.ActivitysBean> data) {
        switch (data.get(position).getCategory_id()) {
            case 1://落地页二维码（随端游计划-点击跳转落地页）
                // As in the home handler, category 1 talks to WeChat directly. It uses the item's
                // url when that is non-empty and the default page path otherwise.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                String mUrl = data.get(position).getUrl();// 传输json参数数据
                if (!TextUtils.isEmpty(mUrl)) {
                    req.path = mUrl;
                } else {
                    req.path = "pages/index/index";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

                break;
            case 2://H5（随端游计划-点击跳转H5）
                Intent mIntent0 = new Intent(mContext, X5WebviewActivity.class);
                mIntent0.putExtra("id", "Android_TitleBar");
                mIntent0.putExtra("url", data.get(position).getUrl());
                mIntent0.putExtra("name", data.get(position).getUrl_title());
                mContext.startActivity(mIntent0);

                break;
            case 3://商品（随商品对应的落地页）
                // This handler has no good_type 0 check. A good_type of 0 therefore reaches the
                // final else and opens CourseDetailActivity. The home, popup, land-home, parent
                // and splash handlers return for 0 instead.
                if (data.get(position).getGood_type() == 1) {
                    mContext.startActivity(new Intent(mContext, PlanGoodsDetailActivity.class));
                } else if (data.get(position).getGood_type() == 2) {
                    mContext.startActivity(new Intent(mContext, PlanTryActivity.class));
                } else if (data.get(position).getGood_type() == 3) {
                    Intent intent = new Intent(mContext, CoursePackageActivity.class);
                    intent.putExtra("goods_name", data.get(position).getUrl_title());
                    intent.putExtra("goods_id", data.get(position).getUrl());
                    mContext.startActivity(intent);
                } else if (data.get(position).getGood_type() == 4) {
                    IWXAPI apiWx = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req reqWx = new WXLaunchMiniProgram.Req();
                    reqWx.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    reqWx.path = "pages/outWeb/outWeb?t=10&g=178&name=365";// 传输json参数数据
                    reqWx.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    apiWx.sendReq(reqWx);
                } else {
                    // Both url and title are converted with + "" here, as in the home handler, so
                    // neither reaches the screen as a null reference.
                    CourseDetailActivity.startCourseDetailActivity(mContext, data.get(position).getUrl() + "",
                            data.get(position).getUrl_title() + "");
                }
                break;
            case 5://启蒙课使用（原版【含特色书籍】）
                mContext.startActivity(new Intent(mContext, LandscapeBookSpecialActivity.class));
                break;
            case 7://上课提醒
                Intent mIntent2 = new Intent(mContext, X5WebviewActivity.class);
                mIntent2.putExtra("id", "21");
                mContext.startActivity(mIntent2);
                break;
            case 8://新人有礼
                Intent mIntent3 = new Intent(mContext, X5WebviewActivity.class);
                mIntent3.putExtra("id", "H5_TitleBar");
                mIntent3.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
                mContext.startActivity(mIntent3);
                break;
            case 9://落地课程(首页进入)
                // The flag extra is the String 3, matching what the other handlers send for
                // category 9 outside the splash path.
                Intent mIntent4 = new Intent(mContext, LandMainActivity.class);
                mIntent4.putExtra("flag", "3");
                mContext.startActivity(mIntent4);
                break;
            case 10://Webview
                Intent intent = new Intent(mContext, X5WebviewActivity.class);
                intent.putExtra("url", data.get(position).getActivity_url());
                intent.putExtra("name", data.get(position).getUrl_title());
                if (data.get(position).getActivity_type() == 4) {
                    intent.putExtra("id", "H5_TitleBar");
                    mContext.startActivity(intent);
                } else if (data.get(position).getActivity_type() == 5) {
                    intent.putExtra("id", "Android_TitleBar");
                    mContext.startActivity(intent);
                } else if (data.get(position).getActivity_type() == 10) {//派发优惠券
                    // The coupon event carries the ActivitysBean's getId(), as in the home
                    // handler. The popup, land-home and splash handlers send getAdvertId()
                    // instead.
                    EventBus.getDefault().post(new BaseEvent<>(171, data.get(position).getId()));
                }
                break;
            case 11://H5
                Intent mIntent5 = new Intent(mContext, X5WebviewActivity.class);
                mIntent5.putExtra("id", "H5_TitleBar");
                mIntent5.putExtra("url", data.get(position).getUrl());
                mIntent5.putExtra("name", data.get(position).getUrl_title());
                mContext.startActivity(mIntent5);
                break;
            case 12://启蒙校内课（原来的格物课）
                mContext.startActivity(new Intent(mContext, LandSchoolExclusiveCourseActivity.class));
                break;
            case 13://校内课
                mContext.startActivity(new Intent(mContext, SchoolExclusiveCourseActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Handles one clicked advert described by an AdBannerClickBean, with no list or position.
     * Categories 1, 3 and 5 tag the screens they open with PAGE_FROM PAGE_LAND_HOME. Category 1
     * does not call the WeChat SDK; it hands the url on to another activity.
     */
    public static void setPopupClickListener(Context mContext,AdBannerClickBean mAdBannerClickBean) {
        // getCategoryId is called on the bean before anything else, so a null bean throws
        // NullPointerException and nothing is started.
        switch (mAdBannerClickBean.getCategoryId()) {
            case 1://落地页二维码（随端游计划-点击跳转落地页）
                // Two activities start one after the other. BlankTransitionActivity is started
                // second, so it opens above LandMainActivity. Swapping the two calls would change
                // which screen ends up on top.
                mContext.startActivity(new Intent(mContext, LandMainActivity.class));
                Intent intent = new Intent(mContext, BlankTransitionActivity.class);
                intent.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                // The item's url is passed on unchanged under KEY_WX_MINI_URL and may be null or
                // empty. No default path is substituted here, unlike the handlers that call WeChat
                // directly.
                intent.putExtra("KEY_WX_MINI_URL", mAdBannerClickBean.getUrl());
                mContext.startActivity(intent);
                break;
            case 2://H5（随端游计划-点击跳转H5）
                Intent mIntent0 = new Intent(mContext, X5WebviewActivity.class);
                mIntent0.putExtra("id", "Android_TitleBar");
                mIntent0.putExtra("url", mAdBannerClickBean.getUrl());
                mIntent0.putExtra("name", mAdBannerClickBean.getUrl_title());
                mContext.startActivity(mIntent0);

                break;
            case 3://商品（随商品对应的落地页）
                // As in the home handler, good_type 0 returns with no navigation.
                if (mAdBannerClickBean.getGood_type() == 0) {
                    return;
                } else if (mAdBannerClickBean.getGood_type() == 1) {
                    Intent intent4 = new Intent(mContext, PlanGoodsDetailActivity.class);
                    // Types 1, 2 and 3 add the PAGE_FROM extra here; the home and parent handlers
                    // open the same screens without it.
                    intent4.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent4);
                } else if (mAdBannerClickBean.getGood_type() == 2) {
                    Intent intent3 = new Intent(mContext, PlanTryActivity.class);
                    intent3.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent3);
                } else if (mAdBannerClickBean.getGood_type() == 3) {
                    Intent intentPackage = new Intent(mContext, CoursePackageActivity.class);
                    intentPackage.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    intentPackage.putExtra("goods_name", mAdBannerClickBean.getUrl_title());
                    intentPackage.putExtra("goods_id", mAdBannerClickBean.getUrl());
                    mContext.startActivity(intentPackage);
                } else if (mAdBannerClickBean.getGood_type() == 4) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "pages/outWeb/outWeb?t=10&g=178&name=365";// 传输json参数数据
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    // The From variant receives PAGE_LAND_HOME as its last argument. Only the url
                    // is converted with + "", so a null title reaches it as null.
                    CourseDetailActivity.startCourseDetailActivityFrom(mContext, mAdBannerClickBean.getUrl() + "",
                            mAdBannerClickBean.getUrl_title(), "PAGE_LAND_HOME");
                }
                break;
            case 5://启蒙课使用（原版【含特色书籍】）
                Intent intent5 = new Intent(mContext, LandscapeBookSpecialActivity.class);
                intent5.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mContext.startActivity(intent5);
                break;
            case 7://上课提醒
                Intent mIntent2 = new Intent(mContext, X5WebviewActivity.class);
                mIntent2.putExtra("id", "21");
                mContext.startActivity(mIntent2);
                break;
            case 8://新人有礼
                Intent mIntent3 = new Intent(mContext, X5WebviewActivity.class);
                mIntent3.putExtra("id", "H5_TitleBar");
                mIntent3.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
                mContext.startActivity(mIntent3);
                break;
            case 9://落地课程(首页进入)
                Intent mIntent4 = new Intent(mContext, LandMainActivity.class);
                mIntent4.putExtra("flag", "3");
                mContext.startActivity(mIntent4);
                break;
            case 10://Webview
                Intent intentWeb = new Intent(mContext, X5WebviewActivity.class);
                // The intent takes activity_url for its address and url_title for its name, the
                // same as the list handlers.
                intentWeb.putExtra("url", mAdBannerClickBean.getActivity_url());
                intentWeb.putExtra("name", mAdBannerClickBean.getUrl_title());
                if (mAdBannerClickBean.getActivity_type() == 4) {
                    intentWeb.putExtra("id", "H5_TitleBar");
                    mContext.startActivity(intentWeb);
                } else if (mAdBannerClickBean.getActivity_type() == 5) {
                    intentWeb.putExtra("id", "Android_TitleBar");
                    mContext.startActivity(intentWeb);
                } else if (mAdBannerClickBean.getActivity_type() == 10) {//派发优惠券
                    // The coupon payload here is the bean's advert id, since this bean has no
                    // separate item id.
                    EventBus.getDefault().post(new BaseEvent<>(171, mAdBannerClickBean.getAdvertId()));
                }
                break;
            case 11://H5
                Intent mIntent5 = new Intent(mContext, X5WebviewActivity.class);
                mIntent5.putExtra("id", "H5_TitleBar");
                mIntent5.putExtra("url", mAdBannerClickBean.getUrl());
                mIntent5.putExtra("name", mAdBannerClickBean.getUrl_title());
                mContext.startActivity(mIntent5);
                break;
            case 12://启蒙校内课（原来的格物课）
                // Categories 12 and 13 carry no PAGE_FROM extra, even in this handler.
                mContext.startActivity(new Intent(mContext, LandSchoolExclusiveCourseActivity.class));
                break;
            case 13://校内课
                mContext.startActivity(new Intent(mContext, SchoolExclusiveCourseActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Land-home variant. position is 1-based and selects one of the first three entries of the
     * list. The method then dispatches on local copies of that entry's fields, following the same
     * rules as setPopupClickListener category by category.
     */
    public static void setLandHomeBannerClickListener(Context mContext, List<LandHomeAdBannerClickBean> landHomeAdBannerClickBeanlist, int position) {
        // Each of the seven locals is assigned in all three branches below. Java's
        // definite-assignment rule needs that before the switch can read them.
        int categoryId;

        String url;
        String urlTitle;
        int goodType;
        String activityUrl;
        int activityType;
        int advertId;

        // Position 1 reads index 0 and position 2 reads index 1. Any other value, for example 3, 0
        // or -1, reads index 2. The list therefore needs at least one entry for position 1, two
        // for position 2 and three for anything else, or get throws IndexOutOfBoundsException.
        if (position == 1) {
            categoryId = landHomeAdBannerClickBeanlist.get(0).getCategoryId();
            url = landHomeAdBannerClickBeanlist.get(0).getUrl();
            urlTitle = landHomeAdBannerClickBeanlist.get(0).getUrl_title();
            goodType = landHomeAdBannerClickBeanlist.get(0).getGood_type();
            activityUrl = landHomeAdBannerClickBeanlist.get(0).getActivity_url();
            activityType = landHomeAdBannerClickBeanlist.get(0).getActivity_type();
            advertId = landHomeAdBannerClickBeanlist.get(0).getAdvertId();
        } else if (position == 2) {
            categoryId = landHomeAdBannerClickBeanlist.get(1).getCategoryId();
            url = landHomeAdBannerClickBeanlist.get(1).getUrl();
            urlTitle = landHomeAdBannerClickBeanlist.get(1).getUrl_title();
            goodType = landHomeAdBannerClickBeanlist.get(1).getGood_type();
            activityUrl = landHomeAdBannerClickBeanlist.get(1).getActivity_url();
            activityType = landHomeAdBannerClickBeanlist.get(1).getActivity_type();
            advertId = landHomeAdBannerClickBeanlist.get(1).getAdvertId();
        } else {
            categoryId = landHomeAdBannerClickBeanlist.get(2).getCategoryId();
            url = landHomeAdBannerClickBeanlist.get(2).getUrl();
            urlTitle = landHomeAdBannerClickBeanlist.get(2).getUrl_title();
            goodType = landHomeAdBannerClickBeanlist.get(2).getGood_type();
            activityUrl = landHomeAdBannerClickBeanlist.get(2).getActivity_url();
            activityType = landHomeAdBannerClickBeanlist.get(2).getActivity_type();
            advertId = landHomeAdBannerClickBeanlist.get(2).getAdvertId();
        }

        // Written at error level through LogUtils on every tap, with no effect on dispatch. The
        // value printed as index is the 1-based position, not the list index that was read.
        LogUtils.e("setLandHomeBannerClickListener-","index=" + position);
        LogUtils.e("setLandHomeBannerClickListener-","category_id=" + categoryId);
        LogUtils.e("setLandHomeBannerClickListener-","getUrl=" + url);
        LogUtils.e("setLandHomeBannerClickListener-","urlTitle=" + urlTitle);
        LogUtils.e("setLandHomeBannerClickListener-","getActivityUrl=" + activityUrl);


        // Switches on the copied categoryId, so later branches never touch the list again.
        switch (categoryId) {
            case 1://落地页二维码（随端游计划-点击跳转落地页）
                mContext.startActivity(new Intent(mContext, LandMainActivity.class));
                Intent intent = new Intent(mContext, BlankTransitionActivity.class);
                intent.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                // Same hand-off as the popup handler: the raw url goes to BlankTransitionActivity,
                // with no empty-url fallback.
                intent.putExtra("KEY_WX_MINI_URL", url);
                mContext.startActivity(intent);
                break;
            case 2://H5（随端游计划-点击跳转H5）
                Intent mIntent0 = new Intent(mContext, X5WebviewActivity.class);

                mIntent0.putExtra("id", "Android_TitleBar");
                mIntent0.putExtra("url", url);
                mIntent0.putExtra("name", urlTitle);

                mContext.startActivity(mIntent0);

                break;
            case 3://商品（随商品对应的落地页）
                // goodType is a primitive int, so 0 here is the entry's own good_type value.
                // Returning skips navigation entirely.
                if (goodType == 0) {
                    return;
                } else if (goodType == 1) {
                    Intent intent4 = new Intent(mContext, PlanGoodsDetailActivity.class);
                    intent4.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent4);
                } else if (goodType == 2) {
                    Intent intent3 = new Intent(mContext, PlanTryActivity.class);
                    intent3.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent3);
                } else if (goodType == 3) {
                    // url travels as goods_id and urlTitle as goods_name, with the PAGE_FROM tag
                    // added.
                    Intent intentPackage = new Intent(mContext, CoursePackageActivity.class);
                    intentPackage.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    intentPackage.putExtra("goods_name", urlTitle);
                    intentPackage.putExtra("goods_id", url);
                    mContext.startActivity(intentPackage);
                } else if (goodType == 4) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "pages/outWeb/outWeb?t=10&g=178&name=365";// 传输json参数数据
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    CourseDetailActivity.startCourseDetailActivityFrom(mContext, url + "",
                            urlTitle, "PAGE_LAND_HOME");
                }
                break;
            case 5://启蒙课使用（原版【含特色书籍】）
                Intent intent5 = new Intent(mContext, LandscapeBookSpecialActivity.class);
                intent5.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mContext.startActivity(intent5);
                break;
            case 7://上课提醒
                Intent mIntent2 = new Intent(mContext, X5WebviewActivity.class);
                mIntent2.putExtra("id", "21");
                mContext.startActivity(mIntent2);
                break;
            case 8://新人有礼
                Intent mIntent3 = new Intent(mContext, X5WebviewActivity.class);
                mIntent3.putExtra("id", "H5_TitleBar");
                mIntent3.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
                mContext.startActivity(mIntent3);
                break;
            case 9://落地课程(首页进入)
                Intent mIntent4 = new Intent(mContext, LandMainActivity.class);
                mIntent4.putExtra("flag", "3");
                mContext.startActivity(mIntent4);
                break;
            case 10://Webview
                Intent intentWeb = new Intent(mContext, X5WebviewActivity.class);
                // activityUrl, not url, becomes the page address for category 10.
                intentWeb.putExtra("url", activityUrl);
                intentWeb.putExtra("name", urlTitle);
                if (activityType == 4) {
                    intentWeb.putExtra("id", "H5_TitleBar");
                    mContext.startActivity(intentWeb);
                } else if (activityType == 5) {
                    intentWeb.putExtra("id", "Android_TitleBar");
                    mContext.startActivity(intentWeb);
                } else if (activityType == 10) {//派发优惠券
                    // The int advertId is boxed to an Integer as the payload of the code 171
                    // event. The intent built above is not started for this type.
                    EventBus.getDefault().post(new BaseEvent<>(171, advertId));
                }
                break;
            case 11://H5
                Intent mIntent5 = new Intent(mContext, X5WebviewActivity.class);
                mIntent5.putExtra("id", "H5_TitleBar");
                mIntent5.putExtra("url", url);
                mIntent5.putExtra("name", urlTitle);
                mContext.startActivity(mIntent5);
                break;
            case 12://启蒙校内课（原来的格物课）
                mContext.startActivity(new Intent(mContext, LandSchoolExclusiveCourseActivity.class));
                break;
            case 13://校内课
                mContext.startActivity(new Intent(mContext, SchoolExclusiveCourseActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Parent-list variant over AdwareListBean.DataBean.ActivitysBean. Its branches match
     * setHomeBannerClickListener, including the good_type 0 return and the direct mini program
     * launch for category 1.
     */
    public static void setParentClickListener(Context mContext, int position, List<AdwareListBean.DataBean.ActivitysBean> data) {
        switch (data.get(position).getCategory_id()) {
            case 1://落地页二维码（随端游计划-点击跳转落地页）
                // A new IWXAPI is created on every tap; nothing is cached between calls.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                String mUrl = data.get(position).getUrl();// 传输json参数数据
                if (!TextUtils.isEmpty(mUrl)) {
                    req.path = mUrl;
                } else {
                    req.path = "pages/index/index";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

                break;
            case 2://H5（随端游计划-点击跳转H5）
                Intent mIntent0 = new Intent(mContext, X5WebviewActivity.class);
                mIntent0.putExtra("id", "Android_TitleBar");
                mIntent0.putExtra("url", data.get(position).getUrl());
                mIntent0.putExtra("name", data.get(position).getUrl_title());
                mContext.startActivity(mIntent0);

                break;
            case 3://商品（随商品对应的落地页）
                if (data.get(position).getGood_type() == 0) {
                    return;
                } else if (data.get(position).getGood_type() == 1) {
                    mContext.startActivity(new Intent(mContext, PlanGoodsDetailActivity.class));
                } else if (data.get(position).getGood_type() == 2) {
                    mContext.startActivity(new Intent(mContext, PlanTryActivity.class));
                } else if (data.get(position).getGood_type() == 3) {
                    Intent intent = new Intent(mContext, CoursePackageActivity.class);
                    intent.putExtra("goods_name", data.get(position).getUrl_title());
                    intent.putExtra("goods_id", data.get(position).getUrl());
                    mContext.startActivity(intent);
                } else if (data.get(position).getGood_type() == 4) {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req reqWX = new WXLaunchMiniProgram.Req();
                    reqWX.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    reqWX.path = "pages/outWeb/outWeb?t=10&g=178&name=365";// 传输json参数数据
                    reqWX.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(reqWX);
                } else {
                    // Only the url is converted with + "" here; the title is passed exactly as
                    // returned. A null title therefore stays null, unlike in the home and course
                    // handlers.
                    CourseDetailActivity.startCourseDetailActivity(mContext, data.get(position).getUrl() + "",
                            data.get(position).getUrl_title());
                }
                break;
            case 5://启蒙课使用（原版【含特色书籍】）
                mContext.startActivity(new Intent(mContext, LandscapeBookSpecialActivity.class));
                break;
            case 7://上课提醒
                Intent mIntent2 = new Intent(mContext, X5WebviewActivity.class);
                mIntent2.putExtra("id", "21");
                mContext.startActivity(mIntent2);
                break;
            case 8://新人有礼
                Intent mIntent3 = new Intent(mContext, X5WebviewActivity.class);
                mIntent3.putExtra("id", "H5_TitleBar");
                mIntent3.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
                mContext.startActivity(mIntent3);
                break;
            case 9://落地课程(首页进入)
                Intent mIntent4 = new Intent(mContext, LandMainActivity.class);
                mIntent4.putExtra("flag", "3");
                mContext.startActivity(mIntent4);
                break;
            case 10://Webview
                Intent intent = new Intent(mContext, X5WebviewActivity.class);
                intent.putExtra("url", data.get(position).getActivity_url());
                intent.putExtra("name", data.get(position).getUrl_title());
                if (data.get(position).getActivity_type() == 4) {
                    intent.putExtra("id", "H5_TitleBar");
                    mContext.startActivity(intent);
                } else if (data.get(position).getActivity_type() == 5) {
                    intent.putExtra("id", "Android_TitleBar");
                    mContext.startActivity(intent);
                } else if (data.get(position).getActivity_type() == 10) {//派发优惠券
                    // The coupon payload is the item's getId(), the same as in the home and course
                    // handlers.
                    EventBus.getDefault().post(new BaseEvent<>(171, data.get(position).getId()));
                }
                break;
            case 11://H5
                Intent mIntent5 = new Intent(mContext, X5WebviewActivity.class);
                mIntent5.putExtra("id", "H5_TitleBar");
                mIntent5.putExtra("url", data.get(position).getUrl());
                mIntent5.putExtra("name", data.get(position).getUrl_title());
                mContext.startActivity(mIntent5);
                break;
            case 12://启蒙校内课（原来的格物课）
                mContext.startActivity(new Intent(mContext, LandSchoolExclusiveCourseActivity.class));
                break;
            case 13://校内课
                mContext.startActivity(new Intent(mContext, SchoolExclusiveCourseActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 开屏页跳转
     */
    public static void setSplashAdClickListener(Activity mContext, AdBannerClickBean mAdBannerClickBean, CountDownTimer mCountDownTimer) {
        // Splash variant. Every handled category cancels the countdown first and then calls
        // handlerFinish, except good_type 0 under category 3, which leaves the countdown running.
        // Unlisted categories do nothing, and the countdown keeps running.
        switch (mAdBannerClickBean.getCategoryId()) {
            case 1://落地页二维码（随端游计划-点击跳转落地页）
                mCountDownTimer.cancel();
                // The splash Activity is the context here. Every screen started in this method is
                // launched from the activity that handlerFinish later closes.
                mContext.startActivity(new Intent(mContext, LandMainActivity.class));
                Intent intent = new Intent(mContext, BlankTransitionActivity.class);
                intent.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                // As in the popup handler, the mini program url goes to BlankTransitionActivity
                // unchanged.
                intent.putExtra("KEY_WX_MINI_URL", mAdBannerClickBean.getUrl());
                mContext.startActivity(intent);
                handlerFinish(mContext);
                break;
            case 2://H5（随端游计划-点击跳转H5）
                mCountDownTimer.cancel();
                Intent mIntent0 = new Intent(mContext, X5WebviewActivity.class);
                mIntent0.putExtra("id", "Android_TitleBar");
                mIntent0.putExtra("url", mAdBannerClickBean.getUrl());
                // The splash handler adds PAGE_FROM PAGE_LAND_HOME to the web pages of categories
                // 2, 7, 8, 10 and 11. The popup handler sends none of these with that tag.
                mIntent0.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mIntent0.putExtra("name", mAdBannerClickBean.getUrl_title());
                mContext.startActivity(mIntent0);
                handlerFinish(mContext);
                break;
            case 3://商品（随商品对应的落地页）
                // This test matches the good_type 0 return below, so cancel and return cannot
                // disagree. For example, a type of 3 cancels here, opens CoursePackageActivity and
                // then reaches handlerFinish.
                if (mAdBannerClickBean.getGood_type() != 0) mCountDownTimer.cancel();
                // good_type 0 returns with the timer still running, so no screen opens here and
                // the countdown ends the splash as usual.
                if (mAdBannerClickBean.getGood_type() == 0) {
                    return;
                } else if (mAdBannerClickBean.getGood_type() == 1) {
                    Intent intent1 = new Intent(mContext, PlanGoodsDetailActivity.class);
                    intent1.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent1);
                } else if (mAdBannerClickBean.getGood_type() == 2) {
                    Intent intent2 = new Intent(mContext, PlanTryActivity.class);
                    intent2.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent2);
                } else if (mAdBannerClickBean.getGood_type() == 3) {
                    Intent intent3 = new Intent(mContext, CoursePackageActivity.class);
                    intent3.putExtra("goods_name", mAdBannerClickBean.getUrl_title());
                    intent3.putExtra("goods_id", mAdBannerClickBean.getUrl());
                    intent3.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                    mContext.startActivity(intent3);
                } else if (mAdBannerClickBean.getGood_type() == 4) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "pages/outWeb/outWeb?t=10&g=178&name=365";// 传输json参数数据
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    // Type 4 only sends a WeChat request, yet it still falls through to
                    // handlerFinish, so the splash closes without any app screen being started.
                    api.sendReq(req);
                } else {
                    // Passes PAGE_LAND_HOME as the source; the title is not converted, so null
                    // stays null.
                    CourseDetailActivity.startCourseDetailActivityFrom(mContext, mAdBannerClickBean.getUrl() + "",
                            mAdBannerClickBean.getUrl_title(), "PAGE_LAND_HOME");
                }
                // Reached for every nonzero good_type, whichever branch above ran.
                handlerFinish(mContext);
                break;
            case 5://启蒙课使用（原版【含特色书籍】）
                mCountDownTimer.cancel();
                Intent intent4 = new Intent(mContext, LandscapeBookSpecialActivity.class);
                intent4.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mContext.startActivity(intent4);
                handlerFinish(mContext);
                break;
            case 7://上课提醒
                mCountDownTimer.cancel();
                Intent mIntent5 = new Intent(mContext, X5WebviewActivity.class);
                mIntent5.putExtra("id", "21");
                mIntent5.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mContext.startActivity(mIntent5);
                handlerFinish(mContext);
                break;
            case 8://新人有礼
                mCountDownTimer.cancel();
                Intent mIntent6 = new Intent(mContext, X5WebviewActivity.class);
                mIntent6.putExtra("id", "H5_TitleBar");
                mIntent6.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mIntent6.putExtra("url", UrlConfig.H5_NEW_PEOPLE_GIFT);
                mContext.startActivity(mIntent6);
                handlerFinish(mContext);
                break;
            case 9://落地课程(首页进入)
                mCountDownTimer.cancel();
                // Category 9 here starts LandMainActivity without the flag extra 3 that every
                // other handler sends for this category.
                mContext.startActivity(new Intent(mContext, LandMainActivity.class));
                handlerFinish(mContext);
                break;
            case 10://Webview
                // The timer is cancelled and the splash closed for every activity_type. A type
                // other than 4, 5 or 10 therefore closes the splash without opening anything.
                mCountDownTimer.cancel();
                Intent intent7 = new Intent(mContext, X5WebviewActivity.class);
                intent7.putExtra("url", mAdBannerClickBean.getActivity_url());
                intent7.putExtra("name", mAdBannerClickBean.getUrl_title());
                intent7.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                if (mAdBannerClickBean.getActivity_type() == 4) {
                    intent7.putExtra("id", "H5_TitleBar");
                    mContext.startActivity(intent7);
                } else if (mAdBannerClickBean.getActivity_type() == 5) {
                    intent7.putExtra("id", "Android_TitleBar");
                    mContext.startActivity(intent7);
                } else if (mAdBannerClickBean.getActivity_type() == 10) {//派发优惠券
                    // Posts the advert id as the code 171 payload, as the popup and land-home
                    // handlers do.
                    EventBus.getDefault().post(new BaseEvent<>(171, mAdBannerClickBean.getAdvertId()));
                }
                handlerFinish(mContext);
                break;
            case 11://H5
                mCountDownTimer.cancel();
                Intent mIntent8 = new Intent(mContext, X5WebviewActivity.class);
                mIntent8.putExtra("id", "H5_TitleBar");
                mIntent8.putExtra("url", mAdBannerClickBean.getUrl());
                mIntent8.putExtra("PAGE_FROM", "PAGE_LAND_HOME");
                mIntent8.putExtra("name", mAdBannerClickBean.getUrl_title());
                mContext.startActivity(mIntent8);
                handlerFinish(mContext);
                break;
            case 12://启蒙校内课（原来的格物课）
                mCountDownTimer.cancel();
                mContext.startActivity(new Intent(mContext, LandSchoolExclusiveCourseActivity.class));
                handlerFinish(mContext);
                break;
            case 13://校内课
                mCountDownTimer.cancel();
                mContext.startActivity(new Intent(mContext, SchoolExclusiveCourseActivity.class));
                handlerFinish(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the given activity 800 milliseconds after the call, not immediately. It is private
     * and called only from setSplashAdClickListener, always after that method has started its
     * screen or sent its request.
     */
    private static void handlerFinish(Activity mContext) {
        // A Handler built with no arguments binds to the calling thread's Looper. The caller must
        // therefore be on a thread that has one, such as the main thread, or the constructor
        // throws RuntimeException.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The Runnable holds the activity parameter, which Java requires to be effectively
                // final for an anonymous class. The activity stays referenced until the delay has
                // passed and finish runs on that Looper's thread.
                mContext.finish();
            }
        }, 800);
    }

}
