/*
 * Bottom full-screen dialog that shows a viewer's fan level: an optional header with follow state,
 * level badges and a progress bar toward the next level, above a task list. The constructor sets
 * up the window, content and RecyclerView once. Each showFansLevel call builds a fresh adapter,
 * adds the header only when follow info exists, loads tasks, then shows. The help icon and the
 * unfollow button forward to the caller's FansLevelListener.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveFansLevelBean;
import com.ralsavex.welmenex.module.live.bean.LiveFansLevelFollowBean;
import com.ralsavex.welmenex.module.live.bean.LiveFansLevelTaskBean;
import com.ralsavex.welmenex.module.live.dialog.AnchoredDialog;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;

import java.util.ArrayList;

/**
 * 粉丝身份等级弹窗
 */
public class LiveFansLevelDialog extends AnchoredDialog implements View.OnClickListener {

    private final Activity activity;
    private final LiveFansLevelAdapter.FansLevelListener fansLevelListener;
    private final RecyclerView recyclerView;
    private final ImageView questionIcon;

    public LiveFansLevelDialog(Activity activity, LiveFansLevelAdapter.FansLevelListener fansLevelListener) {
        super(activity, R.style.HblLiveFullscreenDialogBottom);
        this.activity = activity;
        this.fansLevelListener = fansLevelListener;

        setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LiveGuideUtils.setupFullScreenDialog(this, activity);

        setContentView(R.layout.hbl_live_fanslevel_dialog);

        recyclerView = findViewById(R.id.fanslevel_recycle);

        RelativeLayout close = findViewById(R.id.fansleveldialog_close);
        questionIcon = findViewById(R.id.fansleveldialog_question);
        findViewById(R.id.fansleveldialog_all).setOnClickListener(this);
        close.setOnClickListener(this);

        // The layout manager is set once; the adapter is replaced on every showFansLevel call.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    public void showFansLevel(LiveFansLevelBean levelBean) {
        // A new adapter per call means a header or tasks from an earlier call are not carried into
        // this one.
        LiveFansLevelAdapter adapter = new LiveFansLevelAdapter(activity, fansLevelListener);
        recyclerView.setAdapter(adapter);
        LiveFansLevelFollowBean followBean = levelBean.getFollow_info();
        ArrayList<LiveFansLevelTaskBean> taskBeans = levelBean.getTask();
        if (followBean != null) {
            // The help icon gets a listener only when the jump URL is non-empty.
            if (!TextUtils.isEmpty(followBean.getJumpUrl())) {
                questionIcon.setOnClickListener(v -> onFollowInfoClick(followBean, v));
            }
            View headerView = LayoutInflater.from(activity).inflate(R.layout.hbl_live_fans_level_dialog_header, null);
            LinearLayout line1 = headerView.findViewById(R.id.layout1);
            LinearLayout line2 = headerView.findViewById(R.id.layout2);
            // These casts require layout1 and layout2 to sit directly inside a LinearLayout in the
            // header layout.
            android.widget.LinearLayout.LayoutParams params1 = (android.widget.LinearLayout.LayoutParams) line1.getLayoutParams();
            android.widget.LinearLayout.LayoutParams params2 = (android.widget.LinearLayout.LayoutParams) line2.getLayoutParams();
            // Both rows are the screen width minus 30dp; for example, a 1080px screen at density 3
            // gives 1080 - 90 = 990px.
            params1.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(activity, 30.0F);
            params2.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(activity, 30.0F);
            line1.setLayoutParams(params1);
            line2.setLayoutParams(params2);
            // Exactly one row is visible: layout1 for followers, layout2 otherwise.
            if (followBean.isFollowed()) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            } else {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }
            TextView score1 = headerView.findViewById(R.id.fanslevel_dialog_header_unfollow_score);
            ImageView fansLevel = headerView.findViewById(R.id.fanslevel_dialog_header_image_pre);
            ImageView nextLevel = headerView.findViewById(R.id.fanslevel_dialog_header_image_next);
            View level1 = headerView.findViewById(R.id.fanslevel_dialog_header_view1);
            View level2 = headerView.findViewById(R.id.fanslevel_dialog_header_view2);
            View level3 = headerView.findViewById(R.id.fanslevel_dialog_header_view3);
            View level4 = headerView.findViewById(R.id.fanslevel_dialog_header_view4);
            TextView score2 = headerView.findViewById(R.id.fanslevel_dialog_header_current_score);
            TextView score3 = headerView.findViewById(R.id.fanslevel_dialog_header_current_score2);
            TextView btn = headerView.findViewById(R.id.fanslevel_dialog_header_unfollow_btn);
            score1.setText(followBean.getToget_score() + "");
            // Levels "1" to "3" set the current and next badges, colour bar parts 1, 3 and 4, and
            // set score2's background. Level "4" sets only the current badge and the colours,
            // because its next badge is hidden below. Any other value leaves the layout defaults.
            if (!TextUtils.isEmpty(followBean.getFansLevel())) {
                switch (followBean.getFansLevel()) {
                    case "1":
                        fansLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_1);
                        nextLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_2);
                        level1.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_N5FB309));
                        level3.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_N5FB309));
                        level4.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_N5FB309));
                        score2.setBackground(activity.getDrawable(R.drawable.hbl_live_fanslevel_dialog_header_level1_bg));
                        break;
                    case "2":
                        fansLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_2);
                        nextLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_3);
                        level1.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_N16A0A3));
                        level3.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_N16A0A3));
                        level4.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_N16A0A3));
                        score2.setBackground(activity.getDrawable(R.drawable.hbl_live_fanslevel_dialog_header_level2_bg));
                        break;
                    case "3":
                        fansLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_3);
                        nextLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_4);
                        level1.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_F75B56));
                        level3.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_F75B56));
                        level4.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_F75B56));
                        score2.setBackground(activity.getDrawable(R.drawable.hbl_live_fanslevel_dialog_header_level3_bg));
                        break;
                    case "4":
                        fansLevel.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_4);
                        level1.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_E5001B));
                        level3.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_E5001B));
                        level4.setBackgroundColor(activity.getColor(R.color.HBL_LIVE_E5001B));
                        break;
                }
            }
            // getScore is an int, as the arithmetic below shows; appending "" makes it text,
            // because TextView.setText(int) would treat it as a string resource id.
            score2.setText(followBean.getScore() + "");
            score3.setText(followBean.getScore() + "");
            // At the top level there is no next level, so score3 replaces score2 and the next
            // badge is hidden.
            if (TextUtils.equals(followBean.getFansLevel(), "4")) {
                score3.setVisibility(View.VISIBLE);
                nextLevel.setVisibility(View.GONE);
                score2.setVisibility(View.GONE);
            }
            // The bar parts share space by weight. Example: start 100, score 160, next 300 gives
            // earned 60 for level1 and remaining 140 for level2, so the filled part takes 60 of
            // 200 weight units.
            int earnedScore = followBean.getScore() - followBean.getStartScore();
            int remainingScore = followBean.getNextScore() - followBean.getScore();
            android.widget.LinearLayout.LayoutParams params3 = (android.widget.LinearLayout.LayoutParams) level1.getLayoutParams();
            params3.weight = earnedScore;
            level1.setLayoutParams(params3);
            android.widget.LinearLayout.LayoutParams params4 = (android.widget.LinearLayout.LayoutParams) level2.getLayoutParams();
            params4.weight = remainingScore;
            level2.setLayoutParams(params4);
            // The unfollow button is wired only when a listener exists, which is why
            // onUnfollowClick calls it without a null check.
            if (fansLevelListener != null) {
                btn.setOnClickListener(v -> onUnfollowClick(v));
            }
            adapter.addHeaderView(headerView);
        }
        // A null task list leaves the adapter without tasks, but the dialog is still shown.
        if (taskBeans != null) {
            adapter.setData(taskBeans);
            adapter.notifyDataSetChanged();
        }
        show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Of the two views registered in the constructor, fansleveldialog_all only reports the
        // click and fansleveldialog_close dismisses; any other id would also dismiss.
        int resId = v.getId();
        if (resId != R.id.fansleveldialog_all) {
            if (resId == R.id.fansleveldialog_close) {
                dismiss();
            } else {
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFollowInfoClick(LiveFansLevelFollowBean bean, View view) {
        if (fansLevelListener != null) {
            fansLevelListener.intoH5(bean.getJumpUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUnfollowClick(View view) {
        fansLevelListener.unFollowClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
