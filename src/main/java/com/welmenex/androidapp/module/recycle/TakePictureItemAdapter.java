/*
 * Binds rows of picture items for a list. Each row shows the item's name, a selected border, a
 * required marker and a rounded thumbnail. The thumbnail comes from the local file path when one
 * is set, otherwise from the photo field. Defect items that carry a defect label also get a delete
 * button that passes the row position to the listener given at construction. Every visibility and
 * listener is set on both branches, so a reused row never keeps state from its previous item.
 */
package com.welmenex.androidapp.module.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.TakePictrueItemBean;
import com.welmenex.androidapp.recyclerview.BaseListAdapter;
import com.welmenex.androidapp.recyclerview.ViewHolder;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import rx.functions.Action1;

public final class TakePictureItemAdapter extends BaseListAdapter<TakePictrueItemBean> {

    private final Context context;
    private final Action1<Integer> deleteListener;

    public TakePictureItemAdapter(@NonNull Context context, Action1<Integer> deleteListener) {
        this.context = context;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_recycle_item_templete;
    }

    @Override
    public void bindView(ViewHolder viewHolder, int position, List<TakePictrueItemBean> payloads) {
        // A null result, which is the default passed in, ends the bind early and leaves the row's
        // views as they were.
        final TakePictrueItemBean item = CollectionUtils.getListItem(payloads, position, null);
        if (item == null) return;

        // 1. 视图绑定
        TextView tvName = viewHolder.getView(R.id.tvName);
        ImageView imgThumbnail = viewHolder.getView(R.id.imgThumbnail);
        View vSelectedBorder = viewHolder.getView(R.id.vSelectedBorder);
        ImageView imgDelete = viewHolder.getView(R.id.imgDelete);

        TextView tvMustTake = viewHolder.getView(R.id.tvRequiredMarker);

        // 2. 基础视图设置
        tvName.setText(item.getName());
        // The second argument is the top drawable, so only defect items get the add icon above the
        // name; 0 clears an icon left over from a reused row.
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, item.isDefectItem() ? R.mipmap.takepictrue_item_add : 0, 0, 0);
        vSelectedBorder.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        // 3. 缩略图：优先本地路径，其次网络图片
        if (!TextUtils.isEmpty(item.getLocalPath())) {
            imgThumbnail.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedCorners(this.context, imgThumbnail, 2, item.getLocalPath());
        } else if (!TextUtils.isEmpty(item.getPhoto())) {
            imgThumbnail.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedCorners(this.context, imgThumbnail, 2, item.getPhoto());
        } else {
            imgThumbnail.setVisibility(View.GONE);
        }

        tvMustTake.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        // 4. 删除按钮与事件绑定
        if (item.isDefectItem() && item.hasDefectLabel()) {
            // 瑕疵项允许删除
            imgDelete.setVisibility(View.VISIBLE);
            // The lambda captures the position from this bind and reports that index until the row
            // is bound again.
            imgDelete.setOnClickListener(new DebouncedClickListener(v -> onDeleteClick(position, v)));
        } else {
            // 非瑕疵项或无瑕疵标签：隐藏删除按钮，移除监听
            imgDelete.setVisibility(View.GONE);
            // Clearing the listener drops the old position captured by a previous bind of this
            // reused row.
            imgDelete.setOnClickListener(null);
        }
    }

    @SensorsDataInstrumented
    private void onDeleteClick(int position, View view) {
        // A null listener is allowed; the click is then only reported to analytics.
        if (deleteListener != null) {
            deleteListener.call(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
