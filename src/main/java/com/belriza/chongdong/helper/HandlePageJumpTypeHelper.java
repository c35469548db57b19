/*
 * Routes a tap to the right screen. Each overload logs its arguments and puts the shared extras
 * (is_pack, pack_goods_id, is_plan as a string, discipline_id) on the caller's Intent. It then
 * switches on jump_type to set the target Activity and any type-specific extras before starting
 * it. Some types ignore the passed Intent and either do nothing or call another screen's own start
 * helper. The second overload adds age, week and day for the week plan and posts an EventBus event
 * before starting.
 */
package com.belriza.chongdong.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.LandscapeBookSpecialActivity;
import com.belriza.chongdong.view.landplan.activity.LandBookListActivity;
import com.belriza.chongdong.view.landplan.activity.LandCognitionCardListActivity;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.LandMyCourseListActivity;
import com.belriza.chongdong.view.landplan.activity.LandVideoListActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.login.activity.CommenWebviewActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Description note：页面跳转，Intent参数配置处理辅助类
 *
 */
public class HandlePageJumpTypeHelper {

    /**
     * Fills the shared extras, then picks the target screen by jump_type and starts it. Types 6
     * and 14 and unknown types return without starting the passed intent.
     */
    public static void setIntentParams(Context context, int listId, int jump_type, Intent intent, int is_pack, int pack_goods_id,
                                       int is_need_buy, int is_plan, int sku_id, int goods_id, String name) {

        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-listId(discipline_id)=" + listId);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-jumpType=" + jump_type);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-goodsSkuId=" + sku_id);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-goodsId=" + goods_id);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-name=" + name);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-isPack=" + is_pack);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-isBuy=" + is_need_buy);

        // Shared extras are written before the switch, so they also travel with types whose case
        // only sets the class. is_plan is stored as a String (1 becomes "1") while discipline_id
        // stays an int, so the receiving screen must read each with the matching getter.
        intent.putExtra("is_pack", is_pack);
        intent.putExtra("pack_goods_id",pack_goods_id );
        intent.putExtra("is_plan", "" + is_plan);
        intent.putExtra("discipline_id", listId);

        switch (jump_type) {
            case 1:
                // Types 1 and 5 open the same music player, and the jump_type extra is what lets
                // that screen tell them apart.
                intent.putExtra("jump_type", 1);
                intent.setClass(context, LandMusicPlayerActivity.class);
                break;
            case 2:
                intent.setClass(context, LandVideoListActivity.class);
                break;
            case 3:
                intent.setClass(context, LandscapeBookSpecialActivity.class);
                break;
            case 4:
                intent.setClass(context, LandBookListActivity.class);
                // Type 4 opens the book list with a name. Type 8 opens the same screen with goods
                // ids, from and jump_type 8 added.
                intent.putExtra("name", name);
                intent.putExtra("jump_type", 4);

                break;
            case 5:
                intent.putExtra("jump_type", 5);
                intent.setClass(context, LandMusicPlayerActivity.class);
                break;
            case 6:
                return;
            case 7:
                intent.setClass(context, LandCognitionCardListActivity.class);
                // sku_id and goods_id are passed as strings, for example goods_id 12 becomes "12",
                // and from is fixed at 0.
                intent.putExtra("", "" + sku_id);
                intent.putExtra("goods_id", "" + goods_id);
                intent.putExtra("name", name);
                intent.putExtra("from", 0);
                break;
            case 8:
                intent.setClass(context, LandBookListActivity.class);
                intent.putExtra("", "" + sku_id);
                intent.putExtra("goods_id", "" + goods_id);
                intent.putExtra("name", name);
                intent.putExtra("from", 0);
                intent.putExtra("jump_type", 8);
                break;
            case 9:
            // Types 9 to 13 add nothing and start the Intent as the caller built it, so the caller
            // must already have set its target.
            case 10:
            case 11:
            case 12:
            case 13:
                // 直接使用传入的 Intent 跳转
                break;
            case 14:
                // Type 14 skips the passed Intent and its extras and starts the course list
                // through that screen's own helper, using listId only.
                LandMyCourseListActivity.startLandMyCourseListActivity(context, listId, null);
                return;
            case 15:
                // Type 15 starts its own screen and returns, so the shared startActivity below is
                // skipped. When is_need_buy is 1, the Intent is reused for the video list. Any
                // other value opens course detail by goods_id and name, and the Intent's extras
                // are not used.
                if (is_need_buy == 1) {
                    intent.setClass(context, LandVideoListActivity.class);
                    context.startActivity(intent);
                } else {
                    CourseDetailActivity.startCourseDetailActivity(context, "" + goods_id, name);
                }
                return;
            case 16:
                // Type 16 loads the parent-university H5 home page in the shared web view, tagged
                // by the id extra.
                intent.putExtra("id", "PARENT_UNIVERSITY");
                intent.putExtra("url", UrlConfig.H5_PARENT_UNIVERSITY_HOME);
                intent.setClass(context, CommenWebviewActivity.class);
                break;
            default:
                // An unrecognized type shows an error toast and starts nothing.
                ToastUtil.showToast("跳转类型参数有误!");
                return;
        }
        // Only the cases that break reach this line.
        context.startActivity(intent);
    }

    /**
     * Same routing with age_id, week and day for type 13. This overload has no type 15 or 16
     * branch and no toast. Those types and any unknown type fall to default and start the Intent
     * as the caller built it.
     */
    public static void setIntentParams(Context context, int listId, int jump_type, Intent intent, int is_pack, int pack_goods_id,
                                       int is_need_buy, int is_plan, int sku_id, int goods_id, String name, int age_id, int week, int day) {

        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-listId (discipline_id) =" + listId);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-jumpType=" + jump_type);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-goodsSkuId=" + sku_id);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-goodsId=" + goods_id);
        LogUtils.e("HandlePageJumpTypeHelper--", "setIntentParams-name=" + name);

        intent.putExtra("is_pack", is_pack);
        intent.putExtra("pack_goods_id",pack_goods_id );
        intent.putExtra("is_plan", "" + is_plan);
        intent.putExtra("discipline_id", listId);

        switch (jump_type) {
            case 1:
                intent.putExtra("jump_type", 1);
                intent.setClass(context, LandMusicPlayerActivity.class);
                break;
            case 2:
                intent.setClass(context, LandVideoListActivity.class);
                break;
            case 3:
                intent.setClass(context, LandscapeBookSpecialActivity.class);
                break;
            case 4:
                intent.setClass(context, LandBookListActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("jump_type", 4);

                break;
            case 5:
                intent.putExtra("jump_type", 5);
                intent.setClass(context, LandMusicPlayerActivity.class);
                break;
            case 6:
                return;
            case 7:
                intent.setClass(context, LandCognitionCardListActivity.class);
                intent.putExtra("", "" + sku_id);
                intent.putExtra("goods_id", "" + goods_id);
                intent.putExtra("name", name);
                intent.putExtra("from", 0);
                break;
            case 8:
                intent.setClass(context, LandBookListActivity.class);
                intent.putExtra("", "" + sku_id);
                intent.putExtra("goods_id", "" + goods_id);
                intent.putExtra("name", name);
                intent.putExtra("from", 0);
                intent.putExtra("jump_type", 8);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                // 直接使用传入的 Intent 跳转
                break;
            case 13:
                // Type 13 passes age, week and day as strings (week 3 becomes "3") to the week
                // plan screen.
                intent.putExtra("age_id", "" + age_id);
                intent.putExtra("week", "" + week);
                intent.putExtra("day", "" + day);
                intent.setClass(context, LandWeekPlanActivity.class);
                // Before the screen starts, event 238 carrying age_id in a Bundle is posted on the
                // default EventBus. It is a plain post rather than a sticky one, so only
                // subscribers registered at that moment receive it.
                Bundle bundle = new Bundle();
                bundle.putString("age_id", "" + age_id);
                EventBus.getDefault().post(new BaseEvent<>(238, bundle));
                break;
            case 14:
                LandMyCourseListActivity.startLandMyCourseListActivity(context, listId, null);
                return;
            default:
                break;
        }
        context.startActivity(intent);
    }
}
