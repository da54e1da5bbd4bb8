/*
 * Shows a bottom dialog that previews a generated share image and lets the user send it to WeChat
 * friends or Moments, or save it to the album. showImageShare stores the share data, builds a
 * preview view for the scene and waits for its callback, which adds a close button once and then
 * dismisses and shows the dialog again. Each of the three actions is first passed through the
 * privacy service, then writes the preview's snapshot bitmap to a PNG file with
 * createShareImageFile and hands that file's path on. The stored shareData also feeds the
 * analytics maps sent on show and on each action click.
 */
package com.welmenex.androidapp.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.DialogImageShareBinding;
import com.welmenex.androidapp.dialog.BaseBindingDialog;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ImageUtils;
import com.welmenex.androidapp.utils.PermissionDialogRequest;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.threading.TaskExecutor;
import com.welmenex.androidapp.view.share.BaseImageShareView;
import com.welmenex.androidapp.view.share.CommonImageShareView;
import com.welmenex.androidapp.view.share.ImageShareData;
import com.welmenex.androidapp.view.share.ImageShareScene;
import com.welmenex.androidapp.view.share.ImageShareTrackPage;
import com.welmenex.androidapp.view.share.ScreenShotShareView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.core.utils.MediaUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * @ Description: 图片分享弹框
 */
public final class ImageShareDialog extends BaseBindingDialog<DialogImageShareBinding> {

    /**
     * Used for the privacy gate, the liveness check and the storage permission request, so it
     * should be the activity that hosts this dialog.
     */
    private final Activity activity;
    /**
     * Set only by showImageShare once the data passes validation; trackDialogShow and
     * trackElementClick dereference it without a null check, so a valid showImageShare call must
     * come before the dialog is shown.
     */
    private ImageShareData shareData;
    /**
     * Created lazily by ensureCloseButton and then kept, so repeated previews reuse one button.
     */
    private ImageView closeButton;
    /**
     * Current preview, replaced on each accepted showImageShare call; createShareImageFile takes
     * its snapshot from whatever view is held here.
     */
    private BaseImageShareView shareView;

    public ImageShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getDefaultWidth() {
        return ScreenUtils.getDefaultWidth();
    }

    @Override
    protected int getDefaultHeight() {
        return ScreenUtils.getDefaultHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_share;
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.BOTTOM;
    }

