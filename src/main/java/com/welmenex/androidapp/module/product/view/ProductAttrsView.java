/*
 * Builds the product-detail attributes block from one ProductInfoBean. setData fills the brand,
 * editor-note, attribute-row and encyclopedia sections in one pass. The attribute rows are rebuilt
 * on every call: the container is cleared, null entries are dropped, and each remaining entry
 * becomes one inflated row, with position-based rounded corners and 2dp spacers between rows.
 * Capacity-type rows show a size-comparison or capacity sub-view. Other rows show a text value
 * that opens a cached web popup on tap and copies on long press. productId and snapShotMode are
 * stored by setData and read later by click handlers and the brand view, so setData must run
 * before any interaction.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductAttrReferenceBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.databinding.ViewProductAttrsBinding;
import com.welmenex.androidapp.databinding.ViewProductAttrsItemBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.IconSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralsavex.welmenex.module.widget.popup.WebPopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情属性布局
 */
public final class ProductAttrsView extends FrameLayout {

    /**
     * Label-column width for ordinary rows, converted from 84dp once when the class loads.
     */
    public final static int DEFAULT_ITEM_WIDTH = DensityUtils.dpToPx(84);
    /**
     * Narrower label width, used instead of DEFAULT_ITEM_WIDTH when the bean's sizeComparisonAB
     * flag is on.
     */
    public final static int SIZE_COMPARISON_ITEM_WIDTH = DensityUtils.dpToPx(75);
    /**
     * Keyed by the absolute URL built in showDetailDialog, so repeated taps on the same link reuse
     * one dialog; emptied in onDetachedFromWindow.
     */
    private final Map<String, WebPopupDialog> dialogCache = new HashMap<>();
    private final ViewProductAttrsBinding binding;
    /**
     * Read when a value is tapped, not when the row is built, so every row reports the id from the
     * most recent setData.
     */
    private String productId;
    /**
     * Forwarded to the brand view by setBrandInfo; set in setData before setBrandInfo runs.
     */
    private boolean snapShotMode = false;

    public ProductAttrsView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Appends one space and puts the IconSpan on that last character, so the icon draws after the
     * text; for "Steel" the string becomes "Steel " with the span covering index 5 to 6. Any
     * Throwable while building the span falls back to the plain text.
     */
    private CharSequence createIconText(CharSequence text,@DrawableRes int iconRes, @Px int iconBottomOffset) {
        try {
            IconSpan iconSpan = new IconSpan(getContext(), iconRes)
                    .setIconMargin(DensityUtils.dpToPx(2))
                    .setVerticalOffset(iconBottomOffset);
            SpannableString spannableString = new SpannableString(text + " ");
            spannableString.setSpan(iconSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Throwable e) {
            return text;
        }
    }

    @NonNull
    private View createAttrItemView(@NonNull ProductInfoBean.ProductAttrValuesBean item, boolean sizeComparisonAB, boolean isFirst, boolean isLast) {
        // Inflated with attachToRoot false, so addAttrItem can add it to attrContainer with its
        // own layout params; this view only supplies the params type.
        ViewProductAttrsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_product_attrs_item, this, false);
        int itemWidth = sizeComparisonAB ? SIZE_COMPARISON_ITEM_WIDTH : DEFAULT_ITEM_WIDTH;
        // The label width is changed only when the inflated label already has layout params.
        Optional.ofNullable(itemBinding.attrName.getLayoutParams())
                .ifPresent(layoutParams -> layoutParams.width = itemWidth);
        // A single row gets both left and right rounded shapes; the first of several gets top
        // corners; the last gets bottom corners; middle rows keep the backgrounds from the item
        // layout.
        if (isFirst || isLast) {
            if (isFirst && isLast) {
                itemBinding.attrName.setBackgroundResource(R.drawable.shape_left_corner_8_fafafa);
                itemBinding.rightContent.setBackgroundResource(R.drawable.shape_right_corner_8_fafafa);
            } else {
                if (isFirst) {
                    itemBinding.attrName.setBackgroundResource(R.drawable.shape_top_left_corner_8_fafafa);
                    itemBinding.rightContent.setBackgroundResource(R.drawable.shape_top_right_corner_8_fafafa);
                } else {
                    itemBinding.attrName.setBackgroundResource(R.drawable.shape_bottom_left_corner_8_fafafa);
                    itemBinding.rightContent.setBackgroundResource(R.drawable.shape_bottom_right_corner_8_fafafa);
                }
            }
        }
        String aname = item.aname;
        itemBinding.attrName.setText(aname);
        // Capacity rows hide the plain value. The size-comparison view is used only when the AB
        // flag is on and the reference list is non-empty; otherwise the capacity view gets the
        // whole item.
        if (item.isCapacityType()) {
            ArrayList<ProductAttrReferenceBean> reference = item.reference;
            itemBinding.attrValue.setVisibility(View.GONE);
            if (sizeComparisonAB && CollectionUtils.getListSize(reference) > 0) {
                itemBinding.capacityView.setVisibility(View.GONE);
                itemBinding.sizeCompareView.setVisibility(View.VISIBLE);
                itemBinding.sizeCompareView.setData(reference);
            } else {
                itemBinding.sizeCompareView.setVisibility(View.GONE);
                itemBinding.capacityView.setVisibility(View.VISIBLE);
                itemBinding.capacityView.setData(item);
            }
        } else {
            CharSequence vname = item.vname;
            if (item.show_icon) {
                // Adds the attribute icon after the value with a vertical offset of minus 1dp.
                vname = createIconText(vname, R.mipmap.ic_product_attr_icon, -DensityUtils.dpToPx(1));
            }
            itemBinding.attrValue.setText(vname);
            // A debounced tap reports the event with the current productId and the popup title,
            // then opens the detail popup; showDetailDialog returns without showing anything when
            // the URL is empty.
            itemBinding.attrValue.setOnClickListener(new DebouncedClickListener(v -> {
                UmStatUtil.Companion.reportProductDetailEvent(productId, item.pop_title, "详情", "ElementClick");
                showDetailDialog(item.pop_title, item.size_detail_url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }));
            // Copies the raw vname, not the icon-decorated text. The toast appears only when the
            // copy reports success. Returning true consumes the long press, so the tap listener
            // does not also fire.
            itemBinding.attrValue.setOnLongClickListener(v -> {
                String copyText = item.vname;
                if (!TextUtils.isEmpty(copyText)) {
                    if (AppContextHolder.copyToClipboard("attr", copyText)) {
                        ToastUtils.showShortToast("已复制");
                    }
                }
                return true;
            });
        }
        return itemBinding.getRoot();
    }

    /**
     * isFirst and isLast come from the index in the filtered list. A spacer goes before every row
     * except the first, so n rows get n-1 spacers. With 3 rows: row 0 has top corners, spacer, row
     * 1 plain, spacer, row 2 bottom corners.
     */
    private void addAttrItem(List<ProductInfoBean.ProductAttrValuesBean> list, com.welmenex.androidapp.bean.ProductInfoBean data, int index, ProductInfoBean.ProductAttrValuesBean item) {
        boolean isFirst = index == 0;
        boolean isLast = index == list.size() - 1;
        if (!isFirst) {
            Space space = new Space(getContext());
            ViewGroup.LayoutParams spaceLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(2));
            binding.attrContainer.addView(space, spaceLayoutParams);
        }
        View itemView = createAttrItemView(item, data.sizeComparisonAB, isFirst, isLast);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.attrContainer.addView(itemView, layoutParams);
    }

