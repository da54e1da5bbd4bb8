/*
 * Shows a product's condition photos as tabs, where each outer ViewPager page is a
 * ProductFlawSuitItemView with its own inner sub-pages. createOk reads the flaw data from the
 * intent and the product info from a settings map, then builds the adapter and tabs and opens the
 * requested tab and sub-page. Page changes are forwarded to the current page view. Each (tab,
 * sub-page) pair passed to onTabPageSelected is pushed into a relay and reported to statistics
 * after a 100 ms debounce. Back returns the current tab and sub-page indices as the result, and an
 * image id returned from another screen moves the pager to the page holding that image.
 */
package com.welmenex.androidapp.module.product.infopic

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.FlawPhotosBean
import com.welmenex.androidapp.bean.ProductFlawBean
import com.welmenex.androidapp.bean.ProductInfoBean
import com.welmenex.androidapp.databinding.LayoutProductSuitConditionLevelBinding
import com.welmenex.androidapp.module.product.view.ProductFlawSuitItemView
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.SettingsHelper
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.view.tablayout.TabItemsBuilder
import com.jakewharton.rxrelay.BehaviorRelay
import com.ralsavex.welmenex.module.logger.AppLogger
import java.util.HashMap
import java.util.concurrent.TimeUnit
import rx.Subscription

