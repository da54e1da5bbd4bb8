/*
 * Shows the "guess you want to search" keyword tags in pages of up to 16, with a change control
 * that steps through the pages. setData drops null suggestions and hides the whole view when none
 * remain. Otherwise it splits the list into pages with setHotDataChange and draws page 0 with
 * refreshHotTags. refreshHotTags copies the current page into keywords and hotBeans, which
 * onTagClick later reads by tag position, and it builds a fresh TagAdapter each time. An exposure
 * event is reported once per page for each setData call, and tag clicks go to the callback along
 * with a click statistics event.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.bean.search.SearchHotBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.androidapp.module.search.tagview.FlowLayout;
import com.welmenex.androidapp.module.search.tagview.TagAdapter;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   :猜你想搜
 * </pre>
 */
public class GuessYouWantToSearchView extends LinearLayout implements View.OnClickListener {

    /**
     * Texts of the tags on the current page, replaced in setData and refilled by refreshHotTags.
     * It is null until setData runs, so refreshHotTags and onTagClick need setData first.
     */
    private List<String> keywords;
    /**
     * Beans of the current page in the same order as keywords, so one tag position indexes both
     * lists.
     */
    private final List<SearchHotBean> hotBeans = new ArrayList<>();
    Context context;
    LinearLayout changeLayout;
    TagFlowLayout tagLayout;
    private int pageIndex = 0;

    /** 每页显示标签个数 */
    private static final int PAGE_SIZE = 16;

    /**
     * Suggestions split into pages of PAGE_SIZE. The raw ArrayList elements hold SearchHotBean and
     * are cast on each read.
     */
    private ArrayList[] pages;

    // 已上报过曝光的页码集合
    private List<Integer> shownPages = new ArrayList<>();

    /** 埋点来源路径 */
    String sourcePath;

    /**
     * Receives tag clicks. When it is null, a click only reports the statistics event.
     */
    SearchHotView.SearchHotViewCallback callback;

    public GuessYouWantToSearchView(Context context) {
        this(context, null);
    }

