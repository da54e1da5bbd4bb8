/*
 * Runs a camera screen that fills a horizontal strip of photo slots, built from JSON in the
 * launching intent, and returns the filled slots as a JSON array. The user picks a slot, then
 * either takes a picture and confirms or cancels it, or picks images from the album; each image's
 * local path is stored in the slot at selectedIndex. "Complete" uploads every slot that holds a
 * local path with the token from the intent. UploadResultHandler counts the results against
 * uploadTotal and finishes with the result once all succeed. The back camera is opened in onResume
 * or surfaceChanged, and released in onPause or surfaceDestroyed.
 */
package com.welmenex.androidapp.module.sellerpictrue;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseActivity;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.TakePictrueItemBean;
import com.welmenex.androidapp.bean.TakePictureJsonBean;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.module.recycle.TakePictureItemAdapter;
import com.welmenex.androidapp.module.selectpic.ImageSelectActivity;
import com.welmenex.androidapp.recyclerview.HeadFootAdapter;
import com.welmenex.androidapp.recyclerview.MultTemplateAdapter;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.CameraManager;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.FileUtils;
import com.welmenex.androidapp.utils.ImageUploader;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.PermissionDialogRequest;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UriUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and for the strip's items, and as the surface
 * callback that opens, previews and releases the camera.
 */
public class TakePictrueActivity extends BaseActivity implements View.OnClickListener, MultTemplateAdapter.OnItemClickListener, SurfaceHolder.Callback {
    /**
     * Extra key used twice: for the incoming configuration JSON and for the outgoing array of
     * slots.
     */
    public static final String TAKEPICTRUE_JSON_DATA = "takepictrue_json_data";
    /**
     * Extra key under which the callback name read from the configuration is handed back with the
     * result.
     */
    public static final String TAKEPICTRUE_JSON_CALLBACK = "takepictrue_json_callback";

    private RecyclerView recyclerView;
    private HeadFootAdapter<TakePictrueItemBean> adapter;

    private final int defaultRequestCode = 13;

    private final int startIndex = 0;
    /**
     * Slot count the strip is padded to; stays 10 unless the configuration gives a non-zero
     * photoMaxCount.
     */
    private int maxPhotoCount = 10;
    /**
     * Ordered slot list shared by the adapter, the selection logic and the upload code; positions
     * in it are the indices passed around as selectedIndex and upload positions.
     */
    private final ArrayList<TakePictrueItemBean> photoItems = new ArrayList<>();

    private ImageView exampleImage;

    private LinearLayout previewLayout;
    private ImageView previewImage;
    private RelativeLayout takeLayout;
    private RelativeLayout confirmLayout;
    /**
     * Tracks whether the full-screen preview is open, so the back key closes the preview instead
     * of the activity.
     */
    private boolean previewShowing = false;

    /**
     * Time of the last accepted shutter press, read by isRapidClick.
     */
    private long lastClickTime = 0;
    /**
     * UploadResultHandler instance; upload callbacks reach the activity only through messages sent
     * to it.
     */
    private Handler uploadHandler;

    /**
     * Position in photoItems that taken or picked images are written to; it keeps its last value
     * when no slot gets selected.
     */
    private int selectedIndex;
    /**
     * Path of a just-taken picture awaiting confirm or cancel; cleared to an empty string after
     * either choice.
     */
    private String pendingPhotoPath;
    /**
     * True between a shot being saved and the user confirming, cancelling or tapping another slot;
     * the complete button has no listener during this time.
     */
    private boolean confirming;
    private TextView titleText;
    private TextView badText;
    private DialogHelper loadingDialog;
    private TakePictureJsonBean photoConfig;
    private ImageView completeButton;

    // 七牛
    private String uploadToken;
    /**
     * Number of slots with a local path when the upload starts; the result is sent back once
     * uploadDone reaches this value.
     */
    int uploadTotal;
    /**
     * Successful uploads in the current batch; incremented by UploadResultHandler and reset by
     * uploadPhotos.
     */
    int uploadDone;
    /**
     * Callback name from the configuration, passed back unchanged with the result.
     */
    private String callbackFunc;
    /**
     * Overlay shown from the shutter press until the taken picture reaches the confirm step; it
     * has a click listener so it absorbs touches.
     */
    private View maskView;

