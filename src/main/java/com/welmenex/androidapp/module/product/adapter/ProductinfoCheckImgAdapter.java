/*
 * Binds a list of image URL strings to rows that each show one picture, with a divider above the
 * first row and below the last. An empty string shows a fixed header drawable and does nothing
 * when tapped. Any other string loads from its URL. Tapping it opens ProductInfoPicActivity with a
 * copy of the whole list and the tapped index, then records the click through EventTracker and the
 * Sensors auto-track helper. The source tag given at construction goes with each launch and each
 * click event.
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
import com.welmenex.androidapp.navigation.ActivityExitHelper;
import com.welmenex.androidapp.analytics.event.EventTracker;
import com.welmenex.androidapp.utils.glide.GlideImageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ProductinfoCheckImgAdapter extends AdvancedAdapter<ProductinfoCheckImgAdapter.ProductinfoCheckImgViewHolder, String> {

    private Context context;

    /**
     * Passed on to the picture viewer through ActivityExitHelper and into the image-click tracking
     * event.
     */
    private String sourceTag;

    private int sourceType;

    public ProductinfoCheckImgAdapter(Context context, int sourceType, String sourceTag) {
        this.context = context;
        this.sourceType = sourceType;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onBindAdvanceViewHolder(ProductinfoCheckImgAdapter.ProductinfoCheckImgViewHolder holder, final int position) {
        // The position indexes getData() directly, so it is an index into the data list.
        final String url = getData().get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets the header
        // drawable.
        if(TextUtils.isEmpty(url)) {
            GlideImageUtils.loadResource(context, holder.productImage, R.mipmap.item_productinfo_check_img_header);
            // Holders are recycled, so the listener must be cleared here; otherwise a row that
            // once showed a URL would still open the viewer.
            holder.productImage.setOnClickListener(null);
        } else {
            GlideImageUtils.loadUrl(context, holder.productImage, url);
            holder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Copying into an ArrayList lets the list travel as a serializable Intent
                    // extra, and the viewer gets the list as it was at tap time.
                    ArrayList<String> stringList = new ArrayList<>(getData());
                    Intent intent = new Intent(context, ProductInfoPicActivity.class);
                    intent.putExtra("content_photo", stringList);
                    // The index is written twice: through ActivityExitHelper next to the page name
                    // and source tag, and under the plain "position" key.
                    ActivityExitHelper.putPosition(intent, position);
                    ActivityExitHelper.putPageName(intent, "Detail");
                    ActivityExitHelper.putSourceTag(intent, sourceTag);
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    //埋点
                    EventTracker.TrackEventHelper.trackCheckImageClick(sourceTag, url, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // With three items, row 0 shows only the top divider, row 2 only the bottom one, and row 1
        // neither; a single item shows both.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        if (position == getData().size() - 1) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new ProductinfoCheckImgAdapter.ProductinfoCheckImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_check, parent, false));
    }

    class ProductinfoCheckImgViewHolder extends AdvancedAdapter.ViewHolder {

        ImageView productImage;
        LinearLayout checkLayout;
        View topDivider;
        View bottomDivider;

        public ProductinfoCheckImgViewHolder(View view) {
            super(view);

            productImage = (ImageView) view.findViewById(R.id.item_productinfo_check_img);
            checkLayout = (LinearLayout) view.findViewById(R.id.item_productinfo_check_layout);
            topDivider = view.findViewById(R.id.view1);
            bottomDivider = view.findViewById(R.id.view2);
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
