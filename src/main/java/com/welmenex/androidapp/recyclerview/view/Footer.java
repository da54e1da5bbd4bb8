/*
 * Load-more footer view that binds its three child views after XML inflation and toggles which one
 * is visible. While a pull is in progress, onPullProgress shows the prompt text and hides the
 * progress bar and the loading text. showLoading then leaves only the loading text visible. The
 * other indicator callbacks are empty, so the footer keeps its last state until the next pull or
 * loading call.
 */
package com.welmenex.androidapp.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.FooterView;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.IndicatorView;

public class Footer extends RelativeLayout implements FooterView, IndicatorView {
    TextView loadMoreText;
    ProgressBar progressBar;
    /**
     * Pull threshold in pixels, read from resources when the view is constructed.
     */
    int footerHeight = getResources().getDimensionPixelOffset(R.dimen.footer_height);
    TextView loadingText;

    public Footer(Context context) {
        this(context, null);
    }

    public Footer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Footer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void showLoading() {
        loadMoreText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(VISIBLE);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up here, so the footer must be inflated from a layout that
        // contains these ids; a callback that runs before this point would find null fields.
        loadMoreText = findViewById(R.id.tv_loadmore);
        progressBar = findViewById(R.id.pb);
        loadingText = findViewById(R.id.tv_loading);
    }

    @Override
    public void onPullProgress(int topOffset, boolean pullCompleted, boolean startLastPull) {
        // Does nothing once the pull has completed, so it never overwrites the state that
        // showLoading set.
        if (!pullCompleted) {
            progressBar.setVisibility(GONE);
            loadMoreText.setVisibility(VISIBLE);
            loadingText.setVisibility(GONE);

            if (-topOffset >= footerHeight) {
                loadMoreText.setText("加载更多");
            } else {
                loadMoreText.setText("加载更多");
            }
        }
    }

    @Override
    public void onRelease() {

    }


    @Override
    public void onLoadComplete() {

    }

}