class ProductSuitConditionLevelActivity : BaseMVVMActivity<LayoutProductSuitConditionLevelBinding, BaseViewModel>(),
    ProductFlawSuitItemView.OnFlawPageSelectedListener {

    private var mAdapter: SuitPageAdapter? = null
    /**
     * Assigned only after the null checks in createOk, so anything that reads it must run after
     * that point.
     */
    private lateinit var mFlawBean: ProductFlawBean
    private lateinit var mProductId: String
    private val mFlawPhotosBeans = mutableListOf<FlawPhotosBean>()

    override fun isNavTrans(): Boolean = true

    override fun createOk() {
        StatusBarUtils.setStatusBarStyle(this, true)
        val flawBean = intent?.getSerializableExtra("product_flaw_bean") as? ProductFlawBean
        mProductId = IntentRouter.getProductId(intent).orEmpty()
        // Yields null when the map has no entry for the id, including when the intent carried no
        // id and mProductId is empty.
        productData = SettingsHelper.AbTestConfig.getProductInfoMap()[mProductId]
        if (flawBean == null || productData == null) {
            ToastUtils.showShortToast("数据异常")
            finish()
            return
        }
        mFlawBean = flawBean
        UmStatUtil.reportQualityReviewPageView(mProductId, IntentRouter.getTrackId(intent))
        val tabIndex = intent.getIntExtra("int_tab_index", 0)
        val subTabIndex = intent.getIntExtra("int_sub_tab_index", 0)
        // Order matters: initViews creates mAdapter, and setCurrentItem dereferences it with !!.
        initViews()
        initListeners()
        setCurrentItem(tabIndex, subTabIndex, true)
        viewBinding.vCondition.setData(productData)
        viewBinding.vFlawCheckView.setDividerVisible(false)
        // The final true argument is passed through unchanged to the check view.
        viewBinding.vFlawCheckView.setData(mProductId, mFlawBean.useCount, mFlawBean.passCount, true)
    }

    private fun initListeners() {
        // The callback reports whether a drag caused the change, together with the old and new
        // outer page.
        viewBinding.viewPager.addOnPageChangeListener(object : OnSlidePageChangedListener(viewBinding.viewPager) {
            override fun onPageChanged(byDragging: Boolean, oldPosition: Int, newPosition: Int) {
                onSuitTabSelected(byDragging, oldPosition, newPosition)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        viewBinding.imgBack.setOnClickListener {
            onBackPressed()
        }

        // The adapter keeps this activity as the page listener of every suit page view it creates.
        mAdapter = SuitPageAdapter().also {
            viewBinding.viewPager.adapter = it
        }
        mFlawPhotosBeans.clear()
        // Null photo groups are dropped, so the adapter and TabItemsBuilder both receive the same
        // filtered list, and tab indices match pager positions.
        mFlawBean.photos?.filterNotNull()?.forEach {
            mFlawPhotosBeans.add(it)
        }
        mAdapter!!.forceUpdate(mFlawBean, mProductId, mFlawPhotosBeans, this)
        viewBinding.tabLayout.setup(
            viewBinding.viewPager,
            TabItemsBuilder.build(mProductId, mFlawPhotosBeans)
        )
        viewBinding.vAdditionalInfo.setData(mFlawBean.additionalInformation)
        // Copies whatever visibility setData left on the info view, so the divider is hidden
        // whenever the info block is.
        viewBinding.vAdditionalDivider.visibility = viewBinding.vAdditionalInfo.visibility
    }

    private fun onSuitTabSelected(byDragging: Boolean, oldPosition: Int, newPosition: Int) {
        // Posted so the target page has been instantiated and cached in the adapter; otherwise
        // getAdapterView returns null and the call does nothing.
        viewBinding.viewPager.post {
            mAdapter?.getAdapterView(newPosition)?.apply {
                if (byDragging) {
                    onParentPositionChanged(oldPosition, newPosition)
                }
                // Inside apply this is the page view's own inner current item, not the outer
                // pager's.
                val selectedIndex = currentItem
                onTabPageSelected(newPosition, selectedIndex)
            }
        }
    }

    private fun setCurrentItem(position: Int, subPosition: Int, fromInit: Boolean) {
        // Out-of-range positions are ignored entirely, including the sub-position; with 3 groups,
        // position 3 or -1 does nothing.
        if (position >= 0 && position < mAdapter!!.count) {
            if (viewBinding.viewPager.currentItem != position) {
                viewBinding.viewPager.setCurrentItem(position, false)
            } else if (fromInit) {
                // 页码未变时不会触发切换回调，初始化时手动处理
                onSuitTabSelected(false, position, position)
            }
            // The sub-page is set after a post, because the page view for a newly selected
            // position may not exist until the pager lays it out.
            viewBinding.viewPager.post {
                mAdapter?.getAdapterView(position)?.setCurrentItem(subPosition, false)
            }
        }
    }

    // 定位图片到具体位置
    private fun setCurrentItem(imgUniqueId: String?) {
        // Null or empty ids leave the pager where it is.
        if (imgUniqueId.isNullOrEmpty()) {
            return
        }
        // The first match wins, searching groups in order, then each item's own id, then its left
        // and right defect lists. The return exits the whole method because forEach is inline. j
        // counts only non-null subcategory entries.
        mFlawPhotosBeans.forEachIndexed { index, group ->
            group.subcategory?.filterNotNull()?.forEachIndexed { j, item ->
                if (item.imageUniqueId == imgUniqueId) {
                    setCurrentItem(index, j, false)
                    return
                }
                item.leftDefectsData?.forEach {
                    if (it?.imageUniqueId == imgUniqueId) {
                        setCurrentItem(index, j, false)
                        return
                    }
                }
                item.rightDefectsData?.forEach {
                    if (it?.imageUniqueId == imgUniqueId) {
                        setCurrentItem(index, j, false)
                        return
                    }
                }
            }
        }
    }

    override fun dataObserve() {
        // Quick swipes emit several pairs, but only the last one that is still for 100 ms gets
        // reported.
        mReportDelay.debounce(100, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .subscribe {
                val tabIndex = it.first
                val subTabIndex = it.second
                // Indices that point past either list are skipped without a report.
                val tab = mFlawPhotosBeans.getOrNull(tabIndex)
                val subTab = tab?.subcategory?.getOrNull(subTabIndex)
                if (tab != null && subTab != null) {
                    // Combines the two model positions, for example group position 3 and item
                    // position 1 give "3_1".
                    val positionStr = "${tab.position}_${subTab.position}"
                    UmStatUtil.reportProductRotationImgShow(
                        "成色评测页",
                        mProductId,
                        subTab.photoUrl,
                        subTabIndex.toString(),
                        "成色评测组件_商品图",
                        positionStr
                    )
                }
            }.also {
                // Kept so onDestroy can end the subscription.
                mReportSubscriber = it
            }
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return viewModel.getLoadingStatus()
    }

    private var mReportSubscriber: Subscription? = null
    /**
     * BehaviorRelay replays its latest pair to a new subscriber, so a pair pushed before
     * dataObserve subscribes is still reported.
     */
    private val mReportDelay = BehaviorRelay.create<Pair<Int, Int>>()
    private var productData: ProductInfoBean? = null

    override fun onBackPressed() {
        setResultAndFinish()
    }

    private fun setResultAndFinish() {
        val intent = Intent()
        val tabIndex = viewBinding.viewPager.currentItem
        // Falls back to 0 when the current page view has not been cached.
        val subTabIndex = mAdapter?.getAdapterView(tabIndex)?.currentItem ?: 0
        intent.putExtra("int_tab_index", tabIndex)
        intent.putExtra("int_sub_tab_index", subTabIndex)
        // The result code is a fixed value, and the extras use the same keys that createOk reads.
        setResult(100001, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mReportSubscriber?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    override fun onTabPageSelected(tabPosition: Int, subTabPosition: Int) {
        mReportDelay.call(Pair(tabPosition, subTabPosition))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Only this request code with result code 100000 leads to a jump. Any other combination is
        // ignored.
        if (reqCode == 100002) {
            when (resultCode) {
                100000 -> {
                    val url = data?.getStringExtra("str_image_url")
                    val uniqueId = data?.getStringExtra("str_image_uniqueid")
                    AppLogger.log("ProductConditionLevelActivity", "[{0}]: {1}", uniqueId, url)
                    setCurrentItem(uniqueId)
                }
            }
        }
    }

    private class SuitPageAdapter : PagerAdapter() {
        /**
         * Replaced as a whole by forceUpdate. getCount is based on it.
         */
        private val mDataList = mutableListOf<FlawPhotosBean>()
        private var mFlawBean: ProductFlawBean? = null
        private var mProductId: String? = null
        private var mListener: ProductFlawSuitItemView.OnFlawPageSelectedListener? = null
        /**
         * Page views are cached by position and never evicted in destroyItem, so a page that
         * returns reuses the same view and keeps its inner position. The cache is cleared only in
         * forceUpdate.
         */
        private val mSuitItemViews = HashMap<Int, ProductFlawSuitItemView>()

        fun forceUpdate(flawBean: ProductFlawBean, productId: String, list: List<FlawPhotosBean>, listener: ProductFlawSuitItemView.OnFlawPageSelectedListener) {
            this.mFlawBean = flawBean
            this.mProductId = productId
            this.mListener = listener
            mSuitItemViews.clear()
            mDataList.clear()
            mDataList.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Returns null for any position that has not been instantiated since the last forceUpdate.
         */
        fun getAdapterView(position: Int): ProductFlawSuitItemView? {
            return mSuitItemViews[position]
        }

        override fun getCount(): Int {
            return mDataList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity check works because instantiateItem returns the view itself as the key.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Data and listener are bound once per cached view. Later instantiations only re-add
            // the existing view to the container.
            var view = getAdapterView(position)
            if (view == null) {
                view = ProductFlawSuitItemView(container.context)
                view.setFlawPageChangeListener(mListener)
                view.setData(mFlawBean, mDataList.getOrNull(position), mProductId, position, "商品详情_商品细节页", FlawItemView.Scene.PRODUCT_CONDITION_SUIT)
                mSuitItemViews[position] = view
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
