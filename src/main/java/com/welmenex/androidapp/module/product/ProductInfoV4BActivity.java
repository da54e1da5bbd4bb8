/*
 * Renders a product detail page. Routing values are read from the intent into fields, and a header
 * and a footer binding are inflated around a two-column staggered grid of recommended products.
 * View-model LiveData callbacks then bind each page section as its response arrives. One scroll
 * listener keeps a running vertical offset, which drives title fading, tab selection, the floating
 * cash-back and want-sell bars, the back-to-top button, paged loading of recommendations and
 * module exposure tracking. A presenter handles cart count, order creation and new-user task tips,
 * and reports back through the View2 callbacks. The lifecycle methods register the event bus,
 * pause and resume video and analytics timers, and report image exposure ranges on pause. A static
 * stack shared by every instance keeps at most four of these pages open.
 */
package com.welmenex.androidapp.module.product;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMActivity;
import com.welmenex.androidapp.bean.AppraisalReport;
import com.welmenex.androidapp.bean.BestVoucher;
import com.welmenex.androidapp.bean.BestVoucherPopupBean;
import com.welmenex.androidapp.bean.BindWeChatServiceBean;
import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.DiscountBar;
import com.welmenex.androidapp.bean.EventAddCart;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.JsJumpSaData;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.MiniAppBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.ProMotionBar;
import com.welmenex.androidapp.bean.ProductAddCartBean;
import com.welmenex.androidapp.bean.ProductBrandBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductFlawCheckBean;
import com.welmenex.androidapp.bean.ProductInfoAsyncBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoPicMediaItem;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductLiveInfoBean;
import com.welmenex.androidapp.bean.ProductLiveSubBean;
import com.welmenex.androidapp.bean.ProductMediaViewInfoBean;
import com.welmenex.androidapp.bean.ProductMediaViewRouterData;
import com.welmenex.androidapp.bean.ProductPromotionBean;
import com.welmenex.androidapp.bean.ProductSellerInfoBean;
import com.welmenex.androidapp.bean.ProductSimpleInfoBean;
import com.welmenex.androidapp.bean.ProductSkeletonBean;
import com.welmenex.androidapp.bean.ProductSubInfoBean;
import com.welmenex.androidapp.bean.ProductTextBannerBean;
import com.welmenex.androidapp.bean.ProductTextBannerData;
import com.welmenex.androidapp.bean.ProductinfoBrandnew;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.ProductinfoImageBean;
import com.welmenex.androidapp.bean.ProductinfoImagesBean;
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean;
import com.welmenex.androidapp.bean.ProductinfoWechatBean;
import com.welmenex.androidapp.bean.PromoCodeBean;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.bean.ServiceTipBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.databinding.AcProductinfoV4BBinding;
import com.welmenex.androidapp.databinding.ProductHeaderV4BBinding;
import com.welmenex.androidapp.databinding.ProductinfobFooterBinding;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.dialog.FallenGiftDialog;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.share.ShareButtonListener;
import com.welmenex.androidapp.socket.SocketPopCache;
import com.welmenex.androidapp.module.cart.CartManager;
import com.welmenex.androidapp.module.customerservice.CustomerServiceLauncher;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginPlaceholder;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.PictrueInfoAdapter;
import com.welmenex.androidapp.module.product.adapter.PictrueInfoAdapterB;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.module.product.adapter.VoucherDiscountClickListener;
import com.welmenex.androidapp.module.product.timing.PageLoadTimer;
import com.welmenex.androidapp.module.product.view.ProductCashBackView;
import com.welmenex.androidapp.module.product.view.ProductTopTabView;
import com.welmenex.androidapp.module.product.view.ProductWantSellView;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.EventFetchProductMediaInfo;
import com.welmenex.androidapp.utils.NetworkUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.PermissionCallback;
import com.welmenex.androidapp.utils.PermissionRequester;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.utils.calendar.CalendarEvent;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.screenshot.ScreenShotData;
import com.welmenex.androidapp.view.FullReturnTipsView;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.welmenex.androidapp.view.share.ImageShareData;
import com.welmenex.androidapp.view.share.ImageShareScene;
import com.welmenex.androidapp.view.share.ImageShareTrackPage;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.live.dialog.TwoButtonDialog;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action2;

/**
 * Implementing the click, presenter-view, spec-choice and tab-click interfaces lets the activity
 * be passed directly as the listener or view in each of those roles. The class-level lint
 * suppression covers the full-list notifyDataSetChanged call made when the first recommendation
 * page replaces the list.
 */
@SuppressLint("NotifyDataSetChanged")
public final class ProductInfoV4BActivity extends BaseMVVMActivity<AcProductinfoV4BBinding, ProductInfoViewMode> implements View.OnClickListener, ProductInfoContract.View2, ProductChoiceDialog.ChoiceDialogListener, ProductPageHost, ProductTopTabView.TabClickListener {
    /**
     * Read once when the instance is built. updateBottomBars compares the accumulated scroll
     * offset against this, so the cash-back or want-sell bar can only appear after the list has
     * scrolled more than one screen height.
     */
    private final int screenHeight = ScreenUtils.getScreenHeight();
    /**
     * shot1 最大浏览量
     */
    private int maxShot1Index = -1;
    /**
     * shot2 最大浏览量
     */
    private int maxShot2Index = -1;
    /**
     * Seconds left on the browse-task countdown, parsed from the intent by setProduct_s.
     * CountdownTask lowers it once per tick: with 3 it shows 3S, 2S and 1S, reaches 0 and shows
     * completion, steps to -1, and on the next tick hides the layout and cancels itself.
     */
    private int countdownSeconds;
    /**
     * Cleared just before each request for the next recommendation page, so the scroll listener
     * cannot fire a second request while one is in flight. appendSuggestions sets it back to true
     * only when a non-empty page arrives.
     */
    private boolean hasMorePages = false;
    /**
     * Next recommendation page to request, starting at 1. appendSuggestions raises it after every
     * non-empty page, and page 1 is the only one that replaces the list instead of appending to
     * it.
     */
    private int currentPage = 1;
    private List<String> detailImageUrls;
    /**
     * Text banner items held back until the title bar turns fully opaque. showTextBanner hands
     * them to the view once and then sets this to null, so later opaque scrolls do not bind them
     * again.
     */
    private List<ProductTextBannerBean> textBannerList;
    /**
     * Share payload built by prepareShareData from the sub-info response. getScreenShotShareData
     * derives its screenshot payload from this value.
     */
    private ImageShareData shareData;

    /**
     * Height of the top media banner, scaled as 420/375 of the screen width. For a 1080 px wide
     * screen: 1080 * 420 / 375 = 1209.6, which truncates to 1209 px. Being static, it is computed
     * once when the class loads.
     */
    private final static int imageHeight = (int) (ScreenUtils.getScreenWidth() * 420.0F / 375.0F);
    /**
     * Scroll distance over which the title bar fades from transparent to opaque: the banner height
     * less 140 dp. At density 3, 140 dp is 420 px, so 1209 - 420 = 789 px of scrolling.
     */
    private final static int titleFadeDistance = imageHeight - DensityUtils.dp2px(140.0F);
    /**
     * The back-to-top button shows only after scrolling more than three screen heights, for
     * example past 7200 px on a 2400 px tall screen.
     */
    private final static int floatButtonShowOffset = ScreenUtils.getScreenHeight() * 3;

    /**
     * Created on the first tap of the brand-new spec row and reused on every later tap, so it
     * keeps the brand bean and product status that were passed at that first tap.
     */
    private ProductChoiceDialog brandNewDialog;
    private String specificationDesc;

    /**
     * Created in createOk. loading() and loadingEnd() call it without a null check, so they depend
     * on createOk having run first.
     */
    private DialogHelper loadingDialog;

    private FallenGiftDialog promoPopup;

    /**
     * setProductId stores an empty string instead of null, so later TextUtils.equals comparisons
     * and map keys always get a non-null value.
     */
    private String productId;
    private String vfm;
    private String sid;
    private String viewFrom;
    private String listSort;
    private String sourcePath;
    private String sourceSubPath;
    private String trackingId;
    /**
     * Entry source read from the intent. It is passed to the detail load, the bottom panel binding
     * and the status refresh made on resume.
     */
    private int entryType;
    private String productType;
    /**
     * Used right after onCreateOk constructs ProductInfoPresenter. The only assignment here is
     * setPresenter, so that call has to happen before refreshCartCount runs on the next lines.
     */
    private ProductInfoContract.Presenter presenter;
    private Context appContext;
    private Activity activity;
    /**
     * Set when the page opens an order snapshot instead of a live listing. Many binders check it
     * to hide recommendations, live floats, the consultant float and want-sell requests.
     */
    private boolean snapshotMode = false;

    private ProductinfobFooterBinding footerBinding;
    private ProductItemAdapterB itemAdapter;

    private TimeCount countDownTimer;
    /**
     * Running sum of every non-zero vertical scroll delta, not a value read back from the layout
     * manager. scrollToTop is the only place that resets it, and the tab, title and bar logic
     * assumes it matches the list's real scroll position.
     */
    private int scrollOffset;
    /**
     * Set with voucherId and voucherType by bindBestVoucher, and empty when there is no best
     * voucher. All three are passed to createNewOrder.
     */
    private String voucherGroupId;
    /**
     * True when the want-sell view reported that it has content to show. updateBottomBars checks
     * it only when cash back is not shown, and resetWantSellShown clears it through a callback
     * from the view.
     */
    private boolean wantSellShown = false;
    private String recommendVfm;
    private String recommendSid;
    /**
     * The same list instance is given to the adapter in initView, so appendSuggestions only needs
     * to mutate it and then notify the adapter.
     */
    private ArrayList<ProductListBean> productList;

    private ProductLiveInfoBean liveInfo;
    /**
     * Copied from the product info. When it equals "1", bindSuggestions switches a display option
     * on the bottom recommend view.
     */
    private String bottomRecShow;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Sku chosen in the brand-new spec dialog. The buy-now path for brand-new products needs it to
     * be non-empty before it creates an order.
     */
    private String selectedSkuId;
    /**
     * Guards requestServiceTip against starting a second request; showServiceTip clears it when
     * the callback returns.
     */
    private boolean serviceRequesting;
    /**
     * Once true, showServiceTipIfVisible stops showing the scroll-triggered service tip. Both that
     * method and showServiceTip set it.
     */
    private boolean serviceTipShown;
    /**
     * Set after the user taps the service tip bubble. From then on showServiceTip opens customer
     * service directly instead of showing the bubble again.
     */
    private boolean serviceTipDismissed;
    /**
     * Taken from the product info. While the title is fading, it also makes the status bar font,
     * the text banner and the service layout background switch between light and dark styles.
     */
    private boolean darkBannerStyle = false;
    /**
     * Set after a successful add to cart. The delayed new-task tip in showNewTaskTip checks it and
     * stays hidden if the product was already added.
     */
    private boolean cartAdded;
    private ProductInfoBean productInfo;
    /**
     * Static, so every open detail page shares it. onCreateOk finishes the oldest entry once four
     * are present, and onDestroy removes this page again.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private ProductHeaderV4BBinding headerBinding;
    private String voucherId;
    private String voucherType;
    /**
     * False until the first onResume. The status refresh is skipped on that first resume because
     * onCreateOk has already started a full load.
     */
    private boolean hasResumedOnce;
    private VoucherDialogManager voucherDialogManager;
    /**
     * Voucher dialog stage: 0 shows nothing when vouchers arrive, 1 opens the voucher dialog, and
     * 2 refreshes a dialog that is already open. reloadVoucherStage, the dialog callbacks, the
     * login reset, the voucher result code and the reload button set it.
     */
    int loadStage = 0;

    private String trackId;
    private boolean cashBackShown = false;

    /**
     * For each image group, last is the highest index already reported and max is the highest
     * index seen so far. Each pause reports the indices in (last, max] and then moves last up to
     * max, so no image is reported twice.
     */
    private int lastDetailIndex = -1;
    private int maxDetailIndex = -1;
    private final List<ProductinfoImageBean.ImageBean> shot1Images = new ArrayList<>();
    private int lastShot1Index = -1;
    private final List<ProductinfoImageBean.ImageBean> shot2Images = new ArrayList<>();
    private int lastShot2Index = -1;
    private String productStatus;
    /**
     * Shared between playVoucherAnimation, which builds it for the current path, and
     * moveVoucherIcon, which samples it on every animator frame.
     */
    private PathMeasure pathMeasure;
    /**
     * Becomes true once the params layout has been on screen during a scroll. onPause then asks
     * the suggestion banner to report its item actions.
     */
    private boolean liveExposed = false;
    private PictrueInfoAdapter topPictureAdapter;
    private PictrueInfoAdapterB bottomPictureAdapter;
    /**
     * Marks load start in onCreate and render start and end around bindProductData; it is also
     * passed to the view model's detail load.
     */
    private final PageLoadTimer loadTimer = new PageLoadTimer();

    @Override
    @NotNull
    public MutableLiveData<Boolean> getLoadingStatus() {
        // Delegates to the view model, so loading state lives in one place for both the page and
        // its view model.
        return viewModel.getLoadingStatus();
    }

    private String getProductTitle() {
        return headerBinding.titleView.getProductTitle();
    }

