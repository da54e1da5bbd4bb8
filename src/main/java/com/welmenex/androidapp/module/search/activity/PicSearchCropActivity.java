/*
 * Lets the user crop an image file and returns the cropped file's path to the caller. The caller
 * must pass a source path and a destination path as extras, and both must already exist as regular
 * files; otherwise the screen cancels at once. The crop view gets both files, and the confirm
 * button runs cropAndSave. Its callback either finishes with RESULT_OK and the path, or shows a
 * toast and leaves the screen open for another try. Back press always cancels.
 */
package com.welmenex.androidapp.module.search.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseMVVMActivity;
import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.databinding.ActivityPicSearchCropBinding;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;

public final class PicSearchCropActivity
        extends BaseMVVMActivity<ActivityPicSearchCropBinding,
        BaseViewModel> {

    public static final String KEY_SRC_FILE_PATH = "srcFilePath";
    /**
     * The same key names the destination path the caller sends in and the result path sent back.
     */
    public static final String KEY_DST_FILE_PATH = "dstFilePath";

    @Override
    public void createOk() {
        String srcFilePath = getIntent().getStringExtra(KEY_SRC_FILE_PATH);
        String dstFilePath = getIntent().getStringExtra(KEY_DST_FILE_PATH);

        File srcFile = srcFilePath == null ? null : new File(srcFilePath);
        File dstFile = dstFilePath == null ? null : new File(dstFilePath);

        // finish() only schedules closing, so the return is what stops setImageData from running
        // without a usable file.
        if (srcFile == null || !srcFile.isFile()) {
            cancelAndFinish();
            ToastUtils.show("未指定待裁剪的文件");
            return;
        }
        // isFile is false for a path that does not exist yet, so the caller must create the
        // destination file beforehand.
        if (dstFile == null || !dstFile.isFile()) {
            cancelAndFinish();
            ToastUtils.show("未指定裁剪后保存的文件");
            return;
        }

        viewBinding.ivCropView.setImageData(srcFile, dstFile);
        // Confirm goes through onConfirmClick so the Sensors-instrumented method records the click
        // after starting the crop.
        viewBinding.tvConfirm.setOnClickListener(new DebouncedClickListener(view -> {
            onConfirmClick(view);
        }));
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

    @Override
    public void dataObserve() {
        // 什么都不用监听
    }

    @Override
    public @NonNull MutableLiveData<Boolean> getLoadingStatus() {
        // A new, never-updated LiveData is returned on each call, so this screen reports no
        // loading state.
        return new MutableLiveData<>();
    }

    @Override
    public void onBackPressed() {
        cancelAndFinish();
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        setCropCallback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setCropCallback() {
        viewBinding.ivCropView.cropAndSave(new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The returned Uri is checked again as a real file before success is reported; on
                // failure only a toast appears and the activity stays open.
                String dstPath = resultUri.getPath();
                File file = dstPath == null ? null : new File(dstPath);
                if (file == null || !file.isFile()) {
                    ToastUtils.show("裁剪照片失败");
                    return;
                }
                finishWithResult(file.getAbsolutePath());
            }

            @Override
            public void onCropFailure(@NonNull Throwable e) {
                ToastUtils.show("裁剪照片异常");
            }
        });
    }

    private void cancelAndFinish() {
        // Cancelling sends no data Intent, so the caller receives no path.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithResult(String resultPath) {
        Intent data = new Intent();
        data.putExtra(KEY_DST_FILE_PATH, resultPath);
        setResult(RESULT_OK, data);
        finish();
    }

}
