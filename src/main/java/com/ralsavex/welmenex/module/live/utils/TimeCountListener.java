package com.ralsavex.welmenex.module.live.utils;

public interface TimeCountListener {
	
	/**
	 * 自定义时间回调
	 * @param millisUntilFinished 倒计时剩余的毫秒数
	 */
	void onTick(long millisUntilFinished);
	/**
	 * Called once when the countdown reaches zero.
	 */
	void onFinish();
}
