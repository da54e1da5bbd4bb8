/*
 * Shows a search hint that scrolls vertically from one query to the next on a timer, with one
 * inflated text row per query in a VerticalViewPager. setData rebuilds the rows and appends a copy
 * of the first query, so the last page looks like the first, then starts the timer. Each tick is
 * posted to the UI thread, advances one page and reports the new query to the flip listener. The
 * current page index also drives getCurrentText and getCurrentTargetUrl. Only stopAutoFlip cancels
 * the timer.
 */
package com.welmenex.androidapp.module.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.QueryListBean;
import com.welmenex.androidapp.bean.SearchDataBean;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchVerticalTextView extends RelativeLayout {
    private VerticalViewPager viewPager;
    private Timer timer;
    private TimerTask timerTask;
    private OnFlipListener flipListener;
    private List<QueryListBean> queryList = new ArrayList<>();
    private List<LinearLayout> layouts = new ArrayList<>();
    private TextPagerAdapter adapter;
    private Context context;

    public interface OnFlipListener {
        void onFlip(QueryListBean query, int position);
    }

    public SearchVerticalTextView(Context context) {
        this(context, null);
    }

    public SearchVerticalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchVerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        viewPager = new VerticalViewPager(this.context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    public void startAutoFlip(final List<LinearLayout> layouts, int switchTime) {
        // With zero or one page there is nothing to flip, so no timer is created.
        if (layouts != null && layouts.size() > 1) {
            if (timer == null) timer = new Timer();
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on the Timer's own thread; posting to the pager moves
                        // the page change onto the UI thread.
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // Loop step: queries A, B, C become pages A, B, C, A. On page 3
                                // the pager jumps to page 0 without animation, which looks
                                // identical, and the next line animates on to page 1 (B).
                                if (viewPager.getCurrentItem() == layouts.size() - 1) viewPager.setCurrentItem(0, false);
                                if (viewPager.getCurrentItem() < layouts.size() - 1) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                if (flipListener != null) {
                                    int position = viewPager.getCurrentItem();
                                    // getItemAt is given null as its fallback, so a listener may
                                    // receive a null query for an out-of-range position.
                                    flipListener.onFlip(CollectionUtils.getItemAt(queryList,position,null),position);
                                }
                            }
                        });
                    }
                };
            }
            if (timer != null) {
                try {
                    // switchTime is in seconds and becomes milliseconds for both the first delay
                    // and the period. Timer.schedule throws on a zero or negative period. It also
                    // throws if this task is already scheduled or the timer was cancelled. The
                    // empty catch ignores all of these, and no new schedule is made.
                    timer.schedule(timerTask, switchTime * 1000L, switchTime * 1000L);
                } catch (Exception exception) {

                }

            }
        }
    }

    public void stopAutoFlip() {
        if (timer != null) {
            // Both are nulled after cancelling because a cancelled Timer or TimerTask cannot be
            // scheduled again; the next startAutoFlip then builds fresh ones.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public String getCurrentTargetUrl() {
        if (viewPager.getCurrentItem() < queryList.size())
            return queryList.get(viewPager.getCurrentItem()).getTargetUrl();
        return "";
    }

    public String getCurrentText() {
        if (viewPager.getCurrentItem() < queryList.size())
            return queryList.get(viewPager.getCurrentItem()).getQuery();
        return "";
    }

    public void setData(SearchDataBean data) {
        // getQueryList must not be null. The copy of the first item is appended to the bean's own
        // list, so that list grows by one.
        final List<QueryListBean> items = data.getQueryList();
        layouts.clear();
        queryList.clear();
        if (items.size() > 1)
            items.add(items.get(0));
        queryList.addAll(items);
        for (QueryListBean item : queryList) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.search_vertical_text_item, null);
            TextView textView = layout.findViewById(R.id.text);
            if (!TextUtils.isEmpty(item.getQuery()))
                textView.setText(item.getQuery());
            layouts.add(layout);
        }
        adapter = new TextPagerAdapter(layouts);
        viewPager.setAdapter(adapter);
        // With several pages the pager starts on page 1, the second query, rather than on page 0.
        if (layouts.size() > 1)
            viewPager.setCurrentItem(1);
        startAutoFlip(layouts, data.getSwitchTime());
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.flipListener = onFlipListener;
    }

    public void setTextColor(@ColorInt int color) {
        // Only rows built by the latest setData are recolored.
        for (LinearLayout layout : layouts) {
            TextView textView = layout.findViewById(R.id.text);
            textView.setTextColor(color);
        }
    }

    /**
     * Serves prebuilt row views. instantiateItem attaches the stored view for a position and
     * destroyItem detaches it, so each row keeps its text and color while off screen.
     */
    class TextPagerAdapter extends PagerAdapter {

        private List<LinearLayout> items;

        public TextPagerAdapter(List<LinearLayout> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(items.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = items.get(position);
            container.addView(view);
            return view;
        }
    }
}
