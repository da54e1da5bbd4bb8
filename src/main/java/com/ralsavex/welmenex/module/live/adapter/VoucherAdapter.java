/*
 * Binds compact voucher rows: the benefit amount, a condition line built from the condition and
 * benefit values, and the name. Each row shows a footer view except the last.
 */
package com.ralsavex.welmenex.module.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.VoucherListBean;
import com.ralsavex.welmenex.module.live.view.LivePriceTextView;

/**
 * Compact voucher list. Empty fields are cleared, so a recycled holder does not keep the previous
 * item's text for those fields.
 */
public class VoucherAdapter extends LiveAdvancedAdapter<VoucherAdapter.Holder, VoucherListBean> {

    /**
     * Position indexes straight into getData(), with no header offset applied here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(Holder holder, int position) {
        VoucherListBean voucherBean = getData().get(position);

        if (!TextUtils.isEmpty(voucherBean.getBenefit_value())) {
            holder.benefitText.setText(voucherBean.getBenefit_value());
        } else {
            holder.benefitText.setText("");
        }
        if (!TextUtils.isEmpty(voucherBean.getCondition_value())) {
            // Example: condition "100" and benefit "20" give "满100减20"; only the condition is
            // checked, so an empty benefit yields "满100减".
            holder.conditionText.setText("满" + voucherBean.getCondition_value() + "减" + voucherBean.getBenefit_value());
        } else {
            holder.conditionText.setText("");
        }
        if (!TextUtils.isEmpty(voucherBean.getName())) {
            holder.titleText.setText(voucherBean.getName());
        } else {
            holder.titleText.setText("");
        }
        // Example: with 5 items, position 4 hides the footer and positions 0 to 3 show it.
        if (position == getData().size() - 1) {
            holder.footerView.setVisibility(View.GONE);
        } else {
            holder.footerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Holder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hbl_live_item_live_voucher, parent, false));
    }

    public class Holder extends ViewHolder {
        LivePriceTextView benefitText;
        TextView conditionText;
        TextView titleText;
        View footerView;

        public Holder(View itemView) {
            super(itemView);
            benefitText = itemView.findViewById(R.id.item_live_voucher_amount);
            conditionText = itemView.findViewById(R.id.item_live_voucher_condition);
            titleText = itemView.findViewById(R.id.item_live_voucher_title);
            footerView = itemView.findViewById(R.id.item_live_voucher_foot);
        }

        /**
         * Example: adapter position 2 with one header gives a real position of 1.
         */
        @Override
        public int getRealPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
