/*
 * Shows a horizontally paged, auto-advancing banner of images with a row of indicator dots along
 * its bottom edge. setDataCommit resets the scroll state, installs a BannerPagerAdapter and a page
 * listener, builds one dot per item and starts a java.util.Timer. The timer ticks once per second
 * on a background thread and, after pageCount ticks without dragging, posts a page advance to the
 * UI thread. With more than one item the adapter adds a copy of the last item before the first and
 * a copy of the first after the last, and the listener jumps silently from a copy to its real page
 * once scrolling stops, so paging wraps endlessly. The tick count, drag flag and pending-jump
 * fields are shared by the timer task, the listener and setDataCommit.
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
import com.welmenex.androidapp.bean.SellerBExpBannersBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.statistics.tracker.SensorsTracker;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SellerBBannerView extends RelativeLayout {

    private Context context;
    /**
     * currentIndex 当前数据index
     * viewPager 滚动view
     * indicatorLayout 指示器布局
     * pointContainer 轮播指引点容器
     */
    private int currentIndex;
    private ViewPager viewPager;
    private View indicatorLayout;
    private LinearLayout pointContainer;
    /**
     * Number of one-second timer ticks to wait before advancing; the constructor sets it to 3, so
     * a page stays up for about three seconds.
     */
    private int pageCount;


    /**
     * Items shown, set only by setDataCommit and read by the adapter and the page listener, so it
     * must be assigned before the adapter is built.
     */
    private List<SellerBExpBannersBean> beans;
    /**
     * Image size in pixels applied to each page when it is created; changing it affects only pages
     * instantiated afterwards.
     */
    private int imgWidth;
    /**
     * Evaluated while imgWidth is still 0; the constructor overwrites it once the width is known.
     */
    private int imgHeight = (int) (imgWidth / 4.875);


    /**
     * Corner radius handed to the image loader, read each time a page is instantiated.
     */
    private float cornerRadius = 3;
    // 当前选中页，用于判断是否切换
    private int lastSelectedPage = -1;

    public SellerBBannerView(Context context) {
        this(context, null);
    }

    public SellerBBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellerBBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Banner width is the screen width minus 24dp, and the height keeps a 4.875:1 ratio; e.g.
        // a width of 1032px gives 1032 / 4.875 = 211.69, truncated to 211px.
        imgWidth = DimenUtils.getScreenWidth(AppContextHolder.get()) - DimenUtils.dp2px(AppContextHolder.get(),24f) ;
        imgHeight = (int) (imgWidth / 4.875);
        this.context = context;
        /**添加banner滚动view */
        viewPager = new ViewPager(this.context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);


        /**添加banner指示器 */
        indicatorLayout = LayoutInflater.from(this.context).inflate(R.layout.mine_banner_pagelayout_b_b, null);
        // Full width and pinned to the bottom edge, so the dots overlay the lower part of the
        // pager added before it.
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        indicatorParams.addRule(CENTER_IN_PARENT);
        indicatorLayout.setLayoutParams(indicatorParams);
        addView(indicatorLayout);

        // Dots are added to this container and later looked up in it by their item index, which is
        // used as the view ID.
        pointContainer = indicatorLayout.findViewById(R.id.mine_banner_point_ll);

        pageCount = 3;
    }

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Ticks counted since the last page change; reset to 0 by onPageSelected and by setDataCommit.
     */
    private int tickCount;
    /**
     * Set when a wrap copy page is selected; the jump to jumpTarget is made once the pager reports
     * it is idle.
     */
    private boolean jumpPending;
    private int jumpTarget;
    // 追踪手指是否正在拖拽
    private boolean isDragging;
    // 标记下一个 Timer 回调需要跳过一次计数
    private boolean skipNextTick;
    // 暂停开始时间（毫秒），0 表示未暂停
    private long pauseTime;
    /**
     * Creates the timer and task only if they are absent, then schedules the task every 1000ms
     * after an initial 1000ms delay.
     */
    public void startAutoScroll() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Counting runs only once an adapter with looping enabled exists, so a
                    // single-item banner never auto-advances.
                    if (pageCount > 0 && adapter != null && adapter.looping) {
                        // 暂停状态下：跳过本次 Timer tick，不累加计数，也不自动滚动
                        if (pauseTime != 0L) {
                            return;
                        }
                        // 如果标记了跳过一次计数：把当前 tickCount 减 1
                        if (skipNextTick) {
                            // Decrementing before the usual increment makes this tick net zero;
                            // the clamp keeps the count from going below 0.
                            tickCount--;
                            if (tickCount <= 0) {
                                tickCount = 0;
                            }
                            skipNextTick = false;
                        }

                        // 如果当前正在拖拽，则不累加 tick
                        if (!isDragging) {
                            // Example with pageCount 3: ticks at 1s, 2s and 3s bring the count to
                            // 3 and post an advance; the resulting onPageSelected resets it to 0,
                            // so the next advance comes three ticks later.
                            tickCount++;
                            if (tickCount >= pageCount) {
                                // The timer runs on its own thread, so the page change is posted
                                // to the pager's UI thread.
                                viewPager.post(new Runnable() {
                                    @Override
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
        // Scheduling a task that is already scheduled throws IllegalStateException, which is
        // swallowed here, so a second call keeps the existing schedule running.
        if (timer != null && timerTask != null) {
            try {
                timer.schedule(timerTask, 1000, 1000);
            } catch (Exception e) {
            }

        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled and the next
     * startAutoScroll builds fresh ones.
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
     * Negative radii are ignored; the value applies only to pages created after this call.
     */
    public void setCorner(int radius ){
        if (radius < 0) return;
        cornerRadius = radius;
    }


    private BannerPagerAdapter adapter;

    /**
     * 填入数据
     *
     */
    public void setDataCommit(List<SellerBExpBannersBean> dataList) {
        // A null or empty list leaves the current banner and its state untouched.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        /* 重置滚动状态 */
        jumpPending = false;
        jumpTarget = 0;
        tickCount = 0;
        isDragging = false;
        skipNextTick = false;
        pauseTime = 0L;
        lastSelectedPage = -1;
        currentIndex = 0;

        // Drops the listener added by an earlier call, so repeated calls do not stack listeners.
        viewPager.clearOnPageChangeListeners();

        this.beans = dataList;
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        /**设置最多保存视图数量 */
        viewPager.setOffscreenPageLimit(this.beans.size() - 1);

        // Dots are rebuilt from scratch; one is still created per item even when the container is
        // hidden for a single item.
        pointContainer.removeAllViews();
        /**添加指示器 */
        if (this.beans.size() > 1) {
            pointContainer.setVisibility(VISIBLE);
        } else {
            pointContainer.setVisibility(GONE);
        }
        for (int i = 0; i < this.beans.size(); i++) {
            ImageView point = new ImageView(this.context);
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(this.context, 3.0F), DimenUtils.dp2px(this.context, 3.0F));
            point.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
            spaceParams.setMargins(0, 0, DimenUtils.dp2px(this.context, 3.0F), 0);
            point.setLayoutParams(spaceParams);
            // The dot's ID equals its item index, which is how onPageSelected and the initial
            // highlight find it with findViewById.
            point.setId(i);
            pointContainer.addView(point);
        }

        /**添加滑动监听 */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                /**循环模式下页数为 beans.size()+2：
                 * position=0 跳转到 position=beans.size()
                 * position=max-1 跳转到 position=1 */
                if (adapter.looping) {
                    // Example with 3 items, where the count is 5: position 0 shows the last item
                    // and later jumps to 3, and position 4 shows the first item and later jumps to
                    // 1.
                    if (position == 0) {
                        jumpPending = true;
                        jumpTarget = adapter.getCount() - 2;
                    } else if (position == adapter.getCount() - 1) {
                        jumpPending = true;
                        jumpTarget = 1;
                    }
                    // Maps the pager position back to an item index: positions 1..size give
                    // 0..size-1, and the copies at 0 and size+1 wrap to size-1 and 0.
                    currentIndex = position - 1;
                    if (currentIndex < 0) {
                        currentIndex = beans.size() - 1;
                    } else if (currentIndex >= beans.size()) {
                        currentIndex = 0;
                    }
                } else {
                    jumpPending = false;
                    currentIndex = position;
                }
                // 强制刷新指示点
                for (int j = 0; j < pointContainer.getChildCount(); j++) {
                    ImageView sp = pointContainer.findViewById(j);
                    if (j == currentIndex) {
                        LinearLayout.LayoutParams spFocusParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(context, 8.0F), DimenUtils.dp2px(context, 3.0F));
                        sp.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
                        spFocusParams.setMargins(0, 0, DimenUtils.dp2px(context, 3.0F), 0);
                        sp.setLayoutParams(spFocusParams);
                    } else {
                        if (sp != null) {
                            LinearLayout.LayoutParams spNormalParams= new LinearLayout.LayoutParams(DimenUtils.dp2px(context, 3.0F), DimenUtils.dp2px(context, 3.0F));
                            sp.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
                            spNormalParams.setMargins(0, 0, DimenUtils.dp2px(context, 3.0F), 0);
                            sp.setLayoutParams(spNormalParams);
                        }
                    }
                }
                // Only a real change of position restarts the count, so selecting the same
                // position again does not delay the next advance.
                if (position != lastSelectedPage) {
                    lastSelectedPage = position;
                    // 页面变化时，自动跳转重新计时
                    tickCount = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 当用户开始拖拽 ViewPager，state = SCROLL_STATE_DRAGGING (1)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // The timer stops counting while a finger drags; settling or idle clears the
                    // flag.
                    isDragging = true;
                } else {
                    isDragging = false;

                }


                // The wrap jump waits for idle so the swipe animation onto the copy finishes
                // first; setCurrentItem with false then moves without animation to the real page,
                // which shows the same item.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (jumpPending) {
                        jumpPending = false;
                        viewPager.setCurrentItem(jumpTarget, false);
                    }


                }
            }
        });

        if (adapter.looping) {
            // currentIndex was just reset to 0, so this selects position 1, the first real item;
            // the clamp keeps the position within the real pages.
            int initPos = currentIndex + 1;
            if (initPos > beans.size()) {
                initPos = beans.size();
            }
            currentIndex = initPos - 1;
            viewPager.setCurrentItem(initPos);
        } else {
            currentIndex = 0;
            viewPager.setCurrentItem(0);
        }

        // 选中第一个点,强制刷新指示点
        ImageView sp = pointContainer.findViewById(0);
        LinearLayout.LayoutParams spFocusParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(context, 9.0F), DimenUtils.dp2px(context, 3.0F));

        sp.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
        spFocusParams.setMargins(0, 0, DimenUtils.dp2px(context, 4.0F), 0);
        sp.setLayoutParams(spFocusParams);

        startAutoScroll();
    }

    /**
     * Negative values are ignored; the height is used only for pages instantiated later.
     */
    public void setImgHeight(int height) {
        if (height < 0) return;
        imgHeight = height;
    }

    public void setImgWidth(int width) {
        if (width < 0) return;
        imgWidth = width;
    }



    /**
     * Looping is enabled only for more than one item, and then itemCount is dataSize + 2 to hold
     * the two wrap copies; a single item gives one non-looping page.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private boolean looping;
        private int dataSize;
        private int itemCount;

        public BannerPagerAdapter() {
            dataSize = beans.size();
            if (dataSize > 1) {
                looping = true;
                int mapCount = dataSize + 2;
                itemCount = mapCount;
            } else {
                itemCount = dataSize;
            }
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        /**
         * Pages tagged with the current item index report POSITION_NONE so that a data-set change
         * recreates them; a real page and its wrap copy share that tag.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View rootView = (View) object;
            if (currentIndex == (int) rootView.getTag()) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            /**自定义item样式 */
            int mapPosition;
            // Uses the same mapping as onPageSelected: position 0 shows the last item, the final
            // position shows the first, and all others are shifted down by one.
            if (looping) {
                if (position == 0) {
                    mapPosition = dataSize - 1;
                } else if (position == itemCount - 1) {
                    mapPosition = 0;
                } else {
                    mapPosition = position - 1;
                }
            } else {
                mapPosition = position;
            }

            // With null as the fallback, the image load below is skipped when no item is found at
            // this index.
            SellerBExpBannersBean obj = CollectionUtils.safeGet(beans, mapPosition, null);
            LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sellerb_banner_item, null);
            rootView.setTag(mapPosition);

            ImageView iv_banner = rootView.findViewById(R.id.mine_bannner_item);
            LinearLayout ll_all = rootView.findViewById(R.id.mine_banner_all);

            // The image's layout params are overwritten with the banner's computed size, so every
            // page matches.
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) iv_banner.getLayoutParams();
            llParams.width = imgWidth;
            llParams.height = imgHeight;
            iv_banner.setLayoutParams(llParams);


            if (obj != null) {
                ImageLoader.getEngine().loadRadiusImage(ImageScene.SELLER_MID_BANNER,iv_banner, obj.getImg(),cornerRadius, CornerType.ALL);
            }

            // The click handler uses the item index captured here, so a wrap copy opens the same
            // link as the item it mirrors.
            final int index = mapPosition;
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsTracker.INSTANCE.trackClick("卖闲置", "卖闲置页-运营位banner", "卖闲置", null);
                    IntentRouter.openUrl(context, beans.get(index).getLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // ViewPager expects instantiateItem to add the page itself, and the returned view is
            // the key that isViewFromObject compares.
            container.addView(rootView);
            return rootView;
        }
    }
}
