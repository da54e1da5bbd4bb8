/*
 * Shows a horizontal row of header labels from LiveSelectHeaderBean items and reports taps to an
 * ItemClickListener. Each bind sets the label text and styles it by the bean's status. A tap
 * restyles the tapped label, passes the adapter's headType and the bound position to the listener,
 * and then records the click for analytics. The headType comes from setDataWithType, so it should
 * be set there together with the list it applies to. The styling in applyTextStyle toggles
 * fake-bold text, text colour and background drawable as one unit.
 */
package com.ralsavex.welmenex.module.live.shelves;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveSelectHeaderBean;

import java.util.List;

public class SelectHeadAdapter extends LiveAdvancedAdapter<SelectHeadAdapter.Holder, LiveSelectHeaderBean> {
    private final Context context;
    /**
     * Stays 0 until setDataWithType is called, and is passed unchanged to every selection
     * callback.
     */
    private int headType;
    private final ItemClickListener clickListener;
    public interface ItemClickListener {
        void onItemSelected(int type, int position);
    }

    public SelectHeadAdapter(Context context, ItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hbl_live_shelves_select_header_item, null, false));
    }

    @Override
    public void onBindItemViewHolder(Holder holder, int position) {
        LiveSelectHeaderBean liveSelectHeaderBean = getData().get(position);
        // An empty or null name leaves whatever text the recycled view last showed.
        if(!TextUtils.isEmpty(liveSelectHeaderBean.getName())){
            holder.textView.setText(liveSelectHeaderBean.getName());
        }
        // Only status 1 draws the bold red selected style; any other status gets the white style.
        applyTextStyle(holder.textView, liveSelectHeaderBean.getStatus()== 1);
        // The position is captured at bind time and is the value later reported to the listener.
        holder.textView.setOnClickListener(v -> onHeadClick(holder, liveSelectHeaderBean, position, v));
    }

    @SensorsDataInstrumented
    private void onHeadClick(Holder holder, LiveSelectHeaderBean liveSelectHeaderBean, int position, View v) {
        // The tapped label flips to the opposite of its bound style: status 0 turns red and bold,
        // status 1 turns white. The bean's status is not changed here, so the next bind redraws
        // from the stored status.
        applyTextStyle(holder.textView, liveSelectHeaderBean.getStatus() == 0);
        if(clickListener != null){
            clickListener.onItemSelected(headType, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDataWithType(List<LiveSelectHeaderBean> dataList, int headType) {
        super.setData(dataList);
        this.headType = headType;
    }

    public static class Holder extends LiveAdvancedAdapter.ViewHolder {
        private final TextView textView;

        public Holder(View inflate) {
            super(inflate);
            this.textView = inflate.findViewById(R.id.text);
        }

        @Override
        public int getRealPosition() {
            return 0;
        }
    }

    public void applyTextStyle(@NonNull TextView v, boolean isChecked) {
        // Any failure while setting fake bold is swallowed, so the colour and background below are
        // still applied.
        try {
            Paint paint = v.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(isChecked);
            }
            v.postInvalidate();
        } catch (Throwable e) {}
        if (isChecked) {
            v.setTextColor(context.getColor(R.color.HBL_LIVE_F20A0A));
            v.setBackgroundResource(R.drawable.hbl_live_select_header_item_back_red);
        } else {
            v.setTextColor(context.getColor(R.color.HBL_LIVE_N0D0E15));
            v.setBackgroundResource(R.drawable.hbl_live_select_header_item_back_white);
        }
    }
}
