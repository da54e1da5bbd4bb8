/*
 * Builds a product detail screen in a Fragment. One main binding plus separately inflated header
 * and footer bindings are wired to an activity-scoped ProductinfoViewModel, and the screen renders
 * each section as that model's LiveData fields emit. Control runs from initBindings, which grabs
 * the LiveData handles, to initPage, which builds the views, registers observers and starts the
 * first load; a successful product-info emission then fires the secondary loads for
 * recommendations, text banner, same-brand and wear images. Paged bottom suggestions, cart counts,
 * sharing and order creation come back instead through presenter callbacks such as
 * onSuggestionsLoaded and onCartCountLoaded. Countdown timers, live-stream preview flags,
 * subscription strings and visible/reported exposure indexes are fields shared across these
 * callbacks. onPause flushes exposure reports and stops playback, and onDestroy cancels the info
 * timers and ends the page-duration timer.
 */
package com.welmenex.androidapp.module.product;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.alibaba.fastjson.JSONArray;
import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.activity.ProductInfoMorePicActivity;
import com.welmenex.androidapp.activity.ProductInfoPicActivity;
import com.welmenex.androidapp.base.BaseFragment;
import com.welmenex.androidapp.bean.AliStatDataBean;
import com.welmenex.androidapp.bean.AppraisalReport;
import com.welmenex.androidapp.bean.Base_Bean;
import com.welmenex.androidapp.bean.BuyNeedKnow;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.DiscountBar;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.EventUnread;
import com.welmenex.androidapp.bean.ExpressInfoBean;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.PopProductConditionBean;
import com.welmenex.androidapp.bean.ProductAddCartBean;
import com.welmenex.androidapp.bean.ProductBrandBean;
import com.welmenex.androidapp.bean.ProductFaqBean;
import com.welmenex.androidapp.bean.ProductFaqContentBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductInfoTimeBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductLiveSubBean;
import com.welmenex.androidapp.bean.ProductSameBrandListBean;
import com.welmenex.androidapp.bean.ProductSellerInfoBean;
import com.welmenex.androidapp.bean.ProductSimpleInfoBean;
import com.welmenex.androidapp.bean.ProductTextBannerData;
import com.welmenex.androidapp.bean.ProductWearInfoBean;
import com.welmenex.androidapp.bean.ProductinfoBrandnew;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.ProductinfoChildImagesBean;
import com.welmenex.androidapp.bean.ProductinfoImageBean;
import com.welmenex.androidapp.bean.ProductinfoImagesBean;
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean;
import com.welmenex.androidapp.bean.ProductinfoSpecIficationsBean;
import com.welmenex.androidapp.bean.SecKillBean;
import com.welmenex.androidapp.bean.ServiceGuarantee;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.welmenex.androidapp.bean.cartNumBean;
import com.welmenex.androidapp.common.ApiUrls;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.databinding.FmProductinfoBinding;
import com.welmenex.androidapp.databinding.ProductinfoFooterBinding;
import com.welmenex.androidapp.databinding.ProductinfoHeaderBinding;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.module.collection.CollectionActionListener;
import com.welmenex.androidapp.module.live.LiveActivity;
import com.welmenex.androidapp.module.live.play.LivePlayConfig;
import com.welmenex.androidapp.module.play.VedioPlayActivity;
import com.welmenex.androidapp.module.product.adapter.DiscountBarAdapter;
import com.welmenex.androidapp.module.product.adapter.PictrueInfoAdapter;
import com.welmenex.androidapp.module.product.adapter.ProductInfoBrandNewImgAdapter;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapter;
import com.welmenex.androidapp.module.product.adapter.ProductinfoCheckImgAdapter;
import com.welmenex.androidapp.module.product.adapter.ProductinfoChengseAdaapter;
import com.welmenex.androidapp.module.product.adapter.SameBrandAdapter;
import com.welmenex.androidapp.module.product.adapter.VoucherDiscountBarAdapter;
import com.welmenex.androidapp.module.product.adapter.WearInfoAdapter;
import com.welmenex.androidapp.module.product.helper.ProductInfoHelper;
import com.welmenex.androidapp.module.share.ShareDialog;
import com.welmenex.androidapp.module.socket.SocketPopManager;
import com.welmenex.androidapp.module.statistics.AliStatType;
import com.welmenex.androidapp.module.statistics.PageStatistics;
import com.welmenex.androidapp.utils.AnimUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.LoginHelper;
import com.welmenex.androidapp.utils.NotificationUtils;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.ReportSourceUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.ShareUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.utils.route.RouteConstants;
import com.welmenex.androidapp.view.PriceTextView2;
import com.welmenex.androidapp.view.ProductStyleSpan;
import com.welmenex.androidapp.view.carousel.BannerView;
import com.welmenex.androidapp.view.recyclerviewpager.HorizontalPageLayoutManager;
import com.welmenex.androidapp.view.recyclerviewpager.PagingScrollHelper;
import com.welmenex.androidapp.view.xdRecyclerview.GridLayoutDecoration;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks from views registered with `this` are dispatched by view id in onClick. The other
 * interfaces are callbacks from the suggestion list adapter, the brand-new spec dialog and the
 * presenter contract, and each one routes back into the same shared fields.
 */
