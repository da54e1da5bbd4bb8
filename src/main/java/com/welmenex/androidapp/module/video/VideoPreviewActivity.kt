/*
 * Requests a product's video details on the IO scheduler and plays, on the main thread, the first
 * listed video with a non-empty URL in a full-screen VideoView. A failed request, a missing list
 * and a list with no usable URL all end with a short toast and finish. The subscription is kept so
 * onDestroy can cancel a request that is still in flight.
 */
package com.welmenex.androidapp.module.video

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.welmenex.androidapp.bean.VideoPreviewBean
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Plays the video of a product (bridge "goVideo", extra videopreview_pid); with no video it
 * says so and closes.
 */
class VideoPreviewActivity : AppCompatActivity() {
    private lateinit var videoView: VideoView
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoView(this)
        setContentView(videoView)
        val pid = intent.getStringExtra(IntentRouter.VIDEO_PREVIEW_PID)
        subscription = RetrofitClientManager.getApiService().getVideoPreviewDetail(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubV2<VideoPreviewBean>() {
                override fun onSuccess(v: HttpResultV2<VideoPreviewBean>?) {
                    // A null response, data or list gives null, which play treats as no video.
                    play(v?.data?.list?.firstOrNull { !it.videoUrl.isNullOrEmpty() }?.videoUrl)
                }

                override fun onFiled(e: NetException?) {
                    play(null)
                }
            })
    }

    private fun play(url: String?) {
        if (url == null) {
            ToastUtils.showShortToast("暂无视频")
            finish()
            return
        }
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a late response from reaching play.
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
