/*
 * Shows a live room host's avatar, nickname, fan count, expert text and profile in a dialog,
 * filled from a list of one or two LiveUserBean entries. The constructor inflates the layout,
 * finds every view and fills it from the entry at selectedIndex. When exactly two entries are
 * given, a toggle button flips selectedIndex and refills the same views from the other entry. The
 * follow button gets its label, background and click handler only once updateFollowState is
 * called. After that, a tap hands the state string it was given to the FollowCallback.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.bean.LiveUserBean;
import com.ralsavex.welmenex.module.live.dialog.AnchoredDialog;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;

import java.util.ArrayList;

/**
 * 直播间主播信息弹窗
 */
public class AnchorDialog extends AnchoredDialog {
    /**
     * 当前选择的主播在列表中的索引，默认为 0
     */
    private int selectedIndex = 0;
    /**
     * Gets its text and click listener only in updateFollowState; until that is called, the button
     * keeps its layout defaults and has no handler from this class.
     */
    private final TextView followButton;
    private final FollowCallback followCallback;

    public AnchorDialog(Activity context, final ArrayList<LiveUserBean> datas,
                        FollowCallback followCallback) {
        super(context, R.style.HblLiveMigrateDialog);
        this.followCallback = followCallback;
        // The layout must be set before the findViewById calls below, otherwise they would find no
        // views.
        setContentView(R.layout.hbl_live_layout_anchor_dialog);

        setAnchors(context.getWindowManager(), context.getWindow(), null, null);
        //点击返回键是否取消
        setCancelable(true);
        //点击dialog以外是否取消
        setCanceledOnTouchOutside(true);
        final ImageView headImage = findViewById(R.id.anchor_dialog_head);
        final TextView otherButton = findViewById(R.id.anchor_dialog_other);
        final TextView nicknameText = findViewById(R.id.anchor_dialog_nickname);
        followButton = findViewById(R.id.anchor_dialog_follow);
        final TextView fansNumText = findViewById(R.id.anchor_dialog_fansnum);
        final TextView expertText = findViewById(R.id.anchor_dialog_expert);
        final TextView profileText = findViewById(R.id.anchor_dialog_profile);

        LinearLayout userAnchorDataLinear = findViewById(R.id.anchor_dialog_layout);
        // The listener on the content area only reports the tap to analytics.
        userAnchorDataLinear.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        // With a null or empty list, every view keeps its layout default and the full-screen setup
        // below is skipped.
        if (null != datas && !datas.isEmpty()) {
            // The toggle is hidden for one entry and wired for two; with three or more entries its
            // visibility is left as the layout sets it and it gets no listener.
            if (datas.size() == 1) {
                otherButton.setVisibility(View.GONE);
            }
            if (datas.size() == 2) {
                otherButton.setVisibility(View.VISIBLE);
                otherButton.setText("查看" + datas.get(1).getUsername());
                otherButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        LiveReportUtilsKt.trackElementClick(LiveRoomActivity.ROOM_ID, "查看另一主播");
                        // 切换主播 ， 修改索引值 ，更新按钮文字 ，更新主播数据视图展示
                        selectedIndex = (selectedIndex == 0) ? 1 : 0;
                        otherButton.setText("查看" + datas.get((selectedIndex == 0) ? 1 : 0).getUsername());

                        LiveUserBean selectUserBean = datas.get(selectedIndex);
                        ImageLoader2.INSTANCE.loadImage(headImage, selectUserBean.getHeadImg());
                        // Empty fields are set to "" rather than skipped, so text from the
                        // previously shown host does not linger after a switch.
                        if (!TextUtils.isEmpty(selectUserBean.getUsername())) {
                            nicknameText.setText(selectUserBean.getUsername());
                        } else {
                            nicknameText.setText("");
                        }

                        // 处理粉丝数量
                        if (!TextUtils.isEmpty(selectUserBean.getFans_num())) {
                            fansNumText.setText(selectUserBean.getFans_num());
                        } else {
                            fansNumText.setText("");
                        }

                        if (!TextUtils.isEmpty(selectUserBean.getExpert())) {
                            expertText.setText(selectUserBean.getExpert());
                        } else {
                            expertText.setText("");
                        }
                        if (!TextUtils.isEmpty(selectUserBean.getProfile())) {
                            profileText.setText(selectUserBean.getProfile());
                        } else {
                            profileText.setText("");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // 获取选中的主播数据
            LiveUserBean selectUser = datas.get(selectedIndex);
            ImageLoader2.INSTANCE.loadImage(headImage, selectUser.getHeadImg());
            if (!TextUtils.isEmpty(selectUser.getUsername())) {
                nicknameText.setText(selectUser.getUsername());
            } else {
                nicknameText.setText("");
            }

            // 处理粉丝数量
            if (!TextUtils.isEmpty(selectUser.getFans_num())) {
                fansNumText.setText(selectUser.getFans_num());
            } else {
                fansNumText.setText("");
            }

            if (!TextUtils.isEmpty(selectUser.getExpert())) {
                expertText.setText(selectUser.getExpert());
            } else {
                expertText.setText("");
            }
            if (!TextUtils.isEmpty(selectUser.getProfile())) {
                profileText.setText(selectUser.getProfile());
            } else {
                profileText.setText("");
            }

            //窗体占满手机屏幕
            LiveGuideUtils.setupFullScreenDialog(this, context);
        }
    }

    /**
     * "0" shows the unfollowed label and background and "1" the followed ones; any other value,
     * null included, leaves both unchanged. The click listener is replaced in every case and
     * captures this value, so the caller must call this again after each state change or taps
     * report the old state.
     */
    public void updateFollowState(String follow) {
        if (followButton == null) {
            return;
        }
        if (TextUtils.equals("0", follow)) {
            followButton.setText("+关注");
            followButton.setBackgroundResource(R.drawable.hbl_live_anchordialog_follow_bg);
        } else if (TextUtils.equals("1", follow)) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.hbl_live_anchordialog_follow_select_bg);
        }
        followButton.setOnClickListener(v -> onFollowClicked(follow, v));
    }

    @SensorsDataInstrumented
    private void onFollowClicked(String follow, View followView) {
        if (followCallback != null) {
            followCallback.onFollow(follow);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(followView);
    }

    /**
     * Receives the follow string last given to updateFollowState, so the implementer decides what
     * a tap on "0" or "1" should do.
     */
    public interface FollowCallback {
        void onFollow(String currentState);
    }
}
