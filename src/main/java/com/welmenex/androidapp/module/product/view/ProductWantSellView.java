/*
 * Timed "sell the same item" bubble on the product page. bindContent stores the content, the top
 * panel and a dismiss callback, fills the image and title, reports a popup stat and returns
 * whether there was content. show() works only after a successful bind: it fades the bubble in and
 * schedules dismiss after the content's second count. A tap runs the top panel's sell-same flow,
 * and detaching cancels the pending dismiss.
 */
package com.welmenex.androidapp.module.product.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductWantSellBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.functions.Action0;

/**
 * description: 卖同款气泡
 */

public class ProductWantSellView extends FrameLayout {
	/**
	 * Main-looper handler, so the delayed dismiss runs on the UI thread; its messages are cleared
	 * on detach.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ObjectAnimator fadeAnimator;

	private ProductTopPanelView panelView;

	private final ViewProductWantSellBinding binding;
	private WantSellBean.ContentBean contentBean;
	private Action0 dismissAction;

	public ProductWantSellView(Context context) {
		this(context, null);
	}

	public ProductWantSellView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductWantSellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_want_sell, this, true);
		binding.getRoot().setOnClickListener(new DebouncedClickListener(this::onBubbleClick));
		// Alpha goes from 0 to 1 over 500 ms; the same animator is restarted on each show.
		fadeAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f);
		fadeAnimator.setDuration(500L);
	}

	public boolean bindContent(final String productId, final String sourcePath,  final WantSellBean.ContentBean contentBean, ProductTopPanelView panelView, final Action0 dismissAction) {
		// Null content returns false and keeps any earlier bound state; no stat is reported.
		if (contentBean == null) {
			return false;
		}
		this.contentBean = contentBean;
		this.panelView = panelView;
		this.dismissAction = dismissAction;
		// An empty image URL hides the logo; otherwise it loads with a 3.0 radius on all corners.
		if (TextUtils.isEmpty(contentBean.getpImg())) {
			binding.imgLogo.setVisibility(GONE);
		} else {
			binding.imgLogo.setVisibility(VISIBLE);
			ImageLoader.getEngine().loadRadiusImage(binding.imgLogo, contentBean.getpImg(), 3.0F, CornerType.ALL);
		}
		binding.tvTitle.setText(contentBean.getDesc());
		binding.tvTitle.setVisibility(TextUtils.isEmpty(contentBean.getDesc()) ? GONE : VISIBLE);

		// 埋点
		UmStatUtil.Companion.reportPopupViewWithSpu("商品详情页", productId, "商品详情页-卖同款气泡", "气泡弹出时机:"+contentBean.getType(), sourcePath, contentBean.getSpuId());
		// true tells the caller that content is bound and show() will display it.
		return true;
	}

	public void show() {
		// Before a successful bind this does nothing.
		if (contentBean == null) {
			return;
		}
		setVisibility(VISIBLE);
		// Raises the bubble above its siblings before it fades in.
		bringToFront();
		fadeAnimator.start();
		// getSecond is read as seconds: 3 gives a dismiss after 3000 ms, and 0 posts it with no
		// delay.
		handler.postDelayed(() -> dismiss(), contentBean.getSecond() * 1000L);
	}

	private void dismiss() {
		// The bubble is hidden before the callback runs.
		setVisibility(GONE);
		if (dismissAction != null) {
			dismissAction.call();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes the pending dismiss, so after detach neither the hide nor dismissAction runs.
		handler.removeCallbacksAndMessages(null);
	}

	@SensorsDataInstrumented
	private void onBubbleClick(View v) {
		// With no panel bound, a tap only makes the auto-track call.
		if (panelView != null) {
			panelView.performSellSameAction("商品详情页-卖同款按钮");
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
