/*
 * Binds question-and-answer rows, each with an icon, an optional image, a title and a content
 * text. The image is stretched to the list width and given a height that keeps its stated aspect
 * ratio. The title is preceded by a two-character prefix drawn in color 0, which is fully
 * transparent, so the prefix indents the text without being visible. Each optional part is hidden
 * or cleared when empty so recycled holders show nothing from earlier rows.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.QAItemBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.utils.DensityUtils;

public class QAAdapter extends AdvancedAdapter<QAAdapter.QAViewHolder, QAItemBean> {

    @Override
    public void onBindAdvanceViewHolder(QAViewHolder viewHolder, int position) {

        QAItemBean item = getData().get(position);

        ImageLoader.getEngine().loadUrlImage(viewHolder.icon, item.getIcon());

        // For example, on a 1080 px screen at density 3, 36 dp is 108 px, which leaves a 972 px
        // width.
        int width = DensityUtils.getScreenWidthDefault() - DensityUtils.dpToPx(36);
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            if (item.getImageW() > 0 && item.getImageH() > 0) {
                viewHolder.image.getLayoutParams().width = width;
                // Integer math keeps the aspect ratio; a 600 x 400 image at 972 px wide gets 972 *
                // 400 / 600 = 648 px. If either dimension is not positive, the size is left as the
                // holder last had it.
                viewHolder.image.getLayoutParams().height = width * item.getImageH() / item.getImageW();
            }
            viewHolder.image.setVisibility(View.VISIBLE);
            ImageLoader.getEngine().loadRadiusImage(viewHolder.image, item.getImageUrl(), 8, CornerType.ALL);
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }

        // An empty title or empty content clears the text left from a recycled row.
        if (!TextUtils.isEmpty(item.getTitle())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("哈 ");
            ssb.append(item.getTitle());

            // Color 0 is transparent ARGB. Spanning characters 0 to 2 hides the prefix character
            // and its space while still reserving their width.
            ForegroundColorSpan fgcs = new ForegroundColorSpan(0);
            ssb.setSpan(fgcs, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.title.setText(ssb);
        } else {
            viewHolder.title.setText(null);
        }

        if (!TextUtils.isEmpty(item.getContent()))
            viewHolder.content.setText(item.getContent());
        else
            viewHolder.content.setText(null);


    }

    @Override
    public QAViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new QAViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_qa, parent, false));
    }

    class QAViewHolder extends AdvancedAdapter.ViewHolder {

        ImageView icon;
        ImageView image;
        TextView title;
        TextView content;

        public QAViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header count so the position indexes the data list rather than the
            // adapter.
            return getAdapterPosition() - QAAdapter.this.getHeaderCount();
        }
    }
}
