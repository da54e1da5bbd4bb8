/*
 * Android screen that lets the user pick images from external storage, up to a limit, or take a
 * new photo instead. onCreate reads the limit and camera flag from the launching intent and builds
 * the views. loadFolders then runs a background thread that queries MediaStore, groups images by
 * parent directory into ImageFolder entries and posts MSG_IMAGES_LOADED. The main-thread handler
 * reacts by building the merged, newest-first "all images" grid and the folder popup. Selected
 * paths live in static state shared through static helpers, and every exit that returns data uses
 * result code 0x000c with an "images" string-list extra.
 */
package com.welmenex.androidapp.module.selectpic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.selectpic.bean.ImageFolder;
import com.welmenex.androidapp.utils.ActivityHelper;
import com.welmenex.androidapp.utils.MediaScanHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImgaeSelectActivity extends Activity {

    /**
     * Posted by the loader thread once the folders list is complete; it triggers the grid and
     * popup setup on the main thread.
     */
    private static final int MSG_IMAGES_LOADED = 0x110;
    /**
     * Request code for the camera intent, matched again in onActivityResult.
     */
    private static final int CAMERA = 16;
    /**
     * Static so the static helpers contains, addSelected and removeSelected can reach it without
     * an instance; it outlives any one activity, which is why initView and back clear it. The
     * handler never touches this list, it only changes selectedCount.
     */
    private static ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Kept between 0 and maxSelect by the handler's guards, provided it starts at 0 as initView
     * sets it.
     */
    private static int selectedCount = 0;
    /**
     * Holds full paths in the all-images view (with "null###" first when the camera cell is on)
     * but bare file names in a single-folder view, where the adapter gets currentDir as the base
     * path.
     */
    private List<String> imagePaths = new ArrayList<>();
    private Context context;
    private GridView mGridView;
    /**
     * Set by the loader thread to the folder with the most images, and replaced when the user
     * picks a folder.
     */
    private File currentDir;
    /**
     * Largest per-folder image count seen so far by the loader; starts at 0, so any folder with at
     * least one image can win.
     */
    private int mMaxCount;
    /**
     * Index 0 is always the synthetic "所有图片" entry, added first by the loader; loadAllImages and
     * the folder listener rely on this by skipping or special-casing index 0. The list is filled
     * on the loader thread and read on the main thread only after MSG_IMAGES_LOADED.
     */
    private List<ImageFolder> folders = new ArrayList<>();
    private ProgressDialog progressDialog;
    private RelativeLayout bottomLayout;
    private TextView dirNameView;
    private TextView dirCountView;
    private ImageGridAdapter gridAdapter;
    private String cacheDirPath;
    private String photoPath;
    private TextView selectButton;
    private FolderPopupWindow folderPopup;
    private List<String> allImagePaths = new ArrayList<>();
    /**
     * Default only; onCreate overwrites it with the "maxCanSelect" extra, which itself defaults to
     * 9.
     */
    private int maxSelect = 5;
    private static final int MSG_IMAGE_SELECTED = 0x001;
    private static final int MSG_IMAGE_UNSELECTED = 0x002;
    private static final int MSG_IMAGE_CAMERA = 0x004;
    private Toast toast;

    /**
     * When true, a "null###" placeholder occupies index 0 of the all-images list as the camera
     * cell.
     */
    private boolean showTakeButton = true;

    /**
     * Created on the activity's thread, so handleMessage runs on the main thread; this handler is
     * also passed to every ImageGridAdapter built here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IMAGE_CAMERA:
                    takePhoto();
                    break;
                case MSG_IMAGE_SELECTED:
                    // Example: with maxSelect 5 and selectedCount 5, 6 > 5, so only the toast
                    // shows and the count stays 5.
                    if (selectedCount + 1 > maxSelect) {
                        toast = Toast.makeText(context, "你最多只能选择" + maxSelect
                                + "张相片", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        selectedCount++;
                        selectButton.setText("完成(" + selectedCount + "/"
                                + maxSelect + ")");
                        dirCountView.setText("预览(" + selectedCount + ")");
                    }
                    break;
                case MSG_IMAGE_UNSELECTED:
                    // Stops the count from going below 0 on an extra unselect.
                    if (selectedCount - 1 >= 0) {
                        selectedCount--;
                        selectButton.setText("完成(" + selectedCount + "/"
                                + maxSelect + ")");
                        dirCountView.setText("预览(" + selectedCount + ")");
                    }
                    break;
                // loadAllImages runs before showFolderPopup, and the popup is only built here,
                // after the folder list is final.
                case MSG_IMAGES_LOADED:
                    progressDialog.dismiss();
                    loadAllImages();
                    showFolderPopup();
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        context = this;
        // Read before initView, because initView writes the limit into the button text, as in
        // "完成(0/9)".
        maxSelect = getIntent().getIntExtra("maxCanSelect", 9);
        showTakeButton = getIntent().getBooleanExtra("showTakeBtn", true);
        initView();
        // The popup trigger is installed right away but does nothing until the popup exists.
        loadFolders();
        setupPopupTrigger();
    }

    /**
     * Clears the static selection so the next opening starts empty; no result is set.
     */
    public void back(View v) {
        selectedImages.clear();
        selectedCount = 0;
        finish();
    }

    /**
     * Builds a new popup over the current folders list. Dismissing it restores full window
     * opacity, and choosing a folder swaps the grid's adapter.
     */
    protected void showFolderPopup() {
        folderPopup = new FolderPopupWindow(context, folders);
        folderPopup
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        restoreWindowAlpha();
                    }
                });
        folderPopup
                .setOnFolderSelectListener(new FolderPopupWindow.OnFolderSelectListener() {
                    @Override
                    public void onFolderSelected(ImageFolder folder, int position) {
                        // Position 0 is the synthetic all-images entry, so the list built in
                        // loadAllImages is reused rather than rescanned.
                        if (position == 0) {
                            showAllImages();
                            dirNameView.setText("所有图片");
                        } else {
                            currentDir = new File(folder.getDirPath());
                            // Lists only .jpg, .jpeg and .png names; endsWith is case-sensitive,
                            // so a name such as "A.JPG" is left out.
                            imagePaths = Arrays.asList(currentDir.list(new FilenameFilter() {
                                        @Override
                                        public boolean accept(File dir, String filename) {
                                            if (filename.endsWith(".jpg")
                                                    || filename.endsWith(".jpeg")
                                                    || filename.endsWith(".png"))
                                                return true;
                                            return false;
                                        }
                                    }));
                            // Names become full paths so sortByModifiedDesc can read each file's
                            // lastModified, then are cut back to names because the adapter joins
                            // them to currentDir. Example: "a.jpg" becomes "/…/DCIM/a.jpg" for
                            // sorting and "a.jpg" again afterwards.
                            List<String> fullPaths = new ArrayList<String>();
                            for (String name : imagePaths) {
                                fullPaths.add(new File(currentDir, name).getAbsolutePath());
                            }
                            imagePaths = new ArrayList<String>();
                            for (String sortedPath : sortByModifiedDesc(fullPaths)) {
                                imagePaths.add(new File(sortedPath).getName());
                            }
                            gridAdapter = new ImageGridAdapter(context, imagePaths,
                                    currentDir.getAbsolutePath(), mHandler, maxSelect);
                            mGridView.setAdapter(gridAdapter);
                            dirNameView.setText(folder.getName());
                        }
                        folderPopup.dismiss();
                    }
                });
    }

    protected void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Runs once on the main thread after loading and appends to imagePaths. The loop starts at 1
     * to skip the synthetic entry. The filter drops every file in any directory whose path
     * contains "plum" and keeps only .jpg, .jpeg and .png names.
     */
    protected void loadAllImages() {
        final int folderCount = folders.size();
        if (showTakeButton) {
            // Added first so it sits at index 0, the element sortKeepingFirst holds out of the
            // sort.
            imagePaths.add("null###");
        }
        for (int i = 1; i < folderCount; i++) {
            final String dirPath = folders.get(i).getDirPath();
            List<String> imageNames = Arrays.asList(new File(dirPath).list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            if (dirPath.contains("plum") || (
                                    !filename.endsWith(".jpg")
                                            && !filename.endsWith(".jpeg")
                                            && !filename.endsWith(".png")))
                                return false;
                            return true;
                        }
                    }));
            int picSize = imageNames.size();
            for (int k = 0; k < picSize; k++) {
                imagePaths.add(dirPath + "/" + imageNames.get(k));
            }

        }

        // With the camera cell on, the first entry is held out of the sort and put back at index 0,
        // so the "null###" camera cell stays first; otherwise every path is sorted.
        imagePaths = showTakeButton ? ImgaeSelectActivity.sortKeepingFirst(imagePaths)
                : ImgaeSelectActivity.sortByModifiedDesc(imagePaths);
        // Same list reference, so showAllImages later shows exactly this sorted list.
        allImagePaths = imagePaths;

        // Empty base path because every entry here is already a full path.
        gridAdapter = new ImageGridAdapter(context, imagePaths, "", mHandler, maxSelect);
        mGridView.setAdapter(gridAdapter);
    }

    /**
     * Removes index 0 from the caller's list, sorts the rest newest-first by lastModified, and
     * puts the removed element back in front. Example: ["null###", a (t=100), b (t=300)] gives
     * ["null###", b, a]. An empty list makes get(0) throw IndexOutOfBoundsException, and the
     * held-out element is returned unchanged rather than made absolute.
     */
    public static List<String> sortKeepingFirst(List<String> imagePaths) {

        String allPhotoPath = imagePaths.get(0);
        imagePaths.remove(0);
        List<File> fileList = new ArrayList<File>();
        List<String> pathList = new ArrayList<String>();
        for (String path : imagePaths) {
            fileList.add(new File(path));
        }

        if (fileList.size() > 0) {
            Collections.sort(fileList, new Comparator() {
                public int compare(Object o1, Object o2) {
                    File msg1 = (File) o1;
                    File msg2 = (File) o2;
                    return compareFiles(msg1, msg2);
                }

                public int compareFiles(File msg1, File msg2) {
                    // Returning 1 when the first file is older orders newer files first; a missing
                    // file reports lastModified 0 and so sorts last.
                    if (msg1.lastModified() < msg2.lastModified()) {
                        return 1;
                    } else if (msg1.lastModified() == msg2.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

        for (File file : fileList) {
            pathList.add(file.getAbsolutePath());
        }
        pathList.add(0, allPhotoPath);
        return pathList;
    }

    /**
     * Same newest-first ordering as sortKeepingFirst, but with no held-out element and without
     * modifying the input. Results come from getAbsolutePath, so relative inputs come back
     * absolute.
     */
    public static List<String> sortByModifiedDesc(List<String> imagePaths) {
        List<File> fileList = new ArrayList<File>();
        List<String> pathList = new ArrayList<String>();
        for (String path : imagePaths) {
            fileList.add(new File(path));
        }
        if (fileList.size() > 0) {
            Collections.sort(fileList, new Comparator() {
                public int compare(Object o1, Object o2) {
                    File msg1 = (File) o1;
                    File msg2 = (File) o2;
                    return compareFiles(msg1, msg2);
                }

                public int compareFiles(File msg1, File msg2) {
                    if (msg1.lastModified() < msg2.lastModified()) {
                        return 1;
                    } else if (msg1.lastModified() == msg2.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        for (File file : fileList) {
            pathList.add(file.getAbsolutePath());
        }
        return pathList;
    }

    /**
     * Rebuilds the adapter over the cached all-images list instead of rescanning storage.
     */
    public void showAllImages() {
        gridAdapter = new ImageGridAdapter(context, allImagePaths, "", mHandler, maxSelect);
        mGridView.setAdapter(gridAdapter);
        dirNameView.setText("所有图片");
    }

    /**
     * Binds the views and makes sure the photo cache directory exists. It wires the done button to
     * return the static selection, then resets the static selection for this run.
     */
    private void initView() {
        mGridView = (GridView) findViewById(R.id.id_gridView);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_bottom_ly);
        dirNameView = (TextView) findViewById(R.id.id_dir_name);
        dirCountView = (TextView) findViewById(R.id.id_dir_num);
        selectButton = (TextView) findViewById(R.id.select_image);
        selectButton.setText("完成(0/" + maxSelect + ")");
        // Ends with "/" so takePhoto can build photoPath by plain concatenation.
        cacheDirPath = Environment.getExternalStorageDirectory().toString()
                + "/ImageLoader/ImageCache/";
        File d = new File(cacheDirPath);
        if (!d.exists()) {
            d.mkdirs();
        }
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = getIntent();
                i.putStringArrayListExtra("images", selectedImages);
                // 0x000c is the result code used by every exit that returns images.
                setResult(0x000c, i);
                finish();
            }
        });

        selectedImages.clear();
        selectedCount = 0;
    }

    /**
     * When storage is not mounted it only shows a toast: no progress dialog, no loader thread, no
     * MSG_IMAGES_LOADED, so folderPopup stays null.
     */
    private void loadFolders() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "当前存储卡不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(context, null, "正在加载...");

        // Adds the synthetic entry first, then walks MediaStore rows for jpeg/jpg/png images
        // ordered by DATE_MODIFIED ascending. It keeps one ImageFolder per distinct parent
        // directory, and each folder's count comes from listing that directory on disk.
        new Thread() {
            public void run() {
                ImageFolder allFolder = new ImageFolder();
                allFolder.setCount(0);
                allFolder.setName("所有图片");
                allFolder.setDirPath("/所有图片");
                allFolder.setFirstImagePath("/所有图片");
                folders.add(allFolder);
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context
                        .getContentResolver();
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                                MediaStore.Images.Media.DATA}, MediaStore.Images.Media.MIME_TYPE
                                + " = ? or " + MediaStore.Images.Media.MIME_TYPE
                                + " = ? or " + MediaStore.Images.Media.MIME_TYPE
                                + " = ? ",
                        new String[]{"image/jpeg", "image/jpg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED);
                // Deduplicates directories, so each folder's first image path is its earliest row
                // in the query order.
                Set<String> mDirPaths = new HashSet<String>();
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    File parentFile = new File(path).getParentFile();
                    if (parentFile == null)
                        continue;
                    String dirPath = parentFile.getAbsolutePath();
                    if (mDirPaths.contains(dirPath)) {
                        continue;
                    } else {
                        mDirPaths.add(dirPath);
                    }
                    ImageFolder folder = new ImageFolder();
                    folder.setDirPath(dirPath);
                    folder.setFirstImagePath(path);
                    // A directory whose listing is null is skipped, but it is already in
                    // mDirPaths, so later rows from it are skipped too.
                    if (parentFile.list() == null)
                        continue;
                    int picSize = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            if (filename.endsWith(".jpg")
                                    || filename.endsWith(".jpeg")
                                    || filename.endsWith(".png"))
                                return true;
                            return false;
                        }
                    }).length;
                    folder.setCount(picSize);
                    folders.add(folder);

                    // Strict greater-than, so on a tie the folder found earlier stays currentDir.
                    if (picSize > mMaxCount) {
                        mMaxCount = picSize;
                        currentDir = parentFile;
                    }
                }
                mCursor.close();
                // Hands off to the main-thread handler; the folders list must be complete before
                // this point.
                mHandler.sendEmptyMessage(MSG_IMAGES_LOADED);
            }

            ;
        }.start();
    }

    /**
     * Opens the folder popup below the bottom bar on tap.
     */
    private void setupPopupTrigger() {
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before MSG_IMAGES_LOADED has been handled, or when storage was unmounted,
                // folderPopup is still null and this tap does nothing.
                if (folderPopup != null)
                    folderPopup
                            .showAsDropDown(bottomLayout, 0, 0);
            }
        });
    }

    /**
     * Sets the window to 0.6 opacity; restoreWindowAlpha sets it back to 1.0.
     */
    protected void dimWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
    }

    /**
     * Static access to the selection count for code without an instance.
     */
    public static int getCount() {
        return selectedCount;
    }

    /**
     * Starts the camera with output to a timestamped JPEG in the cache directory. The
     * "yyyyMMddHHmmss" pattern gives one file name per second.
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");

        String filename = "img" + timeStampFormat.format(new Date()) + ".jpg";

        File d = new File(cacheDirPath);
        if (!d.exists()) {
            d.mkdirs();
        }
        File out = new File(cacheDirPath, filename);
        // Saved so onActivityResult can report and scan the file once the camera returns.
        photoPath = cacheDirPath + filename;
        Uri u = Uri.fromFile(out);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Lookup in the static selection list by exact string equality.
     */
    public static boolean contains(String path) {
        if (selectedImages.contains(path))
            return true;
        return false;
    }

    public static void removeSelected(String path) {
        selectedImages.remove(path);
    }

    public static void addSelected(String path) {
        selectedImages.add(path);
    }

    /**
     * A successful camera result returns just the new photo; a non-OK camera result leaves the
     * screen open. Request code 2 with data returns the single "image" extra. Both paths ignore
     * selectedImages.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                Intent i = getIntent();

                //让相册能够扫描到本地新生成的图片
                new MediaScanHelper(this).scanFile(this, photoPath);

                ArrayList<String> l = new ArrayList<String>();
                l.add(photoPath);
                i.putStringArrayListExtra("images", l);

                setResult(0x000c, i);
                finish();
            }
        } else if (requestCode == 2 && data != null) {
            Intent i = getIntent();
            ArrayList<String> l = new ArrayList<String>();
            l.add(data.getStringExtra("image"));
            i.putStringArrayListExtra("images", l);

            setResult(0x000c, i);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued at destroy time, so a pending MSG_IMAGES_LOADED is not
        // handled against a finished activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
