/*
 * Lays out one section holding a buyer/seller card of up to five entries and a to-handle banner.
 * setData binds each part through its own helper, and each helper returns whether its part ended
 * up visible. The section is shown if either part is, and hidden otherwise. The bean's
 * verticalFlip flag decides which of the two banner views receives the data, and setVisible passes
 * the visibility flag on to both of them.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineBuyerSellerBean;
import com.welmenex.androidapp.bean.MineToHandleBean;
import com.welmenex.androidapp.databinding.ViewMineSellBinding;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.mine.MyViewModel;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;

import com.annimon.stream.Stream;

import java.util.List;

public final class MineSellView extends FrameLayout {

    private final ViewMineSellBinding binding;

    public MineSellView(Context context) {
        this(context, null);
    }

    public MineSellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineSellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets child views draw outside this frame's bounds.
        setClipChildren(false);
        binding = ViewMineSellBinding.inflate(LayoutInflater.from(context),this,true);
    }

    public void setData(final MyViewModel viewModel, final MineBuyerSellerBean buyerSeller, final MineToHandleBean banner, final MyFragmentV2.UrlCallback loginListener) {
        if (buyerSeller == null && banner == null) {
            setVisibility(GONE);
        } else {
            // Both binders run even when the first returns true, so each child's visibility is
            // always refreshed.
            final boolean bindBuyerSeller = bindBuyerSeller(buyerSeller, loginListener);
            final boolean bindBanner = bindBannerView(viewModel, banner);

            if (bindBuyerSeller || bindBanner) {
                setVisibility(VISIBLE);

            } else {
                setVisibility(GONE);
            }
        }
    }

    public void setVisible(boolean visible) {
        binding.banner.setVisible(visible);
        binding.bannerV2.setVisible(visible);
    }

    private boolean bindBuyerSeller(MineBuyerSellerBean data, final MyFragmentV2.UrlCallback loginListener) {
        if (data == null) {
            binding.card.setVisibility(GONE);
            return false;
        }
        // Only used to count the non-null entries, capped at five.
        List<?> buyerSellerItemBeans = Stream.ofNullable(data.getItems())
                .filter(Preconditions::isNotNull)
                .limit(5)
                .toList();
        if (buyerSellerItemBeans.isEmpty()) {
            binding.card.setVisibility(GONE);
            return false;
        }
        binding.card.setVisibility(VISIBLE);
        // Slots fill from item5 downward using indices into the original items list. Example:
        // three entries give last = 2, so item5, item4 and item3 get indices 2, 1 and 0, while
        // item2 and item1 ask for -1 and -2 and receive the null fallback.
        int last = buyerSellerItemBeans.size() -1;
        binding.item5.setData(CollectionUtils.getItem(data.getItems(), last, null),loginListener);
        binding.item4.setData(CollectionUtils.getItem(data.getItems(), last-1, null),loginListener);
        binding.item3.setData(CollectionUtils.getItem(data.getItems(), last-2, null),loginListener);
        binding.item2.setData(CollectionUtils.getItem(data.getItems(), last-3, null),loginListener);
        binding.item1.setData(CollectionUtils.getItem(data.getItems(), last-4, null),loginListener);
        return true;
    }

    private boolean bindBannerView(MyViewModel viewModel, MineToHandleBean data) {
        if (data==null){
            binding.banner.setVisibility(GONE);
            binding.bannerV2.setVisibility(GONE);
            return false;
        }
        boolean show = false;
        // Vertical flipping goes to banner and horizontal to bannerV2; the other view is hidden.
        if (data.isVerticalFlip()) {
            binding.banner.setData(data, viewModel);
            binding.bannerV2.setVisibility(GONE);
        } else {
            binding.banner.setVisibility(GONE);
            binding.bannerV2.setData(data, viewModel);

        }
        // Reads the visibility that setData just left on the child; banner.setData hides itself
        // when the bean has no items, so show stays false.
        if (binding.banner.getVisibility() == VISIBLE || binding.bannerV2.getVisibility() == VISIBLE) {
            show = true;
        }
        return show;
    }
}
