/*
 * Lays out a product's countdown labels in a wrapping row flexbox capped at two lines. setData
 * drops null tags, hides the layout when none remain, and otherwise rebuilds one
 * CartCounterLabelView per tag. Each child gets refreshTags as its width-change callback. When a
 * child's countdown text changes, the whole set is rebuilt from the stored tagList and reflowed.
 */
package com.welmenex.androidapp.module.cart.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CartListBean.TagListV1;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public final class CartCounterLabelLayout extends com.google.android.flexbox.FlexboxLayout {
    /**
     * Holds the last filtered tag list so refreshTags can rebuild the children without the caller
     * passing the list again.
     */
    private List<TagListV1> tagList = new ArrayList<>();
    private static final int MAX_LINE_COUNT = 2;

    public CartCounterLabelLayout(final Context context) {
        this(context, null);
    }

    public CartCounterLabelLayout(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartCounterLabelLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFlexWrap(FlexWrap.WRAP);
        setAlignItems(AlignItems.CENTER);
        setFlexDirection(FlexDirection.ROW);
        setJustifyContent(JustifyContent.FLEX_START);
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.shape_transparent_size_5));
    }


    private CartCounterLabelView createTagView(@NonNull final TagListV1 tagBean) {
        CartCounterLabelView countDownView = new CartCounterLabelView(getContext());
        // The callback rebuilds this whole layout. Each fresh child starts with no countdown text,
        // so its own first update does not fire the callback again and the rebuild does not loop.
        countDownView.setData(tagBean, this::refreshTags);
        return countDownView;
    }

    private void refreshTags() {
        setData(tagList);
    }

    private void addTagView(TagListV1 tagBean) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A flex shrink of 0 keeps each label at its measured width, so a label that does not fit
        // moves to the next line instead of being squeezed.
        params.setFlexShrink(0);
        addView(createTagView(tagBean), params);
    }

    /**
     * 限制最多显示 2 行
     *
     * @return the lines
     */
    @Override
    public List<FlexLine> getFlexLinesInternal() {
        // Lines past MAX_LINE_COUNT are cleared from the list that super returns. For example, 5
        // lines give subList(2, 5).clear(), which leaves the first 2.
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        int lineCount = flexLines.size();
        if (lineCount > MAX_LINE_COUNT) {
            flexLines.subList(MAX_LINE_COUNT, lineCount).clear();
        }
        return flexLines;
    }

    public void setData(final List<TagListV1> list) {
        // A null list gives an empty stream, so tagList ends up empty rather than null and the
        // layout is hidden.
        tagList = Stream.ofNullable(list)
                .filterNot(Preconditions::isNull)
                .toList();
        if (CollectionUtils.isListEmpty(tagList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        removeAllViews();
        Stream.ofNullable(tagList)
                .forEach(tagBean -> addTagView(tagBean));
    }
}
