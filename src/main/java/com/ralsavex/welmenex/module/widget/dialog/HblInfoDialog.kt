/*
 * Shows a centered information dialog on HblBaseDialog, with a bound layout that holds a title, an
 * icon, body text and two buttons. Each setter writes its content to the matching view and then
 * sets that view's visibility, so parts with no content collapse. A button click first runs the
 * caller's listener with this dialog and then reports the click to the Sensors Data tracker. The
 * width is two thirds of screenWidth.
 */
package com.ralsavex.welmenex.module.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import coil.load
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ralsavex.welmenex.module.core.ext.isEmpty
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.base.HblBaseDialog
import com.ralsavex.welmenex.module.widget.dialog.ability.IHblInfoDialog
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblInfoDialogBinding

/**
 * 信息弹框类，继承自 HblBaseDialog<LayoutHblInfoDialogBinding>，实现 IHblInfoDialog 接口
 */
class HblInfoDialog(
    act: Activity
) : HblBaseDialog<LayoutHblInfoDialogBinding>(act), IHblInfoDialog {

    /**
     * 获取默认宽度为窗口宽度的 2/3
     *
     * @return 默认宽度
     */
    override fun getDefaultWidth(): Int {
        // Example: screenWidth 1080 gives 1080 × 0.6666667 ≈ 720.00004, and toInt truncates this
        // to 720.
        return (screenWidth * (2f / 3)).toInt()
    }

    /**
     * 获取布局资源 ID
     *
     * @return 布局 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_hbl_info_dialog
    }

    /**
     * 获取默认重力，即居中
     *
     * @return 默认重力值
     */
    override fun getDefaultGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 设置负按钮的文本和点击事件
     *
     * @param text 按钮文本
     * @param listener 点击事件监听器
     */
    override fun setNegativeButton(text: CharSequence?, listener: ((HblInfoDialog) -> Unit)?) {
        binding.btnNegative.text = text
        //如果文案为空且点击事件也为空，则隐藏
        if (text.isNullOrEmpty() && listener == null) {
            binding.btnNegative.visibility = View.GONE
        } else {
            binding.btnNegative.visibility = View.VISIBLE
            binding.btnNegative.setOnClickListener {
                // This handler does not dismiss the dialog; the listener runs first and the
                // tracking call runs after it.
                listener?.invoke(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * 设置正按钮的文本和点击事件
     *
     * @param text 按钮文本
     * @param listener 点击事件监听器
     */
    override fun setPositiveButton(text: CharSequence?, listener: ((HblInfoDialog) -> Unit)?) {
        binding.btnPositive.text = text
        //如果文案为空且点击事件也为空，则隐藏
        if (text.isNullOrEmpty() && listener == null) {
            binding.btnPositive.visibility = View.GONE
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            // Same rules as the negative button: each call replaces the click listener and then
            // tracks the click after the listener runs.
            binding.btnPositive.setOnClickListener {
                listener?.invoke(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * 设置对话框文本内容，若为空则隐藏文本视图
     *
     * @param text 文本内容
     */
    override fun setText(text: CharSequence?) {
        binding.tvText.text = text
        // Visibility is checked on the view after the text is assigned, using the core isEmpty
        // extension on tvText.
        binding.tvText.visibility = if (binding.tvText.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 设置文本视图的重力
     *
     * @param gravity 重力值
     */
    override fun setTextGravity(gravity: Int) {
        // Gravity is applied only to the body text view, not to the title.
        binding.tvText.gravity = gravity
    }

    /**
     * 设置标题，若为空则隐藏标题视图
     *
     * @param titleId 标题资源 ID
     */
    override fun setTitle(titleId: Int) {
        // The title also goes to super, so the base dialog's title matches what tvTitle shows.
        super.setTitle(titleId)
        binding.tvTitle.setText(titleId)
        binding.tvTitle.visibility = if (binding.tvTitle.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (binding.tvTitle.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 设置图标，支持多种类型数据，若为空则隐藏图标视图
     *
     * @param data 图标数据
     */
    override fun setIcon(data: Any?) {
        // Coil's load takes several kinds of data, such as a URL or a resource id. Visibility
        // depends only on whether data is null, not on whether the load succeeds.
        binding.ivIcon.load(data)
        binding.ivIcon.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /**
     * 视图创建完成后的回调方法，此处为空实现
     */
    override fun onViewCreated() {
    }
}
