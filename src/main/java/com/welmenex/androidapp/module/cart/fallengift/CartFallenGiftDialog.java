/*
 * Shows a full-screen, centered dialog that offers a gift discount on cart products. showGift
 * checks the gift, fills the title, countdown and product list, wires the use button and then
 * shows the dialog. The countdown view's completion callback, set in initViews, dismisses the
 * dialog, so it closes by itself once the gift's time runs out. The use button dismisses the
 * dialog and hands the gift's first cart product to the caller's action, while the close image
 * only dismisses. A nested adapter renders each product's image, name and price row.
 */
package com.welmenex.androidapp.module.cart.fallengift;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CartListBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.DialogCartFallenGiftListBinding;
import com.welmenex.androidapp.dialog.BaseBindingDialog;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mpt.android.stv.b_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public final class CartFallenGiftDialog extends BaseBindingDialog<DialogCartFallenGiftListBinding> {
    public CartFallenGiftDialog(@NonNull Activity activity) {
        super(activity);
    }

    private void initProductList(final List<CartListBean.CartProduct> cartList) {
        // Adds 5 dp of vertical spacing between rows. A new adapter is created on every showGift
        // call and replaces any earlier one, so the list always reflects the current gift.
        ViewUtils.setVerticalSpacing(binding.goodsRecyclerView, DensityUtils.dpToPx(5.0F));
        binding.goodsRecyclerView.setAdapter(new CartFallenGiftAdapter(cartList));
    }

    private void setPriceText(final String price) {
        // Three segments are appended between the j() and e() calls, each given Color.WHITE and a
        // pixel size from dpToPx. The middle segment, which carries the price, uses 24 dp, while
        // the fixed text on either side uses 18 dp.
        binding.titleTextView.j();
        binding.titleTextView.a(new b_2.a_2("心仪商品获 ")
                .z(Color.WHITE)
                .A(DensityUtils.dpToPx(18.0F))
                .q()
        );
        binding.titleTextView.a(new b_2.a_2(price)
                .z(Color.WHITE)
                .A(DensityUtils.dpToPx(24.0F))
                .q()
        );
        binding.titleTextView.a(new b_2.a_2(" 元优惠")
                .z(Color.WHITE)
                .A(DensityUtils.dpToPx(18.0F))
                .q()
        );
        binding.titleTextView.e();
    }

    @SensorsDataInstrumented
    private void onCloseClicked(final View view) {
        dismiss();
        // Reports the click to the Sensors analytics helper. The same call ends onUseClicked and
        // the float view's click handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUseClicked(final CartListBean.CartUserGift gift, final rx.functions.Action1<CartListBean.CartProduct> useAction, final View view) {
        // The dialog is dismissed before the action runs, and the action receives only the gift's
        // first cart product. If either the action or that product is null, the click just closes
        // the dialog.
        dismiss();
        CartListBean.CartProduct cartProduct = gift.getFirstCartProduct();
        if (useAction != null && cartProduct != null) {
            useAction.call(cartProduct);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showGift(final CartListBean.CartUserGift gift, final rx.functions.Action1<CartListBean.CartProduct> useAction) {
        // A null gift, or one with an empty product list, closes the dialog instead of showing it,
        // so a call with bad data also removes a dialog that was already showing.
        if (gift == null) {
            dismiss();
            return;
        }
        if (CollectionUtils.isListEmpty(gift.getProduct_list())) {
            dismiss();
            return;
        }
        setPriceText(gift.getPrice());
        // setup counter
        binding.counterView.setData(gift);
        initProductList(gift.getProduct_list());
        // The listener is replaced on every showGift call, so a click always captures the latest
        // gift and action rather than those from an earlier call.
        binding.useTextView.setOnClickListener(new DebouncedClickListener(view -> onUseClicked(gift, useAction, view)));
        show();
    }

    @Override
    protected int getDefaultHeight() {
        // Width and height both take the app's full screen size, so the dialog covers the screen,
        // with its content placed by getDefaultGravity.
        return ScreenUtils.getAppHeight();
    }

    @Override
    protected int getDefaultWidth() {
        return ScreenUtils.getAppWidth();
    }

    @Override
    protected void initViews() {
        // Both handlers are registered once at view setup rather than in showGift because neither
        // depends on the gift being shown.
        binding.closeImage.setOnClickListener(view -> onCloseClicked(view));
        binding.counterView.setCompleteCallback(this::dismiss);
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getAnimStyle() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cart_fallen_gift_list;
    }

    /**
     * Binds one row per cart product: an image with a 4-unit radius on all corners, a name, and a
     * price row.
     */
    private static class CartFallenGiftAdapter extends BaseQuickAdapter<CartListBean.CartProduct, BaseViewHolder> {
        public CartFallenGiftAdapter(@Nullable List<CartListBean.CartProduct> data) {
            super(R.layout.item_cart_fallen_gift_list, data);
        }

        private void loadGoodsImage(@NonNull BaseViewHolder helper, final String imgUrl) {
            ImageView ivGoods = helper.getView(R.id.ivGoods);
            ImageLoader.getEngine().loadRadiusImage(ivGoods, imgUrl, 4.0F, CornerType.ALL);
        }

        private void bindGoodsName(@NonNull BaseViewHolder helper, CartListBean.CartProduct item) {
            TextView tvGoodsName = helper.getView(R.id.tvGoodsName);
            // The name falls back from name_v1 to name and then to an empty string, so a product
            // with neither still overwrites any text left in a recycled row.
            tvGoodsName.setText(!TextUtils.isEmpty(item.getName_v1()) ? item.getName_v1() :
                    !TextUtils.isEmpty(item.getName()) ? item.getName() : "");
        }

        private void bindPrice(@NonNull BaseViewHolder helper, CartListBean.CartProduct item) {
            View vPriceLayout = helper.getView(R.id.vPriceLayout);
            TextView tvSalePrice = helper.getView(R.id.tvSalePrice);
            TextView tvPrice = helper.getView(R.id.tvPrice);
            // The sale price is turned into text once. It is used both for the sale label and as
            // the last fallback, which lets the later equality check see that no other price was
            // found.
            final String salePrice = String.valueOf(item.getSale_price());
            tvSalePrice.setText(salePrice);
            // Price choice, in order: the on-hand price when present and non-empty, else the
            // discount text, else the sale price. The row holding both prices is hidden when the
            // chosen text equals the sale price text. For example, with no on-hand price and no
            // discount text, price falls back to salePrice, the strings match, and vPriceLayout
            // goes GONE. An on-hand price string equal to the sale price hides the row too.
            String price;
            if (item.getOn_hand_price() != null && !TextUtils.isEmpty(item.getOn_hand_price().getPrice())) {
                // 显示到手价
                price = item.getOn_hand_price().getPrice();
            } else if (!TextUtils.isEmpty(item.getDiscount_text())) {
                price = item.getDiscount_text();
            } else {
                price = salePrice;
            }
            tvPrice.setText(price);
            if (TextUtils.equals(salePrice, price)) {
                vPriceLayout.setVisibility(View.GONE);
            } else {
                vPriceLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CartListBean.CartProduct item) {
            // load goods image
            loadGoodsImage(helper, item.getPhoto_url());
            bindGoodsName(helper, item);
            bindPrice(helper, item);
        }
    }
}
