/*
 * Loads one image per URL string, keeps a visibility check per data position when a visibility
 * listener is given, and reports image taps by data position. Each holder records the data
 * position it was last bound to in boundPosition, and a stored check returns at once if its holder
 * now shows another position, so checks left in slots for rebound holders report nothing.
 * checkVisibilityFrom runs the stored checks from a given index onward, and a check that is still
 * current calls onVisible when its marker view's top lies strictly between 0 and the value of
 * DensityUtils.getScreenHeight.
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

public class PictrueInfoAdapterB extends AdvancedAdapter<PictrueInfoAdapterB.PictrueInfoBHolder, String> {

    private Context context;

    private PicVisibilityListener visibilityListener;
    private ArrayList<VisibilityCheck> pendingChecks=new ArrayList<>();
    private PicClickListener clickListener;

    public PictrueInfoAdapterB(Context context, PicVisibilityListener onPicCompeleteVisiblityListener, PicClickListener onPicClickListener){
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
        return new PictrueInfoBHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.productinfo_pictrue_itemb,null,false));
    }
    // 对序号不小于 position 的已登记项逐个执行可见性检查
    public void checkVisibilityFrom(int position){
        if(pendingChecks!=null&&pendingChecks.size()!=0){
            for(int i=0;i<pendingChecks.size();i++){
                if(i>=position&&pendingChecks.get(i)!=null)
                    pendingChecks.get(i).check();
            }
        }
    }

    @Override
    public void onBindAdvanceViewHolder(PictrueInfoBHolder holder, int position) {
        final String pic = getData().get(position);
        // Set before the check is built, because the check compares against it to tell whether it
        // is still current.
        holder.boundPosition=position;
        // A check is registered only when a visibility listener exists. Checks are kept at their
        // data position and are never cleared.
        if(visibilityListener!=null){
        while(pendingChecks.size()<=position) pendingChecks.add(null);
        // Binding the same position again overwrites this slot, while slots whose holder moved
        // elsewhere keep a check that then does nothing; binding position 2 into an empty list
        // first adds nulls at 0, 1 and 2.
        pendingChecks.set(position, new VisibilityCheck() {
            @Override
            public void check() {
                // Example: a holder bound to 2 and then to 7 makes the check in slot 2 return
                // here, because boundPosition is now 7.
                if(holder.boundPosition!=position) return;
                int[] rect=new int[2];
                holder.visibleView.getLocationOnScreen(rect);
                if(rect[1]>0&&rect[1]<DensityUtils.getScreenHeight(context)) visibilityListener.onVisible(position);
            }
        });
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The position is the data index captured at bind time.
                if(clickListener!=null) clickListener.onPicClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageLoader.getEngine().loadUrlImage(holder.imageView,pic);
    }

    public interface VisibilityCheck{
        void check();
    }

    class PictrueInfoBHolder extends ViewHolder{
        private ImageView imageView;
        private View visibleView;
        LinearLayout rootLayout;
        /**
         * -1 until the first bind, a value that no data position equals.
         */
        int boundPosition=-1;
        public PictrueInfoBHolder(View itemView) {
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
