/*
 * Shows the cart inside this activity: createOk reads the intent's router data, passes its fields
 * to a new CartFragment and puts it into the content container, and the fragment is told to
 * refresh once the window is attached.
 */
package com.welmenex.androidapp.module.cart

import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.CartRouterData
import com.welmenex.androidapp.databinding.ActivityCartBinding
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.StatusBarUtils

class CartActivity : BaseMVVMActivity<ActivityCartBinding, BaseViewModel>() {

    private var routerData: CartRouterData? = null
    private lateinit var cartFragment: CartFragment

    override fun isNavTrans(): Boolean {
        return true
    }

    private fun parseIntent() {
        // The as? cast yields null when the data is missing or of another type, so every value
        // passed to setParams may be null.
        routerData = IntentRouter.getRouterData(intent) as? CartRouterData
    }

    override fun createOk() {
        StatusBarUtils.setStatusBarLight(this, true)
        parseIntent()
        cartFragment = CartFragment(false)
        cartFragment.setParams(
            routerData?.sourcePath, routerData?.sourceSubPath,
            routerData?.trackId,
            routerData?.fromPage,
            routerData?.productId
        )
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // replacement can then be lost on restore.
        supportFragmentManager.beginTransaction().replace(
            viewBinding.content.id,
            cartFragment,
        ).commitAllowingStateLoss()
    }

    override fun dataObserve() {

    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cartFragment is lateinit, so this expects createOk to have run first; otherwise the
        // access throws.
        cartFragment.updateData()
    }

}
