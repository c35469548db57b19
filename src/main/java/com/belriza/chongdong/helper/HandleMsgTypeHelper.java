/*
 * Turns the extras of a push notification into navigation. setJpushMessage parses the JSON in the
 * bundle's cn.jpush.android.EXTRA string, reads type and its data fields, and posts EventBus event
 * 58 with mpush_id. It then switches on type. Most types start an activity (system messages,
 * goods, web pages, coupons), type 7 opens a mini program through IWXAPI, and types 8 to 11 only
 * post further EventBus events for subscribers.
 */
package com.belriza.chongdong.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.SysMsgActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：推送通知的跳转处理
 */
public class HandleMsgTypeHelper {

    /**
     * context is used to start every activity, and bundle must carry the push extras string.
     */
    public static void setJpushMessage(Context context, Bundle bundle) {
        try {
            // Malformed JSON throws a JSONException, which is only logged: nothing opens, and
            // event 58 is not posted.
            JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            // optString does not throw for a missing key, so a payload without a usable type
            // matches no case and only event 58 goes out.
            String type = json.optString("type");//推送通知类型
            String data_id = json.optString("data_id");//针对不同type的数值
            String data_value = json.optString("data_value");//针对不同type的名称
            String mpush_id = json.optString("mpush_id");//推送通知的id
            String data_discipline_id = json.optString("data_discipline_id");
            LogUtils.e("HandleMsgTypeHelper-推送通知内容", json.toString());
            // Posted for every notification that parses, before any branch runs.
            EventBus.getDefault().post(new BaseEvent<>(58, mpush_id));
            // Types not listed below, 5 included, take no action beyond event 58.
            switch (type) {
                case "1":
                    //系统消息
                    if ("0".equals(data_id)) {
                        // data_id "0" opens the message list; any other id opens the detail page
                        // for that message in the web view, passed as umsg_id.
                        context.startActivity(new Intent(context, SysMsgActivity.class));
                    } else {
                        Intent intent = new Intent(context, X5WebviewActivity.class);
                        intent.putExtra("id", "系统消息详情");
                        intent.putExtra("umsg_id", data_id);
                        context.startActivity(intent);
                    }
                    break;
                case "2":
                    //打开商品
                    switch (data_id) {
                        // Two fixed goods ids open dedicated screens, and 175 to 177 open the
                        // course package with name and id. Any other id falls to the course
                        // detail, so 200 opens CourseDetailActivity with id "200".
                        case "103":
                            context.startActivity(new Intent(context, PlanGoodsDetailActivity.class));
                            break;
                        case "144":
                            context.startActivity(new Intent(context, PlanTryActivity.class));
                            break;
                        case "175":
                            Intent intentOne = new Intent(context, CoursePackageActivity.class);
                            intentOne.putExtra("goods_name", data_value);
                            intentOne.putExtra("goods_id", data_id);
                            context.startActivity(intentOne);
                            break;
                        case "176":
                            Intent intent2 = new Intent(context, CoursePackageActivity.class);
                            intent2.putExtra("goods_name", data_value);
                            intent2.putExtra("goods_id", data_id);
                            context.startActivity(intent2);
                            break;
                        case "177":
                            Intent intent3 = new Intent(context, CoursePackageActivity.class);
                            intent3.putExtra("goods_name", data_value);
                            intent3.putExtra("goods_id", data_id);
                            context.startActivity(intent3);
                            break;
                        default:
                            // data_id is already a String, so appending "" leaves it unchanged.
                            CourseDetailActivity.startCourseDetailActivity(context, data_id + "", data_value);
                            break;
                    }
                    break;
                case "3":
                    //打开网页
                    Intent intent = new Intent(context, X5WebviewActivity.class);
                    // Here data_id carries a URL rather than an id, and data_value becomes the
                    // page name.
                    intent.putExtra("id", "Android_TitleBar");
                    intent.putExtra("url", data_id);
                    intent.putExtra("name", data_value);
                    context.startActivity(intent);
                    break;
                case "4":
                    Intent intent0 = new Intent(context, MyCouponActivity.class);//优惠券列表
                    intent0.putExtra("from", "parent");
                    context.startActivity(intent0);
                    break;
                case "6":
                    Intent intent1 = new Intent(context, X5WebviewActivity.class);
                    // Same as type 3, but with the H5_TitleBar mode and an empty name, so
                    // data_value is not used.
                    intent1.putExtra("id", "H5_TitleBar");
                    intent1.putExtra("url", data_id);
                    intent1.putExtra("name", "");
                    context.startActivity(intent1);
                    break;
                case "7":
                    // 打开微信小程序
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = data_id;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                    break;
                case "8":
                    // Types 8 to 11 open nothing here; they pass a comma-joined payload to
                    // EventBus subscribers. For example, type 9 with data_id 12 and discipline 3
                    // posts event 60 with "12,3", while type 8 sends mpush_id in place of data_id.
                    EventBus.getDefault().post(new BaseEvent<>(59, mpush_id +","+data_discipline_id));
                    break;
                case "9":
                    EventBus.getDefault().post(new BaseEvent<>(60, data_id + "," + data_discipline_id));
                    break;

                case "10":
                    // Type 10 is the only one of these that sends data_id alone.
                    EventBus.getDefault().post(new BaseEvent<>(75, data_id));
                    break;
                case "11":
                    EventBus.getDefault().post(new BaseEvent<>(78, data_id+","+data_discipline_id));
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
