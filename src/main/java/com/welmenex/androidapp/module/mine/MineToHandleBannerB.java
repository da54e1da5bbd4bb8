/*
 * Builds a vertically paging banner from pending-item beans. setData stops any running auto-play,
 * inflates one row per bean (plus a second copy of each when there are exactly two), hands the
 * rows to the inner PagerAdapter and restarts auto-play. Auto-play runs a java.util.Timer whose
 * task posts a one-page step to the pager's thread every 3000 ms. When the pager settles on the
 * last page, a page-change listener jumps it back to page 0 without animation, so the rows loop.
 * The views field is the same list object the adapter holds, and the listener reads it to find the
 * last index.
 */
package com.welmenex.androidapp.module.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineToHandleItemBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Vertically scrolling banner of the pending items on the mine page, version B
 */
public class MineToHandleBannerB extends RelativeLayout {
    /**
     * Kept for inflating rows and loading images in setData.
     */
    private Context context;
    private VerticalViewPager viewPager;
    private BannerPagerAdapter adapter;
    /**
     * Replaced in setData and read by the scroll-state listener to detect the last page.
     */
    List<View> views = new ArrayList<>();
    /**
     * A cancelled Timer cannot schedule again, so stopAutoPlay discards it and startAutoPlay
     * creates a new one when this is null.
     */
    private Timer timer;
    /**
     * A TimerTask can be scheduled only once, so it is rebuilt together with the timer after each
     * stop.
     */
    private TimerTask timerTask;

    public MineToHandleBannerB(Context context) {
        this(context, null);
    }

    public MineToHandleBannerB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineToHandleBannerB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Created in code and filling this layout, since the banner has no XML of its own.
        viewPager = new VerticalViewPager(this.context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Acting only when idle keeps the jump from cutting into a swipe or a running
                // smooth scroll. For example, with 3 views the pager settles on index 2 and is
                // reset to index 0 with no animation.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (viewPager.getCurrentItem() == views.size() - 1) {
                        // the last item, rollover
                        viewPager.setCurrentItem(0, false);
                    }
                }
            }
        });
        addView(viewPager);
    }

    /**
     * Describe: Start scrolling through the data
     */
    public void startAutoPlay(final List<View> views) {
        // A null, empty or single-view list starts no timer, because there is nothing to cycle.
        if (views == null || views.size() <= 1) {
            return;
        }
        // Reused if an earlier call left them in place. In that case schedule throws for the
        // already-scheduled task, the empty catch absorbs it, and the first schedule keeps
        // running.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Switch to the next Item under UI Thread
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // Smooth-scrolls one page ahead. The wrap from the last page back to
                            // the first is handled by the idle listener above, not here.
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    });
                }
            };
        }
        if (timer != null) {
            try {
                // The first step comes 3000 ms after start, then one every 3000 ms.
                timer.schedule(timerTask, 3000, 3000);
            } catch (Exception e) { }
        }
    }

    /**
     * Describe: Stop scrolling and showing data
     */
    public void stopAutoPlay() {
        // Both references are nulled so that the next startAutoPlay builds a fresh Timer and task
        // instead of touching cancelled ones.
        if (timer != null) {
            // Stop scrolling for the Item
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            // Stop the delay action of the task
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Serves prebuilt views, one per position. The page object is the view itself, which is why
     * isViewFromObject compares identity and destroyItem removes the stored instance.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private List<View> views;

        public BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }
    }


    public void setData(List<MineToHandleItemBean> beans) {
        // Stopping first means no timer step lands on the old adapter while the rows are rebuilt.
        stopAutoPlay();
        views = new ArrayList<>();
        // beans must be non-null. Each bean gives one row with its image, its title if non-empty,
        // and an optional action button.
        for (MineToHandleItemBean bean : beans) {
            final LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mine_to_handle_item_b, null, false);
            ImageView icoIv = view.findViewById(R.id.mine_to_handle_item_img);
            TextView titleTv = view.findViewById(R.id.mine_to_handle_item_title);
            TextView btnTv = view.findViewById(R.id.mine_to_handle_item_btn);

            GlideImageLoader.loadRoundImage(context, icoIv, DensityUtils.dpToPx(context, 1.0F), bean.getImg());
            if (!TextUtils.isEmpty(bean.getTitle()))
                titleTv.setText(bean.getTitle());
            // The button is made visible only when the first button entry has non-empty text. A
            // tap, debounced, opens that entry's link through IntentRouter.
            if (bean.getButtons() != null && bean.getButtons().size() > 0 &&
                    !TextUtils.isEmpty(bean.getButtons().get(0).getTxt())) {
                btnTv.setVisibility(VISIBLE);
                btnTv.setText(bean.getButtons().get(0).getTxt());
                btnTv.setOnClickListener(new DebouncedClickListener(v -> IntentRouter.open(context, bean.getButtons().get(0).getLink())));
            }

            views.add(view);
        }

        // With exactly two items, add them again so the loop keeps scrolling
        if (beans.size() == 2) {
            // For beans A and B this yields four pages: A, B, A, B.
            for (MineToHandleItemBean bean : beans) {
                final LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mine_to_handle_item_b, null, false);
                ImageView icoIv = view.findViewById(R.id.mine_to_handle_item_img);
                TextView titleTv = view.findViewById(R.id.mine_to_handle_item_title);
                TextView btnTv = view.findViewById(R.id.mine_to_handle_item_btn);

                GlideImageLoader.loadRoundImage(context, icoIv, DensityUtils.dpToPx(context, 1.0F), bean.getImg());
                if (!TextUtils.isEmpty(bean.getTitle()))
                    titleTv.setText(bean.getTitle());
                if (bean.getButtons() != null && bean.getButtons().size() > 0 &&
                        !TextUtils.isEmpty(bean.getButtons().get(0).getTxt())) {
                    btnTv.setVisibility(VISIBLE);
                    btnTv.setText(bean.getButtons().get(0).getTxt());
                    btnTv.setOnClickListener(new DebouncedClickListener(v -> IntentRouter.open(context, bean.getButtons().get(0).getLink())));
                }

                views.add(view);
            }
        }

        // The adapter receives the same list object that the views field now points to.
        adapter = new BannerPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // With a single bean the list has one view, so startAutoPlay returns without starting a
        // timer.
        startAutoPlay(views);
    }


}
