/*
 * Shows a level-retention popup built from a CommonDialogBean, and it appears only after
 * setDataAndShow succeeds. setDataAndShow stores the bean, checks the image size, sizes the
 * container from the 3x image dimensions, fills the background, title and subtitle, sets up the
 * jump button, then shows the dialog. onViewCreated wires the close and container clicks, which
 * read the stored bean field, so they act on the last bean passed in. The jump button either opens
 * a customer-service chat through WeChatApiManager after install and version checks, or opens the
 * url through IntentRouter.
 */
package com.welmenex.androidapp.module.mine

import android.app.Activity
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CommonDialogBean
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.DialogMineUserLevelRetentionBinding
import com.welmenex.androidapp.module.common.SharedSingletonModel
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.view.list.ViewUtils
import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.widget.base.HblBaseDialog

/**
 * 用户等级保级
 */
class UserLevelRetentionDialog(act: Activity) :
    HblBaseDialog<DialogMineUserLevelRetentionBinding>(act) {

    /**
     * Assigned before the size check, so the container click can still use a bean whose dialog was
     * never shown.
     */
    private var bean: CommonDialogBean? = null

    fun setDataAndShow(bean: CommonDialogBean?) {
        bean ?: return
        this.bean = bean
        // Missing or non-numeric sizes become 0, and any zero dimension returns early without
        // showing the dialog.
        val imgW = bean.img_w.toIntOrNull() ?: 0
        val imgH = bean.img_h.toIntOrNull() ?: 0
        if (imgW == 0 || imgH == 0) {
            return
        }
        // 图片尺寸按 3 倍图换算
        binding.containerLayout.layoutParams?.let {
            // Converts 3x image pixels to dp before turning them into pixels, e.g. img_w "900"
            // gives 300dp.
            it.width = DensityUtils.dpToPx(imgW / 3f)
            it.height = DensityUtils.dpToPx(imgH / 3f)
        }
        ImageLoader.getEngine()
            .loadUrlImage(
                binding.backgroundImage,
                bean.img,
                0,
                R.mipmap.productinfo_ic_default
            )
        // Built as HTML so only the day count renders red, e.g. title "Gold" and days 5 give
        // "Gold将在5天后过期" with 5 in red.
        ViewUtils.setHtmlText(binding.titleText, bean.title + "将在<font color='#F20A0A'>" + bean.days + "</font>天后过期")
        binding.subTitleText.setText(bean.contents)
        setupJumpButton(bean)
        super.show()
    }

    private fun setupJumpButton(bean: CommonDialogBean) {
        // With no button image the button is hidden and no click listener is attached.
        if (bean.button_img.isNullOrEmpty()) {
            binding.buttonImage.setGone()
            return
        }
        binding.buttonImage.setVisible()
        ImageLoader.getEngine()
            .loadUrlImage(
                binding.buttonImage,
                bean.button_img,
                0,
                R.mipmap.productinfo_ic_default
            )
        binding.buttonImage.setOnClickListener(DebouncedClickListener {
            // Dismisses first, so a tap with an empty url only closes the dialog.
            dismiss()
            if (bean.url.isNullOrEmpty()) {
                return@DebouncedClickListener
            }
            /*1：跳转微信客服号，其他：普通链接*/
            if (bean.url_type == 1) {
                val wxManager = WeChatApiManager.getInstance()
                if (!wxManager.isWXAppInstalled) {
                    ToastUtils.showLongToast("手机未安装微信，无法联系顾问")
                    return@DebouncedClickListener
                }
                // An installed version below this API level gets a toast and no chat is opened.
                if (wxManager.wxAppSupportAPI < 0x2800073A) {
                    ToastUtils.showLongToast("您安装微信版本太低，无法联系顾问")
                    return@DebouncedClickListener
                }
                WeChatApiManager.getInstance()
                    .openCustomerServiceChat(bean.url, true) {
                        SharedSingletonModel.bindWeChatService("", bean.salerId, bean.bindType)
                    }

            } else {
                IntentRouter.openHttpUrl(context, bean.url, null)
            }
        })
    }

    override fun getLayoutId() = R.layout.dialog_mine_user_level_retention

    override fun onViewCreated() {
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        // With an empty content_link the tap does nothing and the dialog stays open; otherwise it
        // closes before opening the link.
        binding.containerLayout.setOnClickListener(DebouncedClickListener {
            val contentLink = bean?.content_link
            if (contentLink.isNullOrEmpty()) {
                return@DebouncedClickListener
            }
            dismiss()
            IntentRouter.openHttpUrl(context, contentLink, null)
        })
    }
}
