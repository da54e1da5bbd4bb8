/*
 * Reads the flaw bean and product id from the launching intent and looks up cached product info
 * for that id. If either is missing, it toasts and finishes. Otherwise it fills a pager with one
 * FlawItemView per non-null flaw photo and ties the tabs to the same list. It also fills the
 * extra-info, condition and check views, then opens at the requested tab. The pager position is
 * the shared state: it is set on start, moved when the media viewer returns, and reported to the
 * caller on back.
 */
package com.welmenex.androidapp.module.product.infopic

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.FlawPhotosBean
import com.welmenex.androidapp.bean.ProductFlawBean
import com.welmenex.androidapp.databinding.LayoutProductSuitConditionLevelBinding
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.SettingsHelper
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.view.tablayout.TabItemsBuilder

/**
 * Condition page of a product whose flaws are single photos (not suits): one flaw photo per tab,
 * each shown with its marked flaws. Opened by IntentRouter.openProductCondition with the same
 * extras as ProductSuitConditionLevelActivity, and answers the tab shown on back (result 100001).
 */
class ProductConditionLevelActivity : BaseMVVMActivity<LayoutProductSuitConditionLevelBinding, BaseViewModel>() {

    /**
     * Assigned only after the intent passes the checks in createOk; the pager adapter, created
     * later in that method, reads it.
     */
    private lateinit var mFlawBean: ProductFlawBean
    private lateinit var mProductId: String
    /**
     * Non-null flaw photos in intent order; pages, tabs and the range check in setCurrentItem all
     * count against this list.
     */
    private val mFlawPhotosBeans = mutableListOf<FlawPhotosBean>()

    override fun isNavTrans(): Boolean = true

    override fun createOk() {
        StatusBarUtils.setStatusBarStyle(this, true)
        // The safe cast gives null for a missing extra or one of another type, which leads to the
        // early exit below.
        val flawBean = intent?.getSerializableExtra("product_flaw_bean") as? ProductFlawBean
        mProductId = IntentRouter.getProductId(intent).orEmpty()
        val productData = SettingsHelper.AbTestConfig.getProductInfoMap()[mProductId]
        if (flawBean == null || productData == null) {
            ToastUtils.showShortToast("数据异常")
            finish()
            return
        }
        mFlawBean = flawBean
        UmStatUtil.reportQualityReviewPageView(mProductId, IntentRouter.getTrackId(intent))
        viewBinding.imgBack.setOnClickListener { onBackPressed() }
        // Null photos are dropped, so page i shows the i-th non-null photo, not the i-th entry of
        // photos.
        mFlawBean.photos?.filterNotNull()?.forEach { mFlawPhotosBeans.add(it) }
        viewBinding.viewPager.adapter = FlawPageAdapter()
        viewBinding.tabLayout.setup(viewBinding.viewPager, TabItemsBuilder.build(mProductId, mFlawPhotosBeans))
        viewBinding.vAdditionalInfo.setData(mFlawBean.additionalInformation)
        // Copies the visibility that vAdditionalInfo.setData left behind, so it must run after
        // that call.
        viewBinding.vAdditionalDivider.visibility = viewBinding.vAdditionalInfo.visibility
        viewBinding.vCondition.setData(productData)
        viewBinding.vFlawCheckView.setDividerVisible(false)
        viewBinding.vFlawCheckView.setData(mProductId, mFlawBean.useCount, mFlawBean.passCount, true)
        // An out-of-range index is ignored and the pager stays on its first page; for example,
        // index 5 with 3 photos shows page 0.
        setCurrentItem(intent.getIntExtra("int_tab_index", 0))
    }

    private fun setCurrentItem(position: Int) {
        // Guards against both an over-large index and the -1 that indexOfFirst gives when no photo
        // matches, so the pager then stays where it is.
        if (position >= 0 && position < mFlawPhotosBeans.size) {
            // Jumps without a scroll animation.
            viewBinding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun dataObserve() {
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return viewModel.getLoadingStatus()
    }

    /**
     * Replaces the default back handling: it answers the shown page and finishes directly. The
     * sub-tab index is always 0 here, since this page has no sub-tabs.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("int_tab_index", viewBinding.viewPager.currentItem)
        intent.putExtra("int_sub_tab_index", 0)
        setResult(100001, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // The media viewer answers 100000 with the image it ended on; the tab holding it is shown.
        if (reqCode == 100002 && resultCode == 100000) {
            val uniqueId = data?.getStringExtra("str_image_uniqueid")
            // A photo matches when its own id or any left or right defect id equals the returned
            // id, and the first match wins. A null id returned by the viewer matches the first
            // photo whose id is also null.
            val index = mFlawPhotosBeans.indexOfFirst { photo ->
                photo.imageUniqueId == uniqueId
                        || photo.leftDefectsData?.any { it?.imageUniqueId == uniqueId } == true
                        || photo.rightDefectsData?.any { it?.imageUniqueId == uniqueId } == true
            }
            setCurrentItem(index)
        }
    }

    /**
     * Creates a fresh FlawItemView for each page and uses the view itself as the page key, which
     * is why isViewFromObject compares the two directly.
     */
    private inner class FlawPageAdapter : PagerAdapter() {
        override fun getCount(): Int = mFlawPhotosBeans.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = FlawItemView(container.context)
            val data = FlawItemView.FlawItemData()
            data.scene = FlawItemView.Scene.PRODUCT_CONDITION_SKU
            data.sourceTag = "成色评测页"
            data.pageName = "商品详情_商品细节页"
            data.productId = mProductId
            data.photoIndex = position
            data.subIndex = -1
            data.flawProduct = mFlawBean
            // getOrNull yields null rather than throwing if the list is shorter than the position.
            data.flawPhoto = mFlawPhotosBeans.getOrNull(position)
            view.setData(data)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same view instantiateItem added and returned as the key.
            container.removeView(`object` as View)
        }
    }
}
