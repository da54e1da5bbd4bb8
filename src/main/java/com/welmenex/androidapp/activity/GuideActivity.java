package com.welmenex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.databinding.ActivityGuideBinding;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.UserSession;

/*****************************************
 *  首次启动引导页，点击按钮后进入主页面
 *****************************************/
public class GuideActivity extends BaseFmActivity {
    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        // The guide text comes from /config/androidapp; the layout's own text stays when none came.
        if (!TextUtils.isEmpty(UrlConstants.guideDesc)) {
            binding.guideBtn.setText(UrlConstants.guideDesc);
        }
        binding.guideBtn.setOnClickListener(v -> enterMain());
    }

    @Override
    public boolean autoObserverScreenShot() {
        return false;
    }

    /**
     * 记录引导页已展示，进入主页面；启动页带来的 copyurl 一并传递
     */
    private void enterMain() {
        UserSession.showGuide();
        Intent intent = new Intent(this, PlumActivity.class);
        String copyUrl = getIntent().getStringExtra(PlumActivity.EXTRA_COPY_URL);
        if (!TextUtils.isEmpty(copyUrl)) {
            intent.putExtra(PlumActivity.EXTRA_COPY_URL, copyUrl);
        }
        startActivity(intent);
        finish();
    }
}
