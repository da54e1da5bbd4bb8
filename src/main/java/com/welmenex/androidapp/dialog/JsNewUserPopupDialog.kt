/*
 * Extends the JS image popup with a count of remaining items and a countdown clock, both shown
 * with the content image. show() runs the base setup, places the text container, shows the count
 * and starts the countdown. A main-looper handler lowers the count every 10 seconds, and TimeCount
 * is given this dialog as its TickListener so that onTick redraws hours, minutes and seconds.
 * cancel() and dismiss() stop both the timer and the pending count message.
 */
package com.welmenex.androidapp.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.databinding.DialogH5NewUserPopupBinding
import com.welmenex.androidapp.utils.TickListener
import com.welmenex.androidapp.utils.TimeCount
import com.welmenex.androidapp.view.SegmentImageView
import rx.functions.Action1
import java.util.Calendar

class JsNewUserPopupDialog(ctx: Context) : JsImagePopupDialog<DialogH5NewUserPopupBinding>(ctx),
    TickListener {
    override fun getTargetView(): SegmentImageView = mViewBinding.ivContent

    override fun getLayoutResId() = R.layout.dialog_h5_new_user_popup

    /** 剩余数量 */
    private var mLeftNum = 0

    companion object {
        /** 刷新剩余数量间隔：10s */
        const val REFRESH_LEFT_NUM_MILLS = 10000L

        const val MSG_WHAT_REFRESH_LEFT_NUM = 100
    }

    /**
     * Each message lowers the count by one and redraws only while the count stays above zero;
     * refreshLeftNum reschedules only at 5 or more, so from 5 the count drops to 4, shows the
     * fixed text, and the loop ends.
     */
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WHAT_REFRESH_LEFT_NUM -> {
                    mLeftNum--
                    if (mLeftNum > 0) {
                        // 继续更新剩余数量
                        refreshLeftNum(true)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * There are three display states: 5 or more shows the number at 20dp with prefix and suffix, 1
     * to 4 shows fixed text at 12dp without them, and 0 or less hides the block. Removing pending
     * messages first keeps at most one refresh queued.
     */
    private fun refreshLeftNum(runLoop: Boolean) {
        if (mLeftNum >= 5) {
            mViewBinding.textLayout.visibility = View.VISIBLE
            mViewBinding.prefixText.visibility = View.VISIBLE
            mViewBinding.postfixText.visibility = View.VISIBLE
            mViewBinding.mainText.apply {
                text = mLeftNum.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
            if (runLoop) {
                mHandler.apply {
                    removeMessages(MSG_WHAT_REFRESH_LEFT_NUM)
                    sendEmptyMessageDelayed(MSG_WHAT_REFRESH_LEFT_NUM, REFRESH_LEFT_NUM_MILLS)
                }
            }
        } else {
            if (mLeftNum > 0) {
                mViewBinding.textLayout.visibility = View.VISIBLE
                mViewBinding.prefixText.visibility = View.GONE
                mViewBinding.postfixText.visibility = View.GONE
                mViewBinding.mainText.apply {
                    text = "先到先得 数量告急"
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
            } else {
                mViewBinding.textLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 倒计时器
     */
    private var mTimer: TimeCount? = null

    override fun onTick(millisUntilFinished: Long) {
        // For 3,725,000 ms this gives time 3725, hour 1, minute 125 / 60 = 2 and second 5, shown
        // as 01:02:05; hours above 99 take more digits.
        val time = millisUntilFinished / 1000
        val hour = time / 3600
        // 使用String类型为了占位
        val hourStr = if (hour < 10) "0$hour" else "$hour"
        val minute = time % 3600 / 60
        val minuteStr = if (minute < 10) "0$minute" else "$minute"
        val seconds = time % 60
        val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"

        mViewBinding.hourText.text = hourStr
        mViewBinding.minuteText.text = minuteStr
        mViewBinding.secondsText.text = secondsStr
    }

    override fun onFinish() {
    }

    override fun show(bean: JsPopupWindowBean?, callback: Action1<String>?) {
        super.show(bean, callback)
        // Measures the image without limits to get its height before layout, then places the
        // container 24% of that height above the bottom; for example, 800 px gives 192 px.
        mViewBinding.ivContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        mViewBinding.containerLayout.layoutParams.let { params ->
            if (params is ViewGroup.MarginLayoutParams) {
                // 距离底部24%
                params.bottomMargin = (mViewBinding.ivContent.measuredHeight * 0.24f).toInt()
            }
        }

        mLeftNum = bean?.extra?.leftNpNum ?: 0
        // The count only ticks down when the device's local hour is 8 through 22; at other hours
        // it is drawn once and stays fixed.
        refreshLeftNum(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 8..22)

        val counterSeconds = bean?.extra?.counterSeconds ?: 0L
        if (counterSeconds > 0) {
            mViewBinding.counterLayout.visibility = View.VISIBLE
            startTimer(counterSeconds)
        } else {
            mViewBinding.counterLayout.visibility = View.GONE
        }
    }

    private fun startTimer(leftSeconds: Long) {
        // Cancelling any earlier timer first keeps a repeated show() from running two countdowns.
        stopTimer()
        mTimer =
            TimeCount(leftSeconds * 1000, 1000, this)
        mTimer?.start()
    }

    private fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    override fun cancel() {
        super.cancel()
        stopTimer()
        mHandler.removeMessages(MSG_WHAT_REFRESH_LEFT_NUM)
    }

    override fun dismiss() {
        // The base dismissal is posted, but the timer and the queued message are cleared right
        // away.
        super.dismiss()
        stopTimer()
        mHandler.removeMessages(MSG_WHAT_REFRESH_LEFT_NUM)
    }
}
