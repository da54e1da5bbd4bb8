/*
 * Shows a product's tag images in each row of a search result list. The constructor takes both the
 * product list and the Context from one SearchInfoBean. For every bound row, convert records the
 * row position and then hands off to bindTags and showTagImages. showTagImages rebuilds the row's
 * tag strip from the product's tag list.
 */
package com.welmenex.androidapp.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductTagListBean;
import com.welmenex.androidapp.bean.search.adapter.SearchInfoBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The layout used is list_search_info, and each row is filled from one ProductInfoBean.
 */
public class SearchInfotAdapter extends BaseQuickAdapter<ProductInfoBean,BaseViewHolder> {
    private Context context;
    private SearchInfoBean searchInfoBean;

    /**
     * The data argument must not be null, because both the list and the Context are read from it
     * before anything else runs.
     */
    public SearchInfotAdapter(SearchInfoBean data){
        super( R.layout.list_search_info,data.getData());
        searchInfoBean = data;
        this.context = data.getContext();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductInfoBean data) {
        // Stores the current layout position as the item view's tag; it is reset on every bind
        // because rows are reused.
        helper.itemView.setTag(helper.getLayoutPosition());
        bindTags(helper, data);
    }

    private void bindTags(BaseViewHolder helper, ProductInfoBean data) {
        LinearLayout lltags = helper.getView(R.id.productinfo_item_tag_ll);
        showTagImages(data,lltags);
    }

    private void showTagImages(ProductInfoBean data, LinearLayout lltags) {
        // Recycled rows still hold the image views from their previous item, so the strip is
        // cleared first or old tags would pile up.
        lltags.removeAllViews();
        if (null != data.getTag_list() && data.getTag_list().size() > 0) {
            if (null != data.getTag_list() && data.getTag_list().size() > 0) {
                lltags.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getTag_list().size(); i++) {
                    // Tags missing a URL, width or height are skipped, and the strip stays visible
                    // even if every tag is skipped.
                    if (!TextUtils.isEmpty(data.getTag_list().get(i).getUrl())
                            && !TextUtils.isEmpty(data.getTag_list().get(i).getWidth())
                            && !TextUtils.isEmpty(data.getTag_list().get(i).getHeight())) {

                        // Integer division halves the size, so a width of "45" becomes 22; a
                        // non-numeric string makes parseInt throw NumberFormatException.
                        int width = Integer.parseInt(data.getTag_list().get(i).getWidth())/2;
                        int height = Integer.parseInt(data.getTag_list().get(i).getHeight())/2;
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams layout_ly = new LinearLayout.LayoutParams(
                                DensityUtils.dip2pxSize(context, width),
                                DensityUtils.dip2pxSize(context, height));
                        // Puts 3 dp of spacing to the right of each tag image.
                        layout_ly.setMargins(0, 0, DensityUtils.dip2px(context, 3), 0); // (left, top, right, bottom)
                        imageView.setLayoutParams(layout_ly);
                        // 加载图片
                        GlideImageLoader.load(context, imageView, data.getTag_list().get(i).getUrl());
                        lltags.addView(imageView);
                    }
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the strip's space in the layout when a product has
            // no tags.
            lltags.setVisibility(View.INVISIBLE);
        }
    }

}
