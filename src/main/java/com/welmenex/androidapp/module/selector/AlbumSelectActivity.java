/*
 * Lets the user pick images and videos from a picker library, optionally uploads the chosen files,
 * and returns the outcome to the caller in a result Intent. createOk reads and validates the
 * router data, configures the selection model, and asks for storage permission; the picker opens
 * only after permission is granted. The picker's result reaches handleSelectedMedia, which either
 * finishes with local paths at once or uploads on TaskExecutor, with the outcome posted back to
 * the main thread before finishing. routerData, set once in createOk, is shared by every later
 * step, and every path that ends the flow sets a result before calling finish.
 */
package com.welmenex.androidapp.module.selector;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMActivity;
import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.AlbumSelectRouterData;
import com.welmenex.androidapp.databinding.ActivityImageSelectV2Binding;
import com.welmenex.androidapp.module.selectpic.util.SelectPicUtils;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ImageUploader;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.threading.TaskExecutor;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.PermissionDialogRequest;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.config.i;
import com.luck.picture.lib.dialog.e_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action2;

public class AlbumSelectActivity extends BaseMVVMActivity<ActivityImageSelectV2Binding, BaseViewModel> {


    /**
     * Result extra keys; the URL list is empty whenever no upload took place or the flow was
     * cancelled.
     */
    public static final String KEY_RESULT_URLS = "result_urls";
    public static final String KEY_RESULT_PATHS = "result_paths";
    public static final String KEY_RESULT_MEDIA = "result_media";
    public static final String KEY_RESULT_CALL_BACK = "result_call_back";

    /**
     * Stays null if the intent carries no AlbumSelectRouterData, in which case createOk finishes
     * before any picker or upload step runs.
     */
    private AlbumSelectRouterData routerData;
    /**
     * Upload outcomes are posted through this handler so that progress, Toast and finish calls run
     * on the main thread even though the upload runs on a worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 需要单独处理的文件夹的集合
     */
    private final Set<String> excludedFolders = new HashSet<String>() {{
        // isExcluded tests names here by exact, case-sensitive HashSet lookup against each item's
        // W() value.
        add("ImageCache");
    }};

    /**
     * Runs on the TaskExecutor thread, not the main thread.
     */
    private void startUpload(ArrayList<String> pathList, Action2<Boolean, ArrayList<String>> finishResult) {
        uploadFiles(pathList, finishResult);
    }

    /**
     * Items are read in order, so fileList index i belongs to mediaList index i. The progress
     * shown here is dismissed in onUploadResult on the upload branch.
     */
    private void handleSelectedMedia(@NonNull final ArrayList<LocalMedia> mediaList) {
        pb.show("");

        final ArrayList<String> fileList = new ArrayList<>();
        for (LocalMedia item : mediaList) {
            fileList.add(item.Z());
        }

        // 是否要自动上传七牛
        Action2<Boolean, ArrayList<String>> finishResult = (isSuccess, remoteUrls) ->
                onUploadResult(mediaList, fileList, isSuccess, remoteUrls);
        // finishResult runs later on the main thread, because both uploadFiles and
        // deliverUploadResult post it through mainHandler.
        if (routerData.getAutoUpload()) {
            TaskExecutor.getInstance().execute(() -> startUpload(fileList, finishResult));
        } else {
            // Without auto upload the caller gets local paths only and an empty URL list.
            finishWithResult(mediaList, new ArrayList<>(), fileList);
        }
    }

