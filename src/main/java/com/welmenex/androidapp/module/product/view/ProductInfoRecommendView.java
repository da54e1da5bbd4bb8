/*
 * Shows up to four related products in a horizontal list on a product page, plus a button that
 * opens a web page. setData hides the whole view when the input is empty. Otherwise it stores the
 * vfm and sid tracking values and the capped model list, then builds a fresh adapter whose rows
 * are filled by bindItem. Tapping a row opens that product's detail page with the stored tracking
 * values. reportItemActions sends one exposure log for the stored list, and it returns early until
 * setData has supplied models.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.androidapp.view.PriceTextView2;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import rx.schedulers.Schedulers;

public class ProductInfoRecommendView extends LinearLayout {

    private Context context;

    private RecyclerView recyclerView;

    private TextView moreButton;
    private List<ProductListBean> models;
    /**
     * Set only when the report API replies with success, and that reply runs on the io thread.
     * Nothing in this class clears it, so after one successful report every later call returns
     * early, even after setData supplies new models.
     */
    boolean reported = false;
    /**
     * Tracking values copied from the last non-empty setData; row clicks and the exposure report
     * both use them.
     */
    private String vfm;
    private String sid;

    public ProductInfoRecommendView(Context context) {
        this(context, null);
    }

    public ProductInfoRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("MissingInflatedId")
    public ProductInfoRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as the root attaches the layout directly, so the two lookups below
        // search the inflated children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_productinfo_recommend, this);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        moreButton = contentView.findViewById(R.id.moreBtn);
    }

    /**
     * Called by the adapter for each bound row. The position argument is unused, and the click
     * reads the bean's own getPosition instead.
     */
    private void bindItem(@NonNull ViewHolder viewHolder, @NonNull final ProductListBean item, final int position) {
        ViewHolder holder = viewHolder;
        View itemView = holder.itemView;
        ImageView imageView = (ImageView) holder.f(R.id.image);
        ImageView iconView = (ImageView) holder.f(R.id.icon);
        TextView nameView = (TextView) holder.f(R.id.name);
        TextView priceView = (PriceTextView2) holder.f(R.id.price);
        TextView conditionView = (TextView) holder.f(R.id.conditionLevel);
        LinearLayout rootView = (LinearLayout) holder.f(R.id.root);

        // Each row gets a quarter of the screen width after 31dp is removed. For example, a 1080px
        // screen at density 3 gives (1080 - 93) / 4 = 246px with integer division.
        rootView.getLayoutParams().width =
                (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPxWithContext(context, 31.0F)) / 4;

        if (nameView != null) {
            nameView.setText(item.getBrand_name());
        }

        // The picture removes 51dp instead of 31dp, so on the same screen it is (1080 - 153) / 4 =
        // 231px wide, 15px narrower than its row, with height equal to width.
        if (imageView != null) {
            // 商品图为正方形
            int itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPxWithContext(context, 51.0F)) / 4;
            int itemHeight = itemWidth;

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            imageView.setLayoutParams(layoutParams);

            ImageLoader.getEngine().loadUrlImage(imageView, item.getPhoto_url());
        }

        if (imageView != null) {
            // The badge shows only when the same-SKU image has a non-empty URL. Otherwise it is
            // set to GONE, so a reused row does not keep the badge of an earlier item.
            if (item.getSame_sku_img_url() != null && !TextUtils.isEmpty(item.getSame_sku_img_url().getImg_url())) {
                iconView.setVisibility(VISIBLE);

                int width = DensityUtils.pxToDpScaled(context, item.getSame_sku_img_url().getWidth());
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(width, DensityUtils.dpToPxWithContext(context, 12.0F));
                iconView.setLayoutParams(layoutParams);

                GlideImageLoader.loadSizedImage(context, iconView, item.getSame_sku_img_url().getImg_url());
            } else {
                iconView.setVisibility(GONE);
            }
        }

        if (priceView != null) {
            // A non-null on-hand price object wins even if its text is empty; only a missing
            // object falls back to the discount price.
            if (item.getOn_hand_price() != null) {
                priceView.setText(item.getOn_hand_price().getPrice());
            } else {
                priceView.setText(item.getDiscount_price());
            }
        }

        if (conditionView != null) {
            conditionView.setText(item.getConditionLevel());
        }

        itemView.setOnClickListener(new DebouncedClickListener(v -> openProduct(item,v)));
    }

    @SensorsDataInstrumented
    private void openProduct(ProductListBean model,View v) {
        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId(model.getId());
        // vfm is joined to the bean's own position with a colon, e.g. vfm "rec" and position 2
        // give "rec:2".
        data.setVfm(this.vfm + ":" + model.getPosition());
        data.setSid(this.sid);
        data.setSourcePath("/product/view");
        data.setTrackId("相关推荐");
        IntentRouter.openProductInfo(context, data, null);

        // Reports the click to the Sensors analytics SDK after navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openMore(ProductInfoSugesstionBean info,View v) {
        IntentRouter.openWebUrlInContext(context, info.getUrl());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void reportItemActions() {
        // A null list, an empty list or an earlier successful report means nothing is sent.
        if (models == null || models.size() == 0 || reported){
            return;
        }
        JSONObject pathObject = new JSONObject();
        JSONArray itemActionArray = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            ProductListBean bean = models.get(i);
            JSONObject itemAction = new JSONObject();
            itemAction.put("id", bean.getId());
            itemAction.put("status", bean.getStatus());
            // position is the index in the list capped by setData, so it runs from 0 to at most 3.
            itemAction.put("position", i);
            itemActionArray.add(itemAction);
        }
        pathObject.put("source", ScreenUtils.getSource());
        pathObject.put("vfm", vfm);
        pathObject.put("item_action", itemActionArray);
        pathObject.put("sid", sid);
        // Both the request and its callbacks run on the io scheduler, so the reported flag is
        // written off the main thread.
        RetrofitClientManager.getReportApi().recordLog(pathObject).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResultSub<String>() {
            @Override
            public void onFiled(NetException e) {
                // A failed request leaves reported false, so the next call builds and sends the
                // whole payload again.
                LogUtils.d("data:", "data:" + e.msg);
            }

            @Override
            public void onSuccess(HttpResult<String> data) {
                LogUtils.d("data:", "data:" + data);
                if(data.isSuccess()){
                    reported = true;
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ProductInfoSugesstionBean info) {
        // Null info, null models or an empty list hide the view and leave the earlier vfm, sid and
        // models in place.
        if (info == null || info.getModels() == null || info.getModels().size() <= 0) {
            this.setVisibility(View.GONE);
            return;
        }
        vfm = info.getVfm();
        sid = info.getSid();

        models = info.getModels();

        this.setVisibility(View.VISIBLE);

        // The listener captures this info, so the button opens the URL from the latest non-empty
        // call.
        moreButton.setOnClickListener(new DebouncedClickListener(v -> openMore(info, v)));

        if (models.size() > 4) {
            // Only the first four models are kept; subList returns a view backed by the list that
            // came from info.
            models = models.subList(0, 4);
        }

        // A new adapter is built on every call, and its overridden r forwards each row to
        // bindItem.
        RecyclerView.Adapter<ViewHolder> adapter = new SimpleAdapter<ProductListBean>(R.layout.item_productinfo_same_v4, models) {
            @Override
            public void r(@NonNull ViewHolder viewHolder, @NonNull final ProductListBean item, final int position) {
                bindItem(viewHolder, item, position);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
