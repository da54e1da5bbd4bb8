/*
 * Shows a list of DiscountBar items, each as a row with an image loaded through GlideImageLoader,
 * a left text, a right text and a right icon that appears only when the item has a target URL.
 * AdvancedAdapter calls onCreateAdvanceViewHolder and onBindAdvanceViewHolder, which pass straight
 * to createDiscountBarViewHolder and bindView. bindView reads the item from getData() by position
 * and sends row taps to the DiscountBarClickListener given to the constructor.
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
import com.welmenex.androidapp.bean.DiscountBar;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

/**
 * 优惠条列表的 adapter
 */
public class VoucherDiscountBarAdapter extends AdvancedAdapter<VoucherDiscountBarAdapter.DiscountBarViewHolder,DiscountBar> {

    /**
     * May be null, in which case row taps do nothing because the click handler checks it first.
     */
    private DiscountBarClickListener clickListener;
    /**
     * Held only to give GlideImageLoader a context when each row's image is loaded.
     */
    private Context context;

    @Override
    public VoucherDiscountBarAdapter.DiscountBarViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return createDiscountBarViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindAdvanceViewHolder(VoucherDiscountBarAdapter.DiscountBarViewHolder viewHolder, int position) {
        bindView(viewHolder, position);
    }

    public interface DiscountBarClickListener{
        void onClick(DiscountBar bannerData);
    }

    public VoucherDiscountBarAdapter(Context context, DiscountBarClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    public void bindView(DiscountBarViewHolder viewHolder, int position) {
        DiscountBar bar = getData().get(position);
        GlideImageLoader.load(context, viewHolder.image, bar.getUrl());
        // A null or empty text sets "" explicitly, so a recycled holder never keeps showing the
        // previous item's text.
        if(!TextUtils.isEmpty(bar.getTxt())){
            viewHolder.text.setText(bar.getTxt());
        }else{
            viewHolder.text.setText("");
        }
        if(!TextUtils.isEmpty(bar.getRight_txt())){
            viewHolder.rightText.setText(bar.getRight_txt());
        }else{
            viewHolder.rightText.setText("");
        }
        // The right icon is shown only for a non-empty target URL; a null or empty one gives GONE,
        // so the row leaves no space for it.
        if(!TextUtils.isEmpty(bar.getTarget_url())){
            viewHolder.rightIcon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rightIcon.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this bind's item, so a recycled row
        // always reports the item it currently shows.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null)
                    clickListener.onClick(bar);
            }
        });
    }

    public DiscountBarViewHolder createDiscountBarViewHolder(ViewGroup viewGroup, int viewType) {
        return new DiscountBarViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.voucher_discountbar_item, null));
    }

    class DiscountBarViewHolder extends ViewHolder{
        ImageView image;
        TextView text;
        TextView rightText;
        LinearLayout rootView;
        ImageView rightIcon;

        public DiscountBarViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.discountbar_item_img);
            this.text = itemView.findViewById(R.id.discountbar_item_txt);
            this.rightText = itemView.findViewById(R.id.discountbar_item_txtright);
            rootView = itemView.findViewById(R.id.rootview);
            rightIcon = itemView.findViewById(R.id.discountbar_item_icright);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header rows from the RecyclerView position, so adapter position 3 with
            // one header gives data index 2.
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
