/*
 * Shows a full-screen pager of a product's photos, in one of two modes. Main-photo mode pages
 * through the product's photos, or for a set, every subcategory photo in one flat list. Defect
 * mode pages through every defect photo and draws a pulsing marker at the defect's relative point
 * on a thumbnail. getIntentData must run first; flattenSuitPhotos or collectBadPhotos then builds
 * the paged lists and turns the incoming tab indices into one start page. Page changes route to
 * showMainPhoto or showBadPhoto, which update caption, counter, current URL, tracking and the
 * tabPosition/suitPosition that onBackPressed returns.
 */
package com.welmenex.androidapp.module.product.infopic

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.BadPositionBean
import com.welmenex.androidapp.bean.FlawPhotosBean
import com.welmenex.androidapp.databinding.AcProductFlawPicBinding
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.statistics.event.FlawTrackHelper
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.glide.GlideImageLoader
import com.welmenex.androidapp.utils.share.ImageShareCache
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.utils.screenshot.ScreenShotData
import com.welmenex.androidapp.view.picview.HackyViewPager
import com.welmenex.androidapp.view.share.ImageShareData
import com.welmenex.androidapp.view.share.ImageShareScene

class ProductFlawPicActivity : BaseMVVMActivity<AcProductFlawPicBinding, BaseViewModel>() {

    /**
     * suitInitIndex is the start main tab of a set. mainPhotoInitIndex starts as a tab index from
     * the intent; in main-photo mode for a set it becomes the absolute page of the flattened list.
     * badPhotoInitIndex is built up as the start page of the defect list.
     */
    private var suitInitIndex = 0
    private var mainPhotoInitIndex = 0
    private var badPhotoInitIndex = 0
    private var tabPosition = 0 //最终返回详情页
    private var suitPosition = 0 //最终返回详情页
    private var viewFrom = 0 //从哪里进这个页面,默认从瑕疵图
    private var viewPager: HackyViewPager? = null
    private var isSuit = false //是否是商品套装
    private var currImgUrl: String? = null
    /**
     * In main-photo mode for a set this list is refilled in place with the flattened subcategory
     * photos; the adapter receives this same list.
     */
    var photos: ArrayList<FlawPhotosBean> = ArrayList()
    private var isNewDefect = true
    private var productId: String = ""
    private var trackId: String = ""

    /**
     * Defect pages, built by flattenSuitPhotos in defect mode for a set, or by collectBadPhotos
     * for a single product in either mode.
     */
    private val badPhotoList: ArrayList<BadPositionBean> =
        ArrayList()

    /**
     * Keeps the original main photos of a set after flattening, so showMainPhoto can still read
     * the main position for its tracking key.
     */
    private val suitPhotos: ArrayList<FlawPhotosBean> = ArrayList()

    companion object {
        /**
         * 瑕疵
         */
        var TYPE_FLAW: Int = 0

        /**
         * 主图
         */
        var TYPE_MAIN: Int = 1
    }

