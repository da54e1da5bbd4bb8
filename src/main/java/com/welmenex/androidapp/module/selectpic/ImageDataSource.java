/*
 * Queries the media store for image file paths on a new worker thread, groups them by parent
 * directory and posts the list to the listener through a main-looper handler. Work starts inside
 * the constructor, so the listener must be ready before construction, and it is called once.
 * Directory folders keep the order in which they are first seen. The all-pictures folder is put at
 * index 0 after the scan, so it is present even when nothing was read.
 */
package com.welmenex.androidapp.module.selectpic;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.welmenex.androidapp.bean.ImageFolder;
import com.welmenex.androidapp.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device's pictures from the media store off the main thread, newest first, and hands
 * them to the listener on the main thread as folders: index 0 holds every picture, then one folder
 * per directory. A non-null path keeps only the pictures under that directory.
 */
public class ImageDataSource {

    public interface ImageLoadListener {
        void onImagesLoaded(List<ImageFolder> imageFolderList);
    }

    public ImageDataSource(Context context, String path, ImageLoadListener listener) {
        // The worker captures only the application context, not the context passed in.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ImageFolder> folders = load(app, path);
            main.post(() -> listener.onImagesLoaded(folders));
        }).start();
    }

    private static List<ImageFolder> load(Context context, String path) {
        ImageFolder all = new ImageFolder();
        all.name = "所有图片";
        all.path = "/";
        all.images = new ArrayList<>();
        List<ImageFolder> folders = new ArrayList<>();
        String selection = path == null ? null : MediaStore.Images.Media.DATA + " like ?";
        // The LIKE pattern is the path followed by %, which makes it a prefix match on DATA.
        String[] args = path == null ? null : new String[]{path + "%"};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop, leaving only the empty all-pictures folder.
            while (cursor != null && cursor.moveToNext()) {
                String imagePath = cursor.getString(0);
                if (imagePath == null) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = imagePath;
                all.images.add(item);
                File dir = new File(imagePath).getParentFile();
                // A path with no parent stays in the all-pictures folder but joins no directory
                // folder.
                if (dir == null) {
                    continue;
                }
                ImageFolder folder = new ImageFolder();
                folder.name = dir.getName();
                folder.path = dir.getAbsolutePath();
                // indexOf finds an existing folder through ImageFolder.equals. A new folder takes
                // this item as its cover, and under DATE_ADDED DESC that is the most recently
                // added picture in the directory.
                int index = folders.indexOf(folder);
                if (index < 0) {
                    folder.cover = item;
                    folder.images = new ArrayList<>();
                    folders.add(folder);
                } else {
                    folder = folders.get(index);
                }
                folder.images.add(item);
            }
        } catch (SecurityException e) {
            // Without the storage permission only the empty all-pictures folder is given.
        }
        // With no pictures the cover stays unset.
        if (!all.images.isEmpty()) {
            all.cover = all.images.get(0);
        }
        folders.add(0, all);
        return folders;
    }
}
