/*
 * Runs an auto-scrolling, looping product banner: a ViewPager fed by the inner adapter, with
 * indicator bars laid over its bottom. Nothing shows until setDataCommit gets data; it resets
 * scroll state, installs a fresh adapter and page listener, selects the first real item and starts
 * the timer. With more than one item the adapter adds a copy of the last item in front and of the
 * first at the end, and the listener jumps silently from a copy to its real page once scrolling
 * stops. A one-second timer thread counts ticks and posts a one-page advance after minPages ticks.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.bean.MineServicesItemsBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MineAutoImageBanner extends RelativeLayout {

    /**
     * Page last seen by onPageSelected. Starting at -1 makes the first selection always count as a
     * change, which resets time.
     */
    private int lastPosition = -1;
    private Context mContext;
    private ViewPager mViewPager;
    private View indicatorContainer;
    private LinearLayout indicatorLayout;
    /**
     * Number of one-second ticks a page stays before the timer advances it. The constructor sets
     * it to 3; zero or less stops auto-advance.
     */
    private int minPages = 0;
    private List<MineServicesItemsBean> datas;
    private BannerPagerAdapter pagerAdapter;
    /**
     * Set when a padding copy is selected. The jump to wrapTarget waits for SCROLL_STATE_IDLE, so
     * it happens after the slide has finished.
     */
    private boolean wrapPending;
    private int wrapTarget;

    public MineAutoImageBanner(Context context) {
        this(context, null);
    }

    public MineAutoImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineAutoImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(mContext);
        mViewPager.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(mViewPager);
        // Inflated with a null parent, so its size comes from pointParams below. It is added after
        // the pager, so it draws on top of it.
        indicatorContainer = LayoutInflater.from(mContext).inflate(R.layout.mine_banner_pagelayout, null);
        RelativeLayout.LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        pointParams.addRule(CENTER_IN_PARENT);
        indicatorContainer.setLayoutParams(pointParams);
        this.addView(indicatorContainer);
        indicatorLayout = indicatorContainer.findViewById(R.id.mine_banner_point_ll);

        minPages = 3;
    }

    /**
     * Data index of the selected page, from 0 to size-1. getItemPosition compares page tags
     * against it.
     */
    private int realPosition;


    /**
     * true表示正在拖拽。不进行任何自动播放
     */
    private boolean dragging;
    /**
     * true表示下一次计时前需要将计时回退一秒
     */
    private boolean pendingTimeReset;
    private Timer timer;
    private TimerTask scrollTask;
    /**
     * 不为零表示暂停
     */
    private long holdTicks;
    /**
     * Ticks counted on the current page; onPageSelected resets it to 0 whenever the page changes.
     */
    private int time;

    /**
     * Reuses an existing Timer and task and builds only what is null. After stopTimer, a call
     * creates both anew, because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (scrollTask == null) {
            // Runs on the Timer's background thread and shares time, dragging, holdTicks and
            // pendingTimeReset with the UI-thread listener without locking.
            scrollTask = new TimerTask() {
                @Override
                public void run() {
                    if (minPages <= 0) {
                        return;
                    }
                    if (pagerAdapter == null || !pagerAdapter.looping) {
                        // 没有达到最小轮播子项,不需要自动播放
                        return;
                    }

                    if (holdTicks != 0L) {
                        // 暂停中,不自动播放
                        return;
                    }

                    // Takes one tick back, floored at 0, once before counting. For example, time 2
                    // becomes 1, then the tick below brings it back to 2.
                    if (pendingTimeReset) {
                        time--;
                        if (time <= 0) {
                            time = 0;
                        }
                        pendingTimeReset = false;
                    }

                    if (dragging) {
                        // 用户正在拖动,不自动播放
                        return;
                    }
                    // Example with minPages 3: ticks at 1 s, 2 s and 3 s bring time to 3, and the
                    // advance is posted. Time is zeroed only when onPageSelected sees the new
                    // page, so later ticks keep posting while the page is unchanged.
                    time++;
                    if (time >= minPages) {
                        // 到达指定时间
                        mViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            }
                        });
                    }
                }
            };
        }
        // Timer.schedule throws IllegalStateException when the task is already scheduled, as on a
        // second setDataCommit. The catch swallows it, and the running task stays in place.
        try {
            if (timer != null && scrollTask != null) {
                timer.schedule(scrollTask, 1000, 1000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels and drops both objects so the next startTimer starts from scratch; it does nothing
     * when neither exists.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }


    public void setDataCommit(List<MineServicesItemsBean> datas) {
        // Null or empty data is ignored, leaving the current pages, state and timer untouched.
        if (datas == null || datas.size() <= 0) {
            return;
        }

        wrapPending = false;
        wrapTarget = 0;
        time = 0;
        dragging = false;
        pendingTimeReset = false;
        holdTicks = 0L;
        lastPosition = -1;

        realPosition = 0;



        // Drops the listener from an earlier call so only the one added below reacts to page
        // changes.
        mViewPager.clearOnPageChangeListeners();

        this.datas = datas;
        pagerAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);

        // Keeps up to size-1 pages alive on each side of the current one. A single item gives 0,
        // which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(this.datas.size() - 1);
        indicatorLayout.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 3.0F),
                    DensityUtils.dpToPx(mContext, 3.0F));
            imageView.setBackgroundColor(Color.parseColor("#1A000000"));
            ps.setMargins(0, 0, DensityUtils.dpToPx(mContext, 4.0F), 0);
            imageView.setLayoutParams(ps);
            // The view id equals the data index, so onPageSelected and the first-bar highlight
            // below find each bar with findViewById(index).
            imageView.setId(i);
            indicatorLayout.addView(imageView);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example with 3 items (count 5, pages showing items 2,0,1,2,0): position 4 sets
                // wrapTarget 1, and realPosition 3 wraps to 0. Position 0 sets wrapTarget 3, and
                // realPosition -1 becomes 2.
                if (pagerAdapter.looping) {
                    // 在这里还需要处理循环的逻辑
                    if (position == 0) {
                        // 需要跳到末尾的实际子项
                        wrapPending = true;
                        wrapTarget = pagerAdapter.getCount() - 2;
                    } else if (position == pagerAdapter.getCount() - 1) {
                        // 需要跳到开始的实际子项
                        wrapPending = true;
                        wrapTarget = 1;
                    }
                    realPosition = position - 1;
                    if (realPosition < 0) {
                        realPosition = datas.size() - 1;
                    } else if (realPosition >= datas.size()) {
                        realPosition = 0;
                    }
                } else {
                    wrapPending = false;
                    realPosition = position;
                }
                // The selected bar becomes a wider red 9x3 dp bar, and all others go back to 3x3
                // dp translucent black.
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    ImageView img = indicatorLayout.findViewById(i);
                    if (i == realPosition) {
                        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 9.0F),
                                DensityUtils.dpToPx(mContext, 3.0F));
                        img.setBackgroundColor(Color.parseColor("#FF0C05"));
                        ps.setMargins(0, 0, DensityUtils.dpToPx(mContext, 4.0F), 0);
                        img.setLayoutParams(ps);
                    } else {
                        if (img != null) {
                            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 3.0F),
                                    DensityUtils.dpToPx(mContext, 3.0F));
                            img.setBackgroundColor(Color.parseColor("#1A000000"));
                            ps.setMargins(0, 0, DensityUtils.dpToPx(mContext, 4.0F), 0);
                            img.setLayoutParams(ps);
                        }
                    }
                }
                // Zeroing time only on a real change restarts the countdown for each new page,
                // including the silent jump from a copy to its real page.
                if (position != lastPosition) {
                    lastPosition = position;
                    time = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling and idle both clear dragging.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else {
                    dragging = false;
                }

                // The jump runs without animation once scrolling is idle. The copy and its real
                // page show the same item, so the user sees no change.
                if (state == ViewPager.SCROLL_STATE_IDLE && wrapPending) {
                    wrapPending = false;
                    mViewPager.setCurrentItem(wrapTarget, false);
                }
            }
        });

        // realPosition is 0 here, so looping mode starts on page 1, the first real item after the
        // leading copy. The clamp keeps index within 1..size.
        if (pagerAdapter.looping) {
            int index = realPosition + 1;
            if (index > datas.size()) {
                index = datas.size();
            }
            realPosition = index - 1;
            mViewPager.setCurrentItem(index);

        } else {
            realPosition = 0;
            mViewPager.setCurrentItem(realPosition);
        }

        // Highlights bar 0 to match the starting item chosen above.
        ImageView img = indicatorLayout.findViewById(0);
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 9.0F),
                DensityUtils.dpToPx(mContext, 3.0F));
        img.setBackgroundColor(Color.parseColor("#FF0C05"));
        ps.setMargins(0, 0, DensityUtils.dpToPx(mContext, 4.0F), 0);
        img.setLayoutParams(ps);

        // On a repeat call the already-scheduled task keeps running, and it resumes counting from
        // the time of 0 set above.
        startTimer();
    }

    /**
     * Adapter over datas. With more than one item it reports size+2 pages for the padding copies;
     * otherwise it reports exactly size pages with no looping.
     */
    class BannerPagerAdapter extends PagerAdapter {

        private boolean looping;
        private int dataSize;
        private int count;

        /**
         * Reads datas once, so datas must be assigned before the adapter is built. A later change
         * to the list size is not reflected in count.
         */
        public BannerPagerAdapter() {
            dataSize = datas.size();
            if (dataSize > 1) {
                count = dataSize + 2;
                looping = true;
            } else {
                count = dataSize;
                looping = false;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps a page to a data index. In looping mode page 0 shows the last item, page
            // count-1 the first, and page p the item p-1; with 3 items, pages 0..4 show 2,0,1,2,0.
            int dataIndex = position;
            if (looping) {
                if (dataIndex == 0) {
                    dataIndex = dataSize - 1;
                } else if (dataIndex == count - 1) {
                    dataIndex = 0;
                } else {
                    dataIndex--;
                }
            }
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.mine_banner_item, null);
            // The tag holds the data index, which getItemPosition reads back.
            linearLayout.setTag(dataIndex);
            ImageView imageView = linearLayout.findViewById(R.id.mine_bannner_item);
            TextView price = linearLayout.findViewById(R.id.mine_banner_price);
            LinearLayout linearLayout_all = linearLayout.findViewById(R.id.mine_banner_all);
            price.setText(Html.fromHtml("&yen") + datas.get(dataIndex).getResellPrice());

            // 按屏幕宽度计算图片宽高
            LinearLayout.LayoutParams imageViewLinearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Worked example: 1080 px wide at density 3 gives (1080-99)/2 - 198 = 490 - 198 = 292
            // px. The height copies the width, giving a square image.
            imageViewLinearLayoutParams.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 33.0F)) / 2 - DensityUtils.dpToPx(mContext, 66.0F);
            imageViewLinearLayoutParams.height = imageViewLinearLayoutParams.width;
            imageView.setLayoutParams(imageViewLinearLayoutParams);

            GlideImageLoader.loadImage(mContext, imageView, datas.get(dataIndex).getImg(), true);
            // Captured per page, so each click opens the link of the item that page shows, padding
            // copies included.
            final int clickIndex = dataIndex;

            linearLayout_all.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.openLink(mContext, datas.get(clickIndex).getLink());

                }
            });

            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE for pages showing the selected item makes ViewPager destroy and recreate
         * them on notifyDataSetChanged, while all other pages stay.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View v = (View) object;
            if (realPosition == (int) v.getTag()) {
                return POSITION_NONE;
            } else {
                return POSITION_UNCHANGED;
            }
        }
    }
}
