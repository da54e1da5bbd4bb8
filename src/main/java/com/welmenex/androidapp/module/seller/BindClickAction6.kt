/*
 * Click action that calls getData on the given SellerActivity's view model.
 */
package com.welmenex.androidapp.module.seller

private class BindClickAction6(val activity: SellerActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getData()
    }
}