    @Override
    public ImageShareData getScreenShotShareData(@NonNull ScreenShotData screenCapture) {
        // A new ImageShareData is created and filled from the cached share data, so the screenshot
        // scene and image path set next change only this new object and not the cached shareData.
        ImageShareData screenShareData = new ImageShareData().copyFrom(shareData);
        screenShareData.setScene(ImageShareScene.SCREENSHOT);
        screenShareData.setImgUrl(screenCapture.getFilePath());

        return screenShareData;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Marked before super.onCreate so the measured load time covers the base activity's setup,
        // including anything it runs during creation.
        loadTimer.markLoadStart();
        super.onCreate(savedInstanceState);
        loadTimer.reportLoadTime(false, productId);
    }

    @Override
    public void loading() {
        loadingDialog.showDialogWithText("");
    }

    @Override
    public void loadingEnd() {
        loadingDialog.dismissDialog();
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

    @Override
    public void setPresenter(ProductInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Runs the page setup. Every intent value passes through a setter that turns null into an
     * empty string, and the fields are filled before createViewModelData and onCreateOk because
     * initView and the first requests read snapshotMode, sourcePath and productId.
     */
    @Override
    public void createOk() {
        appContext = this;
        activity = this;
        loadingDialog = DialogHelper.newInstance(this);
        String productID = IntentRouter.getProductId(getIntent());
        setProductId(productID);
        setSourcePath(IntentRouter.getSourcePath(getIntent()));
        setSourceSubPath(IntentRouter.getSourceSubPath(getIntent()));

        setVfm(IntentRouter.getVfm(getIntent()));
        setSid(IntentRouter.getSid(getIntent()));
        setViewFrom(IntentRouter.getViewFrom(getIntent()));
        setProduct_type(IntentRouter.getProductType(getIntent()));
        setProduct_s(IntentRouter.getProductS(getIntent()));
        setTrack_id(IntentRouter.getTrackId(getIntent()));

        setListsort(IntentRouter.getListSort(getIntent()));

        snapshotMode = IntentRouter.isSnapshotMode(getIntent());
        entryType = IntentRouter.getInterfaceSource(getIntent());
        // The header and footer bindings must exist before onCreateOk, because initView attaches
        // them to the adapter and sets the banner height on the header.
        createViewModelData();
        onCreateOk();
    }

    public void createViewModelData() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.product_header_v4_b, null, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.productinfob_footer, null, false);
        headerBinding.setLifecycleOwner(this);
    }

    /**
     * Fixed startup order: build the views, trim the page stack, create the presenter, start the
     * browse countdown, then fire the detail, cart, task, service-tip, recommendation and media
     * requests, and finally start the analytics page timer.
     */
    public void onCreateOk() {
        initView();
        if (UserSession.isLogin()) {
            UserSession.refreshLoginInfo();
        }
        // 最多保留 4 个商详页，超出时关闭最早的一个
        if (activityStack.size() >= 4) {
            Activity head = activityStack.get(0);
            head.finish();
            activityStack.remove(head);
        }
        activityStack.add(this);
        // Must come before any presenter call below, since those calls go through the presenter
        // field.
        new ProductInfoPresenter(this);

        // Depends on productType and countdownSeconds, which createOk set from the intent earlier.
        startViewProductCountdown();

        loadDetailData();
        presenter.refreshCartCount();
        presenter.loadNewTaskTip("newUser", "addCart", productId);
        viewModel.requestServiceTip(productId, snapshotMode, null);

        // Requests page 1 of the recommendations; in snapshot mode it only hides the recommend
        // area and sends no request.
        loadSuggestions(productId, currentPage);
        // Reset here so that the first onResume after creation skips the status refresh.
        hasResumedOnce = false;

        updateShareVisibility();

        viewModel.requestMediaInfo(productId);

        if (!TextUtils.isEmpty(sourcePath)) {
            UmStatUtil.Companion.reportPageViewBySource(sourcePath, sourceSubPath, trackingId);
        }

        // The returned timer id is used again by the resume, pause and end calls in onResume,
        // onPause and onDestroy.
        viewDetailTimer = SensorsDataAPI.sharedInstance().trackTimerStart("ViewDetailPage");
    }

    /**
     * An empty description hides the fixed text above the bottom button. A non-empty one shows it
     * and reports a popup view with the text.
     */
    private void showBottomBtnTips(String desc) {
        if (TextUtils.isEmpty(desc)) {
            viewBinding.buttonFixedText.setVisibility(GONE);
        } else {
            viewBinding.buttonFixedText.setVisibility(VISIBLE);
            viewBinding.buttonFixedText.setText(desc);
            UmStatUtil.Companion.reportPopupViewWithSpu(null, productId, null, desc, sourcePath, null);
        }
    }

