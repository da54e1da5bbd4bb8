/*
 * Top bar of the product detail page, holding a service icon with an optional tip bubble, a
 * sell-same icon and a share icon. bind() reads the product id and statistics fields from the
 * launching Intent and starts observing the view model's share-info LiveData. A share tap reports
 * a stat and asks the view model for share info, and each emitted value opens a share dialog on
 * the host Activity. Service taps do nothing until setServiceClickListener is called; they then
 * pass the icon's screen position to that listener. Observers are removed on detach.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.annimon.stream.Optional;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.SellerRouterData;
import com.welmenex.androidapp.bean.ServiceTipBean;
import com.welmenex.androidapp.databinding.ViewProductTopPanelBinding;
import com.welmenex.androidapp.module.product.ProductInfoViewMode;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.lifecycle.LifecycleFrameLayout;
import com.welmenex.androidapp.share.ShareButtonListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

/**
 * description: 商品详情顶部导航区域
 */
public final class ProductTopPanelView extends LifecycleFrameLayout {

	/**
	 * Null when the context is not an Activity; showShareDialog then does nothing and
	 * openSellerDialog receives null.
	 */
	private final Activity activity;
	/**
	 * Set only by bind; while null, a share tap only reports the stat and no dialog appears.
	 */
	private ProductInfoViewMode viewModel;

	private final ViewProductTopPanelBinding binding;
	// 商品Id
	private String productId;
	// 商品来源路径-用于统计
	private String sourcePath;
	// 商品来源-用于统计
	private String pageSource;
	// 入参type，值为share时上报分享
	private String shareType;
	/**
	 * Sent with productId in the share-info request.
	 */
	private String sourceId;

	public ProductTopPanelView(Context context) {
		this(context, null);
	}

