/*
 * Shows a product's live-shot images as swipeable pages in an OverDraggableLayout and opens the
 * product detail page when the user over-drags at the far end and lets go. setData fills the
 * layout with one PhotoView per non-null bean and stores the product and source page that
 * navigation later uses. The drag listener pushes each qualifying release into overDragRelay. Only
 * while the view is attached does a subscription throttle those events and call openProductDetail
 * on the main thread, so releases made while detached go nowhere.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoLiveShotBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.androidapp.view.picview.PhotoView;
import com.jakewharton.rxrelay.PublishRelay;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class ProductLiveShotBannerView extends FrameLayout {

    /**
     * Maximum over-drag past the right edge, in the layout's own units; the left side is always
     * given 0, so only this side can over-drag.
     */
    private static final int RIGHT_MAX_OVER_DRAG_OFFSET = 10;
    private ProductFlawBean productFlaw;
    private String source;
    private OverDraggableLayout draggableLayout;

    /**
     * Null until the first attach; it is replaced on every attach and unsubscribed on detach.
     */
    @Nullable
    private Subscription subscription = null;

    /**
     * A PublishRelay keeps no buffer, so a value pushed while nothing is subscribed (before attach
     * or after detach) is simply lost.
     */
    private final PublishRelay<Boolean> overDragRelay = PublishRelay.create();

    public ProductLiveShotBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ProductLiveShotBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductLiveShotBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this FrameLayout; this
        // must run before initDraggableLayout, which looks up view_draggable_layout among them.
        LayoutInflater.from(context).inflate(R.layout.view_product_live_shot_banner, this, true);
        initDraggableLayout();
    }

    private void initDraggableLayout() {
        draggableLayout = findViewById(R.id.view_draggable_layout);
        draggableLayout.setEnableOverDragging(true);
        draggableLayout.setLeftMaxOverDragOffset(0);
        draggableLayout.setRightMaxOverDragOffset(RIGHT_MAX_OVER_DRAG_OFFSET);
        draggableLayout.setDragStateListener(new OverDraggableLayout.DragStateListener() {
            @Override
            public void onDragStarted(boolean isLeftMax, float scale) {

            }

            @Override
            public void onDragging(boolean isRightMax, float scale) {
            }

            @Override
            public void onDragReleased(boolean isLeftMax, float scale) {
                // Only a release that reports isLeftMax as false becomes an over-drag event; start
                // and in-progress drag callbacks are ignored.
                if (!isLeftMax) {
                    overDragRelay.call(true);
                }
            }
        });
    }

    /**
     * throttleFirst lets the first event through and drops the rest for 1000 ms. For example,
     * releases at 0, 400 and 1200 ms open the detail page twice, at 0 and 1200. Errors are only
     * logged, and that ends the subscription until the next attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // debounce over-drag events before opening the detail page
        subscription = overDragRelay.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openProductDetail,
                        throwable -> LogUtils.log(throwable.getMessage()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A later re-attach builds a fresh subscription, so each attach/detach pair gets its own.
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * The relay's value is ignored. It uses the product and source stored by the last setData, and
     * both are still null if setData has not yet run.
     */
    private void openProductDetail(Boolean action) {
        IntentRouter.jumpToProductDetail(getContext(), productFlaw, 0, 0, source, null);
    }

    public void setData(ProductFlawBean productFlaw, List<ProductInfoLiveShotBean> platformProductImages, int firstPageIndex, String sourcePage) {
        // A null or empty list returns before anything changes, so the previous pages, product and
        // source stay as they were.
        if (platformProductImages == null || platformProductImages.isEmpty()) return;
        this.productFlaw = productFlaw;
        this.source = sourcePage;
        draggableLayout.removeAllViews();
        draggableLayout.setEnableOverDragging(true);
        draggableLayout.setLeftMaxOverDragOffset(0);
        draggableLayout.setRightMaxOverDragOffset(RIGHT_MAX_OVER_DRAG_OFFSET);
        for (ProductInfoLiveShotBean bannerBean : platformProductImages) {
            // Null entries add no page, so firstPageIndex counts only the pages actually added.
            // For example, [a, null, b] gives two pages, and b is page 1.
            if (bannerBean == null) continue;
            PhotoView photoView = new PhotoView(getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            draggableLayout.addView(photoView, layoutParams);
            GlideImageLoader.loadImage(getContext(), bannerBean.imageUrl, photoView);
        }
        draggableLayout.setCurrentItem(firstPageIndex);
    }

    public void setOnPageChangedListener(OverDraggableLayout.OnPageChangedListener onPageChangedListener) {
        draggableLayout.setOnPageChangedListener(onPageChangedListener);
    }

    public void setOnPageItemClickListener(OverDraggableLayout.OnPageItemClickListener onPageItemClickListener) {
        draggableLayout.setOnPageItemClickListener(onPageItemClickListener);
    }
}
