package com.ralsavex.welmenex.module.live.utils;

import android.os.CountDownTimer;

/**
 * <p>定时器封装,用于展示精细到毫秒的时间</p>
 */

public class TimeCountTimer extends CountDownTimer {
  /**
   * May be null; callbacks are then skipped.
   */
  TimeCountListener listener;

  /**
   * @param millisInFuture 从开始调用到timer停止的时间间隔(即一共执行多长时间，以毫秒为单位)
   * @param countDownInterval 每次减时的时间间隔，以毫秒为单位
   * @param iTimeCount 每次减时后的回调
   */
  public TimeCountTimer(long millisInFuture, long countDownInterval,
          TimeCountListener iTimeCount) {
    // Both values are in milliseconds; ticks come on the thread that created the timer's looper.
    super(millisInFuture, countDownInterval);
    this.listener = iTimeCount;
  }

  /**
   * 倒计时结束后调用
   */
  @Override
  public void onFinish() {
    if (listener != null) {
      listener.onFinish();
    }
  }

  /**
   * 在倒计时过程中不断调用该方法<br>
   * 每隔countDownInterval毫秒调用一次<br>
   *
   * @param millisUntilFinished 倒计时剩余的毫秒数
   */
  @Override
  public void onTick(long millisUntilFinished) {
    if( listener != null){
      listener.onTick(millisUntilFinished);
    }
  }
}