    /**
     * Shared exit for invalid data, bad counts, denied permission, user cancel and failed upload.
     * routerData may still be null here after an early return in createOk, hence the guard. No
     * media extra is added.
     */
    private void finishCancelled() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(KEY_RESULT_URLS, new ArrayList<>());
        intent.putStringArrayListExtra(KEY_RESULT_PATHS, new ArrayList<>());
        intent.putExtra(KEY_RESULT_CALL_BACK, routerData == null ? null : routerData.getJsCallbackName());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Reached only after createOk has stored a non-null routerData, so the callback name lookup
     * does not need a null check.
     */
    private void finishWithResult(final ArrayList<LocalMedia> mediaList, final ArrayList<String> remoteUrls, final ArrayList<String> fileList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(KEY_RESULT_URLS, remoteUrls);
        intent.putStringArrayListExtra(KEY_RESULT_PATHS, fileList);
        intent.putParcelableArrayListExtra(KEY_RESULT_MEDIA, mediaList);
        intent.putExtra(KEY_RESULT_CALL_BACK, routerData.getJsCallbackName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each path is paired with its list position, e.g. [a, b] becomes (0, a) and (1, b). A null
     * list gives no params.
     */
    private void uploadFiles(final List<String> paths, final Action2<Boolean, ArrayList<String>> result) {
        // Failure is still delivered through the callback so the caller dismisses progress and
        // finishes.
        if (routerData == null) {
            AppLogger.e("", "上传七牛失败: {0}", "实体类为空");
            mainHandler.post(() -> result.call(false, new ArrayList<>()));
            return;
        }

        List<ImageUploader.UploadParams> params = new ArrayList<>();
        Stream.ofNullable(paths).forEachIndexed((index, path) -> params.add(new ImageUploader.UploadParams(index, path)));

        // The upload token comes from the router data. The completion is handed to
        // deliverUploadResult, which moves it onto the main thread.
        ImageUploader.upload(params, routerData.getQnUploadToken(), (success, list) -> {
            deliverUploadResult(result, success, list);
        });
    }

    /**
     * AndroidX requires registration before the activity is started, so this is called while
     * createOk sets up the picker rather than when the picker is opened.
     */
    private ActivityResultLauncher<Intent> createResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
    }

    /**
     * Returns the external files directory plus "Sandbox" and a trailing separator, creating the
     * folder if needed. Returns "" if external storage is unavailable or mkdirs fails. createOk
     * calls it three times, and each call repeats the check.
     */
    private String getSandboxPath() {
        File externalFilesDir = getExternalFilesDir("");
        if (externalFilesDir == null) {
            return "";
        }
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            if (!customFile.mkdirs()) {
                return "";
            }
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Builds the title bar, bottom bar, main selection and album window styles and bundles them
     * into one PictureSelectorStyle for the selection model. Sizes given in dp are converted with
     * DensityUtils.
     */
    private PictureSelectorStyle buildPictureStyle() {
        // 自定义动态样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.m1(true);
        selectMainStyle.b1(true);
        selectMainStyle.g1(R.drawable.ps_default_num_selector);
        selectMainStyle.j1(getString(R.string.ps_confirm));
        selectMainStyle.l1(12);
        selectMainStyle.k1(Color.WHITE);
        selectMainStyle.i1(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.n1(getString(R.string.ps_confirm));
        selectMainStyle.p1(12);
        selectMainStyle.o1(Color.WHITE);
        selectMainStyle.h1(R.drawable.ps_select_complete_bg);
        selectMainStyle.T0(false);
        selectMainStyle.V0(ContextCompat.getColor(this, R.color.ps_color_0d0e15));
        selectMainStyle.G0(false);
        selectMainStyle.H0(DensityUtils.dpToPx(3f));
        selectMainStyle.Y0(true);
        selectMainStyle.Z0(R.drawable.ps_default_num_selector);
        selectMainStyle.I0(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.K0(com.luck.picture.lib.x.g_2.a(this, 60f));
        selectMainStyle.d1("");
        selectMainStyle.f1(14);
        selectMainStyle.e1(ContextCompat.getColor(this, R.color.ps_color_white));
        selectMainStyle.c1(false);
        selectMainStyle.W0(ContextCompat.getColor(this, R.color.ps_color_0d0e15));

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.T(true);
        titleBarStyle.R(true);
        titleBarStyle.Y(R.drawable.ps_album_bg);
        titleBarStyle.h0(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.k0(16);
        titleBarStyle.a0(DensityUtils.dpToPx(44f));
        titleBarStyle.Z(ContextCompat.getColor(this, R.color.ps_color_0d0e15));
        titleBarStyle.W(ContextCompat.getColor(this, R.color.ps_color_0d0e15));

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.a0(ContextCompat.getColor(this, R.color.ps_color_half_grey));
        bottomNavBarStyle.b0(getString(R.string.ps_preview));
        bottomNavBarStyle.c0(ContextCompat.getColor(this, R.color.ps_color_9b));
        bottomNavBarStyle.d0(16);
        bottomNavBarStyle.U(ContextCompat.getColor(this, R.color.ps_color_333333));
        bottomNavBarStyle.j0(false);
        bottomNavBarStyle.e0(getString(R.string.ps_preview_num));
        bottomNavBarStyle.V(DensityUtils.dpToPx(54f));
        bottomNavBarStyle.k0(true);
        bottomNavBarStyle.f0(ContextCompat.getColor(this, R.color.ps_color_white));
        bottomNavBarStyle.a0(ContextCompat.getColor(this, R.color.ps_color_333333));

        AlbumWindowStyle albumWindowStyle = new AlbumWindowStyle();
        albumWindowStyle.G(true);

        PictureSelectorStyle pictureStyle = new PictureSelectorStyle();
        pictureStyle.setTitleBarStyle(titleBarStyle);
        pictureStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureStyle.setSelectMainStyle(selectMainStyle);
        pictureStyle.setAlbumWindowStyle(albumWindowStyle);
        return pictureStyle;
    }

    /**
     * A null list yields no URLs. A null entry becomes "" so later entries keep their positions,
     * e.g. [r0, null, r2] gives [url0, "", url2].
     */
    private void deliverUploadResult(Action2<Boolean, ArrayList<String>> callback, Boolean success, List<ImageUploader.UploadResult> items) {
        ArrayList<String> remoteUrls = new ArrayList<>();
        Stream.ofNullable(items)
                .map(item -> item == null ? "" : item.url)
                .forEach(remoteUrls::add);
        mainHandler.post(() -> callback.call(success, remoteUrls));
    }

    /**
     * Only OK and CANCELED are handled. Any other code leaves the activity open without setting a
     * result.
     */
    private void handleActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == RESULT_OK) {
            handleSelectedMedia(PictureSelector.obtainSelectorList(result.getData()));
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.info("", "用户取消选择");
            finishCancelled();
        }
    }

    /**
     * Passed to the selection model in createOk; returns true when the item's W() value names a
     * folder in excludedFolders.
     */
    private boolean isExcluded(LocalMedia media) {
        return excludedFolders.contains(media.W());
    }

    /**
     * Opening the picker waits for this callback. A denial ends the flow with a cancelled result.
     */
    private void onPermissionResult(PictureSelectionModel selectionModel, ActivityResultLauncher<Intent> resultLauncher, Boolean isAllow) {
        if (isAllow) {
            selectionModel.forResult(resultLauncher);
        } else {
            ToastUtils.showShortToast("获取权限失败");
            finishCancelled();
        }
    }

    /**
     * Runs on the main thread. The progress is dismissed first so that both outcomes leave no
     * dialog behind. On failure the caller gets empty lists and RESULT_CANCELED.
     */
    private void onUploadResult(ArrayList<LocalMedia> mediaList, ArrayList<String> fileList, Boolean isSuccess, ArrayList<String> remoteUrls) {
        pb.dismiss();
        if (isSuccess) {
            finishWithResult(mediaList, remoteUrls, fileList);
        } else {
            Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
            finishCancelled();
        }
    }

    /**
     * Nothing is observed; all state changes come from callbacks.
     */
    @Override
    public void dataObserve() {
    }

    @Override
    public void createOk() {
        // select keeps the router data only if it is an AlbumSelectRouterData. Any other type, or
        // a null intent, becomes null.
        routerData = Optional.ofNullable(getIntent())
                .map(IntentRouter::getRouterData)
                .select(AlbumSelectRouterData.class)
                .orElse(null);
        if (routerData == null) {
            ToastUtils.showLongToast("数据非法");
            finishCancelled();
            return;
        }

        // 可选择图片最大总数
        int maxCount = routerData.getMaxCount();
        // 可选择视频最大数量
        int maxVideoCount = routerData.getMaxVideoCount();
        // maxCount must be at least 1, and maxVideoCount may be 0 but not above maxCount. For
        // example, 9 and 3 pass, while 1 and 2 are rejected.
        if (maxCount <= 0) {
            ToastUtils.showLongToast("最大数量不能小于1");
            finishCancelled();
            return;
        }
        if (maxVideoCount > maxCount) {
            ToastUtils.showLongToast("最大视频数量不能超过最大数量");
            finishCancelled();
            return;
        }
        // The mime-type argument depends only on whether any videos are allowed.
        int mimeType = maxVideoCount > 0 ? i.a() : i.c();
        // The chain only configures the model; nothing opens until onPermissionResult calls
        // forResult. The validated counts go to s0 and t0.
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .j(mimeType)
                .b1(buildPictureStyle())
                .m0(SelectPicUtils.getSelectorEngine())
                .U0(new ImageLoaderEngine())
                .N(true)
                .f(false)
                .g(false)
                .u(false)
                .E(true)
                .H0(AlbumSelectActivity.this::isExcluded)
                // 多选为2，单选为1
                .a1(maxCount > 1 ? 2 : 1)
                .K0("")
                .A0(getSandboxPath())
                .y0(getSandboxPath())
                .J0(getSandboxPath())
                .o(true)
                .w(false)
                .A(true)
                .y(false)
                .n(routerData.getEnableCamera())
                .x(false)
                .c1(com.luck.picture.lib.config.g_2.w(), com.luck.picture.lib.config.g_2.B())
                .r(true)
                .R(true)
                .H(true)
                .P(true)
                .K(false)
                .I(true)
                .J(true)
                .G(true)
                .l0(null)
                .S0(null)
                .v(false)
                .m(false)
                .o(true)
                .s0(maxCount)
                .t0(maxVideoCount)
                .O0(-1)
                .t(false)
                .Z0(new ArrayList<>());
        // Created before the permission request so that the permission callback can launch the
        // picker with it.
        ActivityResultLauncher<Intent> resultLauncher = createResultLauncher();

        String permissionTitle = routerData.getPermissionTitle();
        String permissionContent = routerData.getPermissionContent();
        // Defaults apply when the router data gives an empty title or content.
        if (TextUtils.isEmpty(permissionTitle)) {
            permissionTitle = "存储权限使用说明";
        }
        if (TextUtils.isEmpty(permissionContent)) {
            permissionContent = "为满足您在应用内上传图片需求，我们需要获取读取照片或视频权限，方便您从相册中选择所需素材";
        }
        // The text after the last full-width comma is appended to a fixed camera sentence and
        // stored in the static field e_2.c. That field is class-wide, so the value outlives this
        // activity. With the default content, the appended part is "方便您从相册中选择所需素材".
        if (permissionContent.contains("，")) {
            String[] splits = permissionContent.split("，");
            e_2.c = "我们需要获取相机权限，用于拍摄后" + splits[splits.length - 1];
        }
        // The callback receives whether the read permissions were allowed and forwards the
        // prepared model and launcher.
        PermissionDialogRequest.create(this, permissionTitle, permissionContent)
                .requestPermissions(PermissionDialogRequest.STORAGE_READ_PERMISSIONS, allow -> onPermissionResult(selectionModel, resultLauncher, allow));
    }

    @NonNull
    @Override
    public MutableLiveData<Boolean> getLoadingStatus() {
        // Loading state comes from the view model's LiveData.
        return viewModel.getLoadingLiveData();
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

}
