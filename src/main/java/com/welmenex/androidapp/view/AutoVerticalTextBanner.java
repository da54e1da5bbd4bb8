/*
 * Shows a vertical ticker of text items that advances by itself. setData builds one inflated page
 * per SellerActionData, with an optional address label followed by one single-line TextView per
 * description part, bold when its style is "overstriking". It hands the pages to a
 * TextPagerAdapter and starts the timer. The Timer posts a one-page advance every three seconds,
 * and the constructor's page listener jumps back to page 0 without animation when the pager comes
 * to rest on the last page, which repeats the first item, so the ticker loops.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SellerActionBean;
import com.welmenex.androidapp.bean.SellerActionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AutoVerticalTextBanner extends RelativeLayout {
    private VerticalViewPager viewPager;
    private Context context;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Pages currently in the pager; the page listener reads its size to find the last page, so it
     * must stay the list the adapter was built with.
     */
    private List<View> textViews = new ArrayList<>();
    private TextPagerAdapter adapter;

    public AutoVerticalTextBanner(Context context) {
        this(context, null);
    }

    /**
     * Only lists with more than one page start the timer; the first advance comes after 1 s, then
     * one every 3 s.
     */
    public void startAutoScroll(List<View> pTextView) {
        if (pTextView != null && pTextView.size() > 1) {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                // Runs on the Timer thread, so the page change is posted to the pager's UI thread.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        viewPager.post(new Runnable() {
                            public void run() {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            }
                        });
                    }
                };
            }
            // If this task is already scheduled, Timer.schedule throws IllegalStateException and
            // the empty catch swallows it, leaving the existing schedule running.
            if (timer != null && timerTask != null) {
                try {
                    timer.schedule(timerTask, 1000, 3000);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Cancelled Timers cannot be reused, so both fields are cleared and the next start makes fresh
     * ones.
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
     * Serves the same View objects every time; instantiateItem adds the stored view and
     * destroyItem removes it again, so a page is never inflated twice.
     */
    class TextPagerAdapter extends PagerAdapter {
        private List<View> views;

        public TextPagerAdapter(List<View> views) {
            this.views = views;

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

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Changes the list passed in by adding its first element again at the end. Each call replaces
     * the pages in textViews with new ones.
     */
    public void setData(List<SellerActionData> pDatas) {
        textViews = new ArrayList<>();
        // Example: items A, B become A, B, A; the pager shows A, then B, then the second A, from
        // which the listener jumps back to the first. A single item is left alone and never
        // scrolls.
        if (pDatas.size() > 1) {
            pDatas.add(pDatas.get(0));
        }
        for (SellerActionData model : pDatas) {

            LinearLayout linear=(LinearLayout)
                    LayoutInflater.from(context).inflate(R.layout.sellerbanner_text_item, null);
            TextView beforetxt = linear.findViewById(R.id.seller_activity_header_text_item);
            LinearLayout sublayout = linear.findViewById(R.id.seller_activity_header_text_layout);

            if (!TextUtils.isEmpty(model.getAddress())) {
                beforetxt.setText(model.getAddress() + " ");
            }
            for (SellerActionBean strModel : model.getDesc()) {
                TextView txt = new TextView(getContext());
                LinearLayout.LayoutParams sparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (!TextUtils.isEmpty( strModel.getText())) {
                    txt.setText(strModel.getText() + " ");
                }
                TextPaint tp = txt.getPaint();
                // Bold is faked on the paint only for the style "overstriking"; any other value,
                // or null, gives normal weight.
                if (TextUtils.equals(strModel.getStyle(),"overstriking")) {
                    tp.setFakeBoldText(true);
                } else {
                    tp.setFakeBoldText(false);
                }

                txt.setLayoutParams(sparams);
                txt.setSingleLine();
                txt.setTextColor(getResources().getColor(R.color.FFFFFF));
                sublayout.addView(txt);
            }
            textViews.add(linear);
        }
        // A new adapter is made on each call, and startAutoScroll is called without stopping an
        // earlier timer.
        adapter = new TextPagerAdapter(textViews);
        viewPager.setAdapter(adapter);
        startAutoScroll(textViews);
    }

    public AutoVerticalTextBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoVerticalTextBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        viewPager = new VerticalViewPager(this.context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(lp);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling ends on the last page, the duplicate of the first item, the pager
                // jumps to page 0 without animation so the switch is not visible.
                if (state == ViewPager.SCROLL_STATE_IDLE
                        && viewPager.getCurrentItem() == textViews.size() - 1) {
                    viewPager.setCurrentItem(0, false);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        addView(viewPager);
    }


}
