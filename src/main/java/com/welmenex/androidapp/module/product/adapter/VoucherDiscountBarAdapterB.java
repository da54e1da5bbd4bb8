/*
 * Renders each DiscountBar as a row that holds its own nested RecyclerView. On every bind the
 * row's type and list decide the nested content: hbFq rows list their fq_data through
 * VoucherHuaBeiAdapterB, newBarData rows list their new-bar entries through VoucherNewbarAdapter,
 * and anything else hides the nested list. In this class the click listener given at construction
 * is only passed on to the new-bar adapter.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.DiscountBar;
import com.welmenex.androidapp.bean.DiscountNewBarData;
import com.welmenex.androidapp.bean.VoucherFqDataBean;

public class VoucherDiscountBarAdapterB extends AdvancedAdapter<VoucherDiscountBarAdapterB.DiscountBarViewHolder, DiscountBar> {
    private Context context;
    /**
     * Handed to each VoucherNewbarAdapter created in onBindAdvanceViewHolder; this class never
     * calls it itself.
     */
    private VoucherDiscountClickListener clickListener;

    public VoucherDiscountBarAdapterB(Context context, VoucherDiscountClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindAdvanceViewHolder(DiscountBarViewHolder viewHolder, int position) {
        final DiscountBar discountBar = getData().get(position);

        // Both the type match and a non-null, non-empty list are needed; an hbFq bar with an empty
        // fq_data falls through to the else branch and is hidden.
        if (TextUtils.equals(discountBar.getType(), "hbFq")
                && discountBar.getFq_data() != null
                && discountBar.getFq_data().size() > 0) {
            viewHolder.voucherRecycler.setVisibility(View.VISIBLE);

            //设置 花呗分期数据
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // A new vertical layout manager and a new nested adapter are built on every bind, so a
            // recycled row drops whatever adapter it showed before.
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.voucherRecycler.setLayoutManager(linearLayoutManager);
            AdvancedAdapter<VoucherHuaBeiAdapterB.HuaBeiBViewHolder, VoucherFqDataBean> advancedAdapter = new VoucherHuaBeiAdapterB(context);
            viewHolder.voucherRecycler.setAdapter(advancedAdapter);
            advancedAdapter.setData(discountBar.getFq_data());
        } else if (TextUtils.equals(discountBar.getType(), "newBarData")
                && discountBar.getNewBarData() != null
                && discountBar.getNewBarData().size() > 0) {

            viewHolder.voucherRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.voucherRecycler.setLayoutManager(linearLayoutManager);
            // Unlike the hbFq branch, this nested adapter receives clickListener, so taps on its
            // rows reach onDiscountBarClick.
            AdvancedAdapter<VoucherNewbarAdapter.NewbarViewHolder, DiscountNewBarData> advancedAdapter = new VoucherNewbarAdapter(context, clickListener);
            viewHolder.voucherRecycler.setAdapter(advancedAdapter);
            advancedAdapter.setData(discountBar.getNewBarData());
        } else {
            // Hiding the nested list here keeps a recycled row from still showing the previous
            // bar's entries.
            viewHolder.voucherRecycler.setVisibility(View.GONE);
        }
    }


    @Override
    public DiscountBarViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new DiscountBarViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_discountbar_item_b, null));
    }


    class DiscountBarViewHolder extends ViewHolder {
        RecyclerView voucherRecycler;

        public DiscountBarViewHolder(View itemView) {
            super(itemView);
            voucherRecycler = itemView.findViewById(R.id.vocher_dis_recycle);
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
