/*
 * Hosts two H5 child pages, a live room and a hot-products page, in one container and switches
 * between them with hide/show transactions. createOk builds the views, adds both children hidden
 * and asks the view model to load; dataObserve sends each loaded LiveBean to onLiveBeanLoaded,
 * which sets the title background, tab texts, URLs and the initially selected tab.
 * selectFragmentTab owns mPrevIndex and mCurrTabIndex, which the tracking calls and refresh read.
 * Lifecycle callbacks use mInBackground and isHidden to pair enter/exit tracking, and an
 * EventLiveRefresh event sets needRefresh, which the next onResume consumes.
 */
package com.welmenex.androidapp.fragment

import android.app.Application
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseMVVMFragment
import com.welmenex.androidapp.bean.EventLiveRefresh
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.bean.image.ImageScene
import com.welmenex.androidapp.bean.live.LiveBTabBean
import com.welmenex.androidapp.bean.live.LiveBTabStyleBean
import com.welmenex.androidapp.bean.live.LiveBean
import com.welmenex.androidapp.databinding.FragmentLiveBBinding
import com.welmenex.androidapp.module.h5.SwipeH5Template
import com.welmenex.androidapp.module.live.LiveTabBViewModel
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.DateUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import com.welmenex.androidapp.utils.logs.LogUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.view.list.ViewUtils
import com.welmenex.androidapp.tracking.sensors.ProductTracker
import com.welmenex.androidapp.utils.glide.GlideImageLoader

import org.greenrobot.eventbus.Subscribe

import java.util.Date

/**
 * 直播首页
 */
