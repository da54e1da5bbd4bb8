/*
 * Shows banner entries, each a name, a description and a round avatar, as pages of a vertical
 * pager inside this layout. It advances one page every three seconds until the last page, where it
 * stops and hides itself. setData builds one view per entry, installs a new BannerPagerAdapter and
 * starts the timer; a list with one entry or none instead hides the banner after three seconds.
 * Scrolling runs only while the banner is attached: detaching cancels the timer, and reattaching
 * restarts it when there is more than one page and the banner is still visible. setLightStyle
 * recolors the rows from the latest setData, and rows built later take the current style.
 */
package com.welmenex.androidapp.module.product;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductTextBannerBean;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.VerticalViewPager;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @see ProductTextBannerBean
 * <p/>
 * 垂直轮询Text
 */
public class VerticalTextBannerB extends RelativeLayout {

    private Context context;
    private VerticalViewPager viewPager;
    private BannerPagerAdapter adapter;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Name and description views of the rows from the last setData, cleared on each call so that
     * setLightStyle touches only the current rows.
     */
    private final List<TextView> textViews = new ArrayList<>();

    private boolean lightStyle = false;

    /**
     * Light style uses white text, otherwise the dark color resource; null views are skipped.
     */
    private void applyTextStyle(final TextView tv, final boolean light) {
        if (tv == null) {
            return;
        }
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int black = ContextCompat.getColor(getContext(), R.color.N0D0E15);
        tv.setTextColor(light ? white : black);
    }

    public VerticalTextBannerB(Context context) {
        this(context, null);
    }

    public VerticalTextBannerB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTextBannerB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // The pager fills this layout and is its only child.
        viewPager = new VerticalViewPager(this.context);
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    /**
     * Timer callbacks run on the Timer's own thread, so each tick posts to the pager to change
     * pages on the UI thread. Example with 3 views: at 3 s page 0 moves to 1, at 6 s page 1 moves
     * to 2, and at 9 s the current page 2 is not below 2, so scrolling stops and the banner goes
     * GONE.
     */
    public void startAutoScroll(final List<View> views) {
        if (views != null && views.size() > 1) {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // 当渲染到最后一条时,直接隐藏区域,并且停止自滚
                                if (viewPager.getCurrentItem() < views.size() - 1) {
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                } else {
                                    stopAutoScroll();
                                    VerticalTextBannerB.this.setVisibility(GONE);
                                }
                            }
                        });
                    }
                };
            }
            if (timer != null) {
                try {
                    // The first tick comes after 3000 ms, then one every 3000 ms.
                    timer.schedule(timerTask, 3000, 3000);
                } catch (Exception ignored) {
                    // the task may already be scheduled
                }
            }
        } else {
            // With one view or none there is nothing to scroll. Handler() binds to the calling
            // thread's Looper, so this must be called on a thread that has one, such as the main
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopAutoScroll();
                    VerticalTextBannerB.this.setVisibility(GONE);
                }
            }, 3000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching nulls the timer, so this restarts scrolling after a reattach; timer == null
        // prevents a second schedule, and the GONE check keeps a banner that has already finished
        // hidden.
        if (adapter != null && adapter.getCount() > 1 && timer == null && getVisibility() != GONE) {
            startAutoScroll(adapter.views);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from posting to a view that is no longer attached.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled and the next
     * startAutoScroll creates new ones.
     */
    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * pDatas must be non-null. Text fields keep their layout defaults when an entry has no text,
     * and an empty avatar url loads the default head image.
     */
    public void setData(List<ProductTextBannerBean> pDatas) {
        textViews.clear();
        List<View> list = new ArrayList<>();
        for (ProductTextBannerBean bannerBean : pDatas) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.productinfobanner_text_itemb, null);
            TextView productinfobannerinfoName = layout.findViewById(R.id.name);
            TextView tvProductinfobannerinfoDesc = layout.findViewById(R.id.desc);
            ImageView ivProductinfoBannerInfoHeadimg = layout.findViewById(R.id.icon);
            textViews.add(productinfobannerinfoName);
            textViews.add(tvProductinfobannerinfoDesc);

            applyTextStyle(productinfobannerinfoName, lightStyle);
            applyTextStyle(tvProductinfobannerinfoDesc, lightStyle);

            if (!TextUtils.isEmpty(bannerBean.getName())) {
                productinfobannerinfoName.setText(bannerBean.getName());
            }
            if (!TextUtils.isEmpty(bannerBean.getDesc())) {
                tvProductinfobannerinfoDesc.setText(bannerBean.getDesc());
            }
            if (!TextUtils.isEmpty(bannerBean.getHead_img())) {
                GlideImageLoader.loadCircleWithPriority(context, bannerBean.getHead_img(), ivProductinfoBannerInfoHeadimg, Priority.HIGH);
            }
            else {
                GlideImageLoader.loadResource(context, ivProductinfoBannerInfoHeadimg, R.mipmap.my_head_default);
            }
            list.add(layout);
        }
        // The new adapter replaces the old pages, and startAutoScroll gets the same list that the
        // adapter holds.
        adapter = new BannerPagerAdapter(list);
        viewPager.setAdapter(adapter);
        startAutoScroll(list);
    }

    public void setLightStyle(final boolean val) {
        this.lightStyle = val;
        for (TextView tv : textViews) {
            applyTextStyle(tv, this.lightStyle);
        }
    }

    /**
     * Serves the prebuilt views as pages: each view is its own page key, so isViewFromObject
     * compares identity and destroyItem removes the view at that position.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private List<View> views;

        public BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

    }

}