    // camera
    private SurfaceView surfaceView;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private View backView;
    /**
     * Main-thread handler for the delayed preview restart and the posted upload starts; onDestroy
     * clears everything queued on it.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Starts the preview after a delay. It re-checks the camera and the activity because the
     * camera may be released, or the activity gone, before it runs.
     */
    private final Runnable restartPreviewTask = new Runnable() {
        @Override
        public void run() {
            if (null == camera) {
                return;
            }

            if (!AppContextHolder.isActivityAlive(TakePictrueActivity.this)) {
                return;
            }

            try {
                // Exceptions from startPreview are logged and dropped, so a failed restart leaves
                // the screen without a live preview but does not crash.
                camera.startPreview();
            } catch (Throwable throwable) {
                AppLogger.d("", throwable);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result code to PermissionRequestHelper before the album result is handled.
        PermissionRequestHelper.onActivityResult(requestCode, this);
        switch (requestCode) {
            // Request code 12 is the one openImageSelector uses for ImageSelectActivity.
            case 12:
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("images");
                    if (images != null && images.size() > 0) {
                        // Each path goes into the selected slot, and selection then moves to the
                        // next empty slot, so several picked images fill successive empty slots in
                        // order.
                        for (String path : images) {
                            applyPickedImage(path);
                        }
                    }
                }
            default:
                break;
        }
    }

    /**
     * Stores a picked path in the selected slot and advances the selection. If no slot is empty,
     * selectedIndex is unchanged and the next path overwrites the same slot.
     */
    private void applyPickedImage(String path) {
        photoItems.get(selectedIndex).setLocalPath(path);
        selectFirstEmptySlot();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takepictrue_take:
                // 拍照点击
                if (isRapidClick()) {
                    return;
                }
                // The mask stays up until getToConfirmPictrue hides it after the picture is saved.
                maskView.setVisibility(View.VISIBLE);
                takePhoto();
                break;
            case R.id.takepictrue_album:
                // 相册选择
                openAlbum();
                break;
            case R.id.takepictrue_back:
                backView.setVisibility(View.VISIBLE);
                finish();
                break;
            case R.id.takepictrue_complete:
                // The dialog stays up until submitResult, the final upload success, or an upload
                // failure dismisses it.
                loadingDialog.showDialogWithText("");
                uploadPhotos();
                break;
            case R.id.takepictrue_cacel:
                // Re-attaches the complete listener that getToConfirmPictrue removed.
                completeButton.setOnClickListener(TakePictrueActivity.this);
                takeLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
                confirming = false;
                pendingPhotoPath = "";
                // Removes the path that getToConfirmPictrue wrote into the slot, so the strip no
                // longer shows the rejected shot.
                photoItems.get(selectedIndex).setLocalPath("");
                adapter.notifyDataSetChanged();
                break;
            case R.id.takepictrue_confirm:
                completeButton.setOnClickListener(TakePictrueActivity.this);
                takeLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
                confirming = false;
                // Writes the pending path into the selected slot, then moves the selection to the
                // first slot with neither a photo nor a local path.
                photoItems.get(selectedIndex).setLocalPath(pendingPhotoPath);
                selectFirstEmptySlot();
                adapter.notifyDataSetChanged();
                pendingPhotoPath = "";
                break;
            case R.id.takepictrue_preview_back:
                // Loading an empty path clears the previously shown image before the preview is
                // hidden.
                GlideImageLoader.loadSizedImage(this, this.previewImage, "");
                previewLayout.setVisibility(View.GONE);
                previewShowing = false;
                break;
            case R.id.takepictrue_preview_delete:
                CommonDialogBean bean =
                        new CommonDialogBean("2", "确定删除吗？", "", "删除", "取消");
                CommonDialog dialog = new CommonDialog(TakePictrueActivity.this, bean,
                        new CommonDialog.DialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // On confirmation, all three image fields of the selected slot are
                                // emptied, so it counts as empty for selection, upload and the
                                // album limit.
                                GlideImageLoader.loadSizedImage(TakePictrueActivity.this, previewImage, "");
                                previewLayout.setVisibility(View.GONE);
                                previewShowing = false;
                                photoItems.get(selectedIndex).setLocalPath("");
                                photoItems.get(selectedIndex).setPhoto("");
                                photoItems.get(selectedIndex).setQiniuUrl("");
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 创建画面回调
     *
     * @param bundle Bundle
     */
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The configuration must parse before any view is built; otherwise the activity finishes
        // before setContentView and initViews.
        readIntentData(getIntent());
        if (photoConfig == null) {
            AppLogger.d("", "数据异常");
            ToastUtils.showShortToast("数据异常");
            finish();
            return;
        }
        // Created here on the main thread, so upload results are handled on the main thread
        // whatever thread the upload callback uses.
        uploadHandler = new UploadResultHandler(this);
        setContentView(R.layout.activity_camera);
        initViews();
        loadingDialog = DialogHelper.newInstance(this);
    }

    /**
     * Sets preview and picture size to the same best-matching size, and sets continuous-picture
     * focus. Any failure, including a null size from findOptimalPreviewSize, is printed and the
     * camera keeps its previous parameters.
     */
    private void configureCameraParams(Camera camera) {
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters(); // 获取各项参数
            // Passes the view's height as the height argument and its width as the width argument;
            // findOptimalPreviewSize compares their ratio with the camera's width-to-height ratio.
            Camera.Size size = findOptimalPreviewSize(parameters.getSupportedPreviewSizes(),
                    this.surfaceView.getHeight(),
                    this.surfaceView.getWidth());
            parameters.setPreviewSize(size.width, size.height); // 设置预览大小
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            parameters.setPictureSize(size.width, size.height);
            camera.setParameters(parameters); // 设置camera参数
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void initViews() {
        surfaceView = findViewById(R.id.surfaceView);
        backView = findViewById(R.id.black_back);
        surfaceHolder = surfaceView.getHolder();
        // The activity is the first surface callback; a second one is added below for the
        // orientation listener.
        surfaceHolder.addCallback(this);

        ImageView takePhoto = findViewById(R.id.takepictrue_take);
        ImageView album = findViewById(R.id.takepictrue_album);
        ImageView back = findViewById(R.id.takepictrue_back);
        completeButton = findViewById(R.id.takepictrue_complete);
        TextView flawExampleTitle = findViewById(R.id.takepictrue_flaw_example_title);

        titleText = findViewById(R.id.takepictrue_title);
        badText = findViewById(R.id.takepictrue_bad);
        maskView = findViewById(R.id.mengceng);
        maskView.setOnClickListener(this);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.width = DensityUtils.getScreenWidth(this);
        // Gives the preview a 9:16 box the width of the screen, with integer division first: 1080
        // gives 120 * 16 = 1920, while 1079 gives 119 * 16 = 1904.
        params.height = params.width / 9 * 16;
        surfaceView.setLayoutParams(params);

        CameraOrientationListener cameraOrientationListener = new CameraOrientationListener(this);
        surfaceView.getHolder().setKeepScreenOn(true);
        // Orientation events are delivered only while the surface exists, because the listener
        // reads surfaceView's size and the camera.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                cameraOrientationListener.enable();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraOrientationListener.disable();
            }
        });

        exampleImage = findViewById(R.id.takepictrue_example);
        TextView tipsText = findViewById(R.id.tips);
        confirmLayout = findViewById(R.id.takepictrue_confirmlayout);
        takeLayout = findViewById(R.id.takepictrue_takelayout);
        ImageView cancel = findViewById(R.id.takepictrue_cacel);
        ImageView confirm = findViewById(R.id.takepictrue_confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);

        previewLayout = findViewById(R.id.takepictrue_preview_layout);
        ImageView previewBack = findViewById(R.id.takepictrue_preview_back);
        ImageView previewDelete = findViewById(R.id.takepictrue_preview_delete);
        previewImage = findViewById(R.id.takepictrue_preview_image);
        previewBack.setOnClickListener(this);
        previewDelete.setOnClickListener(this);
        previewLayout.setOnClickListener(this);


        takePhoto.setOnClickListener(this);
        album.setOnClickListener(this);
        back.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.takepictrue_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HeadFootAdapter<>(this);
        adapter.addDefaultTemplate(new TakePictureItemAdapter(this, null));
        adapter.setItemListener(new ActivityItemClickListener(this));
        // init photoItems
        String photoType = photoConfig.getPhotoType();
        String selectIndex = photoConfig.getSelectIndex();
        // Slots from the configuration come first and keep their order; a null photo list adds
        // nothing.
        Stream.ofNullable(photoConfig.getData().getPhotos())
                .forEach(photoItems::add);
        if (TextUtils.equals(photoType, "flaw")) {
            flawExampleTitle.setText("瑕疵图");
        }
        if (!TextUtils.isEmpty(photoConfig.getTipText())) {
            tipsText.setText(photoConfig.getTipText());
        }
        // 可拍的最大数量
        if (photoConfig.getPhotoMaxCount() != 0) {
            maxPhotoCount = photoConfig.getPhotoMaxCount();
        }
        // 最大添加数量
        int addCount = maxPhotoCount - photoItems.size();
        for (int i = 0; i < addCount; i++) {
            TakePictrueItemBean addBean = new TakePictrueItemBean();
            addBean.setType("other");
            photoItems.add(addBean);
        }
        adapter.setData(photoItems);
        // With no usable index, the first slot whose photo is empty is selected. Only the photo
        // field is checked here. If every slot has a photo, nothing is selected and selectedIndex
        // stays 0.
        if (TextUtils.isEmpty(selectIndex)
                || Integer.parseInt(selectIndex) >= photoItems.size()) {
            // 选中第一个没有图片的位置
            for (TakePictrueItemBean takePictrueItemBean : photoItems) {
                if (TextUtils.isEmpty(takePictrueItemBean.getPhoto())) {
                    selectItem(takePictrueItemBean, photoItems.indexOf(takePictrueItemBean));
                    break;
                }
            }
        } else {
            int index = Integer.parseInt(selectIndex);
            selectItem(photoItems.get(index), index);
        }
        // The adapter is attached only after the selection flags are set, so the first layout
        // already shows the selected slot.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // 设置点击事件
        adapter.setOnItemClickListener(this);
    }

