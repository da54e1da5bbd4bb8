/*
 * Binds a list of strings into RecyclerView rows, each a single TextView inflated from
 * item_productinfo_chengse. It does this through the AdvancedAdapter hooks that create and bind
 * holders.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;

/**
 * 商品成色
 */
public class ProductinfoChengseAdaapter extends AdvancedAdapter<ProductinfoChengseAdaapter.ChengseViewHolder, String> {

    @Override
    public void onBindAdvanceViewHolder(ChengseViewHolder holder, int position) {
        // The bind position is used directly as an index into getData(). A null or empty entry
        // skips setText, so the row keeps the text its view already shows.
        String text = getData().get(position);
        if (!TextUtils.isEmpty(text)) {
            holder.textView.setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new ChengseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_productinfo_chengse, null));
    }

    class ChengseViewHolder extends ViewHolder {
        private TextView textView;

        public ChengseViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.productinfo_item_chengse_txt);
        }


        @Override
        public int getAdpPosition() {
            // Turns the adapter position into a data index by subtracting the header rows. For
            // example, adapter position 3 with one header gives index 2.
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