    public GuessYouWantToSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessYouWantToSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without attaching so that MATCH_PARENT width and WRAP_CONTENT height can be set
        // explicitly before the view is added.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_guess_you_want_to_search, this, false);

        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(contentView);
        bindViews(contentView);
    }

    private void bindViews(View view) {
        changeLayout = view.findViewById(R.id.hotChangeLayout);
        tagLayout = view.findViewById(R.id.tagHotLayout);
        // Tags are limited to two lines when the AB test flag is on, and three otherwise.
        tagLayout.setLimitLineCount(AbTestConfig.useTwoLineTagLimit() ? 2 : 3);
        changeLayout.setOnClickListener(this);
    }

    /**
     * position is the tag index within the current page. The keyword comes from keywords, the URL
     * from pages[pageIndex], and the special-word flag from hotBeans; that flag falls back to
     * false when getListItem gives null. Reported position and page are 1-based, so the third tag
     * on page index 0 reports position 3 and page 1.
     */
    private void onTagClick(View view, int position, FlowLayout parent) {
        SearchTipBean.ModelsBean modelsBean = new SearchTipBean.ModelsBean();
        SearchHotBean searchHotBean = CollectionUtils.getListItem(hotBeans, position, null);
        String keyword = keywords.get(position);
        modelsBean.setName(keyword);
        // The tag's index within the page, as a string, serves as the model id.
        modelsBean.setId(position + "");
        modelsBean.setSpecialword(searchHotBean != null && searchHotBean.isSpecialword());
        String url = ((SearchHotBean) pages[pageIndex].get(position)).getUrl();
        if (callback != null) {
            callback.onHotTagClick(modelsBean, url, "srch_guess", position + 1);
        }
        // 页面点击事件-猜你想搜
        UmStatUtil.Companion.reportCustomEventWithParams("ElementClick", "搜索中间页", sourcePath, "搜索页", "搜索页_猜你想搜搜索词_" + keyword, "", keyword, (position + 1) + "", (pageIndex + 1) + "");
    }

    /** 更新热门搜索标签 */
    private void refreshHotTags() {
        keywords.clear();
        hotBeans.clear();
        // Collects the page's texts joined by "_$_" with no trailing separator for the exposure
        // event. For example, A, B and C become "A_$_B_$_C".
        StringBuilder keyStr = new StringBuilder();
        if (pages != null && pages.length > 0) {
            for (int i = 0; i < pages[pageIndex].size(); i++) {
                String name = ((SearchHotBean) pages[pageIndex].get(i)).getText();
                keywords.add(name);
                hotBeans.add((SearchHotBean) pages[pageIndex].get(i));
                if (i == pages[pageIndex].size() - 1) {
                    keyStr = keyStr.append(name);
                } else {
                    keyStr = keyStr.append(name).append("_$_");
                }
            }
        }
        // 同一页第一次展示埋点
        if (!shownPages.contains(pageIndex)) {
            // The page is recorded before reporting, so coming back to it through the change
            // control does not report again. setData clears this history for new data.
            shownPages.add(pageIndex);
            // 曝光埋点-搜索-猜你想搜-搜索词
            UmStatUtil.Companion.reportCustomEventWithParams("GuessKeyWordShow", "搜索中间页", sourcePath, "搜索页", "搜索页_猜你想搜搜索词", "", keyStr.toString(), "", (pageIndex + 1) + "");
        }

        // A new adapter over keywords is built on each refresh. getView reads the bean at the same
        // position in pages[pageIndex] for the tag's style and icon.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.item_flow, tagLayout, false);
                TextView textView = view.findViewById(R.id.tv_label_name);
                LinearLayout linearLayout = view.findViewById(R.id.tv_label_ll);
                // A bean of type "newborn" gets the red background and text. Any other type, or a
                // null type, gets the default style.
                if (((SearchHotBean) pages[pageIndex].get(position)).getType() != null && ((SearchHotBean) pages[pageIndex].get(position)).getType().equals("newborn")) {
                    linearLayout.setBackgroundResource(R.drawable.item_flow_red_bg);
                    textView.setTextColor(context.getColor(R.color.F20A0A));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.item_flow_bg);
                    textView.setTextColor(context.getColor(R.color.N333333));
                }

                // An empty keyword leaves the text view with whatever text the item layout
                // inflated.
                if (!TextUtils.isEmpty(keyword)) {
                    textView.setText(keyword);
                }
                ImageView imageView = view.findViewById(R.id.iv_label_icon);
                String tag = ((SearchHotBean) pages[pageIndex].get(position)).getTag();
                // A non-empty tag is loaded as the icon image. Without one, the icon is set to
                // GONE so it takes no space.
                if (!TextUtils.isEmpty(tag)) {
                    GlideImageLoader.loadSizedImage(context, imageView, tag);
                    imageView.setVisibility(VISIBLE);
                } else {
                    imageView.setVisibility(GONE);
                }
                return view;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        // The click listener is set again on every refresh, alongside the new adapter.
        tagLayout.setOnTagClickListener(this::onTagClick);
    }

    /** 设置标签数据 */
    @SuppressWarnings("unchecked")
    private void setHotDataChange(List<SearchHotBean> list) {
        // 设置默认的页码，优先展示第一页
        pageIndex = 0;

        // page不满一页则补为一页
        int left = list.size() % PAGE_SIZE > 0 ? 1 : 0;
        // The page count is the ceiling of size / PAGE_SIZE. For example, 20 suggestions give 20 /
        // 16 = 1, plus 1 for the remainder, so 2 pages, while 32 give exactly 2.
        pages = new ArrayList[list.size() / PAGE_SIZE + left];

        // 进行标签分页
        for (int i = 0; i < pages.length; i++) {
            // Each page is filled from index i * PAGE_SIZE onward, with j counting items within
            // the page.
            ArrayList<SearchHotBean> subList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                int dataIndex = i * PAGE_SIZE + j;
                // 防止不能整除的数组赋值
                if (dataIndex == list.size()) {
                    pages[i] = subList;
                    return;
                }

                subList.add(list.get(dataIndex));
                // The last suggestion closes the current page and ends the whole split. With 20
                // items, page 1 holds indices 16 to 19 and the method returns at 19.
                if (dataIndex == list.size() - 1) {
                    pages[i] = subList;
                    return;
                }
                // A full page moves on to the next i. With 20 items, page 0 breaks after index 15.
                if (subList.size() == PAGE_SIZE) {
                    pages[i] = subList;
                    break;
                }

            }
        }
    }

    /**
     * Returns the live list that refreshHotTags clears and refills, not a copy.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // The click event is reported with the page shown before switching, even when there are no
        // pages.
        if (v.getId() == R.id.hotChangeLayout) {
            // 页面点击事件-猜你想搜换一换
            UmStatUtil.Companion.reportCustomEventWithParams("ElementClick", "搜索中间页", sourcePath, "搜索页", "猜你想搜-换一换", "", "", "", (pageIndex + 1) + "");

            // 更新页码
            if (pages == null || pages.length == 0) {
                return;
            }
            if (pageIndex < (pages.length - 1)) {
                pageIndex++;
                pageIndex = (pageIndex) % 3;
            } else {
                // From the last page, the index wraps back to the first page.
                pageIndex = 0;
            }

            refreshHotTags();
        }
    }

    public void setCallback(SearchHotView.SearchHotViewCallback callback) {
        this.callback = callback;
    }

    public void setData(SearchWordBean wordBean, String sourcePath) {
        // Null entries are dropped, and a null suggest list becomes empty. An empty result hides
        // the view and keeps the earlier pages and keywords.
        List<SearchHotBean> suggest = Stream.ofNullable(wordBean.getSuggest()).filter(Preconditions::isNotNull).toList();
        if (CollectionUtils.isListEmpty(suggest)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Exposure history is cleared so each page of the new data reports once.
        shownPages.clear();
        this.sourcePath = sourcePath;
        keywords = new ArrayList<>();
        // The change control appears only with more than 16 suggestions, which means more than one
        // page.
        if (CollectionUtils.getListSize(suggest) > PAGE_SIZE) {
            changeLayout.setVisibility(VISIBLE);
        } else {
            changeLayout.setVisibility(GONE);
        }
        setHotDataChange(suggest);
        // 更新标签
        refreshHotTags();
    }
}
