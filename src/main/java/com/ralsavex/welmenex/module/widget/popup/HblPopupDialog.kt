/*
 * Builds a bottom-anchored, full-width popup with a header (title, subtitle, close), a content
 * container and a footer of two optional buttons. Each setter that can change the header or footer
 * size recomputes the content's maximum height. That height is the current cap minus the header
 * and footer heights, which keeps the whole popup within the cap. The cap defaults to 75% of the
 * app screen height. When neither button is visible, the footer is hidden and the root switches to
 * a neutral background. Subclasses supply the body through setCustomContent.
 */
package com.ralsavex.welmenex.module.widget.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.core.ext.isEmpty
import com.ralsavex.welmenex.module.core.ext.toHtml
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.base.HblBaseDialog
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblPopupBinding

open class HblPopupDialog(act: Activity) : HblBaseDialog<LayoutHblPopupBinding>(act) {

    /**
     * 弹窗最大高度
     */
    private var currMaxHeight = DIALOG_MAX_LIMITED_HEIGHT

    /**
     * 调整最高高度
     */
    private fun adjustMaxHeight() {
        val headerHeight = getHeaderHeight()
        val footerHeight = getFooterHeight()
        // For example, screen 2000px gives a cap of 1500. With a 200px header and a 300px footer,
        // the content max height is 1000.
        binding.vContent.setMaxHeight(currMaxHeight - headerHeight - footerHeight)
    }

    /**
     * 调整控件样式
     */
    private fun adjustUiStyle() {
        // Both buttons must be hidden for the footer to collapse, and setting either one makes the
        // footer visible again.
        if (binding.btnNegative.visibility != View.VISIBLE && binding.btnPositive.visibility != View.VISIBLE) {
            binding.vFooter.setGone()
            binding.vRoot.setBackgroundColor(
                context.getColor(R.color.hbl_neutral_color_08)
            )
        } else {
            binding.vFooter.setVisible()
            binding.vRoot.setBackgroundColor(
                context.getColor(R.color.hbl_white)
            )
        }
    }

    companion object {
        /**
         * 弹窗对话框控件最高高度
         */
        val DIALOG_MAX_LIMITED_HEIGHT = (DimenUtils.getAppScreenHeight() * 0.75f).toInt()
    }

    /**
     * 获取底部高度
     */
    protected fun getFooterHeight() =
        if (binding.vFooter.height <= 0) {
            // Before the first layout the height is 0, so the footer is measured without
            // constraints to get its natural height.
            binding.vFooter.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            binding.vFooter.measuredHeight
        } else {
            binding.vFooter.height
        }

    /**
     * 获取标题的高度
     */
    protected fun getHeaderHeight() =
        if (binding.vHeader.height <= 0) {
            // Uses the same fallback as the footer: an unconstrained measure before layout.
            binding.vHeader.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            binding.vHeader.measuredHeight
        } else {
            binding.vHeader.height
        }

    /**
     * 设置自定义内容
     */
    protected fun setCustomContent(
        view: View,
        params: ViewGroup.MarginLayoutParams? = null
    ) {
        // Without params, the content fills the width and wraps its height.
        val nonNullParams = params ?: ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        // Only one custom view is held at a time, and any earlier one is replaced.
        binding.vContent.removeAllViews()
        binding.vContent.addView(view, nonNullParams)
        adjustMaxHeight()
    }

    /**
     * 设置弹窗最大高度
     */
    protected fun setDialogMaxHeight(height: Int) {
        // Heights that equal the current value or fall outside 1 to the 75% cap are ignored. For
        // example, 0 or a value above the cap leaves the limit unchanged.
        if (currMaxHeight != height && height in 1..DIALOG_MAX_LIMITED_HEIGHT) {
            currMaxHeight = height
            adjustMaxHeight()
        }
    }

    /**
     * 设置负面按钮
     */
    protected fun setNegativeBtn(text: String?, listener: View.OnClickListener? = null) {
        binding.btnNegative.text = text
        binding.btnNegative.setOnClickListener(listener)
        // A null or empty label hides the button. The listener is still attached and may be null.
        val visible = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnNegative.visibility = visible
        adjustMaxHeight()
        // Runs after the height update, so the footer visibility is refreshed last.
        adjustUiStyle()
    }

    /**
     * 设置正面按钮
     */
    protected fun setPositiveBtn(text: String?, listener: View.OnClickListener? = null) {
        binding.btnPositive.text = text
        binding.btnPositive.setOnClickListener(listener)
        val visible = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnPositive.visibility = visible
        adjustMaxHeight()
        adjustUiStyle()
    }

    /**
     * 设置副标题
     */
    protected fun setSubTile(subTitle: String?) {
        binding.tvSubTitle.text = subTitle
        val visible = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubTitle.visibility = visible
        adjustMaxHeight()
    }

    /**
     * 返回底部弹框控件默认宽度
     */
    override fun getDefaultWidth() = screenWidth

    /**
     * Together with the screen-wide default width, this pins the popup as a full-width sheet at
     * the bottom.
     */
    override fun getDefaultGravity(): Int = Gravity.BOTTOM

    override fun getLayoutId() = R.layout.layout_hbl_popup

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        val visible = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.visibility = visible
        adjustMaxHeight()
    }

    override fun setTitle(titleId: Int) {
        binding.tvTitle.setText(titleId)
        // Only a resource id is given here, so visibility is decided from the text view's content
        // after the resource is loaded.
        val visible = if (binding.tvTitle.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.visibility = visible
        adjustMaxHeight()
    }

    override fun onViewCreated() {
        // The close label is an HTML character entity turned into displayable text by toHtml.
        binding.tvClose.text = "&#xe682;".toHtml()
        binding.tvClose.setOnClickListener { dismiss() }
        // Footer visibility is settled before heights are measured, so the first max height is
        // based on the final footer state.
        adjustUiStyle()
        adjustMaxHeight()
    }
}
