package com.welmenex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.module.homepage.CenterFragment;
import com.welmenex.androidapp.module.push.PushJump;
import com.welmenex.androidapp.router.IntentRouter;

/*****************************************
 *  主页面，承载底部 tab 框架 CenterFragment
 *****************************************/
public class PlumActivity extends BaseFmActivity {
    public static final String EXTRA_COPY_URL = "com.welmenex.copyurl";
    /** 主页面是否在前台；推送点击时为 false 则经启动页重新打开 */
    public static boolean isForeground;

    private CenterFragment centerFragment;
    private boolean homeDataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            centerFragment = new CenterFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, centerFragment)
                    .commit();
        } else {
            centerFragment = (CenterFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 处理深链、推送与分享图片，以及配置下发的直达链接
     */
    private void handleIntent(Intent intent) {
        PushJump.handleLaunchIntent(intent, this, isForeground);
        String copyUrl = intent.getStringExtra(EXTRA_COPY_URL);
        if (!TextUtils.isEmpty(copyUrl)) {
            intent.removeExtra(EXTRA_COPY_URL);
            IntentRouter.openAllUrl(this, copyUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        // The shell's view exists from the first resume on; its home data loads once.
        if (!homeDataLoaded && centerFragment != null) {
            homeDataLoaded = true;
            centerFragment.refreshHomeData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onBackPressed() {
        // 首页 tab 先自行处理返回（如收起二楼）
        if (centerFragment != null && centerFragment.isHomeAtTop()) {
            return;
        }
        super.onBackPressed();
    }
}