    /**
     * In snapshot mode only the recorded sku text is shown, and its row is hidden when that text
     * is empty. Otherwise the spec row appears only for brand-new products, and a null brand bean
     * leaves the spec description empty.
     */
    private void bindBrandNew(@NonNull ProductInfoBean productInfoBean, ProductinfoBrandnew brandBean) {
        if (snapshotMode) {
            headerBinding.brandNewLayout.setVisibility(GONE);
            headerBinding.snapshotSkuLayout.setVisibility(TextUtils.isEmpty(productInfoBean.dealSnapshotBrandnewSku) ? GONE : VISIBLE);
            headerBinding.snapshotSkuText.setText(productInfoBean.dealSnapshotBrandnewSku);
        } else {
            if (productInfoBean.isBrandNew()) {
                headerBinding.brandNewLayout.setVisibility(VISIBLE);
                headerBinding.brandNewLayout.setOnClickListener(new DebouncedClickListener(v -> showBrandNewDialog(brandBean, v)));
                specificationDesc = Optional.ofNullable(brandBean).map(ProductinfoBrandnew::getSpecificationDesc).orElse("");
                headerBinding.brandNewSpecText.setText(specificationDesc);
            } else {
                headerBinding.brandNewLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Stores the sku chosen in the dialog and forwards it to the bottom panel, which the brand-new
     * buy path needs. The label is reset to the specification description captured in
     * bindBrandNew, not to the passed choice text.
     */
    @Override
    public void choiceChange(String skuId, String chiceText, String discountPrice, String originPrice,
                             String salePrice) {
        // 新品规格改变后，将弹窗里选定的 id 传给底部
        selectedSkuId = skuId;
        viewBinding.bottomPanel.setSkuId(skuId);
        if (!TextUtils.isEmpty(skuId)) {
            headerBinding.brandNewSpecText.setTextColor((appContext.getColor(R.color.N0D0E15)));
        } else {
            headerBinding.brandNewSpecText.setTextColor((appContext.getColor(R.color.N0D0E15)));
        }
        headerBinding.brandNewSpecText.setText(specificationDesc);
    }

    @Override
    public void choiceMianSpec(String specId) {

    }

    private void updateCartCount(int cartCount) {
        viewBinding.bottomPanel.updateCartCount(cartCount);
    }

    /**
     * The four tab setters map the scroll sections to tabs: Top selects the product tab, Initial
     * the certificate tab, Middle the appearance tab and Bottom the recommend tab.
     * updateTabSelection calls them.
     */
    private void setTabStateTop() {
        viewBinding.titleLayout.tabView.selectProductTab();
    }

    private void setTabStateMiddle() {
        viewBinding.titleLayout.tabView.selectAppearanceTab();
    }

    private void setTabStateBottom() {
        viewBinding.titleLayout.tabView.selectRecommendTab();
    }

    private void setTabStateInitial() {
        viewBinding.titleLayout.tabView.selectCertificateTab();
    }


    @SensorsDataInstrumented
    private void showBrandNewDialog(ProductinfoBrandnew productinfoBrandnew, View v) {
        if (brandNewDialog == null) {
            brandNewDialog = new ProductChoiceDialog(productStatus, activity, productinfoBrandnew, this);
        }
        brandNewDialog.show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binds only an ok response with at least one model. A null, failed or empty result leaves
     * both the bottom recommend view and the header banner as they were.
     */
    private void bindSuggestions(ProductInfoSugesstionBean suggestionBean) {
        if (suggestionBean != null && suggestionBean.isOk() && suggestionBean.getModels() != null && suggestionBean.getModels().size() > 0) {
            viewBinding.bottomRecommendView.setData(suggestionBean, TextUtils.equals(bottomRecShow, "1"));
            headerBinding.suggestionBannerView.setData(suggestionBean);
        }
    }

    /**
     * An empty or null page marks the end of the list and leaves hasMorePages false. Page 1
     * replaces the list and records its vfm and sid; later pages append and notify only the
     * inserted range.
     */
    private void appendSuggestions(ProductInfoSugesstionBean suggestionBean) {
        footerBinding.loadingView.setVisibility(GONE);
        if (suggestionBean == null || suggestionBean.getModels() == null || suggestionBean.getModels().size() <= 0) {
            footerBinding.noMoreView.setVisibility(VISIBLE);
            hasMorePages = false;
        } else {
            if (currentPage == 1) {
                recommendSid = suggestionBean.getSid();
                recommendVfm = suggestionBean.getVfm();

                productList.clear();
                productList.addAll(suggestionBean.getModels());
                itemAdapter.notifyDataSetChanged();
            } else {
                productList.addAll(suggestionBean.getModels());
                // The insert position counts header rows. Example: with 20 items and one header, a
                // page of 10 makes the list 30, and the range starts at 30 - 10 + 1 = 21 with 10
                // items.
                itemAdapter.notifyItemRangeInserted((productList.size() - suggestionBean.getModels().size()) + itemAdapter.getHeaderCount(), suggestionBean.getModels().size());
            }
            if (itemAdapter != null) {
                itemAdapter.setVfmAndSid(recommendVfm, recommendSid);
            }
            // Re-enables paging and moves to the next page only after a non-empty page, so the
            // scroll listener can ask for more.
            hasMorePages = true;
            currentPage++;
            footerBinding.noMoreView.setVisibility(GONE);
        }
    }

    @Override
    public void showSugestionMore(HttpResultV2<ProductInfoSugesstionBean> suggestionMore) {
        // no-op
    }

    /**
     * 底部购物车的购物车数量
     */
    @Override
    public void getCartCountSuccess(ProductinfoCartCountBean cartCountBean) {
        if (cartCountBean != null) {
            updateCartCount(cartCountBean.getCount());
        }
    }

    /**
     * 想卖区块
     */
    private void observeWantSell() {
        viewModel.wantSellLive.observe(this, this::showWantSell);
    }

    private void observeSubInfo() {
        viewModel.subInfoLive.observe(this, this::bindSubInfo);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void observeSuggestionBanner() {
        viewModel.relatedProductsLive.observe(this, this::bindSuggestions);
    }

    private void observeTextBanner() {
        viewModel.bannerLive.observe(this, this::loadTextBannerPlaceholder);
    }

    private void observeWechatKf() {
        viewModel.miniAppLive.observe(this, this::bindWeChatKf);
    }

    private void observeProductInfo() {
        viewModel.mergedInfoLive.observe(this, this::bindProductDetail);
    }

    private void observeVoucherModel() {
        viewModel.vouchersLive.observe(this, this::bindVoucherModel);
    }

    private void observeSkeleton() {
        viewModel.skeletonLive.observe(this, this::bindSkeleton);
    }

    private void observeAddCart() {
        viewModel.addCartLive.observe(this, this::onAddCartResult);
    }

    private void observeCollect() {
        viewModel.collectedLive.observe(this, this::onCollectChanged);
    }

    private void observeSimpleInfo() {
        viewModel.simpleInfoLive.observe(this, this::onSimpleInfoLoaded);
    }

    private void observeLiveSub() {
        viewModel.liveSubscribeLive.observe(this, this::onLiveSubscribeResult);
    }

    private void observeProductData() {
        viewModel.productInfoLive.observe(this, this::bindProductInfo);
    }

    private void observeSuggestion() {
        viewModel.seeAlsoLive.observe(this, this::appendSuggestions);
    }

    private void onLiveSubscribeResult(ProductLiveSubBean productLiveSubBean) {
        if (productLiveSubBean != null && productLiveSubBean.isOk()) {
            if (productLiveSubBean.isSubscribeAction()) {
                SubscribDialog(true, false);
                requestCalendarSubscribe(liveInfo, true);
                updateLiveStatus(liveInfo, "subscribed");

            } else {
                ToastUtils.showShortToast("取消预约成功");
                requestCalendarSubscribe(liveInfo, false);
                updateLiveStatus(liveInfo, "tosubscribe");
            }

        } else {
            ToastUtils.showShortToast(productLiveSubBean == null ? "操作失败" : productLiveSubBean.getBean_msg());
        }
    }

    /**
     * Refreshes the fields that can change while the page is backgrounded. The status and pay URL
     * are also written into the held product info, so later reads of it see the refreshed values.
     */
    private void onSimpleInfoLoaded(ProductSimpleInfoBean productSimpleInfoBean) {
        if (productSimpleInfoBean != null && productSimpleInfoBean.isOk()) {
            setCollectState(productSimpleInfoBean.isCollected());

            productStatus = productSimpleInfoBean.getStatus();
            Optional.ofNullable(productInfo).ifPresent(it -> {
                it.status = productSimpleInfoBean.getStatus();
                it.orderPayUrl = productSimpleInfoBean.getOrderPayUrl();
            });
            viewBinding.bottomPanel.setProductStatus(productSimpleInfoBean.getStatus());

            // 底部提示
            showBottomBtnTips(productSimpleInfoBean.getButtonFixedTxt());

            // This call passes the response's best voucher, so the buy button and voucher fields
            // refresh along with the status.
            updateStatus(productSimpleInfoBean.getStatus(), productSimpleInfoBean.getAvailable_time(), productSimpleInfoBean.inCart, productSimpleInfoBean.getPayTimeLeft(), productSimpleInfoBean.getBestVoucher());
            updateCartCount(productSimpleInfoBean.getCart_count());
        }
    }

    /**
     * The value is unboxed to a boolean, so a null posted to the collect LiveData would throw
     * here.
     */
    private void onCollectChanged(Boolean isCollect) {
        setCollectState(isCollect);
        if (isCollect) {
            ToastUtils.showShortToast("收藏成功");
        } else {
            ToastUtils.showShortToast("取消收藏");
        }
    }

    /**
     * Each observer uses this activity as its lifecycle owner, so LiveData delivers values only
     * while the page is started and drops the observers when it is destroyed. dataObserve calls
     * this method.
     */
    private void observeAll() {
        observeSkeleton();
        observeProductData();
        observeSubInfo();
        observeProductInfo();
        observeSuggestionBanner();
        observeSimpleInfo();
        observeVoucherModel();
        observeCollect();
        observeAddCart();
        observeLiveSub();
        observeTextBanner();
        observeWechatKf();
        observeSuggestion();
        observeWantSell();
    }

    private void resetCashBackShown() {
        cashBackShown = false;
    }

    private void resetWantSellShown() {
        wantSellShown = false;
    }

    /**
     * The view decides whether the content is worth showing and reports that back. It is kept
     * hidden here, and updateBottomBars decides whether to show it based on the current scroll
     * offset.
     */
    private void showWantSell(WantSellBean.ContentBean contentBean) {
        wantSellShown = viewBinding.wantSellView.bindContent(productId, sourcePath, contentBean, viewBinding.titleLayout.navPanel, this::resetWantSellShown);
        viewBinding.wantSellView.setVisibility(GONE);

        updateBottomBars(scrollOffset);
    }

    /**
     * Preprocesses the bean and inserts or replaces the video and recommend items before the
     * banner receives the data. When an activity image is configured, it is attached only to the
     * first child that is a video, main photo or flaw photo.
     */
    private void bindProductDetail(final ProductInfoBean productInfoBean) {
        if (productInfoBean == null) return;

        productInfoBean.preProcessData();
        productInfoBean.insertOrReplaceVideo();
        productInfoBean.insertOrReplaceRecommend();

        if (productInfoBean.actImgConf != null) {
            Stream.ofNullable(productInfoBean.getChildImageBeanList())
                    .filter(Preconditions::isNotNull)
                    .filter(it -> it.isVideoType() || it.isMainPhotoType() || it.isFlawPhotoType())
                    .findFirst()
                    .ifPresent(it -> it.setActImgUrl(productInfoBean.actImgConf.getImage()));
        }

        // Source paths are set before the data so the banner has them when it binds its items.
        headerBinding.mediaBanner.setSourcePath(sourcePath, sourceSubPath, sid);
        headerBinding.mediaBanner.setData(productInfoBean);
    }

    private void bindSkeleton(ProductSkeletonBean skeletonBean) {
        viewBinding.skeletonView.bindBean(skeletonBean);
    }

    /**
     * 处理滚动来设置头部标题的透明度
     */
    private void updateTitleAlpha(final int scrollY) {
        if (scrollY <= 0) {
            // 100%透明
            viewBinding.topGradientView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 0));
            viewBinding.titleLayout.tabView.setVisibility(GONE);
        } else if (scrollY < titleFadeDistance) {
            // Example: with a fade distance of 789 and a scroll offset of 400, progress is 0.507
            // and the alpha is 129. That is at least 128, so the dark icon style is chosen.
            float progress = (float) scrollY / titleFadeDistance;
            int opaqueValue = Math.min(255, (int) (255.0F * progress)); // 根据滚动距离计算透明度
            viewBinding.titleLayout.tabView.setAlpha(progress);
            viewBinding.titleLayout.tabView.setVisibility(VISIBLE);
            viewBinding.topGradientView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, opaqueValue));

            // An alpha of 128 is the switch point: the bar is still mostly see-through below it,
            // so light icons stay readable over the banner image.
            boolean isLightStyle = opaqueValue < 128;
            viewBinding.titleLayout.navPanel.setIconStyle(isLightStyle);
            // 设置返回按钮的样式
            viewBinding.titleLayout.backIcon.setImageResource(isLightStyle ? R.mipmap.ic_panel_light_back : R.mipmap.ic_panel_dark_back);
            // Only dark-banner products switch the status bar font and the banner and service
            // styles; other products keep the dark status bar font set in bindProductInfo.
            if (darkBannerStyle) {
                StatusBarUtils.setStatusBarDarkFont(getWindow(), !isLightStyle);
                viewBinding.titleLayout.textBannerView.setLightStyle(isLightStyle);
                viewBinding.titleLayout.serviceLayout.setBackgroundResource(isLightStyle ? R.drawable.shape_ccffffff_corner_15 : R.drawable.shape_b28f8f8f_corner_15);
            }
        } else {
            // 不透明
            viewBinding.titleLayout.tabView.setAlpha(1.0F);
            viewBinding.topGradientView.setBackgroundColor(Color.WHITE);
            showTextBanner();
        }
    }

    /**
     * Builds a new share payload from the async links, using empty strings when the async bean or
     * a link is missing, and the current title. It is also stored in a shared map keyed by product
     * id, which onDestroy clears.
     */
    private void prepareShareData(@NonNull ProductSubInfoBean bean) {
        String shortUrl = Optional.ofNullable(bean.getAsyncBean()).map(ProductInfoAsyncBean::getShortUrl).orElse("");
        String appUrl = Optional.ofNullable(bean.getAsyncBean()).map(ProductInfoAsyncBean::getAppUrl).orElse("");
        ImageShareData screenShareData = new ImageShareData();
        // 分享数据
        screenShareData.setQrCodeShortLink(shortUrl);
        screenShareData.setQrCodeOriginLink(appUrl);
        screenShareData.setImgBottomText(getProductTitle()); // 标题
        screenShareData.setTrackPage(ImageShareTrackPage.PRODUCT_INFO);
        // 扩展信息
        screenShareData.setExtraData(new ImageShareData.ExtraData()
                .setInnerProductId(productId) // pid
        );

        shareData = screenShareData;
        // 本地缓存
        AbTestConfig.getShareDataMap().put(productId, screenShareData);
    }

    /**
     * Skipped when there is no bean or no product id. The snapshot flag is written onto the bean
     * before it goes into the shared map, and onResume calls this again so the map holds this
     * page's bean after another page used the same key.
     */
    private void cacheProductInfo(final ProductInfoBean infoBean) {
        if (infoBean == null || TextUtils.isEmpty(productId)) {
            return;
        }

        infoBean.snapShotMode = snapshotMode;
        // 本地缓存
        AbTestConfig.getProductInfoMap().put(productId, infoBean);
    }

    /**
     * Merges available vouchers and the user's own vouchers into one list. The first available
     * voucher gets position 1, the first owned voucher gets position 2, and every owned voucher
     * gets list type 1. Example: available [a, b] and owned [c] give [a(1), b, c(2, type 1)].
     */
    private void bindVoucherModel(VoucherModelBean voucherModelBean) {
        if (voucherModelBean != null && voucherModelBean.isOk()) {
            ArrayList<VoucherListBean> voucherListBeans = new ArrayList<>();
            ArrayList<DiscountBar> discountBars = new ArrayList<>();
            if (voucherModelBean.getDiscountBar() != null && voucherModelBean.getDiscountBar().size() > 0) {
                discountBars.addAll(voucherModelBean.getDiscountBar());
            }
            List<VoucherListBean> availableList = voucherModelBean.getAvailable();
            List<VoucherListBean> myList = voucherModelBean.getMy();
            if (availableList == null) {
                availableList = new ArrayList<>();

            }

            if (myList == null) {
                myList = new ArrayList<>();

            }
            int i;
            for (i = 0; i < availableList.size(); i++) {
                if (i == 0) {
                    availableList.get(i).setPosition(1);
                }
                voucherListBeans.add(availableList.get(i));
            }
            for (i = 0; i < myList.size(); i++) {
                if (i == 0) {
                    myList.get(i).setPosition(2);
                }
                myList.get(i).setListType(1);
                voucherListBeans.add(myList.get(i));
            }

            // Stage 1 opens the dialog, creating the manager and its callbacks on first use. Stage
            // 2 only refreshes a dialog that already exists. Stage 0 merges the data but shows
            // nothing.
            if (loadStage == 1) {
                if (voucherDialogManager == null) {
                    VoucherDiscountClickListener callback = new VoucherDiscountClickListener() {
                        @Override
                        public void onDiscountBarClick(DiscountBar discountBar) {
                            if (discountBar == null) {
                                return;
                            }
                            // A "zbInfo" bar opens the live room through the bottom panel, an
                            // "hbFq" bar does nothing, and every other type opens its target URL.
                            if (TextUtils.equals(discountBar.getType(), "zbInfo")) {
                                viewBinding.bottomPanel.openLiveRoom(discountBar.getTarget_url(), discountBar.getTrack_id());
                            } else if (!TextUtils.equals(discountBar.getType(), "hbFq")) {
                                IntentRouter.openUrl(appContext, discountBar.getTarget_url());
                            }
                        }

                        @Override
                        public void onShowMoreClick() {
                            // Moving to stage 2 means the coming voucher result refreshes the open
                            // dialog instead of opening a second one. The detail data is reloaded
                            // as well.
                            loadStage = 2;
                            viewModel.requestVouchers(productId);
                            loadDetailData();
                        }

                        @Override
                        public void onCloseClick() {
                            buyNow();
                        }
                    };
                    LoginPlaceholder loginPlaceholder = new LoginPlaceholder() {
                        @Override
                        public void reset() {
                            // After the login prompt, vouchers are requested again at stage 2 so
                            // the open dialog shows the logged-in user's vouchers.
                            loadStage = 2;
                            viewModel.requestVouchers(productId);
                        }
                    };
                    voucherDialogManager = new VoucherDialogManager(this, loginPlaceholder, callback);
                }
                voucherDialogManager.show(voucherListBeans, discountBars);
                if (voucherModelBean.getNewborn() != null) {
                    voucherDialogManager.bindNewBorn(voucherModelBean.getNewborn());
                }
            }
            if (loadStage == 2 && voucherDialogManager != null) {
                voucherDialogManager.refreshData(voucherListBeans, discountBars);
                if (voucherModelBean.getNewborn() != null) {
                    voucherDialogManager.bindNewBorn(voucherModelBean.getNewborn());
                }
            }
        }

    }

    /**
     * Wires the title bar, bottom panel, recommendation grid and scroll listener. It runs before
     * any data arrives, so every section starts from its layout default, with the skeleton shown
     * over it.
     */
    private void initView() {
        StatusBarUtils.setStatusBarDarkFont(getWindow(), true);
        viewModel.requestSkeleton(productId);

        viewBinding.skeletonView.show();
        // The banner height has to equal imageHeight, because titleFadeDistance is computed from
        // the same value.
        headerBinding.mediaBanner.getLayoutParams().height = imageHeight;
        viewBinding.titleLayout.navLeft.setOnClickListener(this);
        viewBinding.titleLayout.getRoot().bringToFront();
        viewBinding.titleLayout.navPanel.bind(viewModel, getIntent(), snapshotMode);
        viewBinding.titleLayout.navPanel.setVisibility(VISIBLE);
        viewBinding.scrollToTopButton.setOnClickListener(this::onBackToTopClick);
        viewBinding.titleLayout.navPanel.setServiceClickListener(this::requestServiceTip);

        viewBinding.bottomPanel.bind(viewModel, getIntent(), snapshotMode, entryType, this);

        viewBinding.bottomRecommendView.init(getIntent(), viewModel);
        // The grid does not nest-scroll. Its own scroll callbacks are the only source of
        // scrollOffset, and the header and footer scroll inside it as adapter rows.
        viewBinding.recycleView.setHasFixedSize(true);
        viewBinding.recycleView.setNestedScrollingEnabled(false);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewBinding.recycleView.setLayoutManager(gridLayoutManager);
        itemAdapter = new ProductItemAdapterB(activity, "product");
        itemAdapter.setSourcePaths(sourcePath, sourceSubPath);
        productList = new ArrayList<>();
        itemAdapter.setData(productList);
        viewBinding.recycleView.setAdapter(itemAdapter);
        // The header and footer are adapter rows, so the adapter's item count and insert positions
        // include them.
        itemAdapter.addHeaderView(headerBinding.getRoot());
        itemAdapter.addFooterView(footerBinding.getRoot());
        footerBinding.noMoreView.setVisibility(GONE);

        viewBinding.titleLayout.tabView.setProductId(productId);
        // 设置 Tab 点击监听器
        viewBinding.titleLayout.tabView.setOnTabClickListener(this);

        // 设置滚动监听，控制 Tab 显示
        viewBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Calls with a zero vertical delta are ignored, so they never change the offset or
                // trigger tracking.
                if (dy == 0) {
                    return;
                }

                scrollOffset += dy;

                updateBottomBars(scrollOffset);

                // 更新中间标签状态
                updateTabSelection(scrollOffset);

                // 更新标题透明度
                updateTitleAlpha(scrollOffset);

                // 更新返回顶部按钮
                updateBackToTopVisibility(scrollOffset);

                // Picture visibility is only rechecked on downward scrolls, starting from the last
                // index already reported.
                if (topPictureAdapter != null && dy > 0) {
                    topPictureAdapter.checkVisibilityFrom(lastShot1Index);
                }

                if (bottomPictureAdapter != null && dy > 0) {
                    bottomPictureAdapter.checkVisibilityFrom(lastShot2Index);
                }

                // 接近列表底部时加载下一页推荐
                if (hasMorePages) {
                    int[] into = new int[2];
                    StaggeredGridLayoutManager st = gridLayoutManager;
                    into = st.findLastVisibleItemPositions(into);
                    if (into[0] >= itemAdapter.getItemCount() - 6) {
                        hasMorePages = false;
                        loadSuggestions(productId, currentPage);
                    }
                }

                if (dy > 0) {
                    trackModuleExposures();
                }

                if (headerBinding.paramsLayout.getVisibility() == VISIBLE) {
                    int[] location = new int[2];
                    headerBinding.paramsLayout.getLocationOnScreen(location);
                    // The layout counts as seen when its top lies between the top and the bottom
                    // of the screen.
                    if (location[1] > 0 && location[1] < AppContextHolder.getScreenHeight()) {
                        liveExposed = true;
                    }
                }

                showServiceTipIfVisible();
            }
        });

        // 为重新加载按钮设置监听器
        viewBinding.nonetworkLayout.reloadButton.setOnClickListener(this);
        setCollectState(false);

        // In snapshot mode recommendations are never loaded, so their tab is removed.
        if (snapshotMode) {
            viewBinding.titleLayout.tabView.removeRecommendTab();
        }

        // Hidden until updateTitleAlpha shows it once scrolling starts.
        viewBinding.titleLayout.tabView.setVisibility(GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerBinding.horizontalRecycler.setLayoutManager(layoutManager);
    }

    /**
     * 第1张
     */
    private void updateShot1Max(int index) {
        // Called by the top picture adapter with each index it reports as visible. Keeping only
        // the maximum lets trackShot1Exposure report everything up to the deepest image seen.
        maxShot1Index = Math.max(index, maxShot1Index);
    }

    /**
     * 第2张
     */
    private void updateShot2Max(int index) {
        maxShot2Index = Math.max(index, maxShot2Index);
    }

    /**
     * Reads the order and jump data from the intent again on each call. onCreateOk, the reload
     * button and the dialog's show-more action use it.
     */
    private void loadDetailData() {
        JsJumpSaData jumpSaData = IntentRouter.getJsJumpSaData(getIntent());
        String orderId = IntentRouter.getOrderId(getIntent());
        String orderItemId = IntentRouter.getOrderItemId(getIntent());
        viewModel.loadProductDetail(loadTimer, productId, viewFrom, vfm, sid, listSort, snapshotMode, orderId, orderItemId, entryType, jumpSaData);
    }

    /**
     * 渲染商品信息
     */
    private void bindProductData(ProductInfoBean productInfoBean) {
        if (productInfoBean == null) return;

        if (!Host.getPrivacyService().isPrivacyAgreed()) {
            productInfoBean.liveInfo = null;
        }

        presenter.loadCompleteNewTask("newUser", "viewProduct", productId);
        if (productInfoBean.newUser) {
            viewBinding.newUserPopView.loadPopImage(productInfoBean.popupImgUrl);
        }

        headerBinding.newUserGuideView.setData(productInfoBean, snapshotMode);
        headerBinding.sellerActivityView.setData(productInfoBean.sellerSelfActivityTxt);
        headerBinding.fullReturnTipsView.setData(FullReturnTipsView.Scene.PRODUCT_DETAIL, productInfoBean.collectivePromotionBar);
        bindLiveSection(productInfoBean);

        bindProductTitle(productInfoBean);

        // Stored before updateStatus runs, because bindBestVoucher reads productStatus to update
        // the buy button.
        productStatus = productInfoBean.status;
        viewBinding.bottomPanel.setProductStatus(productStatus);
        bindProductDetail(productInfoBean);

        if (!TextUtils.isEmpty(productInfoBean.getPlaybackVideoUrl())) {
            UmStatUtil.Companion.reportProductVideoEvent("ProductVideoShow",
                    productId,
                    sourcePath,
                    sourceSubPath,
                    productInfoBean.getVideoPlaybackInfo().duration,
                    "",
                    productInfoBean.getVideoPlaybackInfo().videoUrl,
                    "商品详情首图视频曝光",
                    sid);
        }
        headerBinding.guaranteeView.setData(productInfoBean);
        headerBinding.brandAuthView.setData(productInfoBean, this, sourcePath, sourceSubPath);

        // 显示微信客服
        bindWechatKf(productInfoBean.isWxKf, true);

        // 组合图
        bindGroupPhotos(productInfoBean);
        setCollectState(productInfoBean.isCollected());

        bindBrandNew(productInfoBean, productInfoBean.brandNew);

        headerBinding.conditionView.setData(productInfoBean);
        headerBinding.functionCheckView.setData(productInfoBean.funcCheckInfo);

        bindRecommendBlock(productInfoBean);
        // Passes a null best voucher, which clears the voucher fields; bindSubInfo later supplies
        // the real best voucher when sub-info arrives.
        updateStatus(productInfoBean.status, productInfoBean.availableTime, productInfoBean.inCart, productInfoBean.payTimeLeft, null);

        showBottomBtnTips(productInfoBean.buttonFixedTxt);

        // The new-float request uses the voucher fields set by updateStatus above. Its result goes
        // to showNewFLoat or onNewFloatFailed.
        if (!snapshotMode) {
            presenter.loadNewFloat("productDetail", productId, voucherId, voucherType);
        }
    }

    @Override
    public void dataObserve() {
        observeAll();
    }

    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Shows real-shot photos only when the image bean has images. A pop product in live mode skips
     * the section, and so does a snapshot pop product with new hy data and flaw-check images;
     * non-pop products show it.
     */
    private void bindGroupPhotos(ProductInfoBean productInfoBean) {
        ProductinfoImageBean productinfoImageBean = productInfoBean.groupCompletePhotoUrls;
        if (productinfoImageBean == null || productinfoImageBean.getTotalImageCount() == 0) {
            return;
        }
        ProductFlawCheckBean flawCheckImage = productInfoBean.flawCheckImage;
        boolean needFlawCheck = flawCheckImage != null && flawCheckImage.getTotalImageCount() > 0;

        if (snapshotMode && productInfoBean.isPopProduct && productInfoBean.hasNewHy() && needFlawCheck) {
            return;
        }
        if (!snapshotMode && productInfoBean.isPopProduct) {
            return;
        }

        headerBinding.realShotLayout.setVisibility(VISIBLE);
        headerBinding.shot1Recycler.setLayoutManager(new LinearLayoutManager(appContext));
        GridLayoutManager manager = new GridLayoutManager(appContext, 2);
        headerBinding.shot2Recycler.setLayoutManager(manager);

        // The image beans are kept in fields so click handlers and exposure tracking can look them
        // up by position after binding.
        CollectionUtils.fillList(productinfoImageBean.imageTopUrl, shot1Images, true, true);
        CollectionUtils.fillList(productinfoImageBean.imageBottomUrl, shot2Images, true, true);

        List<String> shot1UrlList = new ArrayList<>();
        List<String> shot2UrlList = new ArrayList<>();

        List<ProductInfoPicMediaItem> pictureList = new ArrayList<>();

        for (ProductinfoImageBean.ImageBean shot1 : shot1Images) {
            if (shot1 == null) {
                continue;
            }
            shot1UrlList.add(shot1.imageUrl);
            pictureList.add(ProductInfoPicMediaItem.convert(shot1));
        }
        for (ProductinfoImageBean.ImageBean shot2 : shot2Images) {
            if (shot2 == null) {
                continue;
            }
            shot2UrlList.add(shot2.imageUrl);
            pictureList.add(ProductInfoPicMediaItem.convert(shot2));
        }
        // Both click paths share one callback that opens the media viewer on the tapped image.
        Action2<ProductinfoImageBean.ImageBean, String> callback = this::openPlumCondition;
        topPictureAdapter = new PictrueInfoAdapter(appContext, this::updateShot1Max, index -> onShot1Click(callback, index));
        bottomPictureAdapter = new PictrueInfoAdapterB(appContext, this::updateShot2Max, index -> onShot2Click(callback, index));
        topPictureAdapter.setData(shot1UrlList);
        bottomPictureAdapter.setData(shot2UrlList);
        headerBinding.shot1Recycler.setAdapter(topPictureAdapter);
        headerBinding.shot2Recycler.setAdapter((bottomPictureAdapter));
    }

    /**
     * Opens the media viewer at the tapped image's unique id. The plum-condition data comes from
     * media info cached per product, and is null when none is cached.
     */
    private void openPlumCondition(ProductinfoImageBean.ImageBean image, String area) {
        if (image == null) {
            return;
        }
        ProductMediaViewInfoBean mediaViewInfo = AbTestConfig.getMediaViewInfo(productId);
        ProductMediaViewRouterData routerData = new ProductMediaViewRouterData(ProductMediaViewRouterData.From.PRODUCT_PLUM_CONDITION);
        routerData.setProductId(productId);
        routerData.setProductArea("Shot1");
        routerData.setMediaViewInfo(mediaViewInfo == null ? null : mediaViewInfo.getPlumCondition());
        routerData.setDefImgUniqueId(image.imageUniqueId);
        IntentRouter.openMediaViewer(this, routerData, null);
    }

    /**
     * Out-of-range positions or null entries produce no click report and no navigation.
     */
    private void onShot1Click(Action2<ProductinfoImageBean.ImageBean, String> callback, int position) {
        ProductinfoImageBean.ImageBean it = CollectionUtils.getOrDefault(shot1Images, position, null);
        if (it == null) {
            return;
        }
        UmStatUtil.Companion.reportProductImgClick(productId, it.imageUrl, String.valueOf(position), "Shot1");
        callback.call(it, "Shot1");
    }

    private void onShot2Click(Action2<ProductinfoImageBean.ImageBean, String> callback, int position) {
        ProductinfoImageBean.ImageBean it = CollectionUtils.getOrDefault(shot2Images, position, null);
        if (it == null) {
            return;
        }
        UmStatUtil.Companion.reportProductImgClick(productId, it.imageUrl, String.valueOf(position), "Shot2");
        callback.call(it, "Shot2");
    }

    /**
     * An empty status is logged and nothing else happens, so the bottom panel and voucher fields
     * keep their previous state. The countdown text is parsed as a long and falls back to 0 when
     * it cannot be parsed.
     */
    private void updateStatus(final String productStatus, final String countdownText, final boolean isin, Long payTimeLeft, BestVoucher bestVoucher) {
        if (TextUtils.isEmpty(productStatus)) {
            AppLogger.logWarn("", "商品状态为空: {0}", productStatus);
            return;
        }
        long countdownValue = NumberUtils.parseLong(countdownText, 0L);

        viewBinding.bottomPanel.updateStatusView(productInfo, bestVoucher, productStatus, countdownValue, isin, payTimeLeft);

        switch (productStatus) {
            case "sendback":
                headerBinding.statusLabel.setText("已下架");
                headerBinding.statusLabel.setVisibility(VISIBLE);
                break;
            // The sold label stays hidden while payment time remains. Example: a payTimeLeft of
            // 120 hides it, while null or 0 shows it.
            case "sold":
                headerBinding.statusLabel.setText("已抢光");
                headerBinding.statusLabel.setVisibility(((payTimeLeft != null && payTimeLeft > 0) ? View.GONE : View.VISIBLE));
                break;
            default:
                headerBinding.statusLabel.setVisibility(GONE);
        }
        bindBestVoucher(bestVoucher);
    }

    private void bindProductTitle(ProductInfoBean productInfoBean) {
        headerBinding.titleView.setData(productInfoBean);
    }

    private void bindSellerInfo(ProductSellerInfoBean sellerInfoBean) {
        // The seller block shows only when the server sets the show flag to "show"; any other
        // value or a null bean hides it.
        if (sellerInfoBean != null && "show".equals(sellerInfoBean.getSellerMsgShow())) {
            headerBinding.sellerView.setVisibility(VISIBLE);
            headerBinding.sellerView.setSellerData(sellerInfoBean, productId, snapshotMode);
        } else {
            headerBinding.sellerView.setVisibility(GONE);
        }
    }

    private void bindPromoPop(PromoCodeBean.PopBean popBean) {
        viewBinding.promoLayerView.setData(popBean);
    }

    /**
     * 展示券码
     */
    private void bindPromoCode(PromoCodeBean promoCodeBean) {
        if (promoCodeBean == null) return;
        if (this.productInfo != null && !TextUtils.isEmpty(promoCodeBean.button_txt)) {
            this.productInfo.buyBtnDesc = promoCodeBean.button_txt;
        }
        PromoCodeBean.PopBean pop = promoCodeBean.pop;
        PromoCodeBean.PopBean layer = promoCodeBean.layer;
        Runnable showLayer = () -> bindPromoPop(layer);
        if (pop != null) {
            if (promoPopup == null) {
                promoPopup = new FallenGiftDialog(this);
            }
            promoPopup.setCallback(new FallenGiftDialog.FallenGiftCallback() {
                @Override
                public void onUseClick() {
                    super.onUseClick();
                    showLayer.run();
                }

                @Override
                public void onCloseClick() {
                    super.onCloseClick();
                    viewBinding.bottomPanel.buyNow();
                }
            });
            // The popup is dismissed before showing so that a popup already on screen is shown
            // again with the new data.
            promoPopup.dismiss();
            promoPopup.showPromo(promoCodeBean.pop);
        } else if (layer != null) {
            showLayer.run();
        }
    }

    /**
     * Uses the first product image URL, or an empty string. A null report hides the section and
     * removes the certificate tab, and no code here adds that tab back.
     */
    private void bindAppraisalReport(AppraisalReport appraisalReport, ArrayList<ProductinfoImagesBean> imgs) {
        final String imgUrl;
        if (imgs != null && imgs.size() > 0 && !TextUtils.isEmpty(imgs.get(0).getImageUrl())) {

            imgUrl = imgs.get(0).getImageUrl();
        } else {
            imgUrl = "";
        }
        if (appraisalReport == null) {
            headerBinding.appraisalReportView.setVisibility(GONE);
            viewBinding.titleLayout.tabView.removeCertificateTab();
        } else {
            headerBinding.appraisalReportView.setVisibility(VISIBLE);
            headerBinding.appraisalReportView.setRaisalReportData(appraisalReport, imgUrl);
        }
    }

    private void setCollectState(final boolean isCollected) {
        viewBinding.bottomPanel.setCollectState(isCollected);
    }

    @Override
    public void buyNow() {
        viewBinding.bottomPanel.buyNow();
    }

    /**
     * Runs when the bottom panel's scale animation finishes. It hides the cart entry and posts an
     * add-cart event for this product.
     */
    private void addCurrentToCart() {
        viewBinding.bottomPanel.hideCartEntry();

        EventBusUtils.postSafely(EventAddCart.create(productId));
    }

    /**
     * Called from bindLiveSection and from every onResume, so the float is shown again after
     * onPause hid it. The click listener is replaced each time with the current live info.
     */
    private void bindLiveInfo(ProductLiveInfoBean liveInfo) {
        if (snapshotMode) {
            viewBinding.liveFloatView.hide();
        } else {
            viewBinding.liveFloatView.show(liveInfo);
        }
        viewBinding.liveFloatView.bindBottomPanel(viewBinding.bottomPanel);
        viewBinding.liveFloatView.setOnClickListener(new DebouncedClickListener(v -> {
            onLiveClick(liveInfo, v);
        }));
    }

    @SensorsDataInstrumented
    private void onLiveClick(ProductLiveInfoBean liveInfo, View v) {
        // The float is hidden before the live room opens; the trackId field is the one last set
        // from the product info.
        viewBinding.liveFloatView.hide();
        viewBinding.bottomPanel.openLiveRoom(liveInfo.getLink(), trackId);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindLiveSection(@NonNull ProductInfoBean productInfoBean) {
        ProductLiveInfoBean liveInfoX = productInfoBean.liveInfo;
        this.liveInfo = liveInfoX;
        // 直播信息
        bindLiveInfo(liveInfoX);
        viewBinding.bottomPanel.setLiveInfo(liveInfo);
        viewBinding.bottomPanel.setTrackId(trackId);
    }

    private void bindWeChatKf(MiniAppBean miniAppBean) {
        if (miniAppBean == null) {
            bindWechatKf(null, true);
        } else {
            bindWechatKf(miniAppBean.getWxKf(), true);
        }
    }

    /**
     * On success, buy mode creates an order: brand-new products use the spec chosen in the dialog,
     * or show the spec text as a toast when none is chosen, and other products use the product id.
     * Cart mode marks cartAdded and refreshes the count. Both modes update the purchase counters.
     */
    private void onAddCartResult(ProductAddCartBean productAddCartBean) {
        if (productAddCartBean.isOk()) {
            CartManager.instance.notifyProductAdded(productId);
            ProductInfoBean value = viewModel.productInfoLive.getValue();
            // Without the product info the cart animation and order creation are skipped, though
            // the cart manager has already been notified.
            if (value == null) return;
            viewBinding.bottomPanel.playScaleAnimation(this::addCurrentToCart);
            if (productAddCartBean.isBuy()) {
                // 立即购买去下单
                if (value.isBrandNew()) {
                    // 使用弹窗选中的规格id
                    if (!TextUtils.isEmpty(selectedSkuId)) {
                        presenter.createNewOrder(selectedSkuId, voucherId, voucherType, voucherGroupId, productAddCartBean.getDefaultPay(), sid);
                    } else {
                        ToastUtils.showShortToast(headerBinding.brandNewSpecText.getText().toString());
                    }
                } else {
                    // 使用商品id
                    presenter.createNewOrder(productId, voucherId, voucherType, voucherGroupId, productAddCartBean.getDefaultPay(), sid);
                }
            } else {
                // 加入购物车提示
                cartAdded = true;
                ToastUtils.showShortToast("加入购物袋成功");
                // 请求购物车数量
                presenter.refreshCartCount();
                // 上报 newUser addCart
                presenter.loadCompleteNewTask("newUser", "addCart", productId);
            }
            headerBinding.newUserGuideView.incrementPurchaseCount();
            headerBinding.guaranteeView.addBuyer();
        }
    }

    /**
     * 底部优惠券
     */
    private void bindBestVoucher(BestVoucher bestVoucher) {
        // Missing values become empty strings, so createNewOrder and loadNewFloat receive non-null
        // voucher fields.
        this.voucherId = Optional.ofNullable(bestVoucher).map(BestVoucher::getVoucherID).orElse("");
        this.voucherType = Optional.ofNullable(bestVoucher).map(BestVoucher::getVoucherType).orElse("");
        this.voucherGroupId = Optional.ofNullable(bestVoucher).map(BestVoucher::getVoucherGroupId).orElse("");
        viewBinding.bottomPanel.updateBuyButton(productInfo, bestVoucher, productStatus);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindPromotionBar(final ProMotionBar promotionBar, final VoucherModelBean voucherModelBean) {
        // A null bar or one with no entries hides the section.
        if (promotionBar == null || CollectionUtils.isEmpty(promotionBar.getData())) {
            headerBinding.promotionBarView.setVisibility(GONE);
            return;
        }
        headerBinding.promotionBarView.setVisibility(VISIBLE);
        headerBinding.promotionBarView.setVoucherData(promotionBar, voucherModelBean, productId, this::reloadVoucherStage);
    }

    /**
     * Stage 1 makes the coming voucher result open the dialog; the promotion bar view calls this.
     */
    private void reloadVoucherStage() {
        loadStage = 1;
        viewModel.requestVouchers(productId);
    }

    private void bindBestVoucherPopup(BestVoucherPopupBean bestVoucherPopup) {
        viewBinding.bestVoucherPopupView.setData(bestVoucherPopup, getProductId(), sourcePath, sourceSubPath);
    }

    /**
     * Binds everything carried by the sub-info response, starting with share data, because the
     * title it reads was bound earlier with the main info. A null response hides the live float
     * and shows the error layout.
     */
    private void bindSubInfo(ProductSubInfoBean subInfoBean) {
        if (subInfoBean != null) {
            prepareShareData(subInfoBean);

            ProMotionBar promotionBar = Optional.ofNullable(subInfoBean.getPromotionBean())
                    .map(ProductPromotionBean::getPromotionBar)
                    .orElse(null);
            VoucherModelBean voucherModelBean = Optional.ofNullable(subInfoBean.getPromotionBean())
                    .map(ProductPromotionBean::getDiscountBar)
                    .orElse(null);
            BestVoucher bestVoucher = Optional.ofNullable(subInfoBean.getPromotionBean())
                    .map(ProductPromotionBean::getBestVoucher)
                    .orElse(null);
            BestVoucherPopupBean bestVoucherPopup = Optional.ofNullable(subInfoBean.getPromotionBean())
                    .map(ProductPromotionBean::getBestVoucherPopup)
                    .orElse(null);
            // 券
            bindPromotionBar(promotionBar, voucherModelBean);
            bindPromoCode(subInfoBean.getPromoCodeBean());
            bindBestVoucher(bestVoucher);

            // 气泡
            bindBestVoucherPopup(bestVoucherPopup);

            // 卖家信息
            bindSellerInfo(subInfoBean.getSellerInfo());

            // 外观细节查验
            bindFlawCheck(subInfoBean.getProductInfoBean());

            // 商品瑕疵
            bindFlawSection(subInfoBean.getProductInfoBean());

            headerBinding.faqView.setData(subInfoBean.getFaqBean());
            // Uses the main info's images when they are already loaded; otherwise the report gets
            // no image.
            if (viewModel.productInfoLive.getValue() != null) {
                bindAppraisalReport(subInfoBean.getAppraisalReport(), viewModel.productInfoLive.getValue().images);
            } else {
                bindAppraisalReport(subInfoBean.getAppraisalReport(), null);
            }
            headerBinding.brandAuthView.setData(subInfoBean.getProductInfoBean(), this, sourcePath, sourceSubPath);

        } else {
            viewBinding.liveFloatView.setVisibility(GONE);
            viewBinding.nonetworkLayout.errorLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * The skeleton fades out and the status bar font is set even when the bean is null. A null
     * bean leaves the error layout visible, and a bean hides it.
     */
    private void bindProductInfo(ProductInfoBean productInfoBean) {

        viewBinding.skeletonView.fadeOut();
        darkBannerStyle = productInfoBean != null && productInfoBean.darkBannerStyle;
        StatusBarUtils.setStatusBarDarkFont(getWindow(), !darkBannerStyle);

        if (productInfoBean != null) {
            viewBinding.nonetworkLayout.errorLayout.setVisibility(GONE);
            this.productInfo = productInfoBean;
            trackId = productInfoBean.trackID;
            cacheProductInfo(productInfoBean);
            this.bottomRecShow = productInfoBean.bottomRecShow;
            // Render time covers only the synchronous binding in bindProductData.
            loadTimer.markRenderStart();
            bindProductData(productInfoBean);
            loadTimer.reportRenderTime(false, productInfoBean.productID);

            // Snapshot pages skip the type report and the want-sell, banner and more-like
            // requests.
            if (!snapshotMode) {
                // 上报浏览商品
                viewModel.reportProductType(productId);
                viewModel.requestWantSell(productId);
                viewModel.requestBanner(productId);
                // the suggestions of the header's recommend block and the sold-out pop-up (bindSuggestions)
                viewModel.requestMoreLike(productId);
            }
            if (productInfoBean.bestVoucher != null && productInfoBean.bestVoucher.getShowFloat()) {
                playVoucherAnimation(viewBinding.voucherFloatView, viewBinding.bottomPanel.getBuyView());
            }
        } else {
            viewBinding.nonetworkLayout.errorLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Moves a voucher icon from the float to the buy button along a quadratic curve, in
     * coordinates relative to the root layout. Example: a start of (100, 1500) and an end of (700,
     * 2200) give a control point of (400, 1300), 200 px above the start.
     */
    private void playVoucherAnimation(final View startView, View endView) {
        viewBinding.voucherFloatView.setVisibility(View.VISIBLE);
        // 1. 创建模拟动画的View
        ImageView animationView = new ImageView(activity);
        animationView.setImageResource(R.mipmap.ic_productinfo_voucher_anim);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2pxByContext(appContext, 120.0F), DensityUtils.dp2pxByContext(appContext, 28.0F));
        animationView.setVisibility(View.GONE);
        // The icon is added with no layout rules, so it sits at the root's top-left. Its
        // translation then equals the root-relative path position.
        viewBinding.rootLayout.addView(animationView, layoutParams);
        int[] location = new int[2];
        viewBinding.rootLayout.getLocationInWindow(location);
        // 2. 获取优惠券按钮和目标位置的屏幕位置
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        endView.getLocationInWindow(endLocation);
        float newStartX = startLocation[0] - location[0];
        float newStartY = startLocation[1] - location[1];
        float newEndX = endLocation[0] - location[0];
        float newEndY = endLocation[1] - location[1];
        // 3. 设置动画路径
        Path path = new Path();
        path.moveTo(newStartX, newStartY);
        path.quadTo((newStartX + newEndX) / 2, newStartY - 200, newEndX, newEndY);
        pathMeasure = new PathMeasure(path, false);

        // 4. 创建属性动画
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // Runs for 500 ms at a constant speed after a 1000 ms delay. The icon is removed from the
        // root when the animation ends.
        pathAnimator.setDuration(500); // 设置动画时长
        pathAnimator.setInterpolator(new LinearInterpolator()); // 设置线性插值器
        pathAnimator.addUpdateListener(animation -> moveVoucherIcon(animationView, animation));
        pathAnimator.setStartDelay(1000);
        pathAnimator.start();

        pathAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                viewBinding.voucherFloatView.setVisibility(View.GONE);
                animationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewBinding.rootLayout.removeView(animationView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Reused by every animation frame, so getPosTan does not allocate a new array.
     */
    private final float[] pathPosition = new float[2];

    private void moveVoucherIcon(ImageView animationView, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // 获取路径X和Y轴的位置
        pathMeasure.getPosTan(value, pathPosition, null);
        // 设置平移后的View位置
        animationView.setTranslationX(pathPosition[0]);
        animationView.setTranslationY(pathPosition[1]);
    }

    /**
     * Shows the tip once, and only for a tip whose type check passes and whose content is
     * non-empty, when its anchor is above the bottom panel and the navigation bar. Example: with a
     * 2400 px screen, a 150 px panel and a 100 px bar, the anchor must be between 0 and 2150.
     */
    private void showServiceTipIfVisible() {
        ServiceTipBean tip = viewModel.serviceTipLive.getValue();
        if (!serviceTipShown && tip != null && tip.isTianRun() && !TextUtils.isEmpty(tip.getContent())) {
            int[] location = new int[2];
            headerBinding.serviceTipAnchor.getLocationOnScreen(location);
            // 锚点位于底部栏和导航栏之上时才展示提示
            if (location[1] > 0 && location[1] < ScreenUtils.getRealScreenHeight() - viewBinding.bottomPanel.getHeight() - ScreenUtils.getNavigationBarHeight()) {
                serviceTipShown = true;
                viewBinding.titleLayout.navPanel.setServiceTips(tip);
            }
        }
    }

    /**
     * Snapshot pages hide the consultant float. Otherwise it is given the current product info and
     * the wechat bean, and the flag says whether to show the service part.
     */
    private void bindWechatKf(ProductinfoWechatBean wechatBean, final boolean isShowKf) {
        if (snapshotMode) {
            viewBinding.consultantFloatView.setVisibility(GONE);
        } else {
            viewBinding.consultantFloatView.setProductBean(productInfo);
            viewBinding.consultantFloatView.setData(wechatBean, isShowKf);
        }
    }

    /**
     * Resets the header first so a rebind starts hidden. Snapshot pop products without new hy data
     * hide the condition view and stop. Pop products use flaw-check images and rename the tab, and
     * other products use the flaw photos.
     */
    private void bindFlawCheck(ProductInfoBean productInfoBean) {
        headerBinding.flawCheckHeader.setVisibility(GONE);
        headerBinding.flawCheckHeader.setDividerVisible(true);
        if (productInfoBean == null) {
            return;
        }
        if (snapshotMode && productInfoBean.isPopProduct && !productInfoBean.hasNewHy()) {
            headerBinding.conditionView.setVisibility(GONE);

            return;
        }

        if (productInfoBean.isPopProduct()) {
            ProductFlawCheckBean productFlawCheckBean = productInfoBean.flawCheckImage;
            if (productFlawCheckBean != null && productFlawCheckBean.getTotalImageCount() > 0) {
                headerBinding.flawCheckHeader.setVisibility(VISIBLE);
                headerBinding.flawCheckHeader.setTitle("外观&细节查验");
                headerBinding.flawCheckHeader.setData(productId, productFlawCheckBean.getUseCount(), productFlawCheckBean.getPassCount(), false);
            } else {
                headerBinding.flawCheckHeader.setVisibility(GONE);
            }
            viewBinding.titleLayout.tabView.setConditionTabName("外观&细节查验");
        } else {
            ProductFlawBean productFlawBean = productInfoBean.productFlawBean;
            if (productFlawBean != null && CollectionUtils.isNotEmpty(productFlawBean.getPhotos())) {
                headerBinding.flawCheckHeader.setVisibility(VISIBLE);
                headerBinding.flawCheckHeader.setData(productId, productFlawBean.getUseCount(), productFlawBean.getPassCount(), false);
            } else {
                headerBinding.flawCheckHeader.setVisibility(GONE);
            }
        }
    }

    /**
     * All three flaw views are hidden first, then at most one source is used, in priority order:
     * the snapshot flaw view, then the flaw-check images for pop products, then the plain flaw
     * photos.
     */
    private void bindFlawSection(ProductInfoBean productInfoBean) {
        headerBinding.flawView.setVisibility(GONE);
        headerBinding.snapshotFlawView.setVisibility(GONE);
        headerBinding.flawCheckImageView.setVisibility(GONE);

        if (productInfoBean == null) {
            return;
        }
        ProductFlawBean productFlawBean = productInfoBean.productFlawBean;
        ProductFlawCheckBean flawCheckImage = productInfoBean.flawCheckImage;

        if (snapshotMode && productInfoBean.isPopProduct && !productInfoBean.hasNewHy()) {
            headerBinding.snapshotFlawView.setVisibility(VISIBLE);
            headerBinding.snapshotFlawView.setData(productInfoBean);
        } else if (productInfoBean.isPopProduct() && flawCheckImage != null && flawCheckImage.getTotalImageCount() > 0) {
            headerBinding.flawCheckImageView.setData(productId, flawCheckImage);
        } else if (productFlawBean != null && CollectionUtils.isNotEmpty(productFlawBean.getPhotos())) {
            headerBinding.flawView.setData(productInfoBean.productFlawBean, productId, "商品详情页商品细节模块");
        }
    }

    /**
     * A null live info shows a failure toast. Otherwise calendar permission is requested, and when
     * it is granted an event keyed by room and start time is added or removed. The end time adds
     * 300000 to the start, which is five minutes when that value is in milliseconds.
     */
    private void requestCalendarSubscribe(ProductLiveInfoBean liveInfo, boolean remindSetting) {
        if (liveInfo == null) {
            ToastUtils.showShortToast(remindSetting ? "日历预约失败" : "日历预约取消失败");

            return;
        }
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onPermissionsGranted(List<String> permissions) {
                // no-op
            }

            @Override
            public void onGranted() {
                String eventId = CalendarReminderUtil.buildRecordKey(liveInfo.getRoomID(), liveInfo.getStartTimeUnix());
                if (remindSetting) {
                    CalendarReminderUtil.saveCalendarEvent(new CalendarEvent(liveInfo.getTips(), null, null,
                            liveInfo.getStartTimeUnix(),
                            liveInfo.getStartTimeUnix() + 5 * 60 * 1000,
                            liveInfo.getStartTimeUnix()), eventId);
                } else {

                    CalendarReminderUtil.removeCalendarEvent(eventId);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                // no-op
            }
        };
        String READ_CALENDAR_PERMISSION = "android.permission.READ_CALENDAR";
        String WRITE_CALENDAR_PERMISSION = "android.permission.WRITE_CALENDAR";
        String[] permissions = {READ_CALENDAR_PERMISSION, WRITE_CALENDAR_PERMISSION};
        // Posted to the root view so the permission request starts after the current frame and
        // result handling have finished.
        this.viewBinding.getRoot().post(() -> {
            requestPermissions(callback, permissions);
        });
    }

    /**
     * If the activity is no longer alive, the callback's denied path runs at once and no request
     * is made.
     */
    private void requestPermissions(PermissionCallback callback, String[] permissions) {
        if (!AppContextHolder.isActivityAlive(activity)) {
            callback.onDenied(Arrays.asList(permissions));
            return;
        }
        new PermissionRequester((FragmentActivity) activity).request(permissions, callback);
    }

    /**
     * Picks the tab by checking which section tops are still below the tab bar's bottom edge once
     * the scroll offset is subtracted. Example: with a real-shot top of 2000, a tab bottom of 250
     * and an offset of 1700, 300 >= 250 selects the product tab; an offset of 1800 gives 200 and
     * moves on to the recommend check.
     */
    private void updateTabSelection(final int scrollY) {
        // 获取标题栏在窗口中的位置
        final int titleY = ViewUtils.getViewBottom(viewBinding.titleLayout.tabView);
        final int positionY;
        if (ViewUtils.isViewVisible(headerBinding.realShotLayout)) {
            positionY = headerBinding.realShotLayout.getTop();
        } else {
            positionY = headerBinding.paramsLayout.getTop() + headerBinding.flawCheckHeader.getTop();
        }
        final boolean shot2Position = ViewUtils.isViewVisible(headerBinding.appraisalReportView);
        final int dangerY;
        dangerY = headerBinding.recommendLayout.getTop();

        // When the appraisal report is visible, it adds a step before the real-shot check, so the
        // certificate tab is selected between the two sections.
        if (shot2Position) {
            final int questionY;
            questionY = headerBinding.appraisalReportView.getTop();

            if (questionY - scrollY >= titleY) {
                setTabStateTop();
            } else if (positionY - scrollY >= titleY) {
                setTabStateInitial();
            } else if (dangerY - scrollY >= titleY) {
                setTabStateMiddle();
            } else {
                setTabStateBottom();
            }
        } else {
            if (positionY - scrollY >= titleY) {
                setTabStateTop();
            } else if (dangerY - scrollY >= titleY) {
                setTabStateMiddle();
            } else {
                setTabStateBottom();
            }
        }
    }

    private void updateBackToTopVisibility(final int scrollY) {
        if (scrollY > floatButtonShowOffset) {
            viewBinding.scrollToTopButton.setVisibility(View.VISIBLE);
        } else {
            viewBinding.scrollToTopButton.setVisibility(View.GONE);
        }
    }

    /**
     * Beyond one screen height, cash back takes priority and hides want-sell; want-sell shows only
     * when cash back is off. At or above one screen, only cash back is hidden and want-sell keeps
     * its current visibility.
     */
    private void updateBottomBars(final int currentOffset) {
        if (currentOffset > screenHeight) {
            if (cashBackShown) {
                ViewUtils.hideView(viewBinding.wantSellView);
                ViewUtils.callIfNotVisible(viewBinding.cashBackView, ProductCashBackView::show);
            } else if (wantSellShown) {
                ViewUtils.hideView(viewBinding.cashBackView);
                ViewUtils.callIfNotVisible(viewBinding.wantSellView, ProductWantSellView::show);
            }
        } else {
            ViewUtils.hideView(viewBinding.cashBackView);
        }
    }

    @Override
    public void onTabClick(int position, String position_name) {
        // Scrolling is stopped first so a running fling does not move the list after the distance
        // is computed.
        viewBinding.recycleView.stopScroll();

        final int safeOffset = ViewUtils.getViewBottom(viewBinding.titleLayout.tabView);
        // Example: a report top of 3000 with an offset of 1000 and a tab bottom of 250 gives 3000
        // - 1250 = 1750 px, less 5 dp, to scroll. The scroll listener then adds this distance to
        // scrollOffset.
        final int totalOffset = scrollOffset + safeOffset;

        switch (position) {
            case 1:
                scrollToTop();
                break;

            case 2:
                // 垂直距离 = 目标顶部绝对位置 - 总偏移量
                int reportDistance = headerBinding.appraisalReportView.getTop() - totalOffset;
                viewBinding.recycleView.scrollBy(0, reportDistance - DensityUtils.dp2px(5f));
                break;

            case 3:

                int realShotDistance = (ViewUtils.isViewVisible(headerBinding.realShotLayout) ? headerBinding.realShotLayout.getTop() : headerBinding.paramsLayout.getTop() + headerBinding.flawCheckHeader.getTop()) - totalOffset;
                viewBinding.recycleView.scrollBy(0, realShotDistance + DensityUtils.dp2px(5f));
                break;

            case 4:
                int recommendDistance = headerBinding.recommendLayout.getTop() - totalOffset;
                viewBinding.recycleView.scrollBy(0, recommendDistance - DensityUtils.dp2px(5f));
                break;
        }
    }

    @Override
    public void addCartFromList(HttpResult httpResult) {
        // On success the cart manager is notified and the badge count refreshed; on failure the
        // server's message is shown.
        if (httpResult.isSuccess()) {
            CartManager.instance.notifyProductAdded(productId);
            presenter.refreshCartCount();
            ToastUtils.showShortToast("加入购物袋成功");
        } else {
            ToastUtils.showShortToast(httpResult.getMessage());
        }
    }


    @Override
    public void getNewOrderFailed(final String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void getNewOrderSuccess(HttpResult<ProductinfoOrderIdBean> response) {
        // The escaped literal is sent as the track_id parameter, while the order id is sent twice,
        // as id and as OrderID.
        String position = "\u5546\u54c1\u8be6\u60c5\u9875-\u7acb\u5373\u652f\u4ed8";
        String url = "/order/create"
                + "?id=" + response.getData().getOrderid()
                + "&from=cart"
                + "&showtitle=2"
                + "&sourcePath=商品详情"
                + "&sid=" + sid
                + "&OrderID=" + response.getData().getOrderid()
                + "&track_id=" + position;
        IntentRouter.openPath(activity, url);
    }

    /**
     * The system back behaviour is not used; onBackNavigate finishes with the router's exit
     * transition, and then the gesture return is reported.
     */
    @Override
    public void onBackPressed() {
        onBackNavigate();

        UmStatUtil.Companion.reportProductDetailReturnClick("手势回退", productId, sourcePath, sourceSubPath, IntentRouter.getJsJumpSaData(getIntent()));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 29:
                if (data != null && resultCode == RESULT_OK) {
                    float startTime = data.getFloatExtra("vedioactivity_vedio_starttime", 0f);
                    headerBinding.mediaBanner.seekVideo(startTime);
                }
                break;
            case 11:
                loadStage = 2;
                viewModel.requestVouchers(productId);
                break;
            case 100000:

                if (data == null || resultCode != 100000) {
                    return;
                }

                String url = data.getStringExtra("str_image_url");
                String unique = data.getStringExtra("str_image_uniqueid");
                AppLogger.logDebug("ProductInfoV4BActivity", "[{0}]: {1}", unique, url);
                headerBinding.flawView.setCurrentItem(unique, false);
                break;
            case 100001:

                if (data == null || resultCode != 100001) {
                    return;
                }

                int imgIndex = data.getIntExtra("int_tab_index", 0);
                int subIndex = data.getIntExtra("int_sub_tab_index", 0);
                headerBinding.flawView.setCurrentItem(imgIndex, subIndex, false);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Window insets can be null before the window is attached, so the padding is applied here
        // rather than during onCreate.
        applyBottomSafePadding();
    }

    /**
     * 没有可见导航栏时，为底部增加安全间距
     */
    private void applyBottomSafePadding() {
        // Adds 10 dp of bottom padding to the skeleton and bottom panel only when the insets show
        // that the navigation bar is not visible. It exits without change when there is no window,
        // decor view or insets.
        Window window = getWindow();
        View decorView;
        if (window == null) {
            decorView = null;
        } else {
            decorView = window.getDecorView();
        }
        if (decorView == null) {
            return;
        }
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(decorView);
        if (rootWindowInsets == null) {
            return;
        }
        if (rootWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            AppLogger.logInfo("",
                    "[\u865a\u62df\u952e]\u6216[\u5168\u9762\u5c4f\u80f6\u56ca\u6a21\u5f0f]\uff0c\u65e0\u9700\u5bf9\u5e95\u90e8\u589e\u52a0\u5b89\u5168\u95f4\u8ddd");
            return;
        }
        int bottomPadding = DensityUtils.dp2px(10.0F);
        viewBinding.skeletonView.setPadding(0, 0, 0, bottomPadding);
        viewBinding.bottomPanel.setPadding(0, 0, 0, bottomPadding);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back, reload and task-tip close are handled here. Reload resets the voucher stage to 0
        // so the reload does not reopen the voucher dialog.
        switch (v.getId()) {
            case R.id.navLeft:
                onBackNavigate();

                UmStatUtil.Companion.reportProductDetailReturnClick("返回按钮", productId, sourcePath, sourceSubPath, IntentRouter.getJsJumpSaData(getIntent()));
                break;
            case R.id.tv_reload_1:
                // 重新加载
                loadStage = 0;
                loadDetailData();
                break;
            case R.id.new_task_tip_close:
                viewBinding.newTaskTipLayout.setVisibility(GONE);
                break;

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackNavigate() {
        finish();
        IntentRouter.finishTransition(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onDestroy, so this page receives socket pop, login,
        // wechat binding and media info events while it exists.
        EventBusUtils.register(this);
    }


    @Override
    public void onDestroy() {
        // Cleanup order: unregister events, report leaving the page, drop this product's cached
        // share data, then end the analytics timer with the product id, the sid and, when logged
        // in, the user id.
        EventBusUtils.unregister(this);

        UmStatUtil.Companion.reportLogoutDetailPage(productId);

        // 移除本地缓存
        AbTestConfig.getShareDataMap().remove(productId);

        try {
            JSONObject jsonObject = UmStatUtil.Companion.buildCommonParams();
            jsonObject.put("ProductID", productId);
            jsonObject.put("Sid", sid);
            if (UserSession.isLogin()) {
                jsonObject.put("OriginUserId", UserSession.getUserId());
            }
            SensorsDataAPI.sharedInstance().trackTimerEnd(
                    viewDetailTimer,
                    jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        super.onDestroy();
        // Removes this page from the shared stack, cancels the browse countdown timer, and
        // releases the banner video and the text banner's auto-scroll.
        if (activityStack != null && activityStack.size() > 0) {
            activityStack.remove(activity);
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        headerBinding.mediaBanner.releaseVideo();
        viewBinding.titleLayout.textBannerView.stopAutoScroll();
    }

    private String viewDetailTimer;

    @Override
    public void onResume() {
        super.onResume();
        // Puts this page's product info back into the shared map under its key, since another
        // detail page may have overwritten it.
        cacheProductInfo(productInfo);

        headerBinding.mediaBanner.playCurrentVideo();
        isForeground = true;
        // After the first resume, only the lightweight status is refreshed, because cart, collect
        // and order state may have changed elsewhere.
        if (hasResumedOnce) {
            viewModel.requestProductStatus(productId, snapshotMode, entryType);
        }
        hasResumedOnce = true;

        bindLiveInfo(liveInfo);

        // Checks for a socket pop queued for the detail page, since events that arrived in the
        // background were ignored while isForeground was false.
        EventScoketPop eventScoketPop = new EventScoketPop();
        eventScoketPop.setPageTag("/product/detail");
        showSocektPopData(eventScoketPop);

        SensorsDataAPI.sharedInstance().trackTimerResume(viewDetailTimer);
        if (itemAdapter != null) {
            itemAdapter.restartExposureTimers();
        }
    }

    @Override
    public void onPause() {
        // Cleared first so that socket pop events arriving during the pause do not show a dialog.
        isForeground = false;
        headerBinding.mediaBanner.pauseVideo();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        viewBinding.liveFloatView.hide();
        if (liveExposed) {
            headerBinding.suggestionBannerView.reportItemActions();
        }

        // Reports the detail, Shot1 and Shot2 image ranges seen since the last pause, then pauses
        // the analytics timer and flushes the adapter's exposure data.
        trackDetailExposure();
        trackShot1Exposure();
        trackShot2Exposure();

        SensorsDataAPI.sharedInstance().trackTimerPause(viewDetailTimer);

        if (itemAdapter != null) {
            itemAdapter.flushExposure();
        }
        super.onPause();
    }

    @SensorsDataInstrumented
    private void onServiceTipClick(ServiceTipBean tip, View v) {
        viewBinding.serviceQaList.setVisibility(GONE);

        ServiceInfoBean info = new ServiceInfoBean();
        info.setUrl(tip.getTarget_url());
        CustomerServiceLauncher.launch(appContext, info);

        viewModel.reportServiceTipClick(productId);
        serviceTipDismissed = true;

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A logged-out user is sent to login instead. The flag blocks parallel requests until
     * showServiceTip clears it in the callback.
     */
    private void requestServiceTip(boolean fromMoreLink, int[] location) {
        if (!UserSession.isLogin()) {
            intoLogin();
            return;
        }
        if (viewModel == null) return;
        if (serviceRequesting) return;
        serviceRequesting = true;

        viewModel.requestServiceTip(productId, snapshotMode, data -> showServiceTip(fromMoreLink, location, data));
    }

    /**
     * The flag is cleared before the checks so that a failed or empty result still allows a later
     * request.
     */
    private void showServiceTip(boolean fromMoreLink, int[] location, ServiceTipBean tip) {
        serviceRequesting = false;
        if (!AppContextHolder.isActivityAlive(activity) || tip == null || TextUtils.isEmpty(tip.getTarget_url())) return;
        if (fromMoreLink) {
            String sourcePathX = UrlUtils.getQueryParam(tip.getTarget_url(), "sourcePath");
            UmStatUtil.Companion.reportProductDetailElementClick(productId, "商品详情页-咨询更多商品细节横条", sourcePathX, "", null);
        } else {
            UmStatUtil.Companion.reportProductDetailEvent(productId, "商品详情页-咨询更多商品细节横条", null, "ModularShow");
        }
        if (!serviceTipDismissed) {
            // 显示气泡框
            serviceTipShown = true;
            viewBinding.serviceQaList.setVisibility(VISIBLE);
            viewBinding.serviceQaList.bringToFront();
            viewBinding.serviceQaList.setData(tip, location, new DebouncedClickListener(v -> {
                onServiceTipClick(tip, v);
            }));
        } else {
            // 打开客服
            ServiceInfoBean info = new ServiceInfoBean();
            info.setUrl(tip.getTarget_url());
            CustomerServiceLauncher.launch(appContext, info);
        }
    }

    @SensorsDataInstrumented
    private void onBackToTopClick(View v) {
        scrollToTop();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The offset is reset by hand because the scroll listener ignores zero-delta callbacks, so the
     * jump to position 0 never reaches scrollOffset. The title, button and bar state are then
     * updated for offset 0.
     */
    private void scrollToTop() {
        viewBinding.recycleView.stopScroll();
        if (gridLayoutManager != null) {
            gridLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        scrollOffset = 0;
        updateTitleAlpha(0);
        updateBackToTopVisibility(0);
        updateBottomBars(0);
    }

    /**
     * Without cash back, the want-sell data is requested as the fallback bar.
     */
    @Override
    public void onNewFloatFailed(final String error) {
        cashBackShown = false;

        viewModel.requestWantSell(productId);
    }

    @Override
    public void showNewFLoat(HttpResultV2<NewFloatBean> newFloatBeanHttpResultV2) {
        // A null response or null data is passed on to the view, which then reports that there is
        // nothing to show.
        NewFloatBean data = Optional.ofNullable(newFloatBeanHttpResultV2).map(HttpResultV2::getData).orElse(null);
        cashBackShown = viewBinding.cashBackView.bindData(data, viewBinding.bottomPanel, this::resetCashBackShown);
        viewBinding.cashBackView.setVisibility(GONE);

        updateBottomBars(scrollOffset);

        // Want-sell is requested only when cash back will not show and the page is not a snapshot,
        // so the two bars do not compete.
        if (!cashBackShown && !snapshotMode) {
            viewModel.requestWantSell(productId);
        }

    }

    /**
     * 头部header 推荐
     */
    private void bindRecommendBlock(ProductInfoBean productInfoBean) {
        headerBinding.brandRecommendView.setData(sid, productInfoBean, snapshotMode);
    }

    /**
     * In snapshot mode the recommend area is hidden and no request is sent, so hasMorePages stays
     * false and paging never starts.
     */
    private void loadSuggestions(String productID, int page) {
        if (snapshotMode) {
            headerBinding.recommendLayout.setVisibility(GONE);
        } else {
            headerBinding.recommendLayout.setVisibility(View.VISIBLE);
            footerBinding.loadingView.setVisibility(View.VISIBLE);

            viewModel.requestSeeAlso(productID, "" + page);
        }
    }

    /**
     * Only an ok response replaces the held banner list; a failed one leaves any earlier list in
     * place.
     */
    private void loadTextBannerPlaceholder(ProductTextBannerData data) {
        if (data != null && data.isOk()) {
            textBannerList = data.getBean();
        }
    }

    /**
     * 显示文字跑马灯
     */
    private void showTextBanner() {
        if (CollectionUtils.isEmpty(textBannerList)) return;
        viewBinding.titleLayout.textBannerView.setVisibility(View.VISIBLE);
        viewBinding.titleLayout.textBannerView.setData(textBannerList);
        textBannerList = null;
    }

    /**
     * Set in onResume and cleared in onPause; socket pop events check it before showing a dialog.
     */
    private boolean isForeground;
    SocketPopDialog socketPopDialog;

    @Subscribe
    public void showSocektPopData(EventScoketPop eventScoketPop) {
        if (socketPopDialog == null) {
            socketPopDialog = new SocketPopDialog(activity);
        }
        // 页面在可见状态并且没有弹窗才进行弹窗
        if (isForeground && !socketPopDialog.isShowing()) {
            // 判断上报的弹窗跟当前是否是同一个页面
            if (TextUtils.equals(eventScoketPop.getPageTag(), "/product/detail")) {
                // Takes the queued pop for the detail page; when none is queued the result is null
                // and nothing is shown.
                SocketPopBean socketPopBean = SocketPopCache.takePopForPage("/product/detail");
                if (socketPopBean != null && activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        showSocketPop(socketPopBean);
                    });
                }

            }
        }
    }

    private void showSocketPop(SocketPopBean socketPopBean) {
        socketPopDialog.showPop(socketPopBean);
    }

    @Override
    public void completeNewTaskTip(HttpResultV2<CompleteNewTaskBean> completeNewTaskBean, String subType) {
        CompleteNewTaskBean data = completeNewTaskBean.getData();
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }
        if (TextUtils.equals(data.getStatus(), "0")) {
            return;
        }
        if (viewBinding.newTaskTipLayout.getVisibility() == VISIBLE) {
            return;
        }

        String eventId;
        if (TextUtils.equals(subType, "viewProduct")) {
            eventId = "新用户_商详页_弹窗_浏览商品完成去领奖励";
        } else if (TextUtils.equals(subType, "addCart")) {
            eventId = "新用户_商详页_弹窗_加购商品完成去领奖励";
        } else {
            eventId = "";
        }

        UmStatUtil.Companion.reportProductDetailEvent(productId, eventId, null, "PopupView");
        showNewTaskTipAnim();

        viewBinding.newTaskTipReceive.setVisibility(VISIBLE);
        viewBinding.newTaskTipText.setText(data.getContent());
        viewBinding.newTaskTipClose.setOnClickListener(this);
        viewBinding.newTaskTipReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                IntentRouter.openUrl(appContext, data.getTargetUrl());
                UmStatUtil.Companion.reportProductDetailEvent(productId, eventId, null, "ElementClick");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void showNewTaskTip(HttpResultV2<NewTaskTipBean> newTaskTipBean) {
        NewTaskTipBean data = newTaskTipBean.getData();
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }

        viewBinding.newTaskTipReceive.setVisibility(GONE);
        viewBinding.newTaskTipText.setText(data.getContent());
        viewBinding.newTaskTipClose.setOnClickListener(this);

        if (data.getCountDown() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cartAdded) {
                        return;
                    }
                    showNewTaskTipAnim();

                    presenter.reportTask("newUser", "addCart", productId);
                    UmStatUtil.Companion.reportNewUserPopupView(productId);
                }
            }, data.getCountDown() * 1000);
        } else {
            showNewTaskTipAnim();

            presenter.reportTask("newUser", "addCart", productId);
            UmStatUtil.Companion.reportNewUserPopupView(productId);
        }
    }

    /**
     * Clears any running animation before hiding, so a pending animation cannot make the view
     * visible again.
     */
    private void hideView(View view) {
        view.clearAnimation();
        view.setVisibility(GONE);
    }

    /**
     * Sequence: wait 100 ms, slide in and make visible, hold for 5 seconds after the slide-in
     * ends, slide out, then hide. Each delayed step checks that the activity is not finishing.
     */
    private void showNewTaskTipAnim() {
        Animation animationIn = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_top);
        Animation animationOut = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_top);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.isFinishing()) {
                            viewBinding.newTaskTipLayout.startAnimation(animationOut);
                        }
                    }
                }, 5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideView(viewBinding.newTaskTipLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    viewBinding.newTaskTipLayout.startAnimation(animationIn);
                    viewBinding.newTaskTipLayout.setVisibility(VISIBLE);
                }
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoginSuccess(EventLoginSuccess event) {
        viewModel.loadMiniAppService("16", productId);
    }

    /**
     * 小助手定时器
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (appContext == null || activity == null) {
                return;
            }
            activity.runOnUiThread(this::tick);
        }

        /**
         * At 0 it shows completion, reports the task and steps to -1. At -1 it hides the layout
         * and cancels this task, so the layout disappears one second after the completion text
         * appears.
         */
        private void tick() {
            if (countdownSeconds == 0) {
                viewBinding.timeText.setText("已完成");
                viewBinding.timeContentText.setVisibility(GONE);
                countdownSeconds--;
                viewModel.reportProductType(productType);

            } else if (countdownSeconds == -1) {
                viewBinding.timeLayout.setVisibility(GONE);
                cancel();
            } else {
                viewBinding.timeText.setText(countdownSeconds + "S");
                countdownSeconds--;
            }
        }
    }

    /**
     * Null or empty input gives 0, which stops the countdown from starting. Non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void setProduct_s(String product_s) {

        if (product_s == null || product_s.equals("")) {

            countdownSeconds = 0;

        } else {
            countdownSeconds = Integer.parseInt(product_s);
        }
    }

    public void setListsort(String list_sort) {

        if (list_sort == null) {

            listSort = "";
        } else {
            listSort = list_sort;
        }


    }

    /**
     * Created with the instance, scheduled only by startViewProductCountdown, and cancelled and
     * cleared in onDestroy.
     */
    Timer countdownTimer = new Timer();

    /**
     * Starts only for the "viewProduct" task type with a positive countdown. The first tick fires
     * immediately, then one tick each second.
     */
    private void startViewProductCountdown() {

        if (TextUtils.isEmpty(productType)) {
            return;
        }
        if ("viewProduct".equals(productType)) {

            if (countdownSeconds > 0) {

                viewBinding.timeLayout.setVisibility(View.VISIBLE);
                countdownTimer.schedule(new CountdownTask(), 0, 1000);
            }
        }

    }

    public void setProduct_type(String product_type) {

        if (product_type == null) {
            productType = "";
        } else {
            productType = product_type;
        }
    }

    public void setViewFrom(String viewFrom) {
        if (viewFrom == null) {
            this.viewFrom = "";
        } else {
            this.viewFrom = viewFrom;
        }
    }

    @Override
    public void hideBottomTips() {
        viewBinding.buttonFixedText.setVisibility(GONE);
    }

    /**
     * 直播预约结果弹窗
     */
    public void SubscribDialog(boolean isBottom, boolean isLive) {


        // All texts fall back to empty strings when the product info or its success info is
        // missing.
        ProductInfoBean.Subscribe_success_info info = Optional.ofNullable(this.viewModel.productInfoLive.getValue()).map(it -> it.subscribeSuccessInfo).orElse(null);
        String msgText = Optional.ofNullable(info).map(data -> data.msgText).orElse("");
        String targetUrl = Optional.ofNullable(info).map(data -> data.targetUrl).orElse("");
        boolean grant = NetworkUtils.isNotificationEnabled(appContext);
        if (isLive) {
            TwoButtonDialog TwoButtonDialog = new TwoButtonDialog(appContext,
                    "取消预约", msgText);
            TwoButtonDialog.setTexts("", "取消后将不再收到开播通知。", "暂不取消", "确认取消");
            TwoButtonDialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
                @Override
                public void onConfirm() {
                    viewModel.reserveLiveRoom(productId, "1",
                            "detail",
                            isBottom,
                            getRecommendRoomId()
                    );

                }

                @Override
                public void cancel() {
                }
            });
            TwoButtonDialog.show();
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog(appContext,
                    "预约直播成功", msgText);
            if (grant) {
                dialog.setTexts("开播时您会收到消息通知，记得准时来看哦！", "", "知道了", "查看预约");

                dialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
                    @Override
                    public void onConfirm() {

                        IntentRouter.openTargetUrl(activity, targetUrl);
                        UmStatUtil.Companion.reportElementClickWithSource("商详_弹窗_预约直播商品成功_查看预约", "商品详情页", "商品详情页");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.show();
                UmStatUtil.Companion.reportPopupViewWithSource("商详_弹窗_预约直播商品成功_查看预约", "商品详情页", "商品详情页");


            } else {
                dialog.setTexts("开播时您会在商城-消息中心收到提醒消息", "为防止错过，快开启消息通知吧", "知道了", "去开启");

                dialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        UmStatUtil.Companion.reportElementClickWithSource("商详_弹窗_预约直播商品成功_开启消息通知", "商品详情页", "商品详情页");
                        NetworkUtils.openNotificationSettings(appContext);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();

                UmStatUtil.Companion.reportPopupViewWithSource("商详_弹窗_预约直播商品成功_开启消息通知", "商品详情页", "商品详情页");


            }

        }
    }

    /**
     * Stores the live subscribe state in productStatus and the bottom panel, so the bottom panel
     * shows the subscribe button state.
     */
    private void updateLiveStatus(ProductLiveInfoBean liveInfo, final String status) {
        productStatus = status;
        viewBinding.bottomPanel.setProductStatus(status);
    }

    /**
     * Returns 0 when there is no product info, no live info, or a room id that is not positive.
     */
    private long getRecommendRoomId() {
        return Optional.ofNullable(this.productInfo).map(it -> it.liveInfo).map(ProductLiveInfoBean::getRecomRoomId).filter(it -> it > 0).mapToLong(it -> it).orElse(0L);
    }

    @Override
    public int[] getLiveExplainLocationInScreen() {
        return viewBinding.bottomPanel.getLiveExplainCenterLocationInScreen();
    }

    /**
     * Reports a module once per track id, when its top is on screen and above the bottom 60 dp.
     * Example: on a 2400 px screen at density 3, the top must lie between 0 and 2220.
     */
    private void trackExposureWithId(View view, String ProductID, String track_id, String track_page, String place) {
        if (view == null) {
            return;
        }
        if (exposedTrackIds.contains(track_id)) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(appContext) - DensityUtils.dip2px(appContext, 60)) {
            UmStatUtil.Companion.reportProductModularShow(ProductID, track_id, track_page, place);
            exposedTrackIds.add(track_id);
        }
    }

    /**
     * Same visibility and once-only rule as above, but it waits for brand data and reports the
     * brand's name and id.
     */
    private void trackBrandExposure(View view, String ProductID, String track_id, String sourcePath, String sourceSubPath, ProductBrandBean brandData) {
        if (view == null) {
            return;
        }
        if (exposedTrackIds.contains(track_id)) {
            return;
        }
        if (brandData == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(appContext) - DensityUtils.dip2px(appContext, 60)) {
            UmStatUtil.Companion.reportProductBrandModularShow(ProductID, track_id, sourcePath, sourceSubPath, brandData.getName(), brandData.getId());
            exposedTrackIds.add(track_id);
        }
    }


    private void trackViewExposure(View view, String track_id, String sourcePath, String sourceSubPath) {
        if (exposedTrackIds.contains(track_id)) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(appContext) - DensityUtils.dip2px(appContext, 60)) {
            UmStatUtil.Companion.reportModularShowWithSource(track_id, sourcePath, sourceSubPath);
            exposedTrackIds.add(track_id);
        }
    }

    /**
     * Filled during this page's life and never cleared, so each module is reported at most once
     * per page.
     */
    List<String> exposedTrackIds = new ArrayList<>();

    /**
     * Called on downward scrolls. Views not yet on screen are checked again on later scrolls until
     * they are reported.
     */
    private void trackModuleExposures() {
        trackViewExposure(headerBinding.sellerView, "商详页_商品卖家", "商品详情页", "商品卖家");
        trackViewExposure(headerBinding.paramsLayout, "商详页_商品参数", "商品详情页", "商品参数");
        trackViewExposure(headerBinding.conditionView, "商详页_商品成色", "商品详情页", "商品成色");
        trackViewExposure(headerBinding.appraisalReportView, "商详页_鉴定证书", "商品详情页", "鉴定证书");
        trackViewExposure(headerBinding.realShotLayout, "商详页_商品实拍", "商品详情页", "商品实拍");
        trackExposureWithId(headerBinding.realShotLayout, productId, "商详页_推荐模块", "商品详情页", "推荐模块");
        if (productInfo != null) {
            trackBrandExposure(headerBinding.brandRecommendView.getBrandView(), productId, "商详页_品牌模块", "商品详情页", "品牌模块", productInfo.brand);
        }
    }

    private void trackDetailExposure() {
        // Example: with last at 2 and max at 5, indices 3, 4 and 5 are reported, and last becomes
        // 5. Nothing happens until something has been seen, or when the URL list is null.
        if (maxDetailIndex != -1 && maxDetailIndex > lastDetailIndex && detailImageUrls != null) {
            for (int i = 0; i < detailImageUrls.size(); i++) {
                if (i > lastDetailIndex && i <= maxDetailIndex) {
                    UmStatUtil.Companion.reportProductDetailImgShow(productId, detailImageUrls.get(i), String.valueOf(i), "Detail");
                }
            }
            lastDetailIndex = maxDetailIndex;
        }
    }

    private void trackShot1Exposure() {
        // Same range rule as the detail images, but the URLs come from the Shot1 beans kept by
        // bindGroupPhotos.
        if (maxShot1Index != -1 && maxShot1Index > lastShot1Index && shot1Images != null) {
            for (int i = 0; i < shot1Images.size(); i++) {
                if (i > lastShot1Index && i <= maxShot1Index) {
                    UmStatUtil.Companion.reportProductShotImgShow(productId, shot1Images.get(i).imageUrl, String.valueOf(i), "Shot1");
                }
            }
            lastShot1Index = maxShot1Index;
        }
    }

    private void trackShot2Exposure() {
        // Same range rule, for the Shot2 beans.
        if (maxShot2Index != -1 && maxShot2Index > lastShot2Index && shot2Images != null) {
            for (int i = 0; i < shot2Images.size(); i++) {
                if (i > lastShot2Index && i <= maxShot2Index) {
                    UmStatUtil.Companion.reportProductShotImgShow(productId, shot2Images.get(i).imageUrl, String.valueOf(i), "Shot2");
                }
            }
            lastShot2Index = maxShot2Index;
        }
    }

    private void updateShareVisibility() {
        // The service layout in the title bar is shown only in snapshot mode.
        if (snapshotMode) {
            viewBinding.titleLayout.serviceLayout.setVisibility(VISIBLE);
        } else {
            viewBinding.titleLayout.serviceLayout.setVisibility(GONE);
        }
    }

    @Override
    public void setShareData(HttpResult<JsShareBean> result) {
        JsShareBean jsShareData = result.getData();
        ShareButtonListener shareButtonListener = new ShareButtonListener(activity, "product/view", false, productId, new ShareButtonListener.ShareListener() {
            @Override
            public void onShare(String platform) {
                // Only a "share" task type is reported when the user shares.
                if (!TextUtils.isEmpty(productType) && "share".equals(productType)) {
                    viewModel.reportProductType(productType);
                }
            }
        });
        shareButtonListener.share(jsShareData);
    }

    private void intoLogin() {
        LoginRouterData routerData = new LoginRouterData.Builder(
                LoginType.DEFAULT, LoginScene.DEFAULT)
                .build();
        LoginManager.startLogin(routerData, this, null);
    }

    @Subscribe
    public void onWeChatServiceBound(BindWeChatServiceBean msg) {
        ProductinfoWechatBean wxKf = Optional.ofNullable(msg).map(it -> it.getWxKf()).orElse(null);
        if (wxKf == null) {
            return;
        }
        if (!TextUtils.equals(productId, String.valueOf(wxKf.getProductId()))) {
            return;
        }
        AppLogger.logDebug("", "商详页[{0}]监听到微信绑定事件", productId);
        if (viewBinding.consultantFloatView.getVisibility() == View.VISIBLE) {
            bindWechatKf(wxKf, false);
        }

    }

    @Subscribe
    public void onFetchMediaInfoEvent(final EventFetchProductMediaInfo event) {
        // Reloads media info only when the event's pid matches this page's product.
        if (TextUtils.equals(event.getPid(), productId)) {
            viewModel.requestMediaInfo(productId);
        }
    }

    public void setVfm(String vfm) {
        // Each of these intent setters stores an empty string instead of null, so later string use
        // and URL building avoid null checks.
        if (vfm == null) {
            this.vfm = "";
        } else {
            this.vfm = vfm;
        }
    }

    public void setSid(String sid) {
        if (sid == null) {
            this.sid = "";
        } else {
            this.sid = sid;
        }
    }

    public void setTrack_id(String track_id) {
        if (track_id == null) {
            this.trackingId = "";
        } else {
            this.trackingId = track_id;
        }
    }

    public void setSourcePath(String sourcePath) {
        if (sourcePath == null) {
            this.sourcePath = "";
        } else {
            this.sourcePath = sourcePath;
        }
    }

    public void setSourceSubPath(String sourceSubPath) {
        if (sourceSubPath == null) {
            this.sourceSubPath = "";
        } else {
            this.sourceSubPath = sourceSubPath;
        }
    }

    public void setProductId(String productId) {
        // Unlike the other setters, this one also turns an empty input into the empty string,
        // using TextUtils.isEmpty.
        if (TextUtils.isEmpty(productId)) {
            this.productId = "";
        } else {
            this.productId = productId;
        }
    }
}
