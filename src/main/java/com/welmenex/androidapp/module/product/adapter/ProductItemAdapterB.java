/*
 * Renders product cards for several pages, chosen by the type string, and records how long each
 * card stays on screen. onBindAdvanceViewHolder draws one of three cell kinds: a full-span
 * guess-like header, a banner cell for an item with no id, or a normal product card. A long press
 * on a card opens an overlay with dislike actions, which remove the item, shift the exposure keys
 * and report a dislike code. onViewAttachedToWindow and onViewDetachedFromWindow open and close
 * time intervals in two maps that share the same ListReportBean objects, and flushExposure sends
 * them in one request. The open overlay is closed on touch moves, on scrolling in search pages,
 * and before any navigation.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.R;
import com.annimon.stream.Optional;
import com.welmenex.androidapp.bean.ListReportBean;
import com.welmenex.androidapp.bean.ListReportTimeBean;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.ProductListActBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductListGuessLikeHeaderBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.product.view.ProductListItemBottomViewB;
import com.welmenex.androidapp.module.product.view.ProductOverlayView;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Positions passed to onBindAdvanceViewHolder index getData() directly, while RecyclerView
 * callbacks give adapter positions, which include getHeaderCount() header rows and must have that
 * count subtracted.
 */
public class ProductItemAdapterB extends AdvancedAdapter<ProductItemAdapterB.ProductViewHolder, ProductListBean> {
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_MINE = "mine";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_SEARCH_RESULT_GUESS_LIKE = "search_result_guess_like";
    public static final String TYPE_PRODUCT_OUT_STOCK_DIALOG = "product_out_stock_dialog";
    public static final String TYPE_CART_GUESS_LIKE = "type_cart_guess_like";

    private final Context context;
    MyFragmentV2.ActionCallback productInfoCallback;
    private String vfm;
    private String sid;

    private final String type;
    /**
     * Keyed by data position; holds every item exposed since the last flush, with its accumulated
     * join/out intervals. reportExposure sends this map.
     */
    private final Map<Integer, ListReportBean> reportMap = new HashMap<>();
    /**
     * Subset of reportMap for cards currently attached to the window, each with an interval whose
     * out time is not yet set. The values are the same objects as in reportMap, so closing an
     * interval here also updates reportMap.
     */
    private final Map<Integer, ListReportBean> showItemMap = new HashMap<>();
    private String listSort = "";
    /**
     * Horizontal dp removed from the screen width before halving it into a column width: 12 for
     * the product type, 18 otherwise. Example: a 1080 px screen where 12 dp gives 36 px yields
     * (1080 - 36) / 2 = 522 px per card image.
     */
    int marginDp;
    private String sourcePath, sourceSubPath;

    private RecyclerView recyclerView;

    /** Whether the WeChat adviser entry has been shown for this list; the page then stops asking for it. */
    private boolean wxKfShown;

    public boolean isWxKfShown() {
        return wxKfShown;
    }

    public ProductItemAdapterB(Context context, String type) {
        this.context = context;
        this.type = type;
        if (TextUtils.equals(type, "product")) {
            marginDp = 12;
        } else {
            marginDp = 18;
        }
    }

    /**
     * Set to true by openProductDetail and exposed through isNavigating().
     */
    private boolean isNavigating = false;
    /**
     * Lets the image-guide tag exposure be reported once per adapter instance; the first attached
     * card with image_guide == 1 clears it.
     */
    private boolean allowExpose = true;
    /**
     * Weak reference to the one overlay currently shown, so dismissOverlay can close it without
     * the adapter keeping the view alive.
     */
    private WeakReference<ProductOverlayView> overlayViewRef;
    /**
     * Kept in a field so the same listener instance can later be passed to
     * removeOnScrollChangedListener.
     */
    private final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = () -> dismissOverlay();

