/*
 * Builds one tab as a centred horizontal row of an optional icon and a title. setData stores the
 * bean, tags the view with its index, shows the icon only when the bean has one, and resets the
 * look to unselected. onTabSelected and onTabUnselected restyle the title from the bean's style
 * colours, and onPause/onResume stop and restart the icon if its drawable is animatable.
 */
package com.welmenex.androidapp.view.livetab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.bean.live.LiveBTabBean

/**
 * 直播tab的自定义Tab：标题和可选图标，选中时加粗并用tab样式里的颜色
 */
class LiveTabView(context: Context) : LinearLayout(context) {
    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private var bean: LiveBTabBean? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The icon starts at 0x0 so it takes no room until setData gives it a size for a bean with
        // an icon.
        addView(iconView, LayoutParams(0, 0))
        addView(titleView)
    }

    fun setData(bean: LiveBTabBean, index: Int) {
        this.bean = bean
        tag = index
        titleView.text = bean.title
        if (!TextUtils.isEmpty(bean.icon)) {
            // 16dp in pixels, truncated; at density 3 this is 48.
            val size = (16 * resources.displayMetrics.density).toInt()
            iconView.layoutParams = LayoutParams(size, size)
            ImageLoader.getEngine().loadUrlImage(iconView, bean.icon)
        }
        // A freshly bound tab shows the unselected style until onTabSelected is called.
        onTabUnselected()
    }

    fun onTabSelected() = applyStyle(true)

    fun onTabUnselected() = applyStyle(false)

    /** 页面不可见时停止图标动画，回来时继续 */
    fun onPause() {
        (iconView.drawable as? Animatable)?.stop()
    }

    fun onResume() {
        (iconView.drawable as? Animatable)?.start()
    }

    private fun applyStyle(selected: Boolean) {
        val style = bean?.style
        val color = if (selected) style?.selectedTextColor else style?.unSelectedTextColor
        // A missing or unparsable colour makes parseColor throw, and runCatching turns that into
        // the fallback: #0D0E15 when selected, #999999 otherwise.
        titleView.setTextColor(runCatching { Color.parseColor(color) }
            .getOrDefault(if (selected) Color.parseColor("#0D0E15") else Color.parseColor("#999999")))
        titleView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected) 18f else 16f)
    }
}
