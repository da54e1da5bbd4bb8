/*
 * Hosts one fragment from the subclass in the wf_activity_fm container, passes activity results on
 * to it, and finishes the activity when a JsSwitchType event reaches its subscriber. onCreate
 * builds the fragment and adds it. onStart registers with EventBusUtils and onDestroy unregisters,
 * so the subscriber can also be called between onStop and onDestroy.
 */
package com.welmenex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.bean.JsSwitchType;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 正常跳转以后的Activit
 */

public abstract class NomalActivityFragment extends BaseFmActivity {

    /**
     * 子类提供FR
     */
    public abstract Fragment getContentFragment();

    /**
     * Set in onCreate from getContentFragment. It stays null only when that call returned null,
     * and in that case the activity has already called finish.
     */
    protected Fragment currentFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no fragment was made, the result goes no further than the activity.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wf_activity_contaner);
        StatusBarUtils.setup(this);
        currentFragment = getContentFragment();
        if (currentFragment == null) {
            finish();
            return;
        }
        // The fragment is added fresh on every onCreate; after a restore from savedInstanceState
        // replace drops the restored copy, so the container holds only this one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.wf_activity_fm, currentFragment)
                .commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    /**
     * Built with the activity instance, so it is bound to the looper of the thread that creates
     * the activity, which is the main thread.
     */
    Handler handler = new Handler();

    @Subscribe
    public void switchType(JsSwitchType switchType) {
        // finish runs later from the handler's queue instead of inside the event callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
