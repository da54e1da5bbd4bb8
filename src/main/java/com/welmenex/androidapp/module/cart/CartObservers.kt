/*
 * Network callbacks for three cart actions, each showing a toast. A successful move to the
 * wishlist goes on to delete the goods through CartViewModel.deleteGoods. A successful delete
 * unticks the id in CartManager, reports true to the caller's action, and then asks the view model
 * to reload. The arrival-remind callback only reports success or failure. A non-empty server
 * message is shown in preference to the fixed fallback text.
 */
package com.welmenex.androidapp.module.cart

import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * 移至收藏：收藏成功后把该商品移出购物车
 */
class CartWishListObserver(private val id: Long, private val viewModel: CartViewModel) : ResultSub<String>() {
    override fun onSuccess(result: HttpResult<String>?) {
        if (result != null && result.isSuccess) {
            AppLogger.info("", "移至收藏成功: $id")
            ToastUtils.showShortToast("已移至收藏")
            // The empty lambda means this caller ignores the delete result, and the two flags are
            // passed on to deleteGoods as they stand.
            viewModel.deleteGoods(id, {}, true, true)
        } else {
            // A null result lands here too; a null or empty message falls back to the fixed text.
            ToastUtils.showShortToast(result?.message.takeUnless { it.isNullOrEmpty() } ?: "移至收藏失败")
        }
    }

    override fun onFiled(e: NetException?) {
        AppLogger.warn("", "移至收藏异常: {0}", e?.message)
        ToastUtils.showShortToast("移至收藏失败")
    }
}

/**
 * 删除购物车商品：成功后取消勾选并刷新购物车，结果交给 action
 */
class CartDeleteObserver(
    private val action: ((succeed: Boolean) -> Unit)?,
    private val viewModel: CartViewModel,
    private val id: Long,
    private val toastError: Boolean
) : ResultSub<String>() {
    override fun onSuccess(result: HttpResult<String>?) {
        if (result != null && result.isSuccess) {
            AppLogger.info("", "删除购物车商品成功: $id")
            // Selection keys are strings, so the Long id is converted first; for example, 1024L
            // removes "1024". Unticking happens before the action and the refresh, so both already
            // see a selection without this id.
            CartManager.removeSelected(id.toString())
            action?.invoke(true)
            viewModel.refreshCart(ICartFragment.RELOAD_SCENE_DELETE_GOODS_SUCCEED)
        } else {
            // Non-success responses and network failures share onFailed. A network failure passes
            // null, so its toast always uses the fallback text.
            onFailed(result?.message)
        }
    }

    override fun onFiled(e: NetException?) {
        onFailed(null)
    }

    private fun onFailed(message: String?) {
        AppLogger.warn("", "删除购物车商品失败: {0}", message)
        // toastError false suppresses only the toast; the action is still told false.
        if (toastError) ToastUtils.showShortToast(message.takeUnless { it.isNullOrEmpty() } ?: "删除失败")
        action?.invoke(false)
    }
}

/**
 * 到货提醒订阅结果
 */
class GoodsArrivalRemindObserver(private val action: (succeed: Boolean) -> Unit, private val id: Long) :
    ResultSubV2<String>() {
    override fun onSuccess(result: HttpResultV2<String>?) {
        val succeed = result != null && result.isSuccess
        AppLogger.info("", "到货提醒订阅 $id: $succeed")
        // A non-empty ret_msg wins even on failure; only when it is missing does the text depend
        // on succeed.
        ToastUtils.showShortToast(result?.ret_msg.takeUnless { it.isNullOrEmpty() } ?: if (succeed) "订阅成功" else "订阅失败")
        action(succeed)
    }

    override fun onFiled(e: NetException?) {
        ToastUtils.showShortToast("订阅失败")
        action(false)
    }
}
