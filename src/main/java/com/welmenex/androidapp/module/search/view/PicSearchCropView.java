/*
 * Wraps a uCrop crop view in a FrameLayout and sets it up for free-form rectangular cropping.
 * Construction builds the crop view, then configures its overlay and image view. The caller loads
 * a source/output file pair with setImageData, then calls cropAndSave to write the cropped result
 * as JPEG. The load listener logs failures and fades the crop view in once loading completes.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.yalantis.ucrop.e.a;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public final class PicSearchCropView extends FrameLayout {
    private UCropView cropView;
    private OverlayView overlayView;
    private CropImageView cropImageView;
    /**
     * Rotation and scale callbacks are left empty. Only load completion and load failure are acted
     * on.
     */
    private final TransformImageView.b transformListener = new TransformImageView.b() {
        @Override
        public void c(float currentAngle) {
        }

        @Override
        public void d(float currentScale) {
        }

        @Override
        public void a() {
            AppLogger.i("onLoadComplete");
            // ViewPropertyAnimator starts on its own, so no start() call is needed. The view
            // animates to full opacity over 300 ms, speeding up as it goes.
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void b(@NonNull Exception e) {
            AppLogger.i("onLoadFailure: " + e.getLocalizedMessage());
        }
    };

    public PicSearchCropView(@NonNull Context context) {
        this(context, null);
    }

    public PicSearchCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSearchCropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The same AttributeSet passed to this layout is handed to the inner UCropView, so XML
        // attributes apply to both.
        cropView = new UCropView(context, attrs);
        addView(cropView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The overlay and image view must be fetched before the two configure calls below, because
        // both of them dereference these fields.
        overlayView = cropView.getOverlayView();
        cropImageView = cropView.getCropImageView();
        configureOverlay();
        configureCropImage();
    }

    private void configureCropImage() {
        cropView.setRotateEnabled(false);
        cropImageView.setTransformImageListener(this.transformListener);
        // Both result axes are capped at the same value, so the saved crop's longer side is
        // bounded by it too.
        cropImageView.setMaxResultImageSizeX(DimenUtils.getScreenSize(this.getContext()));
        cropImageView.setMaxResultImageSizeY(DimenUtils.getScreenSize(this.getContext()));
    }

    private void configureOverlay() {
        overlayView.setFreestyleCropEnabled(true);
        overlayView.setCircleDimmedLayer(false);

        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(Color.WHITE);
        overlayView.setCropFrameStrokeWidth(DimenUtils.dp2px(1f));

        overlayView.setShowCropGrid(false);
        // The grid is hidden by the flag above. Zeroing its rows, columns, colour and stroke as
        // well keeps nothing drawable even if the flag were flipped.
        overlayView.setCropGridRowCount(0);
        overlayView.setCropGridColumnCount(0);
        overlayView.setCropGridColor(0);
        overlayView.setCropGridStrokeWidth(0);
        overlayView.setCropRectMinSize(DimenUtils.dp2px(50f));

        overlayView.setCropRectCornerTouchAreaLineLength(DimenUtils.dp2px(22f));
        // The 40 dp left and right padding keeps the crop frame and its 22 dp corner handles clear
        // of the screen edges.
        overlayView.setPadding(DimenUtils.dp2px(40), 0, DimenUtils.dp2px(40), 0);
    }

    public void cancelAnimations() {
        cropImageView.t();
    }

    public void cropAndSave(a cropCallback) {
        // The result is written at JPEG quality 100, and the outcome is reported through the given
        // callback.
        cropImageView.u(Bitmap.CompressFormat.JPEG, 100, cropCallback);
    }

    public void setImageData(File sourceFile, File outputFile) {
        try {
            // The view is made visible before the load starts. If loading throws, it stays visible
            // while the error is logged and a toast is shown.
            this.setVisibility(View.VISIBLE);
            // Uri.fromFile throws NullPointerException on a null file, and the catch below handles
            // that case as well.
            Uri source = Uri.fromFile(sourceFile);
            Uri out = Uri.fromFile(outputFile);
            cropImageView.setImageUri(source, out);
        } catch (Exception e) {
            AppLogger.logException(e);
            ToastUtils.show("加载待裁剪图片异常");
        }
    }
}
