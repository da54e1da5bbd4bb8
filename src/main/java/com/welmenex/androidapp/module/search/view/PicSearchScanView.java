/*
 * Covers the screen with the chosen picture and a scan line that sweeps from top to bottom on a
 * loop while the picture is uploaded and searched. setFile shows the image and starts the sweep.
 * uploadImage sends the file, and on success requestSearch makes a first-page search with the
 * uploaded address, then opens the result page whether that request succeeds or fails. finishScan
 * ends every path: the share scene finishes the hosting activity and other scenes hide the view.
 * Hiding or detaching the view stops the sweep.
 */
package com.welmenex.androidapp.module.search.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.search.filter.SearchFilterHelper;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.bean.SearchResultRouterData;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ImageUploader;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.view.picview.PhotoView;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PicSearchScanView extends FrameLayout {
    private final ImageView scanImage;
    private final PhotoView photoView;
    /**
     * Optional; without it the result page gets no source paths.
     */
    private PicSearchRouterData routerData;
    private TranslateAnimation scanAnimation;
    /**
     * Set by setFile; openSearchResult reads it for the track id, while finishScan uses the scene
     * passed along the upload path.
     */
    private Scene scene;
    /**
     * Used only to build the request URL in requestSearch.
     */
    private final SearchFilterHelper signer = new SearchFilterHelper();

    public PicSearchScanView(@NonNull Context context) {
        this(context, null);
    }

    private void closeHostActivity() {
        cancelScanAnimation();
        // Finishes the host only when the context is an Activity; otherwise only the sweep stops.
        Optional.ofNullable(getContext())
                .select(Activity.class)
                .ifPresent(Activity::finish);
    }

    private void openSearchResult(final String imgUrl) {
        SearchResultRouterData searchResultData = new SearchResultRouterData();
        if (routerData != null) {
            searchResultData.sourcePath = routerData.getSourcePath();
            searchResultData.sourceSubPath = routerData.getSourceSubPath();
        }
        // Any scene other than CAMERA, including null before setFile, gets the picture track id.
        searchResultData.trackId = scene == Scene.CAMERA
                ? "main_srch_photo"
                : "main_srch_picture";
        searchResultData.search_pic_url = imgUrl;
        IntentRouter.openPicSearchResult(getContext(), searchResultData);
    }

    private void onImageUploaded(Scene scene, Boolean success, List<ImageUploader.UploadResult> res) {
        // Only the first upload result is used; an empty or null list gives null and counts as a
        // failure.
        ImageUploader.UploadResult result = CollectionUtils.getListItem(res, 0, null);
        if (success && result != null) {
            // The uploaded key is appended to a fixed base address to form the picture URL.
            requestSearch("https://imgcdn.example/" + result.key,
                    scene);
        } else {
            ToastUtils.showShortToast("上传图片失败");
            // On failure no result page opens; the view is dismissed as after a finished scan.
            finishScan(scene);
        }
    }

    public enum Scene {
        CAMERA,
        ALBUM,
        SHARE
    }

    private void finishScan(final Scene scene) {
        // SHARE finishes the host activity; CAMERA and ALBUM hide the view, which also cancels the
        // sweep through setVisibility.
        if (scene == Scene.SHARE) {
            closeHostActivity();
        } else {
            setVisibility(GONE);
        }
    }

    public PicSearchScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSearchScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanImage = new ImageView(context);
        scanImage.setImageResource(R.mipmap.ic_pic_search_scan_anim);
        scanImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measured now with unspecified specs so startScanAnimation can start the sweep one image
        // height above the top.
        scanImage.measure(0, 0);
        photoView = new PhotoView(context);
        photoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added before scanImage, so the scan line draws on top of the photo.
        addView(photoView);
        addView(scanImage);
    }

    private void requestSearch(final String url, final Scene scene) {
        HashMap<String, String> requestParams = new HashMap<String, String>() {{
            put("pic_url", url);
            put("page", "1");
        }};
        String requestUrl = signer.buildProductListUrl(requestParams, null, null);
        // The response body is not read: success and failure both open the result page and finish
        // the scan.
        RetrofitClientManager.getApiService()
                .getSearchResultByUrl(requestUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<SearchResultBean>() {
                    @Override
                    public void onSuccess(HttpResult<SearchResultBean> data) {
                        AppLogger.info("", "图搜接口预请求成功");
                        openSearchResult(url);
                        finishScan(scene);
                    }

                    @Override
                    public void onFiled(NetException exception) {
                        AppLogger.error("", "图搜接口预请求异常: {0}", exception);
                        openSearchResult(url);
                        finishScan(scene);
                    }
                });
    }

    public void uploadImage(@NonNull final File imgFile, final String uploadToken, final Scene scene) {
        List<ImageUploader.UploadParams> imgList = new ArrayList<>();
        // A single-item list at index 0; onImageUploaded reads item 0 back.
        imgList.add(new ImageUploader.UploadParams(0, imgFile.getAbsolutePath()));
        ImageUploader.upload(imgList, uploadToken, (success, res) -> {
            onImageUploaded(scene, success, res);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless sweep when the view leaves the window.
        cancelScanAnimation();
    }

    public void setFile(@NonNull final File imgFile, final Scene scene) {
        this.scene = scene;
        // The local file is shown at once, without waiting for the upload.
        ImageLoader.getEngine().loadUrlImage(photoView, imgFile.getAbsolutePath(), 0, 0, null);
        startScanAnimation();
    }

    public void setRouterData(final PicSearchRouterData routerData) {
        this.routerData = routerData;
    }

    private void startScanAnimation() {
        // Cancelling also nulls the field, so a fresh animation is built on every call.
        cancelScanAnimation();
        if (scanAnimation == null) {
            int distance = ScreenUtils.getScreenHeight();
            // E.g. a 60 px scan image on a 2000 px screen moves from y = -60 to y = 2000 every 1.5
            // s.
            scanAnimation = new TranslateAnimation(0f, 0f, -scanImage.getMeasuredHeight(), distance);
            scanAnimation.setDuration(1500L);
            scanAnimation.setFillAfter(false);
            // It runs until cancelScanAnimation, which is called on detach and whenever the view
            // stops being VISIBLE.
            scanAnimation.setRepeatCount(Animation.INFINITE);
        }
        scanImage.startAnimation(scanAnimation);
    }

    private void cancelScanAnimation() {
        if (scanAnimation != null) {
            // Dropping the reference means a second call finds null and does nothing.
            scanAnimation.cancel();
            scanAnimation = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the view again does not restart the sweep; only setFile does.
        if (visibility != VISIBLE) {
            cancelScanAnimation();
        }
    }
}
