/*
 * Header for picture search results that shows a row of toggleable filter chips taken from either
 * the category list or the brand list of a SearchResultBean. setData chooses the list and clears
 * the selection, and showFilters rebuilds the row as a leading label followed by one CheckBox per
 * filter. Each toggle updates selectedNames, restyles the chip, and passes the filter, its checked
 * state and the comma-joined selection to the listener. The row's width is then set by comparing
 * its measured width with the screen width.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.search.PicSearchFilterBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.databinding.ViewPictureSearchHeaderBinding;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : 图像搜索页头部视图
 * </pre>
 */
public class PicSearchHeaderView extends FrameLayout {

    private final Context context;
    private final ViewPictureSearchHeaderBinding binding;

    /**
     * 当前选中的筛选项名称
     */
    private final Set<String> selectedNames = new HashSet<>();

    public PicSearchHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public PicSearchHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSearchHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_picture_search_header, this, true);
    }

    private void showFilters(List<PicSearchFilterBean> items, boolean isCate, OnFilterSelectedListener onItemClickListener) {
        // Old chips are removed first, so a repeated call replaces the row instead of appending to
        // it.
        binding.filterLayout.removeAllViews();
        TextView textView = new TextView(context);
        // The label text depends on whether the items are recognized categories or fallback
        // suggestions.
        textView.setText(isCate ? "识别到多个品类：" : "没识别到结果，你可能想找：");
        textView.setTextColor(context.getColor(R.color.N0D0E15));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParams.rightMargin = DensityUtils.dpToPx(10);
        binding.filterLayout.addView(textView, labelParams);
        for (PicSearchFilterBean item : items) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(item.getName());
            checkBox.setTextColor(context.getColor(R.color.N0D0E15));
            checkBox.setBackgroundResource(R.drawable.item_flow_text_gray_bg);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            // The check mark drawable is removed, so a chip shows its state only through text
            // color, bold text and background.
            checkBox.setButtonDrawable(null);
            checkBox.setPadding(DensityUtils.dpToPx(15), 0, DensityUtils.dpToPx(15), 0);
            checkBox.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.rightMargin = DensityUtils.dpToPx(10);
            binding.filterLayout.addView(checkBox, params);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Removing before the conditional add keeps at most one entry per name. Filters
                // with the same name therefore share an entry, and unchecking either one removes
                // it.
                selectedNames.remove(item.getName());
                if (isChecked) {
                    selectedNames.add(item.getName());
                }
                checkBox.setTextColor(context.getColor(isChecked ? R.color.F20A0A : R.color.N0D0E15));
                checkBox.getPaint().setFakeBoldText(isChecked);
                checkBox.setBackgroundResource(isChecked ? R.drawable.layout_red_round_bg : R.drawable.item_flow_text_gray_bg);
                if (onItemClickListener != null) {
                    onItemClickListener.onFilterSelected(item, isChecked, getSelectParamStr());
                }
            });
        }
        // The params are cast to this FrameLayout's LayoutParams type, so the row's parent must
        // supply that type.
        LayoutParams rowParams = (LayoutParams) binding.filterLayout.getLayoutParams();
        // measure(0, 0) passes UNSPECIFIED specs, which gives the row's natural width with all
        // chips included.
        binding.filterLayout.measure(0, 0);
        // A row wider than the screen minus 18dp keeps its content width and gets 18dp of left
        // padding. A narrower row takes the full screen width and is centered horizontally.
        if (binding.filterLayout.getMeasuredWidth() > ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(18f)) {
            rowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.filterLayout.setLayoutParams(rowParams);
            binding.filterLayout.setPadding(DensityUtils.dpToPx(18),0,0,0);
        } else {
            rowParams.width = ScreenUtils.getScreenWidth();
            rowParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.filterLayout.setLayoutParams(rowParams);
        }
    }

    private String getSelectParamStr() {
        // Each name is followed by a comma, including the last. For example, A and B give "A,B,"
        // in HashSet order, and no selection gives an empty string.
        StringBuilder paramBuilder = new StringBuilder();
        for (String key : selectedNames) {
            paramBuilder.append(key).append(",");
        }
        return paramBuilder.toString();
    }

    public PicSearchThumbLayout getThumbLayout() {
        // Casts the bound thumbLayout view, so the layout must declare it as a
        // PicSearchThumbLayout.
        return (PicSearchThumbLayout) binding.thumbLayout;
    }

    public void setData(SearchResultBean bean, OnFilterSelectedListener onItemClickListener) {
        selectedNames.clear();
        // Categories are shown only when there are result models and at least two categories.
        // Otherwise a non-empty brand list is shown, and with neither the filter row is hidden.
        if (!CollectionUtils.isListEmpty(bean.getModels()) && !CollectionUtils.isListEmpty(bean.getImage_search_cate_list()) && bean.getImage_search_cate_list().size() > 1) {
            binding.filterScroll.setVisibility(VISIBLE);
            showFilters(bean.getImage_search_cate_list(), true, onItemClickListener);
        } else if (!CollectionUtils.isListEmpty(bean.getImage_search_brand_list())) {
            binding.filterScroll.setVisibility(VISIBLE);
            showFilters(bean.getImage_search_brand_list(), false, onItemClickListener);
        } else {
            binding.filterScroll.setVisibility(GONE);
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(PicSearchFilterBean filter, boolean isChecked, String selectedFilterStr);
    }
}
