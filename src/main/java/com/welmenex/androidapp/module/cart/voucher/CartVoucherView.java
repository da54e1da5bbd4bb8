/*
 * Hosts the cart's available-voucher popup: a vertical recycler of voucher rows, with the price
 * bean's add-on voucher, when present, placed as a header above them. setData rebuilds everything
 * from a CartPriceBean. It merges the available and add-on lists, stamps the best voucher id on
 * each entry, hands them to CartVoucherAdapter, and builds the header with its
 * CartVoucherCouDanView and a strip of selected products. setVisibility slides the panel in to
 * show it and out to hide it, and tells weakly held IStateObserver entries once showing starts or
 * hiding finishes. setGoneFast skips both the animation and the observers, and it is the callback
 * given to the rows and the header.
 */
package com.welmenex.androidapp.module.cart.voucher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.AvailableVouchersArr;
import com.welmenex.androidapp.bean.CartPriceBean;
import com.welmenex.androidapp.bean.CartVoucherProductListBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewCartVoucherBinding;
import com.welmenex.androidapp.module.cart.ICartProxy;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;
import com.annimon.stream.Optional;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description ：购物车可用优惠券的view
 * 1.内部包含优惠券列表，凑单优惠券单独作为头部处理
 */
public class CartVoucherView extends LinearLayout {

    public CartVoucherView(Context context) {
        this(context, null);
    }

    /**
     * Receives show and hide notices from notifyListeners. The only registration made here is the
     * add-on header view in setData.
     */
    public interface IStateObserver {
        void onHide();

        void onShow();
    }

    Context                                    context;
    ViewCartVoucherBinding                     binding;
    private CartVoucherAdapter                 adapter;
    private CartVoucherView.EventCallback      hideCallback;
    /**
     * Weak references keep a header view that a rebuild dropped from being held by this set.
     * setData also clears the set on every call.
     */
    private final Set<WeakReference<IStateObserver>> listeners = new HashSet<>();

