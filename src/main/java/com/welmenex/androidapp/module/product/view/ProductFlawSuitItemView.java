/*
 * Shows one suit category as a sub pager of flaw photos with its own tab strip. setData keeps up
 * to seven non-null sub photos and hands them to an inner pager adapter, which builds one
 * FlawItemView per page. The tabs are built from the same list. Sub page changes are forwarded to
 * a listener set by the parent, tagged with this item's index in the parent pager. The parent also
 * calls onParentPositionChanged, so swiping across categories lands on the sub page facing the
 * direction of travel.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.bean.FlawPhotosSubBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.databinding.ProductFlawSuitItemViewBinding;
import com.welmenex.androidapp.module.product.infopic.FlawItemView;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.tablayout.TabItemsBuilder;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public final class ProductFlawSuitItemView extends FrameLayout {

    private final ProductFlawSuitItemViewBinding binding;
    private final FlawPhotoPagerAdapter adapter;
    private final List<FlawPhotosSubBean> photos = new ArrayList<>();
    private FlawItemView.Scene scene;
    private String productId;
    private String trackId;
    private ProductFlawBean flawBean;
    private OnFlawPageSelectedListener pageChangeListener;
    /**
     * Index of this item in the parent pager. setData sets it and the page listener reads it when
     * it fires, so events always carry the latest value.
     */
    private int titlePosition;

    public ProductFlawSuitItemView(@NonNull Context context) {
        this(context, null);
    }

    public ProductFlawSuitItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFlawSuitItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.product_flaw_suit_item_view, this, true);
        adapter = new FlawPhotoPagerAdapter();
        binding.subViewPager.setAdapter(adapter);
        // Fires both on user swipes and on setCurrentItem calls that change the page, reporting
        // (titlePosition, sub page). The listener stays null until setFlawPageChangeListener is
        // called, and events before then are dropped.
        binding.subViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onTabPageSelected(titlePosition, position);
                }
            }
        });
    }

    /**
     * Static, so it holds no reference to the outer view; everything it needs to build a page is
     * copied in by bindData.
     */
    private static final class FlawPhotoPagerAdapter extends PagerAdapter {

        private final List<FlawPhotosSubBean> subPhotos = new ArrayList<>();
        private String productId;
        private ProductFlawBean flawBean;
        private FlawItemView.Scene scene;
        private int titlePosition;

        private FlawPhotoPagerAdapter() {
        }

        /**
         * Copies the photos into its own list, so later changes to the caller's list do not change
         * the page count until the next bind.
         */
        private void bindData(final ProductFlawBean flawBean,
                              final String productId,
                              final int titlePosition,
                              final List<FlawPhotosSubBean> photos,
                              final FlawItemView.Scene scene) {
            this.scene = scene;
            this.flawBean = flawBean;
            this.productId = productId;
            this.titlePosition = titlePosition;

            subPhotos.clear();
            subPhotos.addAll(photos);

            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return subPhotos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new FlawItemView is built for every page the pager asks for; destroyItem only
            // removes it from the container, and nothing is cached.
            FlawItemView itemView = new FlawItemView(container.getContext());
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            FlawItemView.FlawItemData data = new FlawItemView.FlawItemData();
            data.scene = scene;

            // Page and module names are set after scene, because isFlawScene reads that
            // field.
            data.sourceTag = data.isFlawScene() ? "商品详情页" : "成色评测页";
            data.pageName = data.isFlawScene() ? "商品详情页商品细节模块" : "商品详情_商品细节页";

            data.productId = productId;
            // photoIndex is the parent category index and subIndex is this page's index, so each
            // page knows both coordinates.
            data.photoIndex = titlePosition;
            data.subIndex = position;
            data.flawProduct = flawBean;

            // The null default covers a position outside the list, in which case FlawItemView
            // receives a null photo.
            data.flawPhoto = CollectionUtils.getListItem(subPhotos, position, null);
            itemView.setData(data);

            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public int getCurrentItem() {
        return binding.subViewPager.getCurrentItem();
    }

    public void setCurrentItem(final int position, final boolean animated) {
        int count = adapter.getCount();
        // Out-of-range positions are ignored, including every position while the adapter is empty.
        if (position < 0 || position >= count) {
            return;
        }

        if (binding.subViewPager.getCurrentItem() != position) {
            binding.subViewPager.setCurrentItem(position, animated);
        }
    }

    /**
     * Aligns the sub page with the swipe direction. Moving back from parent page 3 to 2 with five
     * sub photos jumps to sub page 4, and moving forward jumps to sub page 0. When from equals to,
     * nothing changes. The jump runs without animation.
     */
    public void onParentPositionChanged(final int from, final int to) {
        if (to < from) {
            setCurrentItem(adapter.getCount() - 1, false);
        } else if (to > from) {
            setCurrentItem(0, false);
        }
    }

    public void setData(final ProductFlawBean flawBean, final FlawPhotosBean photosBean, final String productId, final int titlePosition, final String trackId, final FlawItemView.Scene scene) {

        // Hides the item when the bean or photos bean is missing or there are no sub photos.
        if (flawBean == null || photosBean == null || CollectionUtils.isListEmpty(photosBean.getSubcategory())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        this.scene = scene;
        this.productId = productId;
        this.trackId = trackId;
        this.flawBean = flawBean;
        this.titlePosition = titlePosition;

        // Keeps at most the first seven non-null entries. If every entry is null the list ends up
        // empty, and the item stays visible with no pages.
        List<FlawPhotosSubBean> subPhotos = Stream.ofNullable(photosBean.getSubcategory())
                .filterNot(Preconditions::isNull)
                .limit(7L)
                .toList();

        photos.clear();
        photos.addAll(subPhotos);
        // The adapter is bound before the tabs are built, and both use subPhotos, so the tab count
        // and the page count come from one list.
        adapter.bindData(flawBean, productId, titlePosition, subPhotos, scene);
        binding.subTabLayout.setup(binding.subViewPager, TabItemsBuilder.build(this.productId, subPhotos));
    }

    public void setFlawPageChangeListener(OnFlawPageSelectedListener listener) {
        pageChangeListener = listener;
    }

    public interface OnFlawPageSelectedListener {
        void onTabPageSelected(int titlePosition, final int subPosition);
    }
}
