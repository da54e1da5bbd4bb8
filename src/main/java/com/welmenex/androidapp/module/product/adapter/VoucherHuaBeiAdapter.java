/*
 * Shows VoucherFqDataBean entries as voucher_huabei_item cards, each sized to half the screen
 * width less a fixed margin, with a title, content and an optional picture loaded through
 * GlideImageLoader.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.VoucherFqDataBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

/**
 * 花呗分期adapter
 */
public class VoucherHuaBeiAdapter extends AdvancedAdapter<VoucherHuaBeiAdapter.HuaBeiViewHolder, VoucherFqDataBean> {

    private Context context;

    public VoucherHuaBeiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindAdvanceViewHolder(HuaBeiViewHolder viewHolder, int position) {
        VoucherFqDataBean voucherFqDataBean = getData().get(position);

        // The width is recomputed on each bind as screen width minus dpToPxWithContext(context,
        // 40f), halved with integer division; if those return 1080 and 120 pixels, each card is
        // 480 pixels wide.
        int itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPxWithContext(context, 40f)) / 2;
        // The width is written straight into the existing layout params of huabei_layout, so that
        // view must already have params when it is bound.
        viewHolder.layoutRoot.getLayoutParams().width = itemWidth;

        // An empty title or content leaves the text the holder already had.
        if (!TextUtils.isEmpty(voucherFqDataBean.getTitle())) {
            viewHolder.titleText.setText(voucherFqDataBean.getTitle());
        }

        if (!TextUtils.isEmpty(voucherFqDataBean.getContent())) {
            viewHolder.contentText.setText(voucherFqDataBean.getContent());
        }

        // Visibility is set in both branches, so a recycled card that showed a picture is hidden
        // again when the new entry has no pic.
        if (!TextUtils.isEmpty(voucherFqDataBean.getPic())) {
            viewHolder.picImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedImage(context, viewHolder.picImage, voucherFqDataBean.getPic());
        } else {
            viewHolder.picImage.setVisibility(View.GONE);
        }
    }


    @Override
    public HuaBeiViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new HuaBeiViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_huabei_item, null));
    }


    class HuaBeiViewHolder extends ViewHolder {


        TextView titleText;
        TextView contentText;
        ImageView picImage;
        LinearLayout layoutRoot;

        public HuaBeiViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.huabei_title);
            contentText = itemView.findViewById(R.id.huabei_content);
            picImage = itemView.findViewById(R.id.huabei_iv);
            layoutRoot = itemView.findViewById(R.id.huabei_layout);
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