    private void setEditorNote(String screenName, @NonNull ProductInfoBean data) {
        binding.editorNoteView.setData(screenName, productId, data.editorNoteInfo);
    }

    /**
     * The URL is made absolute first, so the emptiness check and the cache key both use the
     * resolved form. An empty title falls back to a default label. A dialog needs an Activity, so
     * a context that is not an Activity instance makes the method return silently.
     */
    private void showDetailDialog(String uiTitle, String url) {
        url = UrlUtils.toAbsoluteUrl(url);
        if (TextUtils.isEmpty(uiTitle)) {
            uiTitle = "说明";
        }
        Activity activity = Optional.ofNullable(getContext())
                .select(Activity.class)
                .orElse(null);
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The title is set on every show because the same cached dialog may be opened from rows
        // with different titles.
        WebPopupDialog webPopup = dialogCache.get(url);
        if (webPopup == null) {
            webPopup = new WebPopupDialog(activity);
            dialogCache.put(url, webPopup);
        }
        webPopup.setTitle(uiTitle);
        webPopup.showUrl(url, false);
    }

    /**
     * Clearing first keeps repeated setData calls from stacking rows. A null attrValuesFormat
     * yields an empty stream, and null entries are filtered out before indexing, so first/last and
     * the spacers are computed only over real rows.
     */
    private void setAttrsInfo(@NonNull ProductInfoBean data) {
        binding.attrContainer.removeAllViews();
        List<ProductInfoBean.ProductAttrValuesBean> validValues = Stream
                .ofNullable(data.attrValuesFormat)
                .filterNot(Preconditions::isNull)
                .toList();
        Stream.ofNullable(validValues)
                .forEachIndexed((i, item) -> addAttrItem(validValues, data, i, item));
    }

    private void setBrandInfo(@NonNull ProductInfoBean data) {
        binding.brandView.setData(data.brand, snapShotMode);
    }

    @NonNull
    public ProductBrandView getBrandView() {
        return binding.brandView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dialogCache.clear();
    }

    /**
     * Null data only hides the view; previous rows, productId and snapShotMode stay as they were.
     * Otherwise snapShotMode and productId are assigned before the sections are bound, because
     * setBrandInfo and the row click handlers read them.
     */
    public void setData(String screenName, ProductInfoBean data, boolean snapShotMode) {
        if (data == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            this.snapShotMode = snapShotMode;
            this.productId = data.productID;
            setBrandInfo(data);
            setEditorNote(screenName, data);
            setAttrsInfo(data);
            binding.encyclopediaView.setData(data.encyclopedia);
        }
    }

    public ProductAttrsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and attaches the layout immediately; every setter reaches its child views through
     * this binding.
     */
    public ProductAttrsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_attrs, this, true);
    }
}
