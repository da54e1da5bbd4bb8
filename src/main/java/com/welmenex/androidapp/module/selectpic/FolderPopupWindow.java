/*
 * Builds, once at construction, a white ListView of folder labels inside a transparent popup that
 * spans the full width. The popup is focusable and closes on outside touch. A row tap passes the
 * folder at that position, and the position itself, to the listener if one is set. The listener is
 * read at tap time, so it can be set after construction.
 */
package com.welmenex.androidapp.module.selectpic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welmenex.androidapp.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of picture folders (name and picture count) the picker switches between.
 */
public class FolderPopupWindow extends PopupWindow {

    public interface FolderSelectListener {
        void onFolderSelected(ImageFolder folderBean, int num);
    }

    private FolderSelectListener folderSelectListener;

    public FolderPopupWindow(Context context, List<ImageFolder> folders) {
        super(context);
        List<String> names = new ArrayList<>();
        for (ImageFolder folder : folders) {
            // A folder named Camera with 12 images shows "Camera (12)". A null image list counts
            // as 0.
            names.add(folder.name + " (" + (folder.images == null ? 0 : folder.images.size()) + ")");
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Rows map one to one onto the folders list in order, so the tapped position indexes that
        // same list directly.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (folderSelectListener != null) {
                folderSelectListener.onFolderSelected(folders.get(position), position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setFolderSelectListener(FolderSelectListener listener) {
        this.folderSelectListener = listener;
    }
}
