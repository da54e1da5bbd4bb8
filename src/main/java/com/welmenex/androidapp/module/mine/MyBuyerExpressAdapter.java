/*
 * A looping ViewPager adapter for buyer express status cards. It reports two more pages than there
 * are data items, and maps each page back to a data index so the page before the first item shows
 * the last one and the page after the last item shows the first. Each page inflates a card, fills
 * its image and text from the matching bean, and opens the bean's link when tapped.
 */
package com.welmenex.androidapp.module.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.bean.MineBuyerExpressStatusBean;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.ArrayList;

public class MyBuyerExpressAdapter extends PagerAdapter {

    //真实的数据数量
    private int dataSize;
    //ViewPager的数量
    private int count;
    //用来判断是否需要无限轮播
    public boolean infiniteLoop;
    private Context context;
    // viewpager数据源
    private ArrayList<MineBuyerExpressStatusBean> data;

    public MyBuyerExpressAdapter(Context context, ArrayList<MineBuyerExpressStatusBean> data) {
        this.context = context;
        this.data = data;
        dataSize = this.data.size();
        // Adds one extra page at each end: with 3 items the pager has 5 pages.
        count = dataSize + 2;
        // Public flag read by instantiateItem when it maps page numbers to data indexes.
        infiniteLoop = true;
        AppLogger.e("mzc:pape2" + ":" + dataSize);
    }


    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity, because instantiateItem returns the inflated view itself
        // as the page key.
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        int parves=position;
        //将ViewPager页号换算为数据源中的真实position(首尾各多出一页用于循环)
        if (infiniteLoop) {
            // With 3 items and count 5: page 0 maps to index 2, page 4 to index 0, and pages 1 to
            // 3 to indexes 0 to 2.
            if (parves == 0) {
                parves = dataSize - 1;
                AppLogger.e("mzc:pape" + ":" + parves + ";" + dataSize);
            } else if (parves == count - 1) {
                parves = 0;
            } else {
                parves = parves - 1;
            }
        }
        // Inflated without a parent; the view is attached to the container below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.my_buyer_express_item, null);

        // Final so the click listener below can capture this page's bean.
        final MineBuyerExpressStatusBean statusBean = data.get(parves);

        ImageView img = view.findViewById(R.id.my_buyer_express_item_img);
        TextView tv_status = view.findViewById(R.id.my_buyer_express_item_status);
        TextView tv_desc = view.findViewById(R.id.my_buyer_express_item_desc);
        TextView tv_time = view.findViewById(R.id.my_buyer_express_item_time);

        GlideImageLoader.loadImage(context, img, statusBean.getPhoto_url(), true);
        // An empty field leaves the text that the layout defines in place.
        if (!TextUtils.isEmpty(statusBean.getStrace_str()))
            tv_desc.setText(statusBean.getStrace_str());
        if (!TextUtils.isEmpty(statusBean.getUpdate_time()))
            tv_time.setText(statusBean.getUpdate_time());
        if (!TextUtils.isEmpty(statusBean.getStatus_cn()))
            tv_status.setText(statusBean.getStatus_cn());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openLink(context, statusBean.getLink());
            }
        });
        // ViewPager expects instantiateItem to attach its page; destroyItem later removes this
        // same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be cast back and
        // removed.
        container.removeView((View) object);
    }
}