	public ProductTopPanelView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ProductTopPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflated with attachToRoot true, so the layout's views become children of this frame.
		binding = ViewProductTopPanelBinding.inflate(LayoutInflater.from(context), this, true);
		binding.sellSameImage.setOnClickListener(new DebouncedClickListener(v -> onSellSameClick(v)));
		binding.shareImage.setOnClickListener(new DebouncedClickListener(v -> onShareClick(v)));
		// Resolved after the listeners are set; it is only read later, on click or when share info
		// arrives.
		activity = context instanceof Activity ? (Activity) context : null;
	}

	public void bind(ProductInfoViewMode viewpagerModel, Intent intent, boolean isHalfScreen) {
		viewModel = viewpagerModel;
		// A null intent keeps the earlier values, which are null on a first bind.
		if (intent != null) {
			productId = IntentRouter.getProductId(intent);
			sourcePath = IntentRouter.getSourcePath(intent);
			pageSource = IntentRouter.getSourceSubPath(intent);
			shareType = IntentRouter.getType(intent);
			sourceId = IntentRouter.getSid(intent);
		}
		// This view is the lifecycle owner, so share info is delivered only while its lifecycle is
		// active.
		observeViewModel();
		if (isHalfScreen) {
			// In half-screen mode the panel height is set to 0 on its existing layout params; with
			// no params yet, nothing changes.
			Optional.ofNullable(getLayoutParams()).ifPresent(p -> p.height = 0);
		}
	}

	/**
	 * true picks the light icon set for all three icons, false the dark set.
	 */
	public void setIconStyle(boolean isLightBg) {
		if (isLightBg) {
			binding.serviceImage.setImageResource(R.mipmap.ic_panel_light_service);
			binding.sellSameImage.setImageResource(R.mipmap.ic_panel_light_sell_same);
			binding.shareImage.setImageResource(R.mipmap.ic_panel_light_share);
		} else {
			binding.serviceImage.setImageResource(R.mipmap.ic_panel_dark_service);
			binding.sellSameImage.setImageResource(R.mipmap.ic_panel_dark_sell_same);
			binding.shareImage.setImageResource(R.mipmap.ic_panel_dark_share);
		}
	}

	public void setServiceClickListener(ServicePositionListener servicePositionListener) {
		// Both targets send the service icon's location; the boolean tells the listener whether
		// the tip or the icon was tapped.
		binding.serviceTipLayout.setOnClickListener(new DebouncedClickListener(v -> onServiceTipClick(servicePositionListener, v)));
		binding.serviceImage.setOnClickListener(new DebouncedClickListener(v ->onServiceIconClick(servicePositionListener, v)));
	}

	public void setServiceTips(ServiceTipBean tipBean) {
		// The tip shows only for a non-null bean with isTianRun true, non-empty content and a
		// non-empty question list; otherwise its visibility is left as it was.
		if (tipBean == null || !tipBean.isTianRun() || TextUtils.isEmpty(tipBean.getContent()) || CollectionUtils.isListEmpty(tipBean.getQuestion())) {
			return;
		}
		binding.serviceTipLayout.setVisibility(VISIBLE);
		binding.serviceTipText.setText(tipBean.getContent());
		// Expire time is read as seconds; an unparseable or zero value becomes 0 and falls back to
		// 10 s, while "5" gives 5 * 1000 = 5000 ms.
		int expireTime = NumberUtils.parseInt(tipBean.getExpire_time(), 0);
		// The hide is posted on the tip layout and runs hideServiceTip after the delay.
		binding.serviceTipLayout.postDelayed(this::hideServiceTip, expireTime == 0 ? 10 * 1000 : expireTime * 1000L);
	}

	// 卖同款
	@SensorsDataInstrumented
	private void onSellSameClick(View v) {
		sellSameFromPanel();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onShareClick(View v) {
		share();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onServiceTipClick(ServicePositionListener listener, View v) {
		// Holds the service icon's screen x and y, even when the tip itself was tapped.
		int[] locationArray = new int[2];
		binding.serviceImage.getLocationOnScreen(locationArray);
		// The tip is hidden before the listener runs, so it is gone whatever the listener opens.
		binding.serviceTipLayout.setVisibility(GONE);
		listener.onPositioned(true, locationArray);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onServiceIconClick(ServicePositionListener listener, View v) {
		int[] locationArray = new int[2];
		binding.serviceImage.getLocationOnScreen(locationArray);
		binding.serviceTipLayout.setVisibility(GONE);
		listener.onPositioned(false, locationArray);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void observeViewModel() {
		if (viewModel == null) {
			return;
		}
		viewModel.shareInfoLive.observe(this, this::showShareDialog);
	}

	private void unobserveViewModel() {
		if (viewModel == null) {
			return;
		}
		viewModel.shareInfoLive.removeObservers(this);
	}

	private void hideServiceTip() {
		binding.serviceTipLayout.setVisibility(GONE);
	}

	private void share() {
		// The stat is reported even when no view model is bound.
		UmStatUtil.Companion.reportShareDetailPage(productId);
		if (viewModel != null) {
			// The result does not come back here; it arrives through shareInfoLive and reaches
			// showShareDialog.
			viewModel.requestShareInfo(productId, sourceId);
		}
	}

	private void sellSameFromPanel() {
		performSellSameAction("商品详情页-卖同款按钮");
	}

	private void showShareDialog(final JsShareBean bean) {
		if (bean != null && activity != null) {
			ShareButtonListener.ShareListener onShareListener = this::trackShare;
			// trackShare is handed in as the callback the share dialog invokes.
			ShareButtonListener shareButtonListener = new ShareButtonListener(activity, "product/view", false,
					productId, onShareListener);
			shareButtonListener.share(bean);
		}

	}

	private void trackShare(String type) {
		// The report depends on the intent's type being "share", not on the type argument the
		// dialog passes in.
		if (TextUtils.equals(shareType, "share") && viewModel != null) {
			viewModel.reportProductType(shareType);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops this view's observers so the LiveData no longer delivers to a detached view.
		unobserveViewModel();
	}

	/**
	 * Public so other views, such as the sell-same bubble, can start the same flow with their own
	 * origin label.
	 */
	public void performSellSameAction(final String origin) {

		AppLogger.log("", "performSellSameAction()");
		// origin goes into the click stat together with sourcePath and pageSource read in bind.
		UmStatUtil.Companion.reportProductDetailElementClick(productId, origin, sourcePath, pageSource, null);
		SellerRouterData sellerRouterData = new SellerRouterData();
		sellerRouterData.setSourcePath("商品详情页-卖同款-卖闲置");
		IntentRouter.openSellerDialog(activity, sellerRouterData, null);
	}

	/**
	 * location is the service icon's [x, y] on screen; tipClick is true when the tip bubble was
	 * tapped.
	 */
	public interface ServicePositionListener {
		void onPositioned(boolean tipClick, int[] location);
	}
}
