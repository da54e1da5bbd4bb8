/*
 * Shows a draggable page-level float that plays a live stream for a product page. show displays it
 * only if the live info is online, the user has not closed it and no global live float window is
 * showing. It then creates a muted player once and picks the play type from the URL. Every drag
 * saves the on-screen position to FloatWindowManager. The close button resets that position and
 * animates the float into the bottom panel's live-explain spot, then hides it and stops playback.
 * Detaching from the window stops the player and drops it.
 */
package com.welmenex.androidapp.module.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import com.welmenex.androidapp.bean.ProductLiveInfoBean
import com.welmenex.androidapp.databinding.ViewProductLiveFloatBinding
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager
import com.ralsavex.welmenex.module.live.play.LivePlayConfig
import com.ralsavex.welmenex.module.live.utils.LiveFloatAnimUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.welmenex.module.widget.layout.HblDraggableLayout

/**
 * 商品详情页直播浮窗
 */
class ProductLiveFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HblDraggableLayout(context, attrs, defStyleAttr) {
    private val tag = "ProductLiveFloatView"

    /**
     * Reused as the output buffer for getLocationOnScreen, so a translation change does not
     * allocate a new array.
     */
    private val tempArr = IntArray(2)

    private var livePlayer: TXLivePlayer? = null
    private val floatMgr = FloatWindowManager.getInstance()
    private var panelView: ProductBottomPanelView? = null
    /**
     * Once set, it is never cleared, so show() keeps this view gone for the rest of its life.
     */
    private var isManualClosed = false // 用户是否手动关闭

    private val binding: ViewProductLiveFloatBinding = ViewProductLiveFloatBinding.inflate(inflater, this, true)

    init {
        binding.ivClose.setOnClickListener {
            isManualClosed = true
            // The saved position is reset before the animation starts.
            floatMgr.resetPosition()

            doManualClosedAnimation()
        }

        // Drag and snap limits are the same: 5dp on the left and right, the status bar height at
        // the top, and 0 at the bottom.
        val margin = DensityUtils.dpToPx(5f)
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        setDragToEdgeOffset(margin, statusBarHeight, margin, 0)
        setSnapToEdgeOffset(margin, statusBarHeight, margin, 0)

        // Fires on each translation change and stores the view's absolute screen coordinates, not
        // the translation values passed in.
        setOnTranslationChanged { x, y ->
            this.getLocationOnScreen(tempArr)
            floatMgr.savePosition(tempArr[0], tempArr[1])
        }
    }

    fun show(liveInfo: ProductLiveInfoBean?) {
        if (liveInfo == null || liveInfo.isOffline) {
            setGone()
            return
        }

        val playUrl = liveInfo.playUrl

        // A manual close is checked before the global float window, and either one keeps the view
        // gone without touching the player.
        if (isManualClosed) {
            AppLogger.info(tag, "用户已手动关闭，不再展示页面级直播浮窗")
            setGone()
            return
        }

        // 有全局直播浮窗，则不展示页面级
        if (FloatWindowManager.getInstance().isShowing) {
            AppLogger.info(tag, "当前存在全局直播浮窗，不再展示页面级直播浮窗")
            setGone()
            return
        }

        setVisible()
        initLivePlayer()

        val isHttpUrl = URLUtil.isHttpUrl(playUrl) || URLUtil.isHttpsUrl(playUrl)
        val playType: Int =
            if (playUrl.startsWith("rtmp://")) {
                TXLivePlayer.PLAY_TYPE_LIVE_RTMP
            } else if (isHttpUrl && playUrl.endsWith(".flv")) {
                TXLivePlayer.PLAY_TYPE_LIVE_FLV
            } else {
                TXLivePlayer.PLAY_TYPE_LIVE_RTMP
            }

        livePlayer?.setPlayerView(binding.vCloudVideoView)
        livePlayer?.startPlay(playUrl, playType)

        // 延迟置顶
        postDelayed({
            // Runs 1000 ms after show, raising this view above its siblings in the parent.
            bringToFront()
        }, 1000L)
    }

    /**
     * Gives the player config a User-Agent header taken from UrlConstants.
     */
    private fun getCustomHeaders(): MutableMap<String?, String?> {
        val map = HashMap<String?, String?>()
        map["User-Agent"] = UrlConstants.getUserAgent()
        return map
    }

    private fun initLivePlayer() {
        // Returns early when a player exists, so repeated show calls reuse it until
        // onDetachedFromWindow sets it to null.
        if (livePlayer != null) {
            return
        }
        livePlayer = TXLivePlayer(context)

        val config = TXLivePlayConfig()
        config.setAutoAdjustCacheTime(true)
        config.setHeaders(getCustomHeaders())
        // The shared LivePlayConfig instance is changed here to hardware decoding and full-fill
        // rendering, and those values are then applied to this player.
        val playConfig = LivePlayConfig.getInstance()

        playConfig.hardwareDecodeEnabled = true
        playConfig.renderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN

        // The page-level float always plays without sound.
        livePlayer?.setMute(true)
        livePlayer?.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        livePlayer?.setConfig(config)
        livePlayer?.setRenderMode(playConfig.renderMode)
        livePlayer?.enableHardwareDecode(playConfig.hardwareDecodeEnabled)
    }

    /**
     * 停止直播播放器
     */
    fun stopPlayer() {
        livePlayer?.stopPlay(true)
        // Also detaches the video view from the cloud video view, so a later show attaches it
        // again with setPlayerView.
        binding.vCloudVideoView.removeVideoView()
    }

    fun bindBottomPanel(panelView: ProductBottomPanelView) {
        this.panelView = panelView
    }

    fun hide() {
        setGone()
        stopPlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlayer()
        // Setting it to null makes the next show build a fresh player.
        livePlayer = null
    }

    /**
     * 执行手动关闭的动画
     */
    private fun doManualClosedAnimation() {
        // Without a bound panel or its location, no animation runs and the float is hidden at once.
        val explainCenter = panelView?.getLiveExplainCenterLocationInScreen() ?: run {
            hide()
            return
        }

        val targetX = explainCenter[0].toFloat()
        // Moves the point from screen space into the float's coordinate space by removing the
        // status bar height; for example, a centre y of 1800 with an 80px status bar gives 1720.
        val targetY = explainCenter[1].toFloat() - ScreenUtils.getStatusBarHeight()

        // 使用动画工具类播放动画，动画完成后隐藏view
        LiveFloatAnimUtils.animateForProduct(this, targetX, targetY) {
            // hide() runs only when the animation completes, so playback continues during the
            // animation.
            hide()
        }
    }
}
