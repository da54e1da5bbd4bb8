/*
 * Activity base whose onCreate sets up each screen in a fixed order: status bar, no title bar, the
 * layout from getViewID, ButterKnife binding, then initView and setListener. The default EventBus
 * is taken at construction. It subscribes only when a subclass calls syncEventBus(true) or
 * registerEventBus, and onDestroy unbinds the views and unregisters. A touch that goes down while
 * a view has focus hides the soft keyboard, once clickBlank has fetched the input manager.
 */
package com.welmenex.androidapp.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welmenex.androidapp.utils.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: Activity基类
 */
public abstract class MyBaseActivity extends BaseActivity implements View.OnClickListener, LifecycleOwner {
    protected Context context;
    protected int flags;
    protected int resultCode;
    private Unbinder unbinder;
    private EventBus eventBus;
    private InputMethodManager inputMethodManager;

    public MyBaseActivity() {
        this.eventBus = EventBus.getDefault();
    }

    private void setEventBusRegistered(boolean isRegist) {
        if (this.eventBus != null) {
            if (isRegist) {
                this.eventBus.register(this);
            } else {
                this.eventBus.unregister(this);
            }
        }
    }

    /**
     * Until this runs, inputMethodManager stays null and the touch-driven hideSoftKeyboard() does
     * nothing.
     */
    public void clickBlank(){
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected EventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (this.getCurrentFocus() != null) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSoftKeyboard();
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Reached only when dispatch threw one of the two caught exceptions; returning false
        // reports the event as not consumed.
        return false;
    }

    protected void syncEventBus(boolean isEventBus) {
        if (isEventBus) {
            this.registerEventBus();
        }
    }

    protected void registerEventBus() {
        this.setEventBusRegistered(true);
    }

    protected void unregisterEventBus() {
        this.setEventBusRegistered(false);
    }

    public void hideSoftKeyboard() {
        // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        if (inputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideSoftKeyboard(View v) {
        if (v != null) {
            // The manager is looked up on each call, so unlike hideSoftKeyboard() this works
            // without clickBlank. Flags 0 add no hide restriction.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics helper. Subclasses that override onClick skip this
        // report unless they call super.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        StatusBarUtils.initStatusBar(this);
        // Window features must be requested before content is added, so this call stays ahead of
        // setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(this.getViewID());
        // Binding needs the content view in place. initView and setListener run after it so that
        // the bound fields are already set.
        this.unbinder = ButterKnife.bind(this);
        this.initView();
        this.setListener();
    }

    protected abstract void setListener();

    @Override
    protected void initData() {
    }

    protected abstract int getViewID();

    @Override
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            unbinder.unbind();
        }

        this.unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
