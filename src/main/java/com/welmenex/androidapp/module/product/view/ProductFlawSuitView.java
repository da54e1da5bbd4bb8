/*
 * Shows the flaw photos of a suit product as a top-level pager of categories under a tab strip.
 * Each page is a ProductFlawSuitItemView with its own sub pager. setData keeps up to seven
 * non-null categories, binds the adapter with this view as the listener for sub page changes, and
 * reports the initial selection. Every selection, from either pager level, goes through
 * onTabPageSelected into a relay. While the view is attached, the relay is debounced and feeds
 * trackTabSelection, which sends a statistics report. setCurrentItem can move both levels, either
 * by indices or by searching for an image unique id.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.bean.FlawPhotosSubBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.databinding.ProductFlawSuitViewBinding;
import com.welmenex.androidapp.module.product.infopic.FlawItemView;
import com.welmenex.androidapp.module.product.infopic.OnSlidePageChangedListener;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.welmenex.androidapp.view.tablayout.TabItemsBuilder;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public final class ProductFlawSuitView extends FrameLayout implements ProductFlawSuitItemView.OnFlawPageSelectedListener {
    private final ProductFlawSuitViewBinding binding;
    private final FlawSuitPagerAdapter adapter;
    /**
     * Categories from the latest setData that had photos: at most seven, none null.
     * trackTabSelection and the id search both index into this list.
     */
    private final List<FlawPhotosBean> photos = new ArrayList<>();

    /**
     * A PublishRelay passes values only to current subscribers, so selections made while the view
     * is detached are never tracked.
     */
    private final PublishRelay<Pair<Integer, Integer>> tabSelectRelay;
    private String productId;
    /**
     * Created in onAttachedToWindow and released in onDetachedFromWindow.
     */
    private Subscription subscription = null;

    public ProductFlawSuitView(Context context) {
        this(context, null);
    }

    public ProductFlawSuitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFlawSuitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabSelectRelay = PublishRelay.create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.product_flaw_suit_view, this, true);
        adapter = new FlawSuitPagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new OnSlidePageChangedListener(binding.viewPager) {
            @Override
            public void onPageChanged(final boolean fromDrag, final int from, final int to) {
                ProductFlawSuitItemView itemView = adapter.getItemView(to);
                if (itemView == null) {
                    return;
                }
                // Only drags realign the child's sub page; programmatic page changes keep the sub
                // page that setCurrentItem picks.
                if (fromDrag) {
                    itemView.onParentPositionChanged(from, to);
                }

                // The report uses the child's sub page after any realignment.
                onTabPageSelected(to, itemView.getCurrentItem());
            }
        });
    }

    private static final class FlawSuitPagerAdapter extends PagerAdapter {

        private final List<FlawPhotosBean> photos = new ArrayList<>();
        /**
         * Holds every item view built since the last bindData, keyed by position. destroyItem
         * leaves views in this map, so a revisited page reuses its view and keeps its sub page.
         */
        private final Map<Integer, ProductFlawSuitItemView> itemViews = new HashMap<>();
        private String productId;
        private String trackId;
        private ProductFlawBean flawBean;
        private ProductFlawSuitItemView.OnFlawPageSelectedListener listener;
        private FlawItemView.Scene scene;

        private FlawSuitPagerAdapter() {
        }

        private void bindData(final ProductFlawBean flawBean, final String productId, final ProductFlawSuitItemView.OnFlawPageSelectedListener listener, final List<FlawPhotosBean> leftPhotos, final String trackId, final FlawItemView.Scene scene) {
            this.scene = scene;
            this.trackId = trackId;
            this.flawBean = flawBean;
            this.listener = listener;
            this.productId = productId;
            // Clearing the cache makes getItemPosition return POSITION_NONE for every old view, so
            // notifyDataSetChanged makes the pager drop them and instantiate fresh ones.
            itemViews.clear();
            photos.clear();
            photos.addAll(leftPhotos);
            notifyDataSetChanged();
        }

        @Nullable
        private ProductFlawSuitItemView getItemView(final int position) {
            return itemViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ProductFlawSuitItemView itemView = getItemView(position);
            if (itemView == null) {
                itemView = new ProductFlawSuitItemView(container.getContext());
                itemView.setFlawPageChangeListener(listener);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Data is set only when the view is first built; a cached view keeps its data
                // until the next bindData clears the cache.
                itemView.setData(this.flawBean, CollectionUtils.getListItem(photos, position, null), productId, position, trackId, scene);

                itemViews.put(position, itemView);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages whose view is still in the cache stay in place; any other view is treated as
            // removed.
            return itemViews.containsValue(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }
    }

    private void trackTabSelection(Pair<Integer, Integer> tabPositions) {
        int tabPosition = tabPositions.first;
        int subTabPosition = tabPositions.second;
        AppLogger.log("", "tabPosition: {0}, subTabPosition: {1}", tabPosition, subTabPosition);

        // Both lookups default to null, so a stale or out-of-range pair ends the report without
        // sending anything.
        FlawPhotosBean photosBean = CollectionUtils.getListItem(photos, tabPosition, null);
        if (photosBean == null) {
            return;
        }

        FlawPhotosSubBean flawPhotosSubBean = CollectionUtils.getListItem(photosBean.getSubcategory(), subTabPosition, null);
        if (flawPhotosSubBean == null) {
            return;
        }

        // The position label joins the category's and the sub photo's own position fields, so 2
        // and 5 give "2_5". The sub tab index itself is sent separately as text.
        String position = photosBean.getPosition() + "_" + flawPhotosSubBean.getPosition();

        UmStatUtil.Companion.reportProductRotationImgShow("商品详情页",
                productId,
                flawPhotosSubBean.getPhotoUrl(),
                String.valueOf(subTabPosition),
                "成色评测组件_商品图",
                position);
    }

    private void setFlawBackgroundColor(@ColorInt final Integer backgroundColor) {
        if (backgroundColor == null) {
            return;
        }

        // The radius is 8 dp converted to pixels for the current screen density.
        int radius = DensityUtils.dpToPx(8.0f);

        try {
            RoundedColorDrawable topColor = new RoundedColorDrawable(backgroundColor);
            // Radii come in x,y pairs per corner, starting at top-left. This array rounds only the
            // top corners and the next one only the bottom corners, so the selected tab and the
            // pager below meet on square edges.
            float[] topRadius = new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f};
            topColor.setRadii(topRadius);

            float[] bottomRadius = new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius};
            RoundedColorDrawable bottomColor = new RoundedColorDrawable(backgroundColor);
            bottomColor.setRadii(bottomRadius);

            binding.tabLayout.setSelectedTabDrawable(topColor);

            binding.viewPager.setBackground(bottomColor);
        } catch (Throwable ex) {
            AppLogger.logError("", ex);
        }
    }

    /**
     * Each attach creates a fresh subscription to match the unsubscribe on detach. Within a burst
     * of selections less than 100 ms apart, only the last pair is tracked. Values that arrive
     * faster than they can be handled are dropped.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tab选中事件按100ms间隔处理后再上报埋点
        subscription = tabSelectRelay
                .debounce(100L, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribe(this::trackTabSelection);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check skips unsubscribing when no subscription was made or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onTabPageSelected(final int tabPosition, final int subTabPosition) {
        // Called by both pager levels and by setData. It only pushes the pair; tracking happens
        // later on the debounced subscription.
        tabSelectRelay.call(Pair.create(tabPosition, subTabPosition));
    }

    public void setCurrentItem(final int position, final int subPosition, final boolean animate) {
        int count = adapter.getCount();
        // Out-of-range category positions are ignored, including every position while no
        // categories are bound.
        if (position < 0 || position >= count) {
            return;
        }

        if (binding.viewPager.getCurrentItem() != position) {
            binding.viewPager.setCurrentItem(position, animate);
        }

        // If the target category's view has not been instantiated yet, only the parent page moves
        // and subPosition is not applied. The child also ignores a subPosition beyond its own
        // pages.
        ProductFlawSuitItemView itemView = adapter.getItemView(position);
        if (itemView != null) {
            itemView.setCurrentItem(subPosition, animate);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(final ProductFlawBean flawBean, final String productId, final String trackId, final FlawItemView.Scene scene) {
        // A null bean hides the view and leaves the previous data in place.
        if (flawBean == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        this.productId = productId;

        photos.clear();
        Stream.ofNullable(flawBean.getPhotos())
                .filterNot(Preconditions::isNull)
                .limit(7L)
                .forEach(photos::add);

        String moreInfo = flawBean.getAdditionalInformation();
        // With no usable categories, only the note text is shown, using a fallback line when there
        // is no extra information. The adapter is not rebound in this case.
        if (photos.isEmpty()) {
            binding.extraInfos.setVisibility(VISIBLE);
            binding.extraInfos.setText(TextUtils.isEmpty(moreInfo) ? "补充说明：想了解更多商品细节，可放大商品图查看" : ("补充说明：" + moreInfo));
            binding.flawContainer.setVisibility(GONE);
        } else {
            // With photos, the note is shown only when extra information exists.
            binding.extraInfos.setVisibility(TextUtils.isEmpty(moreInfo) ? GONE : VISIBLE);
            binding.extraInfos.setText("补充说明：" + moreInfo);
            binding.flawContainer.setVisibility(VISIBLE);
            // Passing this view as the listener routes every child's sub page change into
            // onTabPageSelected.
            adapter.bindData(flawBean, productId, this, photos, trackId, scene);
            setFlawBackgroundColor(ViewUtils.parseColorOrNull("#F3F3F3"));
            binding.tabLayout.setup(binding.viewPager, TabItemsBuilder.build(this.productId, photos));
            // Reports the first category and first sub photo as the initial selection. It is only
            // tracked if the view is already attached.
            onTabPageSelected(0, 0);
        }
    }

    /**
     * Search order is categories first, then the sub photos in each. For each sub photo, its own
     * id is checked before its left and then right defect entries. The first match moves both
     * pagers through setCurrentItem(i, j, animate).
     */
    public void setCurrentItem(final String uniqueId, final boolean animate) {
        List<FlawPhotosBean> photos = this.photos;
        if (photos == null || TextUtils.isEmpty(uniqueId)) {
            return;
        }

        // Scans the stored categories, which hold the same entries as the adapter, so i matches
        // the parent page index.
        for (int i = 0; i < photos.size(); i++) {
            FlawPhotosBean flawPhotosBean = photos.get(i);
            if (flawPhotosBean == null) {
                continue;
            }

            List<FlawPhotosSubBean> subCategory = flawPhotosBean.getSubcategory();
            if (subCategory == null) {
                continue;
            }

            // j counts over the full subcategory list, null entries included, and is passed on as
            // the sub page index.
            for (int j = 0; j < subCategory.size(); j++) {
                FlawPhotosSubBean subBean = subCategory.get(j);
                if (subBean == null) {
                    continue;
                }
                if (TextUtils.equals(subBean.getImageUniqueId(), uniqueId)) {
                    setCurrentItem(i, j, animate);
                    return;
                }

                if (Stream.ofNullable(subBean.getLeftDefectsData())
                        .withoutNulls()
                        .anyMatch(pos -> TextUtils.equals(pos.getImageUniqueId(), uniqueId))) {
                    setCurrentItem(i, j, animate);
                    return;
                }

                if (Stream.ofNullable(subBean.getRightDefectsData())
                        .withoutNulls()
                        .anyMatch(pos -> TextUtils.equals(pos.getImageUniqueId(), uniqueId))) {
                    setCurrentItem(i, j, animate);
                    return;
                }
            }
        }
    }

}
