/*
 * Shows a full-screen, centered dialog with either a static image or a looping Lottie animation
 * taken from a CommonDialogBean, and sends a tap on it to the bean's URL. Callers create the
 * dialog and then call showImage, which binds the tap handler, picks how to render from img_type,
 * and only then shows the dialog. A separate close button only dismisses it. Both click handlers
 * act first and then report the click to the analytics helper.
 */
package com.welmenex.androidapp.module.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.DialogMineImageBinding;
import com.welmenex.androidapp.dialog.BaseBindingDialog;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

public final class MineImageDialog extends BaseBindingDialog < DialogMineImageBinding >{


    public MineImageDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mine_image;
    }

    @Override
    protected void initViews() {
        binding.closeImage.setOnClickListener(this::onCloseClick);
    }


    /**
     * Bound to the close button in initViews; it does nothing except dismiss and record the click.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDefaultWidth() {
        return getScreenWidth();
    }

    @Override
    protected int getDefaultHeight() {
        return getScreenHeight();
    }

    @Override
    protected int getAnimStyle() {
        return -1;
    }

    @SensorsDataInstrumented
    private void onImageClick(CommonDialogBean commonDialogBean, View view) {
        dismiss();

        IntentRouter.openWebUrlInContext(getContext(), commonDialogBean.getUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showImage(final CommonDialogBean commonDialogBean) {
        // A null bean or an empty image URL closes the dialog instead of showing it, so an
        // instance that is already showing is closed and an empty dialog never appears.
        if (commonDialogBean == null || TextUtils.isEmpty(commonDialogBean.getImg())) {
            dismiss();
            return;
        }
        // The listener is set again on every showImage call, so a reused dialog always opens the
        // URL of the bean it is currently showing.
        binding.animationImage.setOnClickListener(new DebouncedClickListener(v -> onImageClick(commonDialogBean, v)));
        final String imgUrl = commonDialogBean.getImg();

        // img_type 0 loads the URL as a plain image and 1 as a Lottie animation. Any other value
        // renders nothing, but the dialog is still shown with its close button.
        switch (commonDialogBean.getImg_type()) {
            case 0:
                // 静态图片
                ImageLoader.getEngine().loadUrlImage(binding.animationImage, imgUrl);
                break;
            case 1:
                // Lottie 动画
                binding.animationImage.setSpeed(1f);
                binding.animationImage.setSafeMode(true);
                // INFINITE repeats combined with RESTART mode make the animation loop from its
                // first frame.
                binding.animationImage.setRepeatCount(LottieDrawable.INFINITE);
                binding.animationImage.setAnimationFromUrl(imgUrl);
                binding.animationImage.setRepeatMode(LottieDrawable.RESTART);
                // With this listener, a failed animation download or parse goes to the log and is
                // not handled by Lottie's own failure handling.
                binding.animationImage.setFailureListener(it -> {
                    AppLogger.e("", "加载Lottie失败: {0}", it);
                });

                binding.animationImage.playAnimation();
                break;
        }
        // Shown only after the content and click handler are bound, so the dialog never appears
        // before its content is set.
        super.show();
    }
}
