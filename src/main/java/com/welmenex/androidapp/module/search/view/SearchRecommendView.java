/*
 * Shows recommended search words as a tag group that a "change" control cycles through, plus an
 * optional ranked hot-search list. setData replaces the groups, resets currentIndex and
 * requestPage, and shows group 0. Each click on hotChangeLayout moves to the next loaded group. At
 * the last one it either wraps to 0 once exhausted is set, or calls requestRecommend, whose
 * response appends groups and shows the first new one. showCurrentGroup rebuilds recommendWords
 * and the tag adapter from currentIndex each time. Tag clicks and reportExposure read that same
 * index. bangCallback is copied into the adapter only inside setData, so setCallback must come
 * first for the list clicks to reach it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.bean.search.SearchHotBean;
import com.welmenex.androidapp.bean.search.SearchRecommendBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.module.search.tagview.FlowLayout;
import com.welmenex.androidapp.module.search.tagview.SearchBangAdapter;
import com.welmenex.androidapp.module.search.tagview.TagAdapter;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class SearchRecommendView extends LinearLayout implements View.OnClickListener {
    //大家都在搜，热搜榜
    RecyclerView bangRecyclerView;
    TagFlowLayout hotTagLayout;
    LinearLayout hotChangeLayout;
    TextView bangTitleView;
    Context context;
    String sourcePage;
    SearchHotView.SearchHotCallback hotCallback;
    private SearchBangAdapter bangAdapter;
    private TagAdapter tagAdapter;
    private List<String> recommendWords;

    SearchBangAdapter.OnBangItemClickListener bangCallback;
    /**
     * Position in recommendGroups of the group on screen; hasRecommendGroup checks it against the
     * list size before use.
     */
    private int currentIndex = 0;
    /**
     * Next page number sent to getSearchRecommendBanner. setData sets it to 1, and it goes up only
     * after a non-empty page arrives.
     */
    private int requestPage = 1;

    public SearchRecommendView(Context context) {
        this(context, null);
    }

    public SearchRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_recommend, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 15), 0);
        view.setLayoutParams(layoutParams);
        addView(view);
        initViews(view);
    }

    private void initViews(View rootView) {
        hotChangeLayout = rootView.findViewById(R.id.hotChangeLayout);
        hotTagLayout = rootView.findViewById(R.id.tagHotLayout);
        bangRecyclerView = rootView.findViewById(R.id.searchBang);
        bangTitleView = rootView.findViewById(R.id.searchBangTitle);
        hotChangeLayout.setOnClickListener(this);
    }

    /**
     * True only when at least one group is loaded and currentIndex points inside the list.
     */
    private boolean hasRecommendGroup() {
        return recommendGroups != null && recommendGroups.size() > 0 && currentIndex < recommendGroups.size();
    }

    /**
     * Failure or a non-success result only clears loading, so the index and page stay put and the
     * next click retries the same page. For example, with two groups shown at index 1, a page
     * holding three groups makes the size 5 and the index 2, the first new group, and requestPage
     * becomes 2.
     */
    private void requestRecommend() {
        RetrofitClientManager.getApiService().getSearchRecommendBanner(requestPage)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<SearchRecommendBean>() {

                    @Override
                    public void onFiled(NetException throwable) {
                        loading = false;
                    }

                    @Override
                    public void onSuccess(HttpResultV2<SearchRecommendBean> resultObject) {
                        if (resultObject.isSuccess()) {
                            SearchRecommendBean recommendBean = resultObject.getData();
                            if (recommendBean == null || recommendBean.getRecommend() == null || recommendBean.getRecommend().size() <= 0) {
                                // An empty page ends paging: the view wraps to group 0, and later
                                // clicks at the last group cycle instead of requesting.
                                exhausted = true;
                                currentIndex = 0;
                            } else {
                                recommendGroups.addAll(recommendBean.getRecommend());
                                currentIndex++;
                                requestPage++;
                            }
                            showCurrentGroup();
                        }
                        loading = false;
                    }
                });
    }

    /**
     * Outer list holds the groups in load order; each inner list is one screen of words.
     */
    List<List<SearchHotBean>> recommendGroups = new ArrayList<>();
    /**
     * Set by onClick just before a request and cleared in both callbacks; while it is set, clicks
     * on the change control do nothing beyond reporting.
     */
    boolean loading = false;
    /**
     * Set when a page comes back empty; nothing in this class clears it.
     */
    boolean exhausted = false;

    private void showCurrentGroup() {
        // A new list each time, so getRecommendWords callers keep the old list; when there is no valid
        // group it stays empty and the tag layout is given an empty adapter.
        recommendWords = new ArrayList<>();
        if (hasRecommendGroup()) {
            List<SearchHotBean> groupBeans = recommendGroups.get(currentIndex);
            for (SearchHotBean item : groupBeans) {
                recommendWords.add(item.getText());
            }
            // With only one group loaded, the change control is hidden, so no further page can be
            // requested from it.
            if (recommendGroups.size() > 1) {
                hotChangeLayout.setVisibility(VISIBLE);
            } else {
                hotChangeLayout.setVisibility(GONE);
            }
            tagAdapter = new TagAdapter<String>(recommendWords) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    // Reads the bean at currentIndex when the tag is bound; position lines up with
                    // recommendWords because both come from the same group in the same order.
                    SearchHotBean searchHotBean = recommendGroups.get(currentIndex).get(position);
                    View view = LayoutInflater.from(SearchRecommendView.this.context).inflate(R.layout.item_flow, hotTagLayout, false);
                    TextView textView = view.findViewById(R.id.tv_label_name);
                    LinearLayout linearLayout = view.findViewById(R.id.tv_label_ll);
                    // Type "newborn" switches the tag to the red background and text colour; any
                    // other or null type gets the default style.
                    if (searchHotBean.getType() != null && searchHotBean.getType().equals("newborn")) {
                        linearLayout.setBackgroundResource(R.drawable.item_flow_red_bg);
                        textView.setTextColor(SearchRecommendView.this.context.getColor(R.color.F20A0A));
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.item_flow_bg);
                        textView.setTextColor(SearchRecommendView.this.context.getColor(R.color.N0D0E15));
                    }
                    // Empty text leaves the label as inflated rather than clearing it.
                    if (!TextUtils.isEmpty(t)) {
                        textView.setText(t);
                    }
                    ImageView imageView = view.findViewById(R.id.iv_label_icon);
                    String tag = searchHotBean.getTag();
                    // A non-empty tag is loaded as the icon image; without one the icon is hidden.
                    if (!TextUtils.isEmpty(tag)) {
                        GlideImageLoader.loadImage(SearchRecommendView.this.context, imageView, tag);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    return view;
                }
            };
            hotTagLayout.setAdapter(tagAdapter);
            hotTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    SearchTipBean.ModelsBean searchTipBean = new SearchTipBean.ModelsBean();
                    String searchText = recommendWords.get(position);
                    searchTipBean.setName(searchText);
                    // The id passed on is the tag's position within the group, as a string, e.g.
                    // "2".
                    searchTipBean.setId(position + "");
                    String url = recommendGroups.get(currentIndex).get(position).getUrl();

                    if (hotCallback != null) {
                        hotCallback.onSearchWordClick(searchTipBean, url);
                    }
                    if (hasRecommendGroup()) {
                        SearchHotBean hotBean = recommendGroups.get(currentIndex).get(position);
                        UmStatUtil.Companion.reportCustomEventWithParams(UmStatUtil.ELEMENT_CLICK, null, sourcePage, null, "搜索页_推荐搜索词_" + searchText, searchText, hotBean.getSource(), String.valueOf(position), String.valueOf(currentIndex));
                    }
                }
            });
        } else {
            // With no valid group, the tag layout gets an adapter over an empty list, which clears
            // the old tags; the change control's visibility is left as it was.
            tagAdapter = new TagAdapter<String>(recommendWords) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    return null;
                }
            };
            hotTagLayout.setAdapter(tagAdapter);
        }

    }

    public List<String> getRecommendWords() {
        return recommendWords;
    }

    //热搜曝光
    public void reportExposure() {
        if (this.bangAdapter != null) {
            this.bangAdapter.reportSearchNames();
        }
        // Each word is keyed as source + "$" + position, e.g. source "hot" at position 2 gives
        // "hot$2". Because the position is unique, words sharing a source never overwrite each
        // other. The whole object goes out as one event tagged with currentIndex.
        if (hasRecommendGroup()) {
            List<SearchHotBean> recommendWords = recommendGroups.get(currentIndex);
            int size = recommendWords.size();
            JSONObject jsonObject = new JSONObject();
            try {
                for (int i = 0; i < size; i++) {
                    SearchHotBean industryKeywordsBean = recommendWords.get(i);
                    jsonObject.put(industryKeywordsBean.getSource() + "$" + i, industryKeywordsBean.getText());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String recommendWordJson = jsonObject.toString();
            UmStatUtil.Companion.reportCustomEventWithParams(UmStatUtil.GUESS_KEY_WORD_SHOW, null, sourcePage, null, "搜索页_推荐搜索词", null, recommendWordJson, null, String.valueOf(currentIndex));
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.hotChangeLayout) {
            // Reported on every tap, including taps ignored below because a request is in flight
            // or no groups exist.
            UmStatUtil.Companion.reportCustomEventWithParams(UmStatUtil.ELEMENT_CLICK, null, sourcePage, null, "搜索页_推荐搜索词_换一换", null, null, null, null);
            if (loading) {
                // Each return path calls trackViewOnClick, so the instrumented click is recorded
                // once however the method exits.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (recommendGroups == null || recommendGroups.size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Moves through the groups already loaded before asking for more. For example, with
            // three groups, index 0 goes to 1 and then 2, and the next tap either wraps to 0 or
            // requests a page.
            if (currentIndex < recommendGroups.size() - 1) {
                currentIndex++;
                showCurrentGroup();
            } else {
                if (exhausted) {
                    currentIndex = 0;
                    showCurrentGroup();
                } else {
                    // Set before the request so that repeat taps during the network call return
                    // early.
                    loading = true;
                    requestRecommend();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(SearchHotView.SearchHotCallback hotCallback, SearchBangAdapter.OnBangItemClickListener bangCallback) {
        this.hotCallback = hotCallback;
        this.bangCallback = bangCallback;
    }

    public void setData(SearchWordBean searchWordBean, String sourcePage) {
        this.sourcePage = sourcePage;

        currentIndex = 0;
        requestPage = 1;
        recommendGroups.clear();
        // Groups loaded by earlier pages are dropped here; only the bean's own recommendations
        // remain.
        recommendGroups.addAll(searchWordBean.getRecommend());
        showCurrentGroup();

        // The ranked list is shown only when the bean has hot entries. Each call creates a new
        // adapter with the current source page and bangCallback.
        if (searchWordBean.getHot_product_brand() != null && searchWordBean.getHot_product_brand().size() > 0) {
            bangTitleView.setVisibility(VISIBLE);
            bangRecyclerView.setVisibility(VISIBLE);
            bangRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            bangAdapter = new SearchBangAdapter(context, sourcePage);
            bangRecyclerView.setAdapter(bangAdapter);
            bangAdapter.setData(searchWordBean.getHot_product_brand());
            bangAdapter.setClickListener(bangCallback);
        } else {
            bangTitleView.setVisibility(GONE);
            bangRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * Turns fake bold on or off on the view's Paint and posts a redraw. A null view does nothing,
     * and any Throwable is swallowed.
     */
    public void setTextBold(TextView textview, boolean isBold) {
        try {
            if (textview != null) {
                Paint paint = textview.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(isBold);
                }
                textview.postInvalidate();
            }
        } catch (Throwable e) {
        }
    }


}
