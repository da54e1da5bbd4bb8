/*
 * Binds a list of header tabs. A tab with status 1 is drawn bold with the red background, and any
 * other status plain with the white one. A tap restyles only the tapped view, based on the bean's
 * status at tap time, and reports the adapter's type and bound position to the listener. The
 * bean's status is not changed, so that look lasts until the next rebind. Callers set data through
 * setDataWithType so the type sent with clicks matches the list.
 */
package com.welmenex.androidapp.module.live.shelves;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SelectHeaderBean;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectHeadAdapter extends AdvancedAdapter<SelectHeadAdapter.HeadViewHolder, SelectHeaderBean> {

    private OnHeadClickListener clickListener;

    private Context context;
    /**
     * Category reported with every click; set by setDataWithType and shared by all rows.
     */
    private int type;

    public SelectHeadAdapter(Context activity, OnHeadClickListener listener){
        this.context = activity;
        clickListener = listener;
    }
    @Override
    public void onBindAdvanceViewHolder(HeadViewHolder holder, int position) {
        SelectHeaderBean bean = getData().get(position);
        // An empty name leaves whatever text a recycled view last showed.
        if (!TextUtils.isEmpty(bean.getName())){
            holder.titleView.setText(bean.getName());
        }
        setTitleBold(holder.titleView, bean.getStatus() == 1);
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Status 0 shows the tab as selected on tap; any other status shows it as
                // deselected, e.g. tapping a tab bound with status 1 turns it plain.
                if (bean.getStatus() == 0){
                    setTitleBold(holder.titleView, true);
                }
                else {
                    setTitleBold(holder.titleView, false);
                }

                if (clickListener != null){
                    // The bound position is captured, so it is only correct if the list is rebound
                    // after items move.
                    clickListener.onItemClick(type, position);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setDataWithType(List<SelectHeaderBean> data, int type){
        super.setData(data);
        this.type = type;
    }

    /**
     * Fake bold draws a synthetic bold stroke on the current typeface, and postInvalidate requests
     * a redraw. Errors in that step are swallowed. The color and background are then chosen from
     * isBold.
     */
    public void setTitleBold(TextView textView, boolean isBold) {
        if (textView != null) {
            try {
                Paint paint = textView.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(isBold);
                }
                textView.postInvalidate();
            } catch (Throwable e) {
            }
        }

        if (isBold){
            textView.setTextColor(context.getColor(R.color.F20A0A));
            textView.setBackgroundResource(R.drawable.select_header_item_back_red);
        }
        else {
            textView.setTextColor(context.getColor(R.color.N0D0E15));
            textView.setBackgroundResource(R.drawable.select_header_item_back_white);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return new HeadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shelves_select_hedear_item, null, false));
    }

    class HeadViewHolder extends AdvancedAdapter.ViewHolder {

        private TextView titleView;

        public HeadViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text);
        }

        @Override
        public int getAdpPosition() {
            return 0;
        }
    }

    /**
     * Receives the type set with the current data and the tapped row's position.
     */
    public interface OnHeadClickListener{
        abstract void onItemClick(int type, int position);
    }
}
