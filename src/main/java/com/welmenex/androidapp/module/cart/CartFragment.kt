/*
 * Cart screen that forwards all data work to CartViewModel and renders its LiveData. Source
 * parameters arrive through injectParams before the view exists and are copied into the view model
 * in initView. A refreshCart call made before the view exists only records the scene, which
 * initData later replays. isTab switches between two variants: the tab variant loads on creation
 * and hides the back arrow, and the page variant waits for an explicit refresh.
 */
package com.welmenex.androidapp.module.cart

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenex.androidapp.base.BaseMVVMFragment
import com.welmenex.androidapp.bean.JsJumpSaData
import com.welmenex.androidapp.databinding.FragmentCartBinding
import com.welmenex.androidapp.module.homepage.HomeStateView

/**
 * @ClassName CartFragment
 * @Description 购物车：首页购物袋TAB(CartFragment())与购物车页(CartActivity, CartFragment(false))共用
 */
class CartFragment @JvmOverloads constructor(private val isTab: Boolean = true) :
    BaseMVVMFragment<FragmentCartBinding, CartViewModel>(), ICartFragment {

    /**
     * Assigned in initView; reading it earlier throws.
     */
    lateinit var cartAdapter: CartAdapter
    private lateinit var proxy: ICartProxy
    private var centerController: HomeStateView? = null
    private var pendingScene: String? = null    // 视图创建前请求的刷新，创建后执行

    private var sourcePath: String? = null
    private var sourceSubPath: String? = null
    private var trackId: String? = null
    private var fromPage: String? = null
    private var productId: String? = null

    override fun injectParams(
        sourcePath: String?,
        sourceSubPath: String?,
        trackId: String?,
        fromPage: String?,
        productId: String?
    ) {
        this.sourcePath = sourcePath
        this.sourceSubPath = sourceSubPath
        this.trackId = trackId
        this.fromPage = fromPage
        this.productId = productId
    }

    /**
     * Same as injectParams, for callers that hold a CartFragment rather than an ICartFragment.
     */
    fun setParams(sourcePath: String?, sourceSubPath: String?, trackId: String?, fromPage: String?, productId: String?) =
        injectParams(sourcePath, sourceSubPath, trackId, fromPage, productId)

    override fun getRef(): Fragment = this

    /** 埋点来源信息，供子View上报 */
    val saInfo: JsJumpSaData
        get() = JsJumpSaData().also {
            // A new object is built on each read, so later injectParams calls show up. fromPage
            // and productId are not included.
            it.sourcePath = sourcePath
            it.sourceSubPath = sourceSubPath
            it.source_track_id = trackId
        }

    override fun setCenterController(controller: HomeStateView?) {
        centerController = controller
    }

    /**
     * view is null before onCreateView and after the view is destroyed. Only the latest deferred
     * scene is kept.
     */
    override fun refreshCart(scene: String) {
        if (view == null) {
            pendingScene = scene
        } else {
            viewModel.refreshCart(scene)
        }
    }

    fun updateData() = refreshCart(ICartFragment.RELOAD_SCENE_INIT)

    override fun getLoadingStatus() = viewModel.loadingState

    override fun initView() {
        // Parameters are copied here once, so an injectParams call after the view is created
        // updates saInfo but not the view model.
        viewModel.injectDependencies(sourcePath, sourceSubPath, trackId, productId, fromPage)
        // Shared by the adapter and, through setData, by the bottom panel.
        proxy = CartProxyImpl(this, viewModel)
        cartAdapter = CartAdapter(proxy)
        // 猜你喜欢两列，其余条目整行(CartAdapter.setFullSpan)
        viewBinding.swipeTarget.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.swipeTarget.adapter = cartAdapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshCart(ICartFragment.RELOAD_SCENE_PULL_TO_REFRESH)
        }
        // Load-more only fetches the guess-like list; pull-to-refresh reloads the cart.
        viewBinding.swipeRefreshLayout.setOnLoadMoreListener { viewModel.fetchGuessLike() }
        // 首页tab：内容区延伸到底部tab栏下，结算栏留出tab栏的高度
        if (isTab) viewBinding.bottomPanel.getNavAdapter().visibility = android.view.View.VISIBLE
        // 购物车页的返回键退出页面；首页tab无页可退，不显示返回键
        if (isTab) viewBinding.titleBar.backIv.visibility = android.view.View.GONE
        else viewBinding.titleBar.backIv.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun dataObserve() {
        viewModel.cartDataList.observe(viewLifecycleOwner) { cartAdapter.forceUpdate(it) }
        viewModel.notifyChanged.observe(viewLifecycleOwner) { cartAdapter.notifyDataSetChanged() }
        viewModel.cartPriceBean.observe(viewLifecycleOwner) { viewBinding.bottomPanel.setData(it, proxy) }
        viewModel.isAllGoodsChecked.observe(viewLifecycleOwner) { viewBinding.bottomPanel.setAllChoiceStatus(it) }
        viewModel.scrollToPosition.observe(viewLifecycleOwner) { viewBinding.swipeTarget.scrollToPosition(it) }
        viewModel.recordParams.observe(viewLifecycleOwner) { cartAdapter.setExtraParams(it) }
        // Any emission, true or false, stops both spinners.
        viewModel.succeedState.observe(viewLifecycleOwner) {
            viewBinding.swipeRefreshLayout.setRefreshing(false)
            viewBinding.swipeRefreshLayout.setLoadingMore(false)
            // 刷新成功隐藏失败页
            if (it) viewBinding.errorView.hide()
        }
        // 刷新失败显示失败页，重新加载再刷新：失败态先于清空购物车数据置下，失败页等清空后显示(价格失败不清空，不显示)
        viewModel.cartListBean.observe(viewLifecycleOwner) {
            if (it == null && viewModel.succeedState.value == false) viewBinding.errorView.show { viewModel.refreshCart(ICartFragment.RELOAD_SCENE_ERR_RETRY) }
        }
    }

    /**
     * A deferred scene wins. Otherwise only the tab variant starts a load with RELOAD_SCENE_INIT,
     * and the page variant waits for refreshCart or updateData.
     */
    override fun initData() {
        (pendingScene ?: ICartFragment.RELOAD_SCENE_INIT.takeIf { isTab })?.let { viewModel.refreshCart(it) }
        // Cleared so that a recreated view does not replay an old scene.
        pendingScene = null
    }

    override fun onResume() {
        super.onResume()
        // The guard covers an onResume that arrives before initView has assigned cartAdapter.
        if (::cartAdapter.isInitialized) cartAdapter.onResumed()
    }

    override fun onPause() {
        super.onPause()
        if (::cartAdapter.isInitialized) cartAdapter.onPaused()
    }
}
