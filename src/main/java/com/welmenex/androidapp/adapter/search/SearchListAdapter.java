/*
 * Shows search suggestion rows and records two kinds of analytics: clicks as they happen, and
 * impressions collected per data index while rows attach and sent together by reportSelectedNames.
 * Brand rows are drawn bold and open their URL on click, while other rows go to the
 * OnItemClickListener. Data indices are adapter positions minus the header count, so headers never
 * enter the impression map.
 */
package com.welmenex.androidapp.adapter.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 被展示的item 全部上报后合并为一个上报记录
 */
public class SearchListAdapter extends BaseQuickAdapter<SearchTipBean.ModelsBean, BaseViewHolder> {
    /**
     * Maps data index to item name; each index is stored once until reportSelectedNames clears the
     * map.
     */
    private final Map<Integer, String> selectedNames = new HashMap<>();
    /**
     * Computed once at class load from the application context, so that context must be available
     * before this class is first used.
     */
    private static final int dividerHeight = DimenUtils.dp2px(AppContextHolder.getContext(), 0.5f);
    private static final int dividerMargin = DimenUtils.dp2px(AppContextHolder.getContext(), 17f);
    private final String keyword;
    private OnItemClickListener clickListener;
    Context context;


    public SearchListAdapter(Context context, String keyword, @Nullable List<SearchTipBean.ModelsBean> data) {
        super(R.layout.list_cell_select_single, data);
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 for a holder without a position, which also lands here and
        // is skipped.
        if (position < getHeaderLayoutCount()) {
            return;
        }
        // Example: with one header, adapter position 3 gives index 2; a position past the data,
        // such as a footer, is dropped by the next check.
        int index = position - getHeaderLayoutCount();
        if (index > getData().size() - 1) {
            return;
        }
        AppLogger.log("列表Item显示==========    " + index);
        // Only the first sighting is kept, so scrolling a row off and back does not record it
        // twice.
        if (selectedNames.get(index) == null) {
            selectedNames.put(index, getData().get(index).getName());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTipBean.ModelsBean bean) {
        TextView tv = helper.itemView.findViewById(R.id.tv_select_info);
        if (bean.isBrand()) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The tag is the layout position, which still counts header rows.
        helper.itemView.setTag(helper.getLayoutPosition());
        helper.setText(R.id.tv_select_info, bean.getName());
        setDividerStyle(helper.itemView);
        // The listener is replaced on each bind, so a recycled view always refers to its current
        // bean.
        helper.itemView.setOnClickListener(v -> onItemClick(bean, helper, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(SearchTipBean.ModelsBean item, BaseViewHolder helper, View view) {
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("search_keyword", item.getName()),
                new Pair<>(UmStatUtil.POSITION, helper.getLayoutPosition()), new Pair<>("PageName", "搜索页"), new Pair<>(UmStatUtil.SOURCE_PATH, keyword),
                new Pair<>(UmStatUtil.SOURCE_SUB_PATH, "搜索页"), new Pair<>(UmStatUtil.TITLE, "点击搜索页-搜索框联想词"));
        // Brand rows only open their URL and never reach clickListener; other rows go to the
        // listener with "srch_tip" and index 0, and the click is tracked in both cases.
        if (item.isBrand()) {
            IntentRouter.openUrl(context, item.getUrl());
        } else {
            if (clickListener != null) {
                clickListener.onItemSelected(item, "srch_tip", 0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置分隔线样式：颜色、高度、右间距
     */
    private void setDividerStyle(View convertView) {
        if (convertView == null) {
            return;
        }
        Context context = convertView.getContext();
        View divider = convertView.findViewById(R.id.v_divider);
        // The colour is always set, but height and right margin change only when the layout params
        // are MarginLayoutParams.
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.F7F7F7));
        if (divider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            divider.getLayoutParams().height = dividerHeight;
            ((ViewGroup.MarginLayoutParams) divider.getLayoutParams()).rightMargin = dividerMargin;
        }

    }

    public void reportSelectedNames(String _selectPosition) {
        // An empty map sends nothing, so repeated calls without new impressions produce no event.
        if (selectedNames.size() == 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys become string names, for example indices 0 and 2 give {"0":name0,"2":name2}, in
            // HashMap iteration order.
            for (Integer key : selectedNames.keySet()) {
                jsonObject.put(String.valueOf(key), selectedNames.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String names = jsonObject.toString();
        UmStatUtil.Companion.reportCustomEventWithParams(UmStatUtil.SUGGESTION_LIST_SHOW, null, _selectPosition, null, null, keyword, names, null, null);
        // Cleared after sending, so the next report holds only rows seen since then.
        selectedNames.clear();
    }

    public interface OnItemClickListener {
        void onItemSelected(SearchTipBean.ModelsBean item, String _selectPos, int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
