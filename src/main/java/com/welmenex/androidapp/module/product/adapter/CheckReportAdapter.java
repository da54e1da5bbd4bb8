/*
 * Shows a list of strings as text rows, one checkreport_item view per data item, with header and
 * footer handling from AdvancedAdapter.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenex.androidapp.R;

public class CheckReportAdapter extends AdvancedAdapter<CheckReportAdapter.CheckReportHolder, String> {

    @Override
    public void onBindAdvanceViewHolder(CheckReportHolder viewHolder, int position) {
        String text = getData().get(position);
        // Every string is set as it is, so an empty entry clears the text a recycled holder had
        // before.
        viewHolder.textView.setText(text);
    }

    @Override
    public CheckReportHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new CheckReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkreport_item,null));
    }


    class CheckReportHolder extends ViewHolder{
        TextView textView;
        public CheckReportHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.productinfo_chechreport_name);
        }

        @Override
        public int getAdpPosition() {
            // Adapter position minus the header count gives the data index, for example 3 - 2 = 1.
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