    public void showImageShare(ImageShareData shareData) {
        // Null data or an empty image URL returns without touching the stored data or the current
        // preview.
        if (shareData == null || TextUtils.isEmpty(shareData.getImgUrl())) {
            return;
        }
        this.shareData = shareData;
        // 根据不同场景创建不同的预览视图
        if (shareData.getScene() == ImageShareScene.SCREENSHOT) {
            // Only the SCREENSHOT scene gets ScreenShotShareView; COMMON_IMAGE and any other scene
            // fall back to CommonImageShareView.
            shareView = new ScreenShotShareView(getContext());
        } else {
            shareView = new CommonImageShareView(getContext());
        }

        AppLogger.logInfo("", "图片分享二维码: {0}", shareData.getQrCodeShortLink());
        // Clearing first means a second call replaces the previous preview instead of stacking two
        // views in the container.
        binding.containerLayout.removeAllViews();
        binding.containerLayout.addView(shareView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 更新 UI
        shareView.setData(shareData, enable -> onScreenshotFinished(enable));
    }

    // 预览就绪后添加关闭按钮并重新显示弹框
    private void onScreenshotFinished(Boolean enable) {
        // The enable flag is not read: whatever the preview reports, the button is ensured and the
        // dialog is dismissed and shown again so it reappears with the button in place.
        ensureCloseButton();
        dismiss();
        show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        trackDialogShow();
    }

    @Override
    protected void initViews() {
        // Tapping the preview container closes the dialog; only the three action layouts are
        // wrapped in DebouncedClickListener, the close paths are not.
        binding.containerLayout.setOnClickListener(this::onCloseClick);
        binding.weChatFriendsLayout.setOnClickListener(new DebouncedClickListener(this::onFriendClick));
        binding.friendsCycleLayout.setOnClickListener(new DebouncedClickListener(this::onMomentsClick));
        binding.saveImageLayout.setOnClickListener(new DebouncedClickListener(this::onSaveClick));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFriendClick(View view) {
        // The share runs through the privacy service with this activity and shareToFriendTask as
        // the action; the click is recorded for auto-tracking after that call returns.
        Host.getPrivacyService().doActionAfterPrivacyAgreed(activity, this::shareToFriendTask);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns Unit.INSTANCE so the method reference fits the privacy service's Kotlin function
     * type; the Moments and save tasks follow the same pattern.
     */
    private Unit shareToFriendTask() {
        shareToFriend();
        return Unit.INSTANCE;
    }

    @SensorsDataInstrumented
    private void onMomentsClick(View view) {
        Host.getPrivacyService().doActionAfterPrivacyAgreed(activity, this::shareToMomentsTask);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private Unit shareToMomentsTask() {
        shareToMoments();
        return Unit.INSTANCE;
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        Host.getPrivacyService().doActionAfterPrivacyAgreed(activity, this::saveImageTask);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private Unit saveImageTask() {
        saveImage();
        return Unit.INSTANCE;
    }

    private void ensureCloseButton() {
        if (closeButton != null) {
            return;
        }

        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.mipmap.ic_share_dialog_close);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives an 18dp square icon placed 30dp from the end edge and 5dp above the preview
        // container; the ABOVE rule relies on containerLayout having an id.
        layoutParams.width = DensityUtils.dpToPx(18f);
        layoutParams.height = DensityUtils.dpToPx(18f);
        layoutParams.rightMargin = DensityUtils.dpToPx(30f);
        layoutParams.bottomMargin = DensityUtils.dpToPx(5f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.ABOVE, binding.containerLayout.getId());
        // Added to contentLayout rather than containerLayout, so removeAllViews in showImageShare
        // never removes it.
        binding.contentLayout.addView(closeButton, layoutParams);
        closeButton.setOnClickListener(this::onCancelClick);
    }

    private void trackDialogShow() {
        // SCREENSHOT maps to 截图, COMMON_IMAGE to 长按, and any other scene keeps 其他.
        String trackId = "其他";
        if (shareData.getScene() == ImageShareScene.SCREENSHOT) {
            trackId = "截图";
        } else if (shareData.getScene() == ImageShareScene.COMMON_IMAGE) {
            trackId = "长按";
        }

        Map<String, Object> map = buildTrackParams();
        map.put("track_id", trackId);
        UmStatUtil.reportCustomEvent("ScreenShot", map);
    }

    private void trackElementClick(String action) {
        if (shareData.getScene() == ImageShareScene.SCREENSHOT) {
            // The action gets a scene prefix, e.g. saving from a screenshot reports "截图-点击-保存图片";
            // other scenes report the bare action text.
            action = "截图-点击-" + action;
        } else if (shareData.getScene() == ImageShareScene.COMMON_IMAGE) {
            action = "长按生成图-点击-" + action;
        }

        Map<String, Object> map = buildTrackParams();
        map.put("track_id", action);
        UmStatUtil.reportCustomEvent("ElementClick", map);
    }

    @NonNull
    private Map<String, Object> buildTrackParams() {
        Map<String, Object> map = new HashMap<>();
        ImageShareData shareData = this.shareData;
        // Without data the map is empty, so the caller's track_id is the only key sent.
        if (shareData == null) {
            return map;
        }

        String title = "其他";
        if (shareData.getTrackPage() == ImageShareTrackPage.PRODUCT_INFO) {
            title = "商品详情";
        }

        // ProductID is null when there is no extra data or it has no product id; the HashMap keeps
        // the key with a null value.
        String productId = Optional.ofNullable(this.shareData.getExtraData())
                .map(ImageShareData.ExtraData::getProductId)
                .orElse(null);

        map.put("$title", title);
        map.put("ProductID", productId);
        map.put("$url", this.shareData.getQrCodeOriginLink());

        return map;
    }

    private void saveImage() {
        trackElementClick("保存图片");
        // The file is written before the permission check, so a failed snapshot is reported at
        // once; the runnable captures this file and runs only once storage permission is present
        // or granted.
        File imgFile = createShareImageFile();
        // A dead activity is treated like a failed file, so no permission dialog is opened on it.
        if (imgFile == null || !AppContextHolder.isActivityAlive(activity)) {
            ToastUtils.showShortToast("保存图片失败");
            return;
        }

        Runnable saveImageTask = () -> saveImageToAlbum(imgFile);

        if (PermissionDialogRequest.hasStoragePermissions()) {
            // saveImageToAlbum runs through TaskExecutor and posts its result back to the view.
            TaskExecutor.getInstance().execute(saveImageTask);
        } else {
            PermissionDialogRequest.create(activity, "存储权限使用说明", "用于读取图片以进行保存或分享")
                    .requestPermissions(PermissionDialogRequest.STORAGE_PERMISSIONS, enabled -> {
                        if (!enabled) {
                            ToastUtils.showShortToast("保存图片失败，请授予权限");
                            return;
                        }
                        TaskExecutor.getInstance().execute(saveImageTask);
                    });
        }
    }

    private void saveImageToAlbum(File imgFile) {
        boolean saveResult = ImageUtils.saveImageToAlbum(imgFile.getAbsolutePath());
        // View.post brings the result onto the UI thread for dismissing and toasting; the dialog
        // closes only after a successful save, and a failure leaves it open.
        binding.containerLayout.post(() -> handleSaveResult(saveResult));
    }

    private void handleSaveResult(boolean saveResult) {
        if (saveResult) {
            dismiss();
            ToastUtils.showShortToast("图片已保存至本地相册");
        } else {
            ToastUtils.showShortToast("保存图片失败");
        }
    }

    private void shareToMoments() {
        trackElementClick("分享微信朋友圈");
        // The dialog closes before the file is built, so a failure toast appears with the dialog
        // already gone; the share call's second argument is null.
        dismiss();
        File imgFile = createShareImageFile();
        if (imgFile == null) {
            ToastUtils.showShortToast("分享失败");
            return;
        }

        ShareManager.INSTANCE.shareToWeChatMoments(imgFile.getAbsolutePath(), null);
    }

    private void shareToFriend() {
        trackElementClick("分享微信好友");
        dismiss();
        File imgFile = createShareImageFile();
        if (imgFile == null) {
            ToastUtils.showShortToast("分享失败");
            return;
        }

        ShareManager.INSTANCE.shareToWeChatFriend(imgFile.getAbsolutePath(), null);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    private File createShareImageFile() {
        // The returned file must exist as a regular file; otherwise nothing is written and null
        // comes back.
        File tempFile = MediaUtils.createMediaFile(MediaUtils.Type.IMAGE, MediaUtils.Suffix.PNG, true);
        if (tempFile == null || !tempFile.isFile()) {
            AppLogger.logError("", "创建临时文件失败");
            return null;
        }

        // With no preview, a null snapshot or a recycled bitmap, the write is skipped and the file
        // stays empty.
        Optional.ofNullable(shareView)
                .map(BaseImageShareView::getSnapShotBitmap)
                .filter(bitmap -> bitmap != null && !bitmap.isRecycled())
                .ifPresent(bitmap -> ImageUtils.saveBitmapWithFormat(bitmap, tempFile, Bitmap.CompressFormat.PNG, 100));

        // A zero length means no bitmap data reached the file, so callers only need to check for
        // null.
        if (tempFile.length() == 0) {
            AppLogger.logError("", "图片转临时文件失败");
            return null;
        }

        return tempFile;
    }
}