    /**
     * Clears every selection flag, then selects the first slot that has neither a remote photo nor
     * a local path. When no such slot exists, every flag stays cleared.
     */
    private void selectFirstEmptySlot() {
        for (TakePictrueItemBean item : photoItems) {
            item.setSelected(false);
        }
        for (int i = 0; i < photoItems.size(); i++) {
            if (TextUtils.isEmpty(photoItems.get(i).getPhoto())
                    && TextUtils.isEmpty(photoItems.get(i).getLocalPath())
            ) {
                selectItem(photoItems.get(i), i);
                return;
            }
        }
    }

    /**
     * 防快速点击
     *
     * @return
     */
    private boolean isRapidClick() {
        // Measures from the last accepted press, because rejected presses do not update
        // lastClickTime: with accepted presses at 0 ms, a press at 600 ms is rejected and one at
        // 1000 ms is accepted.
        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;

    }

    /**
     * Marks the slot selected, shows its name, bad text and example image, records its index and
     * scrolls the strip to it. It does not clear other slots' flags; callers do that first.
     */
    private void selectItem(TakePictrueItemBean bean, int index) {
        bean.setSelected(true);
        if (!TextUtils.isEmpty(bean.getName())) {
            titleText.setText(bean.getName());
        } else {
            // Falls back to a single space rather than an empty string when the slot has no name.
            titleText.setText(" ");
        }
        if (!TextUtils.isEmpty(bean.getBad())) {
            badText.setVisibility(View.VISIBLE);
            badText.setText(bean.getBad());
        } else {
            badText.setVisibility(View.GONE);
        }
        selectedIndex = index;
        recyclerView.scrollToPosition(index);
        if (!TextUtils.isEmpty(bean.getExample())) {
            exampleImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedImage(this, this.exampleImage, bean.getExample());
        } else {
            exampleImage.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(View view) {
        // The position comes from the tapped view, so it matches photoItems only while the
        // adapter's data is this same list.
        int index = recyclerView.getChildAdapterPosition(view);
        TakePictrueItemBean bean = photoItems.get(index);
        if (TextUtils.equals(bean.getType(), "add")) {
            TakePictrueItemBean addBean = new TakePictrueItemBean();
            addBean.setType("other");
            // An "add" tile inserts a new empty slot. If the tile sits at index maxPhotoCount - 1,
            // for example 9 with the default of 10, the tile is removed and the new slot appended,
            // so the tile disappears. Elsewhere the new slot goes in at the tile's index and
            // pushes the tile right.
            if (index == maxPhotoCount - 1) {
                photoItems.remove(index);
                photoItems.add(addBean);
            } else {
                photoItems.add(index, addBean);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Tapping a slot during confirmation leaves the confirm mode. The path that
        // getToConfirmPictrue already wrote stays in the previously selected slot.
        if (confirming) {
            completeButton.setOnClickListener(TakePictrueActivity.this);
            takeLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
            confirming = false;
        }
        for (TakePictrueItemBean pictrueItemBean : photoItems) {
            pictrueItemBean.setSelected(false);
        }
        selectItem(bean, index);
        adapter.notifyDataSetChanged();
        // A slot with an image opens the full-screen preview, preferring the local file over the
        // remote photo.
        if (!TextUtils.isEmpty(bean.getPhoto()) || !TextUtils.isEmpty(bean.getLocalPath())) {
            previewLayout.setVisibility(View.VISIBLE);
            previewShowing = true;
            if (!TextUtils.isEmpty(bean.getLocalPath())) {
                GlideImageLoader.loadSizedImage(this, this.previewImage, bean.getLocalPath());
            } else {
                GlideImageLoader.loadSizedImage(this, this.previewImage, bean.getPhoto());
            }
        }
    }

    /**
     * Returns null instead of throwing when the camera cannot be opened; every caller checks for
     * null before using the result.
     */
    private Camera openCamera(final int id) {
        Camera camera;
        try {
            camera = Camera.open(id); // attempt to get a Camera instance
        } catch (final Exception e) {
            e.printStackTrace();
            camera = null;
        }
        return camera;
    }

    /**
     * Among sizes whose width/height ratio is within 0.1 of height/width, picks the one whose
     * height is closest to the given height. For a 1080x1920 view the target ratio is about 1.778:
     * 1920x1080 (difference 840) beats 1280x720 (difference 1200). If no size matches the ratio,
     * the closest height wins regardless of ratio. A null or empty list gives null.
     */
    private Camera.Size findOptimalPreviewSize(final List<Camera.Size> sizes, final int height, final int width) { // 解决预览变形问题
        final double aspectTolerance = 0.1;
        final double targetRatio = (double) height / width;
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = height;

        for (final Camera.Size size : sizes) {
            final double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > aspectTolerance) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (final Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Called once a taken picture is saved. It writes the path into the selected slot so the strip
     * shows it at once, swaps in the confirm controls, and detaches the complete button so no
     * upload can start until the user confirms or cancels.
     */
    public void getToConfirmPictrue(String path) {
        pendingPhotoPath = path;
        takeLayout.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.VISIBLE);
        confirming = true;
        completeButton.setOnClickListener(null);
        photoItems.get(selectedIndex).setLocalPath(path);
        adapter.notifyDataSetChanged();
        maskView.setVisibility(View.GONE);
    }

    /**
     * 监听返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the first back event of a press is handled here, and it is always consumed;
        // repeated events go to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && 0 == event.getRepeatCount()) {
            // 按下的如果是BACK，同时没有重复
            if (previewShowing) {
                GlideImageLoader.loadSizedImage(TakePictrueActivity.this, previewImage, "");
                previewLayout.setVisibility(View.GONE);
                previewShowing = false;
            } else {
                backView.setVisibility(View.VISIBLE);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面销毁时释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
        }
        // Releases the camera if onPause has not already done so.
        if (null != camera) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (null != surfaceView) {
            surfaceView.destroyDrawingCache();
        }
        // Drops the pending preview restart and any upload starts that were posted but have not
        // run yet.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 页面暂停时释放相机
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here lets other apps use the camera while this screen is in the background;
        // onResume opens it again.
        releaseCamera();
    }

    /**
     * 页面恢复时打开相机
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after creation the holder may not have a surface yet; surfaceCreated
        // and surfaceChanged start the preview then.
        if (null == camera) {
            camera = openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            if (null != surfaceHolder) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if (null == camera) {
            return;
        }
        // The third argument is the JPEG callback, so saveTakenPicture receives the encoded JPEG
        // bytes.
        camera.takePicture(null, null, (data, camera) -> saveTakenPicture(data, camera));
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (null != camera) {
            // The preview callback is cleared before stopping, so no frame callback arrives during
            // or after the release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Opens the camera if pause or destroy released it, then restarts the preview so the new
     * surface size is applied.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        if (null == camera) {
            camera = openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        if (null == camera) {
            return;
        }
        camera.stopPreview();
        startPreview(camera, holder);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Does nothing until a camera is open, because startPreview returns on null.
        startPreview(camera, holder);
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Configures the camera and binds it to the surface. Preview itself starts 50 ms later through
     * restartPreviewTask; removing any pending run first means repeated calls leave only one
     * restart queued.
     */
    private void startPreview(final Camera camera, final SurfaceHolder holder) {
        if (null == camera) {
            return;
        }
        try {
            configureCameraParams(camera);
            camera.setPreviewDisplay(holder);

        } catch (IOException e) {
            e.printStackTrace();
            // If the camera cannot be bound to the surface, no restart is scheduled and the
            // preview stays off.
            return;
        }
        try {
            CameraManager.getInstance().setDisplayOrientation(this, 0, camera);
        } catch (Exception e) {
            // ignore
        }
        mainHandler.removeCallbacks(restartPreviewTask);
        mainHandler.postDelayed(restartPreviewTask, 50);

    }

    /**
     * Writes the JPEG bytes to a new image Uri named from the current time in seconds, then hands
     * the file path to getToConfirmPictrue. It always ends by restarting the preview, because
     * taking a picture stops it, except when no output stream could be opened.
     */
    private void saveTakenPicture(byte[] data, Camera camera) {
        ContentResolver resolver = getContentResolver();
        Uri uri = FileUtils.createImageUri(this, "verify_photo_" + new SimpleDateFormat("yyyy-MMdd-HHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
        OutputStream outputStream = null;
        try {
            outputStream = resolver.openOutputStream(uri);
            if (null == outputStream) {
                return;
            }
            outputStream.write(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                    // The confirm step runs only after the stream has closed without error.
                    getToConfirmPictrue(UriUtils.getPath(this, uri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Uses the field rather than the callback's camera argument, so a camera released
        // meanwhile turns this into a no-op.
        startPreview(this.camera, surfaceHolder);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Shows the explanation dialog and requests storage read access; the result is passed to
        // openImageSelector as a Boolean.
        PermissionDialogRequest.create(this, "存储权限使用说明", "用于读取并选择相册照片，进行商品图录入")
                .requestPermissions(PermissionDialogRequest.STORAGE_READ_PERMISSIONS, (granted) -> {
                    openImageSelector(granted);
                });
    }

    private void readIntentData(final Intent data) {
        String json = data.getStringExtra(TAKEPICTRUE_JSON_DATA);
        // A JSON string that does not parse leaves photoConfig null, which makes onCreate finish.
        photoConfig = JsonUtils.fromJson(json, TakePictureJsonBean.class);
        if (photoConfig != null) {
            uploadToken = photoConfig.getToken();
            callbackFunc = photoConfig.getCall_back_func();
        }
    }

    /**
     * Inner class so it can read the activity's camera and surfaceView. On each orientation change
     * it reapplies the preview size and sets the JPEG rotation, so saved pictures match how the
     * device is held.
     */
    public class CameraOrientationListener extends OrientationEventListener {
        public CameraOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (ORIENTATION_UNKNOWN == orientation) {
                return;
            }
            // Uses the same camera id that openCamera is given, so the facing and mount
            // orientation read here describe the opened camera.
            int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // Rounds the angle to the nearest multiple of 90: 300 gives 345 / 90 * 90 = 270, and
            // 350 gives 360. The modulo below turns 360 into 0.
            orientation = (orientation + 45) / 90 * 90;

            int rotation = 0;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (info.orientation - orientation + 360) % 360;
            } else {  // back-facing camera
                // For a back camera mounted at 90 with the device at 270, the rotation is (90 +
                // 270) % 360 = 0.
                rotation = (info.orientation + orientation) % 360;
            }
            if (camera != null) {
                try {
                    Camera.Parameters params = camera.getParameters(); // 获取各项参数
                    Camera.Size size = findOptimalPreviewSize(params.getSupportedPreviewSizes(),
                            surfaceView.getHeight(),
                            surfaceView.getWidth());
                    params.setPreviewSize(size.width, size.height); // 设置预览大小
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    params.setPictureSize(size.width, size.height);
                    params.setRotation(rotation);
                    camera.setParameters(params); // 设置camera参数
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传全部图片
     */
    private void uploadPhotos() {
        // Counts every slot with a local path before starting any upload, so uploadTotal is final
        // before the first result is compared with it.
        uploadTotal = 0;
        uploadDone = 0;
        for (TakePictrueItemBean item : photoItems) {
            if (!TextUtils.isEmpty(item.getLocalPath())) {
                uploadTotal++;
            }
        }
        if (uploadTotal == 0) {
            // With no local images, the current slots are returned at once without uploading.
            submitResult();
            return;
        }
        for (TakePictrueItemBean item : photoItems) {
            if (!TextUtils.isEmpty(item.getLocalPath())) {
                // The position is captured now, so each result message can name the slot it
                // belongs to.
                int index = photoItems.indexOf(item);
                // Uploads start from the main handler, one posted task per slot.
                mainHandler.post(() -> uploadItem(item, index));
            }
        }
    }

    private void uploadItem(TakePictrueItemBean bean, int index) {
        // The completion callback only forwards its arguments; all state changes happen later in
        // UploadResultHandler.
        ImageUploader.putFile(bean.getLocalPath(), null, uploadToken, (key, info, res) -> {
            onUploadComplete(index, key, info, res);
        });
    }

    /**
     * Turns an upload result into a message: what 101 with the slot position and the returned key
     * on success, 102 with only the position on failure. If the response has no key, the bundle
     * has none and the handler reads null.
     */
    private void onUploadComplete(int index, String key, ResponseInfo info, JSONObject res) {
        Message message = Message.obtain();
        Bundle data = new Bundle();
        data.putInt("position", index);
        if (info.isOK()) {
            try {
                data.putString("key", res.getString("key"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.what = 101;
        } else {
            message.what = 102;
        }
        message.setData(data);
        uploadHandler.sendMessage(message);
    }

    // 上传结果的回调
    private static class UploadResultHandler extends Handler {
        WeakReference<TakePictrueActivity> activityRef;

        public UploadResultHandler(TakePictrueActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TakePictrueActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 101:
                    // 上传成功
                    Bundle data = msg.getData();
                    int position = data.getInt("position");
                    String imgUrl = data.getString("key");
                    // The position is checked against the current size before the returned key is
                    // stored.
                    if (activity.photoItems.size() > position) {
                        activity.photoItems.get(position).setQiniuUrl(imgUrl);
                    }
                    activity.uploadDone++;
                    // The last success serializes the slots up to the first "add" tile. Each slot
                    // takes its uploaded key as its photo and loses its local path. The array and
                    // callback name are then returned as the result. With three local images, the
                    // third success triggers this.
                    if (activity.uploadDone == activity.uploadTotal) {
                        JSONArray array = new JSONArray();
                        for (TakePictrueItemBean bean : activity.photoItems) {
                            if (TextUtils.equals(bean.getType(), "add")) {
                                break;
                            }
                            if (!TextUtils.isEmpty(bean.getQiniuUrl())) {
                                bean.setPhoto(bean.getQiniuUrl());
                            }
                            bean.setLocalPath("");
                            JSONObject object = new JSONObject();
                            try {
                                object.put("name", bean.getName());
                                object.put("required", bean.isRequired());
                                object.put("example", bean.getExample());
                                object.put("photo", bean.getPhoto());
                                object.put("type", bean.getType());
                                object.put("fid", bean.getFid());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            array.put(object);
                        }
                        Intent intent = new Intent();
                        intent.putExtra(TAKEPICTRUE_JSON_DATA, array.toString());
                        intent.putExtra(TAKEPICTRUE_JSON_CALLBACK, activity.callbackFunc);
                        activity.setResult(RESULT_OK, intent);
                        activity.backView.setVisibility(View.VISIBLE);
                        activity.finish();
                        activity.loadingDialog.dismissDialog();
                    }
                    break;
                case 102:
                    // A failure clears every slot's uploaded key but leaves local paths, so
                    // pressing complete again re-uploads all of them; uploadDone is reset only
                    // when uploadPhotos runs again.
                    for (TakePictrueItemBean bean : activity.photoItems) {
                        bean.setQiniuUrl("");
                    }
                    activity.loadingDialog.dismissDialog();
                    ToastUtils.showShortToast("上传失败");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the result the same way as the handler's final step, but serializes every slot,
     * including any of type "add", and uses the activity's own fields.
     */
    private void submitResult() {
        JSONArray array = new JSONArray();
        for (TakePictrueItemBean bean : photoItems) {
            if (!TextUtils.isEmpty(bean.getQiniuUrl())) {
                bean.setPhoto(bean.getQiniuUrl());
            }
            bean.setLocalPath("");
            JSONObject object = new JSONObject();
            try {
                object.put("name", bean.getName());
                object.put("required", bean.isRequired());
                object.put("example", bean.getExample());
                object.put("photo", bean.getPhoto());
                object.put("type", bean.getType());
                object.put("fid", bean.getFid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        Intent intent = new Intent();
        intent.putExtra(TAKEPICTRUE_JSON_DATA, array.toString());
        intent.putExtra(TAKEPICTRUE_JSON_CALLBACK, callbackFunc);
        setResult(RESULT_OK, intent);
        backView.setVisibility(View.VISIBLE);
        finish();
        loadingDialog.dismissDialog();
    }

    /**
     * Counts slots holding a local, remote or uploaded image and offers the selector the remaining
     * room, never less than 1. With 10 slots and 7 filled it allows 3; with all 10 filled it still
     * allows 1. The result returns to onActivityResult under request code 12.
     */
    private void openImageSelector(Boolean granted) {
        if (granted) {
            // 相册选择
            Intent intent = new Intent(this, ImageSelectActivity.class);
            int count = 0;
            for (TakePictrueItemBean item : photoItems) {
                if (!TextUtils.isEmpty(item.getLocalPath())
                        || !TextUtils.isEmpty(item.getPhoto())
                        || !TextUtils.isEmpty(item.getQiniuUrl())
                ) {
                    count++;
                }
            }
            int leftCount = maxPhotoCount - count;
            intent.putExtra("maxCanSelect", leftCount > 0 ? leftCount : 1);
            intent.putExtra("showTakeBtn", false);
            startActivityForResult(intent, 12);
        } else {
            ToastUtils.showShortToast("请打开相机权限");
        }
    }
}
