/*
 * Shows the chosen filters as deletable chips laid out in rows. While collapsed it shows at most
 * two rows, and an "expand more" button takes the place of whatever does not fit. setData copies
 * the non-null items and posts refreshLayout, which throws away and rebuilds every row from the
 * measured chip widths. Tapping a chip removes it and reports the change: it posts unchecked
 * events through EventBus, chosen by the drawFilter/verticalFilter flags, and calls any listeners
 * that are set. While attached to a window, the view is registered with EventBus so that
 * onDeleteItem can drop chips by key. Reset empties the list and hands the two flags to the reset
 * listener.
 */
package com.welmenex.androidapp.view.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.horizontal.SearchHAdapter;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterDeletableItem;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.databinding.ViewFilterTagEditBinding;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class FilterTagEditView extends FrameLayout {

    /**
     * 最多显示行数（未展开时）
     */
    private static final int MAX_ROWS = 2;

    /**
     * 卡片间隔
     */
    private static final int HORIZONTAL_SPACING = DensityUtils.dpToPx(10.0F);
    /**
     * 卡片上下内边距
     */
    private static final int VERTICAL_PADDING = DensityUtils.dpToPx(5.0F);
    /**
     * 卡片左右内边距
     */
    private static final int HORIZONTAL_PADDING = DensityUtils.dpToPx(10.0F);
    /**
     * 卡片最大宽度
     */
    private static final int MAX_ITEM_WIDTH = DensityUtils.dpToPx(108.0F);

    /**
     * Inflated layout: vTagContainer receives the row layouts built by refreshLayout, and vReset
     * fires onResetClick.
     */
    private final ViewFilterTagEditBinding binding;

    /**
     * Tags in display order. Each chip's click listener captures its index in this list at the
     * moment refreshLayout built it.
     */
    private final List<SearchFilterDeletableItem> tagItems = new ArrayList<>();

    /**
     * 是否展开
     */
    private boolean expanded = false;
    /**
     * 是否绘制页面筛选
     */
    private boolean drawFilter = false;
    /**
     * 是否垂直条目筛选
     */
    private boolean verticalFilter = false;
    /**
     * 重置事件回调
     */
    private OnResetListener resetListener;

    /**
     * May stay null, in which case removeItem skips this notification.
     */
    private SearchHAdapter.ItemClickListener hAdapterListener;
    private SearchVAdapter.CheckChangedListener checkChangedListener;

    public FilterTagEditView(@NonNull Context context) {
        this(context, null);
    }

    public FilterTagEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTagEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached directly to this view, so vTagContainer and vReset are its
        // descendants.
        binding = ViewFilterTagEditBinding.inflate(LayoutInflater.from(context), this, true);
        binding.vReset.setOnClickListener(new DebouncedClickListener(this::onResetClick));
    }

    /**
     * Clears the tags and passes the current flags to the listener, if one is set. The drawn chips
     * stay on screen until the next refreshLayout, for example after setData.
     */
    private void onResetClick(View v) {
        tagItems.clear();
        if (resetListener != null) {
            resetListener.onReset(drawFilter, verticalFilter);
        }
    }

    /**
     * Only ever set to true, so from now on every rebuild, including those after later setData
     * calls, wraps onto as many rows as needed.
     */
    private void onExpandClick(View view) {
        expanded = true;
        post(() -> refreshLayout());
    }

    /**
     * index is the chip's position in tagItems when refreshLayout built it.
     */
    private void onDeleteClick(final int index, View iv) {
        removeItem(index);
    }

    /**
     * 根据当前标签数据刷新布局
     */
    private void refreshLayout() {
        // Each call starts from an empty container, so chips, spacers and rows are all recreated.
        binding.vTagContainer.removeAllViews();
        // getWidth() is zero before the first layout, which is why callers post this method. With
        // no width or no tags, the container stays empty.
        int availableWith = getWidth() - getPaddingStart() - getPaddingEnd();
        if (availableWith <= 0 || tagItems.isEmpty()) {
            return;
        }
        // rows counts the row layouts added so far. currentWith is the pixel width used in the
        // current row, spacers included.
        int rows = 1;

        LinearLayout row = createRowLayout();
        binding.vTagContainer.addView(row);
        int currentWith = 0;

        for (int i = 0; i < tagItems.size(); ++i) {
            final View viewChild = createTagView(i, tagItems.get(i));
            // This width was fixed in createTagView from the measured size, capped at
            // MAX_ITEM_WIDTH.
            int childWith = viewChild.getLayoutParams().width;

            boolean spaceNeeded = row.getChildCount() > 0;
            // Every chip in a row except the first needs a spacer in front of it.
            int requiredWith = spaceNeeded ? HORIZONTAL_SPACING + childWith : childWith;
            if (currentWith + requiredWith <= availableWith) {
                if (spaceNeeded) {
                    // 如果不是第一个元素
                    row.addView(createSpacer());
                    currentWith += HORIZONTAL_SPACING;
                }
                row.addView(viewChild);
                currentWith += childWith;
            } else {
                // In the collapsed state a third row is refused. Example: available width 300,
                // chips of 100 and spacing 10. Row one holds 100+10+100=210, and a third chip
                // would need 320, so row two opens. When row two also fills up, rows is already 2,
                // so the expand button is placed instead.
                boolean needWrap = rows < MAX_ROWS || expanded;
                if (needWrap) {
                    i--; // 让刚才因为放不下而没放进去的 view 在下一轮重新处理
                    rows += 1; // 执行换行
                    row = createRowLayout();
                    // Every row after the first gets a 10dp top margin.
                    ViewGroup.MarginLayoutParams lpRow = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpRow.topMargin = DensityUtils.dpToPx(10.0F);
                    binding.vTagContainer.addView(row, lpRow);
                    currentWith = 0;
                    continue;
                }
                // 没有折叠补位，快速放上一个展开按钮即可
                final View expandView = createExpandButton();
                childWith = expandView.getLayoutParams().width;
                // If the button fits where the rejected chip would have gone, layout ends there.
                if (currentWith + childWith <= availableWith) {
                    row.addView(expandView);
                    break;
                }
                // 按钮放不下的，需要踢出几个item
                for (int remove = row.getChildCount() - 1; remove >= 0; --remove) {
                    View removeView = row.getChildAt(remove);
                    row.removeView(removeView);
                    currentWith -= removeView.getLayoutParams().width;
                    if (currentWith + childWith <= availableWith) {
                        break;
                    }
                }
                // 此时如果还有空SPACE，也无所谓了
                row.addView(expandView);
                break;
            }
        }
    }

    /**
     * UI创建展开按钮，注意，需要 {@link FrameLayout} 修饰
     */
    private View createExpandButton() {
        LinearLayout view = new LinearLayout(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, VERTICAL_PADDING, 0, VERTICAL_PADDING);

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams lpTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.N999999));
        textView.setText("展开更多");
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_filter_tag_edit_expand);
        LinearLayout.LayoutParams lpImageView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpImageView.leftMargin = DensityUtils.dpToPx(2.0F);

        view.addView(textView, lpTextView);
        view.addView(imageView, lpImageView);

        // A tap sets expanded and runs the rebuild again.
        view.setOnClickListener(this::onExpandClick);

        // 计算宽度
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        // 修正大小，重设 LayoutParams
        view.setLayoutParams(new FrameLayout.LayoutParams(view.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The measured width is used without any cap, and refreshLayout reads it back from these
        // params.
        return view;
    }

    /**
     * 创建横向足够排开的行布局
     */
    private LinearLayout createRowLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private Space createSpacer() {
        Space space = new Space(getContext());
        // The width is kept in the params so refreshLayout can subtract it when it pops views from
        // a row.
        space.setLayoutParams(new LinearLayout.LayoutParams(HORIZONTAL_SPACING, 0));
        return space;
    }

    private View createTagView(final int position, @NonNull final SearchFilterDeletableItem item) {
        LinearLayout view = new LinearLayout(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(HORIZONTAL_PADDING, VERTICAL_PADDING, HORIZONTAL_PADDING, VERTICAL_PADDING);

        TextView textView = new TextView(getContext());
        // Zero width with weight 1 lets the text take whatever space the padding and icon leave.
        // When the chip is capped, the text shrinks and ends in an ellipsis.
        LinearLayout.LayoutParams lpTextView = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpTextView.weight = 1;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.N333333));
        textView.setLines(1);
        textView.setText(item.name);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_filter_tag_edit_delete);
        LinearLayout.LayoutParams lpImageView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpImageView.leftMargin = DensityUtils.dpToPx(5.0F);

        // The position is captured at build time. Each rebuild creates new chips with fresh
        // indexes.
        view.setOnClickListener(v -> onDeleteClick(position, v));

        view.addView(textView, lpTextView);
        view.addView(imageView, lpImageView);

        // 计算宽度
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        // 修正大小，重设 LayoutParams
        if (view.getMeasuredWidth() > MAX_ITEM_WIDTH) {
            // Example: a chip measuring 140dp is laid out at 108dp and its text is cut short.
            view.setLayoutParams(new FrameLayout.LayoutParams(MAX_ITEM_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(view.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // 设置样式
        view.setBackgroundResource(R.drawable.shape_e6e6e6_corner_4_border);
        return view;
    }

    /**
     * 更新数据源
     *
     * @param tagList          数据源
     * @param byDrawFilter     是否绘制页面
     * @param byVerticalFilter 是否垂直条目
     */
    public void setData(final List<SearchFilterDeletableItem> tagList, final boolean byDrawFilter, final boolean byVerticalFilter) {
        // Null entries are dropped. The two flags decide which events removeItem will post.
        tagItems.clear();
        this.drawFilter = byDrawFilter;
        this.verticalFilter = byVerticalFilter;
        Stream.of(tagList)
                .filterNot(Preconditions::isNull)
                .forEach(tagItems::add);
        // Posted, so the rebuild runs after this view has a width.
        post(() -> refreshLayout());
    }

    public void setHAdapterInterface(SearchHAdapter.ItemClickListener anInterface) {
        this.hAdapterListener = anInterface;
    }

    public void setOnResetListener(OnResetListener listener) {
        this.resetListener = listener;
    }

    public void setSearchItemCheckChangedListener(SearchVAdapter.CheckChangedListener listener) {
        this.checkChangedListener = listener;
    }

    private void removeItem(final int index) {
        // The rebuild is only posted, so the notifications below run first, right away.
        SearchFilterDeletableItem item = tagItems.remove(index);
        post(() -> refreshLayout());
        if (item == null) {
            return;
        }
        SearchCheckEventBean checkEventBean = item.getCheckEvent();
        FilterItemInfo itemInfo = item.getDrawItemClickEvent();
        VerticalItemClickEvent clickEvent = item.getVerticalItemClickEvent();
        SearchFilterItemBean itemBean = item.getSearchFilterItemBean();

        // Draw-page and vertical events are unchecked and broadcast only when their flag from
        // setData is on and the item carries that event.
        if (drawFilter && itemInfo != null) {
            itemInfo.setChecked(false);
            EventBusUtils.postSafely(itemInfo);
        }
        if (verticalFilter && clickEvent != null) {
            clickEvent.setChecked(false);
            EventBusUtils.postSafely(clickEvent);
        }

        // The check event is forced to unchecked and non-vertical before it reaches the listener.
        if (checkChangedListener != null && checkEventBean != null) {
            checkEventBean.setChecked(false);
            checkEventBean.setVertical(false);
            checkChangedListener.checkChanged(checkEventBean);
        }
        // The horizontal-adapter listener receives the bean unchanged.
        if (hAdapterListener != null && itemBean != null) {
            hAdapterListener.onHAdapterItemClick(itemBean);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so onDeleteItem receives events only during that
        // time.
        EventBusUtils.register(this);
    }

    /**
     * Removes every tag whose filterUniqueKey equals the event's; TextUtils.equals treats two
     * nulls as equal. Rebuilds only if something was removed, and unlike removeItem it sends no
     * notifications.
     */
    @Subscribe
    public void onDeleteItem(SearchFilterDeletableItem item) {
        boolean removed = false;
        Iterator<SearchFilterDeletableItem> iterator = tagItems.iterator();
        while (iterator.hasNext()) {
            SearchFilterDeletableItem tagItem = iterator.next();
            if (tagItem != null && TextUtils.equals(tagItem.filterUniqueKey, item.filterUniqueKey)) {
                removed = true;
                iterator.remove();
            }
        }
        if (removed) {
            post(() -> refreshLayout());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow.
        EventBusUtils.unregister(this);
    }

    /**
     * 重置事件监听
     */
    public interface OnResetListener {
        /**
         * The first argument receives drawFilter and the second verticalFilter.
         */
        void onReset(final boolean steFilter, final boolean verticalFilter);
    }
}