public class ProductInfoFm extends BaseFragment
        implements View.OnClickListener, CollectionActionListener,
        ProductItemAdapter.ItemVisibilityListener,
        BrandNewDialog.BrandNewDialogCallback,
        ProductInfoContract.ProductView {

    /**
     * Static, so it is shared by every instance of this fragment in the process. initPage adds the
     * host activity and trims the stack to at most four, and onDestroy removes the host again.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    /**
     * Created lazily by playLiveVideo on first use and then reused for later previews. stopPlay
     * stops it without discarding it.
     */
    TXLivePlayer livePlayer;
    /**
     * A single timer slot is shared by the 15-minute add-to-cart countdown and
     * startSecKillCountdown. Whichever starts later cancels the earlier one first, so two timers
     * never write the same bottom-bar views, and onPause cancels and clears it.
     */
    private TimeCount cartCountDown;
    /**
     * Backing list for productAdapter, the staggered suggestion grid under the header.
     * onSuggestionsLoaded fills it page by page, and reportSuggestExposure indexes into it by
     * adapter position.
     */
    private ArrayList<ProductListBean> productList;
    private ProductItemAdapter productAdapter;
    /**
     * Running sum of every dy seen by the scroll listener, used in place of a scroll position. Tab
     * clicks and scrollToPosition overwrite it directly, and it drives tab highlighting, the
     * title-bar fade and the back-to-top button.
     */
    private int scrollOffset;//用于记录滑动的距离
    /**
     * Set by onSpecSelected when a spec is chosen in the brand-new dialog. When non-empty,
     * requestBuy and onAddCartResult use it instead of id for brand-new products; when empty,
     * requestBuy opens the dialog instead.
     */
    private String brandNewProductId;
    private String fromTag;
    /**
     * Tracking values taken from the first suggestion page. They are sent with list add-to-cart
     * calls and with the suggestion exposure report.
     */
    private String sugSid; // 底部推荐商品
    private String sugVfm;
    private int screenWidth;
    /**
     * Becomes true once the banner video starts, either automatically or through the play button.
     * updateStatusButton reads it to keep the sold tip hidden while the video is shown.
     */
    private boolean videoPlaying;
    /**
     * initPage sets this false so the first onResume does not refresh the light status info right
     * after the full load; every later resume does refresh it.
     */
    private boolean hasResumed;
    /**
     * Gate for loading the next suggestion page. The scroll listener clears it as soon as it fires
     * a request, so only one request is pending; onSuggestionsLoaded sets it again only when a
     * page comes back with items.
     */
    private boolean hasMoreSug; // 判断是否有可加载的商品列表
    private DiscountBarAdapter discountBarAdapter;
    private PictrueInfoAdapter pictureAdapter;
    /**
     * Image URL lists are kept alongside their adapters because the click handlers and the
     * exposure reports index into the same lists by adapter position.
     */
    private List<String> completePhotoUrls;
    private PictrueInfoAdapter shotTopAdapter;
    private List<String> shotTopUrls;
    private PictrueInfoAdapter shotBottomAdapter;
    private List<String> shotBottomUrls;
    private ProductInfoBrandNewImgAdapter brandNewImgAdapter;
    private BrandNewDialog brandNewDialog;
    private ProductinfoHeaderBinding headerBinding;
    private ProductinfoFooterBinding footerBinding;
    private FmProductinfoBinding binding;
    private ProductinfoViewModel viewModel;
    /**
     * LiveData handles fetched from the view model in initBindings. initObservers attaches one
     * observer to each of them, tied to this fragment's lifecycle.
     */
    private MutableLiveData<ProductInfoBean> productInfoData;
    private MutableLiveData<ProductSimpleInfoBean> simpleInfoData;
    private MutableLiveData<ProductInfoSugesstionBean> suggestionData;
    private MutableLiveData<VoucherModelBean> voucherData;
    private MutableLiveData<ServiceInfoBean> serviceInfoData;
    private MutableLiveData<Boolean> collectData;
    private MutableLiveData<View> cartAnimData;
    private MutableLiveData<Base_Bean> remindData;
    private MutableLiveData<ProductAddCartBean> addCartData;
    private MutableLiveData<ProductLiveSubBean> liveSubData;
    /**
     * 商品定金
     **/
    private String depositAmount;
    /**
     * One-shot flags so each of these modules is reported as shown at most once per fragment
     * instance, the first time its top enters the screen during a scroll.
     */
    private boolean exposedFaq;
    private boolean exposedBuyKnow;
    private boolean exposedSeller;
    /**
     * Latest status string, written by bindProductInfo, applySimpleInfo and onLiveSubResult.
     * onStatusButtonClick reads it at click time, and onLiveSubResult dereferences it, so it must
     * be set before a subscription response arrives.
     */
    private String productStatus;
    /**
     * Held as the strings "0" and "1". onLiveSubResult flips both of these together with
     * productStatus.
     */
    private String liveSubscribed;
    private String conditionSubscribed;
    /**
     * Play URL taken from the live info. playLiveVideo starts a preview from it on bind and on
     * every resume.
     */
    private String liveUrl;
    /**
     * Set in setBannerData from whether a video URL exists. playLiveVideo refuses to start a live
     * preview while it is true.
     */
    private boolean hasVideo;
    /**
     * Set while the preview is running so that repeated playLiveVideo calls, for example on each
     * resume, do not restart it.
     */
    boolean livePlaying;
    // 是否被用户手动停止播放
    boolean liveStoppedByUser;
    /**
     * True while the cart timer styling (yellow background, shake) is applied.
     * startSecKillCountdown uses it to apply the shake only once, and its zero-time branch uses it
     * to decide whether to undo that styling.
     */
    private boolean countDownActive;
    /**
     * Created lazily by showVouchers on the first emission with secKillState 1, then reused and
     * only updated afterwards.
     */
    private VoucherDialog voucherDialog;
    private ProductInfoContract.Presenter presenter;
    private MutableLiveData<ProductSameBrandListBean> sameBrandData;
    private MutableLiveData<ProductTextBannerData> bannerData;
    private MutableLiveData<ProductWearInfoBean> wearData;
    /**
     * Id returned when the page-duration timer starts in initPage. onResume and onPause resume and
     * pause that timer, and onDestroy ends it with product properties.
     */
    private String sensorsTimerId;
    /**
     * Default spec summary built by showSpecSummary. onSpecSelected writes it back into the spec
     * label after recolouring.
     */
    private String specText;
    InfoDialog infoDialog;
    WebDialog webDialog;
    /**
     * Stay null until their horizontal lists are built. The scroll listener tests them before
     * triggering the one-time hint scroll.
     */
    PagingScrollHelper sugPagingHelper;
    PagingScrollHelper sameBrandPagingHelper;
    /**
     * Copied from the product info. setupBottomRec shows the floating recommendation strip only
     * when it equals "1".
     */
    private String bottomRecShow;
    private String id;
    /**
     * True between onResume and onPause. showSocektPopData uses it so socket pops appear only
     * while the page is in front.
     */
    private boolean isVisible; //用于判断是否在前台
    private Context mContext;
    /**
     * Measures the Bezier path of the current fly-to-cart animation; updateFlyPosition samples it
     * on each animation frame.
     */
    private PathMeasure mPathMeasure;
    /**
     * Both countdowns built in showInfoLine (info line and activity banner) are assigned here.
     * onDestroy cancels and finishes whichever one the field holds at that time.
     */
    private TimeCount infoCountDown;
    private String sid;
    private String sourcePath;
    private String sourceSubPath;
    private String track_id;
    SocketPopDialog socketPopDialog;
    private String vfm;
    private String voucher_id;
    /**
     * Each visible/reported pair holds the highest index seen and the highest index already
     * reported, with -1 meaning none. A report sends only the indexes after the reported value up
     * to and including the visible one.
     */
    private int reportedSugPos = -1;
    private int visibleSugPos = -1;
    private int reportedDetailPos = -1;
    private int visibleDetailPos = -1;
    private int reportedShot1Pos = -1;
    private int visibleShot1Pos = -1;
    private int reportedShot2Pos = -1;
    private int visibleShot2Pos = -1;
    private int reportedRecPos = -1;//推荐位 上报位置
    private int visibleRecPos = -1;//推荐位 可见位置
    private int reportedSameBrandPos = -1; // 同品牌
    private int visibleSameBrandPos = -1;
    /**
     * Next suggestion page to request; it starts at 1 and is incremented only after a page comes
     * back with items.
     */
    private int pageNo = 1;
    private boolean sensorsPending = false;
    /**
     * Reused output array for PathMeasure.getPosTan, holding x then y, so no array is allocated on
     * each animation frame.
     */
    private float[] posBuffer = new float[2];
    /**
     * Make the paging hint scroll of each horizontal list run only once per fragment.
     */
    private boolean sugScrolled = false;
    private boolean sameBrandScrolled = false;
    /**
     * Decides what showVouchers does with voucher data: 1 creates (if needed) and fills the
     * dialog, 2 only updates an existing dialog, and 0 (set on reload) ignores the data.
     */
    int secKillState = 0; // 1 打开优惠券弹窗 2 刷新优惠券弹窗

    /**
     * The cast throws ClassCastException if anything other than a ProductInfoContract.Presenter is
     * passed.
     */
    @Override
    public void attachPresenter(Object presenter) {
        setPresenter((ProductInfoContract.Presenter) presenter);
    }

    @NotNull
    @Override
    public View createContentView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with attachToRoot false; the returned root is handed back to the base class to
        // attach.
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        return binding.getRoot();
    }

    /**
     * Must run before initPage, because the observers and the view setup there read the LiveData
     * fields and bindings assigned here.
     */
    @Override
    public void initBindings() {
        mContext = getContext();
        // The header and footer are inflated without a parent because initView adds them to
        // productAdapter as header and footer rows.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.productinfo_header,null,false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.productinfo_footer,null,false);
        // Scoped to the host activity, so any other fragment of the same activity that asks for
        // this class gets the same instance and data.
        viewModel = new ViewModelProvider(requireActivity()).get(ProductinfoViewModel.class);
        headerBinding.setLifecycleOwner(this);
        headerBinding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Both bindings were given the same viewModel just above, so reading through
        // headerBinding.getViewModel() or binding.getViewModel() returns that same instance's
        // LiveData.
        productInfoData = headerBinding.getViewModel().getProductInfoData();
        simpleInfoData = binding.getViewModel().getSimpleInfoData();
        suggestionData = viewModel.getSuggestionData();
        voucherData = viewModel.getVoucherData();
        serviceInfoData = viewModel.getServiceInfoData();
        collectData = viewModel.getCollectData();
        cartAnimData = viewModel.getCollectViewData();
        remindData = viewModel.getRemindData();
        addCartData = viewModel.getAddCartData();
        liveSubData = viewModel.getLiveSubData();
        sameBrandData = viewModel.getSameBrandData();
        bannerData = viewModel.getTextBannerData();
        wearData = viewModel.getWearData();
    }

    /**
     * The order is fixed: initView creates productAdapter and the view wiring that observers and
     * click paths use, then the stack is trimmed, then observers are attached, and only then are
     * the loads fired, so no emission reaches a missing view.
     */
    @Override
    public void initPage() {
        // Sizes the status-bar placeholder view in the main layout; this runs before initView
        // touches the title bar.
        StatusBarUtils.setStatusBarView(getContext(), binding.statusBar, 0, true);
        initView();

        if (LoginHelper.isLogin()) {
            LoginHelper.refreshLoginInfo();
        }
        // 最多保留4个商品详情页
        if (activityStack.size() >= 4) {
            // Reached with four or more hosts already stacked: the oldest entry is finished and
            // dropped, and after the add below the stack holds four again. For example, with four
            // detail screens open, a fifth one closes the first.
            Activity activity = activityStack.get(0);
            activity.finish();
            activityStack.remove(activity);
        }
        activityStack.add(getActivity());

        // Constructed with this fragment and not kept here. The presenter is dereferenced two
        // lines below, so it has to be attached by then.
        new ProductPageHelper(this);
        initObservers();
        // Sends the full-info request; its response reaches onProductInfoChanged through the
        // observer registered just above.
        loadProductInfo();
        // The count comes back through onCartCountLoaded and sets the bottom-bar badge.
        presenter.loadCartCount();

        hasResumed = false;

        // The setters turn null into "", so this single emptiness check covers both an absent and
        // an empty source path. Source data is tracked with PageStatistics and reported as an
        // AliStatDataBean of type SOURCE.
        if (!TextUtils.isEmpty(sourcePath)) {
            PageStatistics.trackSource(sourcePath, sourceSubPath, track_id);

            AliStatDataBean data = new AliStatDataBean();
            data.setType(AliStatType.SOURCE);
            data.setSourcePath(sourcePath);
            data.setSourceSubPath(sourceSubPath);
            data.setTrack_id(track_id);
            AliStatType.getInstance().report(data);
        }

        // 神策 停留页面时长
        sensorsTimerId = SensorsDataAPI.sharedInstance().trackTimerStart("ViewDetailPage");
    }

    /**
     * Exposes the view model's loading flag to the base class, which can show or hide loading UI
     * from it.
     */
    @NotNull
    @Override
    public MutableLiveData<Boolean> getLoadingState() {
        return viewModel.getLoadingData();
    }

    /**
     * Uses the entry parameters stored by the setters; the same four-argument call is repeated by
     * the reload button in onClick.
     */
    private void loadProductInfo() {
        viewModel.loadProductInfo(id, fromTag, vfm, sid);
    }

    /**
     * Every observer is bound to this fragment as lifecycle owner, so emissions are delivered only
     * while it is at least started.
     */
    private void initObservers() {
        observeProductInfo();
        observeSuggestions();
        observeSimpleInfo();
        observeVouchers();
        observeServiceInfo();
        observeCollect();
        observeCartAnim();
        observeRemind();
        observeAddCart();
        observeLiveSub();
        observeSameBrand();
        observeBanner();
        observeWear();
    }

    private void observeProductInfo() {
        productInfoData.observe(this, this::onProductInfoChanged);
    }
    /**
     * A null value shows the error page, a value that is not OK only shows its message as a toast,
     * and an OK value hides the error page, binds every section and then fires the four secondary
     * loads plus the current suggestion page.
     */
    private void onProductInfoChanged(ProductInfoBean bean){
        if (bean != null) {
            if (bean.isOk()) {
                binding.errorLayout.errorRoot.setVisibility(View.GONE);
                // Stored before bindProductInfo because setupBottomRec reads it later, when
                // suggestion data arrives.
                bottomRecShow = bean.getBottomRecShow();
                bindProductInfo(bean);

                // These secondary requests are keyed only by the product id and are sent only
                // after a successful main load.
                viewModel.loadRecommend(id);
                viewModel.loadTextBanner(id);
                viewModel.loadSameBrand(id);
                viewModel.loadWearInfo(id);

                // Sends pageNo as a string; the result returns through onSuggestionsLoaded, which
                // increments pageNo.
                presenter.loadSuggestions(id, "" + pageNo);
            } else {
                ToastUtils.showShortToast(bean.getBean_msg());
            }
        } else {
            binding.errorLayout.errorRoot.setVisibility(View.VISIBLE);
        }
    }

    private void observeSimpleInfo() {
        simpleInfoData.observe(this, this::applySimpleInfo);
    }
    /**
     * Light refresh triggered by onResume after the first resume. It updates the wishlist icon,
     * the status button and the cart badge without rebinding the whole page.
     */
    private void applySimpleInfo(ProductSimpleInfoBean bean){
        if (bean != null && bean.isOk()) {
            // updateWishState also stores the state in the icon's tag, which onClick reads to
            // choose between adding and deleting the collection.
            updateWishState(bean.getIn_wishlist());
            // Kept in productStatus so that later status-button clicks act on the refreshed value.
            productStatus = bean.getStatus();
            // Runs the same status dispatch as the full bind; a null status or null time-left
            // value would throw there.
            updateStatusButton(bean.getStatus(), bean.getAvailable_time(), bean.getIncart_timeleft());
            /** 更新购物车 */
            updateCartCountBadge(bean.getCart_count());
        }
    }

    private void observeSuggestions() {
        suggestionData.observe(this, this::showSuggestions);
    }

    /**
     * Fills the header's 2-by-3 paged recommendation grid and the bottom quick-recommend strip.
     * The strip is built first through setupBottomRec, then the grid is shown. An empty model list
     * hides the grid, title and indicator.
     */
    private void showSuggestions(ProductInfoSugesstionBean bean){
        if (bean != null && bean.isOk()) {
            // Reads through suggestionData.getValue() rather than the parameter; when called by
            // the observer both are the same emitted object.
            if (suggestionData.getValue().getModels().size() > 0) {
                setupBottomRec(suggestionData.getValue());

                headerBinding.recList.setVisibility(View.VISIBLE);
                headerBinding.recTitle.setVisibility(View.VISIBLE);
                headerBinding.recIndicator.setVisibility(View.VISIBLE);

                // The "more" link opens the product's top-image recommendation URL, and only when
                // that recommendation exists.
                headerBinding.recMore.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productInfoData.getValue().getTopImgRecommend() != null) {
                            IntentRouter.openUrl(mContext, productInfoData.getValue().getTopImgRecommend().getUrl());
                        }
                    }
                }));

                // A new adapter is built on every emission. Its binder passes el and the holder to
                // bindRecItem with showName false, so item names stay visible in this grid.
                SimpleAdapter<ProductListBean> adapter = new SimpleAdapter<ProductListBean>(R.layout.item_productinfo_same_rl, suggestionData.getValue().getModels()) {
                    @Override
                    public void a(@NonNull ViewHolder bf, @NonNull ProductListBean item, int pos) {
                        bindRecItem((ArrayList<ProductListBean>) el, bf, item, pos, false);
                    }
                };
                // Two rows by three columns gives six items per page, which is why the page
                // helpers below are called with 6.
                HorizontalPageLayoutManager layoutManager2 = new HorizontalPageLayoutManager(2, 3);
                headerBinding.recList.setLayoutManager(layoutManager2);
                headerBinding.recList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // A new helper is built for every emission. The scroll listener later uses it to
                // run the one-time hint scroll.
                sugPagingHelper = new PagingScrollHelper();
                sugPagingHelper.setUpRecycleView(headerBinding.recList);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // Old dots are removed first, so a repeat emission does not stack a second set of
                // page indicators.
                if (headerBinding.recIndicator.getChildCount() > 0) {
                    headerBinding.recIndicator.removeAllViews();
                }
                //添加分页指示器
                for (int i = 0; i < sugPagingHelper.getPageCount(6); i++) {
                    headerBinding.recIndicator.addView(inflater.inflate(R.layout.dot, null, false));
                    ImageView iv = (ImageView) headerBinding.recIndicator.getChildAt(i).findViewById(R.id.v_dot);
                    // Dot 0 starts selected to match the first page shown.
                    if (i == 0) {
                        iv.setImageResource(R.mipmap.productinfo_pager_point_select);
                    } else {
                        iv.setImageResource(R.mipmap.productinfo_pager_point_);
                    }
                }
                // On a page change the old dot is cleared and the new dot is selected, then
                // visibleRecPos is raised to the last index the new page exposes.
                sugPagingHelper.setOnPageChangeListener(new PagingScrollHelper.OnPageChangeListener() {
                    @Override
                    public void onPageChange(int oldPosition, int newPosition) {
                        // Any exception raised while swapping dots, such as a missing child view,
                        // is caught and ignored, so the position tracking below still runs.
                        try {
                            ((ImageView) headerBinding.recIndicator.getChildAt(oldPosition).findViewById(R.id.v_dot)).setImageResource(R.mipmap.productinfo_pager_point_);
                            View dot = headerBinding.recIndicator.getChildAt(newPosition);
                            if (dot != null)
                                ((ImageView) dot.findViewById(R.id.v_dot)).setImageResource(R.mipmap.productinfo_pager_point_select);
                        } catch (Exception e) {
                        }

                        // When the new page index equals the page count, every item is counted as
                        // seen by setting the position to the last model index.
                        if (newPosition == sugPagingHelper.getPageCount(6)) {
                            visibleRecPos = suggestionData.getValue().getModels().size() - 1; // 最后一页 置为最后一个单品 直接上报全部
                        } else {
                            // Last index on page n (counting from 0) is (n+1)*6-1; for example,
                            // moving to page 1 gives 11. The max keeps the value from falling when
                            // the user scrolls back.
                            int nextVisiblePosition = (newPosition + 1) * 6 - 1;
                            visibleRecPos = nextVisiblePosition <= visibleRecPos ? visibleRecPos : nextVisiblePosition;
                        }
                    }
                });
            } else {
                // An OK response with no models hides all three grid parts.
                headerBinding.recList.setVisibility(View.GONE);
                headerBinding.recTitle.setVisibility(View.GONE);
                headerBinding.recIndicator.setVisibility(View.GONE);
            }
        }
    }

    private void observeVouchers() {
        voucherData.observe(this, this::showVouchers);
    }
    /**
     * Merges the two voucher lists into one list for the dialog. The first available voucher is
     * marked with position 1; if none is available, a blank placeholder with position 3 is added;
     * the first of the user's own vouchers is marked with position 2, and each of them gets
     * listType 1.
     */
    private void showVouchers(VoucherModelBean bean){
        if (bean != null && bean.isOk()) {
            ArrayList<VoucherListBean> allVoucher = new ArrayList<>();
            ArrayList<DiscountBar> discountBars = new ArrayList<>();
            // Discount bars are copied only when present; otherwise the dialog receives an empty
            // list.
            if (bean != null && bean.getDiscountBar() != null && bean.getDiscountBar().size() > 0) {
                discountBars.addAll(bean.getDiscountBar());
            }

            // Null lists are replaced with empty ones so the loops below run zero times instead of
            // throwing.
            List<VoucherListBean> availableList = bean.getAvailable();
            List<VoucherListBean> myList = bean.getMy();
            if (availableList == null) {
                availableList = new ArrayList<>();
            }
            if (myList == null) {
                myList = new ArrayList<>();
            }
            // Example: two available vouchers and one owned voucher give [available0 (position 1),
            // available1, own0 (position 2, listType 1)]; with neither, the list is just the
            // position-3 placeholder.
            for (int i = 0; i < availableList.size(); i++) {
                if (i == 0) {
                    availableList.get(i).setPosition(1);
                }
                allVoucher.add(availableList.get(i));
            }
            if (availableList.size() == 0) {
                VoucherListBean emptyBean = new VoucherListBean();
                emptyBean.setPosition(3);
                allVoucher.add(emptyBean);
            }
            for (int i = 0; i < myList.size(); i++) {
                if (i == 0) {
                    myList.get(i).setPosition(2);
                }
                myList.get(i).setListType(1);
                allVoucher.add(myList.get(i));
            }
            // State 1 is set by the promotion-bar click. The dialog is created only once and then
            // filled with the merged list and the newborn data.
            if (secKillState == 1) {
                if (voucherDialog == null) {
                    // After a login made from inside the dialog, the state switches to 2 and the
                    // vouchers are reloaded, so the next emission updates the open dialog instead
                    // of rebuilding it.
                    voucherDialog = new VoucherDialog(getActivity(), new LoginHelper.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            secKillState = 2;
                            viewModel.loadVoucher(id);
                        }
                    }, new VoucherDiscountBarAdapter.DiscountBarClickListener() {
                        @Override
                        public void onClick(DiscountBar bar) {
                            // An "fqInfo" bar sends a logged-out user to a dedicated login, starts
                            // a direct purchase with a fixed pay type when credit is already
                            // granted, and otherwise opens the bar's URL; every other bar type
                            // just opens its URL.
                            if (TextUtils.equals(bar.getType(), "fqInfo")) {
                                if(!LoginHelper.isLogin()){ // 未登录跳登录页
                                    intoFqlLogin();
                                } else {
                                    if (bar.isUser_credit_granting()) {
                                        requestBuy("detail", true, "ixlelor");
                                    } else {
                                        IntentRouter.openUrl(mContext, bar.getTarget_url());
                                    }
                                }
                            } else {
                                IntentRouter.openUrl(mContext, bar.getTarget_url());
                            }
                        }
                    });
                }
                // Runs on each state-1 emission, including when the dialog already existed, so it
                // always shows the latest lists.
                voucherDialog.setVoucherList(allVoucher, discountBars);
                if (bean.getNewborn() != null) {
                    voucherDialog.setNewborn(bean.getNewborn());
                }
            }
            // State 2 never creates a dialog; it only refreshes one that an earlier state-1
            // emission built.
            if (secKillState == 2) {
                if (voucherDialog != null) {
                    voucherDialog.updateVoucherList(allVoucher, discountBars);
                    if (bean.getNewborn() != null) {
                        voucherDialog.setNewborn(bean.getNewborn());
                    }
                }
            }
        }
    }

    private void observeServiceInfo() {
        serviceInfoData.observe(this, this::shareProduct);
    }
    /**
     * Despite its name, this opens the customer-service consult screen: it runs once service info
     * arrives after the help button is tapped, and passes product name, size text, photo, price
     * and store link along with the group and model ids.
     */
    private void shareProduct(ServiceInfoBean bean){
        if (bean != null && bean.isOk()) {
            String brandName = "";
            // The brand name falls back to "" when no product info or brand is loaded; the calls
            // below still read productInfoData.getValue() directly.
            if (productInfoData.getValue() != null) {
                if (productInfoData.getValue().getBrand() != null) {
                    brandName = productInfoData.getValue().getBrand().getName();
                }
            }
            // Long.parseLong throws NumberFormatException if the group or model id is null or not
            // a plain number.
            ShareUtils.openConsult(getActivity(), "", "" + id, brandName, productInfoData.getValue().getName(),
                    productInfoData.getValue().getAttrSizeTxt(), productInfoData.getValue().getPhotoUrl(),
                    productInfoData.getValue().getDiscountPrice(), ApiUrls.STORE_HOST + productInfoData.getValue().getStoreLink(),
                    Long.parseLong(bean.getGroup_id()), Long.parseLong(bean.getModel_id()), bean.getVipLevel());
        }
    }

    private void observeCollect() {
        collectData.observe(this, this::updateCollectState);
    }
    /**
     * The emitted Boolean is unboxed, so it must not be null. true marks the product as collected
     * and false as not collected.
     */
    private void updateCollectState(Boolean complete){
        if (complete) {
            binding.collectIcon.setTag("1");
            binding.collectIcon.setImageResource(R.mipmap.productinfo_icon_collect_select);
            binding.collectText.setText("");
            // A collection event is tracked only on the add path.
            PageStatistics.trackCollect(getContext(), id);
            ToastUtils.showShortToast("");
        } else {
            // Tag "0" makes the next click in onClick call addCollection; tag "1" makes it call
            // deleteCollection.
            binding.collectIcon.setTag("0");
            binding.collectIcon.setImageResource(R.mipmap.productinfo_icon_collect);
            binding.collectText.setText("");
            ToastUtils.showShortToast("");
        }
    }

    private void observeCartAnim() {
        cartAnimData.observe(this, this::onCartAnimTarget);
    }
    /**
     * Receives the list-item view that was passed into add or delete collection from the
     * suggestion grid, and lets the adapter restyle that view according to its tag "1".
     */
    private void onCartAnimTarget(View view){
        if (view.getTag().equals("1")) {
            productAdapter.markCollected(view);
        } else {
            productAdapter.markUncollected(view);
        }
    }

    private void observeRemind() {
        remindData.observe(this, this::onRemindResult);
    }
    /**
     * The bean must be non-null. On success the status button is greyed out and its click listener
     * removed, so the reminder cannot be requested twice from this view.
     */
    private void onRemindResult(Base_Bean bean){
        if (bean.isOk()) {
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_status_reminded));
            binding.statusBtn.setBackgroundResource(R.drawable.shape_product_buttom_gray_bg);
            binding.statusBtn.setText("");
            binding.statusBtn.setOnClickListener(null);
            ToastUtils.showShortToast("秒杀开始前5分钟会提醒你");
        } else {
            ToastUtils.showShortToast(bean.getBean_msg());
        }
    }

    /** 更新购物车小红点 */
    private void updateCartBadge(TextView countView, cartNumBean countBean){
        // Showing the count view also reveals the header tag row that contains it.
        if (countView.getVisibility() == View.GONE) {
            countView.setVisibility(View.VISIBLE);
            headerBinding.tagLayout.setVisibility(View.VISIBLE);
        }
        // A null bean or empty number leaves the text blank but keeps the view visible.
        if (countBean == null || TextUtils.isEmpty(countBean.getNum())) {
            countView.setText("");
        } else {
            // Shows the server number plus one: "3" is displayed as 4. Integer.parseInt throws if
            // the number is not numeric.
            countView.setText(Integer.parseInt(countBean.getNum()) + 1 + "");
        }
    }

    private void observeAddCart() {
        addCartData.observe(this, this::onAddCartResult);
    }
    /**
     * The bean must be non-null. A failure only re-enables the add-to-cart button that requestBuy
     * disabled. On success, a buy request creates an order, while a plain add plays the fly
     * animation, refreshes the count and starts a 15-minute hold countdown.
     */
    private void onAddCartResult(ProductAddCartBean bean){
        if (bean.isOk()) {
            LoginHelper.trackAddCart(id);

            // Without product info there is nothing to base the badge or the order on, so the
            // method stops after tracking.
            if (productInfoData == null || productInfoData.getValue() == null) {
                return;
            }
            updateCartBadge(headerBinding.cartNumText, productInfoData.getValue().getCartNum());
            // A buy request goes straight to order creation with the best voucher id stored by
            // bindProductInfo and the pay method returned by the server.
            if (bean.isBuy()) {
                // A brand-new product needs a chosen spec id; without one, the toast shows the
                // current spec label text.
                if(!TextUtils.isEmpty(productInfoData.getValue().getProductType()) && productInfoData.getValue().getProductType().equals("brandnew")) {
                    if (!TextUtils.isEmpty(brandNewProductId)) {
                        presenter.createOrder(brandNewProductId, voucher_id, bean.getDefaultPay());
                    } else {
                        ToastUtils.showShortToast(headerBinding.specTextView.getText().toString());
                    }
                } else {
                    presenter.createOrder(id, voucher_id, bean.getDefaultPay());
                }
            } else {
                // A plain add: the toast, the flying dot from the add button to the cart badge,
                // and a fresh count request.
                ToastUtils.showShortToast("加入购物袋成功");
                flyCartAnimation(binding.addCartBtn, binding.cartCountText);

                presenter.loadCartCount();

                Calendar calendar = Calendar.getInstance();
                // 15 minutes gives 15*60*1000 = 900000 ms, counted down in 1000 ms ticks.
                int Min = 15;
                calendar.add(Calendar.MINUTE, Min);

                // Any running countdown, whether from a previous add or from
                // startSecKillCountdown, is cancelled so only one timer writes the bottom bar.
                if (cartCountDown != null) {
                    cartCountDown.cancel();
                    cartCountDown = null;
                }
                cartCountDown = new TimeCount(Min * 60 * 1000, 1000, new TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //已经完成了
                        if (millisUntilFinished == 0) {
                            // A tick that reports zero is handled as the finish, which restores
                            // the add button.
                            onFinish();
                        } else { // 未完成 剩余3分钟时 倒计时样式变化
                            // At or below 3*60*1000 = 180000 ms remaining the timer switches to
                            // pink; for example, with 2:59 left the background changes.
                            if (millisUntilFinished <= 3 * 60 * 1000) {
                                binding.cartTimerLayout.setBackgroundResource(R.drawable.shape_product_buttom_pink_bg);
                                binding.cartTimerBg.setBackgroundColor(0x33FF0C05);
                            }
                            binding.cartCountDownText.setText(TimeFormatUtils.formatCountDown(millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Restores a clickable add-to-cart button and white timer backgrounds when
                        // the hold expires.
                        binding.addCartBtn.setVisibility(View.VISIBLE);
                        binding.addCartBtn.setText("");
                        binding.addCartBtn.setClickable(true);
                        binding.cartTimerLayout.setBackgroundColor(Color.WHITE);
                        binding.cartTimerBg.setBackgroundColor(Color.WHITE);
                    }
                });
                cartCountDown.start();
            }
        } else {
            binding.addCartBtn.setClickable(true);
        }
    }

    private void observeLiveSub() {
        liveSubData.observe(this, this::onLiveSubResult);
    }
    /**
     * The bean must be non-null, and productStatus must be set or the first test throws. If any of
     * the three states is still unsubscribed the response is treated as a subscribe and all three
     * are set to subscribed; otherwise all three are reset to unsubscribed. For example, status
     * "subscribed" with liveSubscribed "0" still takes the subscribe branch.
     */
    private void onLiveSubResult(ProductLiveSubBean bean){
        if (bean.isOk()) {
            if (productStatus.equals("tosubscribe") || "0".equals(liveSubscribed) || "0".equals(conditionSubscribed)) {
                productStatus = "subscribed";
                liveSubscribed = "1";
                conditionSubscribed = "1";
                showSubscribeSuccess(true);
            } else {
                productStatus = "tosubscribe";
                liveSubscribed = "0";
                conditionSubscribed = "0";
                ToastUtils.showShortToast("取消预约成功");
            }
            // The status button, the live banner button and the condition button are all restyled
            // from the new shared state, so they stay in step.
            updateLiveSubButton(productStatus);
            updateLiveEntryButton(liveSubscribed);
            updateConditionButton(conditionSubscribed);
        } else {
            ToastUtils.showShortToast(bean.getBean_msg());
        }
    }

    private void observeSameBrand() {
        sameBrandData.observe(this, this::showSameBrand);
    }
    /**
     * Builds a one-row, three-column paged strip of same-brand items. A null or failed response
     * hides the list and its indicator.
     */
    private void showSameBrand(ProductSameBrandListBean bean){
        if (bean != null) {
            if (bean.isOk()) {
                if (bean.getModels().size() > 0) {
                    // 末尾添加"查看更多"项
                    ProductListBean extraBean = new ProductListBean();
                    // The appended entry with viewType "1" is added to the emitted bean's own
                    // list, so sameBrandData's value and reportSameBrandExposure also see it as
                    // the last element.
                    extraBean.setViewType("1");
                    bean.getModels().add(extraBean);

                    // The "view more" tile opens the brand page; any other tile opens a new detail
                    // screen for that product, passing on the same-brand sid and a vfm of the form
                    // "vfm:position".
                    SameBrandAdapter adapter = new SameBrandAdapter(mContext, bean.getModels(), (position) -> {
                        if (bean.getModels().get(position).getViewType() != null && bean.getModels().get(position).getViewType().equals("1")) {
                            IntentRouter.openWebPage(getActivity(), productInfoData.getValue().getBrand().getBrandPageTargetUrl());
                        } else {
                            Intent intent = new Intent(getActivity(), NomalActivity.class);
                            IntentRouter.putClassType(intent,2);
                            IntentRouter.putProductId(intent,bean.getModels().get(position).getId());
                            IntentRouter.putVfm(intent,sameBrandData.getValue().getVfm() + ":" + bean.getModels().get(position).getPosition());
                            IntentRouter.putSid(intent,sameBrandData.getValue().getSid());
                            IntentRouter.putFromTag(intent,"");
                            IntentRouter.putSourcePath(intent,"");
                            IntentRouter.putPageUrl(intent,"/product/view");
                            IntentRouter.putSourceSubPath(intent,"");
                            IntentRouter.putTrackId(intent,"");
                            // Uses request code 0; onActivityResult does nothing for that code.
                            startActivityForResult(intent, 0);
                            IntentRouter.enterAnim(getActivity());
                        }
                    });
                    // Three items per page, matching the getPageCount(3) calls and the (n+1)*3-1
                    // position math below.
                    HorizontalPageLayoutManager layoutManager4 = new HorizontalPageLayoutManager(1, 3);
                    headerBinding.sameBrandList.setLayoutManager(layoutManager4);
                    headerBinding.sameBrandList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    sameBrandPagingHelper = new PagingScrollHelper();
                    sameBrandPagingHelper.setUpRecycleView(headerBinding.sameBrandList);
                    LayoutInflater inflater1 = LayoutInflater.from(mContext);
                    // Clears dots left over from an earlier emission before adding the new set.
                    if (headerBinding.sameBrandIndicator.getChildCount() > 0) {
                        headerBinding.sameBrandIndicator.removeAllViews();
                    }
                    for (int i = 0; i < sameBrandPagingHelper.getPageCount(3); i++) {
                        headerBinding.sameBrandIndicator.addView(inflater1.inflate(R.layout.dot, null, false));
                        ImageView iv = (ImageView) headerBinding.sameBrandIndicator.getChildAt(i).findViewById(R.id.v_dot);
                        if (i == 0) {
                            iv.setImageResource(R.mipmap.productinfo_pager_point_select);
                        } else {
                            iv.setImageResource(R.mipmap.productinfo_pager_point_);
                        }
                    }
                    // Unlike the recommendation grid, the dot swap here is not wrapped in a try
                    // block, so a missing dot view would throw.
                    sameBrandPagingHelper.setOnPageChangeListener((oldPosition1, newPosition1) -> {
                        ((ImageView) headerBinding.sameBrandIndicator.getChildAt(oldPosition1).findViewById(R.id.v_dot)).setImageResource(R.mipmap.productinfo_pager_point_);
                        ((ImageView) headerBinding.sameBrandIndicator.getChildAt(newPosition1).findViewById(R.id.v_dot)).setImageResource(R.mipmap.productinfo_pager_point_select);

                        // The last-page case marks every item as seen; otherwise page n exposes up
                        // to (n+1)*3-1, for example 5 on page 1, and the max never decreases.
                        if (newPosition1 == sameBrandPagingHelper.getPageCount(3)) {
                            visibleSameBrandPos = bean.getModels().size() - 1; // 最后一页 置为最后一个单品 直接上报全部
                        } else {
                            int nextVisiblePosition = (newPosition1 + 1) * 3 - 1;
                            visibleSameBrandPos = nextVisiblePosition <= visibleSameBrandPos ? visibleSameBrandPos : nextVisiblePosition;
                        }
                    });
                    // Only the list and its indicator are hidden in the empty and failure cases;
                    // the outer layout's visibility is set only here.
                    headerBinding.sameBrandLayout.setVisibility(View.VISIBLE);
                } else {
                    headerBinding.sameBrandList.setVisibility(View.GONE);
                    headerBinding.sameBrandIndicator.setVisibility(View.GONE);
                }
            } else {
                headerBinding.sameBrandIndicator.setVisibility(View.GONE);
                headerBinding.sameBrandList.setVisibility(View.GONE);
            }

        } else {
            headerBinding.sameBrandIndicator.setVisibility(View.GONE);
            headerBinding.sameBrandList.setVisibility(View.GONE);
        }
    }

    /**
     * Every resume after the first refreshes status, wishlist and cart count; all resumes restart
     * the banner, restart the live preview unless the user closed it, check for a pending socket
     * pop and resume the page timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set before the socket-pop check below, which shows a pop only while this is true.
        isVisible = true;

        // Skipped on the first resume because initPage has just requested the full info.
        if (hasResumed) {
            viewModel.refreshSimpleInfo(id);
        }
        hasResumed = true;

        PageStatistics.onPageStart("商品详情页面");
        // bannerView is generated by data binding and is not null here, so this check always
        // passes; it forwards the resume to the banner.
        if (headerBinding.bannerView != null) {
            headerBinding.bannerView.onResume();
        }
        // A preview the user closed with its close button stays stopped across resumes;
        // playLiveVideo also does nothing while livePlaying is true.
        if (binding.liveVideoView != null && !liveStoppedByUser) {
            playLiveVideo(liveUrl);
        }

        // A synthetic event for this page's tag, so a pop queued while the page was hidden is
        // shown when it comes back.
        EventScoketPop eventScoketPop = new EventScoketPop();
        eventScoketPop.setPageTag("/product/detail");
        showSocektPopData(eventScoketPop);
        // Paired with trackTimerPause in onPause, so time spent in the background is not counted.
        SensorsDataAPI.sharedInstance().trackTimerResume(sensorsTimerId);
    }

    /**
     * Order matters: timers and playback stop first, then every exposure report is flushed with
     * the positions gathered so far, then the page timer pauses, and super runs last.
     */
    @Override
    public void onPause() {
        // Cleared before anything else so socket pops arriving during pause are not shown.
        isVisible = false;
        if (headerBinding.bannerView != null) {
            headerBinding.bannerView.onPause();
        }
        // Cancelling here ends the add-to-cart hold countdown; it is not restarted on resume.
        if (cartCountDown != null) {
            cartCountDown.cancel();
            cartCountDown = null;
        }
        // Stops and detaches the live preview. onResume restarts it if the user did not close it.
        if (binding.liveVideoView != null) {
            stopPlay();
        }
        // 页面名称统计
        PageStatistics.onPageEnd("商品详情页面");
        // 上报商品曝光
        reportSuggestExposure();
        // Each report sends only indexes after the last reported one, so repeated pauses do not
        // resend items.
        reportRecExposure();
        reportSameBrandExposure();
        reportDetailExposure();
        reportShot1Exposure();
        reportShot2Exposure();
        // 神策 停留页面时长
        SensorsDataAPI.sharedInstance().trackTimerPause(sensorsTimerId);
        // super.onPause is called after this fragment's own work.
        super.onPause();
    }

    private void observeBanner(){
        bannerData.observe(this, this::showTextBanner);
    }
    /**
     * Shown only when both the parameter and the stored LiveData value are OK and carry a
     * non-empty list. The banner slides in from the top, and its animation is cleared on end so it
     * rests in the final position.
     */
    private void showTextBanner(ProductTextBannerData bean1){
        // The list itself is read from bannerData.getValue(), which equals the parameter when the
        // observer calls this method.
        if (bean1 != null && bean1.isOk() && bannerData != null && bannerData.getValue() != null && bannerData.getValue().getBean() != null && bannerData.getValue().getBean().size() > 0) {
            binding.textBanner.setVisibility(View.VISIBLE);
            Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_top_slow);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.textBanner.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.textBanner.startAnimation(slide);
            // setData is called right after the animation starts, so the slide shows the new
            // content.
            binding.textBanner.setData(bannerData.getValue().getBean());
        }
    }

    private void observeWear(){
        wearData.observe(this, this::showWearInfo);
    }
    /**
     * Shows the wear section with an optional count in parentheses, an optional "more" link and a
     * three-column image grid. Each missing part leaves that element untouched.
     */
    private void showWearInfo(ProductWearInfoBean bean){
        if (bean != null && bean.isOk()) {
            // An OK parameter with no stored value hides the section.
            if (wearData == null || wearData.getValue() == null) {
                headerBinding.wearLayout.setVisibility(View.GONE);
                return;
            }
            ProductWearInfoBean wearBean = wearData.getValue();
            headerBinding.wearLayout.setVisibility(View.VISIBLE);
            // A count such as "12" is shown as "(12)".
            if (!TextUtils.isEmpty(wearBean.getNum())) {
                headerBinding.wearNumText.setText("(" + wearBean.getNum() + ")");
            }
            if (!TextUtils.isEmpty(wearBean.getTargetUrl())) {
                headerBinding.wearMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter.openUrl(mContext, wearBean.getTargetUrl());
                    }
                });
            }
            // A new adapter is built each time, and only when images are present.
            if (wearBean.getImages() != null && wearBean.getImages().size() > 0) {
                headerBinding.wearList.setLayoutManager(new GridLayoutManager(mContext,3));
                WearInfoAdapter adapter = new WearInfoAdapter(getContext());
                headerBinding.wearList.setAdapter(adapter);
                adapter.setData(wearBean.getImages());
            }
        }
    }

    /**
     * Wires every static view once: title bar, suggestion grid with header and footer, scroll
     * behaviour, bottom buttons, tabs, fonts and fixed sizes. It must run before any observer
     * emits.
     */
    private void initView() {

        // 初始化顶部标题栏
        binding.titleBar.backBtn.setOnClickListener(this);
        // Brought to the front so the title bar stays above the scrolling list it overlays.
        binding.titleBar.getRoot().bringToFront();
        binding.titleBar.moreBtn.setOnClickListener(this);
        binding.titleBar.moreLayout.setVisibility(View.VISIBLE);
        // Screen width doubles as the banner height (the banner is made square below), so it is
        // the scroll distance over which the title bar fades in.
        screenWidth = ScreenUtils.getScreenWidth();

        // The outer grid has a fixed size and nested scrolling disabled, so it scrolls as one list
        // with the header.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Two vertical staggered spans; the scroll listener reads the first span's last visible
        // position to decide when to page.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        GridLayoutDecoration gridLayoutDecoration = new GridLayoutDecoration(getContext(), true);
        binding.recyclerView.addItemDecoration(gridLayoutDecoration);
        // The adapter gets this fragment as both its collection and visibility listener, so list
        // add/remove collection and onItemVisibility come back here.
        productAdapter = new ProductItemAdapter(getActivity(), this, this, "product");
        productList = new ArrayList<>();
        productAdapter.setData(productList);
        binding.recyclerView.setAdapter(productAdapter);
        // The whole product header and the footer are rows of this grid, so scrolling the grid
        // scrolls the header too.
        productAdapter.addHeaderView(headerBinding.getRoot());
        productAdapter.addFooterView(footerBinding.getRoot());
        // Runs on every scroll step. In order it: tracks the offset, selects a tab, toggles
        // back-to-top, fades the title bar, updates exposure positions, runs the hint scrolls,
        // pages suggestions and reports module exposure.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The sum of all dy since the last reset. Tab clicks and scrollToPosition
                // overwrite it, and if a scroll is missed the value stays off until the next
                // reset.
                scrollOffset = scrollOffset + dy; // recyclerview 没有getScrollY()值
                // Each section starts 52dp before its anchor's top. The order is detail, FAQ, then
                // recommend, so FAQ selects tab 4 and recommend selects tab 3. Example: detail
                // anchor at 2000px and 52dp = 156px at density 3 means tab 1 stays selected until
                // the offset reaches 1844.
                if (scrollOffset < headerBinding.detailAnchor.getTop() - DensityUtils.dip2px(getContext(), 52)) {
                    selectTab1();
                } else if (scrollOffset < headerBinding.faqLayout.getTop() - DensityUtils.dip2px(getContext(), 52)) {
                    selectTab2();
                } else if (scrollOffset < headerBinding.recommendAnchor.getTop() - DensityUtils.dip2px(getContext(), 52)) {
                    selectTab4();
                } else {
                    selectTab3();
                }
                // The back-to-top button appears only after more than three screen heights of
                // scrolling.
                if (scrollOffset > ScreenUtils.getScreenHeight() * 3) {
                    binding.backTopBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.backTopBtn.setVisibility(View.GONE);
                }
                // 顶部滑动渐变
                if (scrollOffset <= 0) { // 顶部
                    // At the very top the bar is fully transparent and the tabs and divider are
                    // hidden.
                    binding.titleBar.titleBg.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    binding.titleDivider.setVisibility(View.GONE);
                    binding.titleBar.tabLayout.setVisibility(View.GONE);
                } else if (scrollOffset <= screenWidth) {
                    AppLogger.debug("productinfo", "滑动距离小于banner图的高度---->" + screenWidth);
                    // Alpha grows linearly over one banner height: with a screen width of 1080 and
                    // an offset of 540, alpha = 0.5*255 = 127. It is clamped to 255.
                    int alpha = (int) (((float) scrollOffset / (float) screenWidth) * 255);
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    binding.titleBar.titleBg.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    binding.titleBar.tabText1.setTextColor(binding.titleBar.tabText1.getTextColors().withAlpha(alpha));
                    binding.titleBar.tabText2.setTextColor(binding.titleBar.tabText2.getTextColors().withAlpha(alpha));
                    binding.titleBar.tabText3.setTextColor(binding.titleBar.tabText3.getTextColors().withAlpha(alpha));
                    binding.titleBar.tabText4.setTextColor(binding.titleBar.tabText4.getTextColors().withAlpha(alpha));
                    binding.titleBar.tabLine1.getBackground().setAlpha(alpha);
                    binding.titleBar.tabLine2.getBackground().setAlpha(alpha);
                    binding.titleBar.tabLine3.getBackground().setAlpha(alpha);
                    binding.titleBar.tabLine4.getBackground().setAlpha(alpha);
                    binding.titleBar.tabLayout.setVisibility(View.VISIBLE);
                    // Within the banner range the floating video mode is turned off.
                    headerBinding.bannerView.stopFloat();
                } else { // 底部
                    // Beyond the banner the bar is fully opaque and the banner is asked to float
                    // its video into floatVideoContainer.
                    binding.titleBar.titleBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.titleDivider.setVisibility(View.VISIBLE);
                    binding.titleBar.tabText1.setTextColor(binding.titleBar.tabText1.getTextColors().withAlpha(255));
                    binding.titleBar.tabText2.setTextColor(binding.titleBar.tabText2.getTextColors().withAlpha(255));
                    binding.titleBar.tabText3.setTextColor(binding.titleBar.tabText3.getTextColors().withAlpha(255));
                    binding.titleBar.tabText4.setTextColor(binding.titleBar.tabText4.getTextColors().withAlpha(255));
                    binding.titleBar.tabLine1.getBackground().setAlpha(255);
                    binding.titleBar.tabLine2.getBackground().setAlpha(255);
                    binding.titleBar.tabLine3.getBackground().setAlpha(255);
                    binding.titleBar.tabLine4.getBackground().setAlpha(255);
                    headerBinding.bannerView.startFloat(binding.floatVideoContainer);
                }
                // Icon variants switch at the same one-banner-height threshold as the title
                // background.
                if (scrollOffset > screenWidth) {
                    binding.titleBar.backIcon.setImageResource(R.mipmap.ic_base_title_callback);
                    binding.titleBar.shareBtn.setImageResource(R.mipmap.ic_base_title_share);
                    binding.titleBar.moreBtn.setImageResource(R.mipmap.ic_base_title_more);
                } else {
                    binding.titleBar.backIcon.setImageResource(R.mipmap.ic_base_title_callback_bg);
                    binding.titleBar.shareBtn.setImageResource(R.mipmap.ic_base_title_share_bg);
                    binding.titleBar.moreBtn.setImageResource(R.mipmap.ic_base_title_more_bg);
                }

                // Only downward scrolls push the last reported indexes into the adapters, so the
                // adapters can compare new visibility against what was already sent.
                if (productAdapter != null && dy > 0) {
                    productAdapter.setReportedPosition(reportedSugPos);
                }
                if (pictureAdapter != null && dy > 0) {
                    pictureAdapter.setReportedPosition(reportedDetailPos);
                }
                if (shotTopAdapter != null && dy > 0) {
                    shotTopAdapter.setReportedPosition(reportedShot1Pos);
                }
                if (shotBottomAdapter != null && dy > 0) {
                    shotBottomAdapter.setReportedPosition(reportedShot2Pos);
                }

                // Runs once, when the recommendation layout's top is on screen and more than 60dp
                // above the bottom edge.
                if (!sugScrolled && sugPagingHelper != null && dy > 0) {
                    int[] location = new int[2];
                    headerBinding.recLayout.getLocationOnScreen(location);
                    // The top must be below y=0 and above screen height minus 60dp.
                    if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(mContext) - DensityUtils.dp2px(mContext, 60)) {
                        sugPagingHelper.startHintScroll();
                        sugScrolled = true;
                    }
                }

                // Same one-time hint for the same-brand strip, with the same on-screen window.
                if (!sameBrandScrolled && sameBrandPagingHelper != null && dy > 0) {
                    int[] location = new int[2];
                    headerBinding.sameBrandLayout.getLocationOnScreen(location);
                    if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(mContext) - DensityUtils.dp2px(mContext, 60)) {
                        sameBrandPagingHelper.startHintScroll();
                        sameBrandScrolled = true;
                    }
                }
                // 距底部6个item时加载下一页
                if (hasMoreSug) {
                    // Only the first span's last visible position is read; the requested array of
                    // size 2 matches the two spans.
                    int[] lastVisibleItemPositions = manager.findLastVisibleItemPositions(new int[2]);
                    int lastItem = lastVisibleItemPositions[0];
                    // Loads the next page once the position gets within six of the end. With 40
                    // adapter items, including header and footer, it fires when the last visible
                    // position reaches 34.
                    if (lastItem >= productAdapter.getItemCount() - 6 ) {
                        presenter.loadSuggestions(id, "" + pageNo);
                        // Cleared at once so further scroll steps do not send duplicate requests;
                        // onSuggestionsLoaded sets it again when the page brings items.
                        hasMoreSug = false; // 等待加载后再请求下一页
                    }
                }
                // 模块曝光上报
                if (headerBinding.faqLayout != null && !exposedFaq) {
                    // A module counts as shown when its top is strictly between 0 and the screen
                    // height; the flag stops repeat reports.
                    int[] location = new int[2];
                    headerBinding.faqLayout.getLocationOnScreen(location);
                    if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(mContext)) {
                        PageStatistics.trackModuleShow(id, "");
                        exposedFaq = true;
                    }
                }
                // The same one-time check as the FAQ block, applied to the buy-know module.
                if (headerBinding.buyKnowLayout != null &&  !exposedBuyKnow) {
                    int[] location = new int[2];
                    headerBinding.buyKnowLayout.getLocationOnScreen(location);
                    if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(mContext)) {
                        PageStatistics.trackModuleShow(id, "");
                        exposedBuyKnow = true;
                    }
                }
                // The after-sales module is reported only while it is visible, since
                // showAfterSales hides it when there is no data.
                if (headerBinding.afterSalesLayout.getVisibility() == View.VISIBLE) {
                    if (headerBinding.afterSalesLayout != null && !exposedSeller) {
                        int[] location = new int[2];
                        headerBinding.afterSalesLayout.getLocationOnScreen(location);
                        if (location[1] > 0 && location[1] < DensityUtils.getScreenHeight(mContext)) {
                            PageStatistics.trackModuleShow(id, "");
                            exposedSeller = true;
                        }
                    }
                }
            }
        });

        // The reload button is handled in onClick, which resets secKillState and requests the full
        // info again.
        binding.errorLayout.reloadBtn.setOnClickListener(this);

        //广告栏
        headerBinding.bannerView.getLayoutParams().height = ScreenUtils.getScreenWidth();
        // The play overlay is also handled in onClick, which starts the banner video by hand.
        headerBinding.playVideoLayout.setOnClickListener(this);
        // The same font asset is loaded separately for each of the six countdown digit views set
        // up here and below.
        headerBinding.infoLineHour.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/futura_medium_01.ttf"));
        headerBinding.infoLineMin.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/futura_medium_01.ttf"));
        headerBinding.infoLineSec.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/futura_medium_01.ttf"));

        // The icon starts with tag "0" (not collected) until product info supplies the real state.
        binding.collectIcon.setTag("0");
        binding.collectText.setText("");
        binding.collectIcon.setOnClickListener(this);
        binding.openCartBtn.setOnClickListener(this);
        binding.helpBtn.setOnClickListener(this);
        binding.addCartLayout.setOnClickListener(this);
        // Wrapped in DebouncedClickListener so rapid repeat taps are filtered before reaching
        // requestBuy.
        binding.addCartBtn.setOnClickListener(new DebouncedClickListener(v -> onAddCartClick(v)));

        //底部 加入购物车/立即购买
        int bottomButtonMinWidth = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 48 * 3)) / 2;
        // Each button width is (screen width - 144dp)/2; at 1080px and density 3 that is
        // (1080-432)/2 = 324px. adjustBuyButtonLayout recomputes this after product info arrives.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bottomButtonMinWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.voucherBuyBtn.setLayoutParams(layoutParams);
        binding.buyBtn.setLayoutParams(layoutParams);
        // Both the buy and the voucher-buy buttons go through the login check before requestBuy.
        binding.buyBtn.setOnClickListener(new DebouncedClickListener(v -> onBuyNowClick(v)));
        binding.voucherBuyBtn.setOnClickListener(new DebouncedClickListener(v -> onVoucherBuyClick(v)));
        binding.titleBar.shareBtn.setVisibility(View.VISIBLE);
        binding.titleBar.shareBtn.setOnClickListener(this);

        // The brand row, logo and name all open the brand page through the same onClick case.
        headerBinding.brandLayout.setOnClickListener(this);
        headerBinding.brandLogo.setOnClickListener(this);
        headerBinding.brandInfoName.setOnClickListener(this);
        binding.backTopBtn.setVisibility(View.GONE);
        binding.backTopBtn.setOnClickListener(this);

        // Each of the four tabs scrolls to its section in onClick.
        binding.titleBar.tab1.setOnClickListener(this);
        binding.titleBar.tab2.setOnClickListener(this);
        binding.titleBar.tab3.setOnClickListener(this);
        binding.titleBar.tab4.setOnClickListener(this);
        // Runs the tab-1 click path right away: tab 1 is highlighted and scrollToPosition(0)
        // resets the offset and title bar. The adapter already has its header row, so the scroll
        // itself runs.
        binding.titleBar.tab1.performClick();
        binding.titleBar.titleBg.setBackgroundColor(Color.argb(0, 255, 255, 255));
        binding.titleDivider.setVisibility(View.GONE);
        binding.titleBar.tabLayout.setVisibility(View.GONE);

        // Fonts for the activity banner's countdown digits.
        headerBinding.secKillHour.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/futura_medium_01.ttf"));
        headerBinding.secKillMin.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/futura_medium_01.ttf"));
        headerBinding.secKillSec.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/futura_medium_01.ttf"));
        binding.trustDialogBtn.setOnClickListener(this);
        binding.trustDialog.setOnClickListener(this);
        // Shows the current unread badge; later changes arrive through unreadEvent.
        updateUnreadCount();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal list for the promotion bar's discount chips; bindProductInfo fills it.
        headerBinding.discountBarList.setLayoutManager(layoutManager1);
        discountBarAdapter = new DiscountBarAdapter(mContext);
        headerBinding.discountBarList.setAdapter(discountBarAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerBinding.brandNewImgList.setLayoutManager(mLayoutManager);
        // Sizes the appraisal case card and its background to the same height.
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) headerBinding.appraisalCaseLayout.getLayoutParams();
        // Height = (screen width - 48dp)*436/327, computed in integer math before boxing. At
        // 1080px and density 3: 936*436/327 = 1248px.
        Double caseLayoutHeight = Double.valueOf((DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 48)) * 436 / 327);
        layoutParams3.height = caseLayoutHeight.intValue();
        headerBinding.appraisalCaseLayout.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) headerBinding.appraisalBg.getLayoutParams();
        layoutParams4.height = caseLayoutHeight.intValue();
        headerBinding.appraisalBg.setLayoutParams(layoutParams4);
    }

    // 加入购物车
    private void onAddCartClick(View view) {
        // Add-to-cart is not gated on login here and passes add=false, so onAddCartResult takes
        // the plain-add branch.
        requestBuy("detail", false, "");
    }

    /**
     * Buy-now checks login first, then calls requestBuy with add=true.
     */
    private void onBuyNowClick(View view) {
        checkLoginAndBuy();
    }

    /**
     * The voucher-buy button behaves exactly like buy-now; the voucher id applied is the one
     * bindProductInfo stored.
     */
    private void onVoucherBuyClick(View view) {
        checkLoginAndBuy();
    }

    /**
     * Renders every header section and the bottom bar from one product bean. Several helpers read
     * productInfoData.getValue() instead of the parameter, so the LiveData value must already hold
     * this bean, which is the case when the observer calls this method.
     */
    private void bindProductInfo(ProductInfoBean productInfoBean) {
        if (productInfoBean == null) {
            return;
        }
        // For new users the trust guide is shown at most once per calendar day: today's string is
        // compared with the saved date, and today is saved once the guide is shown.
        if (productInfoBean.isNewUser()) {
            // 信任引导每天只展示一次
            String time = TimeFormatUtils.getToday();
            // A different saved date, including none, shows the guide and reports it to both
            // analytics services.
            if (!TextUtils.equals(time, LoginHelper.getTrustGuideDate())) {
                binding.trustDialog.setVisibility(View.VISIBLE);
                PageStatistics.trackTrustGuide();
                AliStatDataBean aliData = new AliStatDataBean();
                aliData.setType(AliStatType.TRUST_GUIDE);
                AliStatType.getInstance().report(aliData);

                LoginHelper.saveTrustGuideDate(time);
            }
        }

        // A condition level reveals the tag row. The chip's trailing icon is removed when there is
        // no explanation text, and its click opens the explanation only when that text exists.
        if (!TextUtils.isEmpty(productInfoBean.getConditionLevel())) {
            headerBinding.tagLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(productInfoBean.getConditionLevelMsg())) {
                headerBinding.conditionLevelText.setCompoundDrawables(null, null, null, null);
            }
            // The bean is captured by the click handler, so a later rebind replaces the listener
            // with one for the new bean.
            headerBinding.conditionLevelText.setOnClickListener(new DebouncedClickListener(v -> onConditionLevelClick(productInfoBean, v)));
        }

        // The data-binding flag is set even when the level is empty, so a rebind can hide the chip
        // again.
        headerBinding.setShowCondition(!TextUtils.isEmpty(productInfoBean.getConditionLevel()));

        // The size chip works the same way: its icon is kept only when a size URL exists, and its
        // click opens that URL in a web dialog.
        if (!TextUtils.isEmpty(productInfoBean.getAttrSizeTxt())) {
            headerBinding.tagLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(productInfoBean.getAttrSizeTxtUrl())) {
                headerBinding.sizeText.setCompoundDrawables(null, null, null, null);
            }
            headerBinding.sizeText.setOnClickListener(new DebouncedClickListener(v -> onSizeClick(productInfoBean, v)));
        }
        headerBinding.setShowSize(!TextUtils.isEmpty(productInfoBean.getAttrSizeTxt()));

        // The deposit amount is stored for showDepositButton; without pre-sale data it is reset to
        // "".
        if (productInfoBean.getPreSale() != null && !TextUtils.isEmpty
                (productInfoBean.getPreSale().getDeposit())) {
            depositAmount = productInfoBean.getPreSale().getDeposit();
        } else {
            depositAmount = "";
        }

        // Must run before showLiveEntry: setBannerData sets hasVideo there, and playLiveVideo
        // refuses to play when it is true.
        showMediaAndVideo(productInfoBean);
        // Gets the video URL or null, which is passed through to the thumbnail clicks that rebuild
        // the banner.
        showBrandNewImages(productInfoBean.getImages(), productInfoBean.getVideoInfo() != null ? productInfoBean.getVideoInfo().getVideoUrl() : null);
        // Reads the product type from productInfoData, which the observer has already set to this
        // bean.
        adjustBuyButtonLayout();
        showAppraisalReport(productInfoBean);
        showInfoLine(productInfoBean);
        // Stores the live subscription and play URL, then attempts the preview.
        showLiveEntry(productInfoBean);

        // getBrand() is dereferenced without a check, so product info must include a brand.
        String brandRealName = productInfoBean.getBrand().getNameZhFormat();
        String locationName = "";
        // A non-empty localized name is followed by a space; otherwise it adds nothing to the
        // title.
        if (!TextUtils.isEmpty(brandRealName)) {
            locationName = brandRealName + " ";
        }
        SpannableString spannableString;
        String headName;

        // With a style image, two leading spaces are added and the first one is replaced by an
        // inline image span.
        if (productInfoBean.getProductStyle() != null && !TextUtils.isEmpty(productInfoBean.getProductStyle().getImg())) {
            headName = productInfoBean.getBrand().getName() + " " + locationName + productInfoBean.getName();
            spannableString = new SpannableString("  " + headName);
            ProductStyleSpan span = new ProductStyleSpan(mContext, productInfoBean.getProductStyle().getImg(), headerBinding.productNameText, productInfoBean.getProductStyle().getImgWidth());
            // The image span covers index 0 only.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold covers index 1 up to the brand length plus 2. For brand "ABC" the text starts "
            // ABC", and bold covers indices 1–4, that is " ABC".
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, productInfoBean.getBrand().getName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            headName = productInfoBean.getBrand().getName() + " " + locationName + productInfoBean.getName();
            spannableString = new SpannableString(headName);
            // Without a style image, bold covers exactly the brand name at the start.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, productInfoBean.getBrand().getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        headerBinding.productNameText.setText(spannableString);
        // Tapping the title opens the brand page from the current LiveData value.
        headerBinding.productNameText.setOnClickListener(v -> onProductNameClick(v));

        // Set before updateStatusButton runs further down, so status clicks read the new value.
        productStatus = productInfoBean.getStatus();
        // Also sets the header cart badge, sale price and pre-sale text.
        showPriceBlock(productInfoBean);
        showExpressInfo(productInfoBean.getExpressInfo());
        showServiceImage(productInfoBean.getServicesImg(), productInfoBean.getServicesStateUrl());
        showGuarantee(productInfoBean.getCustomizeBanner());

        //商品详情参数信息
        showAttrValues(productInfoBean);

        //卖家信息
        showSellerInfo(productInfoBean);

        // Depends on the product type: brand-new products use a single detail list, other products
        // use top and bottom shot lists.
        showProductImages(productInfoBean);

        // A null list hides the guarantee section; a non-null list rebuilds the collapsed image
        // list.
        showGuaranteeList(productInfoBean.getServiceGuarantee());

        // FAQ
        showFaqList(productInfoBean.getFaq(), productInfoBean.getConditionLevelMsg());

        // 保养须知
        showBuyNeedKnow(productInfoBean.getBaoyangKnow());

        // 价格说明
        setPriceDesc(productInfoBean.getPriceDesc());

        // 售后服务
        showAfterSales(productInfoBean.getAfterSalesServiceDescription());

        // 愿望单
        updateWishState(productInfoBean.getInWishlist());

        // 新品
        showBrandNewEntry(productInfoBean.getProductType(), productInfoBean.getBrandNew());

        //秒杀
        updateStatusButton(productInfoBean.getStatus(), productInfoBean.getAvailableTime(),
                productInfoBean.getIncartTimeleft());

        // 底部操作栏
        if (productInfoBean.getBestVoucher() != null &&
                !TextUtils.isEmpty(productInfoBean.getBestVoucher().getVoucherScope())) {
            // With a best voucher that has scope text, the voucher-buy button replaces buy-now and
            // its voucher id is kept for order creation.
            binding.buyBtn.setVisibility(View.GONE);
            binding.voucherBuyBtn.setVisibility(View.VISIBLE);
            // Read again by onAddCartResult when it creates an order.
            voucher_id = productInfoBean.getBestVoucher().getVoucherID();
            binding.voucherScopeText.setText(productInfoBean.getBestVoucher().getVoucherScope());
        } else {
            binding.buyBtn.setVisibility(View.VISIBLE);
            // Cleared so an earlier voucher is not applied after a rebind without one.
            voucher_id = "";
            binding.voucherBuyBtn.setVisibility(View.GONE);
        }

        // An appraisal banner is shown only when it has an image URL.
        showAppraisalBanner(productInfoBean);

        // getLogoImageUrl is called on the brand without a null check, the same precondition as
        // the title above.
        showBrandLogo(productInfoBean.getBrand());

        // Fixed tip text above the buttons appears only when non-empty.
        if (!TextUtils.isEmpty(productInfoBean.getButtonFixedTxt())) {
            binding.fixedTipText.setVisibility(View.VISIBLE);
            binding.fixedTipText.setText(productInfoBean.getButtonFixedTxt());
        } else {
            binding.fixedTipText.setVisibility(View.GONE);
        }

        // The promotion bar needs at least one discount item. Its click handler reads
        // getDiscountBar(), not getPromotionBar(), to choose between the voucher dialog and a
        // link.
        if (productInfoBean.getPromotionBar() != null && productInfoBean.getPromotionBar().getData() != null && productInfoBean.getPromotionBar().getData().size() > 0) {
            headerBinding.promotionBar.setVisibility(View.VISIBLE);
            discountBarAdapter.setData(productInfoBean.getPromotionBar().getData());
            discountBarAdapter.notifyDataSetChanged();
            // Debounced so one tap cannot start two voucher loads.
            headerBinding.promotionBar.setOnClickListener(new DebouncedClickListener(v ->
                    onPromotionBarClick(productInfoBean, v)));
            GlideImageLoader.loadImage(mContext, headerBinding.promotionBtnImg
                    , productInfoBean.getPromotionBar().getButtonImgUrl(), true);
        } else {
            headerBinding.promotionBar.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the explanation text is empty, which matches the icon being removed in
     * that case.
     */
    private void onConditionLevelClick(ProductInfoBean productInfoBean, View v) {
        if (!TextUtils.isEmpty(productInfoBean.getConditionLevelMsg())) {
            new InfoDialog(getActivity()).show("", productInfoBean.getConditionLevelMsg());
            PageStatistics.trackModuleClick(id, "", "");
        }
    }
    /**
     * Re-creates webDialog on each click and shows the size URL.
     */
    private void onSizeClick(ProductInfoBean productInfoBean, View v) {
        if (!TextUtils.isEmpty(productInfoBean.getAttrSizeTxtUrl())) {
            webDialog = new WebDialog(getActivity());
            webDialog.show("", productInfoBean.getAttrSizeTxtUrl());
            PageStatistics.trackModuleClick(id, "", "");
        }
    }
    /**
     * Reads the brand from the LiveData value at click time.
     */
    private void onProductNameClick(View v){
        IntentRouter.openWebPage(getActivity(), productInfoData.getValue().getBrand().getBrandPageTargetUrl());
    }
    /**
     * With no jump URL, the method sets state 1 and loads vouchers, and showVouchers opens the
     * dialog when they arrive. Otherwise it jumps only if the bar allows clicks. The module click
     * is tracked either way.
     */
    private void onPromotionBarClick(ProductInfoBean productInfoBean,View v){
        if (TextUtils.isEmpty(productInfoBean.getDiscountBar().getClickToGotoUrl())) {
            // Must be set before the load so the resulting emission opens the dialog instead of
            // being ignored.
            secKillState = 1;
            viewModel.loadVoucher(id);
        } else {
            if (productInfoBean.getDiscountBar().isCanClick()) {
                IntentRouter.jumpTo(getActivity(), productInfoBean.getDiscountBar().getClickToGotoUrl());
            }
        }
        PageStatistics.trackModuleClick(id, "", "");
    }

    /**
     * Loaded through Glide; the last argument is passed through as true.
     */
    private void showBrandLogo(ProductBrandBean brand) {
        GlideImageLoader.loadImage(mContext, headerBinding.brandLogo, brand.getLogoImageUrl(), true);
    }

    /**
     * Shown only when an image URL exists; its click jumps to the guarantee's target URL.
     */
    private void showGuarantee(ServiceGuarantee serviceGuarantee) {
        if (serviceGuarantee != null && !TextUtils.isEmpty(serviceGuarantee.getImageUrl())) {
            headerBinding.guaranteeImg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageFit(mContext, headerBinding.guaranteeImg, serviceGuarantee.getImageUrl());
            headerBinding.guaranteeImg.setOnClickListener(new DebouncedClickListener(view ->
                    onGuaranteeClick(serviceGuarantee, view)));
        } else {
            headerBinding.guaranteeImg.setVisibility(View.GONE);
        }
    }
    private void onGuaranteeClick(ServiceGuarantee g, View view){
        IntentRouter.jumpTo(getActivity(), g.getTargetUrl());
    }
    /**
     * 0 shows the empty icon and any other value the selected icon. The tag is the state number as
     * text, so, for example, state 2 gives tag "2", which onClick treats as collected because it
     * is not "0".
     */
    private void updateWishState(int state) {
        if (state == 0) {
            binding.collectIcon.setImageResource(R.mipmap.productinfo_icon_collect);
            binding.collectText.setText("");
        } else {
            binding.collectIcon.setImageResource(R.mipmap.productinfo_icon_collect_select);
            binding.collectText.setText("");
        }
        binding.collectIcon.setTag(String.valueOf(state));
    }
    /**
     * Only "brandnew" products show the entry, whose click opens the spec dialog; showSpecSummary
     * then needs a non-empty spec list.
     */
    private void showBrandNewEntry(String type, ProductinfoBrandnew brandNew) {
        if (!TextUtils.isEmpty(type) && type.equals("brandnew")) {
            headerBinding.brandNewEntry.setVisibility(View.VISIBLE);
            headerBinding.brandNewEntry.setOnClickListener(new DebouncedClickListener(v ->
                    onBrandNewEntryClick(brandNew, v)));
            showSpecSummary(brandNew.getSpecifications());
        } else {
            headerBinding.brandNewEntry.setVisibility(View.GONE);
        }
    }
    private void onBrandNewEntryClick(ProductinfoBrandnew brandNew, View view){
        // Created once with the status at the time of the first click; later clicks reuse it.
        if (brandNewDialog == null) {
            brandNewDialog = new BrandNewDialog(productStatus,getActivity(), brandNew, this);
        }
        brandNewDialog.show();
    }

    /**
     * Builds the default label from the first spec group only: its number of values followed by
     * its name. An empty list throws on get(0).
     */
    private void showSpecSummary(List<ProductinfoSpecIficationsBean> spec) {
        //显示默认的规格文本
        specText = new StringBuffer().
                append(spec.get(0).getSpecValues().size()).
                append("").
                append(spec.get(0).getSpecName()).
                append("").toString();
        // specText is also restored by onSpecSelected.
        headerBinding.specTextView.setText(specText);

    }
    /**
     * Chooses the bottom status button from the status string. The first matching branch wins, so
     * an "offshelf" item with a non-"0" time shows its on-shelf date rather than the generic
     * off-shelf style. status and audit_time must be non-null, and incartTimeLeft is unboxed where
     * the countdown is started.
     */
    private void updateStatusButton(String status, String audit_time, Long incartTimeLeft) {
        // 未上架 显示上架时间
        if (status.equals("offshelf") && !audit_time.equals("0")) {
            // Off shelf with a scheduled time: the time is in seconds and is multiplied by 1000
            // before formatting as a date.
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_offshelf_status));
            binding.statusBtn.setBackground(getResources().getDrawable(R.drawable.product_buy_btnbg));
            binding.statusBtn.setText(TimeFormatUtils.formatDate(Long.valueOf(audit_time) * 1000) + "");
        } else if (status.equals("offshelf") || status.equals("sendback")) { // 商品被退货
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_status));
            binding.statusBtn.setBackgroundResource(R.drawable.shape_product_buttom_gray_bg);
            binding.statusBtn.setText("");
            headerBinding.soldTip.setText("");
            // The tip stays hidden once the banner video has started.
            headerBinding.soldTip.setVisibility(videoPlaying ? View.GONE : View.VISIBLE);
        } else if (status.equals("toonsale")) {
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setText("");
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_status));
            binding.statusBtn.setBackgroundResource(R.drawable.shape_product_buttom_gray_bg);
        } else if (status.equals("sold")) { // 商品被购买
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_status));
            binding.statusBtn.setBackgroundResource(R.drawable.shape_product_buttom_gray_bg);
            binding.statusBtn.setText("");
            headerBinding.soldTip.setText("");
            headerBinding.soldTip.setVisibility(videoPlaying ? View.GONE : View.VISIBLE);
            // A sold item still runs the hold countdown for its cart time left.
            startSecKillCountdown(incartTimeLeft);
        } else if (status.equals("tosubscribe")) { // 未预约
            // Both live-subscription states restyle the button through updateLiveSubButton; the
            // click is handled by onStatusButtonClick.
            updateLiveSubButton(status);
        } else if (status.equals("subscribed")) { // 已预约
            updateLiveSubButton(status);
        } else if (status.equals("on_sec_kill")) { // 进行秒杀
            // During a flash sale the buy button text changes and the hold countdown runs.
            binding.buyBtn.setText("");
            startSecKillCountdown(incartTimeLeft);
        }else if (status.equals("sec_kill_remind")) { // 待提醒
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_status_remind));
            binding.statusBtn.setBackgroundColor(getResources().getColor(R.color.productinfo_buttom_status_bg_remind));
            binding.statusBtn.setText("");
        } else if (status.equals("sec_kill_reminded")) { // 已提醒
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_status_reminded));
            binding.statusBtn.setBackgroundResource(R.drawable.shape_product_buttom_gray_bg);
            binding.statusBtn.setText("");
        } else if (status.equals("") ) {
            // Switches the bar to the single full-width deposit button.
            showDepositButton();
        } else {
            // Any other status hides the status button and the sold tip and lets the countdown
            // decide the add button's state.
            binding.statusBtn.setVisibility(View.GONE);

            headerBinding.soldTip.setVisibility(View.GONE);
            // 购买按钮倒计时
            startSecKillCountdown(incartTimeLeft);
        }
        // Reassigned on every call; the handler reads productStatus at click time, not the status
        // passed here.
        binding.statusBtn.setOnClickListener(view -> onStatusButtonClick(view));
    }
    /**
     * Unsubscribed: subscribe if logged in, otherwise log in. Subscribed: show the success dialog.
     * Reminder pending: needs login and enabled notifications before the reminder request is sent.
     * Other statuses do nothing.
     */
    private void onStatusButtonClick(View view){
        // productStatus must be non-null here.
        if (productStatus.equals("tosubscribe")) { // 未订阅
            if (LoginHelper.isLogin()) {
                viewModel.liveSubscribe(id, "0", "detail", true);
            } else {
                intoLogin();
            }
        } else if (productStatus.equals("subscribed")) { // 已订阅
            showSubscribeSuccess(true);
        } else if (productStatus.equals("sec_kill_remind")) { // 待提醒
            if (!LoginHelper.isLogin()){ // 未登录
                intoLogin();
                return;
            }

            // With notifications disabled, a dialog offers the system settings and the reminder is
            // not requested.
            if (!NotificationUtils.isEnabled(getContext())){ // 未开启通知
                CommonDialog dialog = new CommonDialog(getActivity(), new CommonDialogBean(
                        "2","请打开消息通知","打开消息通知后才能接收到秒杀开始提醒，请于系统设置中将示例商城更改为允许通知。",
                        "","")
                        , new CommonDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        NotificationUtils.openSettings(getContext());
                    }
                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                return;
            }
            // The result arrives in onRemindResult, which disables the button.
            viewModel.remindSecKill(id);
        }
    }

    /**
     * leftTime is in seconds. A positive value hides the add button and runs a countdown until the
     * hold ends; zero or less restores a clickable add button. The parameter is a primitive long,
     * so a null Long from callers throws while unboxing. Brand-new products return at once.
     */
    private void startSecKillCountdown(long leftTime) {
        // Brand-new products never show the hold countdown.
        if (productInfoData.getValue() != null) {
            if (!TextUtils.isEmpty(productInfoData.getValue().getProductType()) && productInfoData.getValue().getProductType().equals("brandnew")) {
                return;
            }
        }
        if (leftTime > 0) {
            // The yellow shaking styling is applied only once, until the zero-time branch clears
            // countDownActive.
            if (!countDownActive) {
                binding.cartTimerLayout.setBackgroundResource(R.drawable.shape_product_buttom_yellow_bg);
                binding.cartTimerBg.setBackgroundColor(0x4DFFDAA3);
                AnimUtils.startShake(binding.cartTimerLayout, getContext());
                binding.addCartBtn.setVisibility(View.GONE);
                binding.addCartBtn.setClickable(false);
                countDownActive = true;
            }
            // The old timer is cancelled and its finish handler run, which resets its styling
            // before the new timer starts.
            if (cartCountDown != null) {
                cartCountDown.cancel();
                cartCountDown.onFinish();
                cartCountDown = null;
            }

            // Example: leftTime 600 gives 600000 ms with 1000 ms ticks; the style turns pink once
            // 180000 ms or less remain.
            cartCountDown = new TimeCount(leftTime * 1000, 1000, new TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    //已经完成了
                    if (millisUntilFinished == 0) {
                        onFinish();
                    } else { // 未完成 剩余3分钟时 倒计时样式变化
                        // Same 3-minute threshold as the add-to-cart countdown.
                        if (millisUntilFinished <= 3 * 60 * 1000) {
                            binding.cartTimerLayout.setBackgroundResource(R.drawable.shape_product_buttom_pink_bg);
                            binding.cartTimerBg.setBackgroundColor(0x33FF0C05);
                        }
                        binding.cartCountDownText.setText(TimeFormatUtils.formatCountDown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    binding.addCartBtn.setVisibility(View.VISIBLE);
                    binding.addCartBtn.setText("");
                    binding.addCartBtn.setClickable(true);
                    binding.cartTimerLayout.setBackgroundColor(Color.WHITE);
                    binding.cartTimerBg.setBackgroundColor(Color.WHITE);
                    // This finish handler also clears the timer layout's padding; the add-to-cart
                    // version does not.
                    binding.cartTimerLayout.setPadding(0, 0, 0, 0);
                }
            });
            // The new timer is now the one onPause and later calls will cancel.
            cartCountDown.start();
        } else {
            // The shake is stopped only if it was started and the add button is still disabled.
            if (!binding.addCartBtn.isClickable() && countDownActive) {
                binding.cartTimerLayout.setBackgroundColor(Color.WHITE);
                binding.cartTimerBg.setBackgroundColor(Color.WHITE);
                AnimUtils.stopShake(binding.cartTimerLayout, getContext());
                countDownActive = false;
            }
            // With no time left, the add button is always made visible and clickable.
            binding.addCartBtn.setText("");
            binding.addCartBtn.setVisibility(View.VISIBLE);
            binding.addCartBtn.setClickable(true);
        }
    }


    /**
     * Shown only when the banner has an image URL; its click opens the banner's target URL.
     */
    private void showAppraisalBanner(ProductInfoBean productInfoBean) {
        if (productInfoBean.getAppraisalBanner() != null && !TextUtils.isEmpty(productInfoBean.getAppraisalBanner().getImageUrl())) {
            headerBinding.appraisalBanner.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageFit(mContext, headerBinding.appraisalBanner,
                    productInfoBean.getAppraisalBanner().getImageUrl());
            headerBinding.appraisalBanner.setOnClickListener(new DebouncedClickListener((v->
                    onAppraisalBannerClick(productInfoBean,v))));
        } else {
            headerBinding.appraisalBanner.setVisibility(View.GONE);
        }
    }
    /**
     * Captures the bean from the time of binding.
     */
    private void onAppraisalBannerClick(ProductInfoBean productInfoBean, View view){
        IntentRouter.openUrl(mContext, productInfoBean.getAppraisalBanner().getTargetUrl());
    }
    /**
     * Reads the live info, shows a banner for a room that is live now or a subscribe banner for an
     * upcoming one, then always attempts the small preview. Without live info, liveUrl keeps its
     * previous value.
     */
    private void showLiveEntry(ProductInfoBean productInfoBean) {
        if (productInfoBean.getLiveInfo() != null) {
            // Stored for the shared subscription toggle in onLiveSubResult.
            liveSubscribed = productInfoBean.getLiveInfo().getSubscribed();
            liveUrl = productInfoBean.getLiveInfo().getPlayUrl();
            // The banner appears only when showBanner is "1"; otherwise it is hidden.
            if (!TextUtils.isEmpty(productInfoBean.getLiveInfo().getShowBanner()) &&
                    productInfoBean.getLiveInfo().getShowBanner().equals("1")) {
                // While the room is live, the banner click enters the room, and a tap on the
                // preview enters the room and stops the preview.
                if (productInfoBean.getLiveInfo().isInRoom()) {// 当前在直播
                    binding.liveBanner.setVisibility(View.VISIBLE);
                    binding.liveBtnText.setText("");
                    binding.liveBtnText.setBackground(getResources().getDrawable(R.drawable.shape_productinfo_live_btn));
                    // 点击直播按钮 进入直播间
                    binding.liveBanner.setOnClickListener(v -> onLiveEntryClick(productInfoBean, v));
                    // 停止播放并进入直播间
                    binding.liveLayout.setOnClickListener(v -> onLiveStopClick(productInfoBean, v));
                } else { //当前不在直播
                    // For a room that is not live yet, the banner button shows the subscription
                    // state and its click handles subscribing.
                    binding.liveBanner.setVisibility(View.VISIBLE);
                    updateLiveEntryButton(liveSubscribed);
                }
                binding.liveStatusText.setText(productInfoBean.getLiveInfo().getLiveStatusTxt());
                GlideImageLoader.loadGif(mContext, binding.liveIcon, productInfoBean.getLiveInfo().getIconImageUrl());
            } else {
                binding.liveBanner.setVisibility(View.GONE);
            }
        }
        // Runs whether or not live info exists; playLiveVideo itself checks the URL.
        playLiveVideo(liveUrl);
    }

    /**
     * Passes the product's track id to the live room screen.
     */
    private void onLiveEntryClick(ProductInfoBean productInfoBean,View view){
        openLiveRoom(productInfoBean.getLiveInfo().getLink(), productInfoBean.getTrackID());
    }
    /**
     * Enters the room first, then stops the preview so the feed does not keep playing behind the
     * room screen.
     */
    private void onLiveStopClick(ProductInfoBean productInfoBean,View view){
        openLiveRoom(productInfoBean.getLiveInfo().getLink(), productInfoBean.getTrackID());
        stopPlay();
    }

    /**
     * Starts the muted preview only when the product has no video, the URL is non-empty, no live
     * room id is held app-wide and nothing is playing already. Otherwise it hides the preview
     * layout, but it does not stop a preview that is already running.
     */
    private void playLiveVideo(String videoPath) {
        // 商品无视频且不在直播间时才播放直播小窗
        if (!hasVideo && !TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(PlumApplication.liveroomId) && !livePlaying) {
            // The layout is shown before the player is attached to its video view.
            binding.liveLayout.setVisibility(View.VISIBLE);
            // The player is configured once, on first creation, and reused afterwards.
            if (livePlayer == null) {
                livePlayer = new TXLivePlayer(getActivity());
                // LivePlayConfig.getInstance() returns a shared instance, so setting hardware
                // decode and render mode 0 here changes them for every other user of it.
                LivePlayConfig mLivePlayConfig = LivePlayConfig.getInstance();
                TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
                mLivePlayConfig.hardwareDecode = true;
                mLivePlayConfig.renderMode = 0;

                // Automatic cache-time adjustment on the SDK config is the only option set on the
                // player config itself.
                mPlayConfig.setAutoAdjustCacheTime(true);
                livePlayer.setConfig(mPlayConfig);

                livePlayer.setRenderMode(mLivePlayConfig.renderMode);
                livePlayer.setRenderRotation(0);
                livePlayer.enableHardwareDecode(mLivePlayConfig.hardwareDecode);
                // Muted so the preview plays silently on the detail page.
                livePlayer.setMute(true);
            }

            // playType is 1 or 0 depending on prefix and substring checks of the URL, and is
            // passed to startPlay as its type argument.
            int playType = !videoPath.startsWith("") &&
                    (videoPath.startsWith("http://") || videoPath.startsWith("https://"))
                    && videoPath.contains("") ? 1 : 0;

            // The view is re-attached on every start because stopPlay removes it.
            livePlayer.setPlayerView(binding.liveVideoView);
            livePlayer.startPlay(videoPath, playType);
            // The close button stops the preview and sets liveStoppedByUser, so resumes do not
            // restart it.
            binding.liveCloseBtn.setOnClickListener(v -> onLiveCloseClick(v));
            // Set so repeated calls from resume or rebind are ignored until stopPlay clears it.
            livePlaying = true;
        } else {
            // The layout is hidden whenever the conditions fail, even if a preview is already
            // playing.
            binding.liveLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Marks the stop as user-initiated so onResume skips playLiveVideo.
     */
    private void onLiveCloseClick(View v){
        stopPlay();
        liveStoppedByUser = true;
    }

    /**
     * Does nothing if the player was never created; otherwise it stops, detaches the view, hides
     * the layout and clears livePlaying.
     */
    private void stopPlay () {
        if (livePlayer != null) {
            // Passes false to the SDK's stopPlay.
            livePlayer.stopPlay(false);
            binding.liveVideoView.removeVideoView();
            binding.liveLayout.setVisibility(View.GONE);
            livePlaying = false;
        }
    }

    /**
     * Opens the live room screen only for URLs with a room_id query parameter; empty URLs and URLs
     * without that parameter are ignored.
     */
    public void openLiveRoom(String url, String trackId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // The source path and sub-path are also read from the URL's query string.
        String liveRoomId = uri.getQueryParameter("room_id");
        // A URL without room_id opens nothing.
        if (liveRoomId != null) {
            Intent intent = new Intent(getActivity(), LiveActivity.class);
            String sourcePath = uri.getQueryParameter("sourcePath");
            String subPath = uri.getQueryParameter("sourceSubPath");
            intent.putExtra("sourcePath", sourcePath);
            intent.putExtra("sourceSubPath", subPath);
            intent.putExtra("track_id", trackId);
            intent.putExtra("live_room_id", liveRoomId);
            intent.putExtra("live_room_pro_id", id);
            intent.putExtra("live_room_track_id", trackId);
            intent.putExtra("live_room_sid", sid);
            // Extras carry the room id, this product id and sid, and the track id under two keys.
            startActivity(intent);
        }
    }


    /**
     * Sizes the info line as screen width by width/7, shows its text and image, and runs a
     * countdown unless time left is "0". The activity banner below is handled the same way with
     * its own ratio.
     */
    private void showInfoLine(ProductInfoBean productInfoBean) {
        if (productInfoBean.getInfoLine() != null) {
            headerBinding.infoLineLayout.getLayoutParams().width = ScreenUtils.getScreenWidth();
            // Integer division before conversion: 1080/7 gives 154px.
            headerBinding.infoLineLayout.getLayoutParams().height = Double.valueOf
                    (ScreenUtils.getScreenWidth() / 7).intValue();
            headerBinding.infoLineLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, headerBinding.infoLineImg,
                    productInfoBean.getInfoLine().getUrl(), true);
            headerBinding.infoLineText.setText(productInfoBean.getInfoLine().getText());
            // The time-left string must be non-null; "0" hides the timer and uses the background
            // without time.
            if (productInfoBean.getInfoLine().getTimeLeft().equals("0")) {
                headerBinding.infoLineTimeLayout.setVisibility(View.GONE);
                headerBinding.infoLineTimeLabel.setVisibility(View.GONE);
                headerBinding.infoLineLayout.setBackgroundResource(R.mipmap.productinfo_infoline_bg_notime);
            } else {
                headerBinding.infoLineTimeLayout.setVisibility(View.VISIBLE);
                headerBinding.infoLineTimeLabel.setVisibility(View.VISIBLE);
                headerBinding.infoLineLayout.setBackgroundResource(R.mipmap.productinfo_infoline_bg);
                // Long.parseLong throws on anything that is not a plain number.
                long timeLeft = Long.parseLong(productInfoBean.getInfoLine().getTimeLeft());
                // Seconds become milliseconds with 1000 ms ticks; this timer is later replaced in
                // infoCountDown if an activity banner countdown starts.
                infoCountDown = new TimeCount(timeLeft * 1000, 1000, new TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ProductInfoTimeBean bean = TimeFormatUtils.parseTime(millisUntilFinished);
                        // A tick that formats as 00:00:00 runs the finish handler, which hides the
                        // timer, and writes zeros so the digits do not freeze on 00:00:01.
                        if (bean.getHour().equals("00") && bean.getMin().equals("00") && bean.getSecond().equals("00")) {
                            onFinish();
                            headerBinding.infoLineHour.setText("00");
                            headerBinding.infoLineMin.setText("00");
                            headerBinding.infoLineSec.setText("00");
                        } else {
                            headerBinding.infoLineHour.setText(bean.getHour());
                            headerBinding.infoLineMin.setText(bean.getMin());
                            headerBinding.infoLineSec.setText(bean.getSecond());
                        }
                    }

                    @Override
                    public void onFinish() {
                        headerBinding.infoLineTimeLayout.setVisibility(View.GONE);
                        headerBinding.infoLineTimeLabel.setVisibility(View.GONE);
                    }
                });
                infoCountDown.start();
            }
        } else {
            headerBinding.infoLineLayout.setVisibility(View.GONE);
        }

        // The activity banner is independent of the info line: it has its own image, prices, list
        // text and either static text or a countdown.
        final SecKillBean bean = productInfoBean.getActivityBanner();
        if (bean != null) {
            headerBinding.activityBanner.getLayoutParams().width = ScreenUtils.getScreenWidth();
            // The height uses floating-point division: 1080/6.8 = 158.8, truncated to 158px.
            headerBinding.activityBanner.getLayoutParams().height = Double.valueOf
                    (ScreenUtils.getScreenWidth() / 6.8).intValue();
            headerBinding.activityBanner.setVisibility(View.VISIBLE);

            GlideImageLoader.loadImage(mContext, headerBinding.activityBannerImg,
                    productInfoBean.getActivityBanner().getImg_url(), true);
            headerBinding.activityShowText.setText(productInfoBean.getActivityBanner().getShow_text());
            headerBinding.activityPayPrice.setText(Html.fromHtml("") + bean.getPay_price());
            headerBinding.activitySalePrice.setText(Html.fromHtml("") + productInfoBean.getActivityBanner().getSale_price());
            // Setting the paint flags replaces any existing flags with strike-through on the sale
            // price.
            headerBinding.activitySalePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            headerBinding.activityListText.setText(bean.getList_text());

            // A click jumps to the list URL only if one is present.
            headerBinding.activityBanner.setOnClickListener(v -> onActivityBannerClick(bean, v));

            // Static type text plus diff replaces the countdown entirely.
            if (!TextUtils.isEmpty(bean.getShow_type_txt())) {
                headerBinding.activityTimeText.setVisibility(View.VISIBLE);
                headerBinding.activityTimeText.setText(bean.getShow_type_txt());
                headerBinding.activityDiffText.setVisibility(View.VISIBLE);
                headerBinding.activityDiffText.setText(bean.getDiff());
                headerBinding.activityCountDownLayout.setVisibility(View.GONE);
            } else {
                // The optional time label is hidden when empty.
                if (!TextUtils.isEmpty(bean.getTime_text())) {
                    headerBinding.activityTimeText.setVisibility(View.VISIBLE);
                    headerBinding.activityTimeText.setText(bean.getTime_text());
                } else {
                    headerBinding.activityTimeText.setVisibility(View.GONE);
                }
                // time_sec must be a numeric string; "0" hides the countdown.
                long timeLeft = Long.parseLong(bean.getTime_sec());
                if (timeLeft != 0) {
                    headerBinding.activityCountDownLayout.setVisibility(View.VISIBLE);
                    // Overwrites infoCountDown, so from here on onDestroy cancels this timer
                    // rather than the info line one.
                    infoCountDown = new TimeCount(timeLeft * 1000, 1000, new TickListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ProductInfoTimeBean bean = TimeFormatUtils.parseTime(millisUntilFinished);
                            if (bean.getHour().equals("00") && bean.getMin().equals("00") &&
                                    bean.getSecond().equals("00")) {
                                onFinish();
                                headerBinding.secKillHour.setText("00");
                                headerBinding.secKillMin.setText("00");
                                headerBinding.secKillSec.setText("00");
                            } else {
                                headerBinding.secKillHour.setText(bean.getHour());
                                headerBinding.secKillMin.setText(bean.getMin());
                                headerBinding.secKillSec.setText(bean.getSecond());
                            }
                        }

                        // The finish handler does nothing, so the layout stays visible showing
                        // 00:00:00.
                        @Override
                        public void onFinish() {
                        }
                    });
                    infoCountDown.start();
                } else {
                    headerBinding.activityCountDownLayout.setVisibility(View.GONE);
                }
            }
        } else {
            headerBinding.activityBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Empty list URLs are ignored.
     */
    private void onActivityBannerClick(SecKillBean bean,View v){
        if (!TextUtils.isEmpty(bean.getList_href())) {
            IntentRouter.jumpTo(getActivity(), bean.getList_href());
        }
    }

    /**
     * Rebuilds the parameter rows from scratch, since a reload calls bindProductInfo again. A null
     * or empty list hides the whole block.
     */
    private void showAttrValues(ProductInfoBean productInfoBean) {
        //清空子项
        headerBinding.attrContainer.removeAllViews();

        if (productInfoBean.getAttrValuesFormat() == null) {
            headerBinding.attrLayout.setVisibility(View.GONE);
            return;
        }
        headerBinding.attrLayout.setVisibility(View.VISIBLE);
        // The full range [0, size) is passed on to addAttrValueItems.
        if (productInfoBean.getAttrValuesFormat().size() > 0) {
            addAttrValueItems(productInfoBean, 0, productInfoBean.getAttrValuesFormat().size());
        } else {
            headerBinding.attrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one row for each index in [start, end), attached to attrContainer.
     */
    private void addAttrValueItems(ProductInfoBean productInfoBean, int start, int end) {
        for (int i = start; i < end; i++) {
            // Inflated against the container for layout params but not attached until addView
            // below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout
                    .item_product_attrvaluesformat,
                    headerBinding.attrContainer, false);
            TextView tv1 = (TextView) view.findViewById(R.id.attr_value_aname);
            TextView tv2 = (TextView) view.findViewById(R.id.attr_value_vname);
            ImageView img1 = (ImageView) view.findViewById(R.id.attr_value_msg);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.attr_value_ll);
            // getVname() must be non-null because its length is read below.
            ProductInfoBean.ProductAttrValuesBean bean = productInfoBean.getAttrValuesFormat().get(i);
            tv2.setText(bean.getVname());
            if (bean.getVname().length() > 20) {
                tv1.setText(bean.getAname());
            } else {
                tv1.setText(bean.getAname());
            }
            // Rows with an icon key show the icon. "color_msg" opens a text dialog, "size_msg"
            // opens a web dialog, and rows without a key get no click listener.
            if (!TextUtils.isEmpty(productInfoBean.getAttrValuesFormat().get(i).getIcon_key())) {
                img1.setVisibility(View.VISIBLE);
                // The message text is copied into a local before the listener captures it.
                if (bean.getIcon_key().equals("color_msg")) {
                    String color_msg = bean.getColor_msg();
                    img1.setImageResource(R.mipmap.productinfo_ic_attr_value_format);
                    ll.setOnClickListener(v -> onColorMsgClick("成色评级标准", color_msg, v));
                } else if (bean.getIcon_key().equals("size_msg")) {
                    String size_detail_url = bean.getSize_detail_url();
                    img1.setImageResource(R.mipmap.productinfo_ic_attr_value_format2);
                    ll.setOnClickListener(v -> onSizeDetailClick(size_detail_url, v));
                }
            } else {
                img1.setVisibility(View.GONE);
                ll.setOnClickListener(null);
            }
            // Rows are added in list order.
            headerBinding.attrContainer.addView(view);
        }
    }

    /**
     * Replaces infoDialog with a new dialog on each tap.
     */
    private void onColorMsgClick(String msgTitle, String msgText, View v) {
        infoDialog = new InfoDialog(getActivity());
        infoDialog.show(msgTitle, msgText);
    }
    /**
     * Replaces webDialog and tracks the module click after showing the dialog.
     */
    private void onSizeDetailClick(String size_detail_url, View v) {
        webDialog = new WebDialog(getActivity());
        webDialog.show("", size_detail_url);
        PageStatistics.trackModuleClick(id, "", "");
    }
    /**
     * Renders the seller card, then the condition section (defect photos, condition text,
     * condition subscription). A null seller bean hides the seller parts and returns before the
     * condition section, so the condition section only renders when seller info exists.
     */
    private void showSellerInfo(final ProductInfoBean productInfoBean) {
        final ProductSellerInfoBean bean = productInfoBean.getSellerInfo();
        if (bean == null) {
            headerBinding.sellerContainer.setVisibility(View.GONE);
            headerBinding.sellerTitle.setVisibility(View.GONE); //title
            headerBinding.sellerDivider.setVisibility(View.GONE);
            return;
        }
        // The card is inflated and added before the show flag is checked.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View viewSellerInfo = inflater.inflate(R.layout.item_product_sellerinfo, headerBinding.sellerContainer, false);
        TextView tvSeller = (TextView) viewSellerInfo.findViewById(R.id.sellerinfo_name);
        TextView tvSeller2 = (TextView) viewSellerInfo.findViewById(R.id.sellerinfo_num);
        TextView tvSeller3 = (TextView) viewSellerInfo.findViewById(R.id.sellerinfo_msg);
        TextView tvSeller4 = (TextView) viewSellerInfo.findViewById(R.id.sellerinfo_fans);
        TextView tvSeller5 = (TextView) viewSellerInfo.findViewById(R.id.sellerinfo_fans_num);
        ImageView imgSellerInfo = (ImageView) viewSellerInfo.findViewById(R.id.sellerinfo_img);
        ImageView imgSellerInfo2 = (ImageView) viewSellerInfo.findViewById(R.id.sellerinfo_authimg);
        RelativeLayout imgSellerInfo3 = (RelativeLayout) viewSellerInfo.findViewById(R.id.sellerinfo_ic_topbg);
        ImageView imgSellerInfo4 = (ImageView) viewSellerInfo.findViewById(R.id.sellerinfo_btn);
        headerBinding.sellerContainer.addView(viewSellerInfo);
        // getSellerMsgShow() must be non-null; any value other than "show" hides the seller parts
        // but still runs the condition section.
        if (bean.getSellerMsgShow().equals("show")) {
            headerBinding.sellerContainer.setVisibility(View.VISIBLE);
            headerBinding.sellerTitle.setVisibility(View.VISIBLE); //title
            headerBinding.sellerDivider.setVisibility(View.VISIBLE);

            //卖家昵称
            tvSeller.setText(bean.getNickname());
            // Caps the nickname width at screen width minus 250dp so it leaves room for the other
            // elements in the row.
            tvSeller.setMaxWidth(DensityUtils.getScreenWidth(mContext) - DensityUtils
                    .dp2px(mContext, 250));
            // The seller message and its top background appear together or not at all.
            if (!TextUtils.isEmpty(bean.getSellerMsg())) {
                tvSeller3.setVisibility(View.VISIBLE);
                imgSellerInfo3.setVisibility(View.VISIBLE);
                tvSeller3.setText(bean.getSellerMsg());
            } else {
                tvSeller3.setVisibility(View.GONE);
                imgSellerInfo3.setVisibility(View.GONE);
            }

            GlideImageLoader.loadImage(mContext, imgSellerInfo2, bean.getAuthImg(), true);

            // The round-image load uses the view's current width and height with a 25dp radius and
            // a default head image.
            GlideImageLoader.loadRoundImage(mContext, imgSellerInfo, imgSellerInfo.getWidth(), imgSellerInfo.getHeight(),
                    DensityUtils.dip2px(mContext, 25), bean.getHeadImageUrl(), R.mipmap.productinfo_head_default);

            tvSeller2.setText(bean.getOnsaleNum());

            // The fans label and count are hidden together when there is no count.
            if (!TextUtils.isEmpty(bean.getFansNum())) {
                tvSeller4.setVisibility(View.VISIBLE);
                tvSeller5.setVisibility(View.VISIBLE);
                tvSeller5.setText(bean.getFansNum());
            } else {
                tvSeller4.setVisibility(View.GONE);
                tvSeller5.setVisibility(View.GONE);
            }
            // Debounced; a click opens the seller URL only when it is non-empty.
            viewSellerInfo.setOnClickListener(new DebouncedClickListener(v -> onSellerClick(bean,v)));
        } else {
            headerBinding.sellerContainer.setVisibility(View.GONE);
            headerBinding.sellerTitle.setVisibility(View.GONE); //title
            headerBinding.sellerDivider.setVisibility(View.GONE);
        }
        // Copying the defect image list throws if it is null, so the product must carry a list,
        // even an empty one.
        List<String> images = new ArrayList<>(productInfoBean.getBadImages());
        PopProductConditionBean conditionBean = productInfoBean.getPopProductCondition();
        List<String> color = new ArrayList<>();
        String statusDesc = "";
        // Condition chips and description are read only when the chip array exists.
        if (conditionBean != null && conditionBean.getConditionDescArr() != null) {
            color.addAll(conditionBean.getConditionDescArr());
            statusDesc = conditionBean.getConditionDesc();
        }
        // The section is hidden only when title, images, chips and description are all empty.
        if (TextUtils.isEmpty(productInfoBean.getProductConditionTitle()) &&
                images.size() <= 0 && color.size() <= 0 && TextUtils.isEmpty(statusDesc)) {
            headerBinding.conditionLayout.setVisibility(View.GONE);
        } else {
            headerBinding.conditionLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(productInfoBean.getProductConditionTitle())) {
                headerBinding.conditionTitle.setText(productInfoBean.getProductConditionTitle());
            }

            // Layout managers are set even when no adapter follows.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            headerBinding.badImageList.setLayoutManager(layoutManager1);

            // Adapters are attached only when there is data; the 1 and id are passed through to
            // the image adapter.
            if (images.size() > 0) {
                ProductinfoCheckImgAdapter adapter = new ProductinfoCheckImgAdapter(getContext(), 1, id);
                headerBinding.badImageList.setAdapter(adapter);
                adapter.setData(images);
            }

            LinearLayoutManager llim = new LinearLayoutManager(getContext());
            llim.setOrientation(LinearLayoutManager.VERTICAL);
            headerBinding.conditionDescList.setLayoutManager(llim);
            if (color.size() > 0) {
                ProductinfoChengseAdaapter adapter = new ProductinfoChengseAdaapter();
                headerBinding.conditionDescList.setAdapter(adapter);
                adapter.setData(color);
            }

            // The description line is hidden when empty.
            if (!TextUtils.isEmpty(statusDesc)) {
                headerBinding.conditionDescText.setVisibility(View.VISIBLE);
                headerBinding.conditionDescText.setText((statusDesc));
            } else {
                headerBinding.conditionDescText.setVisibility(View.GONE);
            }
            // The data-binding flag hides the info icon when there is no level explanation.
            headerBinding.setShowConditionMsg(!TextUtils.isEmpty(productInfoBean.getConditionLevelMsg()));
            // The explanation dialog opens even if the text is empty; only the icon is hidden in
            // that case.
            headerBinding.conditionLevelInfo.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new InfoDialog(getActivity()).show("",
                            productInfoBean.getConditionLevelMsg());
                    PageStatistics.trackModuleClick(id, "", "");
                }
            }));

            // Status "0" hides the subscription row. A null bean also hides it and returns.
            // getStatus() must be non-null.
            if (conditionBean != null && conditionBean.getStatus().equals("0")) {
                headerBinding.conditionSubLayout.setVisibility(View.GONE);
            } else {
                if (conditionBean == null) {
                    headerBinding.conditionSubLayout.setVisibility(View.GONE);
                    return;
                }
                //根据状态设置文本、按钮样式和点击事件
                headerBinding.conditionSubLayout.setVisibility(View.VISIBLE);
                // The row text comes from the condition bean.
                headerBinding.conditionSubText.setText(conditionBean.getText());
                // "1" shows a button that enters the live room from the bean's URL; "2" and "3"
                // set conditionSubscribed to "0" or "1" and style the button; other values leave
                // it as it is.
                switch (conditionBean.getStatus()) {
                    case "1":
                        headerBinding.conditionSubBtn.setText("");
                        headerBinding.conditionSubBtn.setBackgroundResource(R.drawable.shape_productinfo_live_btn);
                        headerBinding.conditionSubBtn.setOnClickListener(new DebouncedClickListener(v ->
                                onConditionDescClick(conditionBean, productInfoBean,v )));
                        break;
                    // Also rewrites the click listener through updateConditionButton.
                    case "2":
                        conditionSubscribed = "0";
                        updateConditionButton("0");
                        break;
                    case "3":
                        conditionSubscribed = "1";
                        updateConditionButton("1");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * An empty seller URL makes the click do nothing.
     */
    private void onSellerClick(ProductSellerInfoBean bean,View view){
        if (!TextUtils.isEmpty(bean.getTargetUrl())) {
            IntentRouter.openUrl(mContext, bean.getTargetUrl());
        }
    }
    /**
     * Reuses openLiveRoom, so a URL without room_id opens nothing.
     */
    private void onConditionDescClick(PopProductConditionBean bean, ProductInfoBean productInfoBean,View view){
        openLiveRoom(bean.getTargetUrl(), productInfoBean.getTrackID());
    }

    /**
     * getProductType() must be non-null here, unlike other type checks in this class that test for
     * empty first.
     */
    private void showProductImages(ProductInfoBean productInfoBean) {
        // Brand-new products show one vertical list of full photos; others show a vertical top
        // list and a two-column bottom grid.
        if (productInfoBean.getProductType().equals("brandnew")) {// 品牌图片列表
            headerBinding.detailPicLayout.setVisibility(View.VISIBLE);
            headerBinding.shotPicLayout.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            headerBinding.detailPicList.setLayoutManager(linearLayoutManager1);

            // Kept as a field for image clicks and for reportDetailExposure.
            completePhotoUrls = productInfoBean.getCompletePhotoUrls();
            // The first callback raises visibleDetailPos when an item becomes visible; the second
            // opens the viewer at that index.
            pictureAdapter = new PictrueInfoAdapter(mContext,
                    (pos) -> trackDetailPic(pos), (pos)  -> openDetailPic(pos));
            pictureAdapter.setData(completePhotoUrls);
            headerBinding.detailPicList.setAdapter(pictureAdapter);
        } else { // 普通图片列表
            headerBinding.detailPicLayout.setVisibility(View.GONE);
            ProductinfoImageBean countImage = productInfoBean.getGroupCompletePhotoUrls();
            // Without grouped photos the shot layout keeps its previous visibility and nothing is
            // bound.
            if (countImage == null) {
                return;
            }
            headerBinding.shotPicLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            headerBinding.shotTopList.setLayoutManager(linearLayoutManager1);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            headerBinding.shotBottomList.setLayoutManager(gridLayoutManager);

            // Both lists must be non-null, since they are copied into allUrls.
            shotTopUrls = countImage.getImageTop();
            shotBottomUrls = countImage.getImageBottom();
            // The combined list, top first and then bottom, is what the viewer pages through for
            // both grids.
            List<String> allUrls = new ArrayList<>();
            allUrls.addAll(shotTopUrls);
            allUrls.addAll(shotBottomUrls);
            // Each grid's callbacks update its own visible position and open the combined list at
            // the right offset.
            shotTopAdapter = new PictrueInfoAdapter(mContext, (pos) -> trackShot1Pic(pos),
                    (pos) -> openShot1Pic(allUrls, pos));
            shotBottomAdapter = new PictrueInfoAdapter(mContext, (pos) -> trackShot2Pic(pos),
                    (pos) -> openShot2Pic(allUrls, pos));

            shotTopAdapter.setData(shotTopUrls);
            shotBottomAdapter.setData(shotBottomUrls);
            headerBinding.shotTopList.setAdapter(shotTopAdapter);
            headerBinding.shotBottomList.setAdapter(shotBottomAdapter);
        }
    }
    /**
     * Keeps the maximum, so scrolling back up never lowers the position still to be reported.
     */
    private void trackDetailPic(int pos){
        visibleDetailPos = pos <= visibleDetailPos ? visibleDetailPos : pos;
    }
    /**
     * pos indexes completePhotoUrls; the viewer gets the full list and the index both through
     * IntentRouter and as a plain extra.
     */
    private void openDetailPic(int pos){
        PageStatistics.trackImageClick(id, completePhotoUrls.get(pos),
                String.valueOf(pos), "Detail");
        Intent intent = new Intent(mContext, ProductInfoPicActivity.class);
        intent.putExtra("content_photo", (Serializable) completePhotoUrls);
        // Position is written in two ways here, as it is in the other image openers.
        IntentRouter.putPosition(intent,pos);
        intent.putExtra("position", pos);
        IntentRouter.putImageProductId(intent,String.valueOf(id));
        IntentRouter.putImageType(intent,"Detail");
        startActivity(intent);
    }
    /**
     * Max-tracking for the top shot list, matching trackDetailPic.
     */
    private void trackShot1Pic(int pos){
        visibleShot1Pos = pos <= visibleShot1Pos ? visibleShot1Pos : pos;
    }
    /**
     * Top shots start at index 0 of the combined list, so pos is passed unchanged.
     */
    private void openShot1Pic(List<String> allPic, int pos){
        PageStatistics.trackImageClick(id, shotTopUrls.get(pos),
                String.valueOf(pos), "Shot1");
        Intent intent = new Intent(mContext, ProductInfoPicActivity.class);
        intent.putExtra("content_photo", (Serializable) allPic);
        intent.putExtra("position", pos);
        IntentRouter.putPosition(intent,pos);
        IntentRouter.putImageProductId(intent,String.valueOf(id));
        IntentRouter.putImageType(intent,"Shot1");
        startActivity(intent);
    }
    private void trackShot2Pic(int pos){
        visibleShot2Pos = pos <= visibleShot2Pos ? visibleShot2Pos : pos;
    }
    /**
     * Bottom shots follow the top shots in the combined list.
     */
    private void openShot2Pic(List<String> allPic, int pos){
        PageStatistics.trackImageClick(id, shotBottomUrls.get(pos),
                String.valueOf(pos), "Shot2");
        Intent intent = new Intent(mContext, ProductInfoPicActivity.class);
        intent.putExtra("content_photo", (Serializable) allPic);
        // Offsets by the top count: with 3 top and 4 bottom images, tapping bottom index 1 opens
        // the viewer at 4.
        intent.putExtra("position", pos + shotTopUrls.size());
        IntentRouter.putPosition(intent,pos + shotTopUrls.size());
        IntentRouter.putImageProductId(intent,String.valueOf(id));
        IntentRouter.putImageType(intent,"Shot1");
        startActivity(intent);
    }

    /**
     * A null list hides the section. Otherwise the expanded part starts collapsed, the toggle tag
     * starts as false and the image list is rebuilt from scratch.
     */
    private void showGuaranteeList(List<ServiceGuarantee> customizeBanner) {
        if (customizeBanner == null) {
            headerBinding.guaranteeLayout.setVisibility(View.GONE);
            return;
        } else {
            headerBinding.guaranteeLayout.setVisibility(View.VISIBLE);
        }
        headerBinding.guaranteeExpandLayout.setVisibility(View.GONE);
        // The tag holds the expanded flag as a Boolean, which onGuaranteeToggle casts.
        headerBinding.guaranteeToggle.setTag(false);
        headerBinding.guaranteeToggle.setOnClickListener(new DebouncedClickListener(v -> onGuaranteeToggle(v)));
        // Cleared first so a rebind does not duplicate images.
        headerBinding.guaranteeList.removeAllViews();
        for (int i = 0; i < customizeBanner.size(); i++) {
            ImageView ad = new ImageView(getContext());
            // Each image is screen width minus 48dp wide and width/4.95 tall; at 936px that gives
            // 189px, followed by a 15dp bottom margin.
            int widthHeight = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(getContext(),
                    48);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthHeight,
                    (int) (widthHeight / 4.95));
            layoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(getContext(), 15));
            ad.setLayoutParams(layoutParams);
            GlideImageLoader.loadImage(mContext, ad, customizeBanner.get(i).getImageUrl(), true);
            // Copied into an effectively final local so the lambda captures the index of this
            // iteration.
            int finalI = i;
            ad.setOnClickListener(new DebouncedClickListener(view ->
                    onGuaranteeItemClick(customizeBanner, finalI, view)));
            headerBinding.guaranteeList.addView(ad);
        }
    }
    /**
     * Flips the expanded flag, shows or hides the extra part, then rotates the arrow using the
     * negated new flag.
     */
    private void onGuaranteeToggle(View view){
        // Reads the toggle's tag but writes the tag of the clicked view; both are the toggle,
        // because only the toggle has this listener.
        if ((Boolean) headerBinding.guaranteeToggle.getTag()) {
            headerBinding.guaranteeExpandLayout.setVisibility(View.GONE);
            view.setTag(false);
        } else {
            headerBinding.guaranteeExpandLayout.setVisibility(View.VISIBLE);
            view.setTag(true);
        }
        // Reads the tag after it was updated, so the arrow follows the new state.
        ProductInfoHelper.rotateArrow(headerBinding.guaranteeArrow, !((Boolean) headerBinding.guaranteeToggle.getTag()));
        PageStatistics.trackModuleClick(id, "", "");
    }
    /**
     * Opens the target URL of the tapped image by its index.
     */
    private void onGuaranteeItemClick(List<ServiceGuarantee> customizeBanner, int position, View view){
        IntentRouter.jumpTo(getActivity(), customizeBanner.get(position).getTargetUrl());
    }

    @SuppressLint("")
    private void showFaqList(List<ProductFaqBean> faq, String msg) {
        // A null or empty list hides the module; otherwise its contents are rebuilt from scratch,
        // because it may already hold a previous rendering.
        if (faq != null && faq.size() > 0) {
            headerBinding.faqLayout.setVisibility(View.VISIBLE);
            headerBinding.faqLayout.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout
                    .item_productinfo_buyknow_item, headerBinding.faqLayout, false);
            TextView textView = view.findViewById(R.id
                    .header_productinfo_buyinfo_title);
            textView.setText("");

            LinearLayout linearLayout = view.findViewById(R.id
                    .header_productinfo_buy_info);

            // The helper renders the FAQ rows into the inner layout, passing the condition
            // explanation along.
            ProductInfoHelper.addFaqViews(faq, getContext(), linearLayout, msg);
            headerBinding.faqLayout.addView(view);
        } else {
            headerBinding.faqLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the module from scratch. If the product id is empty the layout is emptied and made
     * visible but nothing is added to it.
     */
    @SuppressLint("")
    private void showBuyNeedKnow(final List<BuyNeedKnow> data) {
        if (data != null && data.size() > 0) {
            headerBinding.buyKnowLayout.setVisibility(View.VISIBLE);
            headerBinding.buyKnowLayout.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout
                    .item_productinfo_buyknow, headerBinding.buyKnowLayout, false);
            TextView textView = view.findViewById(R.id
                    .header_productinfo_buyinfo_title);
            textView.setText("");

            // The helper receives the product id, so the section is built only when an id exists.
            if (!TextUtils.isEmpty(id)) {
                ProductInfoHelper.addBuyKnowViews(data, mContext,
                        (LinearLayout) view.findViewById(R.id
                                .header_productinfo_buy_ll),
                        (ImageView) view.findViewById(R.id
                                .productinfo_buyinfo_iv),
                        (LinearLayout) view.findViewById(R.id
                                .header_productinfo_buy_info), id, "");
                headerBinding.buyKnowLayout.addView(view);
            }
        } else {
            headerBinding.buyKnowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same layout and helper as the buy-know section, without the id check, so price notes render
     * whenever data exists.
     */
    private void setPriceDesc(List<BuyNeedKnow> data) {

        // Emptied before the check, so a rebind with no data leaves nothing behind even before the
        // view is hidden.
        headerBinding.priceDescLayout.removeAllViews();
        if (data != null && data.size() > 0) {
            headerBinding.priceDescLayout.setVisibility(View.VISIBLE);
            headerBinding.priceDescLayout.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout
                    .item_productinfo_buyknow, headerBinding.priceDescLayout, false);
            TextView textView = view.findViewById(R.id
                    .header_productinfo_buyinfo_title);
            textView.setText("");

            ProductInfoHelper.addBuyKnowViews(data, mContext,
                    (LinearLayout) view.findViewById(R.id
                            .header_productinfo_buy_ll),
                    (ImageView) view.findViewById(R.id
                            .productinfo_buyinfo_iv),
                    (LinearLayout) view.findViewById(R.id
                            .header_productinfo_buy_info), id, "");
            headerBinding.priceDescLayout.addView(view);
        } else {
            headerBinding.priceDescLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each plain after-sales string into its own single-line BuyNeedKnow so the shared
     * helper can render it.
     */
    private void showAfterSales(List<String> data) {
        headerBinding.afterSalesLayout.removeAllViews();
        if (data != null && data.size() > 0) {
            headerBinding.afterSalesLayout.setVisibility(View.VISIBLE);
            headerBinding.afterSalesLayout.removeAllViews();
            // One entry per string: three strings give three entries, each with one content line.
            List<BuyNeedKnow> listData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                BuyNeedKnow bean = new BuyNeedKnow();
                List<String> mData = new ArrayList<>();
                mData.add(data.get(i));
                bean.setContent(mData);
                bean.setTitle("");
                listData.add(bean);
            }

            View view = LayoutInflater.from(getContext()).inflate(R.layout
                    .item_productinfo_buyknow, headerBinding.afterSalesLayout, false);
            TextView textView = view.findViewById(R.id
                    .header_productinfo_buyinfo_title);
            textView.setText("");

            ProductInfoHelper.addBuyKnowViews(listData, getContext(),
                    (LinearLayout) view.findViewById(R.id
                            .header_productinfo_buy_ll),
                    (ImageView) view.findViewById(R.id
                            .productinfo_buyinfo_iv),
                    (LinearLayout) view.findViewById(R.id
                            .header_productinfo_buy_info), id, "");
            headerBinding.afterSalesLayout.addView(view);
        } else {
            headerBinding.afterSalesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The discount text path shows a discount label and image; without a text or image it falls
     * back to the original-price row. Hidden discount prices hide the symbol and price, the block
     * hides when all five price views are hidden, and the cart badge, sale price and pre-sale text
     * are set afterwards.
     */
    private void showPriceBlock(ProductInfoBean productInfoBean) {
        headerBinding.priceLayout.setVisibility(View.VISIBLE);
        // Three routes end in showOriginalPrice: no discount, an empty discount text, or a
        // discount text without an image.
        if (productInfoBean.getDiscount() != null) {
            if (!TextUtils.isEmpty(productInfoBean.getDiscount().getTxt())) {
                headerBinding.discountLayout.setVisibility(View.VISIBLE);
                headerBinding.discountImgLayout.setVisibility(View.VISIBLE);
                headerBinding.discountText.setText(productInfoBean.getDiscount().getTxt());

                // With an image the discount label stays and the original-price row is not shown
                // by this method.
                if (!TextUtils.isEmpty(productInfoBean.getDiscount().getImg())) {
                    GlideImageLoader.loadImageFit(mContext, headerBinding.discountImg,
                            productInfoBean.getDiscount().getImg());
                } else {
                    headerBinding.discountImgLayout.setVisibility(View.GONE);
                    showOriginalPrice(productInfoBean.getOriginDiscountName(),
                            productInfoBean.getOriginalPrice());
                }
            } else {
                headerBinding.discountImgLayout.setVisibility(View.GONE);
                showOriginalPrice(productInfoBean.getOriginDiscountName(),
                        productInfoBean.getOriginalPrice());
            }
        } else {
            headerBinding.discountImgLayout.setVisibility(View.GONE);
            showOriginalPrice(productInfoBean.getOriginDiscountName(),
                    productInfoBean.getOriginalPrice());
        }

        // Hidden prices also hide the discount image and move the discount layout down with a 15dp
        // top margin instead of 5dp.
        if (productInfoBean.isHideDiscountPrice()) {
            headerBinding.priceSymbol.setVisibility(View.GONE);
            headerBinding.discountPriceText.setVisibility(View.GONE);
            headerBinding.discountImgLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                    .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.
                            WRAP_CONTENT);
            // Both branches build the same rules and differ only in the top margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.header_price_all);
            layoutParams.setMargins(DensityUtils.dip2px(mContext, 12), DensityUtils
                    .dip2px(mContext, 15), 0, 0);
            headerBinding.discountLayout.setLayoutParams(layoutParams);
        } else {
            headerBinding.priceSymbol.setText(Html.fromHtml(""));
            headerBinding.discountPriceText.setText(productInfoBean.getDiscountPrice());
            headerBinding.priceSymbol.setVisibility(View.VISIBLE);
            headerBinding.discountPriceText.setVisibility(View.VISIBLE);
            headerBinding.originalPriceText.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                    .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.
                            WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.header_price_all);
            layoutParams.setMargins(DensityUtils.dip2px(mContext, 12), DensityUtils
                    .dip2px(mContext, 5), 0, 0);
            headerBinding.discountLayout.setLayoutParams(layoutParams);
        }
        // Only when every one of the five price views is non-visible is the whole price block
        // hidden.
        if (headerBinding.priceSymbol.getVisibility() != View.VISIBLE
                && headerBinding.discountPriceText.getVisibility() != View.VISIBLE
                && headerBinding.discountImgLayout.getVisibility() != View.VISIBLE
                && headerBinding.originalPriceText.getVisibility() != View.VISIBLE
                && headerBinding.originDiscountNameText.getVisibility() != View.VISIBLE) {
            headerBinding.priceLayout.setVisibility(View.GONE);
        } else {
            headerBinding.priceLayout.setVisibility(View.VISIBLE);
        }

        // Header badge from the product's cart number; a null, empty or "0" number hides it.
        setCartBadge(headerBinding.cartNumText, productInfoBean.getCartNum());

        // A struck-through sale price appears only when a sale price is present.
        if (!TextUtils.isEmpty(productInfoBean.getSalePrice())) {
            headerBinding.salePriceLayout.setVisibility(View.VISIBLE);
            headerBinding.salePriceText.setVisibility(View.VISIBLE);
            headerBinding.salePriceText.setText(Html.fromHtml("") + productInfoBean.getSalePrice());
            headerBinding.salePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            headerBinding.salePriceLayout.setVisibility(View.GONE);
            headerBinding.salePriceText.setVisibility(View.GONE);
        }

        // The original-discount name is set only when non-empty, so an earlier name stays in place
        // otherwise.
        if (!TextUtils.isEmpty(productInfoBean.getOriginDiscountName())) {
            headerBinding.originDiscountName.setText(productInfoBean.getOriginDiscountName());
        }

        // The original price row is always rewritten.
        headerBinding.originalPrice.setText(Html.fromHtml("") +
                productInfoBean.getOriginalPrice());

        // Pre-sale text appears only when the pre-sale has text.
        if (productInfoBean.getPreSale() != null &&
                !TextUtils.isEmpty(productInfoBean.getPreSale().getTxt())) {
            headerBinding.preSaleText.setVisibility(View.VISIBLE);
            headerBinding.preSaleText.setText(productInfoBean.getPreSale().getTxt());
        } else {
            headerBinding.preSaleText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the original-price name and value and hides the discount layout, so the two never
     * appear together on these paths.
     */
    private void showOriginalPrice(String originDiscountName, String originalPrice) {
        headerBinding.originDiscountNameText.setVisibility(View.VISIBLE);
        headerBinding.originalPriceText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(originDiscountName)) {
            headerBinding.originDiscountNameText.setText(originDiscountName);
        }
        headerBinding.originalPriceText.setText(Html.fromHtml("") + originalPrice);
        // Hides the layout that showPriceBlock sized in its hidden or visible price branch.
        headerBinding.discountLayout.setVisibility(View.GONE);
    }

    /**
     * Shown only with express text; its click builds an express info dialog from the image and its
     * link, and tracks the click.
     */
    private void showExpressInfo(ExpressInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTxt())) {
            headerBinding.expressInfoLayout.setVisibility(View.GONE);
        } else {
            headerBinding.expressInfoLayout.setVisibility(View.VISIBLE);
            headerBinding.expressInfoLayout.setOnClickListener(new DebouncedClickListener(v ->
                    onExpressInfoClick(bean,v)));
        }
    }
    private void onExpressInfoClick(ExpressInfoBean bean, View view){
        new ExpressInfoDialog(getActivity(), bean.getImg(),
                bean.getImgClickUrl());
        PageStatistics.trackModuleClick(id, "", "");
    }
    /**
     * Shown only when an image URL exists. It is sized to screen width minus 48dp by width/16.35
     * (936px gives 57px) with 12dp side margins and 14dp top margin, and its click opens the URL
     * in a web dialog.
     */
    private void showServiceImage(String servicesImg, String url) {
        if (!TextUtils.isEmpty(servicesImg)) {
            headerBinding.servicesImg.setVisibility(View.VISIBLE);
            int widthHeight = DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext,
                    48);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthHeight,
                    (int) (widthHeight / 16.35d));
            layoutParams.setMargins(DensityUtils.dip2px(mContext, 12),
                    DensityUtils.dip2px(mContext, 14),
                    DensityUtils.dip2px(mContext, 12),
                    0);
            headerBinding.servicesImg.setLayoutParams(layoutParams);
            GlideImageLoader.loadImageFit(mContext, headerBinding.servicesImg, servicesImg);
            headerBinding.servicesImg.setOnClickListener(v -> onServiceImageClick(url,v));
        } else {
            headerBinding.servicesImg.setVisibility(View.GONE);
        }
    }
    private void onServiceImageClick(String url, View view){
        PageStatistics.trackModuleClick(id, "", "");
        webDialog = new WebDialog(getActivity());
        webDialog.show("", url);
    }

    /** 购物车小球 */
    private void setCartBadge(TextView shoppingCarNum, cartNumBean cartNum) {
        // Hidden for a null bean, an empty number or exactly "0"; any other text is shown as it is
        // and also reveals the tag row.
        if (cartNum == null || TextUtils.isEmpty(cartNum.getNum()) || TextUtils.equals
                (cartNum.getNum(), "0")) {
            shoppingCarNum.setVisibility(View.GONE);
        } else {
            shoppingCarNum.setVisibility(View.VISIBLE);
            shoppingCarNum.setText(cartNum.getNum() + "");
            headerBinding.tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a video, the main photo is inserted at index 0 of the first image group's children as
     * the video cover. That list belongs to the bean, so the insertion modifies the bean itself.
     * getImages() must hold at least one group.
     */
    private void showMediaAndVideo(ProductInfoBean productInfoBean) {
        if (productInfoBean.getVideoInfo() != null && !TextUtils.isEmpty(productInfoBean.getVideoInfo().getVideoUrl())) {
            // 有视频时把主图插到第一位作为视频封面
            ProductinfoChildImagesBean productinfoChildImagesBean = new ProductinfoChildImagesBean();
            productinfoChildImagesBean.setImageUrl(productInfoBean.getPhotoUrl());
            productinfoChildImagesBean.setConditionDesc("");
            // Mutates the bean's list; every later reader of it, such as onShowMore and
            // onItemClick, sees the cover as the first entry.
            productInfoBean.getImages().get(0).getChildImages().add(0, productinfoChildImagesBean);
        }
        // Passes the video URL, or null, and whether "more images" is "1".
        setBannerData(productInfoBean.getImages().get(0).getChildImages(), productInfoBean.getVideoInfo() != null ? productInfoBean.getVideoInfo().getVideoUrl() : null, TextUtils.equals("1", productInfoBean.getMoreImgShow()));
        // The play overlay is shown only with a video; its duration is set when available, and
        // autoplay is scheduled 500 ms later on the current thread's Looper.
        if (productInfoBean.getVideoInfo() == null || TextUtils.isEmpty(productInfoBean.getVideoInfo().getVideoUrl())) {
            headerBinding.playVideoLayout.setVisibility(View.GONE);
        } else {
            headerBinding.playVideoLayout.setVisibility(View.VISIBLE);
            if (productInfoBean.getVideoInfo() != null && !TextUtils.isEmpty(productInfoBean.getVideoInfo().getDuration())) {
                headerBinding.videoDurationText.setText(productInfoBean.getVideoInfo().getDuration());
            }
            // 延迟500ms自动播放
            new Handler().postDelayed(() -> autoPlayVideo(),500);
        }
    }
    // 播放视频
    private void autoPlayVideo(){
        // Autoplay needs no global floating player, permission from canAutoPlay and a live,
        // non-finishing activity. On success it hides the sold tip and live banner and marks the
        // video as playing.
        if (PlumApplication.mTCVodControllerFloat == null && ScreenUtils.canAutoPlay() &&
                getActivity() != null && !getActivity().isFinishing() &&
                headerBinding.bannerView != null) {
            headerBinding.bannerView.playVideo(productInfoData.getValue().getVideoInfo().getVideoUrl(), productInfoData.getValue().getVideoInfo().getTips(), productInfoData.getValue().isPopProduct());
            headerBinding.soldTip.setVisibility(View.GONE);
            binding.liveBanner.setVisibility(View.GONE);
            // Read by updateStatusButton to keep the sold tip hidden.
            videoPlaying = true;
        }
    }

    /**
     * Installs the banner callbacks and commits the image list. If a top recommendation exists it
     * is appended as the last entry once, and product tags are placed on the first image when
     * there is no video. hasVideo is recomputed on every call.
     */
    private void setBannerData(final ArrayList<ProductinfoChildImagesBean> productinfoChildImagesBeen, final String vedioString, boolean showMoreImg) {
        // The listener is replaced on every call, so the handlers use the list and URL passed in
        // most recently.
        headerBinding.bannerView.setOnListener(new BannerView.OnBannerListener() {
            @Override
            public void onFullScreen(float seekTime) {
                // Full screen opens the video player at the current seek time with request code
                // 29; onActivityResult seeks the banner back to the returned time.
                Intent intent = new Intent(getActivity(), VedioPlayActivity.class);
                intent.putExtra("vedioactivity_vediourl", vedioString);
                intent.putExtra("vedioactivity_tips", productInfoData.getValue().getVideoInfo().getTips());
                intent.putExtra("vedioactivity_vedio_starttime", seekTime);
                intent.putExtra("vedioactivity_is_showcontroller", true);
                intent.putExtra("vedioactivity_is_pop", productInfoData.getValue().isPopProduct());
                startActivityForResult(intent, 29);
                IntentRouter.enterAnim(getActivity());
            }

            @Override
            public void onShowMore() {
                // Only non-empty image URLs are collected, so the recommendation entry and blank
                // entries are skipped.
                List<String> imgUrls = new ArrayList<>();
                for (int i = 0; i < productinfoChildImagesBeen.size(); i++) {
                    if (!TextUtils.isEmpty(productinfoChildImagesBeen.get(i).getImageUrl())) {
                        imgUrls.add(productinfoChildImagesBeen.get(i).getImageUrl());
                    }
                }
                Intent intent = new Intent(getActivity(), ProductInfoMorePicActivity.class);
                intent.putExtra("more_pic_urls", (Serializable) imgUrls);
                startActivity(intent);
                PageStatistics.trackModuleClick(id, "", "");
            }
            @Override
            public void onShowPlayButton() {
                // The banner toggles the play overlay through these two callbacks.
                headerBinding.playVideoLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onItemClick(int position, Object entity) {
                // Builds the same filtered URL list, then finds the tapped entity's URL in it to
                // set the viewer position.
                List<String> allphotos = new ArrayList<>();
                for (int i = 0; i < productinfoChildImagesBeen.size(); i++) {
                    if (!TextUtils.isEmpty(productinfoChildImagesBeen.get(i).getImageUrl())) {
                        allphotos.add(productinfoChildImagesBeen.get(i).getImageUrl());
                    }
                }
                Intent intent = new Intent(getActivity(), ProductInfoPicActivity.class);
                intent.putExtra("content_photo", (Serializable) allphotos);
                // Stops at the first matching URL. If none matches, the viewer opens with no
                // position extras and no click is tracked.
                for (int i = 0, size = allphotos.size(); i < size; i++) {
                    if (null != entity && !TextUtils.isEmpty(((ProductinfoChildImagesBean) entity).getImageUrl())) {
                        if (TextUtils.equals(allphotos.get(i), ((ProductinfoChildImagesBean) entity).getImageUrl())) {
                            IntentRouter.putPosition(intent, i);
                            intent.putExtra("position", i);
                            PageStatistics.trackImageClick(id, allphotos.get(i),
                                    String.valueOf(i), "Rotation");
                            IntentRouter.putImageProductId(intent,String.valueOf(id));
                            IntentRouter.putImageType(intent,"Rotation");
                            break;
                        }
                    }
                }
                startActivity(intent);
            }

            @Override
            public void onHidePlayButton() {
                headerBinding.playVideoLayout.setVisibility(View.GONE);
            }
        });

        // Set true whenever a recommendation with data exists, even if the entry already ended the
        // list.
        boolean hasRecommend = false;
        if (
                productInfoData.getValue().getTopImgRecommend() != null &&
                        productInfoData.getValue().getTopImgRecommend().getData() != null &&
                        productInfoData.getValue().getTopImgRecommend().getData().size() > 0) {
            // Wraps the recommendation in an image bean so the banner can render it as a final
            // page.
            ProductinfoChildImagesBean pic = new ProductinfoChildImagesBean();
            pic.setRecommend(productInfoData.getValue().getTopImgRecommend());
            // A list shown before (same colour or image again) already ends with its recommend entry.
            if (productinfoChildImagesBeen.isEmpty() || productinfoChildImagesBeen.get(productinfoChildImagesBeen.size() - 1).getRecommend() == null) {
                productinfoChildImagesBeen.add(pic);
            }
            // Passed to setDataCommit so the banner knows the last entry is a recommendation.
            hasRecommend = true;
        }

        // Drives playLiveVideo: a product with video never gets the live preview.
        hasVideo = !TextUtils.isEmpty(vedioString);

        // Tags go on the first image only when there is no video, since with a video the first
        // entry is the cover.
        if (!hasVideo && productinfoChildImagesBeen != null &&
                productinfoChildImagesBeen.size() > 0) {
            productinfoChildImagesBeen.get(0).setTags(productInfoData.getValue().getProductTags());
        }
        // Commits the list, video URL, product id and the two flags to the banner.
        headerBinding.bannerView.setDataCommit(productinfoChildImagesBeen, vedioString
                , id, showMoreImg, hasRecommend);
    }

    /**
     * Shows at most three colour thumbnails. A tap selects it and rebuilds the banner from that
     * group's images. A null list hides the strip.
     */
    private void showBrandNewImages(ArrayList<ProductinfoImagesBean> images, String vedioString) {
        if (images != null) {
            headerBinding.brandNewImgList.setVisibility(View.VISIBLE);
            brandNewImgAdapter = new ProductInfoBrandNewImgAdapter(mContext);
            // The cast selects the adapter's listener interface for the lambda.
            brandNewImgAdapter.setOnItemClickListener((ProductInfoBrandNewImgAdapter.OnItemClickListener) (v, pos) ->
                    onBrandNewImageClick(images, vedioString, v, pos));
            List<ProductinfoImagesBean> mList = new ArrayList<>();
            // The size is read from productInfoData rather than the parameter; callers pass that
            // same list. For example, 5 groups show the first 3.
            if (productInfoData.getValue().getImages().size() > 3) {
                mList.add(images.get(0));
                mList.add(images.get(1));
                mList.add(images.get(2));
            } else {
                mList.addAll(images);
            }
            headerBinding.brandNewImgList.setAdapter(brandNewImgAdapter);
            brandNewImgAdapter.setData(mList);

            brandNewImgAdapter.notifyDataSetChanged();
            // The first thumbnail starts selected, matching the banner built from group 0.
            brandNewImgAdapter.setSelectedPosition(0);
        } else {
            headerBinding.brandNewImgList.setVisibility(View.GONE);
        }
    }
    /**
     * Selects the thumbnail, then rebuilds the banner with show-more off.
     */
    private void onBrandNewImageClick(ArrayList<ProductinfoImagesBean> images,String vedioString,View v,int pos){
        brandNewImgAdapter.setSelectedPosition(pos);
        setBannerData(images.get(pos).getChildImages(), vedioString, false);
    }

    /**
     * Brand-new products hide add-to-cart and stretch both buy buttons to full width with a red
     * background; others get the half-width size from initView.
     */
    private void adjustBuyButtonLayout() {
        if (!TextUtils.isEmpty(productInfoData.getValue().getProductType()) && productInfoData.getValue().getProductType().equals("brandnew")) {//品牌仓
            binding.addCartLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            binding.voucherBuyBtn.setLayoutParams(layoutParams);
            binding.buyBtn.setLayoutParams(layoutParams);
            binding.buyBtn.setBackgroundResource(R.drawable.shape_product_buttom_redall_bg);
        } else {
            // Same formula as in initView: (screen width - 144dp)/2.
            int bottomButtonMinWidth = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 48 * 3)) / 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bottomButtonMinWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            binding.voucherBuyBtn.setLayoutParams(layoutParams);
            binding.buyBtn.setLayoutParams(layoutParams);
        }
    }

    /**
     * Hides add-to-cart and makes the buy button a single full-width button whose text ends with
     * depositAmount from bindProductInfo.
     */
    private void showDepositButton() {
        binding.addCartLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.voucherBuyBtn.setLayoutParams(layoutParams);
        binding.buyBtn.setLayoutParams(layoutParams);
        binding.buyBtn.setBackgroundResource(R.drawable.shape_product_buttom_redall_bg);
        // depositAmount is "" when there is no pre-sale deposit.
        binding.buyBtn.setText("" + Html.fromHtml("") + depositAmount);
    }
    /**
     * Entry setters are expected to run before initPage, since loadProductInfo and the tracking in
     * initPage read these fields.
     */
    public void setId(String id) {
        // Both null and empty become "", so later emptiness checks on id need only one test.
        if (TextUtils.isEmpty(id)) {
            this.id = "";
        } else {
            this.id = id;
        }
    }
    /**
     * Null becomes ""; any other value is stored as it is.
     */
    public void setFromTag(String fromTag) {
        if (fromTag == null) {
            this.fromTag = "";
        } else {
            this.fromTag = fromTag;
        }
    }
    public void setVfm(String vfm) {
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
    /**
     * Null becomes "" so the source tracking in initPage never receives null.
     */
    public void setTrack_id(final String track_id) {
        if (track_id == null) {
            this.track_id = "";
        } else {
            this.track_id = track_id;
        }
    }
    /**
     * Dispatches every click registered with `this` by view id; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        int count;
        switch (v.getId()) {
            // Tab 1 leaves the floating video mode and jumps to the top through scrollToPosition.
            case R.id.productinfo_title_ll1:
                selectTab1();
                if (headerBinding.bannerView != null)
                    headerBinding.bannerView.stopFloat();
                scrollToPosition(0);
                break;
            // The target is the anchor's top minus 52dp. The list is scrolled by the difference
            // from scrollOffset, which is then set to the target. Example: anchor at 3000px, 156px
            // offset, current 1000 → scrolls 1844px.
            case R.id.productinfo_title_ll2:
                selectTab2();
                count = headerBinding.detailAnchor.getTop() - DensityUtils.dip2px(getContext(), 52);
                binding.recyclerView.scrollBy(0, count - scrollOffset);
                scrollOffset = count;
                break;
            case R.id.productinfo_title_ll3:
                selectTab3();
                count = headerBinding.recommendAnchor.getTop() - DensityUtils.dip2px(getContext(), 52);
                binding.recyclerView.scrollBy(0, count - scrollOffset);
                scrollOffset = count;
                break;
            // Tab 4 targets the FAQ layout, the same order the scroll listener uses.
            case R.id.productinfo_title_ll4:
                selectTab4();
                count = headerBinding.faqLayout.getTop() - DensityUtils.dip2px(getContext(), 52);
                binding.recyclerView.scrollBy(0, count - scrollOffset);
                scrollOffset = count;
                break;
            // Three brand views share the brand-page case, each guarded against missing data.
            case R.id.header_brandinfo_name:
            case R.id.header_brand_rl:
            case R.id.header_brand_logo:
                if (productInfoData != null) {
                    if (productInfoData.getValue() != null) {
                        if (productInfoData.getValue().getBrand() != null) {
                            IntentRouter.openWebPage(getActivity(), productInfoData.getValue().getBrand().getBrandPageTargetUrl());
                        }
                    }
                }
                break;
            // The more button opens a share menu anchored to itself.
            case R.id.iv_more:
                new ShareMenu(getActivity(), id).show(v);
                break;
            // Login required. The icon tag set by updateWishState or updateCollectState picks add
            // for "0" and delete otherwise.
            case R.id.productinfo_collect_tv:
                if (LoginHelper.isLogin()) {
                    if (v.getTag().equals("0")) {
                        viewModel.addCollection(id, vfm, sid, null);
                    } else {
                        viewModel.deleteCollection(id, vfm, sid, null);
                    }
                } else {
                    intoLogin();
                }
                break;
            // Both cart entries open the cart web page.
            case R.id.productinfo_opencart: //购物车
            case R.id.productinfo_addcart_ll: //购物车
                IntentRouter.openWebPage(getActivity(), ApiUrls.CART_URL);
                break;
            // Back-to-top also leaves the floating video mode before scrolling.
            case R.id.productinfo_top: //回到顶部
                if (binding.recyclerView != null) {
                    if (headerBinding.bannerView != null)
                        headerBinding.bannerView.stopFloat();
                    scrollToPosition(0);
                }
                break;
            // Help needs login. The service info response reaches shareProduct, which opens the
            // consult screen.
            case R.id.productinfo_help:
                if (LoginHelper.isLogin()) {
                    viewModel.loadServiceInfo();
                } else {
                    intoLogin();
                }
                break;
            // Share info returns through onShareInfoLoaded, which shows the share dialog.
            case R.id.productinfo_share:
                PageStatistics.trackShareClick(id);
                presenter.loadShareInfo(id);
                break;
            // The title back button finishes the host activity with the exit animation.
            case R.id.jm_nav_left:
                onBackPressed();
                break;
            // Manual play uses the current video info, which must exist because the overlay is
            // shown only with a video.
            case R.id.header_playvideo_ll:
                headerBinding.bannerView.playVideo(productInfoData.getValue().getVideoInfo().getVideoUrl(), productInfoData.getValue().getVideoInfo().getTips(), productInfoData.getValue().isPopProduct());
                headerBinding.soldTip.setVisibility(View.GONE);
                binding.liveBanner.setVisibility(View.GONE);
                videoPlaying = true;
                break;
            // Hides the trust guide shown by bindProductInfo.
            case R.id.trust_dialog_btn:
                // 关闭信任弹框
                binding.trustDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_reload_1:
                // Reset before reloading so voucher data arriving afterwards does not open the
                // dialog.
                secKillState = 0;
                viewModel.loadProductInfo(id, fromTag, vfm, sid);
                break;
        }
    }
    /**
     * 登录后购买，未登录时跳转登录
     */
    private void checkLoginAndBuy() {
        // Logged-in users buy with add=true and an empty pay type; others go to login.
        if (LoginHelper.isLogin()) {
            requestBuy("detail", true, "");
        } else {
            intoLogin();
        }
    }

    /**
     * len is the count value passed by updateCartCountBadge, not a text length. Above 9 the badge
     * becomes a wide pill with 4dp/5dp padding and a margin 4dp smaller; otherwise it is a 16dp
     * circle with the full margin.
     */
    private void layoutCartCount(int len, int margin) {
        binding.cartCountText.setVisibility(View.VISIBLE);
        // For example, count 12 with margin 4 gives the pill with a 0dp end margin; count 7 gives
        // the circle with a 4dp end margin.
        if (len > 9) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), 16));
            layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.product_cart_txt_ll);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // margin - 4 is converted from dp to pixels.
            layoutParams.setMargins(0, 0, DensityUtils.dip2px(getContext(), margin - 4), 0);
            binding.cartCountText.setLayoutParams(layoutParams);
            binding.cartCountText.setGravity(Gravity.CENTER);
            binding.cartCountText.setPadding(DensityUtils.dip2px(getContext(), 4), 0, DensityUtils.dip2px(getContext(), 5), 0);
            binding.cartCountText.setBackgroundResource(R.drawable.numred_two);
        } else {
            // A fixed 16dp square makes the single digit sit in a circle.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
            layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.product_cart_txt_ll);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.setMargins(0, 0, DensityUtils.dip2px(getContext(), margin), 0);
            binding.cartCountText.setLayoutParams(layoutParams);
            binding.cartCountText.setGravity(Gravity.CENTER);
            binding.cartCountText.setBackgroundResource(R.drawable.numred_bg);
        }
    }

    /**
     * Disables add-to-cart until onAddCartResult re-enables it. Brand-new products need a chosen
     * spec, and without one the spec dialog opens instead; other products add by id. add chooses
     * between buy and plain add.
     */
    private void requestBuy(String viewFrom, boolean add, String payType) {
        binding.addCartBtn.setClickable(false);
        // productInfoData must already hold a value.
        if(!TextUtils.isEmpty(productInfoData.getValue().getProductType()) && productInfoData.getValue().getProductType().equals("brandnew")){
                // A chosen spec is added under its own product id with this page's sid.
                if(!TextUtils.isEmpty(brandNewProductId)){
                    viewModel.addCart(brandNewProductId, sid, add, payType);
                }else{
                    // The dialog is created only when it does not exist yet and brand-new data is
                    // present.
                    if(brandNewDialog==null &&productInfoData.getValue().getBrandNew()!=null) {
                        brandNewDialog = new BrandNewDialog(productStatus,getActivity(), productInfoData.getValue().getBrandNew(), this);
                    }
                        brandNewDialog.show();
                }

        }else {
            // Non-brand-new products always use the page's product id.
            viewModel.addCart(id, sid, add, payType);
        }
    }

    // 加入购物车动画
    private void flyCartAnimation(View addCartBtn, View shopCartIcon) {
        //起始坐标： 商品图片
        ImageView moveView = new ImageView(getActivity());
        // The flying marker reuses the red badge drawable at 20×20 pixels.
        moveView.setImageResource(R.drawable.numred_bg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(20, 20);
        // Added to the root layout so it can move freely across the screen.
        binding.rootLayout.addView(moveView, params);

        //获得 动画view 的位置
        int[] vc = new int[2];
        // The root's window position is subtracted from both points so the path is in the root's
        // coordinates.
        binding.rootLayout.getLocationInWindow(vc);
        int[] startLoc = new int[2];
        // Window coordinates of the add button and of the badge.
        addCartBtn.getLocationInWindow(startLoc);    // 加入购物车的按钮坐标
        int[] endLoc = new int[2];
        shopCartIcon.getLocationInWindow(endLoc); // 购物车图标 的坐标
        // 起始点 取加入购物车按钮的中点
        float startX = startLoc[0] - vc[0] + addCartBtn.getWidth() / 2;
        // Starts 20px above the add button's top edge, horizontally at its centre.
        float startY = startLoc[1] - vc[1] - 20;
        // 终点 取购物车靠左一点
        float endX = endLoc[0] - vc[0] + shopCartIcon.getWidth() / 5;
        // Ends at the badge's top edge, a fifth of its width in from the left.
        float endY = endLoc[1] - vc[1];

        // One quadratic curve from start to end.
        Path path = new Path(); // 动画的路径
        path.moveTo(startX, startY);
        // The control point sits midway horizontally and 200px above the start, so the dot arcs up
        // before falling onto the badge.
        path.quadTo((startX + endX) / 2, startY - 200, endX, endY); // 贝塞尔曲线
        // Stored in the field read by updateFlyPosition.
        mPathMeasure = new PathMeasure(path, false);

        // Animates distance along the curve from 0 to its full length.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, mPathMeasure.getLength());
        long animalDuration = 500;
        // 500 ms with a linear interpolator, so the dot moves along the curve at constant speed.
        valueAnimator.setDuration(animalDuration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Each frame moves the dot to the point at the current distance.
        valueAnimator.addUpdateListener(
                valueAnimator1 -> updateFlyPosition(moveView, valueAnimator1));
        // The listener is attached right after start; it is still in place when the animation ends
        // 500 ms later.
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end the dot is removed and the badge bounces; the bounce's own end handler
                // then starts the cart countdown styling.
                binding.rootLayout.removeView(moveView);
                scaleBounceAnimation(binding.cartCountText,0.3f,1f,500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }
    // 此方法用来实现小球的位置的时刻改变
    private void updateFlyPosition(ImageView moveView, ValueAnimator valueAnimator1) {
        // Current distance along the path, between 0 and the path length.
        float value = (Float) valueAnimator1.getAnimatedValue(); // 当前路径长度
        // Writes x and y into the reused posBuffer; tangents are not needed.
        mPathMeasure.getPosTan(value, posBuffer, null);
        // Translation from the dot's layout origin; the dot was added with default params, so it
        // sits at the root's top-left corner and these offsets work as absolute positions.
        moveView.setTranslationX(posBuffer[0]);
        moveView.setTranslationY(posBuffer[1]);
    }
    //缩放弹性动画 图标变大后，然后变小（弹簧效果）
    private void scaleBounceAnimation(View view, float scale1, float scale2, long duration) {
        // A null view skips the bounce and also skips the add-button hiding done in its end
        // handler.
        if (view == null)
            return;

        // Keyframes go 1 → scale1 at 25% → scale2 from 50% to 75% → 1. With 0.3 and 1 the badge
        // shrinks to 30% and comes back.
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofKeyframe(View
                .SCALE_X, Keyframe.ofFloat(0, 1), Keyframe.ofFloat(.25f, scale1),
                Keyframe.ofFloat(.5f, scale2), Keyframe.ofFloat(.75f, scale2), Keyframe.ofFloat(1, 1));
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofKeyframe(View
                .SCALE_Y, Keyframe.ofFloat(0, 1), Keyframe.ofFloat(.25f, scale1),
                Keyframe.ofFloat(.5f, scale2), Keyframe.ofFloat(.75f, scale2), Keyframe.ofFloat(1, 1));
        // X and Y use identical keyframes, so the scaling is uniform.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                propertyValuesHolder1, propertyValuesHolder2);
        // Only the end handler does anything.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the bounce hides add-to-cart with the hide animation and starts the
                // yellow shaking timer styling, the same look startSecKillCountdown uses.
                binding.addCartBtn.setVisibility(View.GONE);
                binding.addCartBtn.setAnimation(AnimUtils.getHideAnimation());
                binding.addCartBtn.setClickable(false);
                binding.cartTimerLayout.setBackgroundResource(R.drawable.shape_product_buttom_yellow_bg);
                binding.cartTimerBg.setBackgroundColor(0x4DFFDAA3);
                AnimUtils.startShake(binding.cartTimerLayout, mContext);
                // Set here so startSecKillCountdown and its zero-time branch know the styling is
                // active.
                countDownActive = true;
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Called with 500 ms, the same length as the flight.
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * getActivity() must not be null; the exit animation is applied after finish.
     */
    public void onBackPressed() {
        getActivity().finish();
        IntentRouter.exitAnim(getActivity());
    }

    /**
     * Only calls super.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Ends the page-duration timer with product properties, drops the host from the static stack,
     * cancels the held info countdown, then destroys the banner and stops the text banner timer.
     */
    @Override
    public void onDestroy() {
        // JSONObject.put can throw JSONException; it is caught and printed so teardown continues.
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("ProductID", id);
            jsObj.put("", sid);
            jsObj.put("PlumFrontend", "");
            // Ends the timer started in initPage and paused in onPause.
            SensorsDataAPI.sharedInstance().trackTimerEnd(sensorsTimerId, jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // super.onDestroy runs before the fragment's own cleanup below.
        super.onDestroy();
        // Removes by identity; a host that initPage already finished and removed is simply not
        // found.
        if (activityStack != null && activityStack.size() > 0) {
            activityStack.remove(getActivity());
        }

        // Cancels and then runs onFinish on the held timer, which for the info line hides its time
        // views.
        if (infoCountDown != null) {
            infoCountDown.cancel();
            infoCountDown.onFinish();
            infoCountDown = null;
        }
        // Lets the banner release its own resources.
        if (headerBinding.bannerView != null) {
            headerBinding.bannerView.onDestroy();
        }
        // Stops the text banner's rotation timer.
        if (binding.textBanner != null) {
            binding.textBanner.stopTimer();
        }
    }

    /**
     * Standard login route with no callback; results are not handled here.
     */
    public void intoLogin() {
        LoginHelper.toLogin(getActivity(), RouteConstants.LOGIN,null);
    }
    /**
     * Separate login route used only by the fqInfo discount bar.
     */
    public void intoFqlLogin(){
        LoginHelper.toLogin(getActivity(), RouteConstants.FQL_LOGIN,null);
    }

    /**
     * Selected tab text is 17 and bold with its underline shown; the other three are 15, normal
     * and without underline. selectTab2, 3 and 4 follow the same pattern.
     */
    private void selectTab1() {
        binding.titleBar.tabText1.setTextSize(17);
        binding.titleBar.tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.titleBar.tabText2.setTextSize(15);
        binding.titleBar.tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabText3.setTextSize(15);
        binding.titleBar.tabText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabText4.setTextSize(15);
        binding.titleBar.tabText4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabLine1.setVisibility(View.VISIBLE);
        binding.titleBar.tabLine2.setVisibility(View.GONE);
        binding.titleBar.tabLine3.setVisibility(View.GONE);
        binding.titleBar.tabLine4.setVisibility(View.GONE);
    }

    /**
     * Same pattern with tab 2 selected.
     */
    private void selectTab2() {
        binding.titleBar.tabText1.setTextSize(15);
        binding.titleBar.tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.titleBar.tabText2.setTextSize(17);
        binding.titleBar.tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.titleBar.tabText3.setTextSize(15);
        binding.titleBar.tabText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabText4.setTextSize(15);
        binding.titleBar.tabText4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabLine1.setVisibility(View.GONE);
        binding.titleBar.tabLine2.setVisibility(View.VISIBLE);
        binding.titleBar.tabLine3.setVisibility(View.GONE);
        binding.titleBar.tabLine4.setVisibility(View.GONE);
    }

    /**
     * Same pattern with tab 4 (FAQ) selected.
     */
    private void selectTab4() {
        binding.titleBar.tabText1.setTextSize(15);
        binding.titleBar.tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.titleBar.tabText2.setTextSize(15);
        binding.titleBar.tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabText3.setTextSize(15);
        binding.titleBar.tabText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabText4.setTextSize(17);
        binding.titleBar.tabText4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.titleBar.tabLine1.setVisibility(View.GONE);
        binding.titleBar.tabLine2.setVisibility(View.GONE);
        binding.titleBar.tabLine3.setVisibility(View.GONE);
        binding.titleBar.tabLine4.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern with tab 3 (recommend) selected.
     */
    private void selectTab3() {
        binding.titleBar.tabText1.setTextSize(15);
        binding.titleBar.tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.titleBar.tabText2.setTextSize(15);
        binding.titleBar.tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabText3.setTextSize(17);
        binding.titleBar.tabText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.titleBar.tabText4.setTextSize(15);
        binding.titleBar.tabText4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.titleBar.tabLine1.setVisibility(View.GONE);
        binding.titleBar.tabLine2.setVisibility(View.GONE);
        binding.titleBar.tabLine3.setVisibility(View.VISIBLE);
        binding.titleBar.tabLine4.setVisibility(View.GONE);
    }

    /**
     * Add-to-cart from a suggestion tile goes through the presenter with the suggestion sid; the
     * result arrives in onCartAdded.
     */
    @Override
    public void ClickAddCart(String productId, String type) {
        PageStatistics.trackAddCart(getContext(), productId, type);
        // sugSid stays null until the first suggestion page arrives.
        presenter.addCart(productId, sugSid);
    }
    /**
     * List collection calls pass the tile view along; the view model sends it back through
     * getCollectViewData, handled in onCartAnimTarget.
     */
    @Override
    public void AddListCollection(String productId, String type, String rank,
                                  View updateView) {
        viewModel.addCollection(productId, type, rank, updateView);
    }
    @Override
    public void DelListCollection(String productId, String type, String rank,
                                  View updateView) {
        viewModel.deleteCollection(productId, type, rank, updateView);
    }

    /**
     * The adapter reports each newly visible index, and the max is kept for reportSuggestExposure.
     */
    @Override
    public void onItemVisibility(int visiblePos) {
        visibleSugPos = visiblePos <= visibleSugPos ? visibleSugPos : visiblePos;
    }

    // 上报底部推荐列表曝光
    private void reportSuggestExposure () {
        // Debug output of the two positions before deciding whether to send.
        AppLogger.print("record===visiblePos_sug====" + visibleSugPos);
        AppLogger.print("record===reportedPos_sug====" + reportedSugPos);

        // Captured before the request, so success marks exactly the range that was sent, even if
        // visibility grows meanwhile.
        final int position = visibleSugPos;
        // Nothing is sent when nothing was seen or nothing new was seen.
        if (position == -1 || position <= reportedSugPos) { return; }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Sends indexes after reportedSugPos up to position. For example, reported 5 and visible
        // 11 sends items 6 to 11.
        for (int i = 0; i < productList.size(); i ++) {
            if (i <= reportedSugPos || i > position) {continue;}
            ProductListBean bean = productList.get(i);
            com.alibaba.fastjson.JSONObject sugObj = new com.alibaba.fastjson.JSONObject();
            sugObj.put("", bean.getId());
            sugObj.put("status", bean.getStatus());
            sugObj.put("position", i);
            jsonArray.add(sugObj);
        }
        // Each record carries the app's report source alongside the suggestion tracking values.
        jsonObject.put("source", ReportSourceUtils.getInstance
                (ScreenUtils.getAppContext()).getSource());
        jsonObject.put("", sugVfm);
        jsonObject.put("item_action", jsonArray);
        jsonObject.put("", sugSid);
        // Sent and observed on IO threads; the callback updates the field off the main thread.
        RetrofitClientManager.getReportApi().recordLog(jsonObject)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.info("data:", "data:" + result);
                        if (result.isSuccess()) {
                            // Only a successful response advances the mark; a failure leaves it
                            // unchanged, so the next pause resends the same items.
                            reportedSugPos = position;
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        // Failures are only logged.
                        AppLogger.info("data:", "data:" + e.msg);
                    }
                });
    }

    /**
     * Image exposures go to PageStatistics directly, with no network callback, so the reported
     * mark advances immediately.
     */
    private void reportDetailExposure() {
        final int maxPos = visibleDetailPos;
        // Also returns when the detail list was never built.
        if (visibleDetailPos == -1 || maxPos <= reportedDetailPos || completePhotoUrls == null) {return;}
        for (int i= 0; i< completePhotoUrls.size(); i++) {
            if (i <= reportedDetailPos || i > maxPos) {continue;}
            PageStatistics.trackImageExposure(id, completePhotoUrls.get(i), String.valueOf(i), "Detail");
        }
        // Advanced even if the list ended before maxPos.
        reportedDetailPos = maxPos;
    }

    /**
     * Same scheme for the top shot list, tagged "Shot1".
     */
    private void reportShot1Exposure() {
        final int maxPos = visibleShot1Pos;
        if (visibleShot1Pos == -1 || maxPos <= reportedShot1Pos || shotTopUrls == null) {return;}
        for (int i= 0; i< shotTopUrls.size(); i++) {
            if (i <= reportedShot1Pos || i > maxPos) {continue;}
            PageStatistics.trackShotExposure(id, shotTopUrls.get(i), String.valueOf(i), "Shot1");
        }
        reportedShot1Pos = maxPos;
    }

    /**
     * Same scheme for the bottom shot list, tagged "Shot2".
     */
    private void reportShot2Exposure() {
        final int maxPos = visibleShot2Pos;
        if (visibleShot2Pos == -1 || maxPos <= reportedShot2Pos || shotBottomUrls == null) {return;}
        for (int i= 0; i< shotBottomUrls.size(); i++) {
            if (i <= reportedShot2Pos || i > maxPos) {continue;}
            PageStatistics.trackShotExposure(id, shotBottomUrls.get(i), String.valueOf(i), "Shot2");
        }
        reportedShot2Pos = maxPos;
    }

    /**
     * Sends same-brand exposures over the network like the suggestion report, reading the list
     * from sameBrandData, including the appended "view more" entry.
     */
    private void reportSameBrandExposure() {
        AppLogger.print("record===visiblePos_samebrand====" + visibleSameBrandPos);
        AppLogger.print("record===reportedPos_samebrand====" + reportedSameBrandPos);
        final int maxPos = visibleSameBrandPos;
        // visibleSameBrandPos is set only after the list was shown, so past this check
        // sameBrandData has a value.
        if (visibleSameBrandPos == -1 || maxPos <= reportedSameBrandPos) {return;}
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Indexes follow the list built in showSameBrand, so the last index is the "view more"
        // tile.
        for (int i= 0; i < sameBrandData.getValue().getModels().size(); i ++) {
            if (i <= reportedSameBrandPos || i > maxPos) {continue;}
            ProductListBean bean = sameBrandData.getValue().getModels().get(i);
            com.alibaba.fastjson.JSONObject sugObj = new com.alibaba.fastjson.JSONObject();
            sugObj.put("", bean.getId());
            sugObj.put("status", bean.getStatus());
            sugObj.put("position", i);
            jsonArray.add(sugObj);
        }
        jsonObject.put("source", ReportSourceUtils.getInstance
                (ScreenUtils.getAppContext()).getSource());
        jsonObject.put("", sameBrandData.getValue().getVfm());
        jsonObject.put("item_action", jsonArray);
        jsonObject.put("", sameBrandData.getValue().getSid());
        // Sent and observed on IO threads.
        RetrofitClientManager.getReportApi().recordLog(jsonObject)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.info("data:", "data:" + result);
                        if (result.isSuccess()) {
                            // Sets the mark to visibleSameBrandPos as read when the callback runs.
                            reportedSameBrandPos = visibleSameBrandPos;
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.info("data:", "data:" + e.msg);
                    }
                });
    }
    // 上报头部推荐位曝光
    private void reportRecExposure() {
        // Debug output of the header recommendation positions.
        AppLogger.print("record===visiblePos_rec====" + visibleRecPos);
        AppLogger.print("record===reportedPos_rec====" + reportedRecPos);
        final int maxPos = visibleRecPos;
        // Nothing new seen means nothing is sent.
        if (visibleRecPos == -1 || maxPos <= reportedRecPos) {return;}
        // Also returns if the suggestion data or its models are missing.
        if (suggestionData.getValue() == null || suggestionData.getValue().getModels() == null) {
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Same range rule as the other reports.
        for (int i= 0; i < suggestionData.getValue().getModels().size(); i ++) {
            if (i <= reportedRecPos || i > maxPos) {continue;}
            ProductListBean bean = suggestionData.getValue().getModels().get(i);
            com.alibaba.fastjson.JSONObject sugObj = new com.alibaba.fastjson.JSONObject();
            sugObj.put("", bean.getId());
            sugObj.put("status", bean.getStatus());
            sugObj.put("position", i);
            jsonArray.add(sugObj);
        }
        jsonObject.put("source", ReportSourceUtils.getInstance
                (ScreenUtils.getAppContext()).getSource());
        jsonObject.put("", suggestionData.getValue().getVfm());
        jsonObject.put("item_action", jsonArray);
        jsonObject.put("", suggestionData.getValue().getSid());
        RetrofitClientManager.getReportApi().recordLog(jsonObject)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.info("data:", "data:" + result);
                        if (result.isSuccess()) {
                            // Sets the mark from visibleRecPos as read in the callback.
                            reportedRecPos = visibleRecPos;
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.info("data:", "data:" + e.msg);
                    }
                });
    }
    /**
     * loadingDialog comes from the base class; the presenter calls these two around its requests.
     */
    @Override
    public void showLoading() {
        loadingDialog.show("");
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    //底部快捷推荐 bottomRecShow为"1"时显示
    private void setupBottomRec(ProductInfoSugesstionBean suggestionData) {
        // The floating strip is hidden unless bottomRecShow is "1".
        if (!TextUtils.equals(bottomRecShow, "1")) {
            binding.bottomRecLayout.setVisibility(View.GONE);
            return;
        }
        //禁止触摸穿透
        binding.bottomRecLayout.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));
        // The empty debounced listener set on the strip just above consumes taps, so they do not
        // reach the list behind it.
        binding.bottomRecLayout.setVisibility(View.VISIBLE);

        // Both buttons only hide the strip; it comes back if new suggestion data arrives.
        binding.bottomRecHideBtn.setOnClickListener(new DebouncedClickListener(v -> onBottomRecHideClick(v)));
        binding.bottomRecCloseBtn.setOnClickListener(new DebouncedClickListener(v -> onBottomRecCloseClick(v)));

        // showName is true here, so the strip hides item names.
        SimpleAdapter adapter = new SimpleAdapter<ProductListBean>(R.layout
                .item_productinfo_same_rl,
                suggestionData.getModels()) {
            @Override
            public void a(@NonNull ViewHolder bf, @NonNull ProductListBean item, int pos) {
                bindRecItem((ArrayList<ProductListBean>) el, bf, item, pos, true);
            }
        };
        // A single horizontal row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.bottomRecList.setLayoutManager(mLayoutManager);
        binding.bottomRecList.setAdapter(adapter);
    }
    /**
     * Hides the strip.
     */
    private void onBottomRecHideClick(View view){
        binding.bottomRecLayout.setVisibility(View.GONE);
    }
    /**
     * Same as hiding.
     */
    private void onBottomRecCloseClick(View view){
        binding.bottomRecLayout.setVisibility(View.GONE);
    }

    // 共用的推荐 栏快捷推荐 底部快捷推荐
    private void bindRecItem(ArrayList<ProductListBean> data, @NonNull ViewHolder bf,
                             @NonNull ProductListBean item, int position, boolean showName) {
        // bc is called on the holder to get the item view; the click listener is attached to that
        // view below.
        View view = bf.bc();
        ImageView pic = (ImageView) bf.getView(R.id.productinfo_item_pic);
        TextView brandName = (TextView) bf.getView(R.id.productinfo_item_brand_name);
        TextView name = (TextView) bf.getView(R.id.productinfo_item_name);
        PriceTextView2 tv_discount_price = (PriceTextView2) bf.getView(R.id
                .productinfo_item_discount_price);
        TextView original_price = (TextView) bf.getView(R.id.productinfo_item_original_price);
        LinearLayout ll_same_brand = (LinearLayout) bf.getView(R.id.productinfo_item_ll);
        ImageView iv_same_brand = (ImageView) bf.getView(R.id.productinfo_item_more);

        // Layouts without the product block skip the content binding but still get the click
        // listener.
        if (ll_same_brand != null) {
            // A "view more" entry shows only the more image; such entries come from the same-brand
            // list and are not added by the suggestion paths shown here.
            if (data.get(position).getViewType() != null && data.get(position).getViewType().equals("1")) {
                ll_same_brand.setVisibility(View.GONE);
                iv_same_brand.setVisibility(View.VISIBLE);
                GlideImageLoader.loadResource(mContext, iv_same_brand, R.mipmap.productinfo_same_item_more1);
            } else {
                ll_same_brand.setVisibility(View.VISIBLE);
                iv_same_brand.setVisibility(View.GONE);
                if (brandName != null) {
                    brandName.setText(data.get(position).getBrand_name());
                }
                if (name != null) {
                    name.setText(data.get(position).getName());
                }
                // true hides the name, false shows it.
                if (showName) {
                    name.setVisibility(View.GONE);
                } else {
                    name.setVisibility(View.VISIBLE);
                }
                if (pic != null) {
                    // The image is loaded at the view's layout size with a default placeholder.
                    GlideImageLoader.loadSizedImage(mContext, pic, pic.getLayoutParams().width, pic.getLayoutParams().height, data.get(position).getPhoto_url(), R.mipmap.productinfo_ic_default);
                }
                if (tv_discount_price != null) {
                    tv_discount_price.setText(Html.fromHtml("") + data.get(position).getDiscount_price());
                }
                if (original_price != null) {
                    original_price.setText(Html.fromHtml("") + data.get(position).getOriginal_price());
                    original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }
        // Debounced; opens the item's detail screen.
        view.setOnClickListener(new DebouncedClickListener(v ->
                onRecItemClick(item,v)));
    }
    /**
     * Opens the tapped product as a new detail page, passing on the suggestion sid and a vfm of
     * the form "vfm:position".
     */
    private void onRecItemClick(@NonNull ProductListBean item, View view){
        Intent intent = new Intent(getActivity(), NomalActivity.class);
        IntentRouter.putClassType(intent,2);
        IntentRouter.putProductId(intent,item.getId());
        // suggestionData must hold a value, which it does once any recommendation tile exists.
        IntentRouter.putVfm(intent,suggestionData.getValue().getVfm() + ":" + item.getPosition());
        IntentRouter.putSid(intent,suggestionData.getValue().getSid());
        IntentRouter.putFromTag(intent,"");
        IntentRouter.putSourcePath(intent,"");
        IntentRouter.putPageUrl(intent,"/product/view");
        IntentRouter.putSourceSubPath(intent,"");
        IntentRouter.putTrackId(intent,"");
        // Request code 0, which onActivityResult does not act on.
        startActivityForResult(intent, 0);
        IntentRouter.enterAnim(getActivity());
    }

    /** 分页加载推荐商品列表 */
    @Override
    public void onSuggestionsLoaded(HttpResultV2<ProductInfoSugesstionBean> data) {
        // getData() must be non-null. An empty page stops further paging.
        if(data.getData().getModels().size() > 0) {
            // Page 1 replaces the list and captures sid and vfm; later pages append.
            if (pageNo == 1) {
                // Captured only from page 1.
                sugSid = data.getData().getSid();
                sugVfm = data.getData().getVfm();
                productList.clear();
                productList.addAll(data.getData().getModels());
                productAdapter.notifyDataSetChanged();
            } else {
                productList.addAll(data.getData().getModels());
                // Insert start = new list size - page size + header rows. For example, 20 existing
                // items, 10 new and 1 header inserts 10 rows starting at 21.
                productAdapter.notifyItemRangeInserted(productList.size() - data.getData().getModels().size() + productAdapter.getHeaderCount(), data.getData().getModels().size());
            }
            // Passes the current tracking values to the adapter after each page.
            if (productAdapter != null) {
                productAdapter.setTrackInfo(sugVfm, sugSid);
            }
            // Re-enables paging and moves to the next page number.
            hasMoreSug = true;
            pageNo++;
        } else {
            // Stays false, so the scroll listener sends no further requests.
            hasMoreSug = false;
        }
    }
    /**
     * Used by createContentView.
     */
    @Override
    public int getLayoutId(){
        return R.layout.fm_productinfo;
    }
    /**
     * For brand-new products with more than one image group, selects the group whose spec id
     * equals the colour and rebuilds the banner from it. No match changes nothing.
     */
    @Override
    public void onColorSelected(String color){
        if(!TextUtils.isEmpty(productInfoData.getValue().getProductType()) && productInfoData.getValue().getProductType().equals("brandnew")) {
            if (productInfoData.getValue().getImages().size() > 1) {
                for (int i = 0; i < productInfoData.getValue().getImages().size(); i++) {
                    // getSpecID() must be non-null for every group.
                    if (productInfoData.getValue().getImages().get(i).getSpecID().equals(color)) {
                        brandNewImgAdapter.setSelectedPosition(i);
                        // Rebuilds with the product video URL, or null, and show-more off.
                        setBannerData(productInfoData.getValue().getImages().get(i).getChildImages(), productInfoData.getValue().getVideoInfo() != null ? productInfoData.getValue().getVideoInfo().getVideoUrl() : null, false);
                    }
                }
            }
        }
    }

    /**
     * Stores the chosen product id; an empty id clears it, so the next buy opens the dialog again.
     * Prices update only for a non-empty id, and only for the fields supplied.
     */
    @Override
    public void onSpecSelected(String pid, String specId, String discountPrice, String originalPrice, String salePrice) {
        brandNewProductId = pid;
        // A non-empty id recolours the label and updates the discount, sale and original prices
        // shown.
        if (!TextUtils.isEmpty(pid)){
            headerBinding.specTextView.setTextColor(Color.parseColor(""));
            if (!TextUtils.isEmpty(discountPrice)){
                headerBinding.discountPriceText.setText(discountPrice);
            }
            if (!TextUtils.isEmpty(salePrice)){
                headerBinding.salePriceLayout.setVisibility(View.VISIBLE);
                headerBinding.salePriceText.setVisibility(View.VISIBLE);
                headerBinding.salePriceText.setText(Html.fromHtml("") + salePrice);
                headerBinding.salePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                headerBinding.salePriceLayout.setVisibility(View.GONE);
                headerBinding.salePriceText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(originalPrice)){
                headerBinding.originalPrice.setText(Html.fromHtml("") + originalPrice);
            }
        }else{
            headerBinding.specTextView.setTextColor(Color.parseColor(""));
        }
        // The label text itself is always reset to the default summary.
        headerBinding.specTextView.setText(specText);
    }
    /**
     * The dialog's buy button goes through the same login check as buy-now.
     */
    @Override
    public void onBuyNow() {
        checkLoginAndBuy();
    }
    /**
     * Every type value returns without doing anything.
     */
    @Override
    public void onActionClick(int type) {
        switch (type){
            default:
                return;
        }
    }
    /**
     * Called by EventBus (registered in onStart) and directly from onResume. The dialog is created
     * lazily, and a pop is shown only while visible, not already showing and tagged for this page.
     */
    @Subscribe
    public void showSocektPopData(final EventScoketPop eventScoketPop) {
        if (socketPopDialog == null) {
            socketPopDialog = new SocketPopDialog(getActivity());
        }
        if (isVisible && !socketPopDialog.isShowing() && TextUtils.equals(eventScoketPop.getPageTag(), "/product/detail")) {
            // A null bean, or a missing or finishing activity, means nothing is shown.
            final SocketPopBean bean = SocketPopManager.getPopBean("/product/detail");
            if (bean == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Posted to the UI thread because EventBus may deliver on another thread.
            getActivity().runOnUiThread(() -> showSocketPop(bean));

        }
    }

    /**
     * Shows the pop fetched for this page's tag.
     */
    private void showSocketPop(SocketPopBean bean){
        socketPopDialog.showPop(bean);
    }

    /**
     * Refreshes the unread badge when the unread event is posted.
     */
    @Subscribe
    public void unreadEvent(EventUnread eventUnread) {
        updateUnreadCount();
    }

    /**
     * Zero hides the badge. Counts up to 9 and up to 99 use different backgrounds, and anything
     * larger shows "99+".
     */
    private void updateUnreadCount() {
        // Generated bindings always hold this view, so the early return never fires.
        if(binding.unreadCount == null){return;}
        int unread = LoginHelper.getUnreadCount();
        if (unread != 0) {
            binding.unreadCount.setVisibility(View.VISIBLE);
            binding.unreadCount.setText("" + unread);
            // For example, 7 uses the small background, 42 the medium one, and 150 shows "99+" on
            // the wide one.
            if (unread <= 9) {
                binding.unreadCount.setBackgroundResource(R.mipmap.my_pic_red_num1);
            } else if (unread <= 99) {
                binding.unreadCount.setBackgroundResource(R.mipmap.my_pic_red_num2);
            } else {
                binding.unreadCount.setText("99+");
                binding.unreadCount.setBackgroundResource(R.mipmap.my_pic_red_num3);
            }
        } else {
            binding.unreadCount.setVisibility(View.GONE);
        }
    }

    // 显示鉴定报告
    private void showAppraisalReport(ProductInfoBean productInfoBean) {
        // A null report hides the section; otherwise the audit number, the results with a header
        // row added first, and the images are filled in.
        AppraisalReport report = productInfoBean.getAppraisalReport();
        if (report == null) {
            headerBinding.appraisalReportLayout.setVisibility(View.GONE);
            return;
        } else {
            headerBinding.appraisalReportLayout.setVisibility(View.VISIBLE);
        }
        // The audit number is written only when non-empty.
        if (!TextUtils.isEmpty(report.getAuditNo())) {
            headerBinding.auditNoText.setText("" + report.getAuditNo());
        }
        // 鉴定结果
        if (report.getAuditRes() != null && report.getAuditRes().size() > 0) {
            headerBinding.auditResultLayout.setVisibility(View.VISIBLE);
            // Copied before a header row is inserted at index 0, so the bean's own list is left
            // unchanged.
            List<ProductFaqContentBean> list = new ArrayList<>(report.getAuditRes());
            ProductFaqContentBean headBean = new ProductFaqContentBean();
            headBean.setText("");
            headBean.setSpecific(false);
            list.add(0, headBean);
            ProductInfoHelper.addAuditResultViews(list, mContext, headerBinding.auditResultLayout);
        } else {
            headerBinding.auditResultLayout.setVisibility(View.GONE);
        }
        // 鉴定说明
        if (!TextUtils.isEmpty(report.getBackgroundImage())) {
            GlideImageLoader.loadImage(getContext(), headerBinding.appraisalBg, report.getBackgroundImage(), true);
        }
        // The appraiser avatar loads only when a URL is given.
        if (!TextUtils.isEmpty(report.getAuditOpImg())) { // 鉴定师头像
            GlideImageLoader.loadImage(getContext(), headerBinding.appraiserAvatar, report.getAuditOpImg(), true);
        }
        // The product image is taken from the first image group's own URL.
        if (productInfoBean.getImages() != null && productInfoBean.getImages().size() > 0 &&
                !TextUtils.isEmpty(productInfoBean.getImages().get(0).getImageUrl())) { // 鉴定商品图片
            GlideImageLoader.loadImage(getContext(), headerBinding.appraisalProductImg, productInfoBean.getImages().get(0).getImageUrl(), true);
        }
    }

    /**
     * Also reached through attachPresenter's cast.
     */
    public void setPresenter(ProductInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }
    /** 商品详情分享的回调*/
    @Override
    public void onShareInfoLoaded(HttpResult<JsShareBean> data) {
        // Shows the share dialog with the returned data and this product's id.
        JsShareBean shareBean = data.getData();
        ShareDialog shareDialog = new ShareDialog(getActivity(), "product/view", false, id);
        shareDialog.show(shareBean);
    }
    /** 加入购物车回调 */
    @Override
    public void onCartAdded(HttpResult result) {
        // Result of a suggestion-list add-to-cart; success tracks the add and refreshes the
        // bottom-bar count.
        if (result.isSuccess()) {
            LoginHelper.trackAddCart(id);

            presenter.loadCartCount();
            ToastUtils.showShortToast("加入购物袋成功");
        } else {
            ToastUtils.showShortToast(result.getMessage());
        }
    }

    /** 下单成功后打开订单页 */
    @Override
    public void onOrderCreated(HttpResult<ProductinfoOrderIdBean> data) {
        // The order id is appended to a fixed prefix followed by "&from=cart", and the result is
        // opened as a web page.
        String url = "" + data.getData().getOrderid() + "&from=cart";
        IntentRouter.openWebPage(getActivity(), url);
    }

    /**
     * Presenter errors are shown as short toasts.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /** 获取购物车数量回调 */
    @Override
    public void onCartCountLoaded(HttpResult<ProductinfoCartCountBean> data) {
        // getData() must be non-null.
        updateCartCountBadge(data.getData().getCount());
    }

    /** 更新购物车数量 超过99显示99+ */
    private void updateCartCountBadge(int count){
        // Zero hides the badge. Above 99 the text is "99+", and layoutCartCount receives the
        // numeric count, so for example 150 uses the wide pill style.
        if (count != 0) {
            binding.cartCountText.setVisibility(View.VISIBLE);
            if (count > 99) {
                binding.cartCountText.setText("99+");
            } else {
                binding.cartCountText.setText(String.valueOf(count));
            }
            layoutCartCount(count,4);
        } else {
            binding.cartCountText.setVisibility(View.GONE);
        }
    }

    //预约成功弹窗
    public void showSubscribeSuccess(boolean canCancel) {
        // Nothing is shown when the product has no subscription success info.
        if (productInfoData.getValue().getSubscribeSuccessInfo() != null) {
            // The dialog body is the success message text.
            final CommonDialogBean bean = new CommonDialogBean("2", "", productInfoData.getValue().getSubscribeSuccessInfo().getMsgText(), "", "");
            CommonDialog dialog = new CommonDialog(getActivity(), bean, false, new CommonDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    // The confirm button jumps to the success target URL.
                    IntentRouter.jumpTo(getActivity(), productInfoData.getValue().getSubscribeSuccessInfo().getTargetUrl());
                }

                @Override
                public void cancel() {
                    // The cancel button sends a subscription request with "1", and the reply flows
                    // through onLiveSubResult, which flips the local state.
                    viewModel.liveSubscribe(id, "1", "detail", canCancel);
                }
            });
            dialog.show();
        }
    }

    /**
     * Styles the status button only for the two subscription statuses; other values leave it as it
     * is.
     */
    private void updateLiveSubButton(String status) {
        if (status.equals("tosubscribe")) { // 未订阅
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setText("");
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_livesub_status));
            binding.statusBtn.setBackgroundColor(getResources().getColor(R.color.productinfo_buttom_livesub_status_bg));
        } else if (status.equals("subscribed")) {
            binding.statusBtn.setVisibility(View.VISIBLE);
            binding.statusBtn.setText("");
            binding.statusBtn.setTextColor(getResources().getColor(R.color.productinfo_buttom_liveunsub_status));
            binding.statusBtn.setBackgroundColor(getResources().getColor(R.color.productinfo_buttom_liveunsub_status_bg));
        }
    }

    /**
     * "1" shows the subscribed style and a click opens the success dialog; any other value,
     * including null, throws or shows the subscribe style. A null value throws on equals.
     */
    private void updateLiveEntryButton(String subScribedStatus) {
        //按钮显示状态更新
        if (subScribedStatus.equals("1")) { // 已订阅
            binding.liveBtnText.setText("");
            binding.liveBtnText.setBackground(getResources().getDrawable(R.drawable.shape_productinfo_live_btn_gray));
                // Replaces the banner click set by showLiveEntry.
                binding.liveBanner.setOnClickListener(view -> onLiveSubscribeClick(view));
        } else { // 未订阅
            binding.liveBtnText.setText("");
            binding.liveBtnText.setBackground(getResources().getDrawable(R.drawable.shape_productinfo_live_btn));
                // Logged out taps go to login; logged in taps subscribe.
                binding.liveBanner.setOnClickListener(view -> onLiveLoginClick(view));
       }
    }
    /**
     * Shows the success dialog with cancel disabled.
     */
    private void onLiveSubscribeClick(View view){ showSubscribeSuccess(false); }
    /**
     * The subscription result reaches onLiveSubResult, which updates all three buttons.
     */
    private void onLiveLoginClick(View view){
                if (LoginHelper.isLogin()) {
                    viewModel.liveSubscribe(id, "0", "detail", false);
                } else {
                    intoLogin();
                }
    }

    /**
     * Styles the condition button for "0" or "1" and rebinds its click with the status captured
     * now; onLiveSubResult calls it again after each toggle.
     */
    private void updateConditionButton(String status) {
        switch (status) {
            case "0":   // 未订阅
                headerBinding.conditionSubBtn.setText("");
                headerBinding.conditionSubBtn.setBackgroundResource(R.drawable.shape_productinfo_live_btn);
                break;
            case "1":
                headerBinding.conditionSubBtn.setText("");
                headerBinding.conditionSubBtn.setBackgroundResource(R.drawable.shape_productinfo_live_btnc);
                break;
            default:
                break;
        }
        // The captured status decides the click behaviour, so the handler changes only when this
        // method runs again.
        headerBinding.conditionSubBtn.setOnClickListener(new DebouncedClickListener(v -> onConditionButtonClick(status,v)));
    }
    /**
     * "0" subscribes, or goes to login when logged out; "1" shows the success dialog; other values
     * do nothing.
     */
    private void onConditionButtonClick(String status, View view){
        switch (status) {
            case "0":   // 未订阅
                if (LoginHelper.isLogin()) {
                    viewModel.liveSubscribe(id, "0", "detail", false);
                } else {
                    intoLogin();
                }
                break;
            case "1":   // 已订阅
                showSubscribeSuccess(false);
                break;
            default:
                break;
        }
    }

    /**
     * Code 11 refreshes vouchers in update mode. Code 29 with RESULT_OK and data seeks the banner
     * video to the time returned by the full-screen player.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every code other than 11 or 29 is ignored.
        if (requestCode != 11) {
            if (requestCode == 29 && data != null && resultCode == Activity.RESULT_OK) {
                headerBinding.bannerView.seek(data.getFloatExtra("vedioactivity_vedio_starttime",0f));
            }
        } else { // 登录后刷新优惠券
            // State 2 makes the voucher emission update the open dialog rather than create one.
            secKillState = 2;
            viewModel.loadVoucher(id);
        }
    }

    /**
     * Unregisters from EventBus, pairing with the register in onStart, and tracks leaving the
     * page.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Socket-pop and unread events stop arriving from here on.
        EventBusUtils.unregister(this);
        PageStatistics.trackPageLeave(id);
    }

    /**
     * The parameter is an offset for position 0; callers pass 0. The list moves only if the
     * adapter has rows, but the title bar is always reset to its transparent top state and the
     * banner's floating mode is reset.
     */
    private void scrollToPosition(int scrollPixel) {
        if(productAdapter!=null&&productAdapter.getItemCount()>0){
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) binding.recyclerView.getLayoutManager();
            // Scrolls to adapter position 0, the header, with the given pixel offset.
            manager.scrollToPositionWithOffset(0, scrollPixel);
            // Resets the running offset that the scroll listener accumulates.
            scrollOffset = scrollPixel;
        }
        binding.titleBar.titleBg.setBackgroundColor(Color.argb(0, 255, 255, 255));
        binding.titleDivider.setVisibility(View.GONE);
        binding.titleBar.tabLayout.setVisibility(View.GONE);
        binding.titleBar.backIcon.setImageResource(R.mipmap.ic_base_title_callback_bg);
        binding.titleBar.shareBtn.setImageResource(R.mipmap.ic_base_title_share_bg);
        binding.titleBar.moreBtn.setImageResource(R.mipmap.ic_base_title_more_bg);
        // Called even when there are no rows.
        headerBinding.bannerView.resetFloat();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onDestroyView bracket the time socket-pop and
        // unread events are received.
        EventBusUtils.register(this);
    }

}
