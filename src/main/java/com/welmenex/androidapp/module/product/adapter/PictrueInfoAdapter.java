/*
 * Loads one image per URL string and, when a visibility listener is given, keeps one check per
 * data position that can later report which images are on screen. onBindAdvanceViewHolder stores
 * each row's check in pendingChecks at its data position and clears the check the same holder
 * stored before. checkVisibilityFrom runs the stored checks from a given index onward. A check
 * reads where its holder's marker view sits on screen and calls onVisible with the bound position
 * when the view's top lies strictly between 0 and the value of DensityUtils.getScreenHeight. Image
 * taps report the same data position to the click listener.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.utils.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PictrueInfoAdapter extends AdvancedAdapter<PictrueInfoAdapter.PictrueInfoHolder, String> {

    private Context context;

    private PicVisibilityListener visibilityListener;
    /**
     * Indexed by data position; a slot is null when nothing was bound there or when the holder
     * bound there has since been rebound.
     */
    private ArrayList<VisibilityCheck> pendingChecks=new ArrayList<>();
    private PicClickListener clickListener;

    /**
     * Either listener may be null: without the first no checks are kept, and without the second
     * taps are only recorded.
     */
    public PictrueInfoAdapter(Context context, PicVisibilityListener onPicCompeleteVisiblityListener,PicClickListener onPicClickListener){
        this.context=context;
        this.visibilityListener=onPicCompeleteVisiblityListener;
        this.clickListener = onPicClickListener;

    }

    public interface PicVisibilityListener{
        void onVisible(int position);
    }

    public interface PicClickListener{
        void onPicClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new PictrueInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.productinfo_pictrue_item,parent,false));
    }


    // 对序号不小于 position 的已登记项逐个执行可见性检查
    public void checkVisibilityFrom(int position){
        // Index 0 or below runs every stored check, and an index past the end runs none; each
        // check reads its holder's view as it is at that moment.
        if(pendingChecks!=null&&pendingChecks.size()!=0){
            for(int i=0;i<pendingChecks.size();i++){
                if(i>=position&&pendingChecks.get(i)!=null)
                    pendingChecks.get(i).check();
            }
        }
    }

    @Override
    public void onBindAdvanceViewHolder(PictrueInfoHolder holder,int position) {
        final String pic = getData().get(position);

        // A check is registered only when a visibility listener exists. Checks are kept at the
        // index of their position, and a rebound holder drops its previous check.
        if(visibilityListener!=null) {
            if(holder.boundCheck!=null){
                // indexOf compares with equals, which for these anonymous checks is identity, so
                // only this holder's own earlier check is found and nulled.
                int old=pendingChecks.indexOf(holder.boundCheck);
                if(old>=0) pendingChecks.set(old,null);
            }
            VisibilityCheck visibilityCheck=new VisibilityCheck() {
                @Override
                public void check() {
                    int[] rect=new int[2];
                    holder.visibleView.getLocationOnScreen(rect);
                    // rect[1] is the top of the marker view in screen pixels; a row whose top is
                    // at or above 0, or at or below the DensityUtils.getScreenHeight value, is not
                    // reported even if part of it shows.
                    if(rect[1]>0&&rect[1]<DensityUtils.getScreenHeight(context)) visibilityListener.onVisible(position);
                }
            };
            while(pendingChecks.size()<=position) pendingChecks.add(null);
            // The list is padded with nulls up to position first: binding position 3 into an empty
            // list adds four nulls and then fills index 3.
            pendingChecks.set(position,visibilityCheck);
            holder.boundCheck=visibilityCheck;
        }
        ImageLoader.getEngine().loadUrlImage(holder.imageView,pic);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The position is the data index captured at bind time; a new listener on every
                // bind keeps it matched to the holder's current row.
                if(clickListener!=null) clickListener.onPicClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface VisibilityCheck{
        void check();
    }

    class PictrueInfoHolder extends ViewHolder{
        private ImageView imageView;
        private View visibleView;
        private VisibilityCheck boundCheck;
        LinearLayout rootLayout;
        public PictrueInfoHolder(View itemView) {
            super(itemView);
           imageView=itemView.findViewById(R.id.productinfo_pictrue);
           visibleView=itemView.findViewById(R.id.productinfo_visible_view);
           rootLayout=itemView.findViewById(R.id.root);
        }

        @Override
        public int getAdpPosition() {
            // Always 0 here, whatever row the holder shows.
            return 0;
        }
    }

}
