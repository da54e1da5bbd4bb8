/*
 * Hosts one of two flaw views, picked on each bind by the bean's suit flag: a suit view with
 * nested tabs, or a plain flaw view. Each child is created lazily on first use and kept in a
 * field. It is re-added when detached, so after setData only the chosen one is attached. Both
 * setCurrentItem overloads route to whichever child the last setData chose, so they should follow
 * setData. Before any bind, suitMode is false and a call would create and attach the plain view.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.module.product.infopic.FlawItemView;

public final class ProductFlawLayout extends FrameLayout {
    @Nullable
    private ProductFlawView flawView;
    @Nullable
    private ProductFlawSuitView flawSuitView;
    /**
     * Set by the latest non-null setData and read by both setCurrentItem overloads to pick the
     * child.
     */
    private boolean suitMode;

    public ProductFlawLayout(@NonNull Context context) {
        this(context, null);
    }

    public ProductFlawLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFlawLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private ProductFlawSuitView getFlawSuitView() {
        // The first call builds the view at match-parent size and attaches it. After
        // removeAllViews the view is only re-attached, keeping the data it already holds until it
        // is bound again.
        if (flawSuitView == null) {
            this.flawSuitView = new ProductFlawSuitView(getContext());
            flawSuitView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(flawSuitView);
        } else if (flawSuitView.getParent() == null) {
            addView(flawSuitView);
        }

        return flawSuitView;
    }

    @NonNull
    private ProductFlawView getFlawView() {
        if (flawView == null) {
            this.flawView = new ProductFlawView(getContext());
            flawView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(flawView);
        } else if (flawView.getParent() == null) {
            addView(flawView);
        }

        return flawView;
    }

    public void setData(ProductFlawBean flawBean, String productId, String pageId) {
        // A null bean only hides this layout; the current children stay attached but unseen.
        if (flawBean == null) {
            setVisibility(GONE);
            return;
        }

        // setData removes all children, but the cached child fields are kept. A later getter then
        // adds the cached view back when it is detached, so it shows again after a rebind.
        removeAllViews();
        setVisibility(VISIBLE);

        this.suitMode = flawBean.isSuitDefects();

        if (this.suitMode) {
            // Only the suit view receives pageId, passed in its trackId slot, together with a
            // fixed scene.
            getFlawSuitView().setData(flawBean, productId, pageId, FlawItemView.Scene.PRODUCT_FLAW_SUIT);
        } else {
            getFlawView().setData(flawBean, productId);
        }
    }

    public void setCurrentItem(final String uniqueId, final boolean animated) {
        // Empty ids are ignored; the actual search for the id happens inside the chosen child.
        if (TextUtils.isEmpty(uniqueId)) {
            return;
        }

        if (suitMode) {
            getFlawSuitView().setCurrentItem(uniqueId, animated);
        } else {
            getFlawView().setCurrentItem(uniqueId, animated);
        }
    }

    /**
     * The plain view takes a single position, so the inner index subPosition is dropped in that mode.
     */
    public void setCurrentItem(final int position, final int subPosition, final boolean animated) {
        if (suitMode) {
            getFlawSuitView().setCurrentItem(position, subPosition, animated);
        } else {
            getFlawView().setCurrentItem(position, animated);
        }
    }
}
