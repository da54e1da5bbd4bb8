/*
 * Builds a selling section from two optional inputs: up to two shortcut entries in equal-width
 * cells, and the pending-items carousel. setData binds each part; each bind hides its own part
 * when it has nothing to show and reports whether it is showing, and the section is shown when
 * either part is. Shortcut clicks are tracked and then either open their link or, for a
 * login-required entry while logged out, hand the link to the caller's callback. setVisible is
 * forwarded to the carousel, which uses it to gate its resell requests.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineBuyerSellerBean;
import com.welmenex.androidapp.bean.MineBuyerSellerItemBean;
import com.welmenex.androidapp.bean.MineToHandleBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewMineSellV2Binding;
import com.welmenex.androidapp.databinding.ViewMineSellerItemBinding;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.mine.MyViewModel;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.List;
import kotlin.Pair;

public final class MineSellViewV2 extends FrameLayout {

    private final ViewMineSellV2Binding binding;

    public MineSellViewV2(Context context) {
        this(context, null);
    }

    public MineSellViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineSellViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewMineSellV2Binding.inflate(layoutInflater, this, true);
    }

    /**
     * 创建 sellerItem
     *
     * @param item     bean
     * @param callback 点击事件
     */
    private View createSellerItem(MineBuyerSellerItemBean item, MyFragmentV2.UrlCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching; bindSellerItems adds the view after this method has set its
        // layout params.
        ViewMineSellerItemBinding itemBinding = ViewMineSellerItemBinding.inflate(inflater, binding.vContainer, false);
        View itemView = itemBinding.getRoot();

        ImageLoader.getEngine().loadUrlImage(itemBinding.sellerImage, item.getImg());
        itemBinding.nameText.setText(item.getName());
        // INVISIBLE keeps the badge's space in the layout when the count is zero or negative.
        itemBinding.numText.setVisibility(item.getNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Counts above 99 are capped, so 120 shows "99+" while 99 shows "99".
        itemBinding.numText.setText(item.getNum() > 99 ? "99+" : String.valueOf(item.getNum()));
        itemView.setOnClickListener(new DebouncedClickListener(v->onSellerItemClick(item, callback, v)));

        // 设置 LayoutParams
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        );
        itemView.setLayoutParams(layoutParams);

        return itemView;
    }

    /**
     * 我卖的点击事件
     */
    @SensorsDataInstrumented
    private void onSellerItemClick(MineBuyerSellerItemBean data, MyFragmentV2.UrlCallback callback, View view) {
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, "我的页面-我卖的-" + data.getName()));
        // A login-required entry opens nothing for a logged-out user. The link goes to the
        // callback instead, and with a null callback the click is only tracked.
        if (data.isLoginRequired() && !UserSession.isLoggedIn()) {
            if (callback != null) {
                callback.onUrlSelected(data.getLink());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        IntentRouter.openWebUrlInContext(getContext(), data.getLink());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定轮播图数据
     */
    private boolean bindBanner(final MyViewModel viewModel, final MineToHandleBean data) {
        if (data == null) {
            binding.vBannerV2.setVisibility(View.GONE);
            return false;
        }
        // The item layout id is set before setData because the carousel reads it there.
        binding.vBannerV2.setBannerItemLayoutId(R.layout.mine_sell_banner_item_v2);
        binding.vBannerV2.setData(data, viewModel);

        // The carousel hides itself when its item list is empty, so its visibility tells whether
        // anything was bound.
        return binding.vBannerV2.getVisibility() == View.VISIBLE;
    }

    /**
     * 绑定sellerItem
     */
    private boolean bindSellerItems(final MineBuyerSellerBean data, final MyFragmentV2.UrlCallback callback) {
        if (data == null) {
            binding.vContainer.setVisibility(View.GONE);
            return false;
        }
        // A null list and null entries are dropped, and only the first two remaining items are
        // kept: [null, A, B, C] shows A and B.
        final List<MineBuyerSellerItemBean> sellerItemBeans = Stream.ofNullable(data.getItems())
                .filterNot(Preconditions::isNull)
                .limit(2)// 显示两个的视图
                .toList();
        if (sellerItemBeans.isEmpty()) {
            binding.vContainer.setVisibility(View.GONE);
            return false;
        }

        // Old cells are removed so that repeated setData calls do not stack views.
        binding.vContainer.removeAllViews();
        binding.vContainer.setVisibility(View.VISIBLE);

        for (int i = 0; i < sellerItemBeans.size(); i++) {
            View sellerItemView = createSellerItem(sellerItemBeans.get(i), callback);
            binding.vContainer.addView(sellerItemView);

            // 添加间隔（除了最后一个元素）
            if (i != sellerItemBeans.size() - 1) {
                View sepView = new View(getContext());
                LayoutParams layoutParams = new LayoutParams(DensityUtils.dpToPx(5), 0);
                binding.vContainer.addView(sepView, layoutParams);
            }
        }

        return true;
    }

    public void setData(final MyViewModel viewModel,
                        final MineBuyerSellerBean data,
                        final MineToHandleBean banner,
                        final MyFragmentV2.UrlCallback callback) {

        // When both inputs are null the section is hidden without touching either part, so each
        // part keeps its previous contents and visibility.
        if (data == null && banner == null) {
            setVisibility(View.GONE);
            return;
        }

        boolean hasSellerItems = bindSellerItems(data, callback);
        boolean hasBanner = bindBanner(viewModel, banner);
        if (hasSellerItems || hasBanner) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setVisible(boolean visible) {
        binding.vBannerV2.setVisible(visible);
    }

}
