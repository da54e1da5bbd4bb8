/*
 * Shows the search page's hot section: a paged cloud of hot keywords and an optional hot list,
 * with two title tabs that switch between them. setData must run first. It creates the keyword
 * list, splits the keywords into pages of sixteen, renders page 0 and picks the starting tab.
 * After that, the change button cycles pages and refreshHotTags rebuilds the tag adapter from
 * hotPages[pageIndex]. When neither section has content, the whole view is hidden. Keyword taps go
 * to SearchHotViewCallback with the word and its URL, and show and click statistics are reported
 * with sourcePath.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearBangBean;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.bean.search.SearchHotBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.androidapp.module.search.tagview.FlowLayout;
import com.welmenex.androidapp.module.search.tagview.TagAdapter;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchHotView extends LinearLayout implements View.OnClickListener {

    /**
     * Number of keywords per page. Having more than this many keywords also makes the change
     * button visible.
     */
    private static final int PAGE_SIZE = 16;

    TextView hotKeyView;
    TextView hotBangView;
    LinearLayout hotChangeLayout;
    TagFlowLayout tagHotLayout;
    View titleMiddleIcon;
    private SearchHotListView hotListView;

    /**
     * Read once from the A/B config. It chooses the inflated layout and which tab setData opens
     * first.
     */
    private final boolean isV2Layout;
    /**
     * Handed to hotListView inside setData, so setCallback must run before setData for the list to
     * receive it.
     */
    private Action1<SearBangBean> hotListClickListener;

    /**
     * True when more than PAGE_SIZE keywords exist. setPageType(0) shows the change button only
     * when this is set.
     */
    private boolean hasMorePages;

    Context context;


    SearchHotViewCallback callback;
    /**
     * Texts of the current page, passed to the TagAdapter. The list is created in setData, so
     * calling refreshHotTags before setData throws NullPointerException at clear().
     */
    private List<String> hotKeywords;
    /**
     * Index into hotPages of the page currently shown. setHotDataChange resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * One list of SearchHotBean per page, in input order. Only the last page can hold fewer than
     * PAGE_SIZE beans.
     */
    private ArrayList[] hotPages;
    /**
     * Beans of the current page in the same order as hotKeywords, so a tag position finds its
     * bean.
     */
    private final List<SearchHotBean> currentHotBeans = new ArrayList<>();

    /**
     * 搜索的资源
     */
    String sourcePath;

    public interface SearchHotViewCallback {

        /**
         * Called at the start of every tab switch, including the one setData makes and the one
         * after each page change.
         */
        void onPageTypeChanging();

        /**
         * This view always calls it with sourceType "srch_hot" and type 0.
         */
        void onHotTagClick(SearchTipBean.ModelsBean data, String goods_url, String sourceType, int type);
    }

    public interface SearchHotCallback {
        void onSearchWordClick(SearchTipBean.ModelsBean data, String url);
    }

    public SearchHotView(Context context) {
        this(context, null);
    }

    public SearchHotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The A/B flag is read only here, so a later change to the config does not re-inflate the
        // layout.
        this.isV2Layout = AbTestConfig.isSearchHotV2Enabled();
        this.context = context;

        int layoutId = isV2Layout ? R.layout.layout_search_hot_v2 : R.layout.layout_search_hot;
        // The parent is passed only so layout params resolve. The header is added explicitly below
        // and forced to full width and wrap-content height.
        View headerView = LayoutInflater.from(context).inflate(layoutId, this, false); // 通过inflate加载进来
        headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(headerView);

        //绑定View
        bindViews(headerView);
    }

    private void bindViews(View view) {
        this.hotKeyView = view.findViewById(R.id.hot_key);
        this.hotBangView = view.findViewById(R.id.hot_bang);
        this.titleMiddleIcon = view.findViewById(R.id.title_middle_icon);
        this.hotChangeLayout = view.findViewById(R.id.hotChangeLayout);
        this.tagHotLayout = view.findViewById(R.id.tagHotLayout);
        this.hotListView = view.findViewById(R.id.vHotList);

        // All three clicks go to onClick, which switches on the view ID.
        hotChangeLayout.setOnClickListener(this);
        hotBangView.setOnClickListener(this);
        hotKeyView.setOnClickListener(this);

        // The keyword tab starts bold, and setPageType sets the final styles once data arrives.
        setBoldText(hotKeyView, true);
    }

    /**
     * 刷新热门标签列表
     */
    private void refreshHotTags() {
        // Both lists are rebuilt together so that tag positions line up with bean positions.
        hotKeywords.clear();
        currentHotBeans.clear();
        if (hotPages != null && hotPages.length > 0) {
            // Reads hotPages[pageIndex] directly, so pageIndex must lie within hotPages.length.
            for (int i = 0; i < hotPages[pageIndex].size(); i++) {
                hotKeywords.add(((SearchHotBean) hotPages[pageIndex].get(i)).getText());
                currentHotBeans.add(((SearchHotBean) hotPages[pageIndex].get(i)));
            }
        }
        // A new adapter is made on every refresh. getView indexes hotPages[pageIndex] when it
        // renders, so pageIndex must not change without another refreshHotTags.
        TagAdapter<String> hotTypeWorkAdapter = new TagAdapter<String>(hotKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_flow, tagHotLayout, false);
                TextView tvFlowName = view.findViewById(R.id.tv_label_name);
                LinearLayout labelLayout = view.findViewById(R.id.tv_label_ll);
                // A bean of type "newborn" gets the red background and red text. Any other type,
                // or a null type, gets the default style.
                if (((SearchHotBean) hotPages[pageIndex].get(position)).getType() != null && ((SearchHotBean) hotPages[pageIndex].get(position)).getType().equals("newborn")) {
                    labelLayout.setBackgroundResource(R.drawable.item_flow_red_bg);
                    tvFlowName.setTextColor(context.getColor(R.color.F20A0A));
                } else {
                    labelLayout.setBackgroundResource(R.drawable.item_flow_bg);
                    tvFlowName.setTextColor(context.getColor(R.color.N333333));
                }
                if (!TextUtils.isEmpty(keyword)) {
                    tvFlowName.setText(keyword);
                }
                ImageView labelIcon = view.findViewById(R.id.iv_label_icon);
                // A non-empty tag is loaded as the label icon's image. Otherwise the icon is
                // removed from the layout.
                String tag = ((SearchHotBean) hotPages[pageIndex].get(position)).getTag();
                if (!TextUtils.isEmpty(tag)) {
                    GlideImageLoader.loadSizedImage(context, labelIcon, tag);
                    labelIcon.setVisibility(View.VISIBLE);
                } else {
                    labelIcon.setVisibility(View.GONE);
                }

                return view;
            }
        };
        tagHotLayout.setAdapter(hotTypeWorkAdapter);
        //埋点
        UmStatUtil.Companion.reportHotKeywordShow(hotKeywords, sourcePath);

        tagHotLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                SearchTipBean.ModelsBean tip = new SearchTipBean.ModelsBean();
                // Returns null when position is out of range, which leaves the special-word flag
                // false.
                SearchHotBean searchHotBean = CollectionUtils.getListItem(currentHotBeans, position, null);

                tip.setName(hotKeywords.get(position));
                // The id is the tap position within the current page, so the third tag on any page
                // gives "2".
                tip.setId("" + position);
                tip.setSpecialword(searchHotBean != null && searchHotBean.isSpecialword());

                // The URL comes from the bean at the same position on the current page.
                String url = ((SearchHotBean) hotPages[pageIndex].get(position)).getUrl();

                //关键词点击上报
                if (callback != null) {
                    callback.onHotTagClick(tip, url, "srch_hot", 0);
                }
                UmStatUtil.Companion.reportSearchPageClick(tip.getName(), "搜索页_热门搜索词_" + tip.getName(), sourcePath);
            }
        });
    }

    /**
     * 设置文本加粗
     *
     * @param textView 文本视图
     * @param bold     是否加粗
     */
    private void setBoldText(TextView textView, boolean bold) {
        // Fake bold makes the Paint draw thicker strokes without changing the typeface.
        // postInvalidate requests a redraw so the change shows, and any exception is ignored.
        try {
            if (textView != null) {
                Paint paint = textView.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(bold);
                }
                textView.postInvalidate();
            }
        } catch (Throwable ignore) {
        }
    }

    private void setHotDataChange(List<SearchHotBean> list) {
        // The page count is list.size()/PAGE_SIZE rounded up. For 35 words, 35/16 = 2, and the
        // remainder adds 1, giving 3 pages.
        int group = (list.size() % PAGE_SIZE > 0) ? 1 : 0;
        pageIndex = 0;
        hotPages = new ArrayList[list.size() / PAGE_SIZE + group];
        for (int i = 0; i < hotPages.length; i++) {
            ArrayList<SearchHotBean> subLists = new ArrayList<>();
            // Page i fills from index i*PAGE_SIZE. For 35 words, page 0 takes 0..15 and breaks at
            // size 16, page 1 takes 16..31, and page 2 takes 32..34 and returns at the last word.
            for (int j = 0; j < list.size(); j++) {
                //该数据在第几页+位置
                int index = i * PAGE_SIZE + j;
                // The loops exit as soon as the last word is placed; pageIndex was reset above.
                if (index == list.size()) {
                    hotPages[i] = subLists;
                    return;
                }
                subLists.add(list.get(index));
                if (index == list.size() - 1) {
                    hotPages[i] = subLists;
                    return;
                }
                // A full page ends the inner loop, and the outer loop starts the next page.
                if (subLists.size() == PAGE_SIZE) {
                    hotPages[i] = subLists;
                    break;
                }
            }
        }
        pageIndex = 0;
    }

    /**
     * 设置页面的状态
     *
     * @param type 0：热搜词；1：热搜榜
     */
    private void setPageType(int type) {
        // The callback runs before any styling, on every switch.
        if (callback != null) {
            callback.onPageTypeChanging();
        }
        if (type == 0) {
            UmStatUtil.Companion.reportSearchPageClick("热门搜索", "搜索", "搜索");
            hotKeyView.setTextColor(context.getColor(R.color.N0D0E15));
            setBoldText(hotKeyView, true);

            hotBangView.setTextColor(context.getColor(R.color.N999999));
            setBoldText(hotBangView, false);

            // This branch only shows the button. When hasMorePages is false, the button keeps the
            // GONE set by setData or by an earlier switch to tab 1.
            if (hasMorePages) {
                hotChangeLayout.setVisibility(View.VISIBLE);
            }
            tagHotLayout.setVisibility(View.VISIBLE);
            hotListView.setVisibility(View.GONE);
        } else {
            UmStatUtil.Companion.reportSearchPageClick("热搜榜", "搜索", "搜索");

            hotKeyView.setTextColor(context.getColor(R.color.N999999));
            setBoldText(hotKeyView, false);

            hotBangView.setTextColor(context.getColor(R.color.N0D0E15));
            setBoldText(hotBangView, true);

            hotChangeLayout.setVisibility(View.GONE);
            tagHotLayout.setVisibility(View.GONE);
            hotListView.setVisibility(View.VISIBLE);

            // The hot list sends its own display report each time its tab is shown.
            hotListView.report();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot_key:
                setPageType(0);
                break;
            case R.id.hot_bang:
                setPageType(1);
                break;
            case R.id.hotChangeLayout:
                UmStatUtil.Companion.reportSearchPageClick(null, "搜索页_热门搜索词_换一换", sourcePath);
                // The click is tracked here because this early return skips the shared tracking
                // call at the end.
                if (hotPages == null || hotPages.length == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The index advances and wraps, then % 3 limits cycling to the first three pages.
                // With 5 pages, index 2 moves to 3 and becomes 0, so pages 3 and 4 never show.
                // With 2 pages, it alternates 0 and 1.
                if (pageIndex < hotPages.length - 1) {
                    pageIndex++;
                } else {
                    pageIndex = 0;
                }
                pageIndex = pageIndex % 3;
                refreshHotTags();
                // Switches to the keyword tab so the new page is visible even if the hot list was
                // open.
                setPageType(0);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(SearchHotViewCallback callback, Action1<SearBangBean> hotListItemClickListener) {
        this.callback = callback;
        this.hotListClickListener = hotListItemClickListener;
    }

    public void setData(SearchWordBean data, String sourcePath, boolean isHotBang) {
        this.sourcePath = sourcePath;
        hotKeywords = new ArrayList<>();
        // A null keyword list and null entries are dropped before paging.
        List<SearchHotBean> hotBeans = Stream.ofNullable(data.getKeywords()).filter(Preconditions::isNotNull).toList();
        // Exactly 16 keywords still fit on one page, so the change button stays hidden.
        hasMorePages = CollectionUtils.getListSize(hotBeans) > PAGE_SIZE;
        hotChangeLayout.setVisibility(hasMorePages ? VISIBLE : GONE);

        // For an empty list, the keyword tab and tags are hidden and paging is skipped.
        if (CollectionUtils.isListEmpty(hotBeans)) {
            hotKeyView.setVisibility(GONE);
            tagHotLayout.setVisibility(GONE);
        } else {
            hotKeyView.setVisibility(VISIBLE);
            tagHotLayout.setVisibility(VISIBLE);
            setHotDataChange(hotBeans);
            refreshHotTags();
        }

        //设置热搜榜
        if (isHotBang && CollectionUtils.isNotEmpty(data.getHot_product_brand())) {
            titleMiddleIcon.setVisibility(VISIBLE);
            hotBangView.setVisibility(VISIBLE);
            hotListView.setData(sourcePath, data.getHot_product_brand(), hotListClickListener);
        } else {
            titleMiddleIcon.setVisibility(GONE);
            hotBangView.setVisibility(GONE);
        }

        //最终的控制
        boolean hasHotKey = hotKeyView.getVisibility() == VISIBLE;
        boolean hasHotBang = hotBangView.getVisibility() == VISIBLE;
        if (!hasHotKey && !hasHotBang) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The v2 layout opens on the hot list when it exists, and the older layout opens on
            // keywords when they exist. With both present, v2 shows tab 1 and the older layout
            // shows tab 0.
            if (isV2Layout) {//样式2：
                setPageType(hasHotBang ? 1 : 0);
            } else {
                setPageType(hasHotKey ? 0 : 1);
            }
            //修定间隔label的显隐
            titleMiddleIcon.setVisibility(hasHotKey && hasHotBang ? VISIBLE : GONE);
        }
    }

}
