/*
 * A text banner that scrolls vertically: a RelativeLayout filled by one VerticalViewPager that
 * pages through rows built from ProductTextBannerBean items. setData inflates one view per item,
 * installs a new adapter over those views and starts auto scroll. With more than one view, a Timer
 * moves to the next page every 3000 ms until the last page, then stops, slides the banner out and
 * hides it. With zero or one view, the slide-out runs once after a single 3000 ms delay. The Timer
 * and its task are shared fields that stopTimer cancels and clears.
 */
package com.welmenex.androidapp.module.product;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductTextBannerBean;
import com.welmenex.androidapp.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上下滚动的文字轮播
 */

public class VerticalTextBanner extends RelativeLayout {
    private Context mContext;
    private VerticalViewPager viewPager;
    private Timer timer;
    private TimerTask timerTask;
    private TextBannerPagerAdapter adapter;
    public VerticalTextBanner(Context context) {
        this(context , null);
    }

    public VerticalTextBanner(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public VerticalTextBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The pager is built in code and sized to fill the whole banner.
        viewPager = new VerticalViewPager(mContext);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }


    /**
     * 定时自动滚动
     */
    public void startAutoScroll(List<View> views) {
        // Only lists with two or more views scroll; anything else takes the hide-after-delay
        // branch below.
        if (views != null && views.size() > 1) {
            // Existing timer and task are reused; stopTimer nulls them, so the next call after a
            // stop creates fresh ones.
            if (timer == null)
                timer = new Timer();
            if (timerTask == null) {
                timerTask = new TimerTask() {

                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, so the page change is
                        // posted to the pager's UI thread.
                        viewPager.post(new Runnable() {

                            @Override
                            public void run() {
                               // With 3 views: page 0 becomes 1 at 3 s and 2 at 6 s; at 9 s the
                               // pager is on the last page, so the timer stops and the banner
                               // slides away.
                               if(viewPager.getCurrentItem()<views.size()-1){
                                   viewPager.setCurrentItem(viewPager.getCurrentItem()+1);

                               }else{

                                   // Stopping first keeps the task from firing again while the
                                   // slide-out animation plays.
                                   stopTimer();

                                   Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top_slow);
                                   slide.setAnimationListener(new Animation.AnimationListener() {
                                       @Override
                                       public void onAnimationStart(Animation animation) {

                                       }

                                       @Override
                                       public void onAnimationEnd(Animation animation) {
                                           // Once the slide ends, the animation is cleared and the
                                           // banner is set to GONE, so it leaves the layout.
                                           VerticalTextBanner.this.clearAnimation();
                                           VerticalTextBanner.this.setVisibility(View.GONE);
                                       }

                                       @Override
                                       public void onAnimationRepeat(Animation animation) {

                                       }
                                   });
                                   VerticalTextBanner.this.startAnimation(slide);

                               }
                            }
                        });
                    }
                };
            }

            if (timer != null) {
                try {
                    // Timer.schedule throws IllegalStateException when the task is already
                    // scheduled or the timer is cancelled; the catch swallows it, so a repeat call
                    // leaves the running schedule as it is.
                    timer.schedule(timerTask, 3000, 3000);
                } catch (Exception e) {

                }
            }
        } else {

            // new Handler() binds to the calling thread's Looper, so this path must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Has no effect when no timer was ever started, which is the usual case in
                    // this branch.
                    stopTimer();

                    Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top_slow);
                    slide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            VerticalTextBanner.this.clearAnimation();
                            VerticalTextBanner.this.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    VerticalTextBanner.this.startAnimation(slide);
                }
            } , 3000);

        }
    }

    /**
     * 停止自动滚动
     */
    public void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, which is why both fields are set to null
            // after cancelling.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * dataList must not be null because it is iterated; an empty list produces no pages, and the
     * banner hides after 3000 ms.
     */
    public void setData(List<ProductTextBannerBean> dataList){
        List<View> viewList = new ArrayList<>();
        for (ProductTextBannerBean data : dataList){
            // Inflated without a parent; the adapter adds it to the pager when its page is
            // instantiated.
            LinearLayout tempView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.productinfobanner_text_item , null);
            TextView tv_name =tempView.findViewById(R.id.name);
            TextView tv_desc = tempView.findViewById(R.id.desc);
            // Empty name or desc leaves the layout's own text in place.
            if (!TextUtils.isEmpty(data.getName())){
                tv_name.setText(data.getName());
            }

            if (!TextUtils.isEmpty(data.getDesc())){
                tv_desc.setText(data.getDesc());
            }

            viewList.add(tempView);
        }
        // Each call builds a new adapter over freshly inflated views and restarts auto scroll.
        adapter = new TextBannerPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        startAutoScroll(viewList);
    }
    /**
     * Pages over a fixed, prebuilt list of views instead of inflating per position.
     */
    class TextBannerPagerAdapter extends PagerAdapter{
        private List<View> views;
        public TextBannerPagerAdapter(List<View> views){
            this.views = views;
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the same view object each time a position is instantiated, so it must be
            // removed before it is added again.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes by looking up the position in the list, which yields the same view that
            // instantiateItem added.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
