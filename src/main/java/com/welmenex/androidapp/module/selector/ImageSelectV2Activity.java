/*
 * Lets a user pick images and hands them back to the caller, which is JS-driven. createOk reads a
 * JsOpenPhotoBean from the intent and launches the picture selector with the style from
 * buildPictureStyle. The selector reports back through the launcher made by createResultLauncher,
 * and handleActivityResult passes the picked items on to onMediaSelected. Depending on the bean,
 * the local paths are either returned at once or uploaded first via UploadManager on a
 * TaskExecutor thread. Every exit goes through finishWithResult or finishCancelled. Both put URLs,
 * paths and the callback name into the result Intent. photoBean is set once in createOk and read
 * by every later step.
 */
package com.welmenex.androidapp.module.selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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
import com.welmenex.androidapp.bean.JsOpenPhotoBean;
import com.welmenex.androidapp.databinding.ActivityImageSelectV2Binding;
import com.welmenex.androidapp.module.selectpic.util.ImageEngineProvider;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.IntUtils;
import com.welmenex.androidapp.utils.UploadManager;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.threading.TaskExecutor;
import com.luck.picture.lib.config.i;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.j.g;
import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action2;

/**
 * 图片选择Activity(新版)
 *
 * <p>选择图片后，按需上传，并将上传得到的Urls与本地图片Path返回给调用方。
 */
public class ImageSelectV2Activity extends BaseMVVMActivity<ActivityImageSelectV2Binding, BaseViewModel> {

    /**
     * 传参: 拉取图片时js传递进来的参数
     */
    public final static String KEY_PHOTO_BEAN = "photo_bean";

    /**
     * 返回: js回调函数名
     */
    public final static String KEY_RESULT_CALL_BACK = "result_call_back";
    /**
     * 返回: 上传成功返回的Urls
     */
    public final static String KEY_RESULT_URLS = "result_urls";
    /**
     * 返回: 本地图片的Path
     */
    public final static String KEY_RESULT_PATHS = "result_paths";
    /**
     * 待传递的照片bean数据对象
     */
    private JsOpenPhotoBean photoBean;

    /**
     * startUpload runs on a TaskExecutor thread, so the failure toast and the null-bean failure
     * callback are posted through this main-looper handler rather than run directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 使用 HashSet 存储固定的字符串
    private final Set<String> excludedNames = new HashSet<String>() {{
        // Double-brace initialization builds an anonymous HashSet subclass holding this single
        // entry; isExcluded compares item.W() against it.
        add("ImageCache");
    }};

    @Override
    public @NonNull
    MutableLiveData<Boolean> getLoadingStatus() {
        // The loading state comes from the view model, not from this activity.
        return viewModel.getLoadingStatus();
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

    /**
     * Any step below needs photoBean, so a missing bean ends the activity before the selector is
     * launched.
     */
    @Override
    public void createOk() {
        Intent intent = getIntent();
        // select(JsOpenPhotoBean.class) yields an empty Optional both when the extra is absent and
        // when it has another type, so either case leaves photoBean null.
        photoBean = Optional.ofNullable(intent.getSerializableExtra(KEY_PHOTO_BEAN)).select(JsOpenPhotoBean.class).orElse(null);
        // finishCancelled copes with the null bean by sending a null callback name alongside the
        // empty lists.
        if (photoBean == null) {
            ToastUtils.show("数据非法");
            finishCancelled();
            return;
        }
        int maxcount = IntUtils.parseInt(photoBean.getCount(), 0);
        // maxcount feeds the chain three times: through the ternary (count "3" gives 2, while "1"
        // or a parsed 0 gives 1) and as both arguments further down. getSandboxPath is evaluated
        // three separate times, and each call may create the directory. The lambda routes each
        // media item to isExcluded.
        com.luck.picture.lib.basic.PictureSelector.create(this)
                .j(i.c())
                .Z0(buildPictureStyle())
                .l0(ImageEngineProvider.getEngine())
                .S0(new CompressEngine())
                .f(false)
                .t(false)
                .D(true)
                .F0(media -> isExcluded(media))
                .Y0(maxcount > 1 ? 2 : 1)
                .I0("")
                .y0(getSandboxPath())
                .w0(getSandboxPath())
                .H0(getSandboxPath())
                .n(true)
                .v(false)
                .z(true)
                .x(false)
                .m(photoBean.isEnableCamera())
                .w(false)
                .a1(com.luck.picture.lib.config.g.w(), com.luck.picture.lib.config.g.B())
                .q(true)
                .Q(true)
                .G(true)
                .O(true)
                .J(false)
                .H(true)
                .I(true)
                .F(true)
                .k0(null)
                .Q0(null)
                .u(false)
                .l(false)
                .n(true)
                .q0(maxcount)
                .r0(maxcount)
                .M0(-1)
                .s(false)
                .X0(new ArrayList<>())
                .d(createResultLauncher());
    }


