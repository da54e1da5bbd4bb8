/*
 * Shows a picture behind a translucent mask, clears one rounded rectangle (the hollow) so the
 * selected region shows through, and marks the other regions with pulsing dots. setData stores
 * regions whose x1/y1/x2/y2 are percentages; after layout, updateDrawableRect works out where the
 * image sits (sizeRect) under FIT_CENTER, updateRegionsRectF turns percentages into view pixels,
 * and selectRegion copies the chosen region into hollowRect. On touch, ACTION_DOWN sorts the press
 * into a TouchArea, ACTION_MOVE drags hollow edges or the whole hollow within the image and size
 * limits, and ACTION_UP either selects a tapped dot or writes the dragged rectangle back as a
 * user-defined region and reports it with a clipped bitmap. An optional grow animation steps
 * hollowAnimRect outward through main-thread handler messages until it covers hollowRect.
 */
package com.welmenex.androidapp.module.search.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.PicSearchRegion
import com.welmenex.androidapp.bean.image.IImageEngine
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.utils.DensityUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 展示点选图片，点选图中的局部区域
 * <br/>
 *     .  .  .  .  .  .  <br/>
 * <br/>
 *     .  #  #  #  #  #  <br/>
 * <br/>
 *     .  #  ■  ■  #  #  <br/>
 * <br/>
 *     .  #  ■  ■  #  #  <br/>
 * <br/>
 *     .  #  #  #  #  #  <br/>
 * <br/>
 *     .  #  #  #  #  #  <br/>
 * <br/>
 */
class PicSearchHollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context, attrs, defStyleAttr
) {
    /**
     * Region drawn as the hollow; setData picks the first region flagged is_focus and selectRegion
     * replaces it. findTouchDownArea skips it when testing dots.
     */
    private var hollowRegion: PicSearchRegion? = null
    /**
     * Result of findTouchDownArea for the current gesture; handleMoveEvent and handleUpEvent both
     * branch on it until the next ACTION_DOWN.
     */
    private var touchDownArea: TouchArea? = null
    /**
     * Region the press landed on: the tapped dot's region, or hollowRegion when the press hit the
     * hollow. handleUpEvent does nothing while it is null.
     */
    private var touchDownRegion: PicSearchRegion? = null
    /**
     * 镂空的填充路径
     */
    private val hollowPath = Path()

    /**
     * 镂空的区域
     */
    private val hollowRect = RectF()

    /**
     * 镂空区域的动画矩形
     */
    private val hollowAnimRect = RectF()

    /**
     * 镂空区域的画笔
     */
    private val hollowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 镂空区域四个角的画笔
     */
    private val hollowCornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 镂空区域四个角的区域
     */
    private val hollowCornerRect = RectF()

    /**
     * 镂空区域四个角的半径
     */
    private val hollowCornerRadius = DensityUtils.dpToPx(6f)

    /**
     * 镂空区域四个角的图片
     *
     * [第一角，第二角，第三角，第四角]
     */
    private val hollowCornerBitmaps = arrayOfNulls<Bitmap>(4)

    /**
     * 镂空区域四个角的图片大小（正方形）
     */
    private var hollowCornerBitmapSize = 0f

    /**
     * 镂空区域的扩展空间
     */
    private var expandSpace = 0

    /**
     * 镂空的最小大小误差
     */
    private val hollowSizeTolerance = 2f

    /**
     * 镂空的最小宽或高
     */
    private var hollowMinSize = 0f

    /**
     * 镂空的最大宽或高
     */
    private val hollowMaxSize = 4096f - hollowSizeTolerance

    /**
     * 其他区域点选点的画笔
     */
    private val otherPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 其他区域点选点大圆的颜色
     */
    private val otherPointLargeColor = Color.parseColor("#7F747474")

    /**
     * 其他区域点选点小圆的半径
     */
    private val otherPointSmallRadius = DensityUtils.dpToPx(5f)

    /**
     * 其他区域点选点大圆的半径
     */
    private val otherPointLargeRadius = DensityUtils.dpToPx(9f).toFloat()

    /**
     * 其他区域点选点的缩放最小比例
     */
    private val otherPointMinScaledRatio = 0.8f

    /**
     * 其他区域点选点的缩放最大比例
     */
    private val otherPointMaxScaledRatio = 1.2f

    /**
     * 其他区域点选点的缩放比例
     */
    private var otherPointScaledRatio = 1.2f

    /**
     * Drives otherPointScaledRatio; null while stopped, and stopOtherPointAnimator sets it back to
     * null after cancelling.
     */
    private var otherPointAnimator: ValueAnimator? = null

    /**
     * 日志标签
     */
    private val tag = "PicSearchHollowView"

    /**
     * 刷新镂空区域扩展动画
     */
    private val msgRefreshHollowExpandAnim = 100

    /**
     * Receives dot selections and user-defined region changes from handleUpEvent and
     * addOrUpdateUserDefinedRegion.
     */
    private var listener: Listener? = null

    /**
     * 当前选中的区域索引
     */
    private var regionIndex = -1

    /**
     * 当前图片显示的区域
     */
    private val sizeRect = Rect()

    /**
     * 临时矩形，避免产生过多对象
     */
    private val tempRect = RectF()

    /**
     * 镂空区域（未镂空处）的蒙层颜色
     */
    private val maskColor = Color.parseColor("#7F0D0E15")

    /**
     * 画镂空区域（未镂空处）蒙层的画笔
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 本 View 的配置
     */
    private val viewConfig = ViewConfiguration.get(context)

    /**
     * 镂空区域的边界安全空间
     *
     * 判定触摸落点时，将镂空区域边框向外扩大该距离。
     */
    private val hollowRectEdgeSafeSpace = DensityUtils.dpToPx(10f).toFloat()

    /**
     * Regions in the order the Listener indexes them: the non-null entries from setData, plus one
     * appended by addOrUpdateUserDefinedRegion when none is flagged is_user_defined.
     */
    private val regions = mutableListOf<PicSearchRegion>()

    /**
     * Down position and time, set at ACTION_DOWN; findTouchDownArea hit-tests with the position
     * and handleUpEvent uses both for the click test.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchDownTime = 0L
    /**
     * Position of the previous event; onTouchEvent subtracts it to get per-event dx/dy (down at
     * x=100 then a move to x=104 gives dx=4), and at ACTION_UP it holds the up position for the
     * slop check.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val debugPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Each msgRefreshHollowExpandAnim message runs one grow step, and that step posts the next
     * message, so the animation runs as a chain of main-thread messages; reset removes all pending
     * messages to stop it.
     */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgRefreshHollowExpandAnim) {
                scheduleHollowExpandAnim()
            }
        }
    }

    init {
        // Clickable so the view gets the whole gesture and super.onTouchEvent keeps press and
        // click handling.
        isClickable = true
        isFocusable = true

        debugPaint.style = Paint.Style.STROKE
        debugPaint.strokeWidth = 10f
        debugPaint.color = Color.YELLOW

        maskPaint.style = Paint.Style.FILL
        maskPaint.color = maskColor

        hollowPaint.style = Paint.Style.FILL
        // CLEAR turns destination pixels transparent; because draw paints the mask into its own
        // saved layer, this erases the mask only and reveals the image drawn beneath it.
        hollowPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // 圆角
        hollowCornerPaint.style = Paint.Style.FILL
        hollowCornerPaint.color = Color.WHITE

        // 圆点
        otherPointPaint.style = Paint.Style.FILL

        // Must run in init because hollowCornerBitmapSize and hollowMinSize come from the decoded
        // corner bitmap, and every later step uses both.
        initHollowCornerBitmaps()
    }

    /**
     * 设置数据
     */
    fun setData(img: String, regions: List<PicSearchRegion?>) {
        // reset(true) first, so regions, rects and pending grow steps from earlier data don't mix
        // with the new set. Regions stay as percentages here; hollowRect is placed once the load
        // callback requests layout and onLayout computes sizeRect.
        reset(true)
        loadImage(img)
        this.regions.addAll(regions.filterNotNull())
        this.hollowRegion = this.regions.firstOrNull { it.is_focus }
    }

    /**
     * 设置点选回调
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * 选择区域
     */
    fun selectRegion(region: PicSearchRegion?, animated: Boolean) {
        // Returns with no change when the region is null or absent from regions (indexOf uses
        // equals).
        val index = if (region == null) -1 else regions.indexOf(region)
        if (region == null || index == -1) {
            return
        }
        regionIndex = index
        hollowRegion = region
        // Identity comparison marks just this instance as focused, so draw treats every other
        // region as a dot.
        regions.forEach {
            it.is_focus = it === region
        }
        // Before the image is laid out there are no pixel rects; onDrawableRectChanged later calls
        // selectRegion(hollowRegion, false) to place the hollow.
        if (sizeRect.isEmpty) {
            return
        }
        hollowRect.set(region.rectF)
        if (animated) {
            // The animation starts from a square twice the corner bitmap size, centred in the
            // target: with 30px corners and a centre of (200,300) it spans 170..230 by 270..330.
            hollowAnimRect.left = hollowRect.centerX() - hollowCornerBitmapSize
            hollowAnimRect.top = hollowRect.centerY() - hollowCornerBitmapSize
            hollowAnimRect.right = hollowRect.centerX() + hollowCornerBitmapSize
            hollowAnimRect.bottom = hollowRect.centerY() + hollowCornerBitmapSize
            // Removing pending messages first keeps one grow chain running even when selectRegion
            // is called again mid-animation.
            uiHandler.removeMessages(msgRefreshHollowExpandAnim)
            uiHandler.sendEmptyMessage(msgRefreshHollowExpandAnim)
        } else {
            invalidate()
        }
    }

    /**
     * The completion callback requests layout so onLayout recomputes sizeRect for the new
     * drawable; on failure nothing happens, sizeRect stays empty and no region is placed.
     */
    private fun loadImage(string: String) {
        ImageLoader.getEngine().loadUrlImage(
            this,
            string,
            object : IImageEngine.Callback {
                override fun onComplete(bitmap: Bitmap?) {
                    requestLayout()
                }

                override fun onFailed(e: Throwable?) {}
            })
    }

    /**
     * Decodes the top-left corner art once and builds the other three by rotating it about its
     * centre by 90, 180 and 270 degrees, giving the top-right, bottom-right and bottom-left order
     * that drawHollow reads by index.
     */
    private fun initHollowCornerBitmaps() {
        val matrix = Matrix()
        val bmp =
            BitmapFactory.decodeResource(resources, R.mipmap.ic_pic_search_lt_corner)
        hollowCornerBitmapSize = bmp.width.toFloat()
        // The smallest hollow side fits two corner bitmaps plus the tolerance, capped at 100: a
        // 30px bitmap gives 62, a 60px bitmap gives min(100, 122) = 100.
        hollowMinSize =
            min(100.0f, hollowCornerBitmapSize * 2 + hollowSizeTolerance)
        val centerX = bmp.width / 2.0f
        val centerY = bmp.height / 2.0f
        val rotateBlock = { degrees: Float ->
            matrix.setRotate(degrees, centerX, centerY)
            Bitmap.createBitmap(
                bmp, 0, 0, bmp.width, bmp.height, matrix, true
            )
        }
        hollowCornerBitmaps[0] = bmp
        hollowCornerBitmaps[1] = rotateBlock(90f)
        hollowCornerBitmaps[2] = rotateBlock(180f)
        hollowCornerBitmaps[3] = rotateBlock(270f)
    }

    /**
     * Order matters: the image first, then an offscreen layer holding the mask, the cleared
     * hollow, corner art and dots; restoreToCount composites that layer over the image. While
     * hollowAnimRect is non-empty the growing rect is drawn instead of hollowRect.
     */
    override fun draw(canvas: Canvas) {
        // 先绘制图片本身
        super.draw(canvas)
        // 保存镂空视图的图层
        val saveLayerId = canvas.saveLayer(
            0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG
        )
        // 绘制半透明的蒙层
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        // 镂空的绘制时机要在蒙层之后，否则会被覆盖
        drawHollow(canvas, if (hollowAnimRect.isEmpty) hollowRect else hollowAnimRect)
        // 其他未选择的区域
        val otherRegions = regions.filter { !it.is_focus }
        // 循环绘制圆点
        otherRegions.forEach { item ->
            drawOtherRegionPoints(canvas, item)
        }
        // 恢复到 saveLayer 前的图层
        canvas.restoreToCount(saveLayerId)
    }

    /**
     * An empty rect draws nothing. The corner bitmaps are drawn with no paint, in normal mode,
     * after the clear, so they stay visible on the hollow's rim.
     */
    private fun drawHollow(canvas: Canvas, rect: RectF) {
        if (rect.isEmpty) {
            return
        }
        // 重置镂空路径
        hollowPath.reset()
        val radius = hollowCornerRadius.toFloat()
        hollowPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // 使用混合模式进行镂空操作
        canvas.drawPath(hollowPath, hollowPaint)

        val cornerBitmapSize = hollowCornerBitmapSize.toFloat()
        // Each corner bitmap sits flush in its corner of the rect; the right and bottom ones are
        // shifted in by the bitmap size (right - size, bottom - size). The isRecycled checks skip
        // bitmaps recycled in onDetachedFromWindow.
        hollowCornerBitmaps
            .getOrNull(0)
            ?.takeIf { !it.isRecycled }
            ?.let { ltBitmap ->
                // 左上角
                canvas.drawBitmap(
                    ltBitmap,
                    rect.left,
                    rect.top,
                    null
                )
            }
        hollowCornerBitmaps
            .getOrNull(1)?.takeIf { !it.isRecycled }
            ?.let { rtBitmap ->
                // 右上角
                canvas.drawBitmap(
                    rtBitmap,
                    rect.right - cornerBitmapSize,
                    rect.top,
                    null
                )
            }
        hollowCornerBitmaps
            .getOrNull(2)?.takeIf { !it.isRecycled }
            ?.let { rbBitmap ->
                // 右下角
                canvas.drawBitmap(
                    rbBitmap,
                    rect.right - cornerBitmapSize,
                    rect.bottom - cornerBitmapSize,
                    null
                )
            }
        hollowCornerBitmaps
            .getOrNull(3)?.takeIf { !it.isRecycled }
            ?.let { lbBitmap ->
                // 左下角
                canvas.drawBitmap(
                    lbBitmap,
                    rect.left,
                    rect.bottom - cornerBitmapSize,
                    null
                )
            }
    }

    /**
     * 绘制其他区域的小圆点
     */
    private fun drawOtherRegionPoints(canvas: Canvas, region: PicSearchRegion) {
        // Region rects hold pixel values only after updateRegionsRectF has run against a non-empty
        // sizeRect.
        if (sizeRect.isEmpty) {
            return
        }
        // 画大圆点
        otherPointPaint.color = otherPointLargeColor
        // Two concentric circles at the region centre, a grey outer one and a white inner one,
        // both scaled by otherPointScaledRatio; at 1.2 the outer radius is 9dp × 1.2.
        canvas.drawCircle(
            region.rectF.centerX(),
            region.rectF.centerY(),
            otherPointLargeRadius * otherPointScaledRatio, otherPointPaint
        )
        // 画小圆点
        otherPointPaint.color = Color.WHITE
        canvas.drawCircle(
            region.rectF.centerX(),
            region.rectF.centerY(),
            otherPointSmallRadius * otherPointScaledRatio, otherPointPaint
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // reset(false) stops the grow chain and the dot animator and clears regions without
        // invalidating a detached view. The corner bitmaps are created in init, so from here on
        // drawHollow's isRecycled checks skip them.
        reset(false)
        hollowCornerBitmaps.forEach {
            it?.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Every layout pass, including the one requested after the image loads, recomputes
        // sizeRect and maps region rects onto it again.
        updateDrawableRect()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MASK removes the pointer-index bits; the when below handles DOWN, MOVE and UP,
        // and every other action goes straight to super.onTouchEvent.
        val action = event.action and MotionEvent.ACTION_MASK
        // 计算触摸的增量
        val dx = event.x - lastTouchX
        val dy = event.y - lastTouchY
        // 记录位置
        lastTouchX = event.x
        lastTouchY = event.y
        when (action) {
            // The down position and time must be stored before findTouchDownArea, which hit-tests
            // against them.
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                touchDownTime = SystemClock.uptimeMillis()
                // 查找触摸点的区域
                touchDownArea = findTouchDownArea()
                // 触摸点不在空白区域时，请求父视图不拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(touchDownArea != TouchArea.BLANK)
                // 消费按下事件，以接收后续事件
                return true
            }

            // MOVE and UP also fall through to super.onTouchEvent, so the normal click and
            // pressed-state handling still runs.
            MotionEvent.ACTION_MOVE -> {
                handleMoveEvent(dx, dy)
            }

            MotionEvent.ACTION_UP -> {
                handleUpEvent()
            }

        }
        return super.onTouchEvent(event)
    }

    /**
     * 查找触摸落点的区域
     */
    private fun findTouchDownArea(): TouchArea {
        // Test order decides overlaps: dots first, with the hollow's own region skipped, so a dot
        // near the hollow edge wins; then the hollow grown by the safe space; inside that, the
        // four corners before the four borders, and anything left is the interior.
        for (item in regions) {
            if (item === hollowRegion) {
                continue
            }
            tempRect.set(
                item.rectF.centerX(),
                item.rectF.centerY(),
                item.rectF.centerX(),
                item.rectF.centerY()
            )
            // The dot's hit box is a square of side 4 × the large radius around its centre, larger
            // than the drawn dot so it is easier to tap; the first matching region in list order
            // wins.
            tempRect.inset(-otherPointLargeRadius * 2, -otherPointLargeRadius * 2)
            if (tempRect.contains(touchDownX, touchDownY)) {
                touchDownRegion = item
                return TouchArea.OTHER_POINTS
            }
        }

        tempRect.set(
            hollowRect.left,
            hollowRect.top,
            hollowRect.right,
            hollowRect.bottom
        )
        tempRect.inset(
            -hollowRectEdgeSafeSpace,
            -hollowRectEdgeSafeSpace
        )

        // Example with 30px corners and hollow (100,100,300,300): (120,115) lies in the corner box
        // 70..130 → top-left corner; (105,200) misses every corner but falls in the left strip
        // 90..110 → left border; (200,200) → inside.
        if (tempRect.contains(touchDownX, touchDownY)) {
            touchDownRegion = hollowRegion
            val cornerSize = hollowCornerBitmapSize
            tempRect.set(
                hollowRect.left,
                hollowRect.top,
                hollowRect.left,
                hollowRect.top
            )
            // Each corner box is a square reaching cornerSize out from the corner point in every
            // direction, covering the whole corner bitmap.
            tempRect.inset(-cornerSize, -cornerSize)
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_TOP_LEFT_CORNER
            }
            tempRect.set(
                hollowRect.right,
                hollowRect.top,
                hollowRect.right,
                hollowRect.top
            )
            tempRect.inset(-cornerSize, -cornerSize)
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_TOP_RIGHT_CORNER
            }
            tempRect.set(
                hollowRect.left,
                hollowRect.bottom,
                hollowRect.left,
                hollowRect.bottom
            )
            tempRect.inset(-cornerSize, -cornerSize)
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_BOTTOM_LEFT_CORNER
            }
            tempRect.set(
                hollowRect.right,
                hollowRect.bottom,
                hollowRect.right,
                hollowRect.bottom
            )
            tempRect.inset(-cornerSize, -cornerSize)
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_BOTTOM_RIGHT_CORNER
            }
            // Each border is a strip twice the safe space wide, centred on that edge and running
            // its full length.
            tempRect.set(
                hollowRect.left,
                hollowRect.top,
                hollowRect.left,
                hollowRect.bottom
            )
            tempRect.inset(
                -hollowRectEdgeSafeSpace,
                -hollowRectEdgeSafeSpace
            )
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_LEFT_BORDER
            }
            tempRect.set(
                hollowRect.right,
                hollowRect.top,
                hollowRect.right,
                hollowRect.bottom
            )
            tempRect.inset(
                -hollowRectEdgeSafeSpace,
                -hollowRectEdgeSafeSpace
            )
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_RIGHT_BORDER
            }
            tempRect.set(
                hollowRect.left,
                hollowRect.top,
                hollowRect.right,
                hollowRect.top
            )
            tempRect.inset(
                -hollowRectEdgeSafeSpace,
                -hollowRectEdgeSafeSpace
            )
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_TOP_BORDER
            }
            tempRect.set(
                hollowRect.left,
                hollowRect.bottom,
                hollowRect.right,
                hollowRect.bottom
            )
            tempRect.inset(
                -hollowRectEdgeSafeSpace,
                -hollowRectEdgeSafeSpace
            )
            if (tempRect.contains(touchDownX, touchDownY)) {
                return TouchArea.HOLLOW_BOTTOM_BORDER
            }
            regions.forEach { item ->
                tempRect.set(item.rectF)
                tempRect.inset(-hollowRectEdgeSafeSpace, -hollowRectEdgeSafeSpace)
            }
            return TouchArea.HOLLOW_INSIDE
        }
        return TouchArea.BLANK
    }

    /**
     * First region flagged is_user_defined, or null when there is none yet.
     */
    private fun findUserDefinedRegion(): PicSearchRegion? {
        return regions.firstOrNull { it.is_user_defined }
    }

    /**
     * 处理移动事件
     */
    private fun handleMoveEvent(dx: Float, dy: Float) {
        // Allowed bounds are the displayed image rect, pulled inward by expandSpace on every side.
        val minTop = sizeRect.top.toFloat() + expandSpace
        val minLeft = sizeRect.left.toFloat() + expandSpace
        val maxRight = sizeRect.right.toFloat() - expandSpace
        val maxBottom = sizeRect.bottom.toFloat() - expandSpace
        // 未限制的移动后边界
        val movedLeft = hollowRect.left + dx
        val movedTop = hollowRect.top + dy
        val movedRight = hollowRect.right + dx
        val movedBottom = hollowRect.bottom + dy
        // 限制在图片范围及最小/最大尺寸内的边界
        val top = minOf(
            hollowRect.bottom - hollowMinSize,
            max(minTop, max(hollowRect.bottom - hollowMaxSize, movedTop))
        )
        val left = minOf(
            hollowRect.right - hollowMinSize,
            max(minLeft, max(hollowRect.right - hollowMaxSize, movedLeft))
        )
        val right = minOf(
            maxRight,
            minOf(hollowRect.left + hollowMaxSize, max(hollowRect.left + hollowMinSize, movedRight))
        )
        val bottom = minOf(
            maxBottom,
            minOf(hollowRect.top + hollowMaxSize, max(hollowRect.top + hollowMinSize, movedBottom))
        )
        // Corners change two edges and borders change one; the edges opposite the dragged ones
        // stay fixed.
        when (touchDownArea) {
            TouchArea.HOLLOW_TOP_LEFT_CORNER -> {
                hollowRect.top = top
                hollowRect.left = left
            }

            TouchArea.HOLLOW_TOP_RIGHT_CORNER -> {
                hollowRect.top = top
                hollowRect.right = right
            }

            TouchArea.HOLLOW_BOTTOM_LEFT_CORNER -> {
                hollowRect.left = left
                hollowRect.bottom = bottom
            }

            TouchArea.HOLLOW_BOTTOM_RIGHT_CORNER -> {
                hollowRect.right = right
                hollowRect.bottom = bottom
            }

            TouchArea.HOLLOW_LEFT_BORDER -> {
                hollowRect.left = left
            }

            TouchArea.HOLLOW_TOP_BORDER -> {
                hollowRect.top = top
            }

            TouchArea.HOLLOW_RIGHT_BORDER -> {
                hollowRect.right = right
            }

            TouchArea.HOLLOW_BOTTOM_BORDER -> {
                hollowRect.bottom = bottom
            }

            // Each axis moves only when neither of its edges needed clamping, so the hollow stops
            // at the image edge instead of shrinking, and it can still slide along that edge on
            // the other axis.
            TouchArea.HOLLOW_INSIDE -> {
                if (movedLeft >= left && movedRight <= right) {
                    hollowRect.left = movedLeft
                    hollowRect.right = movedRight
                }
                if (movedTop >= top && movedBottom <= bottom) {
                    hollowRect.top = movedTop
                    hollowRect.bottom = movedBottom
                }
            }

            else -> {}
        }
        invalidate()
    }

    /**
     * 处理触摸结束事件
     */
    private fun handleUpEvent() {
        // A click needs both a short press, under the long-press timeout, and movement under the
        // touch slop on both axes. Anything else counts as a drag.
        val touchSlop = viewConfig.scaledTouchSlop
        val isClick = run {
            val time = SystemClock.uptimeMillis() - touchDownTime
            time < ViewConfiguration.getLongPressTimeout()
        } &&  abs(touchDownX - lastTouchX) < touchSlop && abs(touchDownY - lastTouchY) < touchSlop
        // A press with no target region ends the gesture with no effect.
        val region = touchDownRegion ?: return
        when (touchDownArea) {
            // Dragging or resizing any part of the hollow commits the new rect as the user-defined
            // region; a plain tap on the hollow changes nothing.
            TouchArea.HOLLOW_LEFT_BORDER,
            TouchArea.HOLLOW_TOP_BORDER,
            TouchArea.HOLLOW_RIGHT_BORDER,
            TouchArea.HOLLOW_BOTTOM_BORDER,
            TouchArea.HOLLOW_TOP_LEFT_CORNER,
            TouchArea.HOLLOW_TOP_RIGHT_CORNER,
            TouchArea.HOLLOW_BOTTOM_LEFT_CORNER,
            TouchArea.HOLLOW_BOTTOM_RIGHT_CORNER,
            TouchArea.HOLLOW_INSIDE -> {
                if (!isClick) {
                    addOrUpdateUserDefinedRegion(hollowRect)
                }
            }

            // A tap on a dot moves the hollow there with the grow animation; selectRegion sets
            // regionIndex before the listener reads it. A drag that started on a dot does nothing.
            TouchArea.OTHER_POINTS -> {
                if (isClick) {
                    selectRegion(region, true)
                    listener?.onRegionSelected(regionIndex, region)
                }
            }

            else -> {}
        }

    }

    /**
     * Does nothing until the image is laid out. It reuses the existing user-defined region, or
     * creates one, appends it and sets firstAdd.
     */
    private fun addOrUpdateUserDefinedRegion(rect: RectF) {
        if (rect.isEmpty || sizeRect.isEmpty) {
            return
        }
        // 将区域点位转换为百分比
        var firstAdd = false
        val region = findUserDefinedRegion() ?: PicSearchRegion().apply {
            is_user_defined = true
            regions.add(this)
            firstAdd = true
        }
        // rect 相对于图片的位置
        val sizeRectLeft = sizeRect.left
        val sizeRectTop = sizeRect.top
        val rectRight = rect.right - sizeRectLeft
        val rectBottom = rect.bottom - sizeRectTop
        // Pixels become percentages of the displayed image: with sizeRect (0,100,1000,600) and
        // rect (250,200,750,450), x1 = 25, y1 = 20, x2 = 75, y2 = 70.
        region.x1 = (rect.left - sizeRectLeft) / sizeRect.width() * 100
        region.y1 = (rect.top - sizeRectTop) / sizeRect.height() * 100
        region.x2 = rectRight / sizeRect.width() * 100
        region.y2 = rectBottom / sizeRect.height() * 100
        region.rectF.set(rect)
        // This marks the user region as focused, so its dot disappears and hollowRect takes the
        // same rect.
        selectRegion(region, false)
        val clipBitmap = clipBitmapByRectF(rect)
        // The listener hears of the change when clipping succeeds; the index it gets is the last
        // position in regions, where a newly created region was appended.
        if (clipBitmap != null) {
            val regionIndex = regions.size - 1
            listener?.onCustomRegionChanged(regionIndex, region, clipBitmap, firstAdd)
        }
    }

    /**
     * 点选回调
     */
    interface Listener {
        /**
         * Called after a tapped dot becomes the hollow.
         */
        fun onRegionSelected(index: Int, region: PicSearchRegion)
        /**
         * Called when a drag commits a user-defined region; bmp is the matching crop of the source
         * bitmap, and firstAdd is true when the region was created by this call.
         */
        fun onCustomRegionChanged(index: Int, region: PicSearchRegion, bmp: Bitmap, firstAdd: Boolean)
    }

    /**
     * Produced by findTouchDownArea at ACTION_DOWN; BLANK also lets the parent intercept the rest
     * of the gesture.
     */
    private enum class TouchArea {
        /**
         * 空白区域
         */
        BLANK,

        /**
         * 镂空区域的左上角区域
         */
        HOLLOW_TOP_LEFT_CORNER,

        /**
         * 镂空区域的右上角区域
         */
        HOLLOW_TOP_RIGHT_CORNER,

        /**
         * 镂空区域的左下角区域
         */
        HOLLOW_BOTTOM_LEFT_CORNER,

        /**
         * 镂空区域的右下角区域
         */
        HOLLOW_BOTTOM_RIGHT_CORNER,

        /**
         * 镂空区域的左边界
         */
        HOLLOW_LEFT_BORDER,

        /**
         * 镂空区域的上边界
         */
        HOLLOW_TOP_BORDER,

        /**
         * 镂空区域的右边界
         */
        HOLLOW_RIGHT_BORDER,

        /**
         * 镂空区域的下边界
         */
        HOLLOW_BOTTOM_BORDER,

        /**
         * 镂空区域的内部
         */
        HOLLOW_INSIDE,

        /**
         * 其他区域的点
         */
        OTHER_POINTS
    }

    /**
     * Clears selection, regions and every rect, stops the dot animator and drops pending grow
     * messages; the listener is kept. needInvalidate is false when called from
     * onDetachedFromWindow.
     */
    private fun reset(needInvalidate: Boolean) {
        regionIndex = -1
        hollowRegion = null
        stopOtherPointAnimator()
        regions.clear()
        sizeRect.setEmpty()
        tempRect.setEmpty()
        hollowRect.setEmpty()
        hollowAnimRect.setEmpty()
        hollowCornerRect.setEmpty()
        uiHandler.removeCallbacksAndMessages(null)
        if (needInvalidate) {
            invalidate()
        }
    }

    /**
     * 传入目标区域，截取图片中的区域
     */
    private fun clipBitmapByRectF(rect: RectF): Bitmap? {
        // Maps the view-space rect back to source bitmap pixels using the ratio of bitmap size to
        // displayed size. Example: a 2000x1000 bitmap shown as sizeRect (0,100,1000,600) scales by
        // 2, so rect (250,200,750,450) crops x=500, y=200, 1000x500.
        val bitmapDrawable = drawable as? BitmapDrawable
        val rawBitmap = bitmapDrawable?.bitmap ?: return null
        if (rect.isEmpty || rawBitmap.isRecycled) return null

        val scaleX = rawBitmap.width / sizeRect.width().toFloat()
        val scaleY = rawBitmap.height / sizeRect.height().toFloat()
        val left = ((rect.left - sizeRect.left) * scaleX).toInt()
        val top = ((rect.top - sizeRect.top) * scaleY).toInt()
        // createBitmap throws when the rounded crop reaches past the bitmap or has zero size; that
        // case and a missing or recycled bitmap return null, and no listener call follows.
        return try {
            Bitmap.createBitmap(
                rawBitmap,
                left,
                top,
                (rect.width() * scaleX).toInt(),
                (rect.height() * scaleY).toInt()
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 镂空区域扩展动画
     */
    private fun scheduleHollowExpandAnim() {
        // Each step grows every side by a twentieth of the target's width or height (a 200px-wide
        // hollow grows 10px per side per step), clamped so it never passes hollowRect. With 30px
        // corners, a 200px width takes 7 steps from the 60px start square.
        val animStepX: Float
        val animStepY: Float
        if (hollowRect.isEmpty) {
            val halfDistance = 20f
            animStepX = halfDistance
            animStepY = halfDistance
        } else {
            animStepX = hollowRect.width() / 2f / 10f
            animStepY = hollowRect.height() / 2f / 10f
        }
        // 更新左边界
        hollowAnimRect.left = max(hollowRect.left, hollowAnimRect.left - animStepX)
        // 更新顶部边界
        hollowAnimRect.top = max(hollowRect.top, hollowAnimRect.top - animStepY)
        // 更新右边界
        hollowAnimRect.right = min(hollowRect.right, hollowAnimRect.right + animStepX)
        // 更新底部边界
        hollowAnimRect.bottom = min(hollowRect.bottom, hollowAnimRect.bottom + animStepY)
        invalidate()
        // Once the animated rect covers the target it is emptied, so draw falls back to
        // hollowRect; otherwise the next step is posted with no delay.
        if (hollowAnimRect.contains(hollowRect)) {
            hollowAnimRect.setEmpty()
        } else {
            uiHandler.removeMessages(msgRefreshHollowExpandAnim)
            uiHandler.sendEmptyMessage(msgRefreshHollowExpandAnim)
        }
    }

    /**
     * 启动其他点选点的动画
     */
    private fun startOtherPointAnimator() {
        if (otherPointAnimator != null) {
            otherPointAnimator?.removeAllListeners()
            return
        }
        // Value runs 0→1 over 1000 ms, then back, forever, so the ratio 0.8 + 0.4 × value swings
        // the dots between 0.8 and 1.2 of their base radii every two seconds, with a redraw on
        // each frame.
        otherPointAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val animatedFraction = animator.animatedValue as Float
                otherPointScaledRatio =
                    (otherPointMinScaledRatio + (otherPointMaxScaledRatio - otherPointMinScaledRatio) * animatedFraction)
                invalidate()
            }
        }
        otherPointAnimator?.start()
    }

    /**
     * 停止其他点选点的动画
     */
    private fun stopOtherPointAnimator() {
        // Setting the field to null makes startOtherPointAnimator build a fresh animator next
        // time.
        otherPointAnimator?.cancel()
        otherPointAnimator = null
    }

    /**
     * 根据当前视图的 View视图宽高 和 drawable宽高 计算实际展示的图片区域。
     */
    private fun updateDrawableRect() {
        // Emptied first so every early return leaves sizeRect empty, which holds back dot drawing,
        // hollow placement and percentage conversion.
        sizeRect.setEmpty()
        // 当前视图宽度
        val viewWidth = width
        // 当前视图高度
        val viewHeight = height
        // 当前视图的宽度或高度为0时直接返回
        if (viewWidth == 0 || viewHeight == 0) {
            return
        }
        // 当前视图的Drawable
        val currDrawable = drawable ?: return
        // 缩放规则
        val scaleType = scaleType
        // 图片宽度
        val drawableWidth = currDrawable.intrinsicWidth
        // 图片高度
        val drawableHeight = currDrawable.intrinsicHeight

        // FIT_CENTER scales by the smaller ratio and centres the image: a 1080x1920 view with a
        // 2000x1000 drawable gives scale 0.54, 1080x540, and sizeRect (0,690,1080,1230). Any other
        // scale type is logged and sizeRect stays empty.
        when (scaleType) {
            ImageView.ScaleType.FIT_CENTER -> {
                // 缩放比例
                val scale =
                    min(viewWidth / drawableWidth.toFloat(), viewHeight / drawableHeight.toFloat())
                // 计算缩放后的宽高
                val scaledWidth = (drawableWidth * scale).toInt()
                val scaledHeight = (drawableHeight * scale).toInt()
                // 计算图片的左边界和顶部边界
                val left = (viewWidth - scaledWidth) / 2
                val top = (viewHeight - scaledHeight) / 2
                // 计算图片的矩形
                sizeRect.set(
                    left, top, scaledWidth + left, scaledHeight + top
                )
                onDrawableRectChanged()
            }

            else -> {
                AppLogger.log("", "不支持的缩放模式: $scaleType")
            }
        }
    }

    private fun onDrawableRectChanged() {
        // Regions are converted before selectRegion so it copies current pixel rects into
        // hollowRect.
        updateRegionsRectF()
        selectRegion(hollowRegion, false)
        invalidate()
    }

    /**
     * Inverse of the conversion in addOrUpdateUserDefinedRegion: with sizeRect (0,690,1080,1230),
     * x1 = 25 gives left 270 and y1 = 20 gives top 108 + 690 = 798.
     */
    private fun updateRegionsRectF() {
        if (sizeRect.isEmpty) {
            return
        }
        regions.forEach { item ->
            // 转化百分比 x1, y1, x2, y2 到具体像素点
            item.rectF.left = item.x1 / 100f * sizeRect.width() + sizeRect.left
            item.rectF.top = item.y1 / 100f * sizeRect.height() + sizeRect.top
            item.rectF.right = item.x2 / 100f * sizeRect.width() + sizeRect.left
            item.rectF.bottom = item.y2 / 100f * sizeRect.height() + sizeRect.top
        }
    }
}
