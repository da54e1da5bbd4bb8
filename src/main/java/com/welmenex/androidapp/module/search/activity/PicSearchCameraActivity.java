/*
 * Runs a picture-search screen that takes a photo from the camera, the album or a shared path. It
 * reads route data from the intent and opens the camera on each start once camera permission is
 * held. Each resulting file goes to the scan view, which shows it and uploads it with a
 * credential. The credential arrives through credentialViewModel's token LiveData; a file chosen
 * before that is parked in pendingFile and pendingScene, then uploaded by onCredentialReady.
 * dataObserve must create credentialViewModel before createOk calls refreshToken. With a shared
 * path the camera is not opened, and back is ignored while the scan view is visible.
 */
package com.welmenex.androidapp.module.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMActivity;
import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.AlbumSelectRouterData;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.databinding.ActivityPicSearchCameraBinding;
import com.welmenex.androidapp.module.common.CredentialViewModel;
import com.welmenex.androidapp.module.recycle.AutoFocusIndicator;
import com.welmenex.androidapp.module.search.view.PicSearchResultActivity;
import com.welmenex.androidapp.module.search.view.PicSearchScanView;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.PermissionDialogRequest;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.File;
import java.io.IOException;

import rx.functions.Action0;

public final class PicSearchCameraActivity extends BaseMVVMActivity<ActivityPicSearchCameraBinding, BaseViewModel> {

    /**
     * onActivityResult matches this code so that it handles only the album picker's result.
     */
    private static final int REQUEST_CODE_ALBUM = 100;

    private String sharedImgPath;
    private PicSearchRouterData routerData;
    private CredentialViewModel credentialViewModel;
    /**
     * Empty until the token LiveData emits; showImage treats empty as not ready and defers the
     * upload.
     */
    private String credential;
    private File pendingFile;
    private PicSearchScanView.Scene pendingScene;

    /**
     * Cleared before the first permission request, so the camera dialog is shown at most once per
     * activity instance. For example, deny it, leave and return, and onStart only shows the mask.
     */
    private boolean firstCameraPrompt = true;

    /**
     * Permission callback: a grant runs the camera action and hides the mask; a denial leaves the
     * mask visible.
     */
    private void runIfGranted(Action0 action, Boolean granted) {
        if (granted) {
            action.call();
            viewBinding.tvPermissionMask.setVisibility(View.GONE);
        } else {
            viewBinding.tvPermissionMask.setVisibility(View.VISIBLE);
        }
    }

    private void handleAlbumPermission(Boolean granted) {
        if (granted) {
            AlbumSelectRouterData routerData = new AlbumSelectRouterData();
            // The picker is limited to one photo with no automatic upload, because this screen
            // uploads the chosen file itself through the scan view.
            routerData.setMaxCount(1);
            routerData.setAutoUpload(false);
            routerData.setPermissionTitle("存储权限使用说明");
            routerData.setPermissionContent("用于读取并选择相册照片，进行图片识别");
            IntentRouter.openAlbumSelect(this, routerData, REQUEST_CODE_ALBUM);
        } else {
            ToastUtils.showShortToast("请开启相册读取权限");
        }
    }

    private void ensureCameraPermission(@NonNull final Action0 action) {
        // A shared image takes the place of live capture, so when a path is present neither the
        // camera nor the permission flow runs.
        if (!TextUtils.isEmpty(sharedImgPath)) {
            return;
        }

        if (PermissionDialogRequest.hasCameraPermission()) {
            viewBinding.tvPermissionMask.setVisibility(View.GONE);
            action.call();
            return;
        }

        viewBinding.tvPermissionMask.setVisibility(View.VISIBLE);
        if (!firstCameraPrompt) {
            return;
        }

        firstCameraPrompt = false;
        PermissionDialogRequest
                .create(this, "相机权限使用说明", "用于拍摄商品照片，进行图片识别")
                .requestPermissions(PermissionDialogRequest.CAMERA_PERMISSIONS, granted -> runIfGranted(action, granted));
    }

    private void requestStoragePermission() {
        PermissionDialogRequest
                .create(this, "存储权限使用说明", "用于读取并选择相册照片，进行图片识别")
                .requestPermissions(PermissionDialogRequest.STORAGE_READ_PERMISSIONS, this::handleAlbumPermission);
    }