    /**
     * AndroidX requires registerForActivityResult to run before the activity reaches STARTED, so
     * this only works while createOk is invoked that early; results arrive in
     * handleActivityResult.
     */
    @NonNull
    private ActivityResultLauncher<Intent> createResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);
    }

    /**
     * Returns the app-specific "Sandbox" directory path ending with a separator, for example
     * <external files dir>/Sandbox/. It returns "" when external storage is unavailable or the
     * directory cannot be created.
     */
    private String getSandboxPath() {
        // getExternalFilesDir returns null when shared storage is not available, which is why the
        // null check follows.
        File externalFilesDir = getExternalFilesDir("");
        if (externalFilesDir == null) {
            return "";
        }
        File file = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return "";
            }
        }
        // The trailing separator is part of the returned string, so the value differs from
        // getAbsolutePath alone.
        return file.getAbsolutePath() + File.separator;
    }


    /**
     * 处理媒体选择结果。
     * 需要自动上传时，先在后台上传选中的图片，再返回上传结果；
     * 否则直接返回本地图片路径。
     */
    private void onMediaSelected(@NonNull final List<LocalMedia> selectedMedia) {
        // 显示加载提示
        pb.show("");
        
        // 获取选中媒体的文件路径列表
        final ArrayList<String> selectedPaths = new ArrayList<>();
        for (LocalMedia item : selectedMedia) {
            // Paths keep the selection order; this list is what KEY_RESULT_PATHS carries back,
            // whether or not an upload happens.
            selectedPaths.add(item.Z());
        }

        // 定义上传完成后的回调函数
        final Action2<Boolean, ArrayList<String>> uploadCallback = (isSuccess, responseUrls) -> {
            // Runs on whatever thread the callback is delivered on: UploadManager's thread, or the
            // main thread in the null-bean branch of uploadImages.
            onUploadFinished(selectedPaths, isSuccess, responseUrls);
            // 根据上传结果返回不同的Activity结果
        };

        // 处理上传逻辑
        if (photoBean.isAutoUpload()) {
            // 自动上传：在后台线程开始上传
            TaskExecutor.getInstance().execute(() -> startUpload(selectedPaths, uploadCallback));
        } else {
            // 非自动上传：直接返回空URL列表和路径列表
            finishWithResult(new ArrayList<>(), selectedPaths);
        }
    }

    // 上传完成后的统一处理
    private void onUploadFinished(ArrayList<String> selectedPaths, Boolean isSuccess, ArrayList<String> responseUrls) {
        pb.dismiss(); // 隐藏加载提示

        // Success returns the uploaded URLs together with the local paths. Without auto-upload,
        // onMediaSelected returns an empty URL list with the paths instead.
        if (isSuccess) {
            finishWithResult(responseUrls, selectedPaths);
        } else {
            // 上传失败时显示错误提示
            mainHandler.post(this::showUploadError);
            // A failed upload ends as a cancel with empty lists, so the caller gets no paths even
            // though images were picked.
            finishCancelled();
        }
    }

    // 开始上传
    private void startUpload(ArrayList<String> selectedPaths, Action2<Boolean, ArrayList<String>> uploadCallback) {
        // Called inside TaskExecutor's task, so uploadImages and the UploadManager call start off
        // the main thread.
        uploadImages(selectedPaths, uploadCallback);
    }


    // 设置取消状态并结束
    private void finishCancelled() {
        // Both list keys are always present, even when empty, so the caller can read them the same
        // way on cancel and on success. The callback name is sent whenever the bean exists.
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra(KEY_RESULT_URLS, new ArrayList<>());
        resultIntent.putStringArrayListExtra(KEY_RESULT_PATHS, new ArrayList<>());
        resultIntent.putExtra(KEY_RESULT_CALL_BACK, photoBean == null ? null : photoBean.getCall_back_func());
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();
    }

    // 设置成功结果并结束
    private void finishWithResult(final ArrayList<String> responseUrls, final ArrayList<String> selectedPaths) {
        final Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra(KEY_RESULT_URLS, responseUrls);
        resultIntent.putStringArrayListExtra(KEY_RESULT_PATHS, selectedPaths);
        // Unlike finishCancelled, this dereferences photoBean without a check; its callers only
        // run after createOk has set it.
        resultIntent.putExtra(KEY_RESULT_CALL_BACK, photoBean.getCall_back_func());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Numbers each path, uploads the files with the bean's token, and reduces the results to a URL
     * list for composite. A null bean fails immediately, and that failure is delivered on the main
     * thread.
     */
    private void uploadImages(final List<String> selectedMedia, final Action2<Boolean, ArrayList<String>> composite) {
        if (photoBean == null) {
            AppLogger.e("", "上传七牛失败: {0}", "实体类为空");
            // 直接在主线程中调用composite
            mainHandler.post(() -> composite.call(false, new ArrayList<>()));
            return;
        }

        // 为每个文件附加序号
        List<UploadManager.IndexedFile> filesWithIndex = new ArrayList<>();
        // Stream.ofNullable treats a null list as empty; indexes start at 0 in list order, so [a,
        // b] becomes (0, a) and (1, b).
        Stream.ofNullable(selectedMedia).forEachIndexed((index, item) ->
                filesWithIndex.add(new UploadManager.IndexedFile(index, item))
        );

        UploadManager.uploadFiles(filesWithIndex, photoBean.getUpload_token(), (isSuccess, resultList) -> {
            // 提取URL列表
            ArrayList<String> responseUrls = new ArrayList<>();
            // A null resultList yields an empty URL list; a null entry becomes "" instead of being
            // dropped, so there is one URL slot per entry of resultList.
            Stream.ofNullable(resultList)
                    .map(result -> result == null ? "" : result.url)
                    .forEach(responseUrls::add);

            // composite is called on the thread UploadManager delivers its callback on, not posted
            // to the main handler.
            composite.call(isSuccess, responseUrls);
        });
    }

    @Override
    public void dataObserve() {
    }

    private boolean isExcluded(@NonNull LocalMedia item) {
        // HashSet.contains returns false for a null name, so such an item is not excluded.
        return excludedNames.contains(item.W());
    }

    private void handleActivityResult(ActivityResult result) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves this
        // activity open without setting a result.
        switch (result.getResultCode()) {
            case Activity.RESULT_OK:
                Intent data = result.getData();
                // obtainSelectorList rebuilds the picked LocalMedia list from the returned Intent.
                List<LocalMedia> localMedia = com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
                // 处理多个选择的媒体
                onMediaSelected(localMedia);
                break;
            case Activity.RESULT_CANCELED:
                AppLogger.info("", "用户取消选择");
                finishCancelled();
                break;
        }
    }

    /**
     * Reached only through mainHandler.post, because a Toast needs a Looper thread.
     */
    private void showUploadError() {
        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the main, title bar, bottom bar and album window styles from app resources and joins
     * them in one PictureSelectorStyle for the selector in createOk.
     */
    private PictureSelectorStyle buildPictureStyle() {
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.m1(true);
        mainStyle.b1(true);
        mainStyle.g1(R.drawable.ps_default_num_selector);
        mainStyle.j1(getString(R.string.ps_confirm));
        mainStyle.l1(12);
        mainStyle.k1(Color.WHITE);
        mainStyle.i1(R.drawable.ps_select_complete_normal_bg);
        mainStyle.n1(getString(R.string.ps_confirm));
        mainStyle.p1(12);
        mainStyle.o1(Color.WHITE);
        mainStyle.h1(R.drawable.ps_select_complete_bg);
        mainStyle.T0(false);
        mainStyle.V0(ContextCompat.getColor(this, R.color.ps_color_0d0e15));
        mainStyle.G0(false);
        // DensityUtils.dp2px turns dp into pixels here, while the line further down uses g.a with
        // the activity as context.
        mainStyle.H0(DensityUtils.dp2px(3.0f));
        mainStyle.Y0(true);
        mainStyle.Z0(R.drawable.ps_default_num_selector);
        mainStyle.I0(R.drawable.ps_preview_gallery_bg);
        mainStyle.K0(g.a(this, 60.0f));
        mainStyle.d1("");
        mainStyle.f1(14);
        mainStyle.e1(ContextCompat.getColor(this, R.color.ps_color_white));
        mainStyle.c1(false);
        mainStyle.W0(ContextCompat.getColor(this, R.color.ps_color_0d0e15));
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.T(true);
        titleBarStyle.R(true);
        titleBarStyle.Y(R.drawable.ps_album_bg);
        titleBarStyle.h0(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.k0(16);
        titleBarStyle.a0(DensityUtils.dp2px(44.0f));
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
        bottomNavBarStyle.V(DensityUtils.dp2px(54.0f));
        bottomNavBarStyle.k0(true);
        bottomNavBarStyle.f0(ContextCompat.getColor(this, R.color.ps_color_white));
        bottomNavBarStyle.a0(ContextCompat.getColor(this, R.color.ps_color_333333));
        AlbumWindowStyle albumWindowStyle = new AlbumWindowStyle();
        albumWindowStyle.L(true);
        // Only these four sub-styles are set on the returned object; anything else keeps
        // PictureSelectorStyle's defaults.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        selectorStyle.setAlbumWindowStyle(albumWindowStyle);
        return selectorStyle;
    }
}
