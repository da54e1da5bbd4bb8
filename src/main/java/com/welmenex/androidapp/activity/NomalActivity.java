/*
 * Hosts a single content fragment chosen from the launching intent inside a swipe-back layout.
 * getContentFragment maps IntentRouter.getInteractType to an H5 page, a search H5 page, the
 * category page or the live tab. Back presses and completed swipes are handed to the hosted
 * fragment when currentFragment is an H5 one. onCreate starts the swipe helper, whose setup ends
 * in onPostCreate. It also registers a receiver that closes the activity on the
 * finish_normalactivity broadcast until onDestroy unregisters it.
 */
package com.welmenex.androidapp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;

import com.welmenex.androidapp.fragment.CateGoryFragmentB;
import com.welmenex.androidapp.module.livetab.LiveTabFragment;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.h5.BaseH5Fm;
import com.welmenex.androidapp.module.h5.H5Template;
import com.welmenex.androidapp.module.h5.search.SearchH5Template;
import com.welmenex.androidapp.utils.AppActivityManager;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.view.swipe.SwipeBackActivityBase;
import com.welmenex.androidapp.view.swipe.SwipeBackActivityHelper;
import com.welmenex.androidapp.view.swipe.SwipeBackLayout;
import com.welmenex.androidapp.view.swipe.SwipeBackUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NomalActivity extends NomalActivityFragment implements SwipeBackActivityBase {

    public static final String NORMALACTIVITY_FINISH = "finish_normalactivity";
    private SwipeBackLayout swipeBackLayout;
    private SwipeBackActivityHelper swipeHelper;
    private FinishReceiver finishReceiver;
    private Activity activity;

    public String productId = "";
    private boolean liveExplainPopupDisabled;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Fragment getContentFragment() {
        int type = IntentRouter.getInteractType(getIntent());
        // productId is reset to an empty string on every call, whatever type is chosen.
        productId = "";
        switch (type) {
            case 1://网页
                H5Template h5Template = new H5Template();
                String url = IntentRouter.getUrl(getIntent());
                h5Template.setUrl(url);
                if (!TextUtils.isEmpty(url)) {
                    // Any of the three markers in the URL turns the recall dialog off; an empty
                    // URL or any other URL turns it on.
                    if (url.contains(UrlConstants.NO_RECALL_URL_FIRST) || url.contains(UrlConstants.NO_RECALL_URL_SECOND) || url.contains(UrlConstants.NO_RECALL_URL_THIRD)) {
                        //不显示召回弹窗
                        setCanRecallDialogShow(false);
                    } else {
                        setCanRecallDialogShow(true);
                    }
                } else {
                    setCanRecallDialogShow(true);
                }
                return h5Template;
            case 4:
                SearchH5Template searchTemplate = new SearchH5Template();
                searchTemplate.setUrl(IntentRouter.getUrl(getIntent()));
                return searchTemplate;
            case 2: // welmenex://category and goCategory (IntentRouter.openNormalActivity) open the category page
            case 5:
                CateGoryFragmentB cateGoryFragmentB = new CateGoryFragmentB();
                String keyword = IntentRouter.getKeyword(getIntent());
                cateGoryFragmentB.setSearchKeyword(keyword);
                cateGoryFragmentB.setPageIndex(0);
                return cateGoryFragmentB;
            case 6:
                //直播页
                return new LiveTabFragment();
        }
        // Any type not listed, such as 3, gets null.
        return null;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // swipeHelper is created in onCreate, so this must not be called earlier.
        return swipeHelper.getSwipeBackLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent already hands the result to the hosted fragment, H5 or not, so it is not
        // forwarded here a second time.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // An H5 fragment handles the back press itself, and the activity neither finishes nor
        // calls the router in that case.
        if (currentFragment != null && currentFragment instanceof BaseH5Fm) {
            ((BaseH5Fm) currentFragment).handleBackPressed();
        } else {
            // Otherwise the order is finish, the router's back handling, then the default back
            // behaviour.
            finish();
            IntentRouter.handleBack(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content view is set, so it comes ahead
        // of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.initStatusBar(this);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activity = this;
        swipeHelper = new SwipeBackActivityHelper(this);
        swipeHelper.onActivityCreate();
        // Kept in a field because setmSwipeBackLayout below adds its listener to it, so this line
        // must come first.
        swipeBackLayout = getSwipeBackLayout();
        // Turns on edge tracking for the left edge, the edge for swiping back.
        swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

        setmSwipeBackLayout(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onContentViewSwipedBack() {
                // A completed swipe is reported to AppActivityManager with this activity and, for
                // H5 content, also passed to trackSourceSlide on the fragment.
                AppActivityManager.getInstance().onActivitySwipedBack(activity);
                if(currentFragment!=null&& currentFragment instanceof BaseH5Fm){
                    ((BaseH5Fm) currentFragment).trackSourceSlide();
                }
            }

            @Override
            public void onScrollOverThreshold() {
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }
        });
        finishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NORMALACTIVITY_FINISH);
        // Registered for the activity's whole life, so each created instance closes on the
        // broadcast.
        registerReceiver(finishReceiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registration in onCreate; Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the helper setup that onCreate began.
        swipeHelper.onPostCreate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void scrollToFinishActivity() {
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    public boolean isLiveExplainPopupDisabled() {
        return liveExplainPopupDisabled;
    }

    public void setLiveExplainPopupDisabled(boolean disabled) {
        liveExplainPopupDisabled = disabled;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /**
     * Adds a listener to the existing layout; it neither replaces the layout nor removes earlier
     * listeners.
     */
    public void setmSwipeBackLayout(SwipeBackLayout.SwipeListener mSwipeBackListenner) {
        swipeBackLayout.addSwipeListener(mSwipeBackListenner);
    }

    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            finish();
            // Called straight after finish with zero resources, so the activity closes without an
            // exit animation.
            overridePendingTransition(0, 0);
        }
    }
}
