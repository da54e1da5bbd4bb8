/*
 * Builds an auto-scrolling image banner from a ViewPager, with a row of indicator dots laid over
 * its bottom edge. setDataCommit clears all scroll state and creates a BannerPagerAdapter. When
 * there is more than one item, the adapter pads the list with a copy of the last item in front and
 * a copy of the first item behind. Swiping past either end lands on one of these copies, and
 * onPageSelected then marks it for a silent jump to the matching real page once scrolling goes
 * idle. A Timer ticks once a second on a background thread and counts ticks in scrollTicks. After
 * autoScrollInterval ticks without dragging, it posts a page advance to the UI thread, and each
 * new page selection resets the count.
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
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CateGoryBannerView extends RelativeLayout {
    private final Context context;
    /**
     * Holds the real items, indexed 0..size-1; pager positions are mapped onto these indices for
     * pages, dots and clicks.
     */
    private List<CateGoryBean.DatasBean.ItemsBean> items;
    /**
     * Holds the index into items of the selected page, not the pager position; it picks the
     * highlighted dot and drives getItemPosition.
     */
    private int currentPosition;
    private LinearLayout pointContainer;
    private View pageLayout;

    /**
     * Records the last pager position seen by onPageSelected; -1 means none yet, so the first
     * selection always resets the tick count.
     */
    private int lastPosition = -1;
    private Timer timer;
    private TimerTask timerTask;
    private ViewPager viewPager;
    /**
     * Sets how many one-second timer ticks pass before an automatic advance; zero or less makes
     * every tick return early.
     */
    private int autoScrollInterval;

    /**
     * Gives the pager position to jump to without animation once scrolling is idle, valid only
     * while pendingReset is true.
     */
    private int resetPosition;
    private boolean pendingReset;
    /**
     * Counts the one-second ticks since the last page selection.
     */
    private int scrollTicks;
    /**
     * This is true only while the pager reports SCROLL_STATE_DRAGGING, and ticks are not counted
     * while it holds.
     */
    private boolean userScrolling;
    /**
     * When true, the next tick first takes one count back, not below zero, and then clears the
     * flag.
     */
    private boolean skipNextTick;
    /**
     * Any nonzero value makes each timer tick return before counting.
     */
    private long lockTime;

    private int cornerRadius = DensityUtils.dpToPxWithContext(AppContextHolder.getApplication(), 3);
    /**
     * Sets the page image width to the screen width minus 12 dp on each side, converted through
     * DensityUtils.
     */
    public int imgWidth = (int) (DensityUtils.getScreenWidth(AppContextHolder.getApplication()) - DensityUtils.dpToPxWithContext(AppContextHolder.getApplication(), 12 * 2));
    /**
     * Uses 39/8d, a double of 4.875, because integer 39/8 would give 4; a width of 975 px gives a
     * height of 200 px, and other widths are truncated by the int cast.
     */
    public int imgHeight = (int) (imgWidth / (39 / 8d));

    private BannerPagerAdapter adapter;

    /**
     * Cancels the Timer and TimerTask and drops both, so the next startAutoScroll builds new ones;
     * a cancelled Timer cannot be scheduled again.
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
     * Negative values are ignored.
     */
    public void setCorner(int corner) {
        if (corner < 0) return;
        cornerRadius = corner;
    }

    /**
     * A null or empty list returns at once and leaves the current banner as it was. Otherwise
     * every scroll field is reset before the new adapter is installed.
     */
    public void setDataCommit(List<CateGoryBean.DatasBean.ItemsBean> pDatas) {
        if (pDatas == null || pDatas.size() <= 0) {
            return;
        }
        pendingReset = false;
        resetPosition = 0;
        scrollTicks = 0;
        userScrolling = false;
        skipNextTick = false;
        lockTime = 0;
        lastPosition = -1;
        currentPosition = 0;
        // Without this, each call would add another listener on top of the previous ones.
        viewPager.clearOnPageChangeListeners();
        items = pDatas;
        //创建viewpager的数据适配器
        adapter = new BannerPagerAdapter();
        //将viewpager 和适配器建立关系
        viewPager.setAdapter(adapter);
        //设置缓存的页数limit--list的size的-1 确保所有的item都是被加载后的状态
        viewPager.setOffscreenPageLimit(items.size() - 1);

        // Builds one 3 dp dot per item, with ids 0..n-1, and hides the row when there is a single
        // item.
        pointContainer.removeAllViews();
        if (items.size() > 1) {
            pointContainer.setVisibility(VISIBLE);
        } else {
            pointContainer.setVisibility(GONE);
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPxWithContext(context, 3), DensityUtils.dpToPxWithContext(context, 3));
            imageView.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
            params.setMargins(0, 0, DensityUtils.dpToPxWithContext(context, 3), 0);
            imageView.setLayoutParams(params);
            // The listener and the first-dot setup below look dots up by these ids with
            // findViewById on pointContainer.
            imageView.setId(i);//初始化给每个点的ImageView设置1个id
            pointContainer.addView(imageView);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SETTLING and IDLE both clear the flag, so an automatic advance is not counted as
                // dragging.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                } else {
                    userScrolling = false;
                }
                // The jump waits for IDLE so the animated swipe onto a padding copy can finish
                // first; because it is unanimated and the copy shows the same image, the switch is
                // not visible.
                if (state == ViewPager.SCROLL_STATE_IDLE && pendingReset) {
                    pendingReset = false;
                    viewPager.setCurrentItem(resetPosition, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                //是否循环显示
                if (adapter.loop) {
                    if (position == 0) {
                        pendingReset = true;
                        resetPosition = adapter.getCount() - 2;
                    } else if (position == adapter.getCount() - 1) {
                        pendingReset = true;
                        resetPosition = 1;
                    }
                    currentPosition = position - 1;
                    if (currentPosition < 0) {
                        currentPosition = items.size() - 1;
                    } else if (currentPosition >= items.size()) {
                        currentPosition = 0;
                    }
                } else {
                    pendingReset = false;
                    currentPosition = position;
                }

                // The selected dot is widened to 8 by 3 dp, and every other dot returns to 3 by 3
                // dp with the same 3 dp right margin.
                for (int i = 0; i < pointContainer.getChildCount(); i++) {
                    ImageView view = pointContainer.findViewById(i);
                    if (i == currentPosition) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPxWithContext(context, 8), DensityUtils.dpToPxWithContext(context, 3));
                        view.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
                        params.setMargins(0, 0, DensityUtils.dpToPxWithContext(context, 3), 0);
                        view.setLayoutParams(params);
                    } else {
                        if (view != null) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPxWithContext(context, 3), DensityUtils.dpToPxWithContext(context, 3));
                            view.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
                            params.setMargins(0, 0, DensityUtils.dpToPxWithContext(context, 3), 0);
                            view.setLayoutParams(params);
                        }
                    }
                }
                // Any new position, manual or automatic, restarts the countdown to the next
                // advance.
                if (position != lastPosition) {
                    lastPosition = position;
                    scrollTicks = 0;
                }
            }

        });

        // 不循环的话，就从头开始播，否则，跳到第二页来
        if (adapter.loop) {
            // currentPosition is 0 at this point, so loop mode starts on pager position 1, the
            // first real page; the clamp keeps startPos within 1..items.size().
            int startPos = currentPosition + 1;
            if (startPos > items.size()) startPos = items.size();
            currentPosition = startPos - 1;
            viewPager.setCurrentItem(startPos);
        } else {
            currentPosition = 0;
            viewPager.setCurrentItem(0);
        }
        // Marks dot 0 as selected directly, at 9 by 3 dp with a 4 dp margin.
        ImageView imageView = pointContainer.findViewById(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPxWithContext(context, 9), DensityUtils.dpToPxWithContext(context, 3));
        imageView.setBackgroundResource(R.drawable.shape_sellerb_bannerpoint_bg);
        params.setMargins(0, 0, DensityUtils.dpToPxWithContext(context, 4), 0);
        imageView.setLayoutParams(params);
