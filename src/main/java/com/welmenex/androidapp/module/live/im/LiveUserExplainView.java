/*
 * Shows a small vertical list of goods that the current user asked to have explained in a live
 * room, and keeps that list in step with IM messages. onReceivedImMessage drops null entries and
 * passes each remaining one to notifyGoodsItemChanged. That method checks rid and token, ignores
 * entries whose token is not the session token, and routes the rest by type to append, update or
 * remove. setData replaces the whole list. Each change to mList is followed by the adapter
 * notification for the same positions, and the view hides itself whenever the list ends up empty.
 * Tapping a row sends its product id to the callback held in a static field.
 */
package com.welmenex.androidapp.module.live.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ImLiveUserExplainMessage;
import com.welmenex.androidapp.bean.LiveUserExplainGoodsBean;
import com.welmenex.androidapp.databinding.ViewLiveUserExplainItemBinding;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.ObjectChecks;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.live.utils.SafeLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页求讲解组件
 */
public final class LiveUserExplainView extends FrameLayout {

    /**
     * Cap on shown rows; an append when three rows are present first drops the oldest row at index
     * 0.
     */
    private static final int MAX_QUEUE_SIZE = 3;

    private final List<LiveUserExplainGoodsBean> mList = new ArrayList<>();

    private final ExplainAdapter mAdapter;

    /**
     * Static, so the callback most recently set through any instance serves the rows of every
     * instance.
     */
    private static OpenShelvesCallback mOpenShelvesCallback;

    public LiveUserExplainView(Context context) {
        this(context, null);
    }

