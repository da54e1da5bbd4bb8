/*
 * Bottom-anchored dialog that shows a seller-show note and reports viewing analytics. showDetail
 * stores sid and note, hides the root with alpha 0, loads the title image and note, and posts
 * showWithAnimation so sizing runs after layout, then calls show(). onShow starts a timer and
 * reports a page view. onCancel and onDismiss both call reportDuration, which reports the elapsed
 * seconds once and zeroes startTime so the second callback skips. Both reports need a note, so the
 * dialog reports nothing until showDetail has run.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductEditorNoteBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.DialogProductSellerShowDetailBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public final class ProductSellerShowDetailDialog
        extends BaseBindingDialog<DialogProductSellerShowDetailBinding>
        implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {

    /**
     * Computed once when the class loads. For example, a 2000 px tall screen gives 1600.
     */
    private static final int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.8f);
    private ProductEditorNoteBean note;
     private String sid;
     /**
      * Zero means no timer is running, and reportDuration treats it as nothing to report.
      */
     private long startTime;

    public ProductSellerShowDetailDialog(Activity ownerActivity) {
        super(ownerActivity);
        setOwnerActivity(ownerActivity);
        setOnCancelListener(this);
        setOnDismissListener(this);
    }

    private void showWithAnimation() {
        // Child heights are valid only after layout, which is why this runs from post. For
        // example, 900 + 120 = 1020 stays under a cap of 1600, while 1500 + 200 is capped at 1600.
        int wantHeight = Math.min(maxHeight, binding.sellerShowView.getHeight() +
                binding.titleLayout.getHeight());
        applySize(getDefaultWidth(), wantHeight);

        // 避免显示出来时背景闪一下
        binding.getRoot().setAlpha(1f);
        Animation bottomAnimation = AnimationUtils
                .loadAnimation(getOwnerActivity(), R.anim.slide_in_bottom);
        binding.getRoot().startAnimation(bottomAnimation);
    }

    private void reportDuration() {
        if (note == null || startTime == 0) {
            return;
        }
        // Converts milliseconds to seconds; for example, 4500 ms gives 4.5.
        final float durationF = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        // Cleared before reporting so the dismiss that follows a cancel returns early.
        startTime = 0;
        UmStatUtil.reportCustomEvent("PageViewDuration", new HashMap<String, Object>() {
            {
                put("$title", "穿搭灵感");
                put("ProductID", note.productId);
                put("Sid", sid);
                put("describe", note.trackId);
                put("sourcePath", "detail");
                // For example, productId 42 gives the title text followed by "-detail-42".
                put("track_id", "穿搭灵感" + "-detail-" + note.productId);
                put("duration", String.valueOf(durationF));
            }
        });
    }

    private void reportPageView() {
        if (note == null) {
            return;
        }

        UmStatUtil.reportCustomEvent("$pageview", new HashMap<String, Object>() {
            {
                put("$title", "穿搭灵感");
                put("ProductID", note.productId);
                put("Sid", sid);
                put("describe", note.trackId);
                put("sourcePath", "detail");
                put("track_id", "穿搭灵感" + "-detail-" + note.productId);
            }
        });
    }

    private void loadFloatImage(@NonNull final ProductEditorNoteBean note) {
        ImageLoader.getEngine().loadUrlImage(binding.titleImage, note.floatTitleImage);
    }

    @Override
    protected int getDefaultHeight() {
        return maxHeight;
    }

    @Override
    protected int getDefaultWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Sets the note before show() so that onShow's page-view report has data.
     */
    public void showDetail(final String sid, @NonNull final ProductEditorNoteBean note) {
        this.sid = sid;
        this.note = note;
        // Keeps the root invisible until showWithAnimation sizes the dialog and restores alpha.
        binding.getRoot().setAlpha(0f);
        loadFloatImage(note);
        binding.sellerShowView.setData(getOwnerActivity(), note);
        // post defers sizing until sellerShowView has been laid out with the new data.
        binding.sellerShowView.post(this::showWithAnimation);
        show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        reportDuration();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        reportDuration();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Timing starts when the window is shown, not when showDetail is called.
        startTime = SystemClock.elapsedRealtime();
        reportPageView();
    }

    @Override
    protected void initViews() {
        binding.closeImage.setOnClickListener(view -> {
            // dismiss triggers onDismiss, which reports the viewing duration.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.anima_dialog_out;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_seller_show_detail;
    }
}
