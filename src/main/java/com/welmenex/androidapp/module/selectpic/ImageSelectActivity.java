/*
 * Hosts the picture picker. onCreate reads the selection limit from the intent (9 if absent) and
 * clears the static selection. It then starts an ImageDataSource scan behind a progress dialog,
 * and onImagesLoaded builds the grid with a camera tile and the folder popup. The selection is
 * static and shared with ImageAdapter: the adapter edits the list, and SelectHandler moves the
 * counter and labels from its messages. Results go back on the launching intent with result code
 * 12 under "images". They are either the chosen list from the done button, the single camera
 * photo, or a single path returned for request code 2. The camera path runs from handler message 4
 * through the permission request and openCamera to onActivityResult.
 */
package com.welmenex.androidapp.module.selectpic;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ImageFolder;
import com.welmenex.androidapp.bean.ImageItem;
import com.welmenex.androidapp.dialog.PermissionDialog;
import com.welmenex.androidapp.utils.PermissionCallback;
import com.welmenex.androidapp.utils.PermissionRequester;
import com.welmenex.androidapp.utils.SavePicUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ImageSelectActivity extends FragmentActivity implements ImageDataSource.ImageLoadListener {
    /**
     * Extra key under which every result path list is returned.
     */
    public final static String KEY_SET_RESULT_IMAGES = "images";
    /**
     * Extra key for the selection limit; onCreate falls back to 9 when it is absent.
     */
    public final static String KEY_MAX_CAN_SELECT = "maxCanSelect";
    /**
     * Matched in onActivityResult to recognise the camera's reply.
     */
    private static final int REQUEST_CODE_CAMERA = 16;
    /**
     * Static, so it is shared with ImageAdapter and outlives any one activity instance; initView
     * and back clear it.
     */
    private static ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Kept apart from the list size and moved only by handler messages 1 and 2.
     */
    private static int selectedCount = 0;
    private GridView gridView;
    private TextView dirNameView;
    private TextView dirNumView;
    private TextView selectButton;
    private ProgressDialog progressDialog;
    private RelativeLayout bottomBar;
    private FolderPopupWindow folderPopup;
    private List<ImageFolder> folders = new ArrayList<>();
    /**
     * cameraImagePath is set in openCamera and read back in onActivityResult, so it is only valid
     * after a camera launch; it is kept in the saved instance state across recreation.
     */
    private String cacheDirPath, cameraImagePath;
    private Context context;
    private ImageAdapter adapter;
    /**
     * Start time of the image scan, used only for the elapsed-time log in onImagesLoaded.
     */
    private Long loadStartTime = 0L;
    private Handler handler;
    private Toast toast;

    /**
     * Overwritten in onCreate before initView uses it for the button label.
     */
    private int maxCanSelect = 5;

    public static void addSelectImg(String img) {
        selectedImages.add(img);
    }

    public static void removeSelectImg(String img) {
        selectedImages.remove(img);
    }

    public static boolean contains(String path) {
        return selectedImages.contains(path);
    }

    public static int getCount() {
        return selectedCount;
    }

    /**
     * Holds the activity only weakly, so queued messages don't keep it alive; onDestroy also drops
     * pending messages.
     */
    private static class SelectHandler extends Handler {

        WeakReference<ImageSelectActivity> activityRef;

        public SelectHandler(ImageSelectActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ImageSelectActivity mainActivity = activityRef.get();
            switch (msg.what) {
                case 1:
                    // Example: with a limit of 9 and a count of 9, a toast is shown and nothing
                    // changes. With a count of 3, the count becomes 4 and the labels read
                    // "完成(4/9)" and "预览(4)".
                    if (selectedCount + 1 > mainActivity.maxCanSelect) {
                        mainActivity.toast = Toast.makeText(mainActivity.context, "你最多只能选择" + mainActivity.maxCanSelect + "张相片", Toast.LENGTH_SHORT);
                        mainActivity.toast.setGravity(Gravity.CENTER, 0, 0);
                        mainActivity.toast.show();
                        return;
                    }
                    selectedCount = selectedCount + 1;
                    mainActivity.selectButton.setText("完成(" + selectedCount + "/" + mainActivity.maxCanSelect + ")");
                    mainActivity.dirNumView.setText("预览(" + selectedCount + ")");
                    break;
                case 2:
                    // Keeps the counter from going below zero when a removal arrives at a count of
                    // 0.
                    if (selectedCount - 1 >= 0) {
                        selectedCount = selectedCount - 1;
                        mainActivity.selectButton.setText("完成(" + selectedCount + "/" + mainActivity.maxCanSelect + ")");
                        mainActivity.dirNumView.setText("预览(" + selectedCount + ")");
                    }
                    break;
                case 4:
                    final ImageSelectActivity activity = mainActivity;
                    String[] CAMERA = {Manifest.permission.CAMERA};
                    // The explanation dialog is shown only when the permission is still missing,
                    // alongside the system request.
                    boolean isGranted = UserSession.hasPermissions(activity, CAMERA);
                    PermissionDialog mDialog = new PermissionDialog(activity, "相机权限使用说明", "用于app拍摄照片");
                    Window window = mDialog.getWindow();
                    Objects.requireNonNull(window);
                    // Places the explanation dialog at the top of the screen.
                    window.setGravity(Gravity.TOP);
                    if (!isGranted) {
                        mDialog.show();
                    }

                    // The request is always issued. On grant the dialog is dismissed and the
                    // camera opens; the other two callbacks only dismiss it and show a toast.
                    PermissionRequester requester = new PermissionRequester(activity);
                    requester.request(CAMERA, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (mDialog.isShowing())
                                mDialog.cancel();
                            mainActivity.openCamera();
                        }

                        @Override
                        public void onPermissionsGranted(List<String> deniedPermission) {
                            if (mDialog.isShowing())
                                mDialog.cancel();
                            ToastUtils.showShortToast("未获得相机权限，请于系统设置中打开");
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            if (mDialog.isShowing())
                                mDialog.cancel();
                            ToastUtils.showShortToast("未获得相机权限");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 初始化View和其他参数
     */
    private void initView() {
        gridView = findViewById(R.id.id_gridView);
        bottomBar = findViewById(R.id.id_bottom_ly);
        dirNameView = findViewById(R.id.id_dir_name);
        dirNumView = findViewById(R.id.id_dir_num);
        selectButton = findViewById(R.id.select_image);
        // Starts at zero of the limit, so maxCanSelect must already be read from the intent.
        selectButton.setText("完成(0/" + maxCanSelect + ")");

        // An app-private folder that openCamera also writes captured photos into, recreating it if
        // it is missing.
        cacheDirPath = context.getFilesDir() + "/ImageLoader/ImageCache/";
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent result = getIntent();
                // Returns the current static list on the launching intent with result code 12.
                result.putStringArrayListExtra(KEY_SET_RESULT_IMAGES, selectedImages);
                setResult(12, result);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        /* 清除所有图片选中记录 */
        selectedImages.clear();
        // Both are reset together so the counter matches the list, since both are static and
        // outlive an earlier picker.
        selectedCount = 0;
    }

    /**
     * 加载图片资源
     */
    private void loadImages() {
        //判断存储卡是否可用
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            //创建并显示进度对话框
            new ImageDataSource(this, null, this);
            progressDialog = ProgressDialog.show(context, null, "正在加载...");
            loadStartTime = System.currentTimeMillis();
        } else {
            Toast.makeText(context, "当前存储卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置返回键
     */
    public void back(View view) {
        // Clears the static selection so the next picker starts empty.
        selectedImages.clear();
        selectedCount = 0;
        finish();
    }

    /**
     * 设置底部栏监听事件
     */
    private void setBottomClickListener() {
        // Tapping the bottom bar opens the folder list just below it.
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // folderPopup is only created once images have loaded, so this tap does nothing
                // until loading has finished.
                if (folderPopup != null) {
                    folderPopup.showAsDropDown(bottomBar, 0, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture is scanned into the media store, and its path is returned as the
        // only result.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            SavePicUtils sp = new SavePicUtils(this);
            sp.scanFile(this, cameraImagePath);
            ArrayList<String> images = new ArrayList<>();
            images.add(cameraImagePath);
            intent.putStringArrayListExtra(KEY_SET_RESULT_IMAGES, images);
            setResult(12, intent);
            finish();
        } else if (requestCode == 2 && data != null) {
            Intent intent = getIntent();
            ArrayList<String> images = new ArrayList<>();
            images.add(data.getStringExtra("image"));
            intent.putStringArrayListExtra(KEY_SET_RESULT_IMAGES, images);
            setResult(12, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        handler = new SelectHandler(this);
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);

        context = this;
        // Restores the photo path so a capture finishing after recreation can still be found.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }

        maxCanSelect = getIntent().getIntExtra(KEY_MAX_CAN_SELECT, 9);

        // Order matters: initView needs maxCanSelect and creates the cache folder, and the
        // bottom-bar listener needs the bottomBar view that initView finds.
        initView();
        loadImages();
        setBottomClickListener();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending photo path across recreation.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onImagesLoaded(List<ImageFolder> imageFolderList) {
        LogUtils.log("pic:" + imageFolderList.size());
        this.folders = imageFolderList;

        // The grid is built first, and the popup then gets the same folder list, whose first
        // folder now starts with the camera tile.
        showAllImages();
        setupFolderPopup();
        progressDialog.dismiss();
        LogUtils.log("time:" + (System.currentTimeMillis() - loadStartTime));
    }

    public void openCamera() {
        // 激活相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name comes from the capture time at second resolution, as "img" plus 14 digits plus
        // ".jpg".
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = "img" + timeStampFormat.format(new Date())
                + ".jpg";
        File out = new File(cacheDirPath);
        if (!out.exists()) {
            out.mkdirs();
        }
        out = new File(cacheDirPath, filename);
        cameraImagePath = cacheDirPath + filename;
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".plumfileProvider", out);
        } else {

            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Shows a folder's images under the all-pictures label; the popup uses it for the first entry.
     */
    public void setData(ArrayList<ImageItem> images) {
        adapter = new ImageAdapter(context, images, "", handler, maxCanSelect);
        gridView.setAdapter(adapter);
        dirNameView.setText("所有图片");
    }

    /**
     * 显示所有图片
     */
    protected void showAllImages() {
        ImageItem imageItem = new ImageItem();
        // Sentinel path that ImageAdapter draws as the camera tile.
        imageItem.path = "null###";
        if (folders.size() > 0) {
            // The tile is inserted into the first folder's own list, so picking that folder again
            // from the popup also shows it. With no folders, the grid gets no adapter.
            folders.get(0).images.add(0, imageItem);
            adapter = new ImageAdapter(this, folders.get(0).images, "", handler, maxCanSelect);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * 对话框设置
     */
    protected void setupFolderPopup() {
        folderPopup = new FolderPopupWindow(context, folders);
        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindow();
            }
        });
        folderPopup.setFolderSelectListener(new FolderPopupWindow.FolderSelectListener() {
            @Override
            public void onFolderSelected(ImageFolder folderBean, int num) {
                // Entry 0 is shown as "所有图片", and any other entry is shown under its folder name.
                if (num == 0) {
                    setData(folderBean.images);
                    dirNameView.setText("所有图片");
                } else {
                    adapter = new ImageAdapter(context, folderBean.images, "", handler, maxCanSelect);
                    gridView.setAdapter(adapter);
                    dirNameView.setText(folderBean.name);
                }
                folderPopup.dismiss();
            }
        });

    }

    /**
     * 屏幕遮罩
     */
    protected void dimWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.6 dims the whole window, and restoreWindow sets it back to 1.0 when the
        // popup closes.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
    }

    /**
     * 屏幕恢复正常亮度
     */
    protected void restoreWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }
}
