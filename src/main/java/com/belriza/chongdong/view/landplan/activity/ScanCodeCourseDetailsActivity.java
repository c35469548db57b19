/*
 * Reads the course name, key points and HTML content from its intent extras into the views. When
 * the study button is tapped, it forwards the goods extras it was started with to
 * LandVideoListActivity.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.utils.HtmlUtils;

/**
 * 扫码课程详情: the scanned course's name, key points and content (HTML). Studying opens the
 * course's practice videos at the lesson chosen on the scan page (cur_idx), with the goods
 * extras the scan page passed on (goods_course_id, is_pack, pack_goods_id, discipline_id).
 */
public class ScanCodeCourseDetailsActivity extends BaseCommenActivity {

    /**
     * Intent extra keys under which the caller passes the three displayed values.
     */
    public static final String KEY_COURSE_NAME = "KEY_COURSE_NAME";
    public static final String KEY_POINTS = "KEY_POINTS";
    public static final String KEY_COURSE_CONTENT = "KEY_COURSE_CONTENT";

    TextView tvCourseName;
    TextView tvPoints;
    WebView wvCourseContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_course_details;
    }

    @Override
    public void initView() {
        tvCourseName = findViewById(R.id.tv_course_name);
        tvPoints = findViewById(R.id.tv_points);
        wvCourseContent = findViewById(R.id.wv_course_content);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_study).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), LandVideoListActivity.class);
            // Absent extras are forwarded with defaults: cur_idx -1, goods_course_id null and the
            // other int extras 0.
            intent.putExtra("cur_idx", getIntent().getIntExtra("cur_idx", -1));
            intent.putExtra("goods_course_id", getIntent().getStringExtra("goods_course_id"));
            intent.putExtra("is_pack", getIntent().getIntExtra("is_pack", 0));
            intent.putExtra("pack_goods_id", getIntent().getIntExtra("pack_goods_id", 0));
            intent.putExtra("discipline_id", getIntent().getIntExtra("discipline_id", 0));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        tvCourseName.setText(getIntent().getStringExtra(KEY_COURSE_NAME));
        tvPoints.setText(getIntent().getStringExtra(KEY_POINTS));
        String content = getIntent().getStringExtra(KEY_COURSE_CONTENT);
        // A missing content extra becomes an empty string before wrapping; the page is loaded with
        // no base URL as UTF-8 HTML.
        wvCourseContent.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(content == null ? "" : content), "text/html", "UTF-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, including the return from the video list.
        setStateBarHideOrShow(false);
    }
}
