/*
 * Shows the hot-search ranking as rows with a rank image, product image, optional hot icon, heat
 * value and title, plus a footer under the last row. Tapping a row opens its target URL through
 * IntentRouter, or hands the item to the registered OnBangItemClickListener when there is no URL.
 * Either way, an element-click event is tracked. Each row attached to the window records its data
 * index and search name in searchNameMap. reportSearchNames sends everything recorded as one JSON
 * event and clears the map, so the owner chooses when exposures are sent.
 */
package com.welmenex.androidapp.module.search.tagview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearBangBean;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：列表适配器
 */
public class SearchBangAdapter extends AdvancedAdapter<SearchBangAdapter.SearchBangViewHolder, SearBangBean> {

    /**
     * Bang item 点击接口
     */
    public interface OnBangItemClickListener {
        /**
         * 点击事件
         *
         * @param bangBean 实体
         */
        void onBangItemClick(SearBangBean bangBean);
    }

    private Context context;
    private String sourceTag;
    /**
     * Null until setClickListener is called; then a tap on an item without a target URL only
     * tracks the click.
     */
    OnBangItemClickListener clickListener;

    public SearchBangAdapter(Context context, String sourceTag) {
        this.context = context;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onBindAdvanceViewHolder(SearchBangAdapter.SearchBangViewHolder holder, final int position) {
        final SearBangBean bean = getData().get(position);

        // The rank and product images load on every bind; the hot icon is loaded only when
        // present.
        GlideImageLoader.loadUrl(context, holder.numImage, bean.getSort_pic_url());
        GlideImageLoader.loadUrl(context, holder.productImage, bean.getProduct_pic());
        // Both branches set visibility, because a recycled holder may arrive with the icon hidden
        // or shown.
        if (TextUtils.isEmpty(bean.getHot_icon())) {
            holder.hotIconImage.setVisibility(View.GONE);
        } else {
            holder.hotIconImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(context, holder.hotIconImage, bean.getHot_icon());
        }
        if (!TextUtils.isEmpty(bean.getHeat_value())) {
            // A heat value of "12345" is displayed as "热度值 12345".
            holder.hotValueView.setText("热度值 " + bean.getHeat_value());
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.titleView.setText(bean.getTitle());
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // An empty target URL, or null, sends the tap to the listener; only a non-empty
                // URL is routed.
                if (TextUtils.isEmpty(bean.getTarget_url())) {
                    if (clickListener != null) {
                        clickListener.onBangItemClick(bean);
                    }
                } else {
                    IntentRouter.openUrl(context, bean.getTarget_url());
                }

                // The position tracked here is the data index captured when the row was bound.
                UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("search_keyword", bean.getSearch_name()),
                        new Pair<>(UmStatUtil.POSITION, position), new Pair<>("PageName", "搜索页"), new Pair<>(UmStatUtil.SOURCE_PATH, sourceTag),
                        new Pair<>(UmStatUtil.SOURCE_SUB_PATH, "搜索页"), new Pair<>(UmStatUtil.TITLE, "点击热搜榜单"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Only the last data row shows the footer; with one item that row both starts and ends the
        // list.
        if (position == getData().size() - 1) {
            holder.footerView.setVisibility(View.VISIBLE);
        } else {
            holder.footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 用于保存展示过的内容
     */
    private final Map<Integer, String> searchNameMap = new HashMap<>();

    /**
     * Does nothing when no rows were recorded. Otherwise it writes one JSON object keyed by the
     * index as text, such as {"0":"keyword A","2":"keyword B"}, and sends it as one
     * HOT_SEARCH_LIST_SHOW event. It then clears the map, so the next call reports only rows
     * attached after this one. A JSONException ends the loop early, but whatever was built is
     * still sent.
     */
    public void reportSearchNames() {
        if (searchNameMap.size() == 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            for (int key : searchNameMap.keySet()) {
                jsonObject.put(String.valueOf(key), searchNameMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonResult = jsonObject.toString();
        UmStatUtil.trackWith(UmStatUtil.HOT_SEARCH_LIST_SHOW, new Pair<>("search_word", jsonResult), new Pair<>(UmStatUtil.SOURCE_PATH, sourceTag));
        searchNameMap.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new SearchBangAdapter.SearchBangViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.searchbang_item, null));
    }

    class SearchBangViewHolder extends AdvancedAdapter.ViewHolder {
        ImageView numImage;
        ImageView productImage;
        ImageView hotIconImage;
        TextView titleView;
        TextView hotValueView;
        LinearLayout rootLayout;
        View footerView;


        public SearchBangViewHolder(View itemView) {
            super(itemView);

            numImage = itemView.findViewById(R.id.num_img);
            productImage = itemView.findViewById(R.id.product_img);
            hotIconImage = itemView.findViewById(R.id.hot_icon);
            titleView = itemView.findViewById(R.id.title);
            hotValueView = itemView.findViewById(R.id.hot_value);
            rootLayout = itemView.findViewById(R.id.rootview);
            footerView = itemView.findViewById(R.id.footer);
        }

        @Override
        public int getAdpPosition() {
            return 0;
        }
    }

    public void setClickListener(OnBangItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rows that are headers or come after the last data item are skipped; with one header,
        // adapter position 4 becomes data index 3.
        int positionItem = holder.getAdapterPosition();
        if (positionItem < getHeaderCount()) {
            return;
        }
        int position = positionItem - getHeaderCount();
        if (position > (getData().size() - 1)) {
            return;
        }

        LogUtils.debug("列表Item显示" + "==========    " + position);
        // Only the first sighting of an index is stored, so scrolling a row in and out again adds
        // no duplicate before the next report.
        if (searchNameMap.get(position) == null) {
            searchNameMap.put(position, getData().get(position).getSearch_name());
        }
    }
}
