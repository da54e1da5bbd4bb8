/*
 * Activity base for drawer screens that implements DrawerLayout.DrawerListener. It reports drawer
 * closes to the analytics helper and ignores slides and state changes; onDrawerOpened is left for
 * concrete subclasses to implement.
 */
package com.welmenex.androidapp.utils.base;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述: 侧拉菜单的Activity基类
 */
public abstract class MyDrawBaseActivity extends MyBaseActivity implements DrawerLayout.DrawerListener{

    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(View drawerView) {
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
