/*
 * Binds product guarantee entries into list rows; each entry is a title plus a body built from
 * styled text segments. buildContent joins the segments into one string and records a range for
 * each link-style segment. applySpan then puts a clickable LinkSpan and a color span on each
 * range, and a tap opens that segment's link through IntentRouter. One static TouchMovementMethod
 * delivers taps for all rows, and the first row hides its separator line and divider.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductServiceDialogBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeAdapter extends AdvancedAdapter<GuaranteeAdapter.GuaranteeViewHolder, ProductServiceDialogBean> {
    private final Context context;
    /**
     * One instance serves every row; each touch call receives that row's text as its buffer.
     */
    private static final TouchMovementMethod linkMovement = new TouchMovementMethod();

    public GuaranteeAdapter(Context context) {
        this.context = context;
    }

    private SpannableString buildContent(@NonNull ProductServiceDialogBean bean, int normalColor) {
        StringBuilder content = new StringBuilder();
        List<SpanRange> ranges = new ArrayList<>();
        // Null segments and segments with empty text are dropped, so they add no characters and
        // shift no later offsets.
        Stream.ofNullable(bean.getContent()).filter(Preconditions::isNotNull).filter(item -> !TextUtils.isEmpty(item.getText())).forEach(item -> {
            // Style 2 marks a link and style 3 an underlined link; any other style stays plain
            // text with no span.
            boolean underline = item.getStyle() == 3;
            boolean link = item.getStyle() == 2 || item.getStyle() == 3;
            // Offsets are taken before appending. Segments "See " (plain), "rules" (style 2) and "
            // here" (style 3) give "See rules here" with ranges 4 to 9 and 9 to 14, the second
            // underlined.
            final int start = content.length();
            content.append(item.getText());
            if (link || underline) {
                int color = link ? Color.parseColor("#0D0E15") : normalColor;
                ranges.add(new SpanRange(start, start + item.getText().length(), color, item.getLink(), false, underline));
            }
        });
        SpannableString spannable = new SpannableString(content.toString());
        // A failure while applying spans is logged and the text is still returned, keeping any
        // spans set before the failure.
        try {
            Stream.ofNullable(ranges).forEach(range -> applySpan(spannable, range));
        } catch (Throwable ex) {
            AppLogger.error(ex);
        }

        return spannable;
    }

    @SensorsDataInstrumented
    private void onLinkClick(SpanRange range, View v) {
        IntentRouter.open(context, range.link);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void applySpan(SpannableString content, SpanRange range) {
        // Both spans cover the same range, start up to but not including end. The debounce wrapper
        // drops rapid repeat taps before onLinkClick opens the link.
        content.setSpan(new LinkSpan(range, new DebouncedClickListener(v -> onLinkClick(range, v))), range.start, range.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(range.color), range.start, range.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBindAdvanceViewHolder(GuaranteeAdapter.GuaranteeViewHolder holder, int position) {
        final ProductServiceDialogBean item = getData().get(position);

        holder.title.setText(item.getTitle());
        // normalColor is the row's current text color.
        holder.content.setText(buildContent(item, holder.content.getCurrentTextColor()));
        // The movement method routes taps on the text to the ClickableSpan. The transparent
        // highlight stops the tapped range from being painted with a selection color.
        holder.content.setMovementMethod(linkMovement);
        holder.content.setHighlightColor(Color.TRANSPARENT);

        // Both branches set visibility, so a recycled holder always matches its new position.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public GuaranteeAdapter.GuaranteeViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return new GuaranteeAdapter.GuaranteeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_productinfo_guarantee, viewGroup, false));
    }

    class GuaranteeViewHolder extends AdvancedAdapter.ViewHolder {
        View line;
        View divider;
        TextView title;
        TextView content;

        public GuaranteeViewHolder(View v) {
            super(v);
            line = v.findViewById(R.id.line);
            divider = v.findViewById(R.id.space);
            title = v.findViewById(R.id.title);
            content = v.findViewById(R.id.content);
            content = v.findViewById(R.id.content);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header rows so the result is an index into the data list.
            return getAdapterPosition() - getHeaderCount();
        }
    }

    private static class SpanRange {
        private final int start;
        private final int end;
        private final int color;
        private final String link;
        private final boolean bold;
        private final boolean underline;

        private SpanRange(int start, int end, int color, String link, boolean bold, boolean underline) {
            this.start = start;
            this.end = end;
            this.color = color;
            this.link = link;
            this.bold = bold;
            this.underline = underline;
        }
    }

    private static class LinkSpan extends ClickableSpan {
        private final SpanRange range;
        private final DebouncedClickListener listener;

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) listener.onClick(widget);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(range.color);
            ds.setFakeBoldText(range.bold);
            ds.setUnderlineText(range.underline);
        }

        private LinkSpan(@NonNull SpanRange range, @Nullable DebouncedClickListener listener) {
            this.range = range;
            this.listener = listener;
        }
    }

    private static class TouchMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Clearing the selection when the finger lifts keeps the tapped link from staying
            // selected after the click.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Selection.removeSelection(buffer);
            }

            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
