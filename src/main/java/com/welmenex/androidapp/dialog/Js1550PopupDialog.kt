/*
 * A full-screen, centered popup driven by a JsPopupWindowBean. It shows either a gift-box screen
 * with a tappable image and a remaining count, or a flower screen with a coupon list. show()
 * stores the callback and the closeable flag, which every click handler then shares. Each tap is
 * reported to the callback as an action string, and onTriggerAction decides whether to dismiss
 * first. From the gift-box screen, a tap on an image area moves to the coupon screen only when a
 * user is logged in.
 */
package com.welmenex.androidapp.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.DialogH51550PopupBinding
import com.welmenex.androidapp.databinding.ItemPopupCouponBinding
import com.welmenex.androidapp.module.homepage.IJsPopupDialog
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import rx.functions.Action1

class Js1550PopupDialog(val act: FragmentActivity): BaseDialog<DialogH51550PopupBinding>(act),
    IJsPopupDialog {
    private val couponList = mutableListOf<JsPopupWindowBean.Coupon>()
    /**
     * Starts true and is replaced in show(); it also controls blank-area taps, back-press
     * cancelling and isDefaultCancelable.
     */
    private var closeable: Boolean = true
    private var callback: Action1<String>? = null
    override fun onViewCreated() {
        binding.root.setOnClickListener {
            onBlankClicked()
        }
        binding.giftBoxCloseIcon.setOnClickListener {
            onTriggerAction(true, "close")
        }
        binding.couponListCloseIcon.setOnClickListener {
            onTriggerAction(true, "close2")
        }
        binding.useNowButton.setOnClickListener(DebouncedClickListener {
            dismiss()
            onTriggerAction(true, "use")
        })
    }

    private fun onBlankClicked() {
        onTriggerAction(closeable, "blank")
    }

    /**
     * Dismisses before reporting, so the callback runs with the dialog already closing; with close
     * false the dialog stays open but the action is still reported, and a null callback reports
     * nothing.
     */
    private fun onTriggerAction(close: Boolean, action: String?) {
        if (close) {
            dismiss()
        }
        callback?.call(action)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_h5_1550_popup
    }
    override fun getDefaultWindowAnimStyleId(): Int {
        return -1
    }

    override fun getDefaultGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDefaultWidth(): Int {
        return getScreenWidth()
    }

    override fun getDefaultHeight(): Int {
        return getScreenHeight()
    }

    @MainThread
    override fun show(bean: JsPopupWindowBean?, call: Action1<String>?) {
        // Without a bean or an image URL nothing is shown and the callback is never stored.
        if (bean == null || bean.imgUrl.isNullOrEmpty()) {
            return
        }
        show()
        callback = call
        // Only an explicit false blocks closing: null or true both give true, so back press and
        // outside taps cancel.
        closeable = bean.closeable != false
        setCancelable(closeable)
        setCanceledOnTouchOutside(closeable)
        // A defaultStep of 1 opens the gift box; any other value, null included, goes straight to
        // the coupon screen.
        if (bean.defaultStep == 1) {
            showDefaultScreen(bean)
        } else {
            showFlowerScreen(bean)
        }
    }

    private fun showDefaultScreen(bean: JsPopupWindowBean) {
        binding.giftBoxContainer.visibility = View.VISIBLE
        binding.giftBoxCloseIcon.visibility = View.VISIBLE

        binding.flowerGif.visibility = View.GONE
        binding.couponListContainer.visibility = View.GONE
        binding.couponListCloseIcon.visibility = View.GONE
        setupLeftNum(bean)
        // A tapped image area never dismisses the dialog; it reports the area's action, after
        // first switching to the coupons if the user is logged in.
        binding.imageLayout.setData(bean.debugMode == true, bean.imgUrl, bean.areaConfig, {
            if (UserSession.isLoggedIn()) {
                showFlowerScreen(bean)
            }
            onTriggerAction(false, it.action)
        })
    }

    private fun showFlowerScreen(bean: JsPopupWindowBean) {
        binding.giftBoxContainer.visibility = View.GONE
        binding.giftBoxCloseIcon.visibility = View.GONE

        binding.flowerGif.visibility = View.VISIBLE
        binding.couponListContainer.visibility = View.VISIBLE
        binding.couponListCloseIcon.visibility = View.VISIBLE
        setupCouponList(bean)
        // Hide the flower animation once it has played
        binding.flowerGif.postDelayed({
            binding.flowerGif.visibility = View.GONE
            // Dropping the background releases the drawable once the 1200 ms delay has passed.
            binding.flowerGif.background = null
        }, 1200)
    }

    private fun setupLeftNum(bean: JsPopupWindowBean) {
        // A missing extra or count counts as 0 and hides the label; a count of 3 shows "3".
        val leftNum = bean.extra?.leftNpNum ?: 0
        if (leftNum > 0) {
            binding.textLayout.visibility = View.VISIBLE
            binding.text.text = leftNum.toString()
        } else {
            binding.textLayout.visibility = View.GONE
        }

    }
    private fun setupCouponList(bean: JsPopupWindowBean) {
        // Clearing first keeps entries from piling up when this screen is built again; null
        // coupons are skipped, and a new adapter is attached each time.
        couponList.clear()
        bean.extra?.couponList?.forEach {
            if (it != null) {
                couponList.add(it)
            }
        }
        binding.couponList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.couponList.adapter = CouponAdapter()
    }

    private inner class CouponAdapter: RecyclerView.Adapter<CouponHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
            return CouponHolder(ItemPopupCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: CouponHolder, position: Int) {
            holder.bindData(couponList.get(position))
        }

        override fun getItemCount(): Int {
            return couponList.size
        }

    }

    private inner class CouponHolder(var binding: ItemPopupCouponBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindData(bean: JsPopupWindowBean.Coupon) {
            val lp = binding.ivTag.layoutParams
            // The tag size from the bean is applied only when the view already has layout params.
            if (lp != null) {
                lp.width = bean.tagWidth
                lp.height = bean.tagHeight
            }
            ImageLoader.getEngine().loadUrlImage(binding.ivTag, bean.tagUrl)
            // The load is requested even for an empty URL; the tag is then hidden in that case.
            binding.ivTag.visibility = if (bean.tagUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPrice.text = bean.priceTxt
            binding.tvLimitTxt.text = bean.limitTxt
            binding.tvLimitSubTxt.text = bean.limitSubTxt
        }
    }

    /**
     * Reads the current flag, so it is true until show() applies the bean's setting.
     */
    override fun isDefaultCancelable(): Boolean {
        return closeable
    }
}
