/*
 * Hosts the live section's top tab bar and its swipeable H5 pages, keeping a TabLayout, a
 * ViewPager and a list of SwipeH5Template pages in step. createOk wires the adapter and tabs,
 * seeds two fallback tabs and requests data. dataObserve then stores the returned tabs and
 * repaints the header background. Unless the update is a silent refresh, it also rebuilds tabs and
 * pages, then applies any pending tab index. A live-end event only sets a flag, which the next
 * real resume consumes to refresh the current page instead of applying that index.
 */
package com.welmenex.androidapp.module.livetab

import android.text.TextUtils
import android.view.View
import com.welmenex.androidapp.base.BaseMVVMFragment
import com.welmenex.androidapp.bean.EventLiveRefresh
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.bean.live.LiveBTabBean
import com.welmenex.androidapp.bean.live.LiveBTabStyleBean
import com.welmenex.androidapp.databinding.FragmentLiveTabBinding
import com.welmenex.androidapp.module.h5.SwipeH5Template
import com.welmenex.androidapp.module.live.LiveTabBViewModel
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.view.livetab.LiveTabView
import com.google.android.material.tabs.TabLayout
import com.ralsavex.welmenex.module.logger.AppLogger
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe

class LiveTabFragment : BaseMVVMFragment<FragmentLiveTabBinding, LiveTabBViewModel>(),
    TabLayout.OnTabSelectedListener, SwipeH5Template.RefreshListener {

    // 存储直播tabs
    private val beanList= mutableListOf<LiveBTabBean>()
    // 页面列表
    private val fragmentList= mutableListOf<SwipeH5Template>()
    // Tab适配器，在createOk中创建
    private lateinit var adapter: LiveTabAdapter

    // 指定选中的Tab序号
    private var specifiedTabIndex = -1

    override fun createOk() {
        // 适配高度
        binding.statusBarHolder.layoutParams?.height = ScreenUtils.getStatusBarHeight()
        // 绑定页面和Tab
        adapter = LiveTabAdapter(childFragmentManager)
        // On first creation this list is still empty; pages appear once updateTabsAndFragments
        // fills it and hands it to the adapter again.
        adapter.setFragments(fragmentList)
        binding.viewPager.adapter = adapter
        // 开启允许水平滚动
        binding.viewPager.setHorizontalScrollable(true)
        // 绑定ViewPager和Tab
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        // 监听选中
        binding.tabLayout.addOnTabSelectedListener(this)
        // 添加默认页签等待请求数据
        addDefaultTabs()
    }

    override fun dataObserve() {
        viewModel.beanLiveData.observe(this) {liveBean ->
            val beanList = liveBean.beanList?.toList()
            // 保存直播tabs
            if (beanList?.isNotEmpty() == true) {
                // An empty or null response keeps the previous tabs, the two defaults at first, so
                // the rebuild below still has something to show.
                this.beanList.clear()
                this.beanList.addAll(beanList)
            }
            // 取出第一个tab的style配置，刷新顶部背景
            val style = this.beanList.getOrNull(0)?.style
            updateHeaderBackground(style)
            // 静默刷新不更新tabs显示
            if (!liveBean.isRefresh) {
                // 更新tabs显示
                updateTabsAndFragments(this.beanList)
            }
            // 选中指定tab
            selectSpecifiedTabIndex()
        }
    }

    /**
     * 添加默认页签并请求直播tabs数据
     */
    private fun addDefaultTabs() {
        this.beanList.clear()
        this.beanList.add(
                LiveBTabBean().apply {
                    title = "直播"
                    link = "/live/live-page"
                    selected = 1
                }
        )
        this.beanList.add(
                LiveBTabBean().apply {
                    title = "热播商品"
                    link = "/live/product-page"
                    selected = 0
                }
        )
        // These defaults are not drawn here; they only become visible if the response brings no
        // tabs and the observer rebuilds from them.
        viewModel.requestData(false)
    }

    /**
     * 选中指定的tab
     */
    private fun selectSpecifiedTabIndex() {
        val pageSize = fragmentList.size
        // An out-of-range index stays pending rather than being dropped. For example, index 1 with
        // no pages yet is kept, then applied and reset once two pages exist.
        if (specifiedTabIndex in 0 until pageSize) {
            // 选中指定的Tab
            AppLogger.info("", "自动选中JSB指定的Tab: $specifiedTabIndex")
            val index = specifiedTabIndex
            // Cleared before selecting, so the request is applied once.
            specifiedTabIndex = -1
            binding.tabLayout.getTabAt(index)?.select()
        }
    }

    /**
     * 更新直播列表Tab顶部背景
     */
    private fun updateHeaderBackground(style: LiveBTabStyleBean?) {
        // isEmpty is true for null or blank URLs, so reaching the else branch means style is
        // non-null.
        if (TextUtils.isEmpty(style?.backgroundImgUrl)) {
            binding.titleBgView.visibility = View.INVISIBLE
            // Clearing the drawable stops an earlier background from lingering.
            binding.titleBgView.setImageDrawable(null)
        } else {
            binding.titleBgView.visibility = View.VISIBLE
            ImageLoader.getEngine().loadUrlImage(
                binding.titleBgView, style!!.backgroundImgUrl
            )
        }
    }

    private fun updateTabsAndFragments(list: List<LiveBTabBean>) {
        // Both lists are cleared together so tab, page and pager positions stay aligned by index.
        fragmentList.clear()
        binding.tabLayout.removeAllTabs()

        // 遍历列表及其索引
        list.withIndex().forEach { (index, bean) ->
            val view = LiveTabView(requireContext()).apply {
                setData(bean, index)
            }
            // 创建对应的Tab
            val tab = binding.tabLayout
                .newTab()
                .setCustomView(view)
            // Adding without selecting avoids firing onTabSelected for each tab; selection is done
            // once at the end.
            binding.tabLayout.addTab(tab, false)

            // 创建对应的页面
            SwipeH5Template().apply {
                setUrl(bean.link)
                setRefreshListener(this@LiveTabFragment)
                // When the page is created, its callback enables pager scrolling inside that
                // template.
                setCreateAction { enableTemplateRefresh(it) }
                fragmentList.add(this)
            }
        }

        // 更新页面列表，并设置默认选中tab
        adapter.setFragments(fragmentList)
        // With selected flags [0,1] this gives 1; with none set, -1 is coerced to 0. An empty list
        // finds no tab and selects nothing.
        val defaultSelectedTabIndex = list
            .indexOfFirst { it.selected == 1 }
        binding.tabLayout.getTabAt(defaultSelectedTabIndex.coerceAtLeast(0))?.select()
    }

    private fun enableTemplateRefresh(template: SwipeH5Template) {
        template.setPagerScrollEnabled(true)
    }

    fun doRefresh() {
        // A position of -1 before the view exists makes getOrNull return null, so nothing
        // refreshes.
        fragmentList.getOrNull(getCurrentPosition())?.refreshFromTop()
    }

    /**
     * 指定选中Tab的序号
     */
    fun setSpecifiedTabIndex(tabIndex: Int) {
        // The index is only stored here; it is applied on the next data update or real resume.
        specifiedTabIndex = tabIndex
    }

    override fun onReload() {
        // A pull refresh asks for refresh data, so the observer updates the header but keeps the
        // current tabs.
        viewModel.requestData(true)
    }

    // 直播结束后需要刷新的标记
    private var needRefreshState = AtomicBoolean(false)

    @Subscribe
    fun onLiveEnd(event: EventLiveRefresh) {
        // The flag is only set here; the refresh itself waits for the next real resume.
        needRefreshState.set(true)
    }

    override fun onResume() {
        super.onResume()
        // Registration starts at resume and ends only at destroy, so live-end events are recorded
        // while the fragment is paused.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? LiveTabView)?.onTabUnselected()
    }

    /**
     * 直播Tab选中
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val view = tab.customView as? LiveTabView
        view?.onTabSelected()
        // 联动page
        binding.viewPager.setCurrentItem(tab.position, true)
    }

    override fun onReallyPaused(byHiddenChanged: Boolean) {
        super.onReallyPaused(byHiddenChanged)
        getCurrentLiveTabView()?.onPause()
    }

    /**
     * 页面切换回来，当前Tab恢复
     */
    override fun onReallyResumed(byHiddenChanged: Boolean) {
        super.onReallyResumed(byHiddenChanged)
        getCurrentLiveTabView()?.onResume()
        
        // compareAndSet consumes the flag once. When it triggers a refresh, any pending tab index
        // waits for a later update.
        if (needRefreshState.compareAndSet(true, false))
            doRefresh()
        else 
            selectSpecifiedTabIndex()
    }

    /**
     * 获取当前Tab对应的View
     */
    private fun getCurrentLiveTabView(): LiveTabView? {
        // getTabAt returns null for -1 or any out-of-range position, so this yields null before
        // the view exists.
        return binding.tabLayout.getTabAt(getCurrentPosition())?.customView as? LiveTabView
    }

    override fun onRefreshProgress(progressValue: Int, scrolled: Boolean, pullToRefresh: Boolean) {}


    /**
     * 获取当前ViewPager序号
     */
    private fun getCurrentPosition(): Int {
        // Returns -1 before the view exists, which callers treat as having no current page.
        if (!isViewCreated()) return -1

        return binding.viewPager.currentItem
    }
}