    private void parseRouterData() {
        // Keeps the router data only if it is a PicSearchRouterData; a missing intent, missing
        // data or another type gives null.
        routerData = Optional.ofNullable(getIntent())
                .map(IntentRouter::getRouterData)
                .select(PicSearchRouterData.class)
                .orElse((PicSearchRouterData) null);
        // Invalid route data shows a toast and closes the screen; the return skips reading the
        // shared path and the page-view report.
        if (routerData == null) {
            ToastUtils.showShortToast("路由数据非法");
            finish();
            return;
        }

        this.sharedImgPath = routerData.getSharedImgPath();

        UmStatUtil.Companion.reportPageViewWithSource(
                "拍照搜索",
                routerData.getSourcePath(),
                routerData.getSourceSubPath(),
                routerData.getTrackId());
    }

    private void capturePhoto() {
        viewBinding.vCamera.takePicture();
    }

    private void toggleFlash() {
        // Flash toggles only between torch and off. Any other mode counts as not torch, so the
        // first tap turns the torch on.
        if (viewBinding.vCamera.getFlash() == Flash.TORCH) {
            viewBinding.vCamera.setFlash(Flash.OFF);
            viewBinding.ivFlash.setImageResource(R.mipmap.ic_pic_search_flash_off);
        } else {
            viewBinding.vCamera.setFlash(Flash.TORCH);
            viewBinding.ivFlash.setImageResource(R.mipmap.ic_pic_search_flash_on);
        }
    }

    /**
     * 相机拍摄回调
     */
    private final CameraListener cameraListener = new CameraListener() {

        private void saveCapturedFile(File file) {
            if (file != null && file.isFile()) {
                // The file was written, so it is shown with useCache true; the upload waits in
                // pendingFile if no credential has arrived.
                showImage(file, PicSearchScanView.Scene.CAMERA, true);
            } else {
                ToastUtils.showShortToast("拍摄失败，保存文件失败");
            }
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            pb.show();
            File file = null;
            try {
                // Camera shots go to the Camera folder because isCrop is false. A failed create
                // leaves file null and reaches the toast below.
                file = createImageFile(false);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (file != null && file.isFile()) {
                // toFile writes the picture in the background and then passes the written file, or
                // null on failure, to saveCapturedFile.
                result.toFile(file, this::saveCapturedFile);
            } else {
                ToastUtils.showShortToast("拍摄失败，创建文件失败");
            }
        }
    };

    private void showImage(final File file, final PicSearchScanView.Scene scene, final boolean useCache) {
        // A missing file, such as a stale shared path, returns here without changing any view.
        if (file == null || !file.isFile()) {
            return;
        }

        viewBinding.tvTips.setVisibility(View.GONE);
        viewBinding.ivScanView.setVisibility(View.VISIBLE);
        viewBinding.ivScanView.setRouterData(routerData);

        viewBinding.ivScanView.setFile(file, scene);
        // With useCache true and no credential, the file is parked, and a later file replaces an
        // earlier parked one, so only the latest is uploaded. False uploads at once, which is how
        // onCredentialReady replays a parked file.
        if (useCache && TextUtils.isEmpty(credential)) {
            pendingFile = file;
            pendingScene = scene;
        } else {
            viewBinding.ivScanView.uploadImage(file, credential, scene);
        }
    }

    private void loadSharedImage() {
        if (!TextUtils.isEmpty(sharedImgPath)) {
            showImage(new File(sharedImgPath), PicSearchScanView.Scene.SHARE, true);
        }
    }

    @Nullable
    private File createImageFile(boolean isCrop) throws IOException {
        String savePath = isCrop ? "PicSearch/Cropped" : "PicSearch/Camera";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), savePath);
        // Creates the folder when it is missing. Both a failed mkdirs and a path that exists as a
        // plain file make the method return null.
        if (
                !(storageDir.exists() && storageDir.isDirectory())
                        && !storageDir.mkdirs()
        ) {
            AppLogger.info("", "创建目录失败");
            return null;
        }

