/*
 * Adapter for a list of strings in an input dialog: each row shows its string, and a tap hands
 * that string to the listener given to the constructor. Binding picks which of the left and right
 * views to show from the row's position, marking the first and last rows.
 */
package com.welmenex.androidapp.module.live.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextMsgInputDialogAdapter extends AdvancedAdapter<TextMsgInputDialogAdapter.Holder, String> {
    /**
     * May be null; the click handler checks before calling it.
     */
    private TextMsgInputDialogAdapterClickListner listener;

    public TextMsgInputDialogAdapter(TextMsgInputDialogAdapterClickListner listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so no parent layout params are generated from the XML root.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_dialog, null, false));
    }

    @Override
    public void onBindAdvanceViewHolder(Holder holder, int position) {
        // The last-row test comes first, so a single-item list (position 0 is also last) shows
        // only the right view.
        if (position == getData().size() - 1) {
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.GONE);
        } else {
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.GONE);
        }
        holder.text.setText(getData().get(position));
        // A new listener is set on every bind; it reads the string at click time using the
        // position captured at bind time.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null)
                    listener.onclick(getData().get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    class Holder extends AdvancedAdapter.ViewHolder {

        public View left;
        public View right;
        public TextView text;

        public Holder(View view) {
            super(view);
            left = view.findViewById(R.id.left);
            right = view.findViewById(R.id.right);
            text = view.findViewById(R.id.text);
        }

        @Override
        public int getAdpPosition() {
            // Uses getAdapterPosition.
            return getAdapterPosition();
        }
    }

    /**
     * Receives the tapped row's string.
     */
    public interface TextMsgInputDialogAdapterClickListner {
        void onclick(String text);
    }
}
