/*
 * Binds each FullOffBean tier to a voucher_jieti_item row. The full-off type given at construction
 * picks the label after the threshold, and the bean's status picks the text colour, the status
 * icon and whether the status text shows. The adapter reads its list through getData() and fills a
 * holder that looks up its six views once, when it is created.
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
import com.welmenex.androidapp.bean.FullOffBean;

/**
 * 优惠券阶梯adapter
 */
public class VoucheJieTiAdapter extends AdvancedAdapter<VoucheJieTiAdapter.VoucheJieTiViewHolder, FullOffBean>{
    private Context context;
    private String fullOffType;

    public VoucheJieTiAdapter(Context context, String fullOffType){
        this.context = context;
        this.fullOffType = fullOffType;
    }

    @Override
    public void onBindAdvanceViewHolder(VoucheJieTiViewHolder viewHolder, int position) {
        final FullOffBean bean = getData().get(position);

        // The label is chosen on each bind although the type is fixed for the adapter:
        // ladderFullOff gives 减, fullReturnTypeStep gives 返, and any other value, null included,
        // leaves jianText's label untouched.
        if (TextUtils.equals(fullOffType, "ladderFullOff")){
            viewHolder.jianText.setText("减");
        } else if (TextUtils.equals(fullOffType, "fullReturnTypeStep")){
            viewHolder.jianText.setText("返");
        }

        // Status 0 uses FFB0AE with icon3, status 1 uses FF0C05 with icon1, and any other value
        // uses FF0C05 with icon2 and is the only case that shows statusText; every branch sets all
        // four colours and the visibility, so a recycled row is fully reset.
        if (bean.getStatus() == 0){
            viewHolder.manText.setTextColor(context.getColor(R.color.FFB0AE));
            viewHolder.jianText.setTextColor(context.getColor(R.color.FFB0AE));
            viewHolder.fullText.setTextColor(context.getColor(R.color.FFB0AE));
            viewHolder.offText.setTextColor(context.getColor(R.color.FFB0AE));
            viewHolder.statusIcon.setImageResource(R.mipmap.voucher_jieti_item_icon3);
            viewHolder.statusText.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1){
            viewHolder.manText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.jianText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.fullText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.offText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.statusIcon.setImageResource(R.mipmap.voucher_jieti_item_icon1);
            viewHolder.statusText.setVisibility(View.GONE);
        } else {
            viewHolder.manText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.jianText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.fullText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.offText.setTextColor(context.getColor(R.color.FF0C05));
            viewHolder.statusIcon.setImageResource(R.mipmap.voucher_jieti_item_icon2);
            viewHolder.statusText.setVisibility(View.VISIBLE);
        }

        // An empty or null threshold leaves fullText showing whatever it already had, which in a
        // recycled holder is the previous row's value; the same holds for offText below.
        if (!TextUtils.isEmpty(bean.getFull_value())) {
            viewHolder.fullText.setText(bean.getFull_value());
        }

        if (!TextUtils.isEmpty(bean.getOff_value())) {
            viewHolder.offText.setText(bean.getOff_value());
        }
    }


    @Override
    public VoucheJieTiViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new VoucheJieTiViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_jieti_item, null));
    }


    class VoucheJieTiViewHolder extends ViewHolder{

        TextView manText;
        TextView jianText;
        TextView fullText;
        TextView offText;
        ImageView statusIcon;
        TextView statusText;

        public VoucheJieTiViewHolder(View itemView) {
            super(itemView);
            manText = itemView.findViewById(R.id.man);
            jianText = itemView.findViewById(R.id.jian);
            fullText = itemView.findViewById(R.id.full);
            offText = itemView.findViewById(R.id.off);
            statusIcon = itemView.findViewById(R.id.status_icon);
            statusText = itemView.findViewById(R.id.status_txt);
        }

        @Override
        public int getAdpPosition() {
            // getAdapterPosition() counts header rows, so subtracting getHeaderCount() gives the
            // data index; with one header, adapter position 3 maps to item 2.
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
