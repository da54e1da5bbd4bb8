/*
 * Lists product inspection photos vertically, one row per URL, with a line above the first row and
 * below the last. Tapping a loaded photo opens ProductInfoPicActivity with a copy of the whole URL
 * list and the tapped index. The same tap records an image click through Tracker. An empty URL
 * shows a placeholder that cannot be tapped.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.ProductInfoPicActivity;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.analytics.event.Tracker;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ProductinfoCheckImgAdapterB extends AdvancedAdapter<ProductinfoCheckImgAdapterB.CheckImgViewHolder, String> {
    private Context context;
    private String pageName;
    private int position;

    public ProductinfoCheckImgAdapterB(Context context, int request, String pageName) {
        this.context = context;
        this.position = request;
        this.pageName = pageName;
    }

    @Override
    public void onBindAdvanceViewHolder(CheckImgViewHolder holder, int position) {
        final String url = (String) getData().get(position);
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.load(context, holder.image, url);
            // A new listener per bind captures this row's url and the position parameter of this
            // method, not the field of the same name.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Copying the list gives the opened screen the URLs as they were at tap time.
                    ArrayList<String> picList = new ArrayList<>(getData());
                    Intent intent = new Intent(context, ProductInfoPicActivity.class);
                    intent.putExtra("content_photo", picList);
                    // The tapped index is written twice: through IntentRouter.putIndex and as a
                    // plain "position" extra.
                    IntentRouter.putIndex(intent, position);
                    IntentRouter.putSource(intent, "Detail");
                    IntentRouter.putPageName(intent, pageName);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    Tracker.instance.trackImageClick(pageName, url, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            GlideImageLoader.loadPlaceholder(context, holder.image, R.mipmap.productinfo_ic_default);
            // Holders are recycled, so without clearing, a placeholder row would keep the click
            // handler of the URL it showed before.
            holder.image.setOnClickListener(null);
        }

        // The top line shows only on the first row and the bottom line only on the last; a
        // single-item list shows both.
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }
        if (position == getData().size() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProductinfoCheckImgAdapterB.CheckImgViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_productinfo_checkb, viewGroup, false));
    }

    class CheckImgViewHolder extends AdvancedAdapter.ViewHolder {
        ImageView image;
        LinearLayout layout;
        View topLine;
        View bottomLine;

        public CheckImgViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.item_productinfo_check_img);
            layout = v.findViewById(R.id.item_productinfo_check_layout);
            topLine = v.findViewById(R.id.view1);
            bottomLine = v.findViewById(R.id.view2);
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
