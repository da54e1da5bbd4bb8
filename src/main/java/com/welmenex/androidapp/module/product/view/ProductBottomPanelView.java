/*
 * Drives the bottom action bar of a product detail screen: buy now, add to cart, cart entry,
 * collect, live explain, a multi-purpose status button and a pay-now countdown button. The host
 * must call bind first. It stores the view model, the ids read from the launching intent and the
 * dialog listener, and starts observing seckill reminder results. The host then pushes state in
 * through updateStatusView, setCollectState, setLiveInfo, updateCartCount and setSkuId. Taps go
 * through the view model or open the login, cart or live room screens. The shared productStatus
 * field decides what the status button does. Detaching removes the observer and cancels any pay
 * countdown.
 */
package com.welmenex.androidapp.module.product.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.annimon.stream.Optional;
import com.welmenex.androidapp.bean.Base_Bean;
import com.welmenex.androidapp.bean.BestVoucher;
import com.welmenex.androidapp.bean.CartRouterData;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductLiveInfoBean;
import com.welmenex.androidapp.bean.ProductinfoBrandnew;
import com.welmenex.androidapp.databinding.ViewProductBottomPanelBinding;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.ProductChoiceDialog;
import com.welmenex.androidapp.module.product.ProductInfoViewMode;
import com.welmenex.androidapp.module.product.ProductPageHost;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.NetworkUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.AnimHelper;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.lifecycle.LifecycleFrameLayout;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.dialog.TwoButtonDialog;
import com.ralsavex.welmenex.module.logger.AppLogger;

/**
 * Nearly every click path dereferences viewModel, so any tap before bind has run fails. Pure
 * display setters such as updateCartCount and setCollectState do not touch the view model.
 */
@SuppressLint("SetTextI18n")
public final class ProductBottomPanelView extends LifecycleFrameLayout {
	/**
	 * Inflated with attachToParent set to true, so the layout's children become direct children of
	 * this frame layout.
	 */
	private final ViewProductBottomPanelBinding binding;

	/**
	 * Set only when the view is built with an Activity context; otherwise it stays null, and login
	 * navigation and the notification dialog silently do nothing.
	 */
	@Nullable
	private Activity activity;
	/**
	 * Assigned in bind; null until then.
	 */
	private ProductInfoViewMode viewModel;
	/**
	 * This id and the source, activity, track and sid fields below are copied from the launching
	 * intent in bind and passed into statistics, cart, reserve and cart-adding calls.
	 */
	private String productId;
	private String sourcePath;
	private String sourceSubPath;
	private String activityId;

	/**
	 * Holds at most one running pay countdown; startPayCountdown and onDetachedFromWindow cancel
	 * it through cancelCountdown.
	 */
	private TimeCount countDownTimer;
	/**
	 * Chooses the branch in onStatusButtonClick. It is written by updateSecKillRemindState,
	 * updateSubscribeState and setProductStatus, and read once when the choice dialog is first
	 * created.
	 */
	private String productStatus;
	/**
	 * Forwarded to requestProductStatus when the pay countdown ends.
	 */
	private boolean snapshotMode = false;
	private String sourceTrackId;
	private String sid;

	/**
	 * Created lazily on the first need and then reused, so it keeps the productStatus and listener
	 * it was built with.
	 */
	private ProductChoiceDialog brandNewDialog;
	private ProductChoiceDialog.ChoiceDialogListener choiceClickListener;
	/**
	 * Forwarded to requestProductStatus when the pay countdown ends.
	 */
	private int interfaceSource;
	// 商品收藏状态
	private boolean collected = false;

	/**
	 * Empty string when there is no live info; read by the live explain button.
	 */
	private String liveLink;
	private String trackId;

	/**
	 * When non-empty, brand-new products skip the spec choice dialog and go straight to the cart
	 * with this id.
	 */
	private String skuId;

	public ProductBottomPanelView(@NonNull Context context) {
		this(context, null);
	}

	public ProductBottomPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductBottomPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		binding = ViewProductBottomPanelBinding.inflate(LayoutInflater.from(context), this, true);

