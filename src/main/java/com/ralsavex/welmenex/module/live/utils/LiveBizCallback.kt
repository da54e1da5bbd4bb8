/*
 * Subscribes every created LifecycleOwner activity to two LiveDataBus channels, both tied to that
 * activity's lifecycle. Explain notices for the room already on screen are marked shown and posted
 * back; other explain notices open a LiveExplainDialog, which replaces the previous one. Recall
 * notices that the activity accepts, and that name a different room, trigger an io-thread status
 * query. A recall view is added to the content only when that room is living. The isShowed flag
 * makes both handlers ignore a notice that has been handled or posted back.
 */
package com.ralsavex.welmenex.module.live.utils

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ralsavex.welmenex.module.live.LiveRoomActivity
import com.ralsavex.welmenex.module.live.R
import com.ralsavex.welmenex.module.live.bean.EventSocketLiveNotice
import com.ralsavex.welmenex.module.live.bean.LiveRoomStatusBean
import com.ralsavex.welmenex.module.live.bean.SocketPopBean
import com.ralsavex.welmenex.module.live.LiveExplainDialog
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager
import com.ralsavex.welmenex.module.live.net.LiveApiException
import com.ralsavex.welmenex.module.live.net.LiveApiMgr
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2
import com.ralsavex.welmenex.module.live.view.LiveKuboRecallView
import java.lang.ref.WeakReference
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object LiveBizCallback : ActivityMonitor.Callback() {

    /**
     * A weak reference lets this singleton reach the last dialog to dismiss it without keeping
     * that dialog or its activity alive.
     */
    private var explainDialogRef: WeakReference<LiveExplainDialog>? = null

    private fun showNoticeDialog(
        activity: Activity,
        notice: EventSocketLiveNotice?,
    ) {
        if (notice == null) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        if (notice.isShowed) {
            return
        }
        if (notice.live_room_id.isNullOrEmpty()) {
            return
        }
        // The current room comes from a LiveRoomActivity itself, otherwise from the floating
        // window.
        val liveRoomId = if (activity is LiveRoomActivity) {
            activity.getLiveRoomId()
        } else {
            FloatWindowManager.getInstance().roomId
        }
        // The notice is for the room being watched, so no dialog opens. The same object is posted
        // back with isShowed set, which both handlers here skip.
        if (liveRoomId == notice.live_room_id) {
            notice.isShowed = true
            val defaultEventBus = LiveDataBus.getInstance()
            defaultEventBus.with<EventSocketLiveNotice>("live_explain_notice").value =
                notice
            return
        }
        try {
            // 异常处理
            val lastDialog = explainDialogRef?.get()
            // Dismissing the earlier dialog keeps at most one explain dialog on screen; errors
            // from a stale dialog are ignored.
            if (lastDialog != null) {
                lastDialog.dismiss()
            }
        } catch (_: Throwable) {
        }
        val dialog = LiveExplainDialog(activity)
        try {
            // The notice came as a socket pop-up of data type "2"; the dialog reads it as one.
            dialog.showExplain("2", SocketPopBean().apply {
                live_room_id = notice.live_room_id
                product_id = notice.productid
                product_name = notice.product_name
                photo_url = notice.photo_url
            })
            // These are set only if showExplain did not throw; after a failure the notice stays
            // unshown and can be tried again.
            explainDialogRef = WeakReference(dialog)
            notice.isShowed = true
        } catch (_: Throwable) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // The observers need a lifecycle owner, so only LifecycleOwner activities subscribe;
        // each created activity gets its own pair of observers.
        if (activity !is LifecycleOwner) {
            return
        }
        // 直播间讲解的消息通道
        LiveDataBus.getInstance()
            .with<EventSocketLiveNotice>("live_explain_notice")
            .observe(activity) {
                showNoticeDialog(activity, it)
            }

        // kubo 召回的消息通道
        LiveDataBus.getInstance()
            .with<EventSocketLiveNotice>("live_kubo_recall_dialog")
            .observe(activity) {
                getLiveStatus(activity, it)
            }
    }

    private fun addLiveRecallView(
        activity: Activity,
        notice: EventSocketLiveNotice,
    ) {
        val decorView = activity.window.decorView
        // An existing recall view is found by id and reused, so repeated notices update one view
        // instead of stacking new ones.
        var recallView = decorView.findViewById<LiveKuboRecallView>(R.id.hbl_live_id_recall_view)
        if (recallView == null) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val view = LiveKuboRecallView(activity)
            view.id = R.id.hbl_live_id_recall_view
            val content = decorView.findViewById<ViewGroup>(android.R.id.content)
            try {
                content!!.addView(view, params)
            } catch (_: Throwable) {
            }
            recallView = view
        }
        recallView.setData(notice)
    }

    private fun getLiveStatus(activity: Activity, notice: EventSocketLiveNotice?) {
        if (notice == null || notice.isShowed) return
        // Activities that do not implement ILiveRecallController never show a recall.
        val recallController = activity as? ILiveRecallController ?: return
        // A disallowed notice is marked shown and posted back, so it is not offered to this
        // activity's handler again.
        if (!recallController.allowRecallDialog()) {
            notice.isShowed = true
            LiveDataBus.getInstance().with<EventSocketLiveNotice>("live_kubo_recall_dialog").value =
                notice
            return
        }
        // Outside a live room the id is "", so a notice for room "123" is queried. Inside room
        // "123" the same notice returns early and stays unshown.
        val currentRoomId = if (activity is LiveRoomActivity) {
            activity.getLiveRoomId()
        } else {
            ""
        }
        if (currentRoomId == notice.live_room_id) {
            // 相同房间不查询直播状态
            return
        }
        // 查询直播间状态
        LiveApiMgr.apiService
            .getLiveStatus(notice.live_room_id, notice.productid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LiveHttpSubscriberV2<LiveRoomStatusBean>() {
                override fun onSucceed(result: LiveHttpResultV2<LiveRoomStatusBean>) {
                    val data = result.data
                    // The view is added only when the request succeeded, data is present and the
                    // room is living. Otherwise nothing happens and the notice is not marked
                    // shown.
                    if (result.isSuccess && data != null && data.isLiving) {
                        addLiveRecallView(activity, notice)
                    }
                }

                override fun onFailure(e: LiveApiException) {
                    // 查询失败时不处理
                }
            })
    }


}
