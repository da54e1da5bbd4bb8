/*
 * Shows a horizontally swiping, looping image carousel with a current/total page counter and timed
 * auto-advance. setDataCommit resets all state, installs a LoopPagerAdapter and a page listener,
 * selects the first real page and starts the timer. With more than one banner the adapter adds a
 * copy of the last banner before the first and a copy of the first after the last; the listener
 * maps pager positions back to banner indexes and, once scrolling stops on a copy, jumps silently
 * to the matching real page. A Timer thread counts seconds and posts a page advance once the count
 * reaches autoScrollInterval, and each page selection resets the count.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SellerBannerBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AutoImageBanner extends RelativeLayout {
    private ViewPager viewPager;
    private List<SellerBannerBean> banners;
    private View indicatorView;
    private Context context;
    private NumTextview currentPageText, pageCountText;
    private Timer timer;
    private TimerTask timerTask;
    private int autoScrollInterval;
    /**
     * Seconds counted by the timer since the last page change; compared with autoScrollInterval.
     */
    private int autoScrollCount;
    /**
     * True only while the user drags the pager; the timer does not count while it is set.
     */
    private boolean userScrolling;
    private LoopPagerAdapter adapter;
    private long lastTouchTime;
    /**
     * Pager position last seen in onPageSelected; -1 means none yet, so the first selection always
     * resets the counter.
     */
    private int lastPage = -1;
    private boolean skipNextTick;
    private int currentIndex;
    /**
     * Set when a copy page is selected; targetItem is the real page to jump to once scrolling goes
     * idle.
     */
    private boolean needsReposition;
    private int targetItem;

    public AutoImageBanner(Context context) {
        this(context, null);
    }

    /**
     * A null or empty list returns without changing anything, so the previous banners stay on
     * screen.
     */
    public void setDataCommit(List<SellerBannerBean> pDatas) {
        if (null != pDatas && pDatas.size() > 0) {
            needsReposition=false;
            targetItem=0;
            autoScrollCount = 0;
            userScrolling = false;
            skipNextTick = false;
            lastTouchTime = 0;
            lastPage=-1;
            currentIndex=0;
            // Removes the listener added by an earlier call, so repeated calls don't stack
            // listeners that each update the counter.
            viewPager.clearOnPageChangeListeners();

            banners = pDatas;
            adapter = new LoopPagerAdapter();
            viewPager.setAdapter(adapter);
            // Keeps up to size - 1 pages on each side of the current one attached, so pages are
            // not destroyed and inflated again as the user swipes.
            viewPager.setOffscreenPageLimit(banners.size() - 1);
            pageCountText.setText("/" + banners.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        userScrolling = true;
                    } else {
                        userScrolling = false;
                    }

                    // The jump waits for idle so the swipe onto the copy page finishes first;
                    // setCurrentItem with false then swaps to the identical real page without
                    // animation.
                    if (state == ViewPager.SCROLL_STATE_IDLE && needsReposition) {
                        needsReposition = false;
                        viewPager.setCurrentItem(targetItem, false);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    if (adapter.looping) {
                        // Example with 3 banners: getCount is 5 and pages 0..4 show banners 2, 0,
                        // 1, 2, 0; selecting page 0 queues a jump to 3, selecting page 4 queues a
                        // jump to 1.
                        if (position == 0) {
                            needsReposition=true;
                            targetItem=adapter.getCount() - 2;
                        } else if (position == adapter.getCount() - 1) {
                            needsReposition=true;
                            targetItem=1;
                        }
                        // Pager position minus one is the banner index; the copy pages at both
                        // ends wrap to the last and first banner.
                        currentIndex = position - 1;
                        if (currentIndex < 0)
                            currentIndex = banners.size() - 1;
                        else if (currentIndex >= banners.size())
                            currentIndex = 0;
                    } else {
                        needsReposition=false;
                        currentIndex = position;
                    }
                    currentPageText.setText((currentIndex + 1) + "");

                    // The counter resets only when the page really changes, so auto-scroll waits a
                    // full interval after any page change, swiped or automatic.
                    if (position != lastPage) {
                        lastPage = position;
                        autoScrollCount = 0;
                    }
                }
            });
            if (adapter.looping) {
                // 滚动到第1页
                int currentPosition = currentIndex + 1;
                if (currentPosition > banners.size())
                    currentPosition = banners.size();
                currentIndex = currentPosition - 1;
                viewPager.setCurrentItem(currentPosition);
            } else {
                currentIndex = 0;
                viewPager.setCurrentItem(0);
            }
            currentPageText.setText(1 + "");
            startAutoScroll();
        }
    }

    /**
     * Pager adapter whose positions include two extra copy pages when there is more than one
     * banner; realCount and itemCount are fixed from banners at construction, so a new list needs
     * a new adapter.
     */
    class LoopPagerAdapter extends PagerAdapter {
        private int realCount;
        private int itemCount;
        private boolean looping;

        public LoopPagerAdapter() {
            realCount = banners.size();
            if (realCount > 1) {
                itemCount = realCount + 2;
                looping = true;
            } else {
                itemCount = realCount;
                looping = false;
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        /**
         * On notifyDataSetChanged, the page whose tag equals currentIndex is reported as
         * POSITION_NONE and rebuilt, while the other pages stay.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;
            if (currentIndex == ((Integer) view.getTag()).intValue()) {
                return PagerAdapter.POSITION_NONE;
            }
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps a pager position to a banner index: 0 becomes the last banner, the final
            // position the first, and every other position moves down by one.
            if (looping) {
                if (position == 0)
                    position = realCount - 1;
                else if (position == itemCount - 1)
                    position = 0;
                else
                    position--;
            }

            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sellerbanner_item, null);
            // The tag holds the banner index, not the pager position; getItemPosition compares it
            // with currentIndex.
            layout.setTag(position);
            ImageView imageView = layout.findViewById(R.id.seller_bannner_item);
            LinearLayout.LayoutParams wparams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Width matches the screen and height is 0.746 of it, so a 1080 px wide screen gives
            // an 805 px high image.
            wparams.width = DensityUtils.getScreenWidth(context);
            wparams.height = (int) (wparams.width * 0.746);
            imageView.setLayoutParams(wparams);
            GlideImageLoader.loadSizedImage(context, imageView, banners.get(position).getImg_url());
            final int clickPosition = position;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    IntentRouter.openWebUrlInContext(getContext(), banners.get(clickPosition).getLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Calling again while the task is already scheduled makes Timer.schedule throw
     * IllegalStateException, which the empty catch swallows, so the running schedule continues
     * unchanged.
     */
    public void startAutoScroll() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // Runs once per second on the Timer's own thread, so the page change is posted to the
            // pager's UI thread instead of being made here.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Does nothing unless autoScrollInterval is positive and the adapter loops, so
                    // a single banner never auto-scrolls.
                    if (0 < autoScrollInterval && null != adapter && adapter.looping) {
                        if (lastTouchTime != 0) {
                            return;
                        }
                        // Takes one second off the count once, not going below zero.
                        if (skipNextTick) {
                            autoScrollCount--;
                            if (autoScrollCount <= 0) {
                                autoScrollCount = 0;
                            }
                            skipNextTick = false;
                        }

                        if (!userScrolling) {
                            autoScrollCount++;
                            // Once reached, every following tick posts another advance until
                            // onPageSelected sets the count back to 0; with the interval of 3 the
                            // page moves about every 3 seconds.
                            if (autoScrollCount >= autoScrollInterval) {
                                viewPager.post(new Runnable() {
                                    public void run() {
                                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                    }
                                });
                            }
                        }
                    }
                }
            };
        }
        if (timer != null && timerTask != null) {
            try {
                timer.schedule(timerTask, 1000, 1000);
            } catch (Exception e) {
            }
        }
    }
    /**
     * A cancelled Timer cannot schedule again, so both references are cleared and the next
     * startAutoScroll builds new ones.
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

    public AutoImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the view in code: a full-size ViewPager, then the page indicator pinned to the bottom
     * above it, whose two text views show the current page and "/count".
     */
    public AutoImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        viewPager = new ViewPager(this.context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(lp);
        addView(viewPager);
        indicatorView = LayoutInflater.from(this.context).inflate(R.layout.seller_banner_pagelayout, null);
        LayoutParams wparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        indicatorView.setLayoutParams(wparams);
        addView(indicatorView);
        currentPageText = indicatorView.findViewById(R.id.seller_banner_page);
        pageCountText = indicatorView.findViewById(R.id.seller_banner_pagecount);
        autoScrollInterval = 3;
    }

}
