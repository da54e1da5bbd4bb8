/*
 * Hosts an edge-detecting view pager whose adapter supplies the pages, handles page changes and
 * acts as the exposed lifecycle observer. setData stores the source and product id, replaces the
 * adapter's list and then selects the requested page. The other setters pass listeners and
 * source-path values straight to the adapter, and playStateEvent snapshots the adapter's current
 * video playback.
 */
package com.welmenex.androidapp.module.product.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleEventObserver
import com.welmenex.androidapp.bean.EventFinishLiveShot
import com.welmenex.androidapp.bean.ProductMediaItem
import com.welmenex.androidapp.bean.ProductMediaViewRouterData
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.SettingsHelper

class ProductMediaPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val adapter: InnerPagerAdapter = InnerPagerAdapter()
    private val viewPager: DetectEdgeViewPager = DetectEdgeViewPager(context)
    /**
     * The default UNKNOWN never matches the top-banner check, so over-drag does nothing until
     * setData stores a real source.
     */
    private var from: ProductMediaViewRouterData.From = ProductMediaViewRouterData.From.UNKNOWN
    private var productId: String? = ""

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.adapter = adapter
        // Registering the adapter as the page listener makes its onPageSelected run on user swipes
        // as well as from the manual call in setData.
        viewPager.addOnPageChangeListener(adapter)
        viewPager.setOverDragListener {
            if (it) {
                return@setOverDragListener
            }
            // Products shown in the top banner with the defects style open the condition report page
            val productInfo = SettingsHelper.AbTestConfig.getProductInfoCache().get(productId)
            // Only a false drag flag gets this far, and navigation needs all of these together:
            // cached info for productId, a non-null flaw bean, the defects style flag and a
            // top-banner origin.
            if (productInfo != null) {
                val productFlawBean = productInfo.productFlawBean
                if (productFlawBean != null) {
                    if (productInfo.useDefectsStyle && from == ProductMediaViewRouterData.From.PRODUCT_TOP_BANNER) {
                        IntentRouter.openProductCondition(
                            context,
                            productFlawBean,
                            0,
                            0,
                            productId,
                            "商品详情页商品头图_成色评测页",
                            null)
                    }
                }
            }
        }
    }


    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(position, smoothScroll)
    }

    fun setData(
        f: ProductMediaViewRouterData.From,
        pid: String?,
        itemList: List<ProductMediaItem>, position: Int,
    ) {
        this.from = f
        this.productId = pid
        // The adapter's own list is refilled in place, so notifyDataSetChanged must follow for the
        // pager to rebuild its pages.
        adapter.beanList.clear()
        adapter.beanList.addAll(itemList)
        adapter.notifyDataSetChanged()
        // Selection is posted so that it runs after the pager has processed the data change.
        viewPager.post {
            // ViewPager ignores setCurrentItem for the page it already shows, so on a fresh pager
            // asked for position 0 the selection callbacks would never fire; they are invoked by
            // hand instead.
            if (position == viewPager.currentItem) {
                adapter.onPageSelected(position)
                viewPager.selectPage(position)
            } else {
                viewPager.setCurrentItem(position, false)
            }
        }
    }

    fun setItemClickListener(listener: (ProductMediaItem, Int) -> Unit) {
        adapter.itemClickListener = listener
    }

    fun setItemLongClickListener(listener: (ProductMediaItem, Int) -> Unit) {
        adapter.itemLongClickListener = listener
    }

    fun setOnPageSelectedListener(listener: (ProductMediaItem, Int) -> Unit) {
        adapter.onPageSelectedListener = listener
    }

    fun setSourcePath(sourcePath: String, sourceSubPath: String, sid: String) {
        adapter.sid = sid
        adapter.sourcePath = sourcePath
        adapter.sourceSubPath = sourceSubPath
    }

    val lifecycleObserver: LifecycleEventObserver
        get() = adapter

    /**
     * Returns null when there is no player or no sync id; a paused player reports progress 0f
     * instead of its actual progress.
     */
    val playStateEvent: EventFinishLiveShot?
        get() {
            val videoPlayer = adapter.videoPlayer ?: return null
            if (adapter.videoSyncId.isNullOrEmpty()) {
                return null
            }
            val progress = if (videoPlayer.isPaused) {
                0f
            } else {
                videoPlayer.progress
            }

            return EventFinishLiveShot(
                viewPager.currentItem,
                adapter.videoSyncId,
                progress,
                videoPlayer.isMute,
                videoPlayer.isPlaying
            )
        }
}
