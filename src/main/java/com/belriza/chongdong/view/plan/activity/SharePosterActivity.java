/*
 * An activity that shows a promotional poster for sharing, picked by the "fromType" intent extra,
 * and lets the user send it to WeChat friends or Moments or save it to the photo album. initData
 * reads the extras and calls getData, which either asks the presenter for poster data or, for a
 * learning report, loads a URL passed in the intent. The presenter's replies come back through the
 * reqShare* callbacks, which show either one image or a swipeable gallery. posterUrl is the shared
 * state: the callbacks and gallery swipes set it, and the share and save handlers read it. Saving
 * downloads the bitmap, writes a JPEG into the public Pictures folder and broadcasts a media scan.
 */
package com.belriza.chongdong.view.plan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ShareUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.utils.TransformationUtils;
import com.belriza.chongdong.view.plan.SharePosterBean;
import com.belriza.chongdong.view.plan.ShareSinglePosterBean;
import com.belriza.chongdong.view.plan.adapter.PosterViewPagerAdapter;
import com.belriza.chongdong.view.plan.impl.ISharePosterView;
import com.belriza.chongdong.view.plan.presenter.SharePosterPresenter;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.CycleGalleryViewPager;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ISharePosterView, so the presenter's poster and share-count results arrive as calls
 * to the reqShare* methods below.
 */
