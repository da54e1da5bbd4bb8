/*
 * Declares the contract for a share-content view: subclasses decide how setData draws the data,
 * when imgCallback fires, and how getSnapShotBitmap builds its possibly null Bitmap.
 */
package com.welmenex.androidapp.view.share

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import rx.functions.Action1

/**
 * 分享图片的内容 View: 按分享数据绘制内容，图片加载完成后回调 imgCallback(是否成功)，并可截取为 Bitmap
 */
abstract class BaseImageShareView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract fun setData(data: ImageShareData, imgCallback: Action1<Boolean>)

    abstract fun getSnapShotBitmap(): Bitmap?
}
