/*
 * Shows a full-screen, centred popup that calls the viewer back for a product explanation or for a
 * product just brought into the live room. showExplain checks the socket payload, then picks one
 * of two binders depending on whether the host activity is a LiveRoomActivity. Each binder fills
 * the same binding views, attaches a throttled handler to the primary button and calls show().
 * Every click handler dismisses first and reports the click to the analytics helper last.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.live.databinding.HblLiveDialogLiveExplainV2Binding;
import com.ralsavex.welmenex.module.live.dialog.HblLiveBaseDialog;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.LiveLogger;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;

public final class LiveExplainDialog extends HblLiveBaseDialog<HblLiveDialogLiveExplainV2Binding> {
    private final Activity hostActivity;

    public LiveExplainDialog(Activity activity) {
        super(activity);
        hostActivity = activity;
        // Back-press and outside-touch cancel are both off, so only the close image or the primary
        // button can dismiss the dialog. In the same-room case the close image is hidden, which
        // leaves the button as the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDefaultWidth() {
        // Width and height are the full app screen, so the layout covers the whole window around
        // the centred content.
        return LiveDeviceUtils.getAppScreenWidth();
    }

    @Override
    protected int getDefaultHeight() {
        return LiveDeviceUtils.getAppScreenHeight();
    }

    @Override
    protected int getDefaultWindowAnimStyleId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hbl_live_dialog_live_explain_v2;
    }

    @Override
    protected void onViewCreated() {
        // The close listener is attached once at creation; the binders only toggle the close
        // image's visibility on each show.
        getBinding().closeImage.setOnClickListener(this::onCloseClick);
    }

    /**
     * 展示弹窗，数据无效时只记录日志
     *
     * @param dataType 数据类型, "6" 表示商品已拿到直播间
     * @param bean     讲解数据包装
     */
    public void showExplain(final String dataType, final SocketPopBean bean) {
        // A null bean, an empty dataType or an empty room id returns before any view is touched,
        // so nothing is shown.
        if (bean == null || TextUtils.isEmpty(dataType) || TextUtils.isEmpty(bean.getLive_room_id())) {
            LiveLogger.INSTANCE.e("", "直播讲解弹窗失败，无效数据, dataType={0}, bean={1}", dataType, bean);
            return;
        }
        // Only a LiveRoomActivity exposes a current room id to compare with the pushed room; any
        // other host always gets the "come back" variant.
        if (hostActivity instanceof LiveRoomActivity) {
            bindLiveRoomExplain((LiveRoomActivity) hostActivity, dataType, bean);
        } else {
            bindOtherRoomExplain(hostActivity, dataType, bean);
        }
    }

    /**
     * 当前页面是直播间时的弹窗内容
     */
    private void bindLiveRoomExplain(@NonNull final LiveRoomActivity act, @NonNull final String dataType, @NonNull final SocketPopBean bean) {
        // The bean's room id is non-empty here, so isSameRoom holds only when the activity's room
        // id matches it exactly.
        final boolean isSameRoom = TextUtils.equals(act.getLiveRoomId(), bean.getLive_room_id());
        final boolean isUpShelves = TextUtils.equals(dataType, "6");
        // Example: same room with dataType "6" shows nothing; same room with any other type shows
        // the no-close "好的" variant; a different room shows the close button, with texts chosen by
        // type.
        if (isSameRoom) {
            if (isUpShelves) {
                LiveLogger.INSTANCE.d("", "用户和主播在相同直播页，不展示 「商品拿回直播间」弹窗");
                return;
            }
            // 同直播间只展示 “主播喊你听讲解” 弹窗
            getBinding().closeImage.setVisibility(View.GONE);
            getBinding().clockImage.setVisibility(View.GONE);
            getBinding().titleText.setText("主播喊你听讲解");
            getBinding().buttonText.setText("好的");
        } else {
            getBinding().closeImage.setVisibility(View.VISIBLE);
            getBinding().clockImage.setVisibility(View.VISIBLE);
            if (isUpShelves) {
                getBinding().titleText.setText("快回来！商品已拿到直播间");
                getBinding().buttonText.setText("快去看一看");
            } else {
                getBinding().titleText.setText("快回来！主播喊你听讲解");
                getBinding().buttonText.setText("返回直播间");
            }
        }
        getBinding().subTitleText.setText(bean.getProduct_name());
        // The lambda captures isSameRoom, act and bean from this call, so a later showExplain
        // replaces both the listener and the data it acts on.
        getBinding().buttonText.setOnClickListener(new ThrottledClickListener(v -> onExplainPrimaryClick(isSameRoom, act, bean, v)));
        ImageLoader2.INSTANCE.loadUrlImage(getBinding().goodsImage, bean.getPhoto_url());
        show();
    }

    @SensorsDataInstrumented
    private void onExplainPrimaryClick(boolean isSameRoom, LiveRoomActivity act, SocketPopBean bean, View view) {
        dismiss();
        if (isSameRoom) {
            // Stays in the current room and sends the auto reply together with the product id
            // instead of navigating.
            act.sendMessage("我来啦", bean.getProduct_id());
        } else {
            openLiveRoom(act, bean.getLive_room_id(), "我来啦");
            // The current live room activity is finished after the target room is launched, so the
            // old room does not stay open.
            act.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 展示给其他页面
     * <p>
     * 1 商品拿回来了
     * 2 点击弹窗后返回直播间
     */
    private void bindOtherRoomExplain(@NonNull final Activity act, @NonNull final String dataType, @NonNull final SocketPopBean bean) {
        // The host is not a live room, so there is no same-room check: dataType "6" picks the
        // product texts and anything else picks the explanation texts.
        final boolean isUpShelves = TextUtils.equals(dataType, "6");

        getBinding().closeImage.setVisibility(View.VISIBLE);
        getBinding().clockImage.setVisibility(View.VISIBLE);
        if (isUpShelves) {
            getBinding().titleText.setText("快回来！商品已拿到直播间");
            getBinding().buttonText.setText("快去看一看");
        } else {
            getBinding().titleText.setText("快回来！主播喊你听讲解");
            getBinding().buttonText.setText("返回直播间");
        }
        getBinding().subTitleText.setText(bean.getProduct_name());
        getBinding().buttonText.setOnClickListener(new ThrottledClickListener(v -> onOpenRoomClick(act, bean, v)));
        ImageLoader2.INSTANCE.loadUrlImage(getBinding().goodsImage, bean.getPhoto_url());
        show();
    }

    @SensorsDataInstrumented
    private void onOpenRoomClick(Activity act, SocketPopBean bean, View view) {
        dismiss();
        // Unlike the live-room branch, the host activity is not finished here.
        openLiveRoom((act), bean.getLive_room_id(), "我来啦");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Packs the room id and the text to send automatically into router data, then passes it to
     * LiveRoomActivity.start with a null third argument.
     */
    private void openLiveRoom(final Activity act, final String roomId, final String autoSendText) {
        LiveRoomRouterData routerData = new LiveRoomRouterData();
        routerData.setRoomId(roomId);
        routerData.setAutoSendMsg(autoSendText);
        LiveRoomActivity.start(act, routerData, null);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