public class SharePosterActivity extends BaseDataActivity<ISharePosterView, SharePosterPresenter> implements ISharePosterView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_poster)
    CustomRoundImageView ivPoster;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_wx_circle)
    ImageView ivWxCircle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_toast_msg)
    TextView tvToastMsg;
    @BindView(R.id.layout_share_msg)
    RelativeLayout layoutShareMsg;
    @BindView(R.id.vp_poster)
    CycleGalleryViewPager vpPoster;
    @BindView(R.id.ly_dot)
    LinearLayout lyDot;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_poster)
    LinearLayout layoutPoster;
    /**
     * Filled only on the gallery branch of reqSharePoster, where its entries are copied into
     * allPosterBeanList.
     */
    List<SharePosterBean.DataBean.PostersBean> posterList;
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    PosterViewPagerAdapter viewPagerAdapter;
    int currentPosition = 0;
    /**
     * These start as "" but getIntentMsg overwrites them with getStringExtra, which returns null
     * for an absent extra, so any of them can be null afterwards.
     */
    String goodsId = "";
    String courseCategoryId = "";
    String fromType = "";
    String goodsSkusId = "";
    /**
     * The one URL that sharing and saving use. It stays "" until a poster is known, so the buttons
     * only show a toast before then; the learn_report extra, each poster callback and each gallery
     * page change set it.
     */
    String posterUrl = "";

    /**
     * Backing list for the gallery adapter, the indicator and page lookups; getData clears it and
     * reqSharePoster fills it before initGalleryViewPager runs.
     */
    private List<SharePosterBean.DataBean.PostersBean> allPosterBeanList = new ArrayList<>();
    /**
     * The same presenter object that initPresenter returns; every request in this class goes
     * through it.
     */
    private SharePosterPresenter daysCoursePresenter;


    Intent intent;
    private String goods_course_id;


    @Override
    public SharePosterPresenter initPresenter() {
        // Kept in a field as well as returned, so getData and reqShareCount can send requests
        // without asking the base class for it.
        daysCoursePresenter = new SharePosterPresenter(this);
        return daysCoursePresenter;
    }


    private void getIntentMsg() {
        // Called from initData, before the branch on fromType, because every later decision reads
        // these fields.
        intent = getIntent();
        goodsId = intent.getStringExtra("goods_id");
        goodsSkusId = intent.getStringExtra("goods_skus_id");
        courseCategoryId = intent.getStringExtra("course_category_id");
        goods_course_id = intent.getStringExtra("goods_course_id");
        fromType = intent.getStringExtra("fromType");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }


    @Override
    public void initView() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);

        //设置状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        //状态布局
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            // A retry tap starts no new request.
            @Override
            public void onRetryClick() {
            }
        });

        // Every show* method below delegates to statusLayout, so it must be built here before
        // getData or any presenter callback calls showContent or showRetry.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();


        //设置是否开启上拉加载，下拉刷新(禁用)
        layoutSmart.setEnableRefresh(false);
        layoutSmart.setEnableLoadMore(false);
        layoutSmart.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        layoutSmart.setEnableOverScrollBounce(false);//是否启用越界回弹

        showContent();
    }

    /**
     * Precondition: allPosterBeanList must not be empty because of get(0); reqSharePoster calls
     * this only when more than one poster came back.
     */
    private void initGalleryViewPager() {
        viewPagerAdapter = new PosterViewPagerAdapter(getActivity(), allPosterBeanList);
        vpPoster.setAdapter(viewPagerAdapter);
        vpPoster.setNarrowFactor(0.8f);

        // The dot indicator is given the list size at this moment, so the list must be filled
        // before this call.
        vpPoster.addOnPageChangeListener(new ViewPagerIndicator(getActivity(), lyDot, allPosterBeanList.size()));

        // Default to the first page so that sharing works before any swipe.
        posterUrl = allPosterBeanList.get(0).getPoster();

        vpPoster.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page positions index allPosterBeanList directly. For example, swiping to the
                // third page sets position 2 and posterUrl to the third poster's URL.
                currentPosition = position;
                posterUrl = allPosterBeanList.get(currentPosition).getPoster();
                LogUtils.i("onPageSelected--position=", "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        getIntentMsg();

        // A learning report needs no server request: the title changes, the commission message is
        // hidden and the URL comes straight from the "url" extra, which getData then displays.
        if (fromType != null && "learn_report".equals(fromType)) {
            tvGlobalTitle.setText("分享海报");
            layoutShareMsg.setVisibility(View.GONE);
            posterUrl = getIntent().getStringExtra("url");

        } else {
            tvGlobalTitle.setText("分享赚佣金");
        }
        getData();
    }

    /**
     * Builds the request parameters for the fromType in use. An empty or unrecognised fromType
     * sends nothing and leaves the views as the layout declares them.
     */
    private void getData() {
        // Clearing first means a second call cannot leave duplicate gallery pages.
        allPosterBeanList.clear();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(fromType)) {
            if ("goods_id".equals(fromType)) {
                map.put("goods_id", goodsId);

                // A SKU id or a course id means one specific poster, so the single image is shown;
                // otherwise the gallery is shown until the reply decides.
                if (!TextUtils.isEmpty(goodsSkusId) || !TextUtils.isEmpty(goods_course_id)) {
                    ivPoster.setVisibility(View.VISIBLE);
                    vpPoster.setVisibility(View.GONE);
                    lyDot.setVisibility(View.GONE);
                } else {
                    ivPoster.setVisibility(View.GONE);
                    vpPoster.setVisibility(View.VISIBLE);
                    lyDot.setVisibility(View.VISIBLE);
                }

                // goods_course_id takes precedence. For example, goods_id "12" with
                // goods_course_id "7" goes to reqSharePosterSku with both keys, copied into the
                // Object-valued map that method takes, while goods_id alone goes to
                // reqSharePoster.
                if (!TextUtils.isEmpty(goods_course_id)) {
                    map.put("goods_course_id", goods_course_id);
                    daysCoursePresenter.reqSharePosterSku(new HashMap<String, Object>(map));
                } else {
                    daysCoursePresenter.reqSharePoster(map);
                }

            } else if ("course_category_id".equals(fromType)) {
                map.put("course_category_id", courseCategoryId);
                daysCoursePresenter.reqShareSinglePoster(map);
                ivPoster.setVisibility(View.VISIBLE);
                vpPoster.setVisibility(View.GONE);
                lyDot.setVisibility(View.GONE);
            } else if ("learn_report".equals(fromType)) {
                // No request is pending, so the content is shown immediately instead of waiting
                // for a callback.
                showContent();


                ivPoster.setVisibility(View.VISIBLE);
                vpPoster.setVisibility(View.GONE);
                lyDot.setVisibility(View.GONE);

                LogUtils.e("shareposter", "posterUrl:" + posterUrl);
                if (getActivity() != null) {
                    // The bitmap bypasses both Glide caches, so each visit fetches the poster
                    // again; the getActivity null check skips the load when there is no activity.
                    Glide.with(getActivity())
                            .load(posterUrl)
                            .asBitmap()
                            .placeholder(R.mipmap.icon_loading_9x16)
                            .error(R.mipmap.icon_loading_error_9x16)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new TransformationUtils(ivPoster));
                }
            }

        }
    }


    /**
     * Reports a completed share with the given type; the presenter's answer arrives in
     * reqShareCount(BaseBean), which ignores it.
     */
    private void reqShareCount(String type) {
        Map<String, String> map = new HashMap<>();

        map.put("type", type);
        daysCoursePresenter.reqShareCount(map);
    }


    /**
     * 商品海报列表返回
     */
    @Override
    public void reqSharePoster(SharePosterBean courseBean) {
        // Code 0 renders the data, code 1 is ignored, and any other code switches to the retry
        // view and toasts the server message.
        switch (courseBean.getCode()) {
            case 0:

                // Null data on code 0 leaves the status layout as it was.
                if (null != courseBean.getData()) {

                    showContent();

                    AnimUtils.fadeIn(layoutContainer);
                    String percent = courseBean.getData().getPercent();
                    tvToastMsg.setText("每成功邀请一位好友购买，即可获得 " + percent + " 返现");
                    LogUtils.e("shareposter", "goodsSkusId 3:" + goodsSkusId);
                    // SKU path: a linear search compares each poster's goods_course_id, turned
                    // into a string, with goodsSkusId. For example, "35" matches a poster with id
                    // 35; the first match wins, and with no match posterUrl keeps its earlier
                    // value.
                    if (goodsSkusId != null && !"".equals(goodsSkusId)) {
                        for (int i = 0; i < courseBean.getData().getPosters().size(); i++) {
                            if (String.valueOf(courseBean.getData().getPosters().get(i).getGoods_course_id()).equals(goodsSkusId)) {
                                posterUrl = courseBean.getData().getPosters().get(i).getPoster();
                                LogUtils.e("shareposter", "posterUrl:" + posterUrl);
                                break;
                            }
                        }
                        if (getActivity() != null) {
                            Glide.with(getActivity())
                                    .load(posterUrl)
                                    .asBitmap()
                                    .placeholder(R.mipmap.icon_loading_9x16)
                                    .error(R.mipmap.icon_loading_error_9x16)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(new TransformationUtils(ivPoster));
                        }

                    } else {
                        // Three posters give a three-page gallery with dots. One poster gives the
                        // single image. Zero posters show the single view with nothing loaded, and
                        // posterUrl is left unchanged.
                        if (courseBean.getData().getPosters().size() > 1) {
                            posterList = courseBean.getData().getPosters();
                            if (posterList.size() > 0) {
                                allPosterBeanList.addAll(posterList);
                            }
                            initGalleryViewPager();
                        } else {
                            ivPoster.setVisibility(View.VISIBLE);
                            vpPoster.setVisibility(View.GONE);
                            lyDot.setVisibility(View.GONE);

                            if (courseBean.getData().getPosters().size() == 1) {
                                posterUrl = courseBean.getData().getPosters().get(0).getPoster();

                                if (getActivity() != null) {
                                    Glide.with(getActivity())
                                            .load(posterUrl)
                                            .asBitmap()
                                            .placeholder(R.mipmap.icon_loading_9x16)
                                            .error(R.mipmap.icon_loading_error_9x16)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(new TransformationUtils(ivPoster));
                                }
                            }
                        }
                    }

                }
                break;
            case 1:
                break;
            default:
                showRetry();
                ToastUtil.showToast(courseBean.getMsg());
                break;
        }
    }


    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The share-count result is not used.
     */
    @Override
    public void reqShareCount(BaseBean bean) {
    }

    /**
     * 商品课程海报返回
     */
    @Override
    public void reqSharePosterSku(SharePosterBean courseBean) {
        // Same code handling as reqSharePoster. Only lists of at most one poster change the views,
        // and only a single poster is loaded into ivPoster.
        switch (courseBean.getCode()) {
            case 0:

                if (null != courseBean.getData()) {

                    showContent();

                    AnimUtils.fadeIn(layoutContainer);
                    String percent = courseBean.getData().getPercent();
                    tvToastMsg.setText("每成功邀请一位好友购买，即可获得 " + percent + " 返现");
                    LogUtils.e("shareposter", "goodsSkusId 3:" + goodsSkusId);
                    if (courseBean.getData().getPosters().size() <= 1) {
                        ivPoster.setVisibility(View.VISIBLE);
                        vpPoster.setVisibility(View.GONE);
                        lyDot.setVisibility(View.GONE);

                        if (courseBean.getData().getPosters().size() == 1) {
                            posterUrl = courseBean.getData().getPosters().get(0).getPoster();

                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(posterUrl)
                                        .asBitmap()
                                        .placeholder(R.mipmap.icon_loading_9x16)
                                        .error(R.mipmap.icon_loading_error_9x16)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(new TransformationUtils(ivPoster));
                            }
                        }
                    }

                }
                break;
            case 1:
                break;
            default:
                showRetry();
                ToastUtil.showToast(courseBean.getMsg());
                break;
        }
    }

    /**
     * 课程分类海报返回
     */
    @Override
    public void reqShareSinglePoster(ShareSinglePosterBean courseBean) {
        // Unlike the goods replies, the data here holds one poster object instead of a list, so no
        // gallery branch exists.
        switch (courseBean.getCode()) {
            case 0:

                if (null != courseBean.getData()) {
                    showContent();
                    AnimUtils.fadeIn(layoutContainer);

                    posterUrl = courseBean.getData().getPosters().getPoster();

                    if (getActivity() != null) {
                        Glide.with(getActivity())
                                .load(posterUrl)
                                .asBitmap()
                                .placeholder(R.mipmap.icon_loading_9x16)
                                .error(R.mipmap.icon_loading_error_9x16)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new TransformationUtils(ivPoster));
                    }

                    // The commission text is filled after the image load starts. Neither step
                    // depends on the other.
                    String percent = courseBean.getData().getPercent();
                    tvToastMsg.setText("每成功邀请一位好友购买，即可获得 " + percent + " 返现");
                }
                break;
            case 1:
                break;
            default:
                showRetry();
                ToastUtil.showToast(courseBean.getMsg());
                break;
        }
    }


    /**
     * Butter Knife routes all four button clicks to this one handler, which dispatches on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.iv_wx, R.id.iv_wx_circle, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wx:
                shareWx();
                break;
            case R.id.iv_wx_circle:
                shareWxCircle();
                break;
            case R.id.iv_down:
                saveLocalPicture();
                break;
        }
    }

    /**
     * Shares the current posterUrl to a WeChat chat. Only a successful result reports a share,
     * with type "1"; start, error and cancel do nothing.
     */
    private void shareWx() {
        if ("".equals(posterUrl)) {
            ToastUtil.showToast("请检查图片链接是否正确!");
            return;
        }


        ShareUtils.shareImage(getActivity(), posterUrl, SHARE_MEDIA.WEIXIN, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                reqShareCount("1");
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
            }
        });


    }

    private void shareWxCircle() {
        if ("".equals(posterUrl)) {
            ToastUtil.showToast("请检查图片链接是否正确!");
            return;
        }
        // The Moments share reports the same type "1" as the chat share, so the count does not
        // tell the two targets apart.
        ShareUtils.shareImage(getActivity(), posterUrl, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                reqShareCount("1");
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
            }
        });
    }


    /**
     * 保存图片到本地相册
     */
    private void saveLocalPicture() {
        // Without a network connection the method returns with no toast.
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            return;
        }

        if ("".equals(posterUrl)) {
            ToastUtil.showToast("请检查图片链接是否正确!");
            return;
        }

        // The super call is needed because this class overrides startLoading with an empty body;
        // the two stop paths, in onLoadFailed and in saveImage, use super for the same reason.
        super.startLoading();

        // The application context is used here, so this download is not bound to the activity's
        // lifecycle. A failed load ends the loading and shows a toast.
        Glide.with(Global.mContext)
                .load(posterUrl)
                .asBitmap()
                .placeholder(R.mipmap.icon_loading_9x16)
                .error(R.mipmap.icon_loading_error_9x16)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // "下载完成" is shown before the file is written; saveImage then ends the
                        // loading state and reports the result of the save.
                        ToastUtil.showToast("下载完成");
                        saveImage(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        SharePosterActivity.super.stopLoading();
                        ToastUtil.showToast("下载失败");
                    }
                });
    }

    /**
     * Writes the downloaded bitmap into the public Pictures folder as a JPEG, then asks the media
     * scanner to index it.
     */
    private void saveImage(Bitmap bitmap) {
        super.stopLoading();
        String savePath;
        // The millisecond timestamp keeps names of repeated saves apart.
        String fileName = "虫洞海报_" + System.currentTimeMillis() + ".jpg";
        // The folder is the public Pictures folder itself.
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        File file = new File(savePath);
        // If the folder is missing and cannot be created, the method returns with no toast.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }
        }

        File picFile = new File(file, fileName);
        String pathImage = picFile.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(picFile);
            // Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is closed only when the write succeeds; any exception shows "保存失败" and
            // returns before the media scan.
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
            return;
        }
        galleryAddPic(pathImage);
        ToastUtil.showToast("已存入相册");
    }

    private void galleryAddPic(String path) {
        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file's URI makes the system media
        // scanner index the new image, so photo apps can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * These four methods put the interface's state changes onto statusLayout, so initView must
     * have run before any of them is called.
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


    @Override
    protected void onDestroy() {
        // No resources of its own are released here; only the base class cleanup runs.
        super.onDestroy();
    }
}