    public LiveUserExplainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUserExplainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final RecyclerView mListView = new RecyclerView(context);
        addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mAdapter = new ExplainAdapter();
        // The adapter gets mList here; the private mutators below change mList and then report the
        // same positions to the adapter.
        mAdapter.setData(mList);
        mListView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_4c0d0e15_corner_8));
        mListView.setLayoutManager(new SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mListView.setAdapter(mAdapter);
    }

    /**
     * Linear search by rid with TextUtils.equals; returns the first match or -1, so with duplicate
     * rids only the earliest row is ever updated or removed.
     */
    private int findIndex(final @NonNull LiveUserExplainGoodsBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getRid(), bean.getRid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * No duplicate check is made, so a second append with the same rid adds another row.
     */
    private void appendItem(final @NonNull LiveUserExplainGoodsBean bean) {
        setVisibility(VISIBLE);
        if (mList.size() >= MAX_QUEUE_SIZE) {
            AppLogger.w("", "超出最大容量，移除首个元素");
            mList.remove(0);
            mAdapter.notifyItemRemoved(0);
        }
        // Read after any eviction, so the position is the new end: with 3 rows, one is removed and
        // the bean is inserted at position 2.
        final int position = mList.size();
        AppLogger.d("", "插入: {0} >>> {1}", position, bean.getRid());
        mList.add(bean);
        mAdapter.notifyItemInserted(position);
    }

    private void updateItem(final @NonNull LiveUserExplainGoodsBean bean) {
        final int index = findIndex(bean);
        AppLogger.d("", "更新: {0} >>> {1}", index, bean.getRid());
        // An unknown rid changes nothing beyond the log line showing -1.
        if (index != -1) {
            mList.set(index, bean);
            mAdapter.notifyItemChanged(index);
        }
    }

    private void removeItem(final @NonNull LiveUserExplainGoodsBean bean) {
        final int index = findIndex(bean);
        AppLogger.d("", "移除: {0} >>> {1}", index, bean.getRid());
        if (index != -1) {
            mList.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        // Runs whether or not a row was found, so a remove on an already empty list still hides
        // the view.
        if (mList.isEmpty()) {
            setVisibility(GONE);
        }
    }

    private void notifyGoodsItemChanged(final @Nullable LiveUserExplainGoodsBean bean) {
        // Both rid and token must be non-empty; rid is the key for findIndex and token decides
        // ownership below.
        if (bean == null || TextUtils.isEmpty(bean.getRid()) || TextUtils.isEmpty(bean.getToken())) {
            AppLogger.e("", "直播页求讲解列表IM消息非法: {0}", bean);
            return;
        }
        // Only entries carrying the current session token are applied; entries for other users
        // return without logging.
        if (TextUtils.equals(bean.getToken(), UserSession.getToken())) {
            AppLogger.d("", "直播页求讲解列表IM消息合法: {0}", bean);
        } else {
            return;
        }
        // Type codes: 1 appends, 2 replaces the row with the same rid, 3 removes it; anything else
        // is logged and ignored.
        switch (bean.getType()) {
            case 1:
                appendItem(bean);
                break;
            case 2:
                updateItem(bean);
                break;
            case 3:
                removeItem(bean);
                break;
            default:
                AppLogger.e("", "直播页求讲解列表IM消息非法，不支持的操作类型: {0}", bean);
        }
    }

    public void onReceivedImMessage(final @Nullable ImLiveUserExplainMessage msg) {
        // Entries are applied in list order, so an append followed by a remove of the same rid in
        // one message leaves no row.
        if (msg == null || CollectionUtils.isEmpty(msg.getExplainGoodsPop())) {
            AppLogger.e("", "直播页求讲解列表IM消息非法: {0}", msg);
            return;
        }
        Stream.of(msg.getExplainGoodsPop())
                .filterNot(ObjectChecks::isNull)
                .forEach(this::notifyGoodsItemChanged);
    }

    public interface OpenShelvesCallback {
        void onOpenShelves(String productId);
    }

    /**
     * Replaces the whole list; the cleared rows are notified as removed, then the new range is inserted.
     */
    public void setData(List<LiveUserExplainGoodsBean> beanList) {
        // Captured before clear so the removal notice covers exactly the rows that were shown.
        final int oldSize = mList.size();
        mList.clear();
        mAdapter.notifyItemRangeRemoved(0, oldSize);
        Stream.of(beanList)
                .filterNot(ObjectChecks::isNull)
                .forEach(mList::add);
        // If every incoming entry was null the view is hidden and no insert is reported.
        if (mList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mAdapter.notifyItemRangeInserted(0, mList.size());
        }
    }

    public void setOnOpenShelvesCallback(OpenShelvesCallback openShelvesCallback) {
        mOpenShelvesCallback = openShelvesCallback;
    }

    private static class ExplainHolder extends AdvancedAdapter.ViewHolder {

        private final @NonNull ViewLiveUserExplainItemBinding mBinding;

        private ExplainHolder(@NonNull ViewLiveUserExplainItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public int getAdpPosition() {
            return getBindingAdapterPosition();
        }

        private void bindData(LiveUserExplainGoodsBean bean) {
            if (bean == null) return;
            // The divider sits above each row except the first, judged by the binding position at
            // bind time.
            mBinding.dividerText.setVisibility(getAdpPosition() == 0 ? View.GONE : View.VISIBLE);
            GlideImageLoader.loadImage(itemView.getContext(), mBinding.imageView, DensityUtils.dp(4f), bean.getIcon());
            mBinding.stateText.setText(bean.getState());
            // Arrived goods use FFFFFF text, the others FFDAA3.
            mBinding.stateText.setTextColor(itemView.getContext().getColor(bean.isArrival() ? R.color.FFFFFF : R.color.FFDAA3));
            mBinding.getRoot().setOnClickListener(v -> {
                // The static field is read at click time, so a callback set after binding still
                // receives the click.
                if (mOpenShelvesCallback != null) {
                    mOpenShelvesCallback.onOpenShelves(bean.getProductId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private static class ExplainAdapter extends AdvancedAdapter<ExplainHolder, LiveUserExplainGoodsBean> {

        @Override
        public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewLiveUserExplainItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_live_user_explain_item, parent, false);
            return new ExplainHolder(binding);
        }

        @Override
        public void onBindAdvanceViewHolder(ExplainHolder holder, int position) {
            // An out-of-range position yields null, which bindData returns on without touching the
            // row.
            holder.bindData(CollectionUtils.safeGetList(getData(), position, null));
        }
    }
}
