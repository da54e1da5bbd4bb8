/*
 * Supplies the pages of a product media pager, one per entry in beanList. Photo entries get a new
 * LoadingPhotoView filled by the image engine. The first video entry creates a single video player
 * that is kept and handed back on later instantiations. onPageSelected and onStateChanged share
 * autoPlayVideo as a "resume when shown again" flag, with selectedPosition and
 * videoAdapterPosition deciding whether the video page is the visible one. Those two callbacks run
 * only if the adapter is also registered as the pager's page-change listener and as a lifecycle
 * observer.
 */
package com.welmenex.androidapp.module.product.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.MediaType
import com.welmenex.androidapp.bean.ProductMediaItem
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.view.picview.LoadingPhotoView
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * One object serves as page source, page-change listener and lifecycle observer, so the playback
 * state stays in one place.
 */
internal class InnerPagerAdapter : PagerAdapter(), LifecycleEventObserver, ViewPager.OnPageChangeListener {

        var videoPlayer: ProductPictureDetailVideoPlayView? = null // 视频播放器
        /**
         * Taken from videoInfo when the player is built, then reused as a resume flag: set when
         * playback is paused by leaving the page or backgrounding, cleared when playback restarts.
         */
        var autoPlayVideo = false // 是否 自动播放视频
        var videoSyncId: String? = null // 当前滑到的视频id
        var sourceSubPath: String? = null // 当前滑到的视频追踪路径
        var sid: String? = null
        var sourcePath: String? = null
        /**
         * Stays -1 until the first onPageSelected, so until then onStateChanged never treats the
         * video page as visible.
         */
        var selectedPosition = -1
        val beanList: MutableList<ProductMediaItem> = ArrayList()
        /**
         * Read by onPageSelected and onStateChanged to tell whether the selected page is the video
         * page.
         */
        var videoAdapterPosition = -1 // 视频页在 pagerAdapter 中的 position

        var itemClickListener: (ProductMediaItem, Int) -> Unit = { _, _ -> }
        var itemLongClickListener: (ProductMediaItem, Int) -> Unit = { _, _ -> }

        var onPageSelectedListener: (ProductMediaItem, Int) -> Unit = { _, _ -> }

        override fun getCount() = beanList.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Works because instantiateItem returns the page view itself as the key object.
            container.removeView(obj as View?)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val mediaItem = beanList[position]
            val v: View?
            when (mediaItem.mediaType) {
                MediaType.MAIN_PHOTO, MediaType.FLAW_PHOTO -> {
                    v = LoadingPhotoView(context)
                    ImageLoader.getEngine()
                        .loadUrlImage(
                            v,
                            mediaItem.imageUrl,
                            0,
                            R.mipmap.productinfo_ic_default,
                            null
                        )
                }
                MediaType.VIDEO -> {
                    // The player and the flags read from videoInfo are set only on the first
                    // instantiation. A recreated video page reuses the same view, so its playback
                    // state survives.
                    if (videoPlayer == null) {
                        val videoInfo = mediaItem.videoInfo

                        // 是否自动播放 只在播放器初始化时设置
                        autoPlayVideo = videoInfo!!.autoPlay
                        videoSyncId = videoInfo.videoSyncId

                        val player = ProductPictureDetailVideoPlayView(context)
                        videoPlayer = player
                        player.setMute(videoInfo.isMute)

                        // 设置预览图
                        player.setPreviewImage(videoInfo.imageUrl)
                        player.setStartTime(videoInfo.videoStartTime)
                        player.setVideoInfo(videoInfo, sourcePath, sourceSubPath, sid)

                        // With autoplay on, the preview is hidden so the page opens in its playing
                        // look rather than on the cover image.
                        if (autoPlayVideo) {
                            // 如果是自动播放 一开始item 的 v 就应该是启动状态
                            player.hidePreview()
                        }
                    }
                    // Updated on every instantiation of the video page, not only the first.
                    videoAdapterPosition = position
                    v = videoPlayer
                }
            }

            // Each listener captures this page's item and position, and the long-click handler
            // returns true to consume the event.
            v!!.setOnClickListener(DebouncedClickListener { view -> itemClickListener(mediaItem, position) })
            v.setOnLongClickListener { view ->
                itemLongClickListener(
                    mediaItem,
                    position
                )
                true
            }

            // MATCH_PARENT for both sizes, so each page fills the pager.
            container.addView(v, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return v
        }

        /**
         * Identity comparison, matching the view returned as key by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        /**
         * 切离视频页时暂停播放；切回视频页时恢复自动播放
         */
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            onPageSelectedListener(beanList[position], position)

            // Photo-only pagers have no player, so only the selection listener runs.
            val player = videoPlayer ?: return
            // Example: video at 0 playing, the user swipes to 1, the flag is set and playback
            // pauses. Swiping back to 0 finds the flag set, clears it and calls playOrResume.
            if (position == videoAdapterPosition) {
                if (autoPlayVideo) {
                    AppLogger.log("ProductMediaPagerView", "选中视频页，恢复自动播放")
                    autoPlayVideo = false
                    player.playOrResume()
                }
            } else { // 在切离状态时
                if (player.isPlaying) {
                    // 手动暂停
                    AppLogger.log("ProductMediaPagerView", "离开视频页，强制暂停播放")
                    // Leaving while the player is playing sets the resume flag, so coming back to
                    // the video page plays it again even if autoplay was off at first.
                    autoPlayVideo = true
                    player.pause()
                }
            }
        }

        /**
         * The player counts as visible only while the selected page is the video page.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val player = videoPlayer ?: return
            // The player's playing state is checked for every lifecycle event below.
            val isPlaying = player.isPlaying
            var isVisibleToUser = false
            // 设置对应当前选中 相对应的播放暂停
            if (videoAdapterPosition == selectedPosition) {
                isVisibleToUser = true
            }
            when (event) {
                // Resumes only when the flag shows playback was interrupted, so a video the user
                // paused stays paused.
                Lifecycle.Event.ON_RESUME -> if (isVisibleToUser && !isPlaying && autoPlayVideo) {
                    AppLogger.log("ProductMediaPagerView", "切到前台，恢复播放")
                    autoPlayVideo = false
                    player.resume()
                }
                Lifecycle.Event.ON_PAUSE -> if (isVisibleToUser && isPlaying) {
                    AppLogger.log("ProductMediaPagerView", "切到后台，暂停播放")
                    autoPlayVideo = true
                    player.pause()
                }
                // Unlike pause and resume, the stop on destroy does not check visibility, only
                // whether the player is playing.
                Lifecycle.Event.ON_DESTROY -> if (isPlaying) {
                    AppLogger.log("ProductMediaPagerView", "页面销毁，停止播放器")
                    autoPlayVideo = false
                    player.stopPlayback()
                }
                else -> {}
            }
        }

        /**
         * Required by the listener interface and left empty; only final selection matters here.
         */
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    }
