/*
 * Supplies the grid cells for the picture picker, where each cell is either a camera tile or a
 * photo thumbnail with a check button. The selection itself lives in ImageSelectActivity's static
 * list. This adapter reads it through contains and getCount and changes it through addSelectImg
 * and removeSelectImg. After each change it sends the activity's handler a message code (1 after a
 * pick attempt, 2 after a removal, 4 for the camera tile), and the handler updates the counter and
 * labels. Cells are recycled through a ViewHolder2 tag, so each branch resets the look it may have
 * inherited.
 */
package com.welmenex.androidapp.module.selectpic;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ImageItem;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

/**
 * 选择图片 图片容器对应Adapter
 */
public class ImageAdapter extends BaseAdapter {
    private Context context;
    private List<ImageItem> items;
    private String dirPath;
    private LayoutInflater inflater;
    private Handler handler;
    /**
     * The default is always replaced by the constructor argument, which the activity fills from
     * its own limit.
     */
    private int maxCanSelect = 5;

    public ImageAdapter(Context context, List<ImageItem> mDatas, String dirPath, Handler handler, int maxCanSelect) {
        this.context = context;
        this.items = mDatas;
        this.dirPath = dirPath;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.maxCanSelect = maxCanSelect;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a cell, then chooses between the camera tile and a photo cell by the item's
     * path.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder2 holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_griadview, null);
            holder = new ViewHolder2();
            holder.imageView = view.findViewById(R.id.id_item_image);
            holder.selectView = view.findViewById(R.id.id_item_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        // "null###" marks the item that ImageSelectActivity.showAllImages puts at position 0 of
        // the first folder; it becomes the camera tile.
        if (items.get(position).path.equals("null###")) {
            holder.imageView.setImageResource(R.mipmap.ic_picture_photo);
            holder.selectView.setVisibility(View.GONE);
            holder.imageView.setColorFilter(null);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Message 4 makes the handler check the camera permission and, once it is
                    // granted, open the camera.
                    handler.sendEmptyMessage(4);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        } else {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.selectView.setImageResource(R.mipmap.ic_picture_check);
            holder.imageView.setColorFilter(null);
            Uri uri;
            // With an empty dirPath the item's own path is the file path. The activity always
            // passes "", so thumbnails come from each item's path.
            if (dirPath.equals("")) {
                uri = Uri.fromFile(new File(items.get(position).path));
                GlideImageLoader.loadSizedImage(this.context, holder.imageView, uri.toString());
            } else {
                uri = Uri.fromFile(new File(dirPath + "/" + items.get(position)));
                GlideImageLoader.loadSizedImage(this.context, holder.imageView, uri.toString());
            }
            // This string is the key stored in the shared selection list, so the toggle and the
            // later check must build it the same way.
            final String path = dirPath.equals("") ? items.get(position).path : dirPath + "/" + items.get(position);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The count is the handler-maintained counter, not the list size, and it is
                    // read before the toggle.
                    int count = ImageSelectActivity.getCount();
                    if (ImageSelectActivity.contains(path)) {
                        ImageSelectActivity.removeSelectImg(path);
                        handler.sendEmptyMessage(2);
                        holder.selectView.setImageResource(R.mipmap.ic_picture_check);
                        holder.imageView.setColorFilter(null);
                    } else {
                        // Message 1 is sent either way, and the handler's own limit check decides
                        // between a toast and a count increment. Example: with a limit of 5 and a
                        // count of 5, nothing is added and the handler sees 5+1>5, so it shows the
                        // toast.
                        if (count >= maxCanSelect) {
                            handler.sendEmptyMessage(1);
                        } else {
                            ImageSelectActivity.addSelectImg(path);
                            handler.sendEmptyMessage(1);
                            holder.selectView.setImageResource(R.mipmap.ic_picture_check_select);
                            holder.imageView.setColorFilter(context.getColor(R.color.N77000000));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Reapplies the selected look after the reset above, so a recycled or rebuilt cell
            // matches the shared list.
            if (ImageSelectActivity.contains(path)) {
                holder.selectView.setImageResource(R.mipmap.ic_picture_check_select);
                holder.imageView.setColorFilter(context.getColor(R.color.N77000000));
            }
        }
        return view;
    }

    /**
     * Caches the two child views so that recycled cells skip findViewById.
     */
    public class ViewHolder2 {
        ImageView imageView;
        ImageButton selectView;
    }
}
