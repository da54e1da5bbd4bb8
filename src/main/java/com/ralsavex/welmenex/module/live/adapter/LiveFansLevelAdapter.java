/*
 * Lists fans-level tasks in rows built in code, each a horizontal LinearLayout with a title that
 * fills the spare width and a button after it. A tap on the button calls the FansLevelListener
 * method that matches the task's type. Any other type passes the task's jump URL to intoH5. Clicks
 * are ignored when no listener was given.
 */
package com.ralsavex.welmenex.module.live.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.welmenex.module.live.bean.LiveFansLevelTaskBean;

/**
 * The tasks of the fans-level dialog: a title and a button that starts the task in the room.
 */
public class LiveFansLevelAdapter extends LiveAdvancedAdapter<LiveFansLevelAdapter.Holder, LiveFansLevelTaskBean> {
    public interface FansLevelListener {
        void intoH5(String url);

        void unFollowClick();

        void fansLevelOpenShelves();

        void fansLevelSendMsg();

        void fansLevelZan();
    }

    private final Activity activity;
    private final FansLevelListener listener;

    public LiveFansLevelAdapter(Activity activity, FansLevelListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Nothing is inflated and viewType is ignored, so every data row shares one layout.
        LinearLayout row = new LinearLayout(activity);
        // The row takes the full width, and its height follows its content.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        return new Holder(row);
    }

    @Override
    public void onBindItemViewHolder(Holder holder, int position) {
        // position is already an index into the data, because the base adapter subtracts the
        // headers before calling.
        LiveFansLevelTaskBean task = getData().get(position);
        holder.title.setText(task.getTitle());
        holder.button.setText(task.getBtnText());
        // The click handler is set again at each bind, so it uses the task now shown rather than
        // the one a recycled row last held.
        holder.button.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // Type 1 calls fansLevelOpenShelves, 2 calls fansLevelSendMsg and 3 calls
            // fansLevelZan; any other type, including 0, calls intoH5 with getJumpUrl.
            switch (task.getType()) {
                case 1:
                    listener.fansLevelOpenShelves();
                    break;
                case 2:
                    listener.fansLevelSendMsg();
                    break;
                case 3:
                    listener.fansLevelZan();
                    break;
                default:
                    listener.intoH5(task.getJumpUrl());
            }
        });
    }

    public class Holder extends LiveAdvancedAdapter.ViewHolder {
        final TextView title;
        final TextView button;

        Holder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            button = new TextView(row.getContext());
            // A zero width with weight 1 lets the title take whatever space the button leaves.
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(button);
        }

        @Override
        public int getRealPosition() {
            // This turns an adapter position into a data index: with 2 headers, position 4 gives
            // 2. A holder with no position (-1) gives a negative result.
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
