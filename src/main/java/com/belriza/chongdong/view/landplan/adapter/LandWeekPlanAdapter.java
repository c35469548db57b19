/*
 * Binds each day of a week plan as one row. Each row shows a day label and a horizontal list of
 * that day's tasks that cannot be scrolled, or a placeholder image when the day has no usable
 * task. Tapping a task checks its lock and records the row's task list, inner adapter, day entry
 * and task index in shared fields. For any type other than 99 the tap also writes a lesson bundle,
 * and the task type then picks which screen opens. goNextLesson reads those same fields to open
 * the following task by the same rules, so it only works after a tap in some row has filled them.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.landplan.LandPlanArrBean;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.VideoPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Outer adapter over day entries. Each bind creates a fresh inner LandPlanWeekDayAdapter, so only
 * the fields below carry the last tapped lesson from one bind to the next.
 */
public class LandWeekPlanAdapter extends BaseQuickAdapter<LandWeekPlanDetailBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Lesson bundle built by the last tap or advance on a task whose type is not 99. A type 99 tap
     * leaves the previous bundle in place, and the type 1, 4 and 5 branches attach whatever it
     * holds at that moment.
     */
    private Bundle bundle;
    /**
     * Task list of the row tapped last. goNextLesson indexes into it with curLessonIndex.
     */
    private List<LandPlanArrBean> curPlanDatas;
    /**
     * Index of the last opened task within curPlanDatas. convert restores it as the inner
     * selection when the row at itemIndex is bound again.
     */
    private int curLessonIndex;
    private int curDay;
    /**
     * Day entry of the row tapped last. goNextLesson reads its day to choose between game_url and
     * the resource url for type 5.
     */
    private LandWeekPlanDetailBean.ListBean curbean;
    /**
     * Inner adapter of the row tapped last, on which goNextLesson moves the selection.
     */
    private LandPlanWeekDayAdapter curLandPlanWeekDayAdapter;
    private List<LandWeekPlanDetailBean.ListBean> data;

    public LandWeekPlanAdapter(Context contexts, int layoutResId, @Nullable List<LandWeekPlanDetailBean.ListBean> data) {
        super(layoutResId, data);
        this.context = contexts;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LandWeekPlanDetailBean.ListBean bean) {
        // Position captured at bind time. It is compared with itemIndex to restore the selection,
        // and the click listener stores it into itemIndex.
        final int positionIndex = helper.getLayoutPosition();
        helper.setText(R.id.tv_day, "第" + bean.getDay() + "天");
        // Only the first row hides the middle image.
        helper.setVisible(R.id.iv_weekplan_middle, helper.getLayoutPosition() != 0);
        // Rebuilt on every bind and captured by the click listener below, so each row's clicks see
        // that row's own tasks.
        final List<LandPlanArrBean> listBeans = new ArrayList<>();
        // item type alternates between left and right layouts; type 99 is the game entry
        for (int i = 0; i < bean.getTask_arr().size(); i++) {
            LandPlanArrBean landPlanArrBean = new LandPlanArrBean();
            // Example: tasks of types 1, 2 and 99 at indices 0, 1 and 2 get item types 225, 226
            // and 227, since index 2 is even.
            if ((bean.getTask_arr().get(i)).getType() == 99) {
                if (i % 2 == 0) {
                    landPlanArrBean.setItemType(227);
                } else {
                    landPlanArrBean.setItemType(228);
                }
            } else {
                if (i % 2 == 0) {
                    landPlanArrBean.setItemType(225);
                } else {
                    landPlanArrBean.setItemType(226);
                }
            }
            // The original task object is kept on each entry, because all click handling reads its
            // fields.
            landPlanArrBean.setTaskArrBean(bean.getTask_arr().get(i));
            listBeans.add(landPlanArrBean);
        }
        final RecyclerView view = helper.getView(R.id.rv_plan);
        // canScrollHorizontally returning false stops the user from scrolling the inner horizontal
        // list.
        view.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                //测量
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动
                return false;
            }
        });
        ((LinearLayoutManager) view.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new inner adapter is made on every bind and holds no earlier selection, which is why
        // the selection is restored from the shared fields just below.
        final LandPlanWeekDayAdapter landPlanWeekDayAdapter = new LandPlanWeekDayAdapter(context, listBeans);
        landPlanWeekDayAdapter.setHasStableIds(true);
        view.setAdapter(landPlanWeekDayAdapter);
        // itemIndex starts at -1, so no row matches until some task has been tapped.
        if (positionIndex == itemIndex) {
            landPlanWeekDayAdapter.setSelectIndex(curLessonIndex);
        }
        // With more than one task the list is always shown. With exactly one task it is shown only
        // for type 5, and an empty day always gets the placeholder.
        if (listBeans.size() > 1) {
            helper.setVisible(R.id.iv_nolesson, false);
            helper.setVisible(R.id.rv_plan, true);
        } else {
            // The placeholder is picked by day % 7. Day 13 gives 6 and day 14 gives 0, both of
            // which take the 6_7 image. Day 8 gives 1 and takes the 1_5 image.
            if (bean.getDay() % 7 == 6 || bean.getDay() % 7 == 0) {
                helper.setImageResource(R.id.iv_nolesson, R.mipmap.iv_no_lesson_6_7);
            } else {
                helper.setImageResource(R.id.iv_nolesson, R.mipmap.iv_no_lesson_1_5);
            }
            if (listBeans.size() == 1) {
                if (listBeans.get(0).getTaskArrBean().getType() == 5) {
                    helper.setVisible(R.id.iv_nolesson, false);
                    helper.setVisible(R.id.rv_plan, true);
                } else {
                    //暂无课程
                    helper.setVisible(R.id.iv_nolesson, true);
                    helper.setVisible(R.id.rv_plan, false);
                }
            } else {
                //暂无课程
                helper.setVisible(R.id.iv_nolesson, true);
                helper.setVisible(R.id.rv_plan, false);
            }
        }
        landPlanWeekDayAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A locked task of any type other than 99 posts event 170 and returns before any
            // shared field changes, so goNextLesson still points at the previous lesson.
            if ((listBeans.get(position)).getTaskArrBean().getType() != 99 && (listBeans).get(position).getTaskArrBean().getLock() == 1) {
                EventBus.getDefault().post(new BaseEvent<>(170));
                return;
            }
            // Type 99 taps skip both the selection change and the bundle rebuild.
            if ((listBeans).get(position).getTaskArrBean().getType() != 99) {
                landPlanWeekDayAdapter.setSelectIndex(position);
                landPlanWeekDayAdapter.notifyDataSetChanged();
                bundle = new Bundle();
                bundle.putInt("isPlan", (listBeans).get(position).getTaskArrBean().getIs_plan());
                bundle.putString("lesson_id", "" + (listBeans).get(position).getTaskArrBean().getLesson_id());
                bundle.putString("goods_course_id", "" + (listBeans).get(position).getTaskArrBean().getGoods_course_id());
                bundle.putString("type_id", "" + (listBeans).get(position).getTaskArrBean().getId());
                bundle.putInt("week", (listBeans).get(position).getTaskArrBean().getWeek());
                bundle.putInt("day", (listBeans).get(position).getTaskArrBean().getDo_day());
                bundle.putString("status", "1");
                bundle.putLong("duration", 0);
                bundle.putString("age_id", "" + (listBeans).get(position).getTaskArrBean().getAge_id());
            }
            // These fields are written before the resource checks below. A task that ends in a
            // no-resource toast therefore still becomes the current lesson for goNextLesson.
            curPlanDatas = listBeans;
            curbean = bean;
            curLandPlanWeekDayAdapter = landPlanWeekDayAdapter;
            curDay = (listBeans.get(position)).getTaskArrBean().getDo_day();
            curLessonIndex = position;
            itemIndex = positionIndex;
            Intent intent = new Intent();
            // isShowNext is true only while at least two tasks follow the current one. With four
            // tasks, indices 0 and 1 give true and indices 2 and 3 give false. When it is true,
            // curLessonIndex + 1 is a valid index for goNextLesson.
            intent.putExtra("isShowNext", curLessonIndex < listBeans.size() - 2);
            switch ((listBeans).get(position).getTaskArrBean().getType()) {
                case 1:
                    // Type 1 needs a first resource with a nonzero id. It then opens the book
                    // cover for task id 8 or the words cover for task id 7, and does nothing for
                    // any other id.
                    if ((listBeans.get(position).getTaskArrBean().getResource().size()) == 0) {
                        ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                        return;
                    }
                    if ((listBeans.get(position).getTaskArrBean().getResource()).get(0).getId() == 0) {
                        ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                        return;
                    }
                    //stroy
                    if ((listBeans.get(position).getTaskArrBean()).getId() == 8) {
                        int contentId = (listBeans.get(position).getTaskArrBean().getResource()).get(0).getId();
                        String contentName = (listBeans.get(position).getTaskArrBean().getResource()).get(0).getName();
                        String contentPictureUrl = (listBeans.get(position).getTaskArrBean().getResource()).get(0).getCover_mobile();
                        Content content = new Content(null, contentId, contentName, contentPictureUrl);
                        intent.setClass(context, ReadBookCoverActivity.class);
                        intent.putExtra("content", content);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("is_plan", "" + listBeans.get(position).getTaskArrBean().getIs_plan());
                        intent.putExtra("from", 0);
                        context.startActivity(intent);
                    } else if ((listBeans.get(position).getTaskArrBean()).getId() == 7) {
                        //words
                        intent.setClass(context, LearnWordsCoverActivity.class);
                        intent.putExtra("id", "" + (listBeans.get(position).getTaskArrBean().getResource()).get(0).getId());
                        context.startActivity(intent);
                    }
                    break;
                case 2://看视频
                    // Type 2 needs a first resource whose ccid is not the empty string. That
                    // single resource is wrapped in a one-item list for the video player, and the
                    // whole task object is sent along with it.
                    if ((listBeans.get(position).getTaskArrBean().getResource().size()) == 0 || "".equals(listBeans.get(position).getTaskArrBean().getResource().get(0).getCcid())) {
                        ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                        return;
                    }
                    LandWeekPlanDetailBean.ListBean.TaskArrBean taskArrBean = listBeans.get(position).getTaskArrBean();
                    LandWeekPlanDetailBean.ListBean.TaskArrBean.ResourceBean resourceBean = taskArrBean.getResource().get(0);
                    List<PotryRhymeParserBean> beans = new ArrayList<>();
                    beans.add(new PotryRhymeParserBean(resourceBean.getId(), resourceBean.getName(), resourceBean.getCcid(), "", resourceBean.getCover_mobile(), 1, 1, -1));
                    intent.setClass(context, VideoPlayerActivity.class);
                    // The cast selects the Serializable overload of putExtra, which ArrayList
                    // satisfies.
                    intent.putExtra("poemsBeans", (Serializable) beans);
                    intent.putExtra("taskArrBean", taskArrBean);
                    context.startActivity(intent);
                    break;
                case 3://听唱
                    if ((listBeans.get(position).getTaskArrBean().getResource().size()) == 0) {
                        ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                        return;
                    }
                    LandWeekPlanDetailBean.ListBean.TaskArrBean.ResourceBean s = (listBeans.get(position).getTaskArrBean().getResource()).get(0);
                    // Deleting every CurSong row before the insert below leaves just the new row
                    // in that table for the music player.
                    LiteOrmDBUtil.deleteAll(CurSong.class);
                    String songName = (listBeans).get(position).getTaskArrBean().getName();
                    String itemId = s.getId() + "";
                    String itemName = s.getName();
                    // fileName and lrcUrl both take the resource url, while lrcText carries the
                    // timed lyrics.
                    String fileName = s.getUrl();
                    String lrcText = s.getTime_lrc();
                    String lrcUrl = s.getUrl();
                    // The goods sku id is read from preferences and defaults to "0" when unset. It
                    // goes both into the song row and into the goods_course_id extra.
                    String goods_sku_id = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "0");
                    LiteOrmDBUtil.insert(new CurSong("3", 1, "" + (listBeans).get(position).getTaskArrBean().getCourse_category_id(), songName,
                            goods_sku_id, true, (listBeans).get(position).getTaskArrBean().getLesson_id(), 0, (listBeans).get(position).getTaskArrBean().getId(),
                            true, (listBeans).get(position).getTaskArrBean().getWeek(), (listBeans).get(position).getTaskArrBean().getDo_day(), itemId, "", itemName, "", fileName, "", lrcText, "", lrcUrl, "",
                            1));
                    intent.setClass(context, LandMusicPlayerActivity.class);
                    intent.putExtra("is_plan", "" + (listBeans).get(position).getTaskArrBean().getIs_plan());
                    intent.putExtra("goods_course_id", goods_sku_id);
                    intent.putExtra("jump_type", 1);
                    context.startActivity(intent);
                    break;
                case 4:
                    // Type 4 opens the web screen with id "32" and the task's course_id, plus the
                    // shared bundle.
                    intent.setClass(context, X5WebviewActivity.class);
                    intent.putExtra("id", "32");
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("course_id", "" + (listBeans).get(position).getTaskArrBean().getCourse_id());
                    context.startActivity(intent);
                    break;
                case 5:
                    // Type 5 opens the game screen with the first resource url, posting event 47
                    // just before the activity starts. A missing resource or an empty url shows a
                    // toast instead.
                    if (listBeans.size() != 0 && (listBeans.get(position).getTaskArrBean().getResource().size()) != 0) {
                        String url = (listBeans.get(position).getTaskArrBean().getResource()).get(0).getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            EventBus.getDefault().post(new BaseEvent<>(47));
                            intent.setClass(context, WormholeGameH5Activity.class);
                            intent.putExtra(WormholeGameH5Activity.KEY_BUNDLE, bundle);
                            intent.putExtra("name", (listBeans).get(position).getTaskArrBean().getLesson_name());
                            intent.putExtra("url", url);
                            LogUtils.e("游戏互动URL--", url);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showToast("暂无资源");
                        }
                    } else {
                        ToastUtil.showToast("暂无资源");
                    }
                    break;
                case 99:
                    // Type 99 opens the web screen with id "13" and passes plan_id, week and day
                    // as strings, without the bundle.
                    intent.setClass(context, X5WebviewActivity.class);
                    intent.putExtra("id", "13");
                    intent.putExtra("plan_id", "" + (listBeans).get(position).getTaskArrBean().getPlan_id());
                    intent.putExtra("week", "" + (listBeans).get(position).getTaskArrBean().getWeek());
                    intent.putExtra("day", "" + (listBeans).get(position).getTaskArrBean().getDo_day());
                    context.startActivity(intent);
                    break;
            }
        });
    }

    /**
     * -1 means no row has been tapped yet, so convert restores no selection until the first click.
     */
    private int itemIndex = -1;

    /**
     * Advances to the task after curLessonIndex in the last tapped row and opens it by the same
     * type rules as a tap. It requires a prior tap, because curPlanDatas,
     * curLandPlanWeekDayAdapter and curbean are null before one. It also requires that
     * curLessonIndex + 1 is less than curPlanDatas.size().
     */
    public void goNextLesson() {
        // The lock is checked before the increment. A locked next task therefore posts event 170
        // and leaves the index unchanged.
        if (curPlanDatas.get(curLessonIndex + 1).getTaskArrBean().getType() != 99 && curPlanDatas.get(curLessonIndex + 1).getTaskArrBean().getLock() == 1) {
            EventBus.getDefault().post(new BaseEvent<>(170));
            return;
        }
        // The index moves before the type checks, so a no-resource toast below still leaves the
        // index on the new task.
        ++curLessonIndex;
        // As with a tap, a type 99 task keeps the previous bundle and selection.
        if (curPlanDatas.get(curLessonIndex).getTaskArrBean().getType() != 99) {
            curLandPlanWeekDayAdapter.setSelectIndex(curLessonIndex);
            bundle = new Bundle();
            bundle.putInt("isPlan", curPlanDatas.get(curLessonIndex).getTaskArrBean().getIs_plan());
            bundle.putString("lesson_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getLesson_id());
            bundle.putString("goods_course_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getGoods_course_id());
            bundle.putString("type_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getId());
            bundle.putInt("week", curPlanDatas.get(curLessonIndex).getTaskArrBean().getWeek());
            bundle.putInt("day", curPlanDatas.get(curLessonIndex).getTaskArrBean().getDo_day());
            bundle.putString("status", "1");
            bundle.putLong("duration", 0);
            bundle.putString("age_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getAge_id());
        }
        Intent intent = new Intent();
        // Same rule as the tap path: with four tasks, advancing from index 0 to 1 still gives
        // true, and advancing to index 2 gives false.
        intent.putExtra("isShowNext", curLessonIndex < curPlanDatas.size() - 2);
        // Unlike the tap path, every intent built here also carries lesson_id.
        intent.putExtra("lesson_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getLesson_id());
        switch (curPlanDatas.get(curLessonIndex).getTaskArrBean().getType()) {
            case 1:
                // Type 1 follows the same rules as a tap. It needs a first resource with a nonzero
                // id, and task id 8 or 7 selects the book or words cover.
                if ((curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource().size()) == 0) {
                    ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                    return;
                }
                if ((curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0).getId() == 0) {
                    ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                    return;
                }
                //stroy
                if ((curPlanDatas.get(curLessonIndex).getTaskArrBean()).getId() == 8) {
                    int contentId = (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0).getId();
                    String contentName = (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0).getName();
                    String contentPictureUrl = (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0).getCover_mobile();
                    Content content = new Content(null, contentId, contentName, contentPictureUrl);
                    intent.setClass(context, ReadBookCoverActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("is_plan", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getIs_plan());
                    intent.putExtra("from", 0);
                    context.startActivity(intent);
                } else if ((curPlanDatas.get(curLessonIndex).getTaskArrBean()).getId() == 7) {
                    //words
                    intent.setClass(context, LearnWordsCoverActivity.class);
                    intent.putExtra("id", "" + (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0).getId());
                    context.startActivity(intent);
                }
                break;
            case 2://看视频
                // Type 2 uses the same ccid check and builds the same one-item list as the tap
                // path.
                if ((curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource().size()) == 0 || "".equals(curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource().get(0).getCcid())) {
                    ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                    return;
                }
                LandWeekPlanDetailBean.ListBean.TaskArrBean taskArrBean = curPlanDatas.get(curLessonIndex).getTaskArrBean();
                LandWeekPlanDetailBean.ListBean.TaskArrBean.ResourceBean resourceBean = taskArrBean.getResource().get(0);
                List<PotryRhymeParserBean> beans = new ArrayList<>();
                beans.add(new PotryRhymeParserBean(resourceBean.getId(), resourceBean.getName(), resourceBean.getCcid(), "", resourceBean.getCover_mobile(), 1, 1, -1));
                intent.setClass(context, VideoPlayerActivity.class);
                intent.putExtra("poemsBeans", (Serializable) beans);
                intent.putExtra("taskArrBean", taskArrBean);
                context.startActivity(intent);
                break;
            case 3://听唱
                if ((curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource().size()) == 0) {
                    ToastUtil.showToast(context.getString(R.string.text_noCourseResurce));
                    return;
                }
                LandWeekPlanDetailBean.ListBean.TaskArrBean.ResourceBean s = (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0);
                // The current song row is replaced here in the same way as on a tap.
                LiteOrmDBUtil.deleteAll(CurSong.class);
                String songName = curPlanDatas.get(curLessonIndex).getTaskArrBean().getName();
                String itemId = s.getId() + "";
                String itemName = s.getName();
                String fileName = s.getUrl();
                String lrcUrl = s.getUrl();
                String goods_sku_id = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "0");
                // This is the same CurSong row as the tap path, with the lyrics read directly from
                // the resource.
                LiteOrmDBUtil.insert(new CurSong("3", 1, "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getCourse_category_id(), songName,
                        goods_sku_id, true, curPlanDatas.get(curLessonIndex).getTaskArrBean().getLesson_id(), 0, curPlanDatas.get(curLessonIndex).getTaskArrBean().getId(),
                        true, curPlanDatas.get(curLessonIndex).getTaskArrBean().getWeek(), curPlanDatas.get(curLessonIndex).getTaskArrBean().getDo_day(), itemId, "", itemName, "", fileName, "", s.getTime_lrc(), "", lrcUrl, "",
                        1));
                intent.setClass(context, LandMusicPlayerActivity.class);
                intent.putExtra("is_plan", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getIs_plan());
                intent.putExtra("goods_course_id", goods_sku_id);
                intent.putExtra("jump_type", 1);
                context.startActivity(intent);
                break;
            case 4:
                // Type 4 opens the same web screen as on a tap. It carries the bundle just rebuilt
                // for this task.
                intent.setClass(context, X5WebviewActivity.class);
                intent.putExtra("id", "32");
                intent.putExtra("bundle", bundle);
                intent.putExtra("course_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getCourse_id());
                context.startActivity(intent);
                break;
            case 5:
                // days 6 and 7 of the week use the game url instead of the resource url
                if (curbean.getDay() % 7 == 6 || curbean.getDay() % 7 == 0) {
                    // Example: a curbean day of 13 or 14 takes game_url, while day 10 (10 % 7 = 3)
                    // falls to the first resource url.
                    String game_url = curPlanDatas.get(curLessonIndex).getTaskArrBean().getGame_url();
                    if (!TextUtils.isEmpty(game_url)) {
                        // Event 47 is posted before the game screen starts, matching the tap path.
                        EventBus.getDefault().post(new BaseEvent<>(47));
                        intent.setClass(context, WormholeGameH5Activity.class);
                        intent.putExtra(WormholeGameH5Activity.KEY_BUNDLE, bundle);
                        intent.putExtra("name", curPlanDatas.get(curLessonIndex).getTaskArrBean().getLesson_name());
                        intent.putExtra("url", game_url);
                        LogUtils.e("游戏互动URL--", game_url);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast("暂无资源");
                    }
                } else {
                    // An empty resource list yields a null url here, which TextUtils.isEmpty
                    // counts as empty, so the toast is shown.
                    String url = (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource().size()) == 0 ? null : (curPlanDatas.get(curLessonIndex).getTaskArrBean().getResource()).get(0).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        EventBus.getDefault().post(new BaseEvent<>(47));
                        intent.setClass(context, WormholeGameH5Activity.class);
                        intent.putExtra("name", curPlanDatas.get(curLessonIndex).getTaskArrBean().getLesson_name());
                        intent.putExtra("url", url);
                        intent.putExtra(WormholeGameH5Activity.KEY_BUNDLE, bundle);
                        LogUtils.e("游戏互动URL--", url);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast("暂无资源");
                    }
                }
                break;
            case 99:
                // Type 99 opens the same web screen with id "13" and string plan_id, week and day
                // as on a tap.
                intent.setClass(context, X5WebviewActivity.class);
                intent.putExtra("id", "13");
                intent.putExtra("plan_id", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getPlan_id());
                intent.putExtra("week", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getWeek());
                intent.putExtra("day", "" + curPlanDatas.get(curLessonIndex).getTaskArrBean().getDo_day());
                context.startActivity(intent);
                break;
        }

    }
}
