package com.welmenex.androidapp.view.textview;

public interface RiseNumberConfig {

	/**
	 * @Title: setDuration
	 * @Description: 设置滚动动画时长
	 * @param  duration 动画时长，毫秒单位
	 * @return RiseNumberTextView 原实例，可继续链式调用
	 */
	RiseNumberTextView setDuration(long duration);

	/**
	 * @Title: setNumber
	 * @Description: 设置最终数字，从0开始滚动
	 * @param  nextNumber 最终数字
	 * @param  useFormat 是否使用格式化设置
	 * @return RiseNumberTextView 原实例，可继续链式调用
	 */
	RiseNumberTextView setNumber(float nextNumber, boolean useFormat);

	/**
	 * @Title: setOnEnd
	 * @Description: 滚动完成监听器
	 * @param  endCallback 滚动完成回调
	 */
	void setOnEnd(RiseNumberTextView.OnEndCallback endCallback);

	/**
	 * Starts the count-up set by setNumber. In RiseNumberTextView only the first call animates.
	 */
	void start();

}
