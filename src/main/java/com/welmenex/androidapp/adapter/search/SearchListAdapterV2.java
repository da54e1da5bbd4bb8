/*
 * Adapts search suggestion models into tappable rows and reports analytics for them. Building the
 * adapter reports one exposure event for the whole list. Binding a row picks an icon by type,
 * shows a product count only for series and brand suggestions, and colors the part of the name
 * that matches the search key. Series and brand rows also report their own exposure event on each
 * bind. A click on a series or brand row opens its URL, and a click on any other row goes to the
 * listener, which only receives clicks once setItemClickListener has been called.
 */
package com.welmenex.androidapp.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchListAdapterV2 extends BaseQuickAdapter<SearchTipBean.ModelsBean, BaseViewHolder> {
    Context context;
    private SuggestionClickListener itemClickListener;
    /**
     * Used both to highlight names and as a parameter of every reported event; convert lowercases
     * it, so it must be non-null.
     */
    private final String searchKey;
    private final String sourcePath;

    public SearchListAdapterV2(Context context, String searchKey, String sourcePath, @Nullable List<SearchTipBean.ModelsBean> data) {
        super(R.layout.list_cell_select_single_v2, data);
        this.context = context;
        this.sourcePath = sourcePath;
        this.searchKey = searchKey;
        // Joins the names with a separator placed only between entries, e.g. names A, B, C give
        // "A_$_B_$_C". A null or empty list gives "", and the event below is still reported.
        StringBuilder termList = new StringBuilder();
        if (!CollectionUtils.isListEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                termList.append(data.get(i).getName());
                if (i != data.size() - 1) {
                    termList.append("_$_");
                }
            }
        }
        // Reported once per adapter instance, so it covers only the list passed to the constructor
        // and not later data changes.
        UmStatUtil.Companion.reportCustomEventWithParams("SuggestionListShow", "搜索中间页", sourcePath, "搜索页", "搜索页-搜索框联想词列表曝光", searchKey, termList.toString(), "", "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTipBean.ModelsBean item) {
        ImageView typeIcon = helper.itemView.findViewById(R.id.typeIcon);
        TextView textView = helper.itemView.findViewById(R.id.text);
        TextView productCount = helper.itemView.findViewById(R.id.productCount);
        // The count text is set on every row, including plain search terms that hide it below.
        productCount.setText(item.getCount() + "件商品");
        // Series is checked before brand, so an item flagged as both gets the series icon and the
        // series event label.
        if (item.isSeries()) {
            typeIcon.setImageResource(R.mipmap.search_suggest_icon_type_series);
            productCount.setVisibility(View.VISIBLE);
            // Runs on every bind, so a row scrolled back into view reports again.
            UmStatUtil.Companion.reportCustomEventWithParams("SuggestionListShow", "搜索中间页", sourcePath, "搜索页", "搜索框_联想词_" + item.getName(), searchKey, "系列词_" + item.getName(), "", "");
        } else if (item.isBrand()) {
            typeIcon.setImageResource(R.mipmap.search_suggest_icon_type_brand);
            productCount.setVisibility(View.VISIBLE);
            UmStatUtil.Companion.reportCustomEventWithParams("SuggestionListShow", "搜索中间页", sourcePath, "搜索页", "搜索框_联想词_" + item.getName(), searchKey, "品牌词_" + item.getName(), "", "");
        } else {
            typeIcon.setImageResource(R.mipmap.search_suggest_icon_type_search);
            productCount.setVisibility(View.GONE);
        }
        // Matching ignores case and colors only the first occurrence, e.g. name "Nike Air" and key
        // "air" give start 5 and a span from 5 to 8. Names without a match are shown plain.
        if (item.getName().toLowerCase().contains(searchKey.toLowerCase())) {
            int start = item.getName().toLowerCase().indexOf(searchKey.toLowerCase());
            SpannableString styledText =
                    new SpannableString(item.getName());
            styledText.setSpan(
                    new ForegroundColorSpan(context.getColor(R.color.F20A0A)),
                    start,
                    start + searchKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(styledText);
        } else {
            textView.setText(item.getName());
        }
        // Rebound on every bind, so a recycled row view always acts on the item it currently
        // shows.
        helper.itemView.setOnClickListener(v -> onSuggestionClick(item, helper, v));
    }

    @SensorsDataInstrumented
    private void onSuggestionClick(SearchTipBean.ModelsBean item, BaseViewHolder helper, View v) {
        // The position is read when the click happens and reported 1-based, so the first row
        // reports "1".
        UmStatUtil.Companion.reportCustomEventWithParams("ElementClick", "搜索中间页", sourcePath, "搜索页", "点击搜索页-搜索框联想词", searchKey, item.getName(), helper.getAbsoluteAdapterPosition() + 1 + "", "");
        // Series and brand items never reach the listener. Other items do nothing beyond the
        // tracking calls if no listener is set.
        if (item.isSeries() || item.isBrand()) {
            IntentRouter.openWebUrlInContext(context, item.getUrl());
        } else {
            if (itemClickListener != null) {
                itemClickListener.onSuggestionSelected(item, "点击搜索页-搜索框联想词", helper.getAbsoluteAdapterPosition() + 1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(SuggestionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped item, the event label and the 1-based row position.
     */
    public interface SuggestionClickListener {
        void onSuggestionSelected(SearchTipBean.ModelsBean item, String eventName, int position);
    }
}
