/*
 * Shows a banner of items in a ViewPager with a row of indicator dots, and moves it to the next
 * page after a few seconds of idle time. setDataCommit must be called with a non-empty list. It
 * resets the shared scroll state, builds a LoopPagerAdapter, draws the dots, installs the page
 * listener and starts the timer. With more than one item, the adapter pads the list with a copy
 * page at each end. The listener notices when a copy is selected and, once scrolling stops, jumps
 * without animation to the matching real page. The timer thread and the page listener share
 * idleTicks, isDragging and currentIndex.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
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
import com.welmenex.androidapp.bean.MineServicesItemsBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MineAutoImageBannerB extends RelativeLayout {

    private Context context;
    private ViewPager viewPager;//广告图片轮播

    private LinearLayout pointContainer;//轮播点容器

    private Timer timer;//计时器
    private TimerTask timerTask;

    private List<MineServicesItemsBean> items;

    private LoopPagerAdapter adapter;

    private int currentIndex;//共用当前页数索引 (循环数据索引为currentItem -1)
    private boolean isDragging;//是否正在拖拽图片
    private long touchTime;//用户触碰时间,非0时暂停计时
    private boolean pendingIdleReset;//是否正待重置闲置时间

    /**
     * Last pager position seen by onPageSelected; it starts at -1 so the first selection always
     * counts as a change and clears idleTicks.
     */
    private int lastPage = -1;



    private int idleTicks;//闲置时间 单位为秒
    private int intervalSeconds;//间隔 单位为秒

    private View indicatorLayout;//轮播点布局
    private int jumpTarget;//滚动停止后跳转的目标页
    private boolean jumpPending;//无缝滚动的置换标志,在滚动停止时完成置换
    public MineAutoImageBannerB(Context context){
        this(context, null);
    }

    /**
     * A null or empty list is ignored and leaves the banner as it was. Every state field is reset
     * before the new adapter goes in, so a jumpPending or idleTicks left over from an earlier list
     * cannot act on the new one.
     */
    public void setDataCommit(List<MineServicesItemsBean> items){
        if(items!=null && (items.size()>0)) {
            this.jumpPending = false;
            this.jumpTarget = 0;
            this.idleTicks = 0;
            this.isDragging = false;
            this.pendingIdleReset = false;
            this.touchTime = 0;
            this.lastPage = -1;
            currentIndex = 0;
            // Drops the listener from any earlier call, so only one listener, bound to the new
            // adapter, updates the dots and the state.
            viewPager.clearOnPageChangeListeners();
            this.items = items;
            adapter = new LoopPagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(items.size() - 1);//设置缓存页面
            pointContainer.removeAllViews();
            // A single item gets no dots. Each dot's view id is its item index, which
            // onPageSelected uses to find the dot again.
            if(items.size()>1) {
                for (int i = 0; i < items.size(); i++) {//创建指示点
                    ImageView point = new ImageView(context);
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.setMargins(4, 0, 4, 0);
                    point.setLayoutParams(mLayoutParams);
                    if (i == 0) {//第一个为选中状态
                        point.setImageResource(R.mipmap.productinfo_pager_point_select_b);
                    } else {//其他的为未选中状态
                        point.setImageResource(R.mipmap.productinfo_pager_point_b);
                    }
                    point.setId(i);
                    pointContainer.addView(point);
                }
            }
            //配置滑动事件
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example with 3 items (pager count 5): selecting position 4, the copy of the
                    // first item, sets jumpTarget to 1 and currentIndex to 3, which wraps to 0.
                    // Selecting position 0, the copy of the last item, sets jumpTarget to 3 and
                    // currentIndex to -1, which wraps to 2.
                    if(adapter.loop) {//只有无限循环型才有
                        if (position == 0) {
                            jumpPending = true;
                            jumpTarget = adapter.getCount() - 2;
                        } else if (position == adapter.getCount() - 1) {
                            jumpPending = true;
                            jumpTarget = 1;
                        }
                        currentIndex = position -1;
                        if (currentIndex < 0) {
                            currentIndex = items.size() - 1;
                        } else if (currentIndex >= items.size()) {
                            currentIndex = 0;
                        }
                    }else{
                        jumpPending = false;
                        currentIndex = position;
                    }
                    for(int i=0;i<pointContainer.getChildCount();i++) {//循环设置指示点
                        ImageView imageView = pointContainer.findViewById(i);
                        if (i == currentIndex) {
                            imageView.setImageResource(R.mipmap.productinfo_pager_point_select_b);
                        } else if(imageView!=null) {
                            imageView.setImageResource(R.mipmap.productinfo_pager_point_b);
                        }
                    }
                    // Only a real change of page restarts the idle count, so the next automatic
                    // advance waits a full interval after each swipe or automatic step.
                    if(position != lastPage){
                        lastPage = position;
                        idleTicks = 0;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Only an active finger drag counts here; settling and idle both clear the
                    // flag, so the timer resumes counting as soon as the finger lifts.
                    if(state == ViewPager.SCROLL_STATE_DRAGGING){
                        isDragging = true;
                    } else {
                        isDragging = false;
                    }
                    // The jump to the matching real page waits until the scroll settles so the
                    // swap from a copy page happens without a visible animation.
                    if(state == ViewPager.SCROLL_STATE_IDLE && jumpPending){
                        jumpPending = false;
                        viewPager.setCurrentItem(jumpTarget, false);
                    }
                }
            });

            // currentIndex is 0 at this point, so centerIndex is 1: the first real item, just past
            // the leading copy of the last item. The non-looping case holds a single page at
            // position 0.
            if (adapter.loop) { //如果是无限循环型，置换到第一个真实页面
                int centerIndex = currentIndex + 1;
                if (centerIndex > items.size()) {
                    centerIndex = items.size();
                }
                currentIndex =  centerIndex -1;
                viewPager.setCurrentItem(centerIndex);
            }else{
                currentIndex = 0;
                viewPager.setCurrentItem(0);
            }
            startAutoScroll();//开始定时任务
        }
    }

    /**
     * Schedules the task to run every second after a one-second delay. The Timer runs the task off
     * the main thread, which is why the page change is posted to the ViewPager.
     */
    public void startAutoScroll() {//开启计时器进行轮播.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Counting happens only for a looping adapter with a positive interval, so a
                    // single item never advances. Example with the default interval of 3: ticks
                    // raise idleTicks to 1, 2 and 3, the third posts a move to the next page, and
                    // the resulting onPageSelected sets idleTicks back to 0.
                    if (intervalSeconds > 0 && adapter != null && adapter.loop) {
                        //触碰期间不计时,拖拽期间不累计闲置时间
                        //闲置时间达到间隔后滚动到下一页
                        if (touchTime != 0) {
                            return;
                        }
                        // A pending reset takes one tick off the count, never going below 0, and
                        // is used up once.
                        if (pendingIdleReset) {
                            idleTicks--;
                            if (idleTicks <= 0) {
                                idleTicks = 0;
                            }
                            pendingIdleReset = false;
                        }
                        if (!isDragging) {//只计算当前非拖拽期间的静默时间
                            idleTicks++;
                            if (idleTicks >= intervalSeconds) {
                                viewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Moving to current+1 from the last real page lands on the
                                        // trailing copy, which the page listener then swaps for
                                        // the first real page when scrolling stops.
                                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                    }
                                });
                            }
                        }
                    }
                }
            };
        }
        if(timer!=null && timerTask!=null) {
            // Scheduling a TimerTask that is already scheduled, or on a cancelled Timer, throws
            // IllegalStateException. The empty catch absorbs it, so a repeated call leaves the
            // existing schedule running.
            try {
                timer.schedule(timerTask, 1000, 1000);//开始执行无限滚动
            }catch (Exception exception){}
        }
    }

    /**
     * Cancels and drops both objects, because a cancelled Timer or TimerTask cannot be scheduled
     * again; the next startAutoScroll builds new ones.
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
     * Maps pager positions to item indexes. With more than one item, it places a copy of the last
     * item before the first and a copy of the first after the last, so a swipe past either end
     * still shows a neighbour.
     */
    class LoopPagerAdapter extends PagerAdapter {

        private int count;//页数
        private int realCount;//实际页数
        private boolean loop;//无限循环型
        public LoopPagerAdapter() {
            this.realCount = items.size();
            if(realCount>1) {
                this.count = realCount + 2;//首尾各加一页,用于实现无限滚动
                this.loop = true;
            }else {
                this.count = realCount;
                this.loop = false;
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void destroyItem (ViewGroup container, int position, Object object) {
            container.removeView((View) object);//及时销毁不需要的滑块
        }

        @Override
        public boolean isViewFromObject (View view, Object object) {
            return view == object;
        }

        /**
         * Called by the ViewPager on notifyDataSetChanged. The page whose tag, the real item
         * index, matches currentIndex is reported as gone so it gets rebuilt; every other page is
         * kept.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;
            if (currentIndex == (int) view.getTag()) {
                return PagerAdapter.POSITION_NONE;
            } else {
                return PagerAdapter.POSITION_UNCHANGED;
            }
        }

        @Override
        public Object instantiateItem (ViewGroup container, int position) {
            // Example with 3 items (count 5): position 0 shows item 2, position 4 shows item 0,
            // and positions 1 to 3 show items 0 to 2.
            if(loop) {
                //设置缓冲数据
                if (position == 0) {
                    position = realCount - 1;
                } else if (position == count - 1) {
                    position = 0;
                } else {
                    position -= 1;
                }
            }
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mine_banner_item_b, null);
            // The tag stores the real item index, which getItemPosition compares with
            // currentIndex.
            layout.setTag(position);
            ImageView img = layout.findViewById(R.id.mine_bannner_item);
            TextView priceTV = layout.findViewById(R.id.mine_banner_price);
            TextView incrementTV = layout.findViewById(R.id.mine_banner_increment);
            ImageView incrementIV = layout.findViewById(R.id.mine_banner_increment_iv);
            LinearLayout allLL = layout.findViewById(R.id.mine_banner_all);
            priceTV.setText(Html.fromHtml("&yen")+items.get(position).getResellPrice());
            GlideImageLoader.loadImage(context, img, items.get(position).getImg());
            // A separate copy is needed because position is reassigned above, and the click
            // listener can only capture an effectively final variable.
            int itemPosition = position;
            // A null or non-positive increment shows the plain label and hides the increment icon.
            if(items.get(position).getIncrement()!=null && items.get(position).getIncrement()>0){
                incrementTV.setText("转卖赚\u00a5"+items.get(position).getIncrement());
                incrementIV.setVisibility(View.VISIBLE);
            }else {
                incrementTV.setText("去转卖");
                incrementIV.setVisibility(GONE);
            }
            allLL.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.openLink(context, items.get(itemPosition).getLink());
                }
            });
            container.addView(layout);
            return layout;
        }
    }


    public MineAutoImageBannerB(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Adds the full-size ViewPager first and the indicator row second, aligned bottom centre, so
     * the dots draw over the images. The auto-advance interval defaults to 3 seconds.
     */
    public MineAutoImageBannerB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        viewPager = new ViewPager(this.context);
        LayoutParams viewPagerLayoutParams = new LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerLayoutParams);
        this.addView(viewPager);//第一层布局为viewPager

        indicatorLayout = LayoutInflater.from(this.context).inflate(R.layout.mine_banner_pagelayout_b, null);
        LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(indicatorLayoutParams);
        this.addView(indicatorLayout);//第二层布局为轮播指示点

        pointContainer = indicatorLayout.findViewById(R.id.mine_banner_point_ll);
        intervalSeconds = 3;
    }



}