    private void addScrollListener(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener);
    }

    /**
     * Closes the overlay as soon as a finger drags across the list, and returns false so the
     * RecyclerView still receives the event and scrolls.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            dismissOverlay();
        }
        return false;
    }

    /**
     * Offered only on search pages; reports dislike code 3 after removing the card at its
     * bind-time data position.
     */
    private void onIrrelevant(ProductListBean productListBean, int position, ProductOverlayView overlayView) {
        UmStatUtil.Companion.reportProductElementClick(productListBean.getId(), getPageName(), null, sourcePath, sourceSubPath, "商品卡片不感兴趣浮层-和搜索词无关");
        removeItem(position);
        reportDislike(productListBean.getId(), 3);
    }

    /**
     * Closes the overlay before opening the similar-products URL; the callback fires only for the
     * mine page type.
     */
    private void onFindSimilar(ProductListBean productListBean, ProductOverlayView overlayView) {
        dismissOverlay();
        IntentRouter.openSimilarUrl(context, productListBean.getSimilar_url());
        if (productInfoCallback != null) {
            if (TextUtils.equals(type, TYPE_MINE)) {
                productInfoCallback.onAction();
            }
        }
    }

    /**
     * Builds the same routing data as openProductDetail but adds the image_guide value as banner
     * tag and passes 0 instead of null as the last argument. Source and track id depend on type;
     * only the search type carries listSort, and types other than product, mine and search get
     * empty strings. The tag is hidden afterwards.
     */
    private void onImageGuideClick(ProductListBean productListBean, ProductViewHolder productViewHolder, View v) {
        UmStatUtil.Companion.reportProductTagClick(productListBean.getId(), "商品列表页", "商品列表页_点击模特上身图引导标签");
        String source, trackId = "", listSort = "";
        if (TextUtils.equals(type, TYPE_PRODUCT)) {
            source = "/product/view";
            trackId = "/product/view";
        } else {
            if (TextUtils.equals(type, TYPE_MINE)) {
                source = "/my/index";
                trackId = "猜你喜欢";
            } else if (TextUtils.equals(type, TYPE_SEARCH)) {
                source = "";
                trackId = "";
                listSort = this.listSort;
            } else {
                source = "";
            }
        }
        final String finalTrackId = trackId;

        ProductInfoRouterData productInfoRouterData = new ProductInfoRouterData();
        productInfoRouterData.setProductId(productListBean.getId());
        // Combines the page vfm with the item position, e.g. "list" and 5 give "list:5"; if
        // setVfmAndSid was never called Java string concatenation yields "null:5".
        productInfoRouterData.setVfm(vfm + ":" + productListBean.getPosition());
        productInfoRouterData.setSid(sid);
        productInfoRouterData.setSourcePath(source);
        productInfoRouterData.setSourceSubPath("");
        productInfoRouterData.setTrackId(finalTrackId);
        productInfoRouterData.setBannerTag(String.valueOf(productListBean.getImage_guide()));
        productInfoRouterData.setListSort(listSort);

        dismissOverlay();
        IntentRouter.openProductInfo(context, productInfoRouterData, 0);
        productViewHolder.bannerTagLayout.setVisibility(View.GONE);
    }

    /**
     * Closes any overlay already open on another card before showing this one, so only one is
     * tracked at a time. Returning true consumes the long press, so the click listener on the same
     * view does not also fire.
     */
    private boolean onItemLongClick(ProductViewHolder productViewHolder, int position, ProductListBean productBean, View v) {
        dismissOverlay();

        ProductOverlayView overlayView = productViewHolder.overlayView;
        showOverlay(overlayView, position);

        UmStatUtil.Companion.reportPopupViewWithSpu(getPageName(), productBean.getId(), "商品卡片不感兴趣浮层", null, sourcePath, sourceSubPath);
        return true;
    }

    /**
     * Opens the detail page without live data, then hides the image-guide tag on this card.
     */
    private void onItemClick(ProductListBean productBean, ProductViewHolder productViewHolder, View v) {
        openProductDetail(productBean, false);
        if (productViewHolder.bannerTagLayout != null) {
            productViewHolder.bannerTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as onItemClick but with fromLive true, so the live banner's haveTalk flag is forwarded
     * to the detail page.
     */
    private void onLiveClick(ProductListBean productBean, ProductViewHolder productViewHolder, View v) {
        openProductDetail(productBean, true);
        if (productViewHolder.bannerTagLayout != null) {
            productViewHolder.bannerTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports dislike code 1 after removing the card.
     */
    private void onNotInterest(ProductListBean item, int position, ProductOverlayView overlayView) {
        UmStatUtil.Companion.reportProductElementClick(item.getId(), getPageName(), null, sourcePath, sourceSubPath, "商品卡片不感兴趣浮层-商品不感兴趣");
        removeItem(position);
        reportDislike(item.getId(), 1);
    }

    /**
     * Offered only outside search pages; reports dislike code 2 after removing the card.
     */
    private void onRepeatRecommend(ProductListBean item, int position, ProductOverlayView overlayView) {
        UmStatUtil.Companion.reportProductElementClick(item.getId(), getPageName(), null, sourcePath, sourceSubPath, "商品卡片不感兴趣浮层-商品重复推荐");
        removeItem(position);
        reportDislike(item.getId(), 2);
    }

    private void removeScrollListener(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener);
    }


    /**
     * Takes a data position, not an adapter position. It is the only path that shrinks the list,
     * and it keeps the exposure maps aligned with the new indices.
     */
    private void removeItem(int relativePosition) {
        List<ProductListBean> dataList = getData();
        // A null list or a position outside 0..size-1 is logged and ignored, e.g. a stale position
        // from a holder bound before another removal.
        if (dataList == null || relativePosition < 0 || relativePosition >= dataList.size()) {
            AppLogger.e("", "移除列表Holder失败, type: {0}, position: {1}, dataList: {2}", type, relativePosition, dataList);
            return;
        }

        try {
            dataList.remove(relativePosition);
            // Both maps are keyed by data position, so every key after the removed one must move
            // down by one or later exposures would attach to the wrong bean.
            shiftExposureKeys(reportMap, relativePosition);
            shiftExposureKeys(showItemMap, relativePosition);
            // A staggered grid keeps span assignments per position; invalidating them after a
            // removal lets items refill the columns instead of leaving gaps.
            Optional.ofNullable(recyclerView)
                    .map(RecyclerView::getLayoutManager)
                    .select(StaggeredGridLayoutManager.class)
                    .ifPresent(StaggeredGridLayoutManager::invalidateSpanAssignments);

            // Converts back to an adapter position, e.g. one header and data position 2 give
            // adapter position 3.
            int adapterPosition = getHeaderCount() + relativePosition;
            notifyItemRemoved(adapterPosition);
            // Rebinds every following item because click and overlay lambdas capture the position
            // at bind time; without this they would still point at the old indices. The count is
            // the new list size, which covers at least all remaining items.
            notifyItemRangeChanged(adapterPosition, dataList.size());
        } catch (Throwable t) {
            AppLogger.e("", "移除列表Holder失败, type: {0}, error: {1}", type, t);
        }
    }

    /**
     * Drops the removed key and decrements higher keys, e.g. keys {1, 3, 4} with position 3
     * removed become {1, 3}: 1 stays, 3 is dropped, 4 becomes 3. The position field inside each
     * bean is not changed, so reports keep the position recorded at first exposure.
     */
    private static void shiftExposureKeys(Map<Integer, ListReportBean> map, int removedPosition) {
        // Written into a new map first so the loop never overwrites a key it has yet to read.
        Map<Integer, ListReportBean> shifted = new HashMap<>();
        for (Map.Entry<Integer, ListReportBean> entry : map.entrySet()) {
            int key = entry.getKey();
            if (key != removedPosition) {
                shifted.put(key > removedPosition ? key - 1 : key, entry.getValue());
            }
        }
        map.clear();
        map.putAll(shifted);
    }

    /**
     * Does nothing when no overlay was shown or the view has already been collected; the reference
     * is cleared in both cases.
     */
    private void dismissOverlay() {
        ProductOverlayView overlayView = overlayViewRef == null ? null : overlayViewRef.get();
        if (overlayView != null) {
            overlayView.remove();
        }
        overlayViewRef = null;
    }

    @Override
    public void onBindAdvanceViewHolder(ProductViewHolder holder, final int position) {
        ProductListBean productBean = getData().get(position);
        // Header rows span all columns of a staggered grid; other rows are reset to a single span
        // because holders are reused between both kinds.
        boolean isHeader = (productBean instanceof ProductListGuessLikeHeaderBean);
        Optional.ofNullable(holder.itemView.getLayoutParams())
                .select(StaggeredGridLayoutManager.LayoutParams.class)
                .ifPresent(layoutParams -> layoutParams.setFullSpan(isHeader));

        // Hides every product part and returns early, so no product listeners are attached to a
        // header cell.
        if (isHeader) {
            holder.gifImage.setVisibility(View.GONE);
            holder.productRoot.setVisibility(View.GONE);
            holder.overlayView.setVisibility(View.GONE);
            holder.guessLikeLayout.setVisibility(View.VISIBLE);
            return;
        }
        holder.guessLikeLayout.setVisibility(View.GONE);

        // Adds 3 on each side and 6 at the bottom, scaled through DensityUtils, as the gap between
        // cards.
        holder.rootGroup.setPadding(DensityUtils.scaleIntToPx(context, 3), 0, DensityUtils.scaleIntToPx(context, 3), DensityUtils
                .scaleIntToPx(context, 6));
        // An item without an id is drawn as a banner image instead of a product card and is never
        // counted for exposure.
        if (TextUtils.isEmpty(productBean.getId())) {
            //显示GIF图
            holder.gifImage.setVisibility(View.VISIBLE);
            holder.productRoot.setVisibility(View.GONE);
            //设置GIF图的宽高
            int gifWidthPx = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPxWithContext(context, marginDp)) / 2;
            RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    gifWidthPx + DensityUtils.dpToPxWithContext(context, 119.0F));
            holder.gifImage.setLayoutParams(gifParams);

            //加载GIF图
            if (!TextUtils.isEmpty(productBean.getPhoto_url())) {
                ImageLoader.getEngine().loadUrlImage(holder.gifImage, productBean.getPhoto_url());
            }

            // The banner is clickable and reported only when it has a target URL. Its track id
            // comes from the URL's track_id query parameter, and Uri.getQueryParameter returns
            // null when a parameter is absent.
            if (!TextUtils.isEmpty(productBean.getTarget_url())) {
                String trackId, sourcePath, sourceSubPath;
                Uri uri = Uri.parse(productBean.getTarget_url());
                trackId = uri.getQueryParameter("track_id");
                // These locals shadow the adapter's sourcePath fields; the product type uses fixed
                // labels, other types read them from the URL.
                if (TextUtils.equals(type, TYPE_PRODUCT)) {
                    sourcePath = "商品详情页";
                    sourceSubPath = "商品详情页";
                } else {
                    sourcePath = uri.getQueryParameter("sourcePath");
                    sourceSubPath = uri.getQueryParameter("sourceSubPath");
                }
                holder.gifImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissOverlay();
                        IntentRouter.openWebUrlInContext(context, productBean.getTarget_url());
                        UmStatUtil.Companion.reportProductElementClickWithArea(productBean.getId(), trackId, sourcePath, sourceSubPath);
                    }
                });
                // Reported on every bind, so the banner view event is sent again each time the
                // cell is rebound.
                UmStatUtil.Companion.reportAdBannerView(productBean.getId(), trackId, sourcePath, sourceSubPath);
            }

        } else {
            //隐藏GIF图 显示普通视图
            holder.productRoot.setVisibility(View.VISIBLE);
            holder.gifImage.setVisibility(View.GONE);

            // Cards use the same column width as banners and show a square picture of that size.
            int realWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPxWithContext(context, marginDp)) / 2;

            //商品图片
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, realWidth);
            holder.picImage.setLayoutParams(layoutParams);

            // In the out-of-stock dialog the side decorations are hidden and the picture gets
            // 8-radius rounded top corners; elsewhere it loads without rounding.
            if (TextUtils.equals(type, TYPE_PRODUCT_OUT_STOCK_DIALOG)) {
                holder.leftDecor.setVisibility(View.GONE);
                holder.rightDecor.setVisibility(View.GONE);
                ImageLoader.getEngine().loadRadiusImage(holder.picImage, productBean.getPhoto_url(), 8f, CornerType.TOP);
            } else {
                ImageLoader.getEngine().loadUrlImage(holder.picImage, productBean.getPhoto_url());
            }

            // The live badge appears only when the banner and its style exist; its width and
            // height come from the style and pass through pxToDpScaled before loading.
            if (productBean.getLive_banner() != null && productBean.getLive_banner().getStyle() != null) {
                holder.liveImage.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams liveImageLayoutParams = (RelativeLayout.LayoutParams)holder.liveImage.getLayoutParams();
                liveImageLayoutParams.width = DensityUtils.pxToDpScaled(context, productBean.getLive_banner().getStyle().getWidth());
                liveImageLayoutParams.height = DensityUtils.pxToDpScaled(context, productBean.getLive_banner().getStyle().getHeight());

                GlideImageLoader.loadSizedImage(context, holder.liveImage, productBean.getLive_banner().getStyle().getUrl());
            } else {
                holder.liveImage.setVisibility(View.GONE);
            }

            //活动图码
            ProductListActBean actImgConf = productBean.getAct_img_conf();
            // The activity badge shows only for a non-empty image URL and is loaded with a corner
            // radius of 3.
            if (null != actImgConf && !TextUtils.isEmpty(actImgConf.getImage())) {
                holder.actImage.setVisibility(View.VISIBLE);
                GlideImageLoader.loadRoundedCorners(context, holder.actImage, 3, actImgConf.getImage());
            } else {
                holder.actImage.setVisibility(View.GONE);
            }

            holder.bottomView.setData(productBean);

            //配置标签
            switch (productBean.getStatus()) {
                case "tosubscribe":
                    holder.sellerIcon.setText("可预约");
                    holder.sellerIcon.setVisibility(View.VISIBLE);
                    holder.sellerIcon.setBackgroundResource(R.drawable.productinfo_item_shape_oval);
                    break;
                case "offshelf":
                case "sendback":
                    holder.sellerIcon.setText("已下架");
                    holder.sellerIcon.setVisibility(View.VISIBLE);
                    holder.sellerIcon.setBackgroundResource(R.drawable.productinfo_shape_oval);
                    break;
                case "sold":
                    holder.sellerIcon.setText("已抢光");
                    holder.sellerIcon.setVisibility(View.VISIBLE);
                    holder.sellerIcon.setBackgroundResource(R.drawable.productinfo_shape_oval);
                    break;
                default:
                    holder.sellerIcon.setVisibility(View.GONE);
                    break;
            }
            // Only an image_guide value of 1 shows the guide tag; clicks go through
            // DebouncedClickListener to limit repeated taps.
            if (productBean.getImage_guide() == 1) {
                holder.bannerTagLayout.setVisibility(View.VISIBLE);
                GlideImageLoader.loadResourceSized(context, holder.bannerTagImage, R.drawable.ic_bannertag_right);
                holder.bannerTagLayout.setOnClickListener(new DebouncedClickListener(v -> onImageGuideClick(productBean, holder, v)));
            } else {
                holder.bannerTagLayout.setVisibility(View.GONE);
            }

            // These listeners capture the bind position, which stays correct only because
            // removeItem rebinds the following rows.
            holder.productRoot.setOnLongClickListener(view -> onItemLongClick(holder, position, productBean, view));

            holder.productRoot.setOnClickListener(new DebouncedClickListener(v -> onItemClick(productBean, holder, v)));

            holder.liveImage.setOnClickListener(new DebouncedClickListener(v -> onLiveClick(productBean, holder, v)));

            holder.overlayView.setManualCloseAction(() -> dismissOverlay());
            holder.overlayView.setNotInterestAction(view -> onNotInterest(productBean, position, view));
            // Search pages get the irrelevant action and no repeat-recommend action; other pages
            // get the reverse, with null passed for the absent one.
            holder.overlayView.setRepeatRecommendAction(isSearchPage() ? null : view -> onRepeatRecommend(productBean,
                    position, view));
            holder.overlayView.setIrrelevantAction(isSearchPage() ? view -> onIrrelevant(productBean, position, view) : null);
            holder.overlayView.setFindSimilarAction(view -> onFindSimilar(productBean, view));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public ProductViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the XML root are not applied and the
        // RecyclerView supplies layout params; the lint warning for that is suppressed.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_rl_b,
                null,
                false));
    }

    /**
     * 刷新商品的浏览时长并上报.
     */
    public void flushExposure() {
        // Sets the current time as out time on the newest interval of every card still on screen,
        // merges those beans into reportMap and sends them, then empties reportMap. showItemMap is
        // kept, and restartExposureTimers refills reportMap with those cards.
        for (Integer position : showItemMap.keySet()) {
            ListReportBean listReportBean = showItemMap.get(position);
            if (listReportBean == null) {
                continue;
            }
            List<ListReportTimeBean> timeArrayList = listReportBean.getTimeArray();
            if (timeArrayList != null && timeArrayList.size() > 0) {
                timeArrayList.get(timeArrayList.size() - 1).setOutTime(System.currentTimeMillis());
            }
        }

        reportMap.putAll(showItemMap);
        reportExposure();
        reportMap.clear();
    }

    /**
     * 重新开始计算曝光时长.
     */
    public void restartExposureTimers() {
        // Replaces each visible card's intervals with one new interval opened now, dropping
        // intervals already sent by flushExposure, and puts the cards back into reportMap so the
        // next flush sends them again.
        for (Integer pos : showItemMap.keySet()) {
            ListReportBean listReportBean = showItemMap.get(pos);
            if (listReportBean == null) {
                continue;
            }
            List<ListReportTimeBean> timeArrayList = listReportBean.getTimeArray();
            if (timeArrayList != null) {
                timeArrayList.clear();
                ListReportTimeBean listReportTimeBean = new ListReportTimeBean();
                listReportTimeBean.setJoinTime(System.currentTimeMillis());
                timeArrayList.add(listReportTimeBean);
            }
        }
        reportMap.putAll(showItemMap);
    }

    /**
     * 上报商品列表的曝光数据.
     */
    private void reportExposure() {
        // Sends one request holding the page's source, vfm, sid and list_sort plus an item_action
        // array with one object per bean in reportMap.
        JSONObject welmenexPropsPrams = new JSONObject();

        try {
            welmenexPropsPrams.put("source", ScreenUtils.getSource());
            welmenexPropsPrams.put("vfm", vfm);
            welmenexPropsPrams.put("sid", sid);
            welmenexPropsPrams.put("list_sort", listSort);

            JSONArray array = new JSONArray();
            for (Integer pos : reportMap.keySet()) {
                JSONObject tempObj = new JSONObject();
                ListReportBean listReportBean = reportMap.get(pos);

                if (listReportBean == null) {
                    continue;
                }

                tempObj.put("position", listReportBean.getPosition());
                tempObj.put("id", listReportBean.getId());
                tempObj.put("ab_info", listReportBean.getAb_info());
                tempObj.put("discount_tag", listReportBean.getDiscount_tag());

                List<ListReportTimeBean> timeArray = listReportBean.getTimeArray();
                if (timeArray != null) {
                    JSONArray timeArrayJson = new JSONArray();
                    for (ListReportTimeBean listReportTimeBean : timeArray) {
                        // Skips an interval with a zero join or out time, such as one still open;
                        // e.g. intervals (1000, 4000) and (5000, 0) send only the first.
                        if (listReportTimeBean.getJoinTime() == 0 || listReportTimeBean.getOutTime() == 0) {
                            continue;
                        }

                        JSONObject timeObj = new JSONObject();
                        timeObj.put("joinTime", listReportTimeBean.getJoinTime());
                        timeObj.put("outTime", listReportTimeBean.getOutTime());

                        timeArrayJson.add(timeObj);
                    }
                    tempObj.put("timeArray", timeArrayJson);
                }

                array.add(tempObj);
            }
            welmenexPropsPrams.put("item_action", array);
            // Runs and delivers on the io scheduler; success and failure are both ignored, so a
            // failed exposure report is not retried.
            RetrofitClientManager.getReportApi().recordLog(welmenexPropsPrams).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io()).subscribe(new ResultSub<String>() {
                @Override
                public void onSuccess(HttpResult<String> response) {
                }

                @Override
                public void onFiled(NetException e) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The type parameter shadows the adapter's type field and carries the dislike code 1, 2 or 3;
     * the response is only logged on the main thread.
     */
    private void reportDislike(final String productId, final int type) {
        RetrofitClientManager.getApiService().productNoStock(productId, type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            AppLogger.info("", "商品卡不感兴趣上报成功: {0}", result);
        }, error -> {
            AppLogger.e("", "商品卡不感兴趣上报失败: {0}", error);
        });
    }


    /**
     * Records the overlay so the next dismissOverlay call can close it.
     */
    private void showOverlay(final ProductOverlayView overlayView, final int adapterPosition) {
        overlayView.showAt(adapterPosition);
        overlayViewRef = new WeakReference<>(overlayView);
    }

    public void setProductInfoCallback(MyFragmentV2.ActionCallback productInfoCallback) {
        this.productInfoCallback = productInfoCallback;
    }

    class ProductViewHolder extends AdvancedAdapter.ViewHolder {
        RelativeLayout rootGroup;
        /**
         * 商品列表中具体的某个商品view.
         */
        LinearLayout productRoot;
        /**
         * 猜你喜欢头view.
         */
        View guessLikeLayout;
        /**
         * Side decorations, hidden only for the out-of-stock dialog type.
         */
        private final View leftDecor, rightDecor;

        /**
         * 商品图片.
         */
        ImageView picImage;
        /**
         * 活动图标.
         */
        ImageView actImage;
        /**
         * 商品状态标签.
         */
        TextView sellerIcon;

        /**
         * 视频讲解
         */
        ImageView liveImage;
        /**
         * 头部广告
         */
        ImageView gifImage;
        /**
         * “模特上身图”引导标签
         */
        LinearLayout bannerTagLayout;
        ImageView bannerTagImage;

        /**
         * 浮层遮罩
         */
        private final ProductOverlayView overlayView;

        /**
         * 下方的展示.
         */
        ProductListItemBottomViewB bottomView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            rootGroup = itemView.findViewById(R.id.root_group);
            productRoot = itemView.findViewById(R.id.productinfo_root);
            guessLikeLayout = itemView.findViewById(R.id.guessLikeLayout);
            leftDecor = itemView.findViewById(R.id.imgLeftDecor);
            rightDecor = itemView.findViewById(R.id.imgRightDecor);
            picImage = itemView.findViewById(R.id.productinfo_item_pic);
            actImage = itemView.findViewById(R.id.productinfo_item_act_img);
            sellerIcon = itemView.findViewById(R.id.productinfo_item_seller_icon);
            liveImage = itemView.findViewById(R.id.productinfo_item_live_b);
            gifImage = itemView.findViewById(R.id.gif);
            bannerTagLayout = itemView.findViewById(R.id.bannerTagLl);
            bannerTagImage = itemView.findViewById(R.id.bannerTagIv);

            bottomView = itemView.findViewById(R.id.bottomViewB);

            overlayView = itemView.findViewById(R.id.overlayLayout);
        }

        @Override
        public int getAdpPosition() {
            // Converts to a data index by subtracting the headers, e.g. absolute position 4 with
            // one header gives 3.
            return getAbsoluteAdapterPosition() - ProductItemAdapterB.this.getHeaderCount();
        }
    }

    /**
     * 设置页面排序.
     */
    public void setListSort(String listSort) {
        this.listSort = listSort;
    }

    /**
     * 设置页面来源.
     */
    public void setSourcePaths(String sourcePath, final String sourceSubPath) {
        this.sourcePath = sourcePath;
        this.sourceSubPath = sourceSubPath;
    }

    /**
     * 设置 vfm 统计参数.
     */
    public void setVfmAndSid(String vfm, String sid) {
        this.vfm = vfm;
        this.sid = sid;
    }

    /**
     * 打开商品详情.
     *
     * @param fromLive 是否从视频直播处进入的详情
     */
    private void openProductDetail(ProductListBean item, boolean fromLive) {
        // Marks that the user left the list for a detail page; read through isNavigating().
        isNavigating = true;
        // productType and productS stay empty for every type; the branches below choose
        // sourcePath, trackId and, for search only, listSort.
        String productType = "", sourcePath, trackId = "", listSort = "", productS = "";
        if (TextUtils.equals(type, TYPE_PRODUCT)) {
            sourcePath = "/product/view";
            trackId = "/product/view";
        } else {
            if (TextUtils.equals(type, TYPE_MINE)) {
                sourcePath = "/my/index";
                trackId = "猜你喜欢";
            } else if (TextUtils.equals(type, TYPE_SEARCH)) {
                sourcePath = "";
                trackId = "";
                listSort = this.listSort;
            } else {
                sourcePath = "";
            }
        }
        ProductInfoRouterData productInfoRouterData = new ProductInfoRouterData();
        productInfoRouterData.setProductId(item.getId());
        productInfoRouterData.setVfm(vfm + ":" + item.getPosition());
        productInfoRouterData.setSid(sid);
        productInfoRouterData.setViewFrom("");
        productInfoRouterData.setSourcePath(sourcePath);
        productInfoRouterData.setSourceSubPath("");
        productInfoRouterData.setTrackId(trackId);
        productInfoRouterData.setProductType(productType);
        productInfoRouterData.setProductS(productS);
        productInfoRouterData.setListSort(listSort);
        productInfoRouterData.setBannerTag("");
        // haveTalk is set only for a live-badge tap with a style present; a plain card tap leaves
        // it unset.
        if (fromLive && item.getLive_banner() != null && item.getLive_banner().getStyle() != null) {
            productInfoRouterData.setHaveTalk(item.getLive_banner().getStyle().getHaveTalk());
        }

        // Closes any open overlay before leaving the page so it is not still shown on return.
        dismissOverlay();
        IntentRouter.openProductInfo(context, productInfoRouterData, null);
        if (productInfoCallback != null) {
            if (TextUtils.equals(type, TYPE_MINE)) {
                productInfoCallback.onAction();
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for removeItem, which needs the layout manager to reset staggered span
        // assignments.
        this.recyclerView = recyclerView;
        dismissOverlay();
        // Only search pages close the overlay when the view tree scrolls; the touch listener below
        // applies to every page type and replaces any touch listener set on the RecyclerView
        // before.
        if (isSearchPage()) {
            Optional.ofNullable(recyclerView.getViewTreeObserver()).ifPresent(this::addScrollListener);
        }
        recyclerView.setOnTouchListener(this::onRecyclerTouch);
    }

    private boolean isMinePage() {
        return TextUtils.equals(type, TYPE_MINE);
    }

    private boolean isProductPage() {
        return TextUtils.equals(type, TYPE_PRODUCT) || TextUtils.equals(type, TYPE_PRODUCT_OUT_STOCK_DIALOG);
    }

    private boolean isSearchPage() {
        return TextUtils.equals(type, TYPE_SEARCH_RESULT_GUESS_LIKE) || TextUtils.equals(type, TYPE_SEARCH);
    }

    /**
     * Returns null for types that are none of mine, product or search.
     */
    private String getPageName() {
        if (isMinePage()) {
            return "我的页面";
        }
        if (isProductPage()) {
            return "商品详情页";
        }
        if (isSearchPage()) {
            return "搜索结果页";
        }
        return null;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Mirrors onAttachedToRecyclerView so the same listener added for search pages is removed.
        if (isSearchPage()) {
            Optional.ofNullable(recyclerView.getViewTreeObserver()).ifPresent(this::removeScrollListener);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        if (getData() == null || adapterPosition < getHeaderCount()) {
            return;
        }

        int realPosition = adapterPosition - getHeaderCount();
        if (realPosition > getData().size() - 1) {
            return;
        }

        ProductListBean productListBean = CollectionUtils.getListItem(getData(), realPosition, null);
        if (productListBean instanceof ProductListGuessLikeHeaderBean) {
            Optional.ofNullable(holder.itemView.getLayoutParams()).select(StaggeredGridLayoutManager.LayoutParams.class).ifPresent(layoutParams -> layoutParams.setFullSpan(true));
            return;
        }
        Optional.ofNullable(holder.itemView.getLayoutParams()).select(StaggeredGridLayoutManager.LayoutParams.class).ifPresent(layoutParams -> layoutParams.setFullSpan(false));
        String productId = getData().get(realPosition).getId();
        // Banner items without an id are not tracked.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // The first time a position appears, a bean holding id, position, ab_info and discount_tag
        // is created; later appearances reuse it and add more intervals.
        if (reportMap.get(realPosition) == null) {// 首次曝光, 创建上报数据
            ListReportBean reportBean = new ListReportBean();
            reportBean.setId(productId);
            reportBean.setPosition(realPosition);
            reportBean.setAb_info(getData().get(realPosition).getAb_info());
            reportBean.setDiscount_tag(getData().get(realPosition).getDiscount_tag());
            reportMap.put(realPosition, reportBean);
        }
        ListReportBean listReportBean = reportMap.get(realPosition);

        if (listReportBean != null) {
            // Adds the card to the visible set and opens a new interval with only the join time
            // set; onViewDetachedFromWindow or flushExposure fills the out time.
            showItemMap.put(realPosition, listReportBean);
            // 记录进入时间
            List<ListReportTimeBean> exposureTimes = listReportBean.getTimeArray();
            ListReportTimeBean listReportTimeBean = new ListReportTimeBean();
            listReportTimeBean.setJoinTime(System.currentTimeMillis());
            exposureTimes.add(listReportTimeBean);
        }

        // Reports the guide tag exposure for the first qualifying card only, then clears
        // allowExpose.
        if (getData().get(realPosition).getImage_guide() == 1 && allowExpose) {
            UmStatUtil.Companion.reportProductTagShow(getData().get(realPosition).getId(), "商品列表页", "商品列表页_曝光模特上身图引导标签");
            allowExpose = false;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        if (getData() == null || adapterPosition < getHeaderCount()) {
            return;
        }

        int realPosition = adapterPosition - getHeaderCount();
        if (realPosition > getData().size() - 1) {
            return;
        }

        String productId = getData().get(realPosition).getId();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        ListReportBean listReportBean = reportMap.get(realPosition);
        if (listReportBean == null) {
            return;
        }
        List<ListReportTimeBean> timeArray = listReportBean.getTimeArray();
        // With no intervals recorded the card stays in showItemMap and nothing is closed.
        if (timeArray != null && timeArray.size() > 0) {
            showItemMap.remove(realPosition);
            ListReportTimeBean listReportTimeBean = timeArray.get(timeArray.size() - 1);
            listReportTimeBean.setOutTime(System.currentTimeMillis());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isNavigating() {
        return isNavigating;
    }
}