		if (context instanceof Activity) {
			activity = (Activity) context;
		}

		// Layout previews skip listener setup, because the handlers reach into the view model and
		// login session.
		if (!isInEditMode()) {
			bindClickListeners();
		}
	}

	/**
	 * Each button is wrapped in DebouncedClickListener to filter rapid repeat taps; only the
	 * collect button passes an explicit 500 ms interval.
	 */
	private void bindClickListeners() {
		//立即购买
		binding.buyView.setOnClickListener(new DebouncedClickListener(view -> onBuyNowClick(view)));
		//加入购物车
		binding.addCartView.setOnClickListener(new DebouncedClickListener(view -> onAddCartClick(view)));
		//已加入购物车
		binding.addedView.setOnClickListener(new DebouncedClickListener(view -> onCartButtonClick(view)));
		//购物车区域点击进入
		binding.cartContainer.setOnClickListener(new DebouncedClickListener(view -> onCartEntryClick(view)));
		//直播解说
		binding.liveExplainView.setOnClickListener(new DebouncedClickListener(view -> onLiveExplainClick(view)));
		//收藏按钮
		binding.collectView.setOnClickListener(new DebouncedClickListener(view -> onCollectClick(view), 500L));
		//状态按钮（预约、秒杀提醒等）
		binding.cantBuyStatusView.setOnClickListener(new DebouncedClickListener(view -> onStatusButtonClick(view)));
		//立即付款
		binding.payView.setOnClickListener(new DebouncedClickListener(view -> onPayClick(view)));

	}

	/**
	 * 收藏按钮点击事件
	 */
	private void onCollectClick(View view) {
		if (!UserSession.isLoggedIn()) {
			navigateToLogin();
			return;
		}
		// Only the request is sent here; the label and icon change when the host later calls
		// setCollectState.
		if (collected) {
			viewModel.cancelCollect(productId, sourceTrackId, sid);
		} else {
			viewModel.collectProduct(productId, sourceTrackId, sid, "detail");
		}
	}

	private void navigateToLogin() {
		if (activity != null) {
			// Always uses the default login type and scene, whatever button triggered it.
			LoginRouterData data = new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT)
					.build();
			LoginManager.startLogin(data, activity, null);
		}
	}

	/**
	 * 状态按钮点击事件（直播预约、秒杀提醒）
	 */
	private void onStatusButtonClick(View view) {
		// Null or empty status does nothing. Values not listed below, such as sec_kill_reminded,
		// fall to default and also do nothing.
		if (TextUtils.isEmpty(productStatus)) {
			return;
		}

		switch (productStatus) {
			// 预约直播间
			case "tosubscribe":
				if (!UserSession.isLoggedIn()) {
					navigateToLogin();
					return;
				}
				// Sends "0" here; the cancel dialog's confirm makes the same call with "1". Both
				// pass the recommended room id, which is 0 when unknown.
				viewModel.reserveLiveRoom(productId, "0", "detail", true,
						getRecommendRoomId());
				break;

			// 取消预约
			case "subscribed":
				showCancelSubscribeDialog();
				break;

			case "sec_kill_remind":
				if (!UserSession.isLoggedIn()) {
					navigateToLogin();
					return;
				}
				// When notifications are off, no reminder is set; the user is instead offered a
				// shortcut to the system notification settings.
				if (NetworkUtils.isNotificationEnabled(getContext())) {
					viewModel.setSeckillReminder(productId);
				} else {
					showNotificationDialog();
				}
				break;
			default:
				break;
		}
	}

	private void openUrl(String link) {
		IntentRouter.openLink(getContext(), link);
	}

	/**
	 * Requires login, then opens the bean's orderPayUrl. If the bean or the url is null, it does
	 * nothing.
	 */
	private void onPayClick(View view) {
		if (!UserSession.isLoggedIn()) {
			navigateToLogin();
			return;
		}
		// 跳转订单支付链接
		Optional.ofNullable(getProductInfoBean())
				.map(bean -> bean.orderPayUrl)
				.ifPresent(link -> openUrl(link));
	}

	/**
	 * Add to cart skips the login check that buyNow does, and the type report is sent even when
	 * the flow ends in the spec dialog.
	 */
	private void onAddCartClick(View view) {
		submitPurchase(false, "");
		viewModel.reportProductType("addCart");
	}

	private void onCartButtonClick(View view) {
		openCartFromBottom("商品详情页-底部购物袋");
	}

	private void onBuyNowClick(View view) {
		buyNow();

	}

	private void onCartEntryClick(View view) {
		openCart();
	}

	private void onLiveExplainClick(View view) {
		openLiveRoom(liveLink, trackId);
	}

	/**
	 * Bound to seckillReminderLive in observeRemindResult. On success, the button switches to the
	 * reminded state, and productStatus becomes sec_kill_reminded so later taps are ignored. On
	 * failure, the server message is shown, or a fixed text when the bean is null.
	 */
	private void onRemindResult(Base_Bean bean) {
		if (bean != null && bean.isOk()) {
			updateSecKillRemindState("sec_kill_reminded");
			ToastUtils.show("秒杀开始前5分钟会提醒你");
		} else {
			ToastUtils.show(bean == null ? "设置秒杀提醒失败" : bean.getBean_msg());
		}
	}


	/**
	 * Unlike openCartFromBottom, this uses a fixed track id and marks the origin as detail-top.
	 */
	private void openCart() {
		// 统计点击进入购物车
		UmStatUtil.Companion.reportProductElementClickWithArea(productId, "商品详情页-底部购物袋", sourcePath, sourceSubPath);
		CartRouterData data = new CartRouterData();
		data.setSourcePath("商品详情");
		data.setSourceSubPath("商品详情-购物袋按钮");
		data.setTrackId("商品详情页-底部购物袋");
		data.setProductId(productId);
		data.setFromPage("detail-top");
		IntentRouter.startCart(activity, data, null);
	}

	/**
	 * Picks the id sent to addToCart. For example, a brand-new product with skuId "s1" sends "s1".
	 * The same product with an empty skuId and non-null brandNew opens the spec choice dialog
	 * instead. Any other product, or a null bean, sends productId.
	 */
	private void submitPurchase(final boolean isBuy, String frmInfo) {
		ProductInfoBean productInfoBean = getProductInfoBean();
		if (productInfoBean != null && productInfoBean.isBrandNew()) {
			// 已选规格时直接按skuId处理
			if (!TextUtils.isEmpty(skuId)) {
				viewModel.addToCart(skuId, sid, isBuy, frmInfo, activityId);
			} else {
				ProductinfoBrandnew brandNew = productInfoBean.brandNew;
				if (brandNew != null) {
					if (null == brandNewDialog) {
						brandNewDialog = new ProductChoiceDialog(
								productStatus,
								activity,
								brandNew,
								choiceClickListener);
					}
					// The same instance is dismissed and shown again on each tap, so repeated taps
					// re-show one dialog.
					brandNewDialog.dismiss();
					brandNewDialog.show();
				} else {
					AppLogger.d("", "商详新品多规格为空");
				}
			}
		} else {
			viewModel.addToCart(productId, sid, isBuy, frmInfo, activityId);
		}
	}

	/**
	 * Reached from the added-to-cart button. The caller supplies the track id, and the origin is
	 * marked detail-bottom.
	 */
	private void openCartFromBottom(String trackId) {// 点击底部购物袋进入购物车
		AppLogger.logFormat("", "trackId: {0}", trackId);
		UmStatUtil.Companion.reportProductElementClickWithArea(productId, trackId, sourcePath, sourceSubPath);
		CartRouterData data = new CartRouterData();
		data.setSourcePath("商品详情");
		data.setSourceSubPath("商品详情-购物袋按钮");
		data.setTrackId(trackId);
		data.setProductId(productId);
		data.setFromPage("detail-bottom");
		IntentRouter.startCart(activity, data, null);
	}

	/**
	 * This view is the lifecycle owner passed in observeRemindResult, so this drops exactly that
	 * subscription.
	 */
	private void removeObservers() {
		viewModel.seckillReminderLive.removeObservers(this);
	}

	private void showNotificationDialog() {
		if (activity == null) {
			return;
		}
		CommonDialogBean dialogBean = new CommonDialogBean("2",
				"请打开消息通知",
				"打开消息通知后才能接收到秒杀开始提醒，请于系统设置中将示例应用更改为允许通知。",
				"打开",
				"取消");
		CommonDialog dialog = new CommonDialog(activity, dialogBean, new CommonDialog.DialogClickListener() {
			@Override
			public void cancel() {

			}

			@Override
			public void onConfirm() {
				NetworkUtils.openNotificationSettings(getContext());
			}
		});
		dialog.show();
	}

	/**
	 * Only shown when the current bean carries subscribe success info; its message text becomes
	 * the dialog body.
	 */
	private void showCancelSubscribeDialog() {
		ProductInfoBean.Subscribe_success_info info = Optional.ofNullable(getProductInfoBean())
				.map(bean -> bean.subscribeSuccessInfo)
				.orElse(null);
		if (info == null) {
			return;
		}

		TwoButtonDialog dialog = new TwoButtonDialog(getContext(), "取消预约", info.msgText);
		dialog.setTexts(
				"",
				"取消后将不再收到开播通知。",
				"暂不取消",
				"确认取消"
		);
		dialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
			@Override
			public void cancel() {

			}

			@Override
			public void onConfirm() {
				viewModel.reserveLiveRoom(productId, "1", "detail", true,
						getRecommendRoomId());
			}
		});
		dialog.show();
	}

	/**
	 * Current value of the view model's product LiveData; null before the product has loaded.
	 */
	@Nullable
	private ProductInfoBean getProductInfoBean() {
		return viewModel.productInfoLive.getValue();
	}

	public View getBuyView() {
		return binding.buyView;
	}

	/**
	 * Acts only if the add-to-cart button is visible. The slide animation is attached after the
	 * button is hidden.
	 */
	private void hideCartButton() {
		if (binding.addCartView.getVisibility() == VISIBLE) {
			binding.addCartView.setVisibility(GONE);
			binding.addCartView.setAnimation(AnimHelper.slideInFromLeft(300L));
		}
	}

	/**
	 * 是否隐藏直播预约按钮
	 */
	private boolean shouldHideSubscribe() {
		return true;
	}

	/**
	 * 获取recommendRoomId
	 *
	 * @return 推荐直播间id
	 */
	private long getRecommendRoomId() {
		return Optional.ofNullable(getProductInfoBean())
				.map(bean -> bean.liveInfo)
				.map(ProductLiveInfoBean::getRecomRoomId)
				.filterNot(Preconditions::isNull)
				.mapToLong(id -> id)
				.orElse(0L);
	}

	/**
	 * 展示立即付款倒计时，lastTime单位为秒
	 */
	private void startPayCountdown(Long lastTime) {
		// With no bean loaded, it returns before cancelling, so an older countdown keeps running.
		if (getProductInfoBean() == null) {
			return;
		}
		// Cancelling first keeps only one timer alive. A zero, negative or null lastTime then just
		// hides the pay button.
		cancelCountdown();
		if (lastTime == null || lastTime <= 0) {
			binding.payView.setVisibility(GONE);
			return;
		}

		binding.payView.setVisibility(VISIBLE);

		TickListener listener = new TickListener() {
			@Override
			public void onFinish() {
				binding.payView.setVisibility(GONE);
				// 倒计时结束后刷新商品状态并关闭底部提示
				viewModel.requestProductStatus(productId, snapshotMode, interfaceSource);
				if (getContext() instanceof ProductPageHost) {
					((ProductPageHost) getContext()).hideBottomTips();
				}
			}

			@Override
			public void onTick(long millisUntilFinished) {
				if (millisUntilFinished <= 1000L) {
					onFinish();
				} else {
					binding.payView.setText("立即付款  " + FileNameUtils.formatCountdown(millisUntilFinished));
				}
			}
		};
		countDownTimer = new TimeCount(lastTime * 1000L, 1000L, listener);
		countDownTimer.start();
	}

	private void cancelCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	public void hideCartEntry() {
		hideCartButton();
	}

	/**
	 * The click is reported before the login check, so taps by logged-out users are counted too.
	 */
	public void buyNow() {
		// 统计商品详情页立即购买按钮点击
		UmStatUtil.Companion.reportProductElementClickWithArea(productId, "商详页-立即购买", sourcePath, sourceSubPath);
		if (UserSession.isLoggedIn()) {
			submitPurchase(true, "");
		} else {
			navigateToLogin();
		}
	}

	/**
	 * The cart badge shrinks to 0.3 by the first quarter, which is 125 ms of the 500 ms run, and
	 * is back to full size by 250 ms. It then holds until the end. onEnd may be null.
	 */
	public void playScaleAnimation(rx.functions.Action0 onEnd) {
		PropertyValuesHolder keyX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
				Keyframe.ofFloat(0.0f, 1.0f),
				Keyframe.ofFloat(0.250f, 0.3f),
				Keyframe.ofFloat(0.500f, 1.0f),
				Keyframe.ofFloat(0.750f, 1.0f),
				Keyframe.ofFloat(1.0f, 1.0f));

		PropertyValuesHolder keyY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
				Keyframe.ofFloat(0.0f, 1.0f),
				Keyframe.ofFloat(0.250f, 0.3f),
				Keyframe.ofFloat(0.500f, 1.0f),
				Keyframe.ofFloat(0.750f, 1.0f),
				Keyframe.ofFloat(1.0f, 1.0f));

		ObjectAnimator buttonShine = ObjectAnimator.ofPropertyValuesHolder(binding.cartNumView, keyX, keyY);
		buttonShine.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Optional.ofNullable(onEnd).ifPresent(rx.functions.Action0::call);
			}
		});
		buttonShine.setDuration(500L);
		buttonShine.start();
	}

	public void updateBuyButton(ProductInfoBean productInfoBean, BestVoucher bestVoucher, String buyStatus) {
		binding.buyView.refreshState(productInfoBean, bestVoucher, buyStatus);
	}

	/**
	 * Zero or negative hides the badge; for example, 150 is shown as "99+".
	 */
	public void updateCartCount(int count) {
		if (count <= 0) {
			binding.cartNumView.setVisibility(GONE);
		} else {
			binding.cartNumView.setVisibility(VISIBLE);
			binding.cartNumView.setText(count > 99 ? "99+" : String.valueOf(count));
		}
	}

	/**
	 * 根据当前的状态展示不同的按钮
	 *
	 * @param bean      productInfoBean
	 * @param voucher   当前最优凭券
	 * @param state     当前商品的状态
	 * @param soldLong  开抢时间（秒）
	 * @param inCart    是否在购物车中
	 * @param payCount  剩余支付时间（秒）
	 */
	public void updateStatusView(final ProductInfoBean bean, final BestVoucher voucher, final String state, final long soldLong, final boolean inCart, final Long payCount) {
		String reckonCurState = state == null ? "" : state;
		binding.payView.setVisibility(GONE);
		binding.cantBuyStatusView.setVisibility(GONE);
		binding.addCartContainer.setVisibility(VISIBLE);
		binding.addCartView.setVisibility(inCart ? GONE : VISIBLE);
		switch (reckonCurState) {
			case "tosubscribe":
			case "subscribed":
				updateSubscribeState(state);
				break;
			case "on_sec_kill":
				binding.buyView.updateBuyState(bean, voucher, state);
				break;
			case "toonsale":
				binding.cantBuyStatusView.setVisibility(VISIBLE);
				binding.cantBuyStatusView.setTextColor(Color.WHITE);
				binding.cantBuyStatusView.setText("待售");
				binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_cccccc);
				break;
			case "sec_kill_remind":
			case "sec_kill_reminded":
				updateSecKillRemindState(state);
				break;
			case "offshelf":
				binding.cantBuyStatusView.setVisibility(VISIBLE);
				binding.cantBuyStatusView.setTextColor(Color.WHITE);
				// soldLong is in seconds, so it is scaled to milliseconds before formatting; 0 or
				// less means plain off-shelf.
				if (soldLong > 0) {
					binding.cantBuyStatusView.setBackgroundResource(R.drawable.product_buy_btnbg);
					binding.cantBuyStatusView.setText(FileNameUtils.formatDate(soldLong * 1000L) + "准时开抢");
				} else {
					binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_cccccc);
					binding.cantBuyStatusView.setText("已下架");
				}
				break;
			case "preSale":
				// preSale is the only state that hides the cart container, which gives the buy
				// button the full-width background below.
				binding.addCartContainer.setVisibility(GONE);
				binding.buyView.updateBuyState(bean, voucher, state);
				break;
			case "sold":
				binding.cantBuyStatusView.setVisibility(VISIBLE);
				binding.cantBuyStatusView.setTextColor(Color.WHITE);
				binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_cccccc);
				binding.cantBuyStatusView.setText("已拍光");
				if (payCount != null && payCount > 0) {
					startPayCountdown(payCount);
				}
				break;
			case "sendback":
				binding.cantBuyStatusView.setVisibility(VISIBLE);
				binding.cantBuyStatusView.setTextColor(Color.WHITE);
				binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_cccccc);
				binding.cantBuyStatusView.setText("已下架");
				break;

			default:
				binding.cantBuyStatusView.setVisibility(GONE);
				binding.buyView.updateBuyState(bean, voucher, state);
		}
		// The buy button's background follows the cart container's visibility as left by the
		// switch above.
		if (binding.addCartContainer.getVisibility() == VISIBLE) {
			binding.buyView.setBackgroundStyle(R.drawable.shape_product_buttom_red_bgb);
		} else {
			binding.buyView.setBackgroundStyle(R.drawable.shape_product_buttom_redall_bg);
		}
	}

	// 更新秒杀提醒状态
	public void updateSecKillRemindState(final String curState) {
		if (TextUtils.isEmpty(curState)) {
			return;
		}
		productStatus = curState;
		if (TextUtils.equals(curState, "sec_kill_remind")) { // 秒杀即将开始 未提醒
			binding.cantBuyStatusView.setVisibility(VISIBLE);
			binding.cantBuyStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.N3FB000));
			binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_e0f0d4);
			binding.cantBuyStatusView.setText("提醒我");
		} else if (TextUtils.equals(curState, "sec_kill_reminded")) { // 秒杀提醒我-已提醒
			binding.cantBuyStatusView.setVisibility(VISIBLE);
			binding.cantBuyStatusView.setTextColor(Color.WHITE);
			binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_cccccc);
			binding.cantBuyStatusView.setText("已提醒");
		}

	}

	/**
	 * 更新直播预约状态
	 *
	 * @param curStatus tosubscribe 没有预约 ； subscribed 预约了
	 */
	public void updateSubscribeState(final String curStatus) {
		if (shouldHideSubscribe()) {
			binding.cantBuyStatusView.setVisibility(GONE);
			return;
		}
		if (TextUtils.isEmpty(curStatus)) {
			return;
		}
		productStatus = curStatus;
		if (TextUtils.equals(curStatus, "tosubscribe")) {
			binding.cantBuyStatusView.setText("直播商品预约");
			binding.cantBuyStatusView.setVisibility(VISIBLE);
			binding.cantBuyStatusView.setTextColor(Color.WHITE);
			binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_f20a0a);
		} else if (TextUtils.equals(curStatus, "subscribed")) {
			binding.cantBuyStatusView.setText("预约成功");
			binding.cantBuyStatusView.setVisibility(VISIBLE);
			binding.cantBuyStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.N0D0E15));
			binding.cantBuyStatusView.setBackgroundResource(R.drawable.shape_product_buttom_fff3e3);
		}
	}

	/**
	 * 获取直播icon在屏幕中的中心位置
	 *
	 * @return 返回直播icon在屏幕中的位置
	 */
	public int[] getLiveExplainCenterLocationInScreen() {
		final int[] location = new int[2];
		if (binding.liveExplainView.getVisibility() == View.VISIBLE) {
			View view = binding.liveExplainView;
			view.getLocationOnScreen(location);
			location[0] = location[0] + (int) (view.getWidth() / 2.0f);
			location[1] = location[1] + (int) (view.getHeight() / 2.0f);
		}

		return location;
	}

	/**
	 * 更新收藏状态，UI表现
	 * @param isCollected   true：已收藏  false:未收藏
	 */
	public void setCollectState(final boolean isCollected) {
		collected = isCollected;
		if (collected) {
			binding.collectView.setText("已收藏");
			binding.collectView.setCompoundDrawablesWithIntrinsicBounds(null,
					ContextCompat.getDrawable(getContext(), R.mipmap.ic_bottom_panel_collected),
					null, null);
		} else {
			binding.collectView.setText("收藏");
			binding.collectView.setCompoundDrawablesWithIntrinsicBounds(null,
					ContextCompat.getDrawable(getContext(), R.mipmap.ic_bottom_panel_uncollected),
					null, null);
		}
	}

	/**
	 * 设置直播信息
	 * @param liveInfoBean liveInfoBean
	 */
	public void setLiveInfo(final ProductLiveInfoBean liveInfoBean) {
		liveLink = liveInfoBean == null ? "" : liveInfoBean.getLink();
		if (liveInfoBean == null || liveInfoBean.isOffline()) {
			binding.liveExplainView.setVisibility(GONE);
		} else {
			binding.liveExplainView.setVisibility(VISIBLE);
		}
	}

	public void setTrackId(final String trackId) {
		this.trackId = trackId;
	}

	/**
	 * viewModel must be assigned before observeRemindResult, which subscribes on it. Calling bind
	 * again adds another observer with this view as owner.
	 */
	public void bind(ProductInfoViewMode mode, final Intent intent, final boolean isSnapshot,
					 final int interfaceSource, ProductChoiceDialog.ChoiceDialogListener click) {
		viewModel = mode;
		snapshotMode = isSnapshot;
		productId = IntentRouter.getProductId(intent);
		sourcePath = IntentRouter.getSourcePath(intent);
		sourceSubPath = IntentRouter.getSourceSubPath(intent);
		activityId = IntentRouter.getActivityId(intent);
		sourceTrackId = IntentRouter.getTrackId(intent);
		sid = IntentRouter.getSid(intent);
		this.interfaceSource = interfaceSource;
		choiceClickListener = click;

		observeRemindResult();

		if (isSnapshot) {
			// 快照模式下隐藏底部栏
			Optional.ofNullable(getLayoutParams())
					.ifPresent(layout -> layout.height = 0);
		}
	}

	public void setProductStatus(String state) {
		productStatus = state;
	}

	/**
	 * Opens the room only when the context is an Activity and the link parses to a uri with a
	 * non-empty room_id; otherwise it returns silently. The given trackId fills both the track id
	 * and the room track id.
	 */
	public void openLiveRoom(String link, String trackId) {
		Uri uri = UrlUtils.parseUri(link);
		Activity activityTemp = Optional.ofNullable(getContext())
				.select(Activity.class)
				.orElse(null);
		if (activityTemp == null || uri == null) {
			return;
		}
		String roomId = uri.getQueryParameter("room_id");
		if (TextUtils.isEmpty(roomId)) {
			return;
		}
		LiveRoomRouterData data = new LiveRoomRouterData();
		data.setSourcePath(UrlUtils.getQueryParam(uri, "sourcePath"));
		data.setSourceSubPath(UrlUtils.getQueryParam(uri, "sourceSubPath"));
		data.setTrackId(trackId);
		data.setRoomId(roomId);
		data.setProductId(productId);
		data.setRoomTrackId(trackId);
		data.setSid(sid);
		LiveRoomActivity.start(activityTemp, data, null);
	}

	/**
	 * Drops the reminder observer and stops the pay timer so neither acts on a detached view.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeObservers();
		cancelCountdown();
	}

	/**
	 * The view itself is the lifecycle owner, so delivery follows its own lifecycle.
	 */
	private void observeRemindResult() {
		viewModel.seckillReminderLive.observe(this, this::onRemindResult);
	}

	/**
	 * Read by submitPurchase; an empty or null value sends brand-new products to the spec dialog.
	 */
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
}
