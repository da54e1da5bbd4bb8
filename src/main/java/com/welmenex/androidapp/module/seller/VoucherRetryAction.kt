/*
 * Retry action that calls getData on the SellerActivity's view model again.
 */
package com.welmenex.androidapp.module.seller

private class VoucherRetryAction(val activity: SellerActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getData()
    }
}
