/*
 * Shows a full-screen, centered popup that lists coupons from a page-supplied bean and counts down
 * their expiry as days and hour:minute:second. show() checks the bean, displays the dialog, stores
 * the callback, applies the closeable flag to cancel behavior, fills the RecyclerView and starts a
 * TimeCount whose onTick redraws the countdown. Taps on the backdrop, close button and use button
 * report "blank", "close" or "use" through the callback. dismiss() also cancels the running timer.
 */
package com.welmenex.androidapp.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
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
import com.welmenex.androidapp.databinding.DialogH5ExpireCouponPopupBinding
import com.welmenex.androidapp.databinding.ItemPopupCouponBinding
import com.welmenex.androidapp.module.homepage.IJsPopupDialog
import com.welmenex.androidapp.utils.TickListener
import com.welmenex.androidapp.utils.TimeCount
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import rx.functions.Action1

class JsExpireCouponPopupDialog(act: FragmentActivity) :
    BaseDialog<DialogH5ExpireCouponPopupBinding>(act),
    IJsPopupDialog,
    TickListener {
    /**
     * Defaults to true. It also backs isDefaultCancelable and decides whether a backdrop tap
     * closes the dialog.
     */
    private var closeable: Boolean = true
    private var callback: Action1<String>? = null
    private val couponList: MutableList<JsPopupWindowBean.Coupon> = mutableListOf()
    private var timer: TimeCount? = null


    @MainThread
    override fun show(bean: JsPopupWindowBean?, callback: Action1<String>?) {
        // A null bean or a null or empty coupon list returns before show(), so nothing appears and
        // no callback is kept.
        if (bean == null || bean.extra?.couponList.isNullOrEmpty()) {
            return
        }
        show()
        this.callback = callback
        // A missing closeable flag counts as closeable.
        closeable = bean.closeable ?: true
        setCancelable(closeable)
        setCanceledOnTouchOutside(closeable)
        setupCouponList(bean)
        setupCounter(bean)
    }

    override fun dismiss() {
        super.dismiss()
        stopTimer()
    }

    override fun isDefaultCancelable(): Boolean {
        return closeable
    }

    override fun onViewCreated() {
        // The root fills the screen (see getDefaultWidth and getDefaultHeight), so a tap on it
        // acts as a backdrop tap.
        binding.root.setOnClickListener {
            onBlankClicked()
        }
        binding.closeButton.setOnClickListener {
            onTriggerAction(true, "close")
        }
        binding.useNow.setOnClickListener(DebouncedClickListener {
            dismiss()
            onTriggerAction(true, "use")
        })
    }

    private fun onBlankClicked() {
        onTriggerAction(closeable, "blank")
    }

    /**
     * The callback fires whether or not the dialog closes, so a backdrop tap on a non-closeable
     * dialog still reports "blank" while the dialog stays open.
     */
    private fun onTriggerAction(forceClose: Boolean, action: String?) {
        if (forceClose) {
            dismiss()
        }
        callback?.call(action)

    }

    private fun setupCounter(bean: JsPopupWindowBean) {
        // expiredSeconds is in seconds. A null value counts as zero.
        val leftSec = bean.extra?.expiredSeconds ?: 0L
        if (leftSec <= 0) {
            // Already expired: show a zeroed countdown without starting a timer
            onTick(0)
        } else {
            startTimer(leftSec)
        }
    }

    private fun setupCouponList(bean: JsPopupWindowBean) {
        couponList.clear()
        // Null entries are dropped, so adapter positions only ever map to non-null coupons.
        bean.extra?.couponList?.forEach {
            if (it != null) {
                couponList.add(it)
            }
        }
        binding.couponList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.couponList.adapter = CouponAdapter()
    }

    /**
     * Nothing happens at zero: the last countdown text stays and the dialog remains open.
     */
    override fun onFinish() {}

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        val leftTime = formatLeftTime(millisUntilFinished)
        binding.leftTime.setText("${leftTime.prefixDay}天${leftTime.prefixHour}:${leftTime.prefixMinute}:${leftTime.prefixSecond}")
    }

    private fun startTimer(leftSec: Long) {
        // Stops any earlier timer first, so a repeated show() leaves only one countdown ticking.
        stopTimer()
        // Converts seconds to milliseconds and ticks every 1000 ms, e.g. 90 s becomes 90000 ms.
        timer = TimeCount(leftSec * 1000, 1000, this)
        timer?.start()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private inner class CouponAdapter : RecyclerView.Adapter<CouponHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
            return CouponHolder(ItemPopupCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return couponList.size
        }

        override fun onBindViewHolder(holder: CouponHolder, position: Int) {
            holder.bindData(couponList[position])
        }
    }

    private inner class CouponHolder(var binding: ItemPopupCouponBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: JsPopupWindowBean.Coupon) {
            binding.ivTag.layoutParams?.apply {
                width = bean.tagWidth
                height = bean.tagHeight
            }
            ImageLoader.getEngine().loadUrlImage(binding.ivTag, bean.tagUrl)
            // The tag is hidden when its URL is null or empty, though the load call still runs.
            binding.ivTag.isVisible = bean.tagUrl.isNullOrEmpty().not()
            binding.tvPrice.text = bean.priceTxt
            binding.tvLimitTxt.text = bean.limitTxt
            binding.tvLimitSubTxt.text = bean.limitSubTxt
        }
    }

    /**
     * Example: 90061000 ms gives totalSec 90061 and totalHour 25, so days = 1, hours = 1, minutes
     * = 61 / 60 = 1 and seconds = 1. Anything under one second returns an untouched LeftTime,
     * which is what the onTick(0) call for already-expired coupons relies on.
     */
    private fun formatLeftTime(leftMills: Long): LeftTime {
        val leftTime = LeftTime()
        val totalSec = leftMills / 1000
        if (totalSec <= 0) {
            return leftTime
        }
        val HOUR = 3600L
        val totalHour = totalSec / HOUR
        val MINUTE = 60
        leftTime.days = totalHour / 24
        leftTime.hours = totalHour % 24
        leftTime.minutes = totalSec % HOUR / MINUTE
        leftTime.seconds = totalSec % MINUTE
        return leftTime
    }

    override fun getLayoutResId(): Int = R.layout.dialog_h5_expire_coupon_popup

    override fun getDefaultHeight(): Int {
        return getScreenHeight()
    }

    override fun getDefaultWidth(): Int {
        return getScreenWidth()
    }

    override fun getDefaultWindowAnimStyleId(): Int {
        return -1
    }

    override fun getDefaultGravity(): Int {
        return Gravity.CENTER
    }
}
