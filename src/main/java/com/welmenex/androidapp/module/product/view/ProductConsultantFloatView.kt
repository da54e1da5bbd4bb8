/*
 * Shows a draggable floating consultant button on a product detail page and, when tapped, opens a
 * WeChat customer-service chat with the consultant from the WeChat data. setData stores that data,
 * shows or hides the view, loads the avatar and can report an exposure. setProductBean supplies
 * the product used in the stat reports, the consultant binding and the clipboard text, so it
 * should be called before setData. The click path reports the click, sends logged-out users to
 * login, checks WeChat's install state and API level, binds the consultant, then opens the chat
 * with copyProductInfo as its callback.
 */
package com.welmenex.androidapp.module.product.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.welmenex.androidapp.bean.ProductInfoBean
import com.welmenex.androidapp.bean.ProductinfoWechatBean
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewProductConsultantFloatBinding
import com.welmenex.androidapp.module.common.SharedSingletonModel
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.widget.layout.HblDraggableLayout

class ProductConsultantFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HblDraggableLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProductConsultantFloatBinding.inflate(inflater, this, true)
    private var productBean: ProductInfoBean? = null
    private var weChatBean: ProductinfoWechatBean? = null

    init {
        // Only the second offset is non-zero, set to the status bar height, for both edge snapping
        // and dragging.
        setSnapToEdgeOffset(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        setDragToEdgeOffset(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        // The handler reads weChatBean and productBean when the tap happens, so taps do nothing
        // until setData has stored a showable bean.
        binding.root.setOnClickListener(DebouncedClickListener {
            // 未拿到企微数据
            if (weChatBean == null) {
                return@DebouncedClickListener
            }
            // The click is reported before the login check, so taps from logged-out users are
            // counted too.
            UmStatUtil.reportProductDetailPageClick(
                weChatBean?.url,
                productBean?.productID,
                weChatBean?.group,
                "商品详情页-1v1商品咨询tip-${weChatBean?.salerId}"
            )
            // 未登录
            if (!UserSession.isLoggedIn()) {
                // If the context is not an Activity, the safe cast passes null to startLogin.
                LoginManager.startLogin(
                    LoginRouterData.Builder(
                        LoginType.DEFAULT,
                        LoginScene.PRODUCT_WECHAT_SERVICE
                    ).build(), context as? Activity, null
                )
                // After login starts, this handler does not go on to the chat, so the user must
                // tap again.
                return@DebouncedClickListener
            }
            // 调用企微
            contactWeChat(weChatBean)
        })
    }

    /**
     * 复制商品信息
     */
    private fun copyProductInfo() {
        // This runs as the chat callback, and productBean may still be unset if setProductBean was
        // never called.
        if (productBean == null) {
            return
        }
        val builder = StringBuilder()
        // The result is "用户ID：…", "销售商品ID：…", "商品名称：…" on separate lines, then a brand line with
        // no trailing newline when a brand exists.
        builder.append("用户ID：").append(UserSession.getUserId()).append("\n")
            .append("销售商品ID：").append(productBean!!.salesProductID).append("\n")
            .append("商品名称：").append(productBean?.name).append("\n")
        if (productBean!!.brand != null) {
            builder.append("品牌：").append(productBean!!.brand.name)
        }

        // 将商品信息复制到剪贴板
        val copyRst = AppContextHolder.copyToClipboard("info", builder.toString())
        // A toast appears only when the copy succeeds, and a failed copy shows nothing.
        if (copyRst) {
            ToastUtils.showLongToast("系统已为您自动复制商品信息，咨询请发给顾问")
        }
    }

    /**
     * 联系企微
     */
    private fun contactWeChat(item: ProductinfoWechatBean?) {
        if (item == null) {
            return
        }
        val wxManager = WeChatApiManager.getInstance()
        // 检查微信是否安装
        if (!wxManager.isWXAppInstalled) {
            ToastUtils.showLongToast("手机未安装微信，无法联系顾问")
            return
        }
        // 检查微信版本是否太低
        if (wxManager.wxAppSupportAPI < 671090490) {
            ToastUtils.showLongToast("您安装微信版本太低，无法联系顾问")
            return
        }

        // 绑定v1企微顾问
        SharedSingletonModel.bindWeChatService(
            productBean?.productID,
            item.salerId.toString(),
            ""
        )
        // copyProductInfo is passed as a function reference, and WeChatApiManager decides when to
        // call it.
        wxManager.openCustomerServiceChat(item.url, true, ::copyProductInfo)
    }

    /**
     * Call this before setData, or the exposure report goes out with a null product ID.
     */
    fun setProductBean(productBean: ProductInfoBean?) {
        this.productBean = productBean
    }

    /**
     * 设置数据
     */
    fun setData(bean: ProductinfoWechatBean?, needExposure: Boolean) {
        // 数据不存在或不可展示
        if (bean == null || !bean.isEnableShow) {
            // weChatBean keeps any earlier value here, and only the visibility changes.
            setGone()
            return
        }

        setVisible()
        weChatBean = bean
        ImageLoader.getEngine().loadUrlImage(binding.ivAvatar, weChatBean?.headImg)
        if (needExposure) {
            UmStatUtil.reportProductDetailModularShow(
                bean.url,
                productBean?.productID,
                bean.group,
                "商品详情页-1v1商品咨询tip-${bean.salerId}"
            )
        }

        // For scene "16", a click is simulated after 1.5 seconds and goes through the same
        // handler, including the login check.
        if (TextUtils.equals(bean.scene, "16")) {
            // 自动拉起联系顾问
            postDelayed({ binding.root.performClick() }, 1500L)
        }
        // Raises this view above its siblings so other children of the parent don't cover the
        // floating button.
        bringToFront()
    }

}
