/*
 * Passes the routed string extra, or an empty string when it is absent, to the view model. The
 * title and six rows are filled each time the observed device info changes. Each row's root is
 * emptied and given one new TextView, so a repeated update replaces the text instead of stacking
 * it.
 */
package com.welmenex.androidapp.module.userdevice

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.bean.AppDeviceInfoBean
import com.welmenex.androidapp.databinding.ActivityDeviceinfoBinding
import com.welmenex.androidapp.router.IntentRouter

/**
 * The app and device facts a page asks to show (bridge "jumpPage"): one row per fact.
 */
class AppDeviceInfoActivity : BaseMVVMActivity<ActivityDeviceinfoBinding, DeviceinfoViewModel>() {

    override fun isNavTrans(): Boolean = false

    override fun getLoadingStatus(): MutableLiveData<Boolean> = viewModel.getLoadingStatus()

    override fun createOk() {
        viewBinding.deviceInfoBack.setOnClickListener { finish() }
        viewModel.getData(this, intent.getStringExtra(IntentRouter.APP_DEVICE_ACTIVITY_DATA) ?: "")
    }

    override fun dataObserve() {
        // Observation is tied to this activity's lifecycle.
        viewModel.appdevInfo.observe(this) { setData(it) }
    }

    private fun setData(info: AppDeviceInfoBean) {
        viewBinding.deviceInfoTitle.text = info.type
        val rows = listOf(
            viewBinding.deviceInfoItem1 to "${info.appNameV} ${info.appVersionV}",
            viewBinding.deviceInfoItem2 to info.channelV,
            viewBinding.deviceInfoItem3 to info.systemVerV,
            viewBinding.deviceInfoItem4 to info.screenV,
            viewBinding.deviceInfoItem5 to "${info.languageV} ${info.areaV}",
            viewBinding.deviceInfoItem6 to info.timeAreaV
        )
        for ((item, value) in rows) {
            // Each row's root must be a ViewGroup for this cast to succeed.
            val root = item.root as ViewGroup
            root.removeAllViews()
            root.addView(TextView(this).apply { text = value })
        }
    }
}
