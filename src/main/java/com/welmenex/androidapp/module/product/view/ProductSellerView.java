/*
 * Fills a product page's seller block from one ProductSellerInfoBean. The outer binding hosts an
 * inner seller-card binding, and setSellerData runs three binders in turn. They set the seller
 * header, then the optional seller message and creator link, then the wear-media grid with its
 * like counter. The click handlers open URLs through IntentRouter, open the video player or
 * picture viewer, or toggle a like and send it to the server, and most also report the tap to the
 * analytics helper. The host Activity and the inner binding are state shared by all binders and
 * handlers, so the view must be built with an Activity context.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoPicMediaItem;
import com.welmenex.androidapp.bean.ProductInfoPicRouterData;
import com.welmenex.androidapp.bean.ProductSellerInfoBean;
import com.welmenex.androidapp.bean.ProductWearItemBean;
import com.welmenex.androidapp.bean.VideoPlayRouterData;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ItemProductSellerinfobBinding;
import com.welmenex.androidapp.databinding.ViewProductSellerBinding;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.WearInfoAdapterb;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ProductSellerView extends LinearLayout {
    /**
     * Outer layout binding; its header container hosts the inner seller card.
     */
    private final ViewProductSellerBinding viewBinding;
    /**
     * Inner seller-card binding, set in initViews, so it stays null when the constructor returns
     * early in edit mode.
     */
    private ItemProductSellerinfobBinding sellerInfoBinding;
    /**
     * Host taken from the constructor context; used for image loading, routing and starting login.
     */
    private Activity activity;

    public ProductSellerView(Context context) {
        this(context, null);
    }

    public ProductSellerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSellerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added as this layout's child.
        viewBinding = ViewProductSellerBinding.inflate(LayoutInflater.from(context));
        addView(viewBinding.getRoot());

        // In the layout editor the inner card is never inflated, so setSellerData would fail on
        // the null binding there.
        if (isInEditMode()) {
            return;
        }

        initViews(context);
    }

    private void initViews(Context context) {
        // The cast throws ClassCastException if the view is created with a context that is not an
        // Activity, such as an application context.
        activity = (Activity) context;
        sellerInfoBinding = ItemProductSellerinfobBinding.inflate(LayoutInflater.from(context));
        viewBinding.headerSellerInfoLl.addView(sellerInfoBinding.getRoot());
    }

    /**
     * shouldCancelClick removes the card click, the wear-message click and the seller button, but
     * the creator-link listeners set in setSellerMsg stay active. setSellerMsg decides whether
     * sellerinfoIcTopbg is shown, and bindWearInfo decides what its click does.
     */
    public void setSellerData(ProductSellerInfoBean sellerInfo, String productId, boolean shouldCancelClick) {
        bindSellerInfo(sellerInfo, shouldCancelClick);
        setSellerMsg(sellerInfo);
        bindWearInfo(sellerInfo, productId, shouldCancelClick);
        sellerInfoBinding.sellerinfoBtn.setVisibility(shouldCancelClick ? GONE : VISIBLE);
    }

    private void bindSellerInfo(ProductSellerInfoBean sellerInfo, boolean shouldCancelClick) {
        sellerInfoBinding.sellerinfoName.setText(sellerInfo.getNickname());
        GlideImageLoader.loadRoundedCorners(activity, sellerInfoBinding.sellerinfoImg,
                DensityUtils.scaleIntToPx(activity, 21), sellerInfo.getHeadImageUrl());
        // Only an authType equal to "personal" counts as a personal seller; any other value,
        // including null, does not.
        boolean isPersonAuth = TextUtils.equals("personal", sellerInfo.getAuthType());
        /* 个人卖家 不展示 卖家认证和评星*/
        if (isPersonAuth || TextUtils.isEmpty(sellerInfo.getAuthTxt())) {
            sellerInfoBinding.sellerInfoAuthImg.setVisibility(View.GONE);
        } else {
            sellerInfoBinding.sellerInfoAuthImg.setVisibility(View.VISIBLE);
            sellerInfoBinding.sellerInfoAuthImg.setText(sellerInfo.getAuthTxt());
        }
        // The rating bar shows only for non-personal sellers that have star info.
        if (isPersonAuth || sellerInfo.getSellerStarInfo() == null) {
            sellerInfoBinding.sellerRatingbar.setVisibility(View.GONE);
        } else {
            sellerInfoBinding.sellerRatingbar.setVisibility(View.VISIBLE);
            sellerInfoBinding.sellerRatingbar.setRating(sellerInfo.getSellerStarInfo().getStar());
        }
        /* 两者有一个存在，则需要展示卖家的评星 */
        if (sellerInfoBinding.sellerInfoAuthImg.getVisibility() == View.GONE &&
                sellerInfoBinding.sellerRatingbar.getVisibility() == View.GONE) {
            sellerInfoBinding.ratingLayout.setVisibility(View.GONE);
        } else {
            sellerInfoBinding.ratingLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(sellerInfo.getLevelIcon())) {
            sellerInfoBinding.sellerLevelIcon.setVisibility(View.GONE);
        } else {
            sellerInfoBinding.sellerLevelIcon.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedImage(activity, sellerInfoBinding.sellerLevelIcon, sellerInfo.getLevelIcon());
        }
        sellerInfoBinding.sellerInfoNum.setText(String.format("在售%s", sellerInfo.getOnsaleNum()));
        sellerInfoBinding.sellerSoldNum.setText(String.format("已售%s", sellerInfo.getSoldNum()));

        /*  卖家信息点击链接 */
        sellerInfoBinding.getRoot().setOnClickListener(shouldCancelClick ? null : new DebouncedClickListener(v -> onSellerClick(sellerInfo, v)));

        // This check comes after the ratingLayout decision above, so an auth badge always hides
        // the rating row, whatever that decision was.
        if (sellerInfo.getAuth() != null) {
            sellerInfoBinding.authIcon.setVisibility(VISIBLE);
            sellerInfoBinding.ratingLayout.setVisibility(GONE);
            ImageLoader.getEngine().loadUrlImage(sellerInfoBinding.authIcon, sellerInfo.getAuth().getImg());
        } else {
            sellerInfoBinding.authIcon.setVisibility(GONE);
        }
    }

    /**
     * 显示卖家信息和导流到创造者主页的按钮
     */
    private void setSellerMsg(ProductSellerInfoBean sellerInfo) {
        // An empty or null message hides both the message text and its top background, which
        // bindWearInfo uses as the entry to the wear-info page.
        if (!TextUtils.isEmpty(sellerInfo.getSellerMsg())) {
            sellerInfoBinding.sellerinfoMsg.setVisibility(VISIBLE);
            sellerInfoBinding.sellerinfoIcTopbg.setVisibility(VISIBLE);
            sellerInfoBinding.sellerinfoMsg.setText(sellerInfo.getSellerMsg());
        } else {
            sellerInfoBinding.sellerinfoMsg.setVisibility(GONE);
            sellerInfoBinding.sellerinfoIcTopbg.setVisibility(GONE);
        }
        // Only a value of exactly 1 shows the creator row. The whole row forwards its tap to the
        // right-hand part, so both routes reach onCreateTargetClick.
        if (sellerInfo.getShowTarge() == 1) {
            sellerInfoBinding.productSellerInfoRl.setVisibility(VISIBLE);
            sellerInfoBinding.productSellerInfoRl.setOnClickListener(new DebouncedClickListener(v -> triggerCreateClick(v)));
            sellerInfoBinding.productSellerInfoRightLl.setOnClickListener(new DebouncedClickListener(v -> onCreateTargetClick(sellerInfo, v)));
        } else {
            sellerInfoBinding.productSellerInfoRl.setVisibility(GONE);
        }
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void bindWearInfo(ProductSellerInfoBean sellerInfo, String productId, boolean shouldCancelClick) {
        // size() is called on both lists, so each must be non-null, though either may be empty.
        List<ProductWearItemBean> wearVideo = sellerInfo.getWearVideo();
        List<ProductWearItemBean> wearImg = sellerInfo.getWearImg();
        // Display order is at most one video, the first of wearVideo marked with type 1, followed
        // by every image.
        List<ProductWearItemBean> WearLst = new ArrayList<>();
        if (wearImg.size() > 0 || wearVideo.size() > 0) {
            sellerInfoBinding.sellerinfoIcTopbg.setOnClickListener(shouldCancelClick ? null :
                    (v) -> onWearInfoClick(sellerInfo, v));
            WearInfoAdapterb wearInfoAdapterb;
            // With a video, only the first video is kept, and the URL list for the picture viewer
            // holds images only. Adapter positions therefore run one ahead of list indices:
            // adapter position 3 is image index 2.
            if (wearVideo.size() > 0)/*存在视频话*/ {
                ProductWearItemBean productWearItemBean = wearVideo.get(0);
                productWearItemBean.setType(1);
                WearLst.add(productWearItemBean);
                WearLst.addAll(wearImg);
                List<String> list = new ArrayList<>();
                for (ProductWearItemBean bean : wearImg) {
                    list.add(bean.getSourceImageUrl());
                }
                // The adapter gets 2 here and 1 in the image-only branch; taps go to
                // onWearItemClick, which tells the video apart by its type.
                wearInfoAdapterb = new WearInfoAdapterb(activity, 2,
                        position -> onWearItemClick(WearLst, productId, list, position));
            } else {
                // Without a video, adapter positions equal indices in the URL list, so
                // onWearImageClick passes the position through unchanged.
                WearLst.addAll(wearImg);
                List<String> list = new ArrayList<>();
                for (ProductWearItemBean productWearItemBean : WearLst) {
                    list.add(productWearItemBean.getSourceImageUrl());
                }
                wearInfoAdapterb = new WearInfoAdapterb(activity,
                        1, position -> onWearImageClick(productId, list, position));
            }

            sellerInfoBinding.sellerinfoWearRecyclerview.setVisibility(VISIBLE);
            // Four columns, so the collapsed subset below fills exactly one row.
            sellerInfoBinding.sellerinfoWearRecyclerview.setLayoutManager(new GridLayoutManager(activity, 4));
            sellerInfoBinding.sellerinfoWearRecyclerview.setAdapter(wearInfoAdapterb);

            // More than four items shows only the first four plus the expand control; one video
            // and four images give five items, so the fifth waits for expandWearList. Four or
            // fewer are shown in full and the control is hidden.
            if (WearLst.size() > 4) {
                sellerInfoBinding.sellerinfoWearMore.setVisibility(View.VISIBLE);
                List<ProductWearItemBean> data = new ArrayList<>();
                data.add(WearLst.get(0));
                data.add(WearLst.get(1));
                data.add(WearLst.get(2));
                data.add(WearLst.get(3));
                wearInfoAdapterb.setData(data);
                sellerInfoBinding.sellerinfoWearMore.setOnClickListener(v -> expandWearList(wearInfoAdapterb, WearLst, productId, v));
            } else {
                sellerInfoBinding.sellerinfoWearMore.setVisibility(View.GONE);
                wearInfoAdapterb.setData(WearLst);
            }
            sellerInfoBinding.sellerinfoWearZan.setText("" + sellerInfo.getLikeNum());
            updateLikeIcon(sellerInfo.getLikeNumStatus(), sellerInfoBinding.sellerinfoWearZan);
            // onLikeClick reads and writes the count and status through this tag, so it holds the
            // same bean the label was built from.
            sellerInfoBinding.sellerinfoWearZan.setTag(sellerInfo);
            sellerInfoBinding.sellerinfoWearZan.setOnClickListener(v -> onLikeClick(sellerInfo, v));
        } else {
            // With no wear media, the top background gets a listener that only reports the tap,
            // replacing any earlier navigation listener.
            sellerInfoBinding.sellerinfoIcTopbg.setOnClickListener((v -> SensorsDataAutoTrackHelper.trackViewOnClick(v)));
        }
    }

    /*************************************************<卖家信息点击事件>*************************************************/
    /* 点击卖家信息，前往创作主页 */
    @SensorsDataInstrumented
    private void onSellerClick(ProductSellerInfoBean sellerInfo, View view) {
        // An empty or null target URL still records the tap but navigates nowhere.
        if (!TextUtils.isEmpty(sellerInfo.getTargetUrl())) {
            IntentRouter.openAllUrl(activity, sellerInfo.getTargetUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*************************************************<卖家评语点击事件>*************************************************/
    /* 进入卖家评语 */
    @SensorsDataInstrumented
    private void onWearInfoClick(ProductSellerInfoBean sellerInfo, View view) {
        IntentRouter.openAllUrl(activity, sellerInfo.getWearInfoTargetUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*************************************************<前往创造主页>*************************************************/
    /* 触发前往创作者主页 */
    @SensorsDataInstrumented
    private void triggerCreateClick(View view) {
        // Forwards the tap to the right-hand part so the row and its right part share one
        // navigation path.
        sellerInfoBinding.productSellerInfoRightLl.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*点击前往创造者主页*/
    @SensorsDataInstrumented
    private void onCreateTargetClick(ProductSellerInfoBean sellerInfo, View view) {

        if (!TextUtils.isEmpty(sellerInfo.getCreateTargetUrl())) {
            IntentRouter.openAllUrl(activity, sellerInfo.getCreateTargetUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*点击视频或图片，第一项为视频*/
    private void onWearItemClick(List<ProductWearItemBean> wearLists, String productId, List<String> list, int position) {
        // bindWearInfo sets type 1 only on the first video it places at position 0.
        if (wearLists.get(position).getType() == 1) {
            VideoPlayRouterData data = new VideoPlayRouterData();
            data.setVideoUrl(wearLists.get(position).getVideoUrl());
            IntentRouter.openVideoPlay(activity, data, null);
        } else {
            UmStatUtil.Companion.reportProductImgClick(productId, wearLists.get(position).getImageUrl(), String.valueOf(position), "Seller");
            ProductInfoPicRouterData data = new ProductInfoPicRouterData();
            // The viewer's URL list holds images only, so the video at position 0 is skipped:
            // tapping position 1 opens image 0. The analytics report still uses the adapter
            // position.
            data.setPosition(position - 1);
            data.setProductId(productId);
            data.setProductArea("Seller");
            data.setMediaItems(ProductInfoPicMediaItem.convert(list));
            IntentRouter.openProductInfoPic(activity, data, null);
        }
    }

    /**
     * 点击图片跳转到大图
     */
    private void onWearImageClick(String productId, List<String> list, int position) {
        // Here position indexes both the adapter and the URL list directly, since this path has no
        // video.
        UmStatUtil.Companion.reportProductImgClick(productId, list.get(position),
                String.valueOf(position), "Seller");
        ProductInfoPicRouterData data = new ProductInfoPicRouterData();
        data.setPosition(position);
        data.setProductId(productId);
        data.setProductArea("Seller");
        data.setMediaItems(ProductInfoPicMediaItem.convert(list));
        IntentRouter.openProductInfoPic(activity, data, null);
    }


    /**
     * 展开卖家寄语
     */
    @SensorsDataInstrumented
    private void expandWearList(WearInfoAdapterb wearInfoAdapterb,
                                List<ProductWearItemBean> wearLists, String productId, View view) {
        // Replaces the four-item subset with the full list and hides the expand control, so
        // expanding happens at most once per bind.
        wearInfoAdapterb.setData(wearLists);
        wearInfoAdapterb.notifyDataSetChanged();
        sellerInfoBinding.sellerinfoWearMore.setVisibility(View.GONE);
        UmStatUtil.Companion.reportProductDetailEvent(productId, "卖家寄语展开", "详情", "ElementClick");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*************************************************<点赞功能>*************************************************/
    /**
     * 点赞事件
     */
    @SensorsDataInstrumented
    private void onLikeClick(ProductSellerInfoBean sellerInfo, View view) {
        // A logged-out tap opens login and leaves the count and icon unchanged.
        if (!UserSession.isLoggedIn()) {
            jumpToLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Works on the tagged bean, which bindWearInfo set to this same sellerInfo, so the new
        // values persist for the next tap.
        ProductSellerInfoBean tag = (ProductSellerInfoBean) view.getTag();
        int status = tag.getLikeNumStatus();
        int likeNum = tag.getLikeNum();
        // Status 0 means not liked, and any other status is treated as liked. Status 0 with count
        // 10 becomes status 1 with 11, and a second tap returns to 0 and 10.
        if (status == 0) {
            likeNum++;
        } else {
            likeNum--;
        }
        status = status == 0 ? 1 : 0;
        updateLikeIcon(status, sellerInfoBinding.sellerinfoWearZan);
        sellerInfoBinding.sellerinfoWearZan.setText(String.valueOf(likeNum));
        tag.setLikeNum(likeNum);
        tag.setLikeNumStatus(status);
        sellerInfoBinding.sellerinfoWearZan.setTag(tag);
        // The label and tag change before the request is sent, and both callbacks are empty, so
        // the request's outcome does not alter what is shown.
        RetrofitClientManager.getApiService().productlikeNumInc(sellerInfo.getWearId())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {
                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> result) {
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * 更改点赞图标
     *
     * @param status   0没有点赞 1已经点赞
     * @param viewById view
     */
    private void updateLikeIcon(int status, TextView viewById) {
        Drawable mDrawable;
        if (status == 0) {
            mDrawable = getContext().getDrawable(R.mipmap.seller_unzan);
        } else {
            mDrawable = getContext().getDrawable(R.mipmap.seller_zan);
        }
        // If the drawable cannot be loaded, the previous icon stays.
        if (mDrawable == null) {
            return;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size here; without this the icon would have zero size.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        viewById.setCompoundDrawables(mDrawable, null, null, null);
    }

    private void jumpToLogin() {
        // Starts login from the host activity with the default type and scene.
        LoginRouterData data = new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build();
        LoginManager.startLogin(data, activity, null);
    }
}
