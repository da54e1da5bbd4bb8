/*
 * Promotion strip on the product page: a horizontal list of promotion entries plus an optional
 * button, where the whole view is one click target. setVoucherData builds a new layout manager and
 * adapter on each call, and an item tap calls performClick, so it takes the same route as a tap on
 * the strip. On click, a voucher with no link calls the listener's onNoLinkClick, a linked and
 * clickable voucher opens its web URL, and a linked but not clickable voucher opens nothing. The
 * stat is reported in all three cases.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenex.androidapp.bean.ProMotionBar;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.welmenex.androidapp.databinding.ViewProductVoucherBBinding;
import com.welmenex.androidapp.module.product.adapter.DiscountBarAdapterV4;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品详情的优惠券列表模块B
 */
public class ProductVoucherViewB extends LinearLayout {

	/**
	 * Kept to build the list's layout manager and to open voucher URLs.
	 */
	private final Context context;
	private final ViewProductVoucherBBinding binding;

	public ProductVoucherViewB(Context context) {
		this(context, null);
	}

	public ProductVoucherViewB(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductVoucherViewB(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		binding = ViewProductVoucherBBinding.inflate(LayoutInflater.from(context), this, true);
	}


	@SensorsDataInstrumented
	private void onVoucherClick(VoucherModelBean voucherModel, VoucherListListener voucherListListener, String productId, View v) {
		// A null voucher skips the listener and the stat; only the auto-track call runs.
		if (voucherModel == null) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (TextUtils.isEmpty(voucherModel.getClickToGotoUrl())) {
			// The listener must be non-null whenever the voucher has no link.
			voucherListListener.onNoLinkClick();
		} else {
			// A linked but not clickable voucher opens nothing, but the stat below is still
			// reported.
			boolean isItemClick = voucherModel.isCanClick();
			if (isItemClick) {
				IntentRouter.openWebUrlInContext(context, voucherModel.getClickToGotoUrl());
			}
		}
		// 埋点
		UmStatUtil.Companion.reportProductDetailEvent(productId, "优惠", "商品", "ElementClick");
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}


	@SuppressLint("ClickableViewAccessibility")
	public void setVoucherData(final ProMotionBar voucherList, final VoucherModelBean voucher, String productId,
							   VoucherListListener voucherListListener) {
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		binding.headerDiscountbarRv.setLayoutManager(manager);
		// The adapter callback ignores the tapped bean and calls performClick, reaching the
		// strip's click listener set below.
		DiscountBarAdapterV4 adapter = new DiscountBarAdapterV4(bean -> performClick());
		binding.headerDiscountbarRv.setAdapter(adapter);
		// voucherList must be non-null; its entries go to the adapter as they are.
		adapter.setData(voucherList.getData());
		adapter.notifyDataSetChanged();

		// Each call replaces the click listener, so the latest voucher, product id and listener
		// are used.
		setOnClickListener(new DebouncedClickListener(v -> onVoucherClick(voucher, voucherListListener, productId, v)));
		String buttonText = voucherList.getButtonText();
		// A null or empty button text hides the button.
		if (!TextUtils.isEmpty(buttonText)) {
			binding.headerDiscountbarBtn.setVisibility(VISIBLE);
			binding.headerDiscountbarBtn.setText(buttonText);
		} else {
			binding.headerDiscountbarBtn.setVisibility(GONE);
		}
	}

	/**
	 * Called when a voucher with no link is tapped.
	 */
	public interface VoucherListListener {
		void onNoLinkClick();
	}


}
