/*
 * Shows a full-screen pager of product photos, one LoadingPhotoView per page, taken from badBeans
 * or from flawBeans depending on tabType. The pager calls getCount and instantiateItem to build
 * pages. Each page object is the view itself, so isViewFromObject compares by identity and
 * destroyItem only has to remove it. Tapping a page returns tab indexes to the calling screen as
 * the activity result and closes that screen. A long press passes the page's big-image URL to the
 * listener set through setLongClickListener.
 */
package com.welmenex.androidapp.module.product.infopic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.annimon.stream.Optional;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.BadPositionBean;
import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.picview.LoadingPhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * ProductInfo 瑕疵图片 adapter
 */
public class FlawAdapter extends PagerAdapter {

    private Context context;
    ArrayList<BadPositionBean> badBeans;
    private ArrayList<FlawPhotosBean> flawBeans;
    /**
     * The constructor always overwrites this default with its type argument.
     */
    private int tabType = ProductFlawPicActivity.Companion.getTypeMain();
    private boolean suitMode;
    private Action1<String> longClickListener;

    /**
     * context is cast to Activity when a page is tapped, so it must be the hosting Activity. Both
     * lists are stored by reference, so later changes to them show up in getCount.
     */
    public FlawAdapter(Context context, ArrayList<FlawPhotosBean> flawBeans, ArrayList<BadPositionBean> badDataset, int type, boolean isSuit) {
        this.context = context;
        this.flawBeans = flawBeans;
        this.tabType = type;
        this.badBeans = badDataset;
        this.suitMode = isSuit;
    }

    @Override
    public int getCount() {
        // Only the defect type reads badBeans; every other type, including the main type, counts
        // flawBeans.
        if (tabType == ProductFlawPicActivity.Companion.getTypeFlaw()) {
            return badBeans.size();
        } else {
            return flawBeans.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        LoadingPhotoView imageView = new LoadingPhotoView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = "";
        if (tabType == ProductFlawPicActivity.Companion.getTypeFlaw()) {
            // getOrDefault with a null default, together with Optional, turns an out-of-range
            // position or a missing URL into an empty string rather than an exception.
            url = Optional.ofNullable(CollectionUtils.getOrDefault(badBeans, position, null))
                    .map(BadPositionBean::getBadPhotoUrlBig)
                    .orElse("");
        } else {
            url = Optional.ofNullable(CollectionUtils.getOrDefault(flawBeans, position, null))
                    .map(FlawPhotosBean::getPhotoUrlBig)
                    .orElse("");
        }

        ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, imageView, url, 0, R.mipmap.productinfo_ic_default, null);
        container.addView(imageView);

        imageView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
        // The lambda needs an effectively final variable, and url is reassigned above, so it is
        // copied first.
        String tmpUrl = url;
        imageView.setOnLongClickListener(v -> {
            return onItemLongClick(tmpUrl, v);
        });
        return imageView;
    }

    /**
     * Returns true to consume the long press, so the tap handler does not also fire when the
     * finger lifts.
     */
    private boolean onItemLongClick(String url, View view) {
        if (null != longClickListener) {
            longClickListener.call(url);
        }
        return true;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @SensorsDataInstrumented
    private void onItemClick(int pos, View view) {
        Intent intent = new Intent();

        // Here only the main type reads flawBeans and all other types read badBeans. In suit mode
        // both the suit tab and the sub-tab index are sent. Otherwise a single index is sent: the
        // page position itself for main photos, or the bean's own tab position for defects. For
        // example, tapping page 3 of main photos outside suit mode sends 3.
        if (tabType == ProductFlawPicActivity.Companion.getTypeMain()) {//实拍图
            if (suitMode) {
                intent.putExtra("product_flaw_tab_index", flawBeans.get(pos).getSuitTabPosition());
                intent.putExtra("product_flaw_sub_tab_index", flawBeans.get(pos).getTabPosition());
            } else {
                intent.putExtra("product_flaw_tab_index", pos);
            }
        } else {
            if (suitMode) {
                intent.putExtra("product_flaw_tab_index", badBeans.get(pos).getSuitTabPosition());
                intent.putExtra("product_flaw_sub_tab_index", badBeans.get(pos).getTabPosition());
            } else {
                intent.putExtra("product_flaw_tab_index", badBeans.get(pos).getTabPosition());
            }
        }
        ((Activity) context).setResult(10001, intent);
        ((Activity) context).finish();
        IntentRouter.applyExitAnimation((Activity) context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public void setLongClickListener(Action1<String> longClickListener) {
        this.longClickListener = longClickListener;
    }
}