    private fun setPicSearchVisible(visible: Boolean) {
        binding.ivPicSearch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing until a page has set currImgUrl; the search keys carry the product id.
     */
    private fun onPicSearchClick(view: View) {
        val url = currImgUrl
        if (url.isNullOrEmpty()) {
            return
        }
        binding.vPicSearchAnim.startPicSearch(
            url,
            "product_image_search_$productId",
            "/product/view",
            "p-$productId"
        )
    }

    /**
     * Starts from the share data cached for this product and only swaps in the scene and the
     * long-pressed image URL.
     */
    private fun shareCommonImage(imgUrl: String) {
        val data = ImageShareCache.getShareDataMap()[productId]
        val shareData = ImageShareData().copyFrom(data)
        shareData.scene = ImageShareScene.COMMON_IMAGE
        shareData.imgUrl = imgUrl
        shareImage(shareData)
    }

    /**
     * 根据主位置 + 子瑕疵位置构建 key（用于埋点）
     */
    private fun buildPositionKey(suitTabPosition: Int, tabPosition: Int): String? {
        // Reads photos as the unflattened main list, which is what it holds in defect mode; an
        // out-of-range main index gives a null key. Example: main position "A" with sub "B" gives
        // "A_B".
        val main = photos.getOrNull(suitTabPosition) ?: return null
        val sub = main.subcategory?.getOrNull(tabPosition)
        return if (sub == null) {
            // 没子类就只用主位置
            main.position
        } else {
            "${main.position}_${sub.position}"
        }
    }

    /**
     * 是套装的话，平铺套装图或收集套装的全部瑕疵图
     */
    private fun flattenSuitPhotos() {
        // Main-photo mode: each subcategory, null entries included with empty strings, becomes its
        // own page tagged with its main and sub indices. Adding the sub count of every main before
        // suitInitIndex turns the sub tab into a page: with mains of 3 and 4 subs, main tab 2 and
        // sub tab 1 start at page 8.
        if (viewFrom == TYPE_FLAW) {
            val flatPhotos = mutableListOf<FlawPhotosBean>()
            photos.forEachIndexed { mainIndex, mainPhoto ->
                mainPhoto.subcategory?.forEachIndexed { subIndex, sub ->
                    val newPhoto = FlawPhotosBean().apply {
                        photoUrl = sub?.photoUrl ?: ""
                        photoUrlBig = sub?.photoUrlBig ?: ""
                        position = sub?.position ?: ""
                        suitTabPosition = mainIndex
                        tabPosition = subIndex
                    }
                    flatPhotos.add(newPhoto)
                    if (mainIndex < suitInitIndex) {
                        mainPhotoInitIndex++
                    }
                }
            }
            // 替换原 photos（即套装图列表）
            suitPhotos.addAll(photos)
            photos.clear()
            photos.addAll(flatPhotos)
        } else {
            // Defect mode: each defect of each subcategory becomes a page carrying the subcategory
            // photo as thumbnail. The start page counts defects of earlier mains plus, in the
            // start main, of earlier subs; mainPhotoInitIndex is still the raw sub tab index here.
            photos.forEachIndexed { suitIndex, mainPhoto ->
                mainPhoto.subcategory?.forEachIndexed { tabIndex, subCategory ->
                    if (subCategory != null) {
                        subCategory.getAllBadPhotos()?.forEachIndexed { _, badPhoto ->
                            BadPositionBean().apply {
                                photoUrl = subCategory.getPhotoUrl()
                                badPhotoUrl = badPhoto.getBadPhotoUrl()
                                badPhotoUrlBig = badPhoto.getBadPhotoUrlBig()
                                labelDesc = badPhoto.getLabelDesc()
                                conditionDesc = badPhoto.getConditionDesc()
                                poiX = badPhoto.getPoiX()
                                poiY = badPhoto.getPoiY()
                                suitTabPosition = suitIndex
                                tabPosition = tabIndex
                            }.let { badPositionBean ->
                                badPhotoList.add(badPositionBean)
                                if (suitIndex < suitInitIndex) {
                                    badPhotoInitIndex++
                                } else if (suitIndex == suitInitIndex && tabIndex < mainPhotoInitIndex) {
                                    badPhotoInitIndex++
                                }
                            }
                        }
                    }
                }
            }
            // product_flaw_index picks the defect within the start tab. Example: 2 defects in main
            // 0 and 3 in sub 0 of main 1, starting at main 1, sub 1, defect 2, gives page 7.
            val currentIndex = intent.getIntExtra("product_flaw_index", 0)
            badPhotoInitIndex += currentIndex
        }
    }

    /**
     * 收集所有缺陷图片列表，用来展示
     */
    private fun collectBadPhotos() {
        // The existing defect objects are changed in place to carry their main photo URL and main
        // index. Defects of photos before mainPhotoInitIndex are counted, so product_flaw_index
        // then picks a defect of that photo.
        photos.forEachIndexed { index, mainPhoto ->
            mainPhoto.getAllBadPhotos().forEachIndexed { _, badPhoto ->
                badPhoto.apply {
                    photoUrl = mainPhoto.getPhotoUrl()
                    tabPosition = index
                }
                badPhotoList.add(badPhoto)
                if (index < mainPhotoInitIndex) {
                    badPhotoInitIndex++
                }
            }
        }
        val currentIndex = intent.getIntExtra("product_flaw_index", 0)
        badPhotoInitIndex += currentIndex
    }

    /**
     * 展示瑕疵图，needTrack 为 true 时上报埋点
     *
     * @param index 本张图index
     */
    private fun showBadPhoto(index: Int, needTrack: Boolean) {
        // These indices are what onBackPressed hands back.
        tabPosition = badPhotoList[index].tabPosition
        suitPosition = badPhotoList[index].suitTabPosition
        binding.pageNum.text = "${index + 1}/${badPhotoList.size}"
        binding.flawLayoutIv.visibility = View.VISIBLE
        if (isNewDefect) {
            binding.flawLayoutIvPoint.visibility = View.VISIBLE
        } else {
            binding.flawLayoutIvPoint.visibility = View.GONE
        }
        val poiX = badPhotoList[index].poiX
        val poiY = badPhotoList[index].poiY
        // Defect coordinates scale to a 109dp square and shift back by 7dp; with density 2 and
        // poiX 0.5 the left margin is 218 * 0.5 - 14 = 95px.
        val layoutParams = binding.flawLayoutIvPoint
            .layoutParams as RelativeLayout.LayoutParams
        // 获得图片大小和可拍摄包小，根据坐标做偏移量
        layoutParams.leftMargin =
            (DensityUtils.dip2px(this, 109f) * poiX - DensityUtils.dip2px(this, 7f)).toInt()
        layoutParams.topMargin =
            (DensityUtils.dip2px(this, 109f) * poiY - DensityUtils.dip2px(this, 7f)).toInt()
        binding.flawLayoutIvPoint.layoutParams = layoutParams
        binding.flawLayoutIvPoint.setImageResource(R.drawable.productflawinfo_anim_point)
        val animationDrawable =
            binding.flawLayoutIvPoint.drawable as AnimationDrawable
        animationDrawable.start()
        // The thumbnail shows the photo the defect lies on, not the defect close-up.
        GlideImageLoader.loadRoundCornerImage(
            this,
            binding.flawLayoutIv,
            DensityUtils.dip2px(this, 8f),
            badPhotoList[index].getPhotoUrl()
        )
        currImgUrl = badPhotoList[index].getPhotoUrl()
        // Image search is hidden on defect pages; showMainPhoto shows it when enabled.
        setPicSearchVisible(false)
        val conditionDesc = badPhotoList[index].conditionDesc
        binding.imgPosition.text = conditionDesc
        if (needTrack) {
            // The index sent is the pager's current item rather than the index argument.
            FlawTrackHelper.trackFlawPhotoView(
                productId,
                badPhotoList[index].badPhotoUrl,
                viewPager?.currentItem.toString(),
                buildPositionKey(
                    suitPosition,
                    tabPosition
                ),
                trackId,
                IntentRouter.getSourcePage(intent),
                badPhotoList.getOrNull(index)?.labelDesc
            )
        }
    }

    /**
     * 缺陷图，展示主图
     */
    private fun showMainPhoto(index: Int) {
        // For a set, tabPosition is the sub index stored while flattening; for a single product it
        // is the page index, which equals the main index.
        tabPosition = if (isSuit) photos[index].tabPosition else index
        suitPosition = photos[index].suitTabPosition
        binding.pageNum.text = "${index + 1}/${photos.size}"
        val position = photos[index].position
        binding.imgPosition.text = position
        currImgUrl = photos[index].getPhotoUrl()
        setPicSearchVisible(ImageShareCache.isPicSearchEnabled())
        // For a set the key joins the main position kept in suitPhotos with the sub photo's
        // position; a missing main gives null.
        val positionKey = if (isSuit) {
            suitPhotos.getOrNull(suitPosition)?.position?.let { "${it}_${photos[index].position}" }
        } else {
            photos[index].position
        }
        // Main-photo pages are tracked on every call, unlike defect pages.
        FlawTrackHelper.trackFlawPhotoView(
            productId, photos[index].getPhotoUrl(), index.toString(), positionKey,
            trackId, IntentRouter.getSourcePage(intent), null
        )
    }

    override fun dataObserve() {

    }

    override fun createOk() {
        getIntentData()
        // 初始化viewPager
        viewPager = HackyViewPager(this)
        binding.flawLayout.addView(viewPager)
        // One of these must run before the adapter is built, since they fill the lists it pages
        // and set the start indices.
        if (isSuit) {
            flattenSuitPhotos()
        } else {
            collectBadPhotos()
        }
        val adapter = FlawAdapter(this, photos, badPhotoList, viewFrom, isSuit)
        viewPager?.adapter = adapter
        // 滑动viewPager进行对应显示，更新显示逻辑
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (viewFrom == TYPE_FLAW) {
                    showMainPhoto(position)
                } else {
                    showBadPhoto(position, true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 根据viewFrom显示当前页面的详细信息
        if (viewFrom == TYPE_FLAW) {
            viewPager?.setCurrentItem(mainPhotoInitIndex)
            binding.flawLayoutIv.visibility = View.GONE
            binding.flawLayoutIvPoint.visibility = View.GONE
            if (mainPhotoInitIndex == 0) {
                showMainPhoto(mainPhotoInitIndex)
            }
        } else {
            viewPager?.setCurrentItem(badPhotoInitIndex)
            // Tracks here only for page 0; any other start page was already tracked through
            // onPageSelected.
            showBadPhoto(badPhotoInitIndex, badPhotoInitIndex == 0)
        }
        adapter.setLongClickListener { imgUrl -> shareCommonImage(imgUrl) }
        binding.ivPicSearch.setOnClickListener(DebouncedClickListener { v -> onPicSearchClick(v) })
    }

    fun getIntentData() {
        // A missing list leaves an empty pager.
        photos = if (intent.getSerializableExtra("product_flaw_bean_list") != null) {
            intent.getSerializableExtra("product_flaw_bean_list") as ArrayList<FlawPhotosBean>
        } else {
            arrayListOf()
        }
        isSuit = intent.getBooleanExtra("product_flaw_is_suit", false)
        productId = IntentRouter.getProductId(intent)
        // For a set, product_flaw_tab_index is the main tab and product_flaw_sub_tab_index the sub
        // tab; otherwise product_flaw_tab_index is the photo index.
        if (isSuit) {
            suitInitIndex = intent.getIntExtra("product_flaw_tab_index", 0)
            mainPhotoInitIndex = intent.getIntExtra("product_flaw_sub_tab_index", 0)
        } else {
            mainPhotoInitIndex = intent.getIntExtra("product_flaw_tab_index", 0)
        }
        // An absent extra yields the string "null" here.
        trackId = intent.getStringExtra("track_id").toString() //埋点id
        // Any value other than TYPE_FLAW selects defect mode.
        viewFrom = intent.getIntExtra("product_flaw_type", TYPE_FLAW)
        isNewDefect = intent.getBooleanExtra("product_flaw_defectstyle", true)
    }

    override fun isNavTrans(): Boolean {
        return true
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return viewModel.loadingStatus
    }

    /**
     * Same as shareCommonImage but with the screenshot file path and screenshot scene.
     */
    override fun getScreenShotShareData(data: ScreenShotData): ImageShareData {
        val shareCache = ImageShareCache.getShareDataMap()
        val shareData = shareCache[productId]
        val imageShareData = ImageShareData().copyFrom(shareData)
        imageShareData.scene = ImageShareScene.SCREENSHOT
        imageShareData.imgUrl = data.filePath
        return imageShareData
    }

    override fun onBackPressed() {
        // Result code 10001 carries the last shown indices so the caller can reopen the matching
        // tab; for a set these are the main and sub index.
        val result = Intent()
        if (isSuit) {
            result.putExtra("product_flaw_tab_index", suitPosition)
            result.putExtra("product_flaw_sub_tab_index", tabPosition)
        } else {
            result.putExtra("product_flaw_tab_index", tabPosition)
        }
        setResult(10001, result)
        finish()
        super.onBackPressed()
    }
}
