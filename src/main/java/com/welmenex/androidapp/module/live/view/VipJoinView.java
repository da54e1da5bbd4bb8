/*
 * A banner that slides in for a live message flagged for display, fills three text parts and up to
 * two level badges from the message content, and hides itself 10 seconds after the most recent
 * setData call. Level strings "1" to "3" pick the first badge and "1" to "4" the fans badge; any
 * other value leaves that badge hidden.
 */
package com.welmenex.androidapp.module.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.welmenex.androidapp.databinding.ViewLiveVipJoinBinding;

public class VipJoinView extends FrameLayout {
    private final ViewLiveVipJoinBinding binding;
    /**
     * Kept in a field so removeCallbacks can find the same instance; a fresh lambda on each call
     * would never match the queued one.
     */
    private final Runnable hideRunnable = this::hide;

    public VipJoinView(@NonNull Context context) {
        this(context, null);
    }

    public VipJoinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipJoinView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_live_vip_join, this, true);

    }

    public void setData(LiveMessageBean data) {
        // Messages whose flag is not 1 are ignored entirely: the banner and any pending hide stay
        // as they were.
        if(data.getShouldShow() != 1) {
            return;
        }
        LiveMessageContentData datas = data.getContentData();
        binding.leftText.setText(datas.getTxtLeft());
        binding.nameText.setText(datas.getTxtName());
        binding.rightText.setText(datas.getTxtRight());
        // Both badges start hidden so a badge from the previous message does not carry over.
        binding.icon.setVisibility(GONE);
        binding.fansIcon.setVisibility(GONE);
        // The background is replaced only for levels 1 to 3; any other value keeps the background
        // from the layout or an earlier call. Example: "2" gives the gray background and the
        // level-2 icon.
        if(TextUtils.equals("1",datas.getChopHandsLevel())){
            binding.rootLayout.setBackgroundResource(R.drawable.shape_live_vipjoin_gray_bg);
            binding.icon.setVisibility(VISIBLE);
            binding.icon.setImageResource(R.mipmap.ic_live_user_buylive1);
        }else if(TextUtils.equals("3",datas.getChopHandsLevel())){
            binding.rootLayout.setBackgroundResource(R.drawable.shape_live_vipjoin_gray_bg);
            binding.icon.setVisibility(VISIBLE);
            binding.icon.setImageResource(R.mipmap.ic_live_user_buylive3);
        }else if(TextUtils.equals("2",datas.getChopHandsLevel())){
            binding.rootLayout.setBackgroundResource(R.drawable.shape_live_vipjoin_gray_bg);
            binding.icon.setVisibility(VISIBLE);
            binding.icon.setImageResource(R.mipmap.ic_live_user_buylive2);
        }
        // Example: "4" shows the level-4 fans icon; "5" or null leaves the fans badge hidden.
        if(TextUtils.equals("1",datas.getFansLevel())){
            binding.fansIcon.setVisibility(VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.ic_live_user_fanslevel1);
        }else if(TextUtils.equals("2",datas.getFansLevel())){
            binding.fansIcon.setVisibility(VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.ic_live_user_fanslevel2);
        }else if(TextUtils.equals("3",datas.getFansLevel())){
            binding.fansIcon.setVisibility(VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.ic_live_user_fanslevel3);
        }else if(TextUtils.equals("4",datas.getFansLevel())){
            binding.fansIcon.setVisibility(VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.ic_live_user_fanslevel4);
        }
        setVisibility(VISIBLE);
        setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.slide_right_to_left));
        // Each call cancels any pending hide before queuing its own, so every banner gets its full
        // 10 seconds.
        binding.rootLayout.removeCallbacks(hideRunnable);
        binding.rootLayout.postDelayed(hideRunnable,10 * 1000L);
    }

    /**
     * Runs from the rootLayout queue ten seconds after the latest banner.
     */
    private void hide() {
        setVisibility(GONE);
    }

}
