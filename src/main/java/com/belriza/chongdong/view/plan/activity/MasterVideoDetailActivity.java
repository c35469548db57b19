/*
 * Shows one master-course lesson note. initData reads the course and lesson ids and a provisional
 * title from the Intent, configures the WebView, shows the loading state and asks
 * MasterCoursePresenter for the note. The presenter answers through reqMasterCourseNote, which
 * either shows the message with a retry view or shows content, replaces the title and loads the
 * HTML under a loading overlay that the WebView callbacks hide.
 */
package com.belriza.chongdong.view.plan.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.utils.HtmlUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.plan.MasterCourseBean;
import com.belriza.chongdong.view.plan.MasterCourseNoteBean;
import com.belriza.chongdong.view.plan.impl.IMasterCourseView;
import com.belriza.chongdong.view.plan.presenter.MasterCoursePresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.HashMap;
import java.util.Map;

/*****************************************

 * @desc 大师课-视频详情: the lesson's note (title and web content), as the audio detail shows it;
 * the loading bar follows the note page's progress.

 *****************************************/
public class MasterVideoDetailActivity extends BaseDataActivity<IMasterCourseView, MasterCoursePresenter> implements IMasterCourseView {

    ImageView ivBack;
    TextView tvTitle;
    ScrollView scrollview;
    LinearLayout layoutHeader;
    View viewStatus;
    WebView wvNoteintro;
    LinearLayout layoutContainer;
    TextView tvLoadPercent;
    LinearLayout layoutLoading;

    NetResultStatusView statusView;
    StatusLayout statusLayout;

    /**
     * Assigned only in initPresenter; reqMasterCourseNote dereferences it, so a request sent
     * before initPresenter has run would throw a NullPointerException.
     */
    private MasterCoursePresenter masterCoursePresenter;
    private String goodsCourseId;
    private String lessonId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_video_detail;
    }

    @Override
    public MasterCoursePresenter initPresenter() {
        masterCoursePresenter = new MasterCoursePresenter(this);
        return masterCoursePresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The retry button shows the loading view again and resends the request with the ids
        // already stored from the Intent.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        showLoading();
                        reqMasterCourseNote();
                    }
                });
        // Switches layoutContainer between content and the status view; every show method
        // delegates here, so this must be built before initData's showLoading call.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        // Extras from MasterVideoFragment: goods_course_id, lesson_id, name (the title) and from.
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        lessonId = getIntent().getStringExtra("lesson_id");
        // Provisional title from the caller; a successful answer overwrites it with the note's own
        // name.
        tvTitle.setText(getIntent().getStringExtra("name"));
        // Set up before the request so the clients that drive the loading overlay are in place
        // when the HTML is loaded.
        initWebview(wvNoteintro);
        showLoading();
        reqMasterCourseNote();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void reqMasterCourseNote() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_course_id", goodsCourseId);
        map.put("lesson_id", lessonId);
        masterCoursePresenter.reqMasterCourseNote(map);
    }

    @Override
    public void reqMasterCourseNote(MasterCourseNoteBean bean) {
        // Code 0 means success; any other code shows the answer's msg and the retry view, leaving
        // the previous title and page.
        if (bean.getCode() != 0) {
            ToastUtil.showToast(bean.getMsg());
            showRetry();
        } else {
            showContent();
            tvTitle.setText(bean.getData().getName());
            // Shown before loading so the overlay covers the page until a WebView callback hides
            // it.
            layoutLoading.setVisibility(View.VISIBLE);
            // With a null base URL the page loads as about:blank, so relative links in the note
            // cannot resolve.
            wvNoteintro.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(bean.getData().getContent_app()), "text/html", "UTF-8", null);
        }
    }

    /**
     * Required by IMasterCourseView; this screen requests only the note, so these answers are
     * ignored.
     */
    @Override
    public void reqMasterCourses(MasterCourseBean bean) {
    }

    @Override
    public void reqMasterCourseFreeRead(MasterCourseBean bean) {
    }

    private void initWebview(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Either this or progress reaching 100 hides the overlay, whichever comes first;
                // hiding it twice does no harm.
                layoutLoading.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 45, for example, shows as 加载中...45%.
                tvLoadPercent.setText("加载中..." + newProgress + "%");
                if (newProgress == 100) {
                    layoutLoading.setVisibility(View.GONE);
                }
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING exists from API 19; earlier versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    /**
     * Loading is shown through showLoading and the status layout instead, so these stay empty.
     */
    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }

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
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar area is set back to white after returning from
        // another screen.
        setStatusBar(viewStatus, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state set up in initView before the activity itself is torn
        // down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
