/*
 * Shows a short banner when a member joins, with three text parts, an optional level icon and an
 * optional fans icon. setData ignores messages whose show flag is not 1; otherwise it fills the
 * texts, picks the icons from the string level codes, makes the banner visible and slides it in. A
 * single shared runnable hides the banner 10 s later.
 */
package com.ralsavex.welmenex.module.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveVipJoinBinding;

public class VipJoinView extends FrameLayout {

    private final HblLiveViewLiveVipJoinBinding binding;
    /**
     * Kept as one instance so that removeCallbacks in setData can match and remove the pending
     * hide.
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
        binding = HblLiveViewLiveVipJoinBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void hide() {
        setVisibility(GONE);
    }

    public void setData(LiveMessageBean commonJson) {
        // A skipped message leaves the current banner and its pending hide untouched.
        if (commonJson.getShouldShow() != 1) {
            return;
        }
        LiveMessageContentData contentData = commonJson.getContentData();
        binding.textLeft.setText(contentData.getTxtLeft());
        binding.textName.setText(contentData.getTxtName());
        binding.textRight.setText(contentData.getTxtRight());
        // Both icons are reset first, so values from an earlier message do not remain when the new
        // codes match none of the cases.
        binding.icon.setVisibility(View.GONE);
        binding.fansIcon.setVisibility(View.GONE);
        // Codes "1", "2" and "3" each set the gray background and their own icon; any other code
        // leaves the background as it already was.
        if (TextUtils.equals("1", contentData.getChopHandsLevel())) {
            binding.layout.setBackgroundResource(R.drawable.hbl_live_shape_live_vipjoin_gray_bg);
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(R.mipmap.hbl_live_ic_user_level_1);
        } else if (TextUtils.equals("3", contentData.getChopHandsLevel())) {
            binding.layout.setBackgroundResource(R.drawable.hbl_live_shape_live_vipjoin_gray_bg);
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(R.mipmap.hbl_live_ic_user_level_3);
        } else if (TextUtils.equals("2", contentData.getChopHandsLevel())) {
            binding.layout.setBackgroundResource(R.drawable.hbl_live_shape_live_vipjoin_gray_bg);
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(R.mipmap.hbl_live_ic_user_level_2);
        }
        // Fans codes "1" to "4" each show their own icon; any other code keeps the fans icon
        // hidden.
        if (TextUtils.equals("1", contentData.getFansLevel())) {
            binding.fansIcon.setVisibility(View.VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_1);
        } else if (TextUtils.equals("2", contentData.getFansLevel())) {
            binding.fansIcon.setVisibility(View.VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_2);
        } else if (TextUtils.equals("3", contentData.getFansLevel())) {
            binding.fansIcon.setVisibility(View.VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_3);
        } else if (TextUtils.equals("4", contentData.getFansLevel())) {
            binding.fansIcon.setVisibility(View.VISIBLE);
            binding.fansIcon.setImageResource(R.mipmap.hbl_live_ic_user_fans_level_4);
        }
        setVisibility(VISIBLE);
        // The slide-in animation plays each time setData gets past the show-flag check.
        setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.hbl_live_slide_right_to_left));
        // The banner hides itself 10 s after each setData. An earlier pending hide is removed
        // first, so every banner gets its full 10 s.
        binding.layout.removeCallbacks(hideRunnable);
        binding.layout.postDelayed(hideRunnable, 10000);
    }
}
