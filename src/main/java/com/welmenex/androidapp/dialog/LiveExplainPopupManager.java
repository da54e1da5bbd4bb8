/*
 * Decides whether and when to show the live-room explain dialog for socket pushes.
 * handleSocketData checks the payload and asks LiveViewModel for the room status. Only if the room
 * is live does it call tryShow, which checks in order for a JS popup, an already showing dialog, a
 * background app, a closing top activity and H5 pages that opt out. A payload that reaches a
 * background app is parked in pendingData and replayed from onTopActivityChanged. The shown dialog
 * is held weakly and cleared on cancel or dismiss, and the requesting flag lets only one status
 * request run at a time.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.module.homepage.JsPopupManager;
import com.welmenex.androidapp.utils.ActivityStack;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.JsonUtils;
import com.ralsavex.welmenex.module.live.LiveExplainDialog;
import com.ralsavex.welmenex.module.live.LiveViewModel;
import com.ralsavex.welmenex.module.live.bean.LiveRoomStatusBean;
import com.ralsavex.welmenex.module.live.bean.SocketDataBean;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 「直播间讲解弹窗」管理器
 */
public final class LiveExplainPopupManager extends ActivityStack.ForegroundListener {

    /**
     * Shared by every status request, since the manager is the single instance held in
     * SingletonHolder.
     */
    private final LiveViewModel viewModel;
    /**
     * True from sending a status request until its result arrives; pushes that come in meanwhile
     * are dropped, not queued.
     */
    private boolean requesting = false;
    /**
     * Weak so the long-lived manager does not keep the dialog or its activity from being
     * collected; null while no dialog is on screen.
     */
    private WeakReference<LiveExplainDialog> dialogRef;
    /**
     * The last payload that reached a background app; at most one is kept, and every tryShow
     * clears it before checking again.
     */
    private SocketDataBean pendingData;

    private LiveExplainPopupManager() {
        this.viewModel = new LiveViewModel();
    }

    public static LiveExplainPopupManager getInstance() {
        return LiveExplainPopupManager.SingletonHolder.instance;
    }

    /**
     * 「直播间讲解弹窗」取消
     *
     * @param dialog dialog
     */
    private void onDialogCancel(final DialogInterface dialog) {
        AppLogger.info("", "取消「直播间讲解弹窗」");
        this.dialogRef = null;
    }

    /**
     * 「直播间讲解弹窗」关闭
     *
     * @param dialog dialog
     */
    private void onDialogDismiss(final DialogInterface dialog) {
        AppLogger.info("", "关闭「直播间讲解弹窗」");
        this.dialogRef = null;
    }

    /**
     * 「直播间讲解弹窗」展示
     *
     * @param typedDialog 展示中的弹窗
     * @param dialog      dialog
     */
    private void onDialogShow(final LiveExplainDialog typedDialog, final DialogInterface dialog) {
        AppLogger.info("", "展示「直播间讲解弹窗」");
        this.dialogRef = new WeakReference<>(typedDialog);
    }

    /**
     * 尝试展示「直播间讲解弹窗」
     *
     * @param source   socket数据源
     * @param dataType socket类型
     * @param popData  popData数据源
     */
    private void tryShow(final SocketDataBean source, final String dataType, final SocketPopBean popData) {
        AppLogger.info("", "尝试展示「直播间讲解弹窗」");
        // Cleared first so a payload is replayed only once; it is set again below only if the app
        // is still in the background.
        this.pendingData = null;
        if (JsPopupManager.isAnyAttachedJsPopupDialog()) {
            AppLogger.info("", "当前存在展示中的「首页JS活动弹窗」");
            return;
        }
        if (isDialogShowing()) {
            AppLogger.info("", "当前存在展示中的「直播间讲解弹窗」");
            return;
        }
        final ActivityStack activityStack = ActivityStack.INSTANCE;
        final Activity topActivity = activityStack.getTopActivity();
        // A missing top activity is treated like the background case, so the payload waits instead
        // of being dropped.
        if (topActivity == null || !activityStack.isForeground()) {
            this.pendingData = source;
            AppLogger.info("", "应用位于后台，等待前台后展示「直播间讲解弹窗」");
            return;
        }

        // Unlike the background case, this exit and the two below discard the payload.
        if (!AppContextHolder.isActivityAlive(topActivity)) {
            AppLogger.info("", "当前页面即将关闭，放弃展示「直播间讲解弹窗」");
            return;
        }

        if (topActivity instanceof NomalActivity && ((NomalActivity) topActivity).isLiveExplainPopupDisabled()) {
            AppLogger.info("", "当前H5页已禁用展示「直播间讲解弹窗」");
            return;
        }

        if (topActivity instanceof FadeInH5Activity && ((FadeInH5Activity) topActivity).isLiveExplainPopupDisabled()) {
            AppLogger.info("", "当前H5页已禁用展示「直播间讲解弹窗」");
            return;
        }

        final LiveExplainDialog dialog = new LiveExplainDialog(topActivity);
        dialog.setOnCancelListener(this::onDialogCancel);
        dialog.setOnDismissListener(this::onDialogDismiss);
        // The lambda passes the typed dialog so onDialogShow can store it, which means dialogRef
        // is filled only once the dialog is actually on screen.
        dialog.setOnShowListener(shownDialog -> onDialogShow(dialog, shownDialog));
        dialog.showExplain(dataType, popData);

    }

    private void onLiveStatusResult(final Runnable onStart, final LiveRoomStatusBean result) {
        // Reset before the live check, so a failed or closed-room result still frees the way for
        // the next push.
        this.requesting = false;
        if (result == null || !result.isLiving()) {
            AppLogger.warn("", "获取直播间状态失败或直播间已关闭: {0}", JsonUtils.toJson(result));
            return;
        }
        onStart.run();
    }

    @Override
    public void onTopActivityChanged(@NonNull final Activity activity) {
        super.onTopActivityChanged(activity);
        // Replays any parked payload; with none, handleSocketData returns at once. A replay goes
        // through a fresh status request, so a room that has ended in the meantime is not shown.
        handleSocketData(this.pendingData);
    }

    /**
     * 注销「直播间讲解弹窗」管理器
     */
    public void unregister() {
        ActivityStack.INSTANCE.removeForegroundListener(this);
    }

    /**
     * 是否存在展示中的「直播间讲解弹窗」
     *
     * @return bool
     */
    public boolean isDialogShowing() {
        // An unset reference and a dialog that has already been collected both count as not
        // showing.
        final Dialog dialog = Optional.ofNullable(this.dialogRef)
                .map(Reference::get)
                .orElse(null);
        return dialog != null && dialog.isShowing();
    }

    /**
     * 根据Socket数据进行相应处理
     *
     * @param data 数据对象
     */
    public void handleSocketData(final @Nullable SocketDataBean data) {
        if (data == null) {
            return;
        }
        final String dataType = data.getDataType();
        final SocketPopBean popData = data.getData();
        // Example: a payload with an empty data type, or one with no pop data, is ignored before
        // any request is made.
        if (TextUtils.isEmpty(dataType) || popData == null) {
            return;
        }

        final Runnable onStart = () -> tryShow(data, dataType, popData);
        // If a request is already running, this payload and its onStart are dropped.
        if (!this.requesting) {
            this.requesting = true;
            this.viewModel.fetchLiveRoomStatus(popData.getLive_room_id(), popData.getProduct_id(), (result) -> onLiveStatusResult(onStart, result));
        }

    }

    public static class SingletonHolder {
        private static final LiveExplainPopupManager instance = new LiveExplainPopupManager();
    }
}
