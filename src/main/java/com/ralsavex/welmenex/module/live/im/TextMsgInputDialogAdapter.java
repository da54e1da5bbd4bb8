/*
 * Shows a list of strings as tappable word chips. Each bind sets a row's text and, on tap, passes
 * that text to the listener given at construction. Binding reads the words from the base adapter's
 * getData(). The holder converts adapter positions to data positions by subtracting the header
 * count.
 */
package com.ralsavex.welmenex.module.live.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;

/**
 * The quick words above the chat input; a tap hands the word to the listener.
 */
public class TextMsgInputDialogAdapter extends LiveAdvancedAdapter<TextMsgInputDialogAdapter.Holder, String> {
    private final TextMsgInputDialogAdapterClickListner listner;

    public TextMsgInputDialogAdapter(TextMsgInputDialogAdapterClickListner listner) {
        this.listner = listner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_dialog, null, false));
    }

    @Override
    public void onBindItemViewHolder(Holder holder, int position) {
        // The last word shows the right edge, the first the left edge.
        holder.left.setVisibility(position == 0 && position != getData().size() - 1 ? View.VISIBLE : View.GONE);
        // With three words, position 0 shows only the left edge, position 2 shows only the right
        // edge and position 1 shows neither; with a single word, position 0 shows only the right
        // edge, because the left check excludes the last index.
        holder.right.setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
        String text = getData().get(position);
        holder.text.setText(text);
        // The lambda captures the text of this bind, so a recycled holder gets a new listener with
        // its new word each time; a null listener makes the tap do nothing.
        holder.text.setOnClickListener(v -> {
            if (listner != null) {
                listner.onclick(text);
            }
        });
    }

    class Holder extends LiveAdvancedAdapter.ViewHolder {
        final View left;
        final View right;
        final TextView text;

        Holder(View view) {
            super(view);
            left = view.findViewById(R.id.left);
            right = view.findViewById(R.id.right);
            text = view.findViewById(R.id.text);
        }

        @Override
        public int getRealPosition() {
            // With one header, the first word at adapter position 1 maps to data position 0.
            return getAdapterPosition() - getHeaderCount();
        }
    }

    public interface TextMsgInputDialogAdapterClickListner {
        void onclick(String text);
    }
}
