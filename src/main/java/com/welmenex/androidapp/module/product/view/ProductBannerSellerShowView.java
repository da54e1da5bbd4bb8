/*
 * Shows up to four seller-show images in fixed slots and opens a detail dialog when one is tapped.
 * setData keeps the first four beans and rebinds all four slots by index, so a missing bean leaves
 * its slot with an empty url. A tap on a slot with a bean requests details from that bean's apiUrl
 * off the main thread, shows a loading indicator, and hides it again on each stream notification.
 * A successful result opens a dialog for its first detail entry, after closing any dialog this
 * view opened before.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductInfoSellerShowBean;
import com.welmenex.androidapp.bean.SellerShowDetailBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.databinding.ViewProductBannerSellerShowBinding;
import com.welmenex.androidapp.dialog.ProductSellerShowDetailDialog;
import com.welmenex.androidapp.dialog.LoadingHelper;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.utils.ErrorMessageUtils;
import com.welmenex.retrofit.ApiClient;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商详外观穿搭灵感View
 */
public final class ProductBannerSellerShowView extends FrameLayout {

	private final ViewProductBannerSellerShowBinding binding;
	/**
	 * Holds at most four beans from the last setData; index 0 to 3 maps to the top-left,
	 * center-left, bottom-left and right slots.
	 */
	private final List<ProductInfoSellerShowBean> sellerShows = new ArrayList<>();
	/**
	 * Created once per view; loadDetail shows it and onDetailError hides it.
	 */
	private final LoadingHelper loadingHelper;
	/**
	 * 卖家秀详情Dialog
	 */
	private ProductSellerShowDetailDialog detailDialog;
	/**
	 * 商品ID
	 */
	private String productId;

	public ProductBannerSellerShowView(@NonNull final Context context) {
		this(context, null);
	}

	public ProductBannerSellerShowView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The layout is inflated and attached before the loading helper is created from the same
	 * context.
	 */
	public ProductBannerSellerShowView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		binding = ViewProductBannerSellerShowBinding.inflate(LayoutInflater.from(context), this, true);
		loadingHelper = LoadingHelper.create(context);
	}

	/**
	 * 加载穿搭灵感图详情
	 * 
	 * @param apiUrl 详情接口地址
	 */
	private void loadDetail(final String apiUrl) {
		// An empty url sends no request and shows no loading indicator.
		if (TextUtils.isEmpty(apiUrl)) {
			return;
		}
		loadingHelper.show("");
		// Work runs on the io scheduler and switches to the main thread before doOnEach, so the
		// loading dismissal and the dialog both run on the main thread. doOnEach fires for
		// results, errors and completion, so the indicator is closed whether or not the request
		// succeeds.
		ApiClient.getService()
				.getSellerShowDetail(apiUrl)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnEach(this::onDetailError)
				.subscribe(this::onDetailResult,
						throwable -> AppLogger.error("请求卖家秀详情失败: {0}", String.valueOf(throwable)));
	}

	/**
	 * Despite the name, this runs for every notification kind, not only errors.
	 */
	private void onDetailError(final Notification<HttpResultV2<SellerShowDetailBean>> v) {
		loadingHelper.dismiss();
	}

	private void onDetailResult(final HttpResultV2<SellerShowDetailBean> result) {
		// A null result, a result not marked successful or one without data is logged and opens no
		// dialog.
		if (null == result ||
				!result.isSuccess() ||
				null == result.getData()) {
			AppLogger.error("请求卖家秀详情失败: {0}", ErrorMessageUtils.getErrorMessage(result));
			return;
		}
		final SellerShowDetailBean data = result.getData();
		showDetailDialog(data);
	}

	/**
	 * 卖家秀图点击事件
	 */
	@SensorsDataInstrumented
	private void onSellerShowClick(final ProductInfoSellerShowBean sellerShow, final View v) {
		// A slot with no bean records the click and does nothing else.
		if (null == sellerShow) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		loadDetail(sellerShow.getApiUrl());
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void showDetailDialog(@NonNull final SellerShowDetailBean data) {
		// Only the first detail entry is shown; a null or empty list returns before any dialog is
		// touched.
		final SellerShowDetailBean.DetailBean bean = CollectionUtils.getOrDefault(data.getList(), 0, null);
		if (null == bean) {
			return;
		}
		// Any earlier dialog is dismissed first so at most one stays open.
		if (null != detailDialog) {
			detailDialog.dismiss();
		}

		// The dialog needs an Activity; with another context none is opened, and the old one is
		// already dismissed.
		if (getContext() instanceof Activity) {
			detailDialog = new ProductSellerShowDetailDialog((Activity) getContext());
			detailDialog.showDetail(productId, bean);
		}
	}

	/**
	 * Slots past the end of sellerShows get an empty url and a click handler holding a null bean.
	 */
	private void bindSellerShowImage(@NonNull final ImageView view, final int index) {
		final ProductInfoSellerShowBean sellerShow = CollectionUtils.getOrDefault(sellerShows, index, null);
		final String url = null == sellerShow ? "" : sellerShow.getImageUrl();
		ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, view, url);
		view.setOnClickListener(v -> onSellerShowClick(sellerShow, v));
	}

	/**
	 * A null list counts as empty. Each call rebinds all four slots, so images and click handlers
	 * from earlier data are replaced; with two beans, slots 0 and 1 show images and slots 2 and 3
	 * get empty urls.
	 */
	public void setData(String productId, final List<ProductInfoSellerShowBean> data) {
		// 最多显示四条
		List<ProductInfoSellerShowBean> showBeans = Stream.ofNullable(data)
				.limit(4L)
				.toList();
		this.productId = productId;
		sellerShows.clear();
		sellerShows.addAll(showBeans);
		bindSellerShowImage(binding.ivLeftTop, 0);
		bindSellerShowImage(binding.ivLeftCenter, 1);
		bindSellerShowImage(binding.ivLeftBottom, 2);
		bindSellerShowImage(binding.ivRight, 3);
	}
}