open class LiveFragmentB : BaseMVVMFragment<FragmentLiveBBinding, LiveTabBViewModel>(),

    SwipeH5Template.RefreshListner {

    //视图
    private var mLiveFragment: SwipeH5Template? = null //直播间
    /**
     * Both children are created only through getLiveFragment/getHotProductFragment, which keep
     * these fields and set their listener and URL once.
     */
    private var mHotProductFragment: SwipeH5Template? = null //热播商品

    private var mLiveTabBean: LiveBTabBean? = null //tab数据
    private var mHotRecommendTabBean: LiveBTabBean? = null //tab数据

    /**
     * Starts true, so onHiddenChanged reports nothing until the first onResume clears it.
     */
    private var mInBackground = true //是否处于后台
    /**
     * Set by onLiveEnd and cleared in onResume right after refresh() runs.
     */
    private var needRefresh = false

    /**
     * Relative default paths; updateTabInfo replaces them when the loaded bean carries a different
     * non-empty link.
     */
    private var mLiveUrl = LIVE_TAB_DEFAULT_URL //直播间
    private var mHotProductUrl = HOR_PRODUCT_TAB_DEFAULT_URL //热播商品

    /**
     * TAB_UNKNOWN until the first selection; onTabInvisible matches no branch for it, so the first
     * selection reports only an enter.
     */
    private var mPrevIndex = TAB_UNKNOWN
    private var mCurrTabIndex = TAB_UNKNOWN
    /**
     * Stores, per marker key, the formatted date on which that marker was last shown.
     */
    private val mSPUtils = SharedPrefsHelper("com.plum.live.channel.tab")

    /**
     * Selected labels get 18 dip bold text with no top margin; unselected get 16 dip regular text
     * with a 1 dp top margin. The style color is used when ViewUtils.setTextViewColor returns
     * true, otherwise the constant color.
     */
    private fun applyTabStyle(
        tv: TextView,
        selected: Boolean,
        style: LiveBTabStyleBean?,
    ) {
        if (selected) {
            tv.paint.setFakeBoldText(true)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TEXT_SIZE)
            (tv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            if(!ViewUtils.setTextViewColor(tv, style?.selectedTextColor)) {
                tv.setTextColor(SELECTED_TEXT_COLOR)
            }
        } else {
            tv.paint.setFakeBoldText(false)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, UNSELECTED_TEXT_SIZE)
            (tv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = UNSELECTED_TEXT_TOP_MARGIN
            if(!ViewUtils.setTextViewColor(tv, style?.unSelectedTextColor)) {
                tv.setTextColor(UNSELECTED_TEXT_COLOR)
            }
        }
    }

    /**
     * 获取到直播TAB 数据
     */
    private fun onLiveBeanLoaded(bean: LiveBean) {
        val tabBeanList = bean.beanList
        // The first tab's style drives the title background, and this runs even for refresh
        // payloads.
        val tabStyle = tabBeanList?.getOrNull(0)?.style
        setTitleBarBackground(tabStyle)
        // A refresh payload updates only the background; tab texts, URLs, selection and markers
        // keep their current state.
        if (bean.isRefresh) return

        viewBinding.titleBgImage.visibility = View.VISIBLE
        viewBinding.tabLayout.visibility = View.VISIBLE

        // With no tab data both beans are cleared, so labels fall back to the default colors in
        // applyTabStyle.
        if (tabBeanList == null || tabBeanList.isEmpty()) {
            this.mLiveTabBean = null
            this.mHotRecommendTabBean = null

            // 没有直播TAB数据，也显示直播TAB
            selectFragmentTab(LIVE_TAB_INDEX)
            setLiveMarkerVisible(false)
            setHotProductMarkerVisible(false)
            return
        }

        // List position equals tab index: element 0 is the live tab, element 1 the hot tab; a
        // one-element list leaves the hot bean null.
        this.mLiveTabBean = tabBeanList.getOrNull(LIVE_TAB_INDEX)
        this.mHotRecommendTabBean = tabBeanList.getOrNull(HOT_PRODUCT_TAB_INDEX)

        updateTabInfo(LIVE_TAB_INDEX, mLiveTabBean)
        updateTabInfo(HOT_PRODUCT_TAB_INDEX, mHotRecommendTabBean)

        // Only selected == 1 on the live bean picks the live tab; any other value, or a null bean,
        // picks the hot tab. The unselected tab's marker may show: hot when its num is non-empty,
        // live when its icon is non-empty.
        if (mLiveTabBean?.selected == 1) {
            selectFragmentTab(LIVE_TAB_INDEX)
            setLiveMarkerVisible(false)
            setHotProductMarkerVisible(!TextUtils.isEmpty(mHotRecommendTabBean?.num))
        } else {
            selectFragmentTab(HOT_PRODUCT_TAB_INDEX)
            setHotProductMarkerVisible(false)
            setLiveMarkerVisible(!TextUtils.isEmpty(mLiveTabBean?.icon))
        }
    }

    /**
     * Lazily creates the child; later URL changes go through setUrl and reload in updateTabInfo.
     */
    private fun getHotProductFragment(): SwipeH5Template {
        var fragment = mHotProductFragment
        if (fragment == null) {
            fragment = SwipeH5Template()
            this.mHotProductFragment = fragment
            fragment.setRefreshListener(this)
            fragment.setUrl(mHotProductUrl)
        }
        return fragment
    }

    private fun getLiveFragment(): SwipeH5Template {
        var fragment = mLiveFragment
        if (fragment == null) {
            fragment = SwipeH5Template()
            this.mLiveFragment = fragment
            fragment.setRefreshListener(this)
            fragment.setUrl(mLiveUrl)
        }
        return fragment
    }

    /**
     * Both children are added hidden; the first selectFragmentTab call decides which one is shown.
     */
    private fun initFragmentTabs() {
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, getLiveFragment())
            .add(R.id.fragment_container, getHotProductFragment())
            .hide(getLiveFragment())
            .hide(getHotProductFragment())
            .commitAllowingStateLoss()
    }

    private fun initViews() {
        StatusBarUtils.setLightStatusBar(requireActivity(),true)
        // Top padding equals the status bar height, so the tab row sits below the light status bar
        // set just above.
        viewBinding.tabLayout.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        viewBinding.liveTabLayout.setOnClickListener { onLiveTabClick(it) }
        viewBinding.hotProductTabLayout.setOnClickListener { onHotProductTabClick(it) }
    }

    private fun onLiveTabClick(view: View?) {
        // Clicking the already current tab does nothing, so no duplicate click or enter/exit
        // tracking.
        if (mCurrTabIndex != LIVE_TAB_INDEX) {
            ProductTracker.instance.trackClick(
                "直播间",
                "直播",
                "直播间",
                "直播-直播间"
            )
            setLiveMarkerVisible(false)
            selectFragmentTab(LIVE_TAB_INDEX)
        }
    }

    private fun onHotProductTabClick(view: View?) {
        if (mCurrTabIndex != HOT_PRODUCT_TAB_INDEX) {
            ProductTracker.instance.trackClick(
                "热播商品",
                "直播",
                "热播商品",
                "直播-热播商品"
            )
            setHotProductMarkerVisible(false)
            selectFragmentTab(HOT_PRODUCT_TAB_INDEX)
        }
    }

    /**
     * Reports an exit for the given tab; TAB_UNKNOWN or any other index reports nothing.
     */
    private fun onTabInvisible(tabIndex: Int) {
        when (tabIndex) {
            LIVE_TAB_INDEX -> {
                ProductTracker.instance.trackExit(
                    "直播间",
                    "直播",
                    "直播间",
                    "直播-直播间"
                )
            }
            HOT_PRODUCT_TAB_INDEX -> {
                ProductTracker.instance.trackExit(
                    "热播商品",
                    "直播",
                    "热播商品",
                    "直播-热播商品"
                )
            }
        }
    }

    /**
     * Reports both an enter and a view for the given tab.
     */
    private fun onTabVisible(tabIndex: Int) {
        when (tabIndex) {
            LIVE_TAB_INDEX -> {
                ProductTracker.instance.trackEnter(
                    "直播间",
                    "直播",
                    "直播-直播间"
                )
                ProductTracker.instance.trackView(
                    "直播间"
                )
            }
            HOT_PRODUCT_TAB_INDEX -> {
                ProductTracker.instance.trackEnter(
                    "热播商品",
                    "直播",
                    "直播-热播商品"
                )
                ProductTracker.instance.trackView(
                    "热播商品"
                )
            }
        }
    }

    /**
     * 选择tab
     */
    private fun selectFragmentTab(tabIndex: Int) {
        // The previous index is saved before overwriting so the exit goes to the old tab;
        // reselecting the same tab, e.g. from a second data load, reports exit and enter for that
        // tab.
        mPrevIndex = mCurrTabIndex
        mCurrTabIndex = tabIndex

        when (tabIndex) {
            LIVE_TAB_INDEX -> {
                showLiveFragment()
                // Both labels read the selected tab's bean style, so the colors of both follow
                // whichever tab is selected.
                applyTabStyle(viewBinding.liveTabTv, true, mLiveTabBean?.style)
                applyTabStyle(viewBinding.hotProductTabTv, false, mLiveTabBean?.style)
            }
            HOT_PRODUCT_TAB_INDEX -> {
                showHotProductFragment()
                applyTabStyle(viewBinding.liveTabTv, false, mHotRecommendTabBean?.style)
                applyTabStyle(viewBinding.hotProductTabTv, true, mHotRecommendTabBean?.style)
            }
            else -> LogUtils.d("selectFragmentTab() unsupported tabIndex $tabIndex")
        }

        // These run whatever mInBackground and isHidden are.
        onTabInvisible(mPrevIndex)
        onTabVisible(mCurrTabIndex)
    }

    /**
     * 显示热卖商品标记
     */
    private fun setHotProductMarkerVisible(show: Boolean) {
        // Shows the marker at most once per formatted date: the first call on a date shows it and
        // stores the date, while a later call with the same date leaves the current visibility
        // unchanged.
        if (show) {
            val lasTemp = mSPUtils.getString("hotProductMarkerShown", "")
            val nowTemp = DateUtils.formatDate(Date())
            if (!TextUtils.equals(lasTemp, nowTemp)) {
                viewBinding.hotProductMarker.visibility = View.VISIBLE
                mSPUtils.putString("hotProductMarkerShown", nowTemp)
            }
        } else {
            viewBinding.hotProductMarker.visibility = View.GONE
        }
    }


    /**
     * Same once-per-date rule as the hot marker, under its own key.
     */
    private fun setLiveMarkerVisible(show: Boolean) {
        if (show) {
            val lasTemp = mSPUtils.getString("liveMarkerShown", "")
            val nowTemp = DateUtils.formatDate(Date())
            if (!TextUtils.equals(lasTemp, nowTemp)) {
                viewBinding.liveMarker.visibility = View.VISIBLE
                mSPUtils.putString("liveMarkerShown", nowTemp)
            }
        } else {
            viewBinding.liveMarker.visibility = View.GONE
        }
    }

    /**
     * 设置顶部背景
     */
    private fun setTitleBarBackground(style: LiveBTabStyleBean?) {
        // isEmpty is true for null, so the else branch only runs with a non-null style.
        if (TextUtils.isEmpty(style?.backgroundImgUrl)) {
            viewBinding.titleBgImage.setImageDrawable(null)
        } else {
            ImageLoader.getEngine().loadUrlImage(
                ImageScene.LIVE_TAB_TITLE_BACKGROUND,
                viewBinding.titleBgImage, style!!.backgroundImgUrl
            )
        }
    }

    /**
     * Each show transaction also hides the other child, so at most one is visible.
     */
    private fun showHotProductFragment() {
        childFragmentManager.beginTransaction()
            .hide(getLiveFragment())
            .show(getHotProductFragment())
            .commitAllowingStateLoss()
    }

    private fun showLiveFragment() {
        childFragmentManager.beginTransaction()
            .hide(getHotProductFragment())
            .show(getLiveFragment())
            .commitAllowingStateLoss()
    }

    private fun updateTabInfo(tabIndex: Int, bean: LiveBTabBean?) {
        // A missing bean leaves that tab's label, marker and URL as they are.
        if (bean == null) {
            LogUtils.d("updateTabInfo() error, tabBean == null")
            return
        }
        when (tabIndex) {
            LIVE_TAB_INDEX -> {
                if (!TextUtils.isEmpty(bean.title)) {
                    viewBinding.liveTabTv.text = bean.title
                }
                // For the live tab the icon is loaded as an image into liveMarker, while the hot
                // tab's marker gets the num text.
                if (!TextUtils.isEmpty(bean.icon)) {
                    GlideImageLoader.loadImage(requireActivity(), viewBinding.liveMarker, bean.icon)
                }
                // Reload happens only when the link is non-empty and differs from the current URL,
                // so identical data on a later load does not reload the page.
                if (!TextUtils.isEmpty(bean.link) && !TextUtils.equals(
                        bean.link,
                        mLiveUrl
                    )
                ) {
                    mLiveUrl = bean.link!!
                    getLiveFragment().setUrl(mLiveUrl)
                    getLiveFragment().reload()
                }
            }
            HOT_PRODUCT_TAB_INDEX -> {
                if (!TextUtils.isEmpty(bean.title)) {
                    viewBinding.hotProductTabTv.text = bean.title
                }
                if (!TextUtils.isEmpty(bean.num)) {
                    viewBinding.hotProductMarker.text = bean.num
                }
                if (!TextUtils.isEmpty(bean.link) && !TextUtils.equals(
                        bean.link,
                        mHotProductUrl
                    )
                ) {
                    mHotProductUrl = bean.link!!
                    getHotProductFragment().setUrl(mHotProductUrl)
                    getHotProductFragment().reload()
                }
            }
            else -> LogUtils.d("updateTabInfo() unsupported tabIndex $tabIndex")
        }
    }

    /**
     * Callback from a child SwipeH5Template; it calls setLoading(true), while createOk calls
     * setLoading(false).
     */
    override fun refreshed() {
        viewModel.setLoading(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onResume.
        EventBusUtils.unregister(this)
    }

    /**
     * 前台时按显隐状态上报tab的进入和离开
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mInBackground) return

        if (hidden) {
            onTabInvisible(mCurrTabIndex)
        } else {
            onTabVisible(mCurrTabIndex)
        }
    }

    @Subscribe
    fun onLiveEnd(event: EventLiveRefresh) {
        needRefresh = true
    }
    override fun onPause() {
        super.onPause()
        mInBackground = true
        // A hidden fragment already reported its exit through onHiddenChanged, so only a visible
        // one reports here.
        if (!isHidden) {
            onTabInvisible(mCurrTabIndex)
        }
    }

    override fun onResume() {
        super.onResume()
        mInBackground = false
        if (!isHidden) {
            onTabVisible(mCurrTabIndex)
        }
        // needRefresh is cleared only after refresh() runs, which acts on the current tab's child.
        EventBusUtils.register(this)
        if (needRefresh) {
            refresh()
            needRefresh = false
        }
    }

    override fun createOk() {
        initViews()  //初始化主界面
        // Children are added before loading starts, so the selection made on the first result
        // shows fragments already in the container.
        initFragmentTabs() //初始化H5
        // 加载数据
        viewModel.setLoading(false)
    }

    override fun dataObserve() {
        // 获取数据结果
        viewModel.beanLiveData.observe(this) { onLiveBeanLoaded(it) }
    }

    override fun refresh() {
        // Refreshes only the current tab's child; with TAB_UNKNOWN nothing happens.
        when(mCurrTabIndex){
            LIVE_TAB_INDEX -> {
                AppLogger.info("刷新直播间")
                getLiveFragment().refresh()
            }
            HOT_PRODUCT_TAB_INDEX->{
                AppLogger.info("刷新热播商品")
                getHotProductFragment().refresh()
            }
        }
    }

    companion object {
        private const val TAB_UNKNOWN = -1
        private const val LIVE_TAB_INDEX = 0
        private const val HOT_PRODUCT_TAB_INDEX = 1
        private const val LIVE_TAB_DEFAULT_URL = "/live/live-page"
        private const val HOR_PRODUCT_TAB_DEFAULT_URL = "/live/product-page"
        /**
         * The application context resolves the colors and margin below once, when the companion
         * object is initialized.
         */
        private val APPLICATION: Application = AppContextHolder.getGlobeContext()
        private const val SELECTED_TEXT_SIZE = 18f // in DIP
        private const val UNSELECTED_TEXT_SIZE = 16f // in DIP
        private val SELECTED_TEXT_COLOR = ContextCompat.getColor(APPLICATION, R.color.N0D0E15)
        private val UNSELECTED_TEXT_COLOR = ContextCompat.getColor(APPLICATION, R.color.N999999)
        /**
         * 1 dp converted to pixels, used as the unselected label's top margin.
         */
        private val UNSELECTED_TEXT_TOP_MARGIN = DimenUtils.dp2px(APPLICATION, 1)
    }
}