//自动循环滚动
        startAutoScroll();
    }

    //用来将数据集合适配到viewpager
    class BannerPagerAdapter extends PagerAdapter {
        /**
         * realCount is the number of real items. count adds the two padding copies only when loop
         * is true, which happens only for more than one item.
         */
        private int realCount;
        private int count;
        private boolean loop;

        public BannerPagerAdapter() {
            realCount = items.size();
            if (realCount > 1) {
                loop = true;
                count = realCount + 2;
            } else {
                count = realCount;
                loop = false;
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
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Tags hold real item indices, so both a padding copy and the real page of the selected
         * item return POSITION_NONE and are rebuilt on notifyDataSetChanged. All other pages stay
         * where they are.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;
            int position = (int) view.getTag();
            if (currentPosition == position) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int p) {
            //循环图片
            int position = p;
            // With realCount 3 and count 5, page 0 shows item 2, page 4 shows item 0, and pages 1
            // to 3 show items 0 to 2.
            if (loop) {
                if (position == 0) {
                    position = realCount - 1;
                } else if (position == count - 1) {
                    position = 0;
                } else {
                    position = position - 1;
                }
            }

            // The layout is inflated without a parent, and the image's layout params are then
            // overwritten with imgWidth and imgHeight. Size changes therefore affect only pages
            // created afterward.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.category_banner_item, null);
            inflate.setTag(position);
            final ImageView imageView = inflate.findViewById(R.id.mine_bannner_item);
            final LinearLayout all = inflate.findViewById(R.id.mine_banner_all);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            imageView.setLayoutParams(layoutParams);
            GlideImageLoader.loadSizedImage(context, imageView, items.get(position).getSrc());
            // Captures the mapped index, so a tap on a padding copy opens the same URL as its real
            // page.
            final int itemPosition = position;
            all.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the item's URL through IntentRouter, then reports the click to
                    // SensorsData.
                    IntentRouter.openWebUrlInContext(context, items.get(itemPosition).getUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            container.addView(inflate);
            return inflate;
        }
    }

    public CateGoryBannerView(Context context) {
        this(context, null);
    }

    public CateGoryBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The pager is added first to fill the view, then the dot layout is added after it so it is
     * drawn on top, aligned to the bottom.
     */
    public CateGoryBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        viewPager = new ViewPager(context);
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(viewPager);

        pageLayout = LayoutInflater.from(this.context).inflate(R.layout.category_banner_pagelayout, null);
        LayoutParams pageLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pageLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        pageLayoutParams.addRule(CENTER_IN_PARENT);

        pageLayout.setLayoutParams(pageLayoutParams);
        this.addView(pageLayout);

        pointContainer = pageLayout.findViewById(R.id.mine_banner_point_ll);
        // Three ticks of one second each, so a page advances about every 3 seconds.
        autoScrollInterval = 3;
    }

    /**********************************
     * 自动轮播
     ******************************/
    public void startAutoScroll() {
        // Reuses any existing timer and task, so a second call while running finds its schedule
        // attempt rejected and leaves the running schedule as it was.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread and reads fields that the UI thread writes; only
                    // the page change itself is posted back to the pager.
                    int interval = autoScrollInterval;
                    if (interval <= 0 || adapter == null || !adapter.loop) return;
                    if (lockTime != 0) return;
                    if (skipNextTick) {
                        scrollTicks--;
                        if (scrollTicks <= 0) scrollTicks = 0;
                        skipNextTick = false;
                    }
                    if (userScrolling) return;
                    scrollTicks++;
                    // With an interval of 3, the advance is posted on the third tick. It is posted
                    // again on every later tick until onPageSelected sets scrollTicks back to 0.
                    if (scrollTicks >= interval) {
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // Stepping forward from the last real page lands on the trailing
                                // copy, which onPageSelected marks for a reset to position 1.
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            }
                        });
                    }
                }
            };
        }
        if (timer != null && timerTask != null) {//同一个定时器多次执行schedule(TimerTask,long),会抛出java.lang.IllegalStateException: TimerTask is scheduled already
            try {
                // The first tick comes after 1 second, then one tick follows every second.
                timer.schedule(timerTask, 1000, 1000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Negative heights are ignored, and only pages instantiated afterward use the new value.
     */
    public void setImgHeight(int height) {
        if (height < 0) return;
        imgHeight = height;
    }

    /**
     * Negative widths are ignored, and only pages instantiated afterward use the new value.
     */
    public void setImgWidth(int width) {
        if (width < 0) return;
        imgWidth = width;
    }

}
