/*
 * Shows a full-screen popup in two stages: a gift box, then a coupon list. show() checks the bean,
 * stores the callback and the closeable flag, then draws the gift-box screen and an optional
 * countdown. Tapping a step-1 area on the gift image switches to the coupon screen without closing
 * the dialog. Every button tap and blank tap sends an action string to the stored callback.
 * Dismissing always stops the countdown timer.
 */
package com.welmenex.androidapp.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.bean.LeftTime
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.DialogH5666PopupBinding
import com.welmenex.androidapp.databinding.ItemPopupCouponBinding
import com.welmenex.androidapp.module.homepage.IJsPopupDialog
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.TickListener
import com.welmenex.androidapp.utils.TimeCount
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import rx.functions.Action1

class Js666PopupDialog(val act: FragmentActivity) :
    BaseBindingDialog<DialogH5666PopupBinding>(act), IJsPopupDialog {

    /**
     * Countdown for the gift-box screen; null when no timer is running.
     */
    private var giftTimer: TimeCount? = null
    private var callback: Action1<String>? = null

    /**
     * Set in show() from bean.closeable, with true when it is missing; it controls both
     * back/outside cancelling and whether a blank tap dismisses.
     */
    private var closeable: Boolean = true
    /**
     * Backing data for CouponAdapter; refilled each time the coupon screen is shown.
     */
    private val couponList: MutableList<JsPopupWindowBean.Coupon> = mutableListOf()

    override fun initViews() {
        binding.root.setOnClickListener {
            onBlankClicked()
        }

        binding.giftBoxClose.setOnClickListener {
            onTriggerAction(true, "close")
        }

        binding.couponListClose.setOnClickListener {
            onTriggerAction(true, "close2")
        }

        // Debounced so that rapid taps do not send "use" several times.
        binding.useNow.setOnClickListener(DebouncedClickListener {
            dismiss()
            onTriggerAction(true, "use")
        })
    }

    /**
     * Returns without showing anything when the bean is null or has no imgUrl. The callback and
     * the closeable flag are set only after show(), so set up any later use of them there.
     */
    @MainThread
    override fun show(bean: JsPopupWindowBean?, callback: Action1<String>?) {
        if (bean == null || bean.imgUrl.isNullOrEmpty()) return
        show()
        this.callback = callback
        this.closeable = bean.closeable ?: true
        setCancelable(this.closeable)
        setCanceledOnTouchOutside(this.closeable)
        showDefaultScreen(bean, bean.debugMode ?: false)
    }

    /**
     * Dismisses only when forceClose is true, but always passes the action to the callback when
     * one is set.
     */
    private fun onTriggerAction(forceClose: Boolean, action: String?) {
        if (forceClose)
            dismiss()
        callback?.call(action)
    }

    /**
     * A blank tap closes the dialog only when closeable is true; "blank" is reported either way.
     */
    private fun onBlankClicked() {
        onTriggerAction(closeable, "blank")
    }

    private fun showDefaultScreen(bean: JsPopupWindowBean, debug: Boolean) {
        binding.flowerGif.visibility = View.GONE
        binding.gifBoxContainer.visibility = View.VISIBLE
        binding.giftBoxClose.visibility = View.VISIBLE
        binding.couponListContainer.visibility = View.GONE
        binding.couponListClose.visibility = View.GONE
        // Only area configs with step 1 become tap targets on the gift image; a null areaConfig
        // passes null through.
        val step1AreaConfig = bean.areaConfig?.filter { it.step == 1 }
        binding.giftImageLayout.setData(
            debug,
            bean.imgUrl,
            step1AreaConfig?.toMutableList()
        ) { config ->
            showFlowerScreen(bean)
            // forceClose is false here, so the dialog stays open on the coupon screen while the
            // area's action is still reported.
            onTriggerAction(false, config.action)
        }
        // setCounter
        setupGiftCounter(bean)
    }

    private fun showFlowerScreen(bean: JsPopupWindowBean) {
        binding.flowerGif.visibility = View.VISIBLE
        binding.gifBoxContainer.visibility = View.GONE
        binding.giftBoxClose.visibility = View.GONE
        binding.couponListContainer.visibility = View.VISIBLE
        binding.couponListClose.visibility = View.VISIBLE

        setupCouponList(bean)

        // Hides the flower animation after 1200 ms and drops its background.
        binding.flowerGif.postDelayed(
            {
                binding.flowerGif.visibility = View.GONE
                binding.flowerGif.background = null
            },
            1200
        )
    }

    private fun setupCouponList(bean: JsPopupWindowBean) {
        couponList.clear()
        // Null entries in the bean's coupon list are skipped.
        bean.extra?.couponList?.forEach { it?.let { couponList.add(it) } }
        binding.couponList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.couponList.adapter = CouponAdapter()
    }

    private fun setupGiftCounter(bean: JsPopupWindowBean) {
        // A missing or non-positive counterSeconds hides the counter and starts no timer.
        val counterSeconds = bean.extra?.counterSeconds ?: 0L
        if (counterSeconds > 0) {
            binding.giftCounterLayout.visibility = View.VISIBLE
            startGiftTimer(counterSeconds)
        } else {
            binding.giftCounterLayout.visibility = View.GONE
        }
    }

    private fun startGiftTimer(seconds: Long) {
        stopGiftTimer()
        // Any earlier timer is cancelled first. Total time is seconds times 1000, with a tick
        // every 1000 ms; for example, 90 s becomes 90000 ms.
        giftTimer = TimeCount(seconds * 1000, 1000, object : TickListener {
            override fun onTick(mills: Long) {
                val leftTime = formatLeftTime(mills)
                binding.hour.text = leftTime.prefixHour
                binding.minute.text = leftTime.prefixMinute
                binding.seconds.text = leftTime.prefixSecond
            }

            override fun onFinish() {}
        })
        giftTimer?.start()
    }

    private fun stopGiftTimer() {
        giftTimer?.cancel()
        giftTimer = null
    }

    /**
     * Converts the tick value to whole seconds and splits it into hours, minutes and seconds. For
     * example, 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s. Under 1000 ms the default
     * LeftTime is returned.
     */
    private fun formatLeftTime(timeMillis: Long): LeftTime {
        val leftTime = LeftTime()
        val time = timeMillis / 1000
        if (time <= 0) return leftTime
        val hours = time / 3600
        leftTime.hours = hours
        leftTime.minutes = (time % 3600) / 60
        leftTime.seconds = time % 60
        return leftTime
    }

    /**
     * Stopping the timer here keeps ticks from writing to the views of a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        stopGiftTimer()
    }

    override fun getLayoutId(): Int = R.layout.dialog_h5_666_popup

    override fun getAnimStyle(): Int = -1

    override fun getDefaultWidth(): Int = getScreenWidth()

    override fun getDefaultGravity(): Int = Gravity.CENTER

    /**
     * Follows the closeable value from the last show() call.
     */
    override fun shouldCancel(): Boolean = closeable

    override fun getDefaultHeight(): Int = getScreenHeight()

    private inner class CouponAdapter : RecyclerView.Adapter<CouponHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
            val binding = ItemPopupCouponBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CouponHolder(binding)
        }

        override fun getItemCount(): Int = couponList.size

        override fun onBindViewHolder(holder: CouponHolder, position: Int) {
            holder.bindData(couponList[position])
        }
    }

    private inner class CouponHolder(var binding: ItemPopupCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(bean: JsPopupWindowBean.Coupon) {
            binding.ivTag.apply {
                // The tag size is applied only when the view already has layout params; tagWidth
                // and tagHeight are used as pixel values.
                layoutParams?.let {
                    it.width = bean.tagWidth
                    it.height = bean.tagHeight
                }
            }
            // 为优惠券头像留出左侧空间
            val avatarSpaceDp = 90.0f
            // The 90 dp is converted to pixels once and used as the left margin of three views.
            // Each view gets it only when its params are MarginLayoutParams.
            val avatarSpacePx = DensityUtils.dpToPx(avatarSpaceDp)
            (binding.tvLimitTxt.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = avatarSpacePx
            }
            (binding.tvLimitSubTxt.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = avatarSpacePx
            }
            (binding.vCounter.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = avatarSpacePx
            }

            // 优惠券头像
            ImageLoader.getEngine().loadUrlImage(binding.ivTag, bean.tagUrl)
            // The tag view is visible only when tagUrl has text.
            binding.ivTag.isVisible = !bean.tagUrl.isNullOrEmpty()

            // 价格文本
            binding.tvPrice.text = bean.priceTxt

            // 限制文本
            binding.tvLimitTxt.text = bean.limitTxt
            // The sub text is always hidden and is never given text here.
            binding.tvLimitSubTxt.isVisible = false

            // 优惠券倒计时
            binding.vCounter.isVisible = true
            // The coupon countdown is always shown and is driven by the coupon's endTime.
            binding.vCounter.setData(bean.endTime)
        }
    }

}
