package com.welmenex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.ActivityFadeInH5Binding;
import com.welmenex.androidapp.module.h5.H5Template;
import com.welmenex.androidapp.router.IntentRouter;

/**
 * An H5 page that fades in and out over the current screen (IntentRouter.openFadeInH5).
 */
public class FadeInH5Activity extends AppCompatActivity {
    private H5Template h5Template;
    private boolean liveExplainPopupDisabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in_fast, 0);
        ActivityFadeInH5Binding binding = ActivityFadeInH5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        h5Template = new H5Template();
        h5Template.setUrl(IntentRouter.getUrl(getIntent()));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, h5Template).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bridge methods start their pages from this activity; their results go on to the page
        h5Template.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        h5Template.handleBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out_fast);
    }

    public boolean isLiveExplainPopupDisabled() {
        return liveExplainPopupDisabled;
    }

    public void setLiveExplainPopupDisabled(boolean disabled) {
        liveExplainPopupDisabled = disabled;
    }
}
