package com.welmenex.androidapp.module.product

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RelativeLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.bean.MediaType
import com.welmenex.androidapp.bean.ProductMediaItem
import com.welmenex.androidapp.bean.ProductMediaViewRouterData
import com.welmenex.androidapp.databinding.ActivityProductMediaViewBinding
import com.welmenex.androidapp.module.product.viewmodel.ProductMediaViewModel
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.EventFetchProductMediaInfo
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig
import com.welmenex.androidapp.view.share.ImageShareData
import com.welmenex.androidapp.view.share.ImageShareScene
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.welmenex.module.widget.toast.HblToast
import com.ralsavex.welmenex.module.core.ext.dp2px

class ProductMediaViewActivity :
    BaseMVVMActivity<ActivityProductMediaViewBinding, ProductMediaViewModel>() {
    private var routerData: ProductMediaViewRouterData? = null
    private lateinit var from: ProductMediaViewRouterData.From
    private lateinit var productId: String
    private lateinit var defImgUniqueId: String
    private var selectedIndex: Int = 0

    /** 媒体资源列表（主图 + 瑕疵图） */
    private val mediaItemList = mutableListOf<ProductMediaItem>()

    /** 主图列表 */
    private val mainMediaList = mutableListOf<ProductMediaItem>()

    /** 瑕疵图列表 */
    private val flawMediaList = mutableListOf<ProductMediaItem>()

    private val selectTitleSize = 17f
    private val unSelectTitleSize = 15f
    private val selectTitleColor = 0xffffffff.toInt()
    private val unSelectTitleColor = "#999999".toColorInt()

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        // A new LiveData holding false is returned on each call, so this page never reports
        // loading.
        return MutableLiveData(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // routerData is read from the intent before super.onCreate, so it is already set by the
        // time createOk runs.
        routerData = IntentRouter.getRouterData(intent) as? ProductMediaViewRouterData
        super.onCreate(savedInstanceState)
    }

    override fun createOk() {
        // productId is required; without it the page closes right away.
        if (!parseRouterData()) {
            HblToast.show("路由数据无效")
            finish()
            return
        }

        // A valid productId but no usable media asks for the media info to be fetched again, then
        // closes the page.
        if (!parseMediaItemList()) {
            AppLogger.warn("ProductMediaViewActivity", "媒体数据无效")
            if (productId.isNotBlank()) {
                EventFetchProductMediaInfo.postEvent(productId)
            }
            finish()
            return
        }
        lifecycle.addObserver(viewBinding.vMediaPager.lifecycleObserver)
        viewBinding.ivBack.setOnClickListener(DebouncedClickListener { onBackPressed() })
        viewBinding.vFlawIndicator.setData(mainMediaList)

        viewBinding.vMediaPager.setData(from, productId, mediaItemList, selectedIndex)
        // 指示器点击事件
        viewBinding.vFlawIndicator.setItemClickListener { item, _ ->
            val selectedMediaItem = mediaItemList.getOrNull(selectedIndex) ?: return@setItemClickListener
            // 判断页面是否发生变化
            if (selectedMediaItem.mainIndexInMainPhotos != item.mainIndexInMainPhotos) {
                // The combined list holds the main items first and then all flaw items, so
                // firstFlawIndexInTotalFlaws is a pager position. The jump happens only when the
                // tapped main photo differs from the current one.
                viewBinding.vMediaPager.setCurrentItem(item.firstFlawIndexInTotalFlaws, false)
            }
        }

        // 以图搜图
        viewBinding.ivPicSearch.setOnClickListener(DebouncedClickListener { v ->
            mediaItemList.getOrNull(selectedIndex)?.imageUrl?.let {
                viewBinding.vPicSearchAnim.intoPicSearchResult(it)
            }
        })
        // 页面选中事件
        viewBinding.vMediaPager.setOnPageSelectedListener { item, position ->
            handlePageSelected(item, position)
        }
        // A tap on an item closes the viewer only when it was opened from the product top banner.
        viewBinding.vMediaPager.setItemClickListener { _, _ ->
            if (from == ProductMediaViewRouterData.From.PRODUCT_TOP_BANNER) {
                onBackPressed()
            }
        }
        viewBinding.vMediaPager.setItemLongClickListener { item, _ ->
            // 长按分享当前图片
            AbTestConfig.shareImageMap()[productId]?.also { fallbackData ->
                val imageShareFallbackData =
                    ImageShareData().copyFrom(fallbackData)
                imageShareFallbackData.scene = ImageShareScene.COMMON_IMAGE
                imageShareFallbackData.imgUrl = item.imageUrl
                shareImage(imageShareFallbackData)
            }
        }
        viewBinding.tvMainPhotoTitle.setOnClickListener(DebouncedClickListener {
            val currentSelectedItem = mediaItemList.getOrNull(selectedIndex) ?: return@DebouncedClickListener
            when {
                // 当前已经在主图中（视频也是主图类）
                currentSelectedItem.isVideoType || currentSelectedItem.isMainPhotoType -> return@DebouncedClickListener
                else -> viewBinding.vMediaPager.setCurrentItem(0, false)
            }
        })
        viewBinding.tvFlawPhotoTitle.setOnClickListener(DebouncedClickListener {
            val currentSelectedItem = mediaItemList.getOrNull(selectedIndex) ?: return@DebouncedClickListener
            when {
                // 当前已经在细节瑕疵图中
                currentSelectedItem.isFlawPhotoType -> return@DebouncedClickListener
                // 定位到细节首图
                else -> viewBinding.vMediaPager.setCurrentItem(mainMediaList.size, false)
            }
        })
        // 初始更新
        viewBinding.tvMainPhotoTitle.isVisible = mainMediaList.isNotEmpty()
        viewBinding.tvFlawPhotoTitle.isVisible = flawMediaList.isNotEmpty()

        // 调整位置描述的上边距
        viewBinding.tvPositionDesc.layoutParams.let { layoutParams ->
            if (layoutParams is RelativeLayout.LayoutParams) {
                val statusBarHeight = ScreenUtils.statusBarHeight()
                // Example: a status bar of 60px and a screen of 2000px give 30 + 1000 + dp2px(20),
                // just below the vertical centre.
                layoutParams.topMargin =
                    (statusBarHeight * 0.5f + ScreenUtils.screenHeight() * 0.5f + 20.dp2px()).toInt()
            }
        }
    }

    /**
     * 处理页面选中逻辑
     * @param item 选中的媒体资源行为
     * @param position 选中的页面索引
     */
    private fun handlePageSelected(item: ProductMediaItem, position: Int) {
        // selectedIndex is the source for search, tab clicks and the returned result, so it must
        // track every page change.
        selectedIndex = position
        updateTitle(item)
        viewBinding.vFlawIndicator.updateIndicator(item)
        viewBinding.tvPositionDesc.text = item.positionDesc
        // 以图搜图入口
        viewBinding.ivPicSearch.isVisible = item.isMainPhotoType
    }

    /**
     * 解析 MediaViewBean 数据，并构建媒体列表
     *
     * - **主图**：直接使用外观信息（视频优先，若存在则作为第一项）
     * - **瑕疵图**：直接使用瑕疵信息
     *
     * @return true：解析成功；false：解析失败
     */
    private fun parseMediaItemList(): Boolean {
        // 计算主图数量
        var mainMediaCount = 0

        // 存在视频则优先使用
        routerData?.videoInfo?.let {
            mainMediaList.add(ProductMediaItem(it).apply {
                mainIndexInMainPhotos = 0
                mainMediaCount++
            })
        }
        val hideThumb = routerData?.mediaViewInfo?.hideThumb ?: false

        val imageItems = routerData?.mediaViewInfo?.imageInfo?.filterNotNull() ?: emptyList()
        // This count includes the video, and equals the final size of mainMediaList. Flaw pager
        // positions need it before the loop has added every main item.
        mainMediaCount += imageItems.count { !it.isImgInvalid }

        imageItems.forEach { imgItem ->
            val flawItems = imgItem.flawInfo?.filterNotNull() ?: emptyList()
            val mainMediaItem = ProductMediaItem(imgItem).apply {
                // The index is zero-based and shifted by the video when one is present. An invalid
                // image gets -1 and is kept out of mainMediaList, but its flaws are still listed.
                mainIndexInMainPhotos = if (imgItem.isImgInvalid) -1 else mainMediaList.size
                flawCountInMainPhoto = flawItems.size
                // Example: a video plus two valid images gives mainMediaCount 3. If the first
                // image has 2 flaws, its first flaw sits at 0+3=3 and the second image's first
                // flaw at 2+3=5.
                firstFlawIndexInTotalFlaws = flawMediaList.size + mainMediaCount
                if (!imgItem.isImgInvalid) {
                    mainMediaList.add(this)
                }
            }

            flawItems.forEachIndexed { flawIndex, flawItem ->
                flawMediaList.add(ProductMediaItem(flawItem).apply {
                    // Each flaw item copies hideThumb so it knows whether to hide its main-photo
                    // thumbnail.
                    hideMainPhotoThumb = hideThumb
                    mainIndexInMainPhotos = mainMediaItem.mainIndexInMainPhotos
                    flawIndexInMainPhoto = flawIndex
                    // This is read before add, so it is the zero-based position among all flaws.
                    flawIndexInTotalFlaws = flawMediaList.size
                })
            }
        }

        // 聚合主图和瑕疵图资源
        mediaItemList.addAll(mainMediaList)
        mediaItemList.addAll(flawMediaList)

        // 默认展示图片索引定位
        if (defImgUniqueId.isNotBlank()) {
            // indexOfFirst gives -1 when no item matches, and the next line turns that into 0.
            selectedIndex = mediaItemList.indexOfFirst { it.imageUniqueId == defImgUniqueId }
        }
        // 兜底重置位0
        selectedIndex = selectedIndex.coerceAtLeast(0)
        // Returning false makes createOk fetch the media again and close the page.
        return mediaItemList.isNotEmpty()
    }

    /**
     * 解析路由数据
     */
    private fun parseRouterData(): Boolean {
        // All three lateinit fields are assigned even when this returns false, so later code can
        // read them without an uninitialized-property error.
        from = routerData?.from ?: ProductMediaViewRouterData.From.UNKNOWN
        productId = routerData?.productId ?: ""
        defImgUniqueId = routerData?.defImgUniqueId ?: ""
        // 商品Id为必须数据
        return productId.isNotBlank()
    }

    override fun isNavTrans(): Boolean {
        return true
    }

    override fun dataObserve() {
    }

    override fun onBackPressed() {
        // The pager's play state is posted before finishing so the caller can restore playback.
        viewBinding.vMediaPager.getPlayStateEvent()?.let {
            EventBusUtils.postSafely(it)
        }
        setResultAndFinish()
    }

    /**
     * 设置返回数据并结束当前页面
     */
    private fun setResultAndFinish() {
        // 设置返回数据
        Intent().let {
            // If nothing is selected, both extras are sent as empty strings rather than left out.
            val selectedMedia = mediaItemList.getOrNull(selectedIndex)
            val imageUrl = selectedMedia?.imageUrl ?: ""
            it.putExtra(
                "str_image_url",
                imageUrl
            )
            val imageUniqueId = selectedMedia?.imageUniqueId ?: ""// 返回当前图片的唯一Id
            it.putExtra("str_image_uniqueid", imageUniqueId)
            // The caller must match this result code and the two extra keys.
            setResult(100000, it)
        }
        finish()
    }

    private fun updateTitle(item: ProductMediaItem) {
        when (item.mediaType) {
            MediaType.VIDEO, MediaType.MAIN_PHOTO -> {
                viewBinding.tvMainPhotoTitle.setTextColor(selectTitleColor)
                viewBinding.tvMainPhotoTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    selectTitleSize
                )

                viewBinding.tvFlawPhotoTitle.setTextColor(unSelectTitleColor)
                viewBinding.tvFlawPhotoTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    unSelectTitleSize
                )
                // The counter is one-based for display, e.g. index 1 of 5 shows "外观2/5".
                viewBinding.tvMainPhotoTitle.text =
                    "外观${item.mainIndexInMainPhotos + 1}/${mainMediaList.size}"
                viewBinding.tvFlawPhotoTitle.text = "细节"
            }

            MediaType.FLAW_PHOTO -> {
                viewBinding.tvMainPhotoTitle.setTextColor(unSelectTitleColor)
                viewBinding.tvMainPhotoTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    unSelectTitleSize
                )
                viewBinding.tvFlawPhotoTitle.setTextColor(selectTitleColor)
                viewBinding.tvFlawPhotoTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    selectTitleSize
                )
                viewBinding.tvMainPhotoTitle.text = "外观"
                // flawIndexInTotalFlaws is zero-based, so the first flaw shows as 1.
                viewBinding.tvFlawPhotoTitle.text =
                    "细节${item.flawIndexInTotalFlaws + 1}/${flawMediaList.size}"
            }

            else -> {}
        }
    }
}