    public CartVoucherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartVoucherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_cart_voucher, this, true);

        initViews();
    }

    /**
     * Lets a row or the header close the popup; initViews binds it to setGoneFast.
     */
    public interface EventCallback {
        void onHide();
    }

    private void notifyListeners(final boolean hide) {
        // Entries whose referent has been garbage-collected are skipped, not removed.
        Stream.of(listeners).map(Reference::get).filter(Preconditions::isNotNull).forEach(it -> {
            if (hide) {
                it.onHide();
            } else {
                it.onShow();
            }
        });
    }


    private void initViews() {
        // Because the callback is setGoneFast, a row closes the popup at once, with no slide-out
        // and no observer notice.
        hideCallback = this::setGoneFast;
        // Gives rootLayout its own click handler, so taps on empty space inside the panel are only
        // tracked. Unlike taps on background, they do not close the popup.
        binding.rootLayout.setOnClickListener(v -> {
            //点击内部空白区域不关闭弹层
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The background and the close icon both go through the animated setVisibility(GONE).
        binding.background.setOnClickListener(this::onCloseClick);
        binding.closeImage.setOnClickListener(this::onCancelClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CartVoucherAdapter(hideCallback);
        binding.recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 展示原始商品信息
     */
    @SuppressLint("SetTextI18n")
    private void bindAddOnVoucher(View headerView, VoucherListBean voucherListBean) {
        LinearLayout selectedLayout = headerView.findViewById(R.id.selectedLayout);
        // Hides the selected-products strip when there is no voucher or its product list is empty.
        if (voucherListBean == null || CollectionUtils.isListEmpty(voucherListBean.getProduct_list())) {
            selectedLayout.setVisibility(GONE);
            return;
        }
        selectedLayout.setVisibility(VISIBLE);

        List<CartVoucherProductListBean> productList = voucherListBean.getProduct_list();

        HorizontalScrollView scrollView = headerView.findViewById(R.id.selectedProScrollView);
        LinearLayout photoLayout = headerView.findViewById(R.id.selectedPhotoLayout);
        TextView tvSelectCount = headerView.findViewById(R.id.choiceProCount);


        // Builds "已选中N件商品，还差¥X可用 " with only the ¥X part coloured red. For 2 products and a
        // shortfall of "30", countText is 10 characters and amountText is "¥30", so the span
        // covers characters 10 to 13.
        String countText = "已选中" + productList.size() + "件商品，还差";
        String amountText = "¥" + voucherListBean.getCondition_value_not_enough();
        String suffixText = "可用 ";

        SpannableString spannableString = new SpannableString(countText + amountText + suffixText);
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.F20A0A)), countText.length(),
                countText.length() + amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvSelectCount.setText(spannableString);

        // Adds one 32dp square thumbnail per product, with a 5dp right margin. The 1px padding
        // leaves the background drawable visible as a frame.
        for (CartVoucherProductListBean item : productList) {
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams =
                    new LayoutParams(DensityUtils.dpToPx(32), DensityUtils.dpToPx(32));
            layoutParams.rightMargin = DensityUtils.dpToPx(5);
            imageView.setBackgroundResource(R.drawable.cart_add_on_voucher_product_bg);
            imageView.setPadding(1, 1, 1, 1);
            photoLayout.addView(imageView, layoutParams);
            ImageLoader.getEngine().loadRadiusImage(imageView, item.getPhoto_url(), 4,
                    CornerType.ALL);
        }
        // Posted so the widths are read after layout. measure(0, 0) gives the text's unconstrained
        // width. If the thumbnails plus the text are wider than the app width minus 36dp, the
        // scroll view shrinks to the space left, so the text stays visible and the thumbnails
        // scroll. For example, with a total of 1000, text of 400 and photos of 700, the scroll
        // view becomes 600 wide.
        photoLayout.post(() -> {
            //防止tvSelectCount被挤消失
            int photoWidth = photoLayout.getWidth();
            tvSelectCount.measure(0, 0);
            int selectCountWidth = tvSelectCount.getMeasuredWidth();
            int totalWidth = ScreenUtils.getAppWidth() - DensityUtils.dpToPx(36);
            if (photoWidth + selectCountWidth > totalWidth) {
                // LayoutParams here is LinearLayout.LayoutParams, so the scroll view's parent must
                // be a LinearLayout.
                LayoutParams layoutParams = (LayoutParams) scrollView.getLayoutParams();
                layoutParams.width = totalWidth - selectCountWidth;
                scrollView.setLayoutParams(layoutParams);
            }
        });
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setData(CartPriceBean priceBean, ICartProxy proxy) {
        // Drops the previous header's observer before a new header is built.
        listeners.clear();

        // Available vouchers come first, then the add-on list. Either list may be null, in which
        // case it adds nothing.
        List<AvailableVouchersArr> mDataList = new ArrayList<>();
        Optional.ofNullable(priceBean.getAvailable_vouchers_arr()).ifPresent(mDataList::addAll);

        Optional.ofNullable(priceBean.getAdd_on_voucher_list()).ifPresent(mDataList::addAll);

        // Every entry carries the best voucher id, so each row can decide on its own whether to
        // show the best tag.
        Stream.of(mDataList)
                .forEach(it -> it.setBest_voucher_id(priceBean.getBest_voucher()));

        // This single add-on voucher, separate from add_on_voucher_list, becomes the header.
        // Whether it is present also switches the adapter's corner styling.
        VoucherListBean couDanVoucher = priceBean.getAdd_on_voucher();
        adapter.setVoucherData(mDataList, priceBean, proxy, couDanVoucher != null);
        // Headers are cleared on every call, so calling setData again does not stack headers.
        adapter.clearHeaders();
        if (couDanVoucher != null) {
            //去凑单头部
            AvailableVouchersArr arrBean = new AvailableVouchersArr();
            arrBean.setVoucher(couDanVoucher);
            arrBean.set_add_on_voucher(true);
            View headView = LayoutInflater.from(context).inflate(R.layout.dialog_cart_voucher_coudan,
                    binding.recyclerView, false);
            adapter.addHeaderView(headView);
            CartVoucherCouDanView cartVoucherView = headView.findViewById(R.id.cartVoucherView);
            cartVoucherView.setData(priceBean, arrBean, proxy, hideCallback);
            listeners.add(new WeakReference<>(cartVoucherView));

            LinearLayout moreVoucher = headView.findViewById(R.id.MoreVoucher);
            TextView tvAutoSelected = headView.findViewById(R.id.tvAutoSelectedTips);
            // The "more vouchers" label shows only when rows follow the header. The auto-selected
            // tip shows only when condition_value_not_enough_voucher_id is 0.
            moreVoucher.setVisibility(mDataList.isEmpty() ? GONE : VISIBLE);
            tvAutoSelected.setVisibility(priceBean.getCondition_value_not_enough_voucher_id() != 0 ? GONE : VISIBLE);
            //设置去凑单原始商品
            bindAddOnVoucher(headView, couDanVoucher);
        }

        // A full refresh is used because both the data and the headers may have changed.
        adapter.notifyDataSetChanged();
    }


    /**
     * 直接setGone
     */
    public void setGoneFast() {
        // Calls the superclass directly, which skips this class's override: no animation and no
        // observer notice.
        super.setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // A request for the current visibility is ignored, so a repeated call does not restart the
        // animation or notify observers twice.
        if (visibility == getVisibility()) return;
        // Showing makes the view visible first so the slide-in can be seen; observers are told
        // right away.
        if (visibility == VISIBLE) {
            super.setVisibility(visibility);
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.slide_in_bottom);
            binding.rootLayout.startAnimation(animation);
            notifyListeners(false);
        } else {
            // Any value other than VISIBLE slides out. The view stays visible during the
            // animation, and the real change and the observer notice happen only when the
            // animation ends.
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.slide_out_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // CartVoucherView.super reaches LinearLayout's setVisibility from inside the
                    // anonymous listener, so the call does not re-enter this override.
                    CartVoucherView.super.setVisibility(visibility);
                    notifyListeners(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.rootLayout.startAnimation(animation);
        }
    }
}
