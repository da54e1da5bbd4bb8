/*
 * Shows an app upgrade prompt whose buttons depend on the bean's version_status: 3 builds a forced
 * prompt whose close button quits the app, 4 builds an advisory prompt that can be put off, and
 * any other status reports true to the callback without showing anything. popupIfNeed is the entry
 * point; it stores the bean and callback, fills in the title, version and one TextView per content
 * line, wires the buttons and calls show. onShow saves an advisory upgrade's version in shared
 * preferences, and popupIfNeed reads it back so an advisory prompt in the start scene appears once
 * per version.
 */
package com.welmenex.androidapp.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.AppUpgradeBean
import com.welmenex.androidapp.databinding.DialogAppUpgradeBinding
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.AppUpgradeManager
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.ralsavex.welmenex.module.core.utils.AppUtils
import rx.functions.Action1

class AppUpgradeDialog(val act: Activity): BaseDialog<DialogAppUpgradeBinding>(act){

    /**
     * Holds the version of the last advisory prompt shown; the same string is used as both the
     * preferences file name and the key.
     */
    private val preUtils: SharedPrefsHelper = SharedPrefsHelper("com.plum.upgrade.pop.version")

    private var bean: AppUpgradeBean? = null
    /**
     * Receives false when the advisory prompt is put off and true when it is confirmed, skipped or
     * not needed; the forced flow never calls it.
     */
    private var callback: Action1<Boolean>? = null

    /**
     * The forced flow has no way to continue past it: the negative button quits the app, and
     * confirm schedules the download while the dialog stays open.
     */
    private fun handleForceUpgrade(bean: AppUpgradeBean) {
        setupBasicInfo(bean)
        mViewBinding.negativeTextView.text = "关闭退出"
        mViewBinding.negativeTextView.setOnClickListener(DebouncedClickListener {
            AppUpgradeManager.codeLog("点击关闭")
            AppUtils.quitApp()
        })

        mViewBinding.confirmTextView.setOnClickListener(DebouncedClickListener {
            AppUpgradeManager.codeLog("点击立即体验")
            // The download starts 1000 ms after the tap, posted on the dialog's root view.
            post({
                IntentRouter.downloadUpdatePackage(bean.down_url)
            }, 1000)
        })

        show()
    }

    private fun post(r: Runnable, delay: Long = 0) {
        mViewBinding.root.postDelayed(r, delay)
    }

    private fun setupBasicInfo(bean: AppUpgradeBean) {
        mViewBinding.titleTextView.text = bean.update_title
        mViewBinding.versionTextView.text = "v" + bean.version
        setupUpgradeContentList(bean)
    }

    private fun setupUpgradeContentList(bean: AppUpgradeBean) {
        // Cleared first so that a second call does not add these lines below an earlier bean's
        // lines.
        mViewBinding.contentLayout.removeAllViews()
        bean.getUpgradeSplitContentList().forEachIndexed { i, line ->
            val textView = TextView(act)
            textView.text = line
            textView.setLineSpacing(0f, 1.2f)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            textView.setTextColor(Color.parseColor("#454545"))
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the first line gets no top gap, so three lines get margins of 0, 5 and 5 dp.
            params.topMargin = DensityUtils.dpToPx(if (i == 0) 0f else 5f)
            mViewBinding.contentLayout.addView(textView, params)
        }
    }

    private fun handleAdviseUpgrade(bean: AppUpgradeBean) {
        setupBasicInfo(bean)
        mViewBinding.negativeTextView.text = "稍后更新"
        mViewBinding.negativeTextView.setOnClickListener(DebouncedClickListener {
            AppUpgradeManager.codeLog("点击关闭")
            callback?.call(false)
            dismiss()
        })

        mViewBinding.confirmTextView.setOnClickListener(DebouncedClickListener {
            AppUpgradeManager.codeLog("点击立即体验")
            // The callback runs first, and the download is scheduled before dismiss so that it
            // fires 1000 ms later.
            callback?.call(true)
            post({
                IntentRouter.downloadUpdatePackage(bean.down_url)
            }, 1000)
            dismiss()
        })

        show()
    }

    fun popupIfNeed(bean: AppUpgradeBean, callback: Action1<Boolean>?) {
        val version = preUtils.getString("com.plum.upgrade.pop.version", null)
        //判断本地有缓存起来且和现在的版本号一致
        val shouldStop =  version != null && TextUtils.equals(bean.version, version)
        //如果在升级【启动页】
        if (bean.isStartScene() && bean.isAdverseUpdate() && shouldStop) {
            // An advisory prompt in the start scene is skipped and treated as passed when its
            // version equals the stored one, e.g. stored "2.1.0" and bean version "2.1.0".
            AppUpgradeManager.codeLog("[$version] 已弹过建议更新弹窗")
            callback?.call(true)
            return
        }
        // Set before show so that onShow reads this bean.
        this.bean = bean
        this.callback = callback
        // Status 3 selects the forced flow and 4 the advisory flow; any other value shows nothing
        // and lets the caller go on.
        when (bean.version_status) {
            3 -> {
                handleForceUpgrade(bean)
            }
            4 -> {
                handleAdviseUpgrade(bean)
            }
            else -> {
                callback?.call(true)
            }
        }
    }


    override fun getDefaultHeight(): Int {
        return ScreenUtils.getDisplayHeight()
    }

    override fun getDefaultWidth(): Int {
        return ScreenUtils.getDisplayWidth()
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)
        // 保存弹窗的版本号
        bean?.let {
            // Only advisory upgrades are saved, and the skip check also needs an advisory bean, so
            // a forced prompt is never skipped.
            if (it.isAdverseUpdate()) {
                preUtils.putString("com.plum.upgrade.pop.version", it.version)
            }
        }
    }

    override fun onViewCreated() {
        // The prompt closes only through its buttons: back presses and outside taps are ignored,
        // and the content scroll view stops growing at 151 dp.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mViewBinding.contentScrollView.setMaxHeight(DensityUtils.dpToPx(151f))
    }

    override fun getDefaultGravity(): Int = Gravity.CENTER

    override fun getDefaultWindowAnimStyleId(): Int = -1

    override fun getLayoutResId(): Int = R.layout.dialog_app_upgrade
}
