package com.welmenex.androidapp.module.search.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.search.SearchResultBean
import com.welmenex.androidapp.bean.SearchResultRouterData
import com.welmenex.androidapp.search.filter.SearchFilterHelper
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.schedulers.Schedulers

class PicSearchAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val animView : ImageView
    private val searParamUtil = SearchFilterHelper()
    private val animViewHeight :Float
    private val animDuration = 1500L
    private var imgUrl:String? = null
    private var trackId:String? = null
    private var sourcePath:String? = null
    private var sourceSubPath:String? = null
    private var transAnim:TranslateAnimation? = null

    init {
        animView = ImageView(context)
        animView.setImageResource(R.mipmap.ic_pic_search_scan_anim)
        animView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Measuring with unspecified specs gives the image's natural height before layout, used to
        // start the scan fully above the view.
        animView.measure(0, 0)
        animViewHeight = animView.measuredHeight.toFloat()
        addView(animView)

    }


    fun searchImage(imgUrl:String?, trackId:String? = "", sourcePath:String? = ""
                            , sourceSubPath:String? = "") {
        if (imgUrl.isNullOrEmpty()) return
        this.imgUrl = imgUrl
        this.trackId = trackId
        this.sourcePath = sourcePath
        this.sourceSubPath = sourceSubPath
        startScanAnim(imgUrl)
    }

    private fun startScanAnim(imgUrl: String) {
        // A scan already running means a search is in flight; a second call only updates the
        // stored fields and starts no new animation or request.
        if (transAnim != null) {
            return
        }
        stopScanAnim()
        val screenHeight = ScreenUtils.getScreenHeight()
        // Travels from just above the top to the screen height, repeating until stopScanAnim
        // cancels it.
        val anim = transAnim ?: TranslateAnimation(
            0.0f,
            0.0f,
            -animViewHeight,
            screenHeight.toFloat()
        ).apply {
            fillAfter = false
            duration = animDuration
            repeatCount = TranslateAnimation.INFINITE
        }

        transAnim = anim
        visibility = View.VISIBLE
        animView.startAnimation(anim)

        preRequestApi(imgUrl)


    }

    private fun preRequestApi(imgUrl: String) {
        val params = mapOf("pic_url" to imgUrl, "page" to "1")
        val url: String = searParamUtil.buildProductListUrl(params, null, null)

        // Example: if the request returns after 600 ms, the result page opens 900 ms later; after
        // 2000 ms it opens at once, since the delay is floored at 0.
        val startTime = SystemClock.elapsedRealtime()
        // Let the running scan cycle finish before opening the result page
        val block = {
            val leftDuration = animDuration - (SystemClock.elapsedRealtime() - startTime)
            val delay = leftDuration.coerceAtLeast(0)
            this.postDelayed({
                this.intoPicSearchResult(imgUrl)
                // Hiding the view goes through setVisibility, which also cancels and clears the
                // animation so the next search can start.
                visibility = View.GONE
            }, delay)
        }
        RetrofitClientManager.getApiService().getSearchResultByUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PreRequestCallback(block))
    }

    private class PreRequestCallback(val callback: ()->Boolean) : ResultSub<SearchResultBean?>() {
        /**
         * Failure still opens the result page, so the scan never loops forever on a network error.
         */
        override fun onFiled(e: NetException) {
            AppLogger.log("", "图搜接口预请求异常: {0}", e)
            callback()
        }

        override fun onSuccess(result: HttpResult<SearchResultBean?>?) {
            AppLogger.log("", "图搜接口预请求成功")
            callback()
        }

    }

    /**
     * Cancels the repeating animation when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScanAnim()
    }

    private fun stopScanAnim() {
        transAnim?.cancel()
        transAnim = null
    }

    /**
     * Any hide (INVISIBLE or GONE) stops the scan and resets transAnim, keeping the guard in
     * startScanAnim in step with what is shown.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            stopScanAnim()
        }
    }


    private fun intoPicSearchResult(url: String) {
        val bean = SearchResultRouterData()
        bean.trackId = trackId
        bean.search_pic_url = url
        bean.sourcePath = sourcePath
        bean.sourceSubPath = sourceSubPath
        IntentRouter.openPicSearchResult(context, bean)
    }

}
