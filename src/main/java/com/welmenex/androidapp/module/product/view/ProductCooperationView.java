/*
 * Builds the product section that shows an authenticity-guarantee row and a list of shipping-info
 * rows. setData first stores the source identifiers used by click tracking, then hides the whole
 * view for a null bean or restricted device mode. Otherwise it fills the guarantee text and click,
 * rebuilds the shipping rows and shows or hides the dispatch-type icon. Each shipping entry is
 * inflated into its own row with an optional icon and a line of icon-and-text pairs, then added to
 * the container with a top margin. Clicking the guarantee row routes to a url; clicking the
 * shipping block opens a dialog.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ExpressInfoArrV3;
import com.welmenex.androidapp.bean.ExpressInfoArrV3Content;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.databinding.ViewProductCooperationBinding;
import com.welmenex.androidapp.databinding.ViewProductExpressinfoarrV3Binding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.product.ExpressInfoDialog;
import com.welmenex.androidapp.track.sensors.SensorsTracker;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.BeanMapper;
import com.welmenex.androidapp.utils.device.DeviceUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * 描述：商详正品保障、物流信息组件
 */
public final class ProductCooperationView extends FrameLayout {

	private final ViewProductCooperationBinding binding;
	/**
	 * Written at the start of each setData, before the early return, and read by both click
	 * handlers' entrance tracking.
	 */
	String sourceName;
	String sourceId;

	public ProductCooperationView(@NonNull final Context context) {
		this(context, null);
	}

	public ProductCooperationView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductCooperationView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_cooperation, this, true);
	}

	/**
	 * Exposes the guarantee row, which setBannerInfo makes clickable.
	 */
	public View getIdentifyLayout() {
		return binding.vIdentifyLayout;
	}

	@SensorsDataInstrumented
	private void onGuaranteeClick(final ProductInfoBean bean, final View v) {
		// Two tracking events are sent before routing to the bean's service-state url.
		SensorsTracker.Companion.trackModuleClick(bean.getProductID(), "正品保障", "商品");
		SensorsTracker.Companion.trackEntranceClick(bean.getProductID(), "", sourceName, sourceId, "商详页-正品保障模块");
		IntentRouter.open(getContext(), bean.getServicesStateUrl());
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onExpressInfoClick(final ProductInfoBean bean, final View v) {
		SensorsTracker.Companion.trackModuleClick(bean.getProductID(), "购买流程", "商品");
		SensorsTracker.Companion.trackEntranceClick(bean.getProductID(), "", sourceName, sourceId, "商详页-旧版服务模块");
		// The dialog is only shown for an Activity context; the tracking events and click
		// recording run regardless. It is filled from getExpressInfoArr, not from the V3 list
		// drawn in the rows.
		if (getContext() instanceof Activity) {
			ExpressInfoDialog dialog = new ExpressInfoDialog(getContext());
			dialog.setExpressInfo(bean.getExpressInfoArr());
			dialog.show();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private Stream<View> createExpressView(final ExpressInfoArrV3 data) {
		// Inflated without a parent, so addExpressView supplies the layout params. The root is
		// wrapped in a one-element stream for flatMap; a row whose content list is empty shows
		// only its icon.
		ViewProductExpressinfoarrV3Binding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_product_expressinfoarr_v3, null, false);
		if (!TextUtils.isEmpty(data.getIcon())) {
			ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, itemBinding.ivIcon, data.getIcon());
		}
		if (CollectionUtils.isEmpty(data.getContent())) {
			return Stream.ofNullable(itemBinding.getRoot());
		}
		for (int i = 0; i < data.getContent().size(); i++) {
			ExpressInfoArrV3Content expressInfo = data.getContent().get(i);
			// An optional 12x12dp icon with a 2dp gap is placed before the entry's text.
			if (!TextUtils.isEmpty(expressInfo.getIcon())) {
				final ImageView imageView = new ImageView(getContext());
				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(12F), DimenUtils.dp2px(12F));
				params.rightMargin = DimenUtils.dp2px(2F);
				itemBinding.llContent.addView(imageView, params);
				GlideImageLoader.loadImage(getContext(), imageView, expressInfo.getIcon());
			}
			final TextView textView = new TextView(getContext());
			textView.setText(expressInfo.getTitle());
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
			textView.setTextColor(ContextCompat.getColor(getContext(), R.color.N2F2F33));
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// With several entries each text is kept to one line, and every entry except the last
			// gets an 8dp right gap; three entries give gaps of 8, 8 and 0dp. A single entry has
			// no line limit.
			if (data.getContent().size() > 1) {
				textView.setMaxLines(1);
				if (i < data.getContent().size() - 1) {
					params.rightMargin = DimenUtils.dp2px(8F);
				}
			} 
			itemBinding.llContent.addView(textView, params);
		}
		return Stream.ofNullable(itemBinding.getRoot());
	}

	private void addExpressView(final View view) {
		// Each row fills the width and gets a 10dp top margin, the first row included.
		final MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
		params.topMargin = DimenUtils.dp2px(10F);
		binding.vExpressContainer.addView(view, params);
	}

	private void setBannerInfo(@NonNull final ProductInfoBean data) {
		binding.tvRightText.setText(data.getServiceStateMid());
		binding.vIdentifyLayout.setOnClickListener(v -> onGuaranteeClick(data, v));
	}

	private void setExpressInfo(@NonNull final ProductInfoBean data) {
		// Null entries are removed; if none remain, the divider and the shipping block are hidden
		// and no click is bound.
		final List<ExpressInfoArrV3> expressInfoArrV3 = Stream.ofNullable(data.getExpressInfoArrV3())
				.filterNot(BeanMapper::isNull)
				.toList();
		if (CollectionUtils.isEmpty(expressInfoArrV3)) {
			binding.vExpressDivider.setVisibility(GONE);
			binding.vExpressLayout.setVisibility(GONE);
			return;
		}
		binding.vExpressDivider.setVisibility(VISIBLE);
		binding.vExpressLayout.setVisibility(VISIBLE);
		// Wrapped in a debounced listener so rapid repeat taps do not open several dialogs.
		binding.vExpressLayout.setOnClickListener(new DebouncedClickListener(v -> onExpressInfoClick(data, v)));
		// Old rows are removed first so repeated setData calls do not stack duplicates.
		binding.vExpressContainer.removeAllViews();
		Stream.ofNullable(expressInfoArrV3)
				.flatMap(this::createExpressView)
				.forEach(this::addExpressView);
	}

	public void setData(
			final ProductInfoBean productInfoBean,
			Activity activity,
			String sourceName,
			String sourceId,
			boolean isShowGuidance) {
		// Stored before the null check, so tracking values change even when the view ends up
		// hidden.
		this.sourceName = sourceName;
		this.sourceId = sourceId;
		// Restricted device mode hides the section even when product data is present.
		if (productInfoBean == null || DeviceUtils.isRestrictedMode()) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);
		setBannerInfo(productInfoBean);
		setExpressInfo(productInfoBean);
		// The icon is hidden when the dispatch-type object is missing or its icon url is empty.
		if (productInfoBean.getDispatchTypeIcon() == null
				|| TextUtils.isEmpty(productInfoBean.getDispatchTypeIcon().getIcon())) {
			binding.typeIcon.setVisibility(GONE);
		} else {
			binding.typeIcon.setVisibility(VISIBLE);
			ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, binding.typeIcon,
					productInfoBean.getDispatchTypeIcon().getIcon());
		}
	}
}
