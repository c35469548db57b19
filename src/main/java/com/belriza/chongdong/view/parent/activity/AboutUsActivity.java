/*
 * Shows a title bar with a back button and one line of text: the app name, a space, "v" and the
 * version name from Global.mContext. onCreate builds the screen once, with a transparent status
 * bar and dark icons. onResume repaints the status bar spacer each time the screen returns, and
 * onDestroy releases the ImmersionBar state made in onCreate.
 */
package com.belriza.chongdong.view.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseActivity;
import com.belriza.chongdong.global.Global;

/**
 * 设置-关于我们: the app's name and current version.
 */
public class AboutUsActivity extends BaseActivity {

    private View viewStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewStatus = findViewById(R.id.view_status);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setImageResource(R.mipmap.icon_back_black);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_global_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + Global.mContext.getGetVersionName());
    }

    /**
     * The white spacer color is reapplied on every resume, not only when the screen is created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar(viewStatus, R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and frees the ImmersionBar set up for this activity in
        // onCreate.
        ImmersionBar.with(this).destroy();
    }
}
