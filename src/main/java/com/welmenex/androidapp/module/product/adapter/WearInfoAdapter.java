/*
 * Lays out wear-photo beans as square thumbnails sized so three fit across the screen width,
 * loading each at high Glide priority. A tag image is shown only when displayMode is 2. A tap on a
 * thumbnail goes to the supplied WearItemClickListener with the row position. With no listener, as
 * from the one-argument constructor, it opens the bean's target URL through IntentRouter instead.
 * Both paths then report the click to Sensors Data.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductWearItemBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.DensityUtils;
import com.bumptech.glide.Priority;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WearInfoAdapter extends AdvancedAdapter<WearInfoAdapter.WearInfoViewHolder, ProductWearItemBean> {

    private Context context;
    /**
     * When null, taps fall back to opening the bean's target URL.
     */
    private WearItemClickListener clickListener;
    //The tag is shown only when displayMode == 2
    private int displayMode;

    /**
     * Leaves displayMode at 0 and the listener null, so tags stay hidden and taps open target
     * URLs.
     */
    public WearInfoAdapter(Context context){
        this.context = context;
    }

    public WearInfoAdapter(Context context,int displayMode,WearItemClickListener clickListener){
        this.context = context;
        this.displayMode = displayMode;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindAdvanceViewHolder(WearInfoViewHolder holder, int position) {
        ProductWearItemBean item = getData().get(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imageView.getLayoutParams();
        //Dynamically change ImageView width and height
        int imageWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context , 60.0F))/3;
        // Width and height share one value to keep the thumbnail square. The edited params are set
        // back so the view lays out again.
        params.width = params.height = imageWidth;
        holder.imageView.setLayoutParams(params);

        GlideImageLoader.loadThumbnail(context, holder.imageView, item.getImageUrl(), Priority.HIGH);
        // Both branches set visibility because recycled holders would otherwise keep the previous
        // row's tag state.
        if(displayMode == 2){
            holder.tagView.setVisibility(View.VISIBLE);
        }else{
            holder.tagView.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener gets the position this row was bound with, captured when the click
                // handler was created.
                if(clickListener != null) clickListener.click(position);
                else IntentRouter.open(context, item.getTargetUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new WearInfoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.product_wearinfo_item, null,false)
        );
    }

    class WearInfoViewHolder extends AdvancedAdapter.ViewHolder{
        private ImageView imageView;
        private ImageView tagView;

        public WearInfoViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.wear_image);
            tagView = v.findViewById(R.id.wear_tag);
        }

        @Override
        public int getAdpPosition() {
            return 0;
        }
    }

    /**
     * Callback for thumbnail taps. When one is supplied, it replaces the default navigation to the
     * item's target URL.
     */
    public interface WearItemClickListener{
        public void click(int position);
    }
}
