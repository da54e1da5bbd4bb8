/*
 * A bottom-anchored, full-width dialog that lists strings in a three-column grid and hands the
 * tapped string back to a caller-supplied callback. showWithData replaces the list contents and
 * the callback, refreshes the adapter and shows the dialog. Tapping an item dismisses the dialog
 * before calling back, while the close icon cancels it without calling back. The adapter is built
 * on the dialog's own list, so clearing and refilling that list is what changes the displayed
 * items.
 */
package com.welmenex.androidapp.module.recycle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.DialogRecycleBlemishBinding;
import com.welmenex.androidapp.dialog.BaseBindingDialog;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@SuppressLint("NotifyDataSetChanged")
public final class RecycleBlemishDialog extends BaseBindingDialog<DialogRecycleBlemishBinding> {

    public RecycleBlemishDialog(Context context) {
        super(context);
    }

    private Action1<String> itemClickListener;

    private final List<String> dataList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, which is why showWithData changes it in place
     * instead of assigning a new list.
     */
    private final SimpleAdapter<String> adapter = new SimpleAdapter<String>(R.layout.view_item_recycle_blemish, dataList) {
        @Override
        public void r(@NonNull ViewHolder viewHolder, @NonNull final String content, int index) {
            // Each bind replaces the row's listener, so a recycled row reports the string it
            // currently shows; the debounce wrapper filters rapid repeat taps.
            viewHolder.itemView.setOnClickListener(new DebouncedClickListener(v -> onItemClick(content, v)));
            ((TextView) viewHolder.f(R.id.tvName)).setText(content);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recycle_blemish;
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDefaultWidth() {
        return ScreenUtils.getDisplayWidth();
    }

    @Override
    protected void initViews() {
        binding.closeImage.setOnClickListener(this::onCancelClick);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.blemishList.setLayoutManager(manager);
        binding.blemishList.setAdapter(adapter);
        // Adds 11 dp of spacing between the 3 columns; the false argument leaves the outer edges
        // without spacing.
        binding.blemishList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(11), false));
    }

    public void showWithData(final List<String> data, final Action1<String> listener) {
        // Any dialog already showing is dismissed first. A null or empty list therefore leaves the
        // dialog closed and keeps the previous items and listener.
        dismiss();
        if (CollectionUtils.isListEmpty(data)) {
            return;
        }
        itemClickListener = listener;
        dataList.clear();
        dataList.addAll(data);

        adapter.notifyDataSetChanged();

        show();
    }

    @SensorsDataInstrumented
    private void onItemClick(final String item, View view) {
        // Dismiss runs before the callback, so if the callback calls showWithData again, the new
        // dialog is not closed by this dismiss.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.call(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs; the
        // item callback is not called.
        cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
