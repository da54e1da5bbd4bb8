/*
 * Moves itself by translation when dragged. track judges each gesture and is fed by both
 * onInterceptTouchEvent and onTouchEvent, so a drag can begin over a clickable child. Until the
 * finger passes the touch slop, nothing is taken and taps work as usual. After that the layout
 * owns the gesture and follows the finger, kept inside the parent by dragOffset. On release or
 * cancel it animates to the nearer side with snapOffset and reports its translation.
 */
package com.ralsavex.welmenex.module.widget.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * 可拖动的布局（悬浮窗）：拖动时限制在父布局内（留出 dragToEdge 边距），松手后贴靠到最近的左/右边（留出 snapToEdge 边距）。
 * 位移通过 translationX/Y 实现，未拖动时点击照常生效。
 */
open class HblDraggableLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HblFrameLayout(ctx, attrs, defStyleAttr) {

    private val dragOffset = Rect()
    private val snapOffset = Rect()
    private val touchSlop = ViewConfiguration.get(ctx).scaledTouchSlop
    /**
     * Raw screen coordinates, so the reference point does not shift while the view moves under the
     * finger.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false
    private var onTranslationChanged: ((x: Float, y: Float) -> Unit)? = null

    fun setDragToEdgeOffset(left: Int, top: Int, right: Int, bottom: Int) {
        dragOffset.set(left, top, right, bottom)
    }

    fun setSnapToEdgeOffset(left: Int, top: Int, right: Int, bottom: Int) {
        snapOffset.set(left, top, right, bottom)
    }

    /** 拖动并贴边结束后回调当前的 translationX/Y */
    fun setOnTranslationChanged(listener: ((x: Float, y: Float) -> Unit)?) {
        onTranslationChanged = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        // Once this returns true, the children get ACTION_CANCEL and the rest of the gesture comes
        // to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Read before track, because the UP that ends a drag resets dragging. That UP is still
        // consumed, so a drag never ends in a click.
        val wasDragging = dragging
        track(event)
        if (wasDragging || dragging) {
            isPressed = false
            return true
        }
        super.onTouchEvent(event)
        // Returns true even when the layout is not clickable, so it keeps getting the moves it
        // needs to start a drag.
        return true
    }

    private fun track(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                startX = translationX
                startY = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downRawX
                val dy = ev.rawY - downRawY
                // Example: slop 8 px, dx 5, dy 7 gives a distance of 8.6, above 8, so dragging
                // starts.
                if (!dragging && hypot(dx, dy) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    translationX = clampX(startX + dx, dragOffset)
                    translationY = clampY(startY + dy, dragOffset)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                snapToEdge()
            }
        }
    }

    private fun clampX(tx: Float, offset: Rect): Float {
        val p = parent as? View ?: return tx
        val min = (offset.left - left).toFloat()
        val max = (p.width - offset.right - width - left).toFloat()
        // Translation is relative to the laid-out left. Example: parent 1080 wide, view 200 wide
        // at left 0, offsets 20, gives a range of 20 to 860. If the parent is too narrow, max
        // falls below min and the view pins to min; coerceIn would throw on that inverted range.
        return if (max < min) min else tx.coerceIn(min, max)
    }

    private fun clampY(ty: Float, offset: Rect): Float {
        val p = parent as? View ?: return ty
        val min = (offset.top - top).toFloat()
        val max = (p.height - offset.bottom - height - top).toFloat()
        return if (max < min) min else ty.coerceIn(min, max)
    }

    private fun snapToEdge() {
        val p = parent as? View ?: return
        // Example: parent 1080 wide and a view center at 500, below 540, so the view goes to the
        // left side.
        val centerX = left + translationX + width / 2f
        val tx = if (centerX < p.width / 2f) {
            (snapOffset.left - left).toFloat()
        } else {
            (p.width - snapOffset.right - width - left).toFloat()
        }
        // Y is clamped again with the snap offsets. The listener fires only when the 200 ms
        // animation ends.
        animate().translationX(tx).translationY(clampY(translationY, snapOffset)).setDuration(200)
            .withEndAction { onTranslationChanged?.invoke(translationX, translationY) }
            .start()
    }
}