        File imgFile = new File(storageDir, FileNameUtils.newFileName() + ".jpg");
        // A file with the same name is deleted first, so that createNewFile starts a new empty
        // file.
        if (imgFile.isFile() && !imgFile.delete()) {
            AppLogger.info("", "删除同名文件失败");
            return null;
        }

        // A false result is only logged and the file is still returned; onPictureTaken checks
        // isFile before it uses the file.
        if (!imgFile.createNewFile()) {
            AppLogger.warn("", "创建文件失败");
        }

        return imgFile;
    }

    private void handleAlbumResult(@Nullable final Intent data) {
        String path = CollectionUtils.getListItem(Optional.ofNullable(data)
                .map(intent -> intent.getStringArrayListExtra("result_paths"))
                .orElse(null), 0, null);
        // Only the first entry of the picker's result_paths list is used; a null or empty path
        // shows the failure toast.
        if (path == null || path.isEmpty()) {
            ToastUtils.showShortToast("选取照片失败，路径无效");
            return;
        }

        File file = new File(path);

        showImage(file, PicSearchScanView.Scene.ALBUM, true);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFlashClick(View view) {
        toggleFlash();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCaptureClick(View view) {
        capturePhoto();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAlbumClick(View view) {
        requestStoragePermission();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCredentialReady(String cache) {
        credential = cache;
        // Replays only a file parked while the credential was missing. useCache false makes it
        // upload at once instead of being parked again, and then the pending pair is cleared.
        if (pendingFile != null && pendingScene != null) {
            showImage(pendingFile, pendingScene, false);
            pendingFile = null;
            pendingScene = null;
        }
    }

    @Override
    public void createOk() {
        parseRouterData();
        // Starts fetching the credential now; its value reaches onCredentialReady through the
        // LiveData observed in dataObserve.
        credentialViewModel.refreshToken();

        viewBinding.ivBack.setOnClickListener(new DebouncedClickListener(this::onBackClick));
        viewBinding.ivFlash.setOnClickListener(this::onFlashClick);
        viewBinding.ivTakePic.setOnClickListener(new DebouncedClickListener(this::onCaptureClick));
        viewBinding.ivAlbum.setOnClickListener(new DebouncedClickListener(this::onAlbumClick));

        // A null lifecycle owner leaves opening and closing the camera to onStart, onStop and
        // onDestroy.
        viewBinding.vCamera.setLifecycleOwner(null);
        viewBinding.vCamera.addCameraListener(cameraListener);
        viewBinding.vCamera.setAutoFocusMarker(new AutoFocusIndicator());

        // 扫描区域高度
        viewBinding.vCamera.getLayoutParams().height = PicSearchResultActivity.PIC_SERACH_IMG_HEIGHT;

        // Runs last, after the listeners and the scan area height are set, so a shared image is
        // shown as soon as the screen is created.
        this.loadSharedImage();
    }

    @Override
    public void dataObserve() {
        credentialViewModel = new ViewModelProvider(this).get(CredentialViewModel.class);
        credentialViewModel.getTokenLiveData().observe(this, this::onCredentialReady);
    }

    @NonNull
    @Override
    public MutableLiveData<Boolean> getLoadingStatus() {
        return new MutableLiveData<>();
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are handled only by the superclass call above.
        if (requestCode != REQUEST_CODE_ALBUM) return;

        if (resultCode == Activity.RESULT_OK) {
            handleAlbumResult(data);
        } else {
            AppLogger.info("", "用户取消选取照片");
        }
    }

    @Override
    public void onBackPressed() {
        // While the scan view is visible, back is swallowed and only logged; onBackClick goes
        // through this same check.
        if (viewBinding.ivScanView.getVisibility() == View.VISIBLE) {
            AppLogger.info("", "图片扫描中，临时禁用返回键");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera view, since no lifecycle owner is attached to do it.
        viewBinding.vCamera.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the camera reopens after onStop closed it. Any failure to open
        // shows a toast and ends the screen.
        ensureCameraPermission(() -> {
            try {
                viewBinding.vCamera.open();
                viewBinding.tvTips.setVisibility(View.VISIBLE);
            } catch (Throwable throwable) {
                ToastUtils.showShortToast("打开相机失败");
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewBinding.vCamera.close();
    }
}
