/*
 * Shows one lesson's detail page and routes the learner into that lesson's activities. initData
 * reads the lesson keys from the Intent and asks the presenter for the detail. The presenter calls
 * back reqSpecialCourseDetail(bean), which fills the title, rating, HTML description, cover, item
 * list and previous/next bar. Tapping an item opens a reading, poem, song, evaluation or game
 * screen by item type, then sends a progress report through reqCourseStatus. EventBus events 172
 * and 204 also send progress reports. Clicks and responses overwrite the shared fields lessonId,
 * courseId, planId, week, day, isPlan and type_id, and both request builders read them when they
 * run.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.HtmlUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.enlightenment.activity.PotryRhymeContentActivity;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.parent.CourseStatusBean;
import com.belriza.chongdong.view.parent.SpecialCourseDetailBean;
import com.belriza.chongdong.view.parent.impl.ISpecialCourseDetailView;
import com.belriza.chongdong.view.parent.presenter.SpecialCourseDetailPresenter;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.ratingbar.RatingBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：  专栏课详情
 */
public class SpecialCourseDetailActivity extends BaseDataActivity<ISpecialCourseDetailView, SpecialCourseDetailPresenter> implements ISpecialCourseDetailView {
    /**
     * Item list for the lesson; it shows mCourseDetailBeans through mCourseDetailAdapter, and its
     * item clicks drive all navigation out of this screen.
     */
    @BindView(R.id.lv_play_mode)
    CustomListView lvPlayMode;
    @BindView(R.id.tv_course_privious)
    TextView tvCoursePrivious;
    @BindView(R.id.tv_course_next)
    TextView tvCourseNext;
    /**
     * Bar holding the previous/next buttons; it is hidden when neither neighbouring lesson has a
     * non-zero lesson id.
     */
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    /**
     * Content view wrapped by statusLayout, so loading, empty and retry states replace this whole
     * container.
     */
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * lessonId arrives as a String from the Intent and is overwritten by previous/next clicks;
     * goodsCourseId never changes here and is sent with every progress report and stored in new
     * CurSong rows.
     */
    private String lessonId, lessonName, goodsCourseId;
    private String categoryId;
    /**
     * from is 0 or 1 in the branches below; it controls the rating bar, the study-state icons and
     * the is_try request value, while type 1 means plan course and 2 column course.
     */
    private int courseId, type, planId, week, day, from;
    /**
     * type_id holds the id of the most recently tapped item and is sent as type_id in progress
     * reports, including the delayed ones triggered by events; isPlan starts from type and is
     * later replaced by a neighbouring lesson's is_plan.
     */
    private int type_id, isPlan;
    private SpecialCourseDetailPresenter specialCourseDetailPresenter;
    private CommonAdapter<SpecialCourseDetailBean.DataBean.TypeBean> mCourseDetailAdapter;
    /**
     * Backing list handed to the adapter by reference, so responses clear and refill this same
     * list instead of replacing it.
     */
    private List<SpecialCourseDetailBean.DataBean.TypeBean> mCourseDetailBeans = new ArrayList<>();
    private MusicPlayerManager musicPlayerManager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bonus_share)
    ImageView ivBonusShare;
    @BindView(R.id.iv_coursedetails_cover)
    ImageView ivCoursedetailsCover;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.wv_course_detail)
    WebView wvCourseDetail;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    /**
     * Last response with code 0; it stays null until then, and the previous/next handlers only
     * show a toast while it is null.
     */
    private SpecialCourseDetailBean specialCourseDetailBean;
    /**
     * Runs the delayed progress reports from event 172; onDestroy clears its queue.
     */
    private Handler handler = new Handler();


    @Override
    public SpecialCourseDetailPresenter initPresenter() {
        // Stored in a field as well as returned, so the request helpers can call the presenter
        // directly.
        specialCourseDetailPresenter = new SpecialCourseDetailPresenter(this);
        return specialCourseDetailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialcoursedetail;
    }

    @Override
    public void initView() {

        ivBack.setImageResource(R.mipmap.icon_back_black);
        // The retry callback re-sends the detail request with whatever lesson fields are current,
        // not the original Intent values.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqSpecialCourseDetail();

            }
        });
        // Switches between content, loading, empty and retry views over layoutContainer;
        // showLoading in initData relies on this being built first.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();


        // Shared player used to check whether a song is already in progress and to reload the song
        // list after the stored playlist is replaced.
        musicPlayerManager = MusicService.getMusicPlayerManager(getApplicationContext());
        wvCourseDetail.getSettings().setSupportZoom(false);
        wvCourseDetail.getSettings().setBuiltInZoomControls(false);
        wvCourseDetail.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void initData() {
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonName = getIntent().getStringExtra("lesson_name");
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        categoryId = getIntent().getStringExtra("category_id");
        from = getIntent().getIntExtra("from", 0);
        type = getIntent().getIntExtra("type", 0);
        // A type other than 1 or 2 leaves isPlan at its default of 0, and reqCourseStatus then
        // sends no week, day, age or duration keys.
        if (type == 1) {
            //计划课
            isPlan = 1;//1为计划课，0专栏课
        } else if (type == 2) {
            //专栏课
            isPlan = 0;
        }
        planId = getIntent().getIntExtra("plan_id", 0);
        week = getIntent().getIntExtra("week", 0);
        day = getIntent().getIntExtra("day", 0);
        planId = getIntent().getIntExtra("plan_id", 0);
        courseId = getIntent().getIntExtra("course_id", 0);
        // The title shows the name from the Intent until a successful response replaces it with
        // the server's base name.
        tvTitle.setText(lessonName);
        // A from value other than 0 or 1 leaves the rating bar's visibility as the layout defines
        // it.
        if (from == 1) {
            ratingbar.setVisibility(View.INVISIBLE);
        } else if (from == 0) {
            ratingbar.setVisibility(View.VISIBLE);
        }

        // The rating bar only displays the server's star values; user input is disabled.
        ratingbar.setEnabled(false);

        mCourseDetailAdapter = new CommonAdapter<SpecialCourseDetailBean.DataBean.TypeBean>(getActivity(), mCourseDetailBeans, R.layout.item_specialcourese_detail) {
            @Override
            protected void convertView(View item, SpecialCourseDetailBean.DataBean.TypeBean bean, int pos) {

                ImageView iv_play_model = CommonViewHolder.get(item, R.id.iv_play_model);
                TextView tv_play_model_name = CommonViewHolder.get(item, R.id.tv_play_model_name);
                TextView tv_learn_state = CommonViewHolder.get(item, R.id.tv_learn_state);
                ImageView iv_learn_state = CommonViewHolder.get(item, R.id.iv_learn_state);
                ImageView iv_learn_more = CommonViewHolder.get(item, R.id.iv_learn_more);
                tv_play_model_name.setText(bean.getName());
                // Trial mode (from 1) always shows the arrow; from 0 shows the learned text and
                // icon only when the item's study_status is 2, and the arrow otherwise.
                if (from == 1) {
                    tv_learn_state.setVisibility(View.GONE);
                    iv_learn_state.setVisibility(View.GONE);
                    iv_learn_more.setVisibility(View.VISIBLE);
                } else if (from == 0) {
                    if (mCourseDetailBeans.get(pos).getStudy_status() == 2) {
                        tv_learn_state.setVisibility(View.VISIBLE);
                        iv_learn_state.setVisibility(View.VISIBLE);
                        iv_learn_more.setVisibility(View.GONE);
                    } else {
                        tv_learn_state.setVisibility(View.GONE);
                        iv_learn_state.setVisibility(View.GONE);
                        iv_learn_more.setVisibility(View.VISIBLE);
                    }
                }
                // Only an empty cover string gets the placeholder; the literal comes first, so a
                // null cover does not throw here and goes to the URL branch.
                if ("".equals(bean.getCover())) {
                    ImageLoadUtils.loadImage(Global.mContext, iv_play_model, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, iv_play_model, bean.getCover(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, true);
                }

            }
        };


        lvPlayMode.setAdapter(mCourseDetailAdapter);


        lvPlayMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The whole handler runs only when AppTools.isFastClick(500) returns true;
                // otherwise the tap is ignored and no progress report is sent.
                if (AppTools.isFastClick(500)) {
                    // Captured before routing, so the report at the end of the handler and any
                    // later event-driven report refer to this item.
                    type_id = mCourseDetailBeans.get(i).getId();
                    switch (mCourseDetailBeans.get(i).getType()) {
                        case 1:
                            //点读
                            if (mCourseDetailBeans.get(i).getResource().size() == 0) {
                                ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                                return;
                            }
                            if (mCourseDetailBeans.get(i).getResource().get(0).getId() == 0) {
                                ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                                return;
                            }
                            //绘本
                            if (mCourseDetailBeans.get(i).getId() == 8) {
                                int id = mCourseDetailBeans.get(i).getResource().get(0).getId();
                                String name = mCourseDetailBeans.get(i).getResource().get(0).getName();
                                String cover = mCourseDetailBeans.get(i).getResource().get(0).getCover_mobile();
                                Content content = new Content(null, id, name, cover);
                                Intent intent = new Intent(getActivity(), ReadBookCoverActivity.class);
                                intent.putExtra("content", content);
                                intent.putExtra("from", from);
                                startActivity(intent);
                            } else if (mCourseDetailBeans.get(i).getId() == 7) {
                                //点读
                                Intent intent = new Intent(getActivity(), LearnWordsCoverActivity.class);
                                intent.putExtra("id", mCourseDetailBeans.get(i).getResource().get(0).getId() + "");
                                intent.putExtra("from", from);
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            //古诗
                            if (mCourseDetailBeans.get(i).getResource().size() == 0 || ("").equals(mCourseDetailBeans.get(i).getResource().get(0).getCcid())) {
                                ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                                return;
                            }

                            List<PotryRhymeParserBean> poemsBeans = new ArrayList<>();
                            // Builds a one-element list from the item id, the first resource's
                            // name, ccid and cover, and the item's study_status.
                            poemsBeans.add(new PotryRhymeParserBean(mCourseDetailBeans.get(i).getId(), mCourseDetailBeans.get(i).getResource().get(0).getName(), mCourseDetailBeans.get(i).getResource().get(0).getCcid(), "", mCourseDetailBeans.get(i).getResource().get(0).getCover_mobile(), 1, 1, mCourseDetailBeans.get(i).getStudy_status()));
                            Intent intent = new Intent(SpecialCourseDetailActivity.this, PotryRhymeContentActivity.class);
                            intent.putExtra("poemsBeans", (Serializable) poemsBeans);
                            // The poem screen receives from as the String "3" or "5", while the
                            // other screens receive the int from.
                            if (from == 0) {
                                intent.putExtra("from", "3");

                            } else {
                                intent.putExtra("from", "5");

                            }
                            startActivity(intent);
                            break;
                        case 3:
                            //儿歌
                            if (mCourseDetailBeans.get(i).getResource().size() == 0) {
                                ToastUtil.showToast(getString(R.string.text_noCourseResurce));
                                return;
                            }
                            SpecialCourseDetailBean.DataBean.TypeBean.ResourceBean resourceBean = mCourseDetailBeans.get(i).getResource().get(0);
                            // The CurSong table holds the current playlist. If its first row
                            // matches this category and this resource id, and the player position
                            // is not 0, the player opens with PLAYER_TYPE 161 and the list stays
                            // untouched. Example: resource id 42, stored ensongId "42", same
                            // category, position 15000 → resume. This path returns before the
                            // progress report.
                            List<CurSong> curSongList = LiteOrmDBUtil.getQueryAll(CurSong.class);
                            if (curSongList.size() > 0 && curSongList.get(0).getCategory().equals(categoryId) && curSongList.get(0).getEnsongId().equals(resourceBean.getId() + "") && musicPlayerManager.getCurrentPosition() != 0) {
                                Intent intentCont = new Intent(SpecialCourseDetailActivity.this, MusicPlayerActivity.class);
                                intentCont.putExtra("PLAYER_TYPE", 161);
                                intentCont.putExtra("from", from);
                                startActivity(intentCont);
                                return;
                            } else {
                                // Otherwise the stored playlist is replaced by a single row for
                                // this song.
                                LiteOrmDBUtil.deleteAll(CurSong.class);
                                String albumName = mCourseDetailBeans.get(i).getName();
                                String ensongId = resourceBean.getId() + "";
                                String songName = resourceBean.getName();
                                String songAuthor = resourceBean.getCover_mobile();
                                String songUrl = resourceBean.getUrl();
                                // Four row variants. from 0 stores lessonId parsed as an int plus
                                // a true flag; Integer.parseInt throws NumberFormatException if
                                // lessonId is not numeric. Plan courses store week, day and a true
                                // flag with last value 1. Column courses store zeros, with last
                                // value 0 when from is 0 and 1 otherwise.
                                if (from == 0) {
                                    if (type == 1) {
                                        //计划课程
                                        LiteOrmDBUtil.insert(new CurSong("1", 1, categoryId, albumName, goodsCourseId, true, Integer.parseInt(lessonId), 0, type_id, true, week, day, ensongId, "", songName, "", songUrl, "", "", "", songAuthor, "", 1));
                                    } else {
                                        LiteOrmDBUtil.insert(new CurSong("1", 1, categoryId, albumName, goodsCourseId, true, Integer.parseInt(lessonId), 0, type_id, false, 0, 0, ensongId, "", songName, "", songUrl, "", "", "", songAuthor, "", 0));
                                    }
                                } else {
                                    if (type == 1) {
                                        //计划课程
                                        LiteOrmDBUtil.insert(new CurSong("1", 1, categoryId, albumName, goodsCourseId, false, 0, 0, type_id, true, week, day, ensongId, "", songName, "", songUrl, "", "", "", songAuthor, "", 1));
                                    } else {
                                        LiteOrmDBUtil.insert(new CurSong("1", 1, categoryId, albumName, goodsCourseId, false, 0, 0, type_id, false, 0, 0, ensongId, "", songName, "", songUrl, "", "", "", songAuthor, "", 1));
                                    }
                                }

                                // Resets the stored index to 0 and reloads songs before opening
                                // the player, so playback starts from the one row just inserted.
                                SPUtils.put(Global.mContext, "CURRENT_INDEX", 0);
                                musicPlayerManager.upDataSongs("1");
                                Intent intentPlay = new Intent(SpecialCourseDetailActivity.this.getActivity(), MusicPlayerActivity.class);
                                intentPlay.putExtra("PLAYER_TYPE", 162);
                                // The player gets from 0 here whatever the activity's own from
                                // value is.
                                intentPlay.putExtra("from", 0);
                                SpecialCourseDetailActivity.this.startActivity(intentPlay);
                            }

                            break;
                        case 4:
                            // The evaluation page gets a fixed id "32" plus the current courseId;
                            // there is no resource check, and the progress report still follows.
                            Intent evalIntent = new Intent(SpecialCourseDetailActivity.this, X5WebviewActivity.class);
                            evalIntent.putExtra("id", "32");
                            evalIntent.putExtra("course_id", courseId + "");
                            startActivity(evalIntent);
                            break;
                        case 5:
                            //游戏互动
                            if (mCourseDetailBeans.get(i).getResource().size() == 0) {
                                ToastUtil.showToast("暂无资源");
                                return;
                            }
                            String url = mCourseDetailBeans.get(i).getResource().get(0).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // Plan parameters are appended with a leading '&', so the stored
                                // URL is expected to carry a query string already. Example: plan
                                // 3, week 2, day 5 appends "&plan_id=3&week=2&day=5".
                                String token = "&plan_id=" + planId + "&week=" + week + "&day=" + day;
                                Intent intent1 = new Intent(SpecialCourseDetailActivity.this, WormholeGameH5Activity.class);
                                intent1.putExtra("name", lessonName);
                                intent1.putExtra("url", url + token);
                                LogUtils.e("游戏互动URL--", url + token);
                                startActivity(intent1);
                            } else {
                                ToastUtil.showToast("暂无资源");
                            }
                            break;
                        default:
                            break;
                    }

                    //反馈播放
                    reqCourseStatus("1", 0);
                }
            }
        });

        showLoading();
        reqSpecialCourseDetail();
    }


    /**
     * Previous and next copy the neighbour's lesson, course, plan, week, day and is_plan into the
     * fields and request again; goodsCourseId, type and from stay as they were.
     */
    @OnClick({R.id.iv_back, R.id.tv_course_privious, R.id.tv_course_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_course_privious:
                //上一节
                if (specialCourseDetailBean == null) {
                    ToastUtil.showToast("数据处理异常");
                    return;
                }
                // Last_lesson is the neighbour used for the previous button.
                lessonId = specialCourseDetailBean.getData().getLast_lesson().getLesson_id() + "";
                courseId = specialCourseDetailBean.getData().getLast_lesson().getCourse_id();
                planId = specialCourseDetailBean.getData().getLast_lesson().getPlan_id();
                week = specialCourseDetailBean.getData().getLast_lesson().getWeek();
                day = specialCourseDetailBean.getData().getLast_lesson().getDay();
                isPlan = specialCourseDetailBean.getData().getLast_lesson().getIs_plan();
                reqSpecialCourseDetail();
                break;

            case R.id.tv_course_next:
                //下一节
                if (specialCourseDetailBean == null) {
                    ToastUtil.showToast("数据处理异常");
                    return;
                }
                // Next_lesson is the neighbour used for the next button.
                lessonId = specialCourseDetailBean.getData().getNext_lesson().getLesson_id() + "";
                courseId = specialCourseDetailBean.getData().getNext_lesson().getCourse_id();
                planId = specialCourseDetailBean.getData().getNext_lesson().getPlan_id();
                week = specialCourseDetailBean.getData().getNext_lesson().getWeek();
                day = specialCourseDetailBean.getData().getNext_lesson().getDay();
                isPlan = specialCourseDetailBean.getData().getNext_lesson().getIs_plan();
                reqSpecialCourseDetail();
                break;
        }
    }

    /**
     * 反馈学习进度
     *
     * @param status
     */
    private void reqCourseStatus(String status, long duration) {

        // Four keys are always sent; a plan course (type 1) adds week, do_day, age_id from
        // preferences (default "0") and duration, and also saves week and day as CURRENT_WEEK and
        // CURRENT_DAY; a column course (type 2) sends those keys as zeros.
        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", lessonId);
        map.put("goods_course_id", goodsCourseId);
        map.put("type_id", type_id + "");
        map.put("status", status);
        if (type == 1) {
            //计划课程
            String ageId = (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", "0");

            map.put("week", week + "");
            map.put("do_day", day + "");
            map.put("age_id", ageId);
            map.put("duration", duration + "");
            SPUtils.put(Global.mContext, "CURRENT_WEEK", week);
            SPUtils.put(Global.mContext, "CURRENT_DAY", day);
        } else if (type == 2) {
            //专栏课程
            map.put("week", "0");
            map.put("do_day", "0");
            map.put("age_id", "0");
            map.put("duration", duration + "");
        }

        specialCourseDetailPresenter.reqCourseStatus(map);
    }

    private void reqSpecialCourseDetail() {

        // Every value is sent as a String; from is sent as is_try.
        Map<String, String> map = new HashMap<>();
        map.put("lesson_id", lessonId);
        map.put("course_id", courseId + "");
        map.put("plan_id", planId + "");
        map.put("week", week + "");
        map.put("day", day + "");
        map.put("is_plan", isPlan + "");
        map.put("is_try", from + "");

        specialCourseDetailPresenter.reqSpecialCourseDetail(map);
    }

    @Override
    public void reqSpecialCourseDetail(SpecialCourseDetailBean specialCourseDetailBean) {
        // Code 0 fills the page, code 1 shows the empty view, and any other code only toasts the
        // message, leaving the status view unchanged, so a first load stays on the loading view.
        switch (specialCourseDetailBean.getCode()) {
            case 0:
                // Saved so the previous/next handlers can read the neighbour lessons from it.
                this.specialCourseDetailBean = specialCourseDetailBean;
                //课程标题Bar
                tvTitle.setText(specialCourseDetailBean.getData().getBase().getName());
                // courseId is taken from the response, so the evaluation page and the next request
                // use the server's value instead of the Intent's.
                courseId = specialCourseDetailBean.getData().getBase().getCourse_id();
                // Cleared and refilled in place so the adapter, which holds this list, sees the
                // new items after notifyDataSetChanged.
                mCourseDetailBeans.clear();
                mCourseDetailBeans.addAll(specialCourseDetailBean.getData().getType());
                mCourseDetailAdapter.notifyDataSetChanged();

                // The server sets both the number of stars shown and how many are lit.
                ratingbar.setNumStars(specialCourseDetailBean.getData().getBase().getStar());
                ratingbar.setRating(specialCourseDetailBean.getData().getBase().getStar_brightest());
                //详情
                wvCourseDetail.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(specialCourseDetailBean.getData().getBase().getContent_app()), "text/html", "UTF-8", null);
                //课程封面
                if ("".equals(specialCourseDetailBean.getData().getBase().getCover_mobile())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCoursedetailsCover, R.mipmap.icon_loading_none_16x9);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivCoursedetailsCover, specialCourseDetailBean.getData().getBase().getCover_mobile(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                }
                // A neighbour lesson id of 0 means there is no such lesson; with both at 0 the bar
                // is hidden, otherwise each button shows only if its id is non-zero.
                if (specialCourseDetailBean.getData().getLast_lesson().getLesson_id() == 0 && specialCourseDetailBean.getData().getNext_lesson().getLesson_id() == 0) {
                    layoutBottom.setVisibility(View.GONE);
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                    if (specialCourseDetailBean.getData().getLast_lesson().getLesson_id() != 0) {
                        tvCoursePrivious.setVisibility(View.VISIBLE);
                    } else {
                        tvCoursePrivious.setVisibility(View.GONE);
                    }

                    if (specialCourseDetailBean.getData().getNext_lesson().getLesson_id() != 0) {
                        tvCourseNext.setVisibility(View.VISIBLE);
                    } else {
                        tvCourseNext.setVisibility(View.GONE);
                    }
                }
                showContent();
                break;
            case 1:
                showEmpty();
                break;
            default:
                ToastUtil.showToast(specialCourseDetailBean.getMsg());

                break;
        }

    }

    @Override
    public void reqCourseStatus(CourseStatusBean courseStatusBean) {
        // Only code 0 is handled. Status "1" posts event 237; status "2" re-requests the detail so
        // the item study states refresh, then posts event 189. Any other status is ignored.
        if (courseStatusBean.getCode() == 0) {
            if (courseStatusBean.getData().getStatus().equals("1")) {
                EventBus.getDefault().post(new BaseEvent<>(237));

            } else if (courseStatusBean.getData().getStatus().equals("2")) {

                //更新计划列表某个播放项学习状态
                reqSpecialCourseDetail();

                //更新主页
                EventBus.getDefault().post(new BaseEvent<>(189));
            }
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Events arrive on the main thread; type 172 sends a status "1" report and type 204 a
        // status "2" report with duration 0.
        switch (baseEvent.getType()) {
            case 172:
                // event payload is in milliseconds, reported in seconds
                handler.postDelayed(() -> reqCourseStatus("1", (Long) baseEvent.getT() / 1000), 700);
                break;
            case 204:
                reqCourseStatus("2", 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // White status bar with the light-status-bar flag, so the status bar icons and text draw
        // dark on it.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // 字体颜色黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The show* methods forward to statusLayout, which decides which of the content, retry, empty
     * and loading views is visible.
     */
    @Override
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    /**
     * startLoading and stopLoading do nothing; loading is shown through showLoading and
     * statusLayout instead.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("sssasa", "ondestory");
        // Drops pending delayed reports so they do not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
