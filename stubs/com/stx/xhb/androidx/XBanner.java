// Stand-in for XBanner (androidx build): a paging carousel. setBannerData gives the page layout and
// items; the loader (u = loadImage) fills each page; page changes go to the listener; with
// auto-play on, z (startAutoPlay) turns the page every auto-play interval until A (stopAutoPlay) or the banner
// leaves its window; it starts again when the banner is attached to one.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> data = new ArrayList<>();
    private int layoutId;
    private XBannerAdapter loader;
    private boolean autoPlayAble = true;
    private int autoPlayTime = 5000;
    private boolean pointsVisible = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPointsIsVisible(boolean visible) {
        pointsVisible = visible;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public int getRealCount() {
        return data.size();
    }

    public void setAutoPlayTime(int millis) {
        autoPlayTime = millis;
    }

    public void setAutoPlayAble(boolean able) {
        autoPlayAble = able;
    }

    public void setBannerData(int layoutResId, List<?> models) {
        layoutId = layoutResId;
        data.clear();
        if (models != null) data.addAll(models);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                if (loader != null) loader.loadBanner(XBanner.this, data.get(position), page, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            // a loader given after the pages were made (u after setBannerData on a laid-out banner) fills them anew
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void u(XBannerAdapter adapter) {
        loader = adapter;
        if (pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
    }

    public void z() {
        A();
        if (autoPlayAble) handler.postDelayed(turn, autoPlayTime);
    }

    public void A() {
        handler.removeCallbacks(turn);
    }

    // back in a window (a list lays its rows out anew), it plays again
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        z();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        A();
    }
}
