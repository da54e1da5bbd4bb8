/*
 * Routes callbacks from views inside the cart to the cart view model, the web router and login.
 * Actions that need an account (wish list, voucher, arrival reminder, re-adding, settlement) check
 * UserSession and start the default login flow when the user is signed out. It tracks at most one
 * open product overlay and one cover action view through weak references. Opening a new one first
 * closes the previous one, and closing an overlay can also drop its row from the fragment's cart
 * adapter.
 */
package com.welmenex.androidapp.module.cart

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.JsJumpSaData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.env.AppEnvManager
import com.welmenex.androidapp.module.cart.view.CartCoverActionView
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.module.product.view.ProductOverlayView
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.welmenex.module.logger.AppLogger
import java.lang.ref.WeakReference

/**
 * @ClassName CartProxyImpl
 * @Description 购物车内子View回调
 */
class CartProxyImpl(val fragment: CartFragment, val viewModel: CartViewModel) :
    ICartProxy {
    /**
     * Host activity, read once in init and used to open the similar-items page.
     */
    private val activity: FragmentActivity?
    private var mOverlayViewRef: WeakReference<ProductOverlayView>? = null
    /**
     * Like the overlay reference above, this is held weakly so it doesn't keep the view alive, and
     * get() can return null once the view is collected.
     */
    private var mCoverActionViewRef: WeakReference<CartCoverActionView>? = null
    override fun refreshCart(scene: String) {
        viewModel.refreshCart(scene)
    }

    override fun onAllGoodsCheckedChanged(isChecked: Boolean) {
        viewModel.onAllGoodsCheckedChanged(isChecked)
    }

    override fun getCurrentOverlayView(): ProductOverlayView? {
        // Null when nothing has been shown or the view has been garbage collected.
        return if (mOverlayViewRef != null) mOverlayViewRef!!.get() else null
    }

    /**
     * Builds a URL on the current environment's web host from the product's id, image, brand,
     * name, price and status plus a label, then opens it. The label is discount_text when present,
     * otherwise delivery_text, and track_id is always cart_similar.
     */
    override fun jumpSimilar(data: CartListBean.CartProduct) {
        AppLogger.info("", "看相似: " + data.product_id)
        val builder = StringBuilder()
        // Free-text values are URL encoded so that characters such as & or = keep the query string
        // intact.
        builder.append(AppEnvManager.getInstance().getWebHost())
            .append("/cart/similar")
            .append("?pid=")
            .append(data.product_id)
            .append("&img=")
            .append(enc(data.photo_url))
            .append("&brand=")
            .append(enc(data.brand_name))
            .append("&name=")
            .append(enc(data.name))
            .append("&price=")
            .append(data.discount_price)
            .append("&status=")
            .append(data.status)
            .append("&icon=")
            .append(
                enc(if (data.discount_text != null) data.discount_text else data.delivery_text)
            ).append("&track_id=")
            .append("cart_similar")
        // title_new is appended only when present, so otherwise the parameter is absent.
        if (data.title_new != null) {
            builder.append("&title_new=" + enc(data.title_new))
        }
        IntentRouter.openHttpUrl(activity, builder.toString(), null)
    }

    /**
     * Converts any value to its string form before encoding, and a null value stays null.
     */
    private fun enc(value: Any?): String? = Uri.encode(value?.toString())

    override fun getSaInfo(): JsJumpSaData {
        return fragment.saInfo
    }

    /**
     * Combines the guess-you-like values from the view model with the source paths from the
     * fragment's tracking data.
     */
    override fun getPageParams() = CartPageParams(
        viewModel.getGuessLikeVfm(), viewModel.getGuessLikeSid(), getSaInfo().sourcePath, getSaInfo().sourceSubPath
    )

    override fun showOverlay(overlay: ProductOverlayView) = updateCurrentOverlayView(overlay)

    override fun removeOverlay(removeItem: Boolean) = removeCurrentOverlayView(removeItem)

    override fun addWishList(data: CartListBean.CartProduct) {
        if (UserSession.isLoggedIn()) {
            viewModel.addWishList(data.product_id, "cart")
        } else {
            startLogin()
        }
    }


    /**
     * Reads fragment.activity at call time, unlike the activity field captured in init.
     */
    private fun startLogin() {
        LoginManager.startLogin(LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(),fragment.activity,null)
    }

    /**
     * Keeps one action view at a time. Passing the current view returns early so it isn't hidden,
     * and any other view first hides the previous one.
     */
    override fun updateCurrentActionView(v: CartCoverActionView) {
        if (getCurrentActionView() == v) {
            return
        }
        removeCurrentActionView()
        mCoverActionViewRef = WeakReference(v)
    }

    /**
     * Same pattern for overlays; the previous overlay is removed, but false keeps its adapter row.
     */
    override fun updateCurrentOverlayView(v: ProductOverlayView) {
        if (getCurrentOverlayView() == v) {
            return
        }
        removeCurrentOverlayView(false)
        mOverlayViewRef = WeakReference(v)
    }

    /**
     * Recomputes prices with the voucher-change scene and the chosen voucher id.
     */
    override fun useVoucher(voucherId: String) {
        if (UserSession.isLoggedIn()) {
            viewModel.refreshPrice(ICartFragment.Companion.PRICE_SCENE_CHANGE_VOUCHER, voucherId)
        } else {
            startLogin()
        }
    }

    override fun goodsArrivalRemind(id: Long, action: (Boolean) -> Unit) {
        if (UserSession.isLoggedIn()) {
            viewModel.goodsArrivalRemind(id, action)
        } else {
            startLogin()
        }
    }

    override fun reAddCart(data: CartListBean.CartProduct) {
        if (UserSession.isLoggedIn()) {
            viewModel.addCart(data.product_id, data.sid)
        } else {
            startLogin()
        }
    }

    /**
     * GONE hides the view without keeping layout space, and the reference is cleared even when the
     * view was already collected.
     */
    override fun removeCurrentActionView() {
        val actionView = getCurrentActionView()
        actionView?.visibility = View.GONE
        mCoverActionViewRef = null
    }

    override fun requestSettlement() {
        if (UserSession.isLoggedIn()) {
            viewModel.requestSettlement()
        } else {
            startLogin()
        }
    }

    override fun onGoodsCheckedChanged(data: CartOnSaleGoodsData, isChecked: Boolean) {
        viewModel.onGoodsCheckedChanged(data, isChecked)
    }

    override fun deleteGoods(data: CartListBean.CartProduct) {
        viewModel.deleteGoods(data.product_id, null, false, false)
    }

    override fun switchOffShelfDrawer(expanded: Boolean) {
        viewModel.switchOffShelfDrawer(expanded)
    }

    override fun getCurrentActionView(): CartCoverActionView? {
        return if (mCoverActionViewRef != null) mCoverActionViewRef!!.get() else null
    }

    /**
     * With removeAdapterItem true, the row at the overlay's adapterPosition is also removed from
     * the cart adapter; with false only the overlay goes.
     */
    override fun removeCurrentOverlayView(removeAdapterItem: Boolean) {
        val overlayView = getCurrentOverlayView()
        if (overlayView != null) {
            overlayView.remove()
            if (removeAdapterItem) {
                fragment.cartAdapter.removeItem(overlayView.adapterPosition)
            }
        }
        mOverlayViewRef = null
    }

    /**
     * Captured once, so it stays null if the fragment had no activity when this proxy was built.
     */
    init {
        activity = fragment.activity
    }
}
