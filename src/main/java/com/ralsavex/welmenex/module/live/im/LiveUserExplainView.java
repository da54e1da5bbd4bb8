/*
 * Shows at most three "request explanation" product rows in a RecyclerView that is hidden whenever
 * the list is empty. setData replaces the list; onImMessage applies add, update and remove
 * operations from IM messages. Operations take effect only if they carry a rid and a token equal
 * to the SDK config token. Rows are matched by rid and every change is announced with a
 * fine-grained notify call. Row taps pass the product id to a static OpenShelvesCallback.
 */
package com.ralsavex.welmenex.module.live.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;
import com.welmenex.androidapp.bean.ImLiveUserExplainMessage;
import com.welmenex.androidapp.bean.LiveUserExplainGoodsBean;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveUserExplainItemBinding;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveLogger;
import com.ralsavex.welmenex.module.live.utils.ObjectChecks;
import com.ralsavex.welmenex.module.live.utils.SafeLinearLayoutManager;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public final class LiveUserExplainView extends FrameLayout {
    /**
     * Cap on kept rows; adding beyond it evicts the oldest.
     */
    private static final int MAX_VISIBLE_ITEMS = 3;
    /**
     * List of product information
     */
    private final List<LiveUserExplainGoodsBean> goodsList = new ArrayList<>();
    private final GoodsAdapter adapter;
    /**
     * Static, so one callback is shared by every instance and the last setter wins.
     */
    private static OpenShelvesCallback openShelvesCallback;

    public LiveUserExplainView(Context context) {
        this(context, null);
    }

    public LiveUserExplainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUserExplainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView view = new RecyclerView(context);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        adapter = new GoodsAdapter();
        // The adapter gets goodsList once; later changes are reported through notify calls rather
        // than by passing a new list.
        adapter.setData(goodsList);
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.hbl_live_shape_4c0d0e15_corner_8));
        view.setLayoutManager(new SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
    }

    /**
     * IM message selection handling
     */
    private void handleGoodsMessage(@Nullable LiveUserExplainGoodsBean bean) {
        // A bean without a rid or token is logged and dropped.
        if (bean == null || TextUtils.isEmpty(bean.getRid()) || TextUtils.isEmpty(bean.getToken())) {
            LiveLogger.INSTANCE.e("", "直播页求讲解列表IM消息非法: {0}", bean);
            return;
        }

        String token = SdkManager.INSTANCE.getConfig().getToken();
        // Beans whose token differs from the configured one are dropped without logging.
        if (!TextUtils.equals(bean.getToken(), token)) {
            return;
        }

        LiveLogger.INSTANCE.d("", "直播页求讲解列表IM消息合法: {0}", bean);
        // Operation codes are 1 add, 2 update, 3 remove; anything else is logged.
        switch (bean.getType()) {
            case 1:
                addGoods(bean);
                break;
            case 2:
                updateGoods(bean);
                break;
            case 3:
                removeGoods(bean);
                break;
            default:
                LiveLogger.INSTANCE.e("", "直播页求讲解列表IM消息非法，不支持的操作类型: {0}", bean);
        }
    }

    /**
     * Add commodity information
     */
    private void addGoods(@NonNull LiveUserExplainGoodsBean bean) {
        setVisibility(VISIBLE);
        // Eviction happens before insertion, e.g. [A, B, C] plus D removes A at 0, then inserts D
        // at 2, giving [B, C, D]. No check is made for an existing rid, so a duplicate is appended
        // again.
        if (goodsList.size() >= MAX_VISIBLE_ITEMS) {
            LiveLogger.INSTANCE.d("", "超出最大容量，移除首个元素");
            goodsList.remove(0);
            adapter.notifyItemRemoved(0);
        }

        int index = goodsList.size();
        LiveLogger.INSTANCE.d("", "插入: {0} >>> {1}", index, bean.getRid());
        goodsList.add(bean);
        adapter.notifyItemInserted(index);
    }

    /**
     * Remove merchandise information
     */
    private void removeGoods(@NonNull LiveUserExplainGoodsBean bean) {
        // A rid not in the list leaves it unchanged, but the visibility check below still runs.
        int index = indexOfGoods(bean);
        LiveLogger.INSTANCE.d("", "移除: {0} >>> {1}", index, bean.getRid());
        if (index != RecyclerView.NO_POSITION) {
            goodsList.remove(index);
            adapter.notifyItemRemoved(index);
        }

        //Hide the list when it is empty
        if (goodsList.isEmpty()) {
            setVisibility(GONE);
        }
    }

    /**
     * update product information
     */
    private void updateGoods(@NonNull LiveUserExplainGoodsBean bean) {
        // Replaces the bean in place; an unknown rid is ignored and does not add a row.
        int index = indexOfGoods(bean);
        LiveLogger.INSTANCE.d("", "更新: {0} >>> {1}", index, bean.getRid());
        if (index != RecyclerView.NO_POSITION) {
            goodsList.set(index, bean);
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Linear scan comparing rids with TextUtils.equals, returning the first match, or NO_POSITION
     * if none.
     */
    private int indexOfGoods(LiveUserExplainGoodsBean bean) {
        for (int i = 0; i < goodsList.size(); i++) {
            if (TextUtils.equals(goodsList.get(i).getRid(), bean.getRid())) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Handles an incoming IM message with explain-list updates
     */
    public void onImMessage(@Nullable ImLiveUserExplainMessage msg) {
        if (msg == null || CollectionUtils.isListEmpty(msg.getExplainGoodsPop())) {
            LiveLogger.INSTANCE.e("", "直播页求讲解列表IM消息非法: {0}", msg);
            return;
        }

        // Null entries are filtered out, and the rest are applied in list order.
        Stream.ofNullable(msg.getExplainGoodsPop()).filterNot(ObjectChecks::isNull).forEach(this::handleGoodsMessage);
    }

    /**
     * Initialize live room product data
     */
    public void setData(List<LiveUserExplainGoodsBean> beanList) {
        // The old size is captured before clearing, so the removal notify covers exactly the rows
        // the adapter had shown.
        int oldSize = goodsList.size();
        goodsList.clear();
        adapter.notifyItemRangeRemoved(0, oldSize);
        // Null beans are skipped. No token or rid check is done here, unlike the IM path, and no
        // cap of three is applied.
        Stream.ofNullable(beanList).filterNot(ObjectChecks::isNull).forEach(goodsList::add);

        if (goodsList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.notifyItemRangeInserted(0, goodsList.size());
        }
    }

    /**
     * Writes the static field, replacing any callback set through another instance.
     */
    public void setOnOpenShelvesCallback(OpenShelvesCallback callback) {
        openShelvesCallback = callback;
    }

    private static class GoodsAdapter extends LiveAdvancedAdapter<GoodsViewHolder, LiveUserExplainGoodsBean> {
        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            HblLiveViewLiveUserExplainItemBinding binding = HblLiveViewLiveUserExplainItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new GoodsViewHolder(binding);
        }

        @Override
        public void onBindItemViewHolder(GoodsViewHolder holder, int position) {
            // Out-of-range positions yield null, which bindGoods ignores.
            holder.bindGoods(CollectionUtils.safeGetList(getData(), position, null));
        }
    }

    private static class GoodsViewHolder extends LiveAdvancedAdapter.ViewHolder {
        @NonNull
        private final HblLiveViewLiveUserExplainItemBinding binding;

        private GoodsViewHolder(@NonNull HblLiveViewLiveUserExplainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public int getRealPosition() {
            // No header count is subtracted; the binding-adapter position is used as is.
            return getBindingAdapterPosition();
        }

        private void bindGoods(final LiveUserExplainGoodsBean bean) {
            if (bean == null) {
                return;
            }

            // The first row hides its divider so separators appear only between rows.
            binding.tvDivider.setVisibility(getRealPosition() == 0 ? GONE : VISIBLE);
            ImageLoader2.INSTANCE.loadRoundImage(binding.img, bean.getIcon(), 4.0F);
            binding.tvState.setText(bean.getState());
            // State text colour is picked from two colour resources by isArrival.
            binding.tvState.setTextColor(itemView.getContext()
                    .getColor(bean.isArrival() ? R.color.HBL_LIVE_FFFFFF : R.color.HBL_LIVE_FFDAA3));
            binding.getRoot().setOnClickListener(view -> {
                // Without a callback the tap is only tracked.
                if (openShelvesCallback != null) {
                    openShelvesCallback.onProductSelected(bean.getProductId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public interface OpenShelvesCallback {
        void onProductSelected(String productId);
    }
}
