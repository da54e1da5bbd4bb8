/*
 * Lists VoucherFqDataBean entries in voucher_huabei_item_b rows for the nested list built by
 * VoucherDiscountBarAdapterB, marking the first row with a tag view and filling in title, content
 * and an optional picture.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.VoucherFqDataBean;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

public class VoucherHuaBeiAdapterB extends AdvancedAdapter<VoucherHuaBeiAdapterB.HuaBeiBViewHolder, VoucherFqDataBean> {

    private Context context;

    public VoucherHuaBeiAdapterB(Context context) {
        this.context = context;
    }

    @Override
    public void onBindAdvanceViewHolder(HuaBeiBViewHolder viewHolder, int position) {
        VoucherFqDataBean voucherFqDataBean = getData().get(position);

        // Position is the data index passed to the bind, so only the first entry shows the
        // R.id.title tag; the else branch hides it again when a holder is reused for a later row.
        if (position == 0) {
            viewHolder.firstTagText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.firstTagText.setVisibility(View.GONE);
        }

        // A null or empty title or content is skipped, leaving the holder's previous text in
        // place.
        if (!TextUtils.isEmpty(voucherFqDataBean.getTitle())) {
            viewHolder.titleText.setText(voucherFqDataBean.getTitle());
        }

        if (!TextUtils.isEmpty(voucherFqDataBean.getContent())) {
            viewHolder.contentText.setText(voucherFqDataBean.getContent());
        }

        // A non-empty pic shows the image and loads it through GlideImageLoader; otherwise the
        // image view is hidden.
        if (!TextUtils.isEmpty(voucherFqDataBean.getPic())) {
            viewHolder.picImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedImage(context, viewHolder.picImage, voucherFqDataBean.getPic());
        } else {
            viewHolder.picImage.setVisibility(View.GONE);
        }
    }


    @Override
    public HuaBeiBViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new HuaBeiBViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_huabei_item_b, null));
    }


    class HuaBeiBViewHolder extends ViewHolder {
        TextView firstTagText;
        TextView titleText;
        TextView contentText;
        ImageView picImage;

        public HuaBeiBViewHolder(View itemView) {
            super(itemView);

            // firstTagText is the view with id title, while the entry's own title goes to
            // huabei_title.
            firstTagText = itemView.findViewById(R.id.title);
            titleText = itemView.findViewById(R.id.huabei_title);
            contentText = itemView.findViewById(R.id.huabei_content);
            picImage = itemView.findViewById(R.id.huabei_iv);
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
