/*
 * Shows a full-screen result page with hidden system bars. Both of its two tappable views open
 * LandMainActivity, and the bar settings are released when the activity is destroyed.
 */
package com.belriza.chongdong.view.parent.activity;

import android.view.View;

import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;

public class ScanDownloadQrResultActivity extends BaseCommenActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_download_result;
    }

    @Override
    public void initView() {
        // Makes the status bar transparent with dark icons and hides the system bars for a
        // full-screen page.
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_go_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and go-main fall through to the same step. Neither calls finish, so this page
            // stays on the back stack.
            case R.id.iv_back:
            case R.id.iv_go_main:
                startActivity(LandMainActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state kept for this activity; it runs after super.onDestroy.
        ImmersionBar.with(this).destroy();
    }
}
