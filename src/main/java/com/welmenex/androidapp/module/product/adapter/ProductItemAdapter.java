/*
 * Binds product cards in a RecyclerView list. bindItem either turns a card into a
 * search-recommendation panel with its own nested staggered grid, or fills in the image, tags,
 * live banner, name, status label, prices and discount badges and routes a tap to a product page
 * through NomalActivity. Per-position scroll listeners let the host call notifyScrollChanged,
 * which reports cards whose reference view lies on screen to an ItemVisibilityListener. The
 * collect button's tag holds the collected state; the click handler branches on it, and
 * showCollected and showUncollected flip it. fromModule and sessionId, set by setTrackingInfo, go
 * into both collection calls and the intent.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductTagListBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.collection.CollectionActionListener;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.LoginHelper;
import com.welmenex.androidapp.utils.constants.RouteConstants;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductItemAdapter extends AdvancedAdapter {
    private Activity mActivity;
    /**
     * Stays null until setTrackingInfo runs; passed to collection calls and written into the
     * product intent.
     */
    private String fromModule;
    private String sessionId;
    private CollectionActionListener collectionListener;
    private ItemVisibilityListener itemVisibilityListener;

    /**
     * Selects the source path and title put into the product intent. It is compared with equals on
     * a tap, so it must be non-null by then.
     */
    private String type;

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindAdvanceViewHolder(Object o, int i) {
        bindItem((ProductItemViewHolder) o, i);
    }

    /**
     * Holds at index i the listener of the product card last bound at data position i (null for
     * positions not bound as a card); only clearScrollListeners empties it.
     */
    private ArrayList<ScrollChangeListener> scrollListeners = new ArrayList<>();

    /**
     * A null listener turns off scroll registration. collectionListener is called without a null
     * check when a logged-in user taps collect.
     */
    public ProductItemAdapter(Activity activity, ItemVisibilityListener listener,
                              CollectionActionListener collectionListener, String type) {
        this.mActivity = activity;
        this.itemVisibilityListener = listener;
        this.collectionListener = collectionListener;
        this.type = type;
    }


    public void bindItem(final ProductItemViewHolder holder, final int position) {

        final ProductListBean product = (ProductListBean) getData().get(position);

        // A search-recommend entry replaces the whole card and returns early, so none of the
        // product fields below are bound. The else branch restores visibility for recycled
        // holders.
        if (product.isSearchRecommend()) {
            holder.searchRecommendLayout.setVisibility(View.VISIBLE);
            holder.itemAll.setVisibility(View.GONE);

            // Half the screen width less 33dp of gutters. For example, a 1080px screen with 33dp
            // at 99px gives (1080 - 99) / 2 = 490.
            int imageSize = (DensityUtils.getScreenWidth(mActivity) - DensityUtils.dip2px(mActivity, 33.0F)) / 2;
            // The panel height is the square image size plus 98dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageSize + DensityUtils.dip2px(mActivity, 98.0F));
            holder.searchRecommendLayout.setLayoutParams(layoutParams);

            if (product.getRecommend_keywords() != null && product.getRecommend_keywords().size() > 0) {
                // A new two-column vertical layout manager and a new adapter are created on every
                // bind of such an entry.
                StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                holder.searchRecommendList
                        .setLayoutManager(mLayoutManager);
                SearchRecommendAdapter adapter = new SearchRecommendAdapter(mActivity);
                holder.searchRecommendList.setAdapter(adapter);
                adapter.setData(product.getRecommend_keywords());
                adapter.notifyDataSetChanged();
            }
            return;
        } else {
            holder.searchRecommendLayout.setVisibility(View.GONE);
            holder.itemAll.setVisibility(View.VISIBLE);
        }

        // A card registers for scroll checks only when a visibility listener was given.
        if (itemVisibilityListener != null) {
            // The callback captures this holder and position and replaces the one kept for this
            // position. Once the holder is rebound to another row, it no longer reports.
            while (scrollListeners.size() <= position) scrollListeners.add(null);
            scrollListeners.set(position, new ScrollChangeListener() {
                public void onScrollChanged() {

                    int[] location = new int[2];
                    holder.positionView.getLocationOnScreen(location);

                    // Reports only if the holder still shows this position and the top of
                    // positionView in screen coordinates lies strictly between 0 and the screen
                    // height. For example, y = 0 does not count.
                    if (holder.getAdpPosition() == position && location[1] > 0 && location[1] < DensityUtils.getScreenHeight(mActivity)) {
                        itemVisibilityListener.onItemVisibility(position);
                    }

                }
            });
        }
        // The same width as in the recommend branch, used for a square product image.
        int imageSize = (DensityUtils.getScreenWidth(mActivity) - DensityUtils.dip2px(mActivity, 33.0F)) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        holder.productImage.setLayoutParams(layoutParams);


        // in_wishlist 0 means not collected; any other value shows the selected icon.
        if (product.getIn_wishlist() == 0) {
            holder.collectButton.setImageResource(R.drawable.productlist_icon_collect);
        } else {
            holder.collectButton.setImageResource(R.drawable.productlist_icon_collect_select);
        }
        // Stores String.valueOf(in_wishlist), so a value such as 2 becomes "2" and clicks take the
        // remove path.
        holder.collectButton.setTag(String.valueOf(product.getIn_wishlist()));
        holder.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and no collection call is made.
                if (LoginHelper.isLoggedIn()) {
                    // Reads the tag at click time rather than the bound product, so changes made
                    // by showCollected or showUncollected take effect without rebinding.
                    if (v.getTag().equals("0")) {
                        collectionListener.AddListCollection(product.getId(), fromModule, sessionId, v);
                    } else {
                        collectionListener.DelListCollection(product.getId(), fromModule, sessionId, v);
                    }
                } else {
                    LoginHelper.toLogin(mActivity, RouteConstants.LOGIN_ROUTE, null);
                }
            }
        });


        // The product photo shows a default image until it loads.
        GlideImageLoader.loadWithPlaceholder(mActivity, holder.productImage, product.getPhoto_url(), R.mipmap.productinfo_ic_default);
        GlideImageLoader.loadWithType(mActivity, holder.actImage, 3, product.getAct_img());


        // Clears and rebuilds the top tag images on every bind.
        bindTopTags(product.getTop_tag_list(), holder.topTagLayout);

        // A null live banner hides both the icon and the banner.
        if (product.getLive_banner() != null) {
            final ProductListBean.LiveBannerBean live_banner = product.getLive_banner();
            if (live_banner.getBanner() != null) {
                holder.liveBanner.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) holder.liveBanner.getLayoutParams();
                // Server dimensions are divided by 3 before conversion, so a width of 300 becomes
                // dip2px(100).
                layoutParam.width = DensityUtils.dip2px(mActivity, live_banner.getBanner().getWidth() / 3);
                layoutParam.height = DensityUtils.dip2px(mActivity, live_banner.getBanner().getHeight() / 3);
                holder.liveBanner.setLayoutParams(layoutParam);
                GlideImageLoader.loadImage(mActivity, holder.liveBanner, live_banner.getBanner().getUrl(), true);
            } else {
                holder.liveBanner.setVisibility(View.GONE);

            }

            if (live_banner.getIcon() != null) {

                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) holder.liveIcon.getLayoutParams();
                layoutParam.width = DensityUtils.dip2px(mActivity, live_banner.getIcon().getWidth() / 3);
                layoutParam.height = DensityUtils.dip2px(mActivity, live_banner.getIcon().getHeight() / 3);
                holder.liveIcon.setLayoutParams(layoutParam);
                // The icon is made visible only in the success callback of the load.
                GlideImageLoader.loadWithCallback(mActivity, holder.liveIcon, live_banner.getIcon().getUrl(), new GlideImageLoader.GlideLoadCallback() {
                    @Override
                    public void onSuccess() {
                        holder.liveIcon.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                holder.liveIcon.setVisibility(View.GONE);
            }
        } else {
            holder.liveIcon.setVisibility(View.GONE);
            holder.liveBanner.setVisibility(View.GONE);
        }


        bindTagList(holder.tagLayout, product);

        holder.brandName.setText(product.getBrand_name());

        // Size text, when present, is prefixed with a space: "500ml" and "Cream" show "500ml
        // Cream".
        if (!TextUtils.isEmpty(product.getAttr_size_txt())) {
            holder.productName.setText(product.getAttr_size_txt() + " " + product.getName());
        } else {
            holder.productName.setText(product.getName());
        }


        // getStatus is the receiver of equals, so it must be non-null. sold, sendback or offshelf,
        // and tosubscribe each get a label, the last with a different background shape; any other
        // status hides the label.
        if (product.getStatus().equals("sold")) {
            holder.statusLabel.setText("已抢光");
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setBackgroundResource(R.drawable.productinfo_shape_oval);
        } else if (product.getStatus().equals("sendback") || product.getStatus().equals("offshelf")) {
            holder.statusLabel.setText("已下架");
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setBackgroundResource(R.drawable.productinfo_shape_oval);
        } else if (product.getStatus().equals("tosubscribe")) {
            holder.statusLabel.setText("可预约");
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setBackgroundResource(R.drawable.productinfo_item_shape_oval);
        } else {
            holder.statusLabel.setVisibility(View.GONE);
        }

        // Html.fromHtml("&yen") yields the yen sign, prepended to the raw price string.
        String spridePrice = Html.fromHtml("&yen") + product.getDiscount_price();
        holder.discountPrice.setText(spridePrice);

        String sprideOriPrice = Html.fromHtml("&yen") + product.getOriginal_price();
        holder.originalPrice.setText(sprideOriPrice);
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        holder.originalPrice.setVisibility(View.VISIBLE);

        // A first-order item, a customize image, a straight-down discount or a newborn discount
        // each hide originalPrice. It is shown first above, so a recycled holder that hid it for
        // such a row shows it again for a normal one.
        if (product.isFirst_order()) {
            holder.firstOrderIcon.setVisibility(View.VISIBLE);
            holder.originalPrice.setVisibility(View.GONE);
        } else {
            holder.firstOrderIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getCustomize())) {
            holder.customizeImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSimple(mActivity, holder.customizeImage, product.getCustomize());
            holder.originalPrice.setVisibility(View.GONE);
        } else {

            holder.customizeImage.setVisibility(View.GONE);
        }

        // A pre-sale deposit price shows the pre-sale layout with the deposit after a yen sign;
        // presaleDiscountPrice follows the layout's visibility.
        if (!TextUtils.isEmpty(product.getPre_sale_deposit_price())) {
            holder.presaleLayout.setVisibility(View.VISIBLE);
            holder.presaleDiscountPrice.setVisibility(View.VISIBLE);
            holder.presaleText.setText(Html.fromHtml("&yen") + product.getPre_sale_deposit_price());
        } else {
            holder.presaleLayout.setVisibility(View.GONE);
            holder.presaleDiscountPrice.setVisibility(View.GONE);
        }


        // The listener captures this bind's product, so a tap opens the product the holder was
        // last bound to.
        holder.itemAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, NomalActivity.class);
                IntentRouter.putFragmentType(intent, 2);
                IntentRouter.putProductId(intent, product.getId());
                IntentRouter.putSessionId(intent, sessionId);
                IntentRouter.putTrackExtra(intent, "");
                // Joins fromModule with the product's position, so "home" and 5 give "home:5", and
                // a null fromModule gives "null:5".
                IntentRouter.putFromModule(intent, fromModule + ":" + product.getPosition());


                // A type of "search", or any other value, adds no source extras.
                if (type.equals("product")) {//单品
                    IntentRouter.putSourcePath(intent, "/product/view");
                    IntentRouter.putSourceParam(intent, "");
                    IntentRouter.putSourceTitle(intent, "看了又看");
                } else if (type.equals("my")) {//我的
                    IntentRouter.putSourcePath(intent, "/my/index");
                    IntentRouter.putSourceParam(intent, "");
                    IntentRouter.putSourceTitle(intent, "猜你喜欢");
                } else if (type.equals("search")) {//搜索

                }

                // Started for a result with request code 0.
                mActivity.startActivityForResult(intent, 0);
                IntentRouter.applyOpenTransition(mActivity);
            }
        });


        // discountAmountText is hidden first and shown again only for straightdown. getType is the
        // receiver of equals, so it must be non-null.
        if (product.getDiscount() != null) {
            holder.discountAmountText.setVisibility(View.GONE);
            if (product.getDiscount().getType().equals("straightdown")) {
                holder.disPriceLayout.setVisibility(View.GONE);
                holder.originalPrice.setVisibility(View.GONE);
                holder.discountAmountText.setVisibility(View.VISIBLE);
                holder.discountAmountText.setText(product.getDiscount().getTxt());
                holder.discountAmountText.setBackground(mActivity.getResources().getDrawable(R.drawable.productinfo_item_discount_amount_bg));

            } else if (product.getDiscount().getType().equals("newborn_straightdown")) {


                // newborn_straightdown shows disPriceLayout with the second icon and the discount
                // text, and hides originalPrice.
                holder.originalPrice.setVisibility(View.GONE);
                holder.disPriceLayout.setVisibility(View.VISIBLE);
                holder.disPriceIcon.setImageResource(R.mipmap.productinfo_dis2_price_icon_item);
                holder.disPriceText.setText(product.getDiscount().getTxt());
                holder.discountAmountText.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_productinfo_disprice2_bg));

            } else {
                // Other discount types hide only disPriceLayout; originalPrice keeps the
                // visibility set earlier.
                holder.disPriceLayout.setVisibility(View.GONE);
            }
        } else {
            holder.discountAmountText.setVisibility(View.GONE);
            holder.disPriceLayout.setVisibility(View.GONE);
        }

    }

    public ProductItemViewHolder createItemHolder(final ViewGroup parent, int viewType) {
        // As with the other adapters, a null parent drops the root layout params from the XML.
        ProductItemViewHolder viewHolder = new ProductItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_rl, null, false));
        return viewHolder;
    }

    /**
     * Calls every listener from index lastFirstVisiblePosition onward. Indices are the data
     * positions the listeners were bound at.
     */
    public void notifyScrollChanged(int lastFirstVisiblePosition) {
        if (scrollListeners == null || scrollListeners.size() == 0) return;
        for (int i = 0; i < scrollListeners.size(); i++) {
            // Lower indices are skipped. For example, with 10 entries and 4 passed, indices 4 to 9
            // are visited and null entries are passed over.
            if (i >= lastFirstVisiblePosition) {
                ScrollChangeListener listener = scrollListeners.get(i);
                if (listener != null) listener.onScrollChanged();
            }
        }
    }

    /**
     * Drops every callback; none fire again until cards are bound anew.
     */
    public void clearScrollListeners() {
        if (scrollListeners != null) {
            scrollListeners.clear();
        }
    }

    private void bindTagList(final LinearLayout layout, ProductListBean product) {
        // Forwards to bindTags with the arguments in the other order.
        bindTags(product, layout);
    }

    /**
     * Sets the tag to "0" so the next click takes the add path in the click handler.
     */
    public void showUncollected(View v) {
        v.setTag("0");
        GlideImageLoader.loadResource(mActivity, (ImageView) v, R.drawable.productlist_icon_collect);
    }

    /**
     * Sets the tag to "1" so the next click takes the remove path.
     */
    public void showCollected(View v) {
        v.setTag("1");
        GlideImageLoader.loadResource(mActivity, (ImageView) v, R.drawable.productlist_icon_collect_select);
    }

    /**
     * Removes the old tag views, then adds one ImageView for each tag that has a URL, width and
     * height. Each is sized at half the given numbers in dp with a 3dp right margin, so "60" and
     * "28" give 30dp by 14dp. Tags missing any of the three are skipped, and a non-integer width
     * or height throws NumberFormatException. A null or empty list makes the layout INVISIBLE, so
     * it keeps its space.
     */
    private void bindTags(ProductListBean data, LinearLayout layout) {

        layout.removeAllViews();


        if (data.getTag_list() != null && data.getTag_list().size() > 0) {
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getTag_list().size(); i++) {
                ProductTagListBean tagListBean = data.getTag_list().get(i);
                if (!TextUtils.isEmpty(data.getTag_list().get(i).getUrl()) &&
                        !TextUtils.isEmpty(data.getTag_list().get(i).getWidth()) &&
                        !TextUtils.isEmpty(data.getTag_list().get(i).getHeight())) {
                    int width = Integer.parseInt(data.getTag_list().get(i).getWidth()) / 2;
                    int height = Integer.parseInt(data.getTag_list().get(i).getHeight()) / 2;
                    ImageView tag = new ImageView(mActivity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(mActivity, width),
                            DensityUtils.dip2px(mActivity, height));
                    layoutParams.setMargins(0, 0, DensityUtils.dp2px(mActivity, 3), 0);
                    tag.setLayoutParams(layoutParams);
                    GlideImageLoader.loadImage(mActivity, tag, tagListBean.getUrl(), true);
                    layout.addView(tag);
                }
            }


        } else {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The same steps as bindTags, applied to the top tag list passed in directly.
     */
    private void bindTopTags(List<ProductTagListBean> data, LinearLayout layout) {

        layout.removeAllViews();


        if (data != null && data.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                ProductTagListBean tagListBean = data.get(i);
                if (!TextUtils.isEmpty(data.get(i).getUrl()) &&
                        !TextUtils.isEmpty(data.get(i).getWidth()) &&
                        !TextUtils.isEmpty(data.get(i).getHeight())) {
                    int width = Integer.parseInt(data.get(i).getWidth()) / 2;
                    int height = Integer.parseInt(data.get(i).getHeight()) / 2;
                    ImageView tag = new ImageView(mActivity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(mActivity, width),
                            DensityUtils.dip2px(mActivity, height));
                    layoutParams.setMargins(0, 0, DensityUtils.dp2px(mActivity, 3), 0);
                    tag.setLayoutParams(layoutParams);
                    GlideImageLoader.loadImage(mActivity, tag, tagListBean.getUrl(), true);
                    layout.addView(tag);
                }
            }


        } else {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a white, centred text tag 14dp high with wrap width, 10sp text, 7dp side padding and
     * a 3dp right gap.
     */
    private TextView createTagView() {
        TextView tag = new TextView(mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(mActivity, 14));
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(mActivity, 3), 0);
        tag.setTextSize(10f);
        tag.setPadding(DensityUtils.dp2px(mActivity, 7), 0, DensityUtils.dp2px(mActivity, 7), 0);
        tag.setGravity(Gravity.CENTER);
        tag.setTextColor(mActivity.getResources().getColor(R.color.white));
        tag.setLayoutParams(layoutParams);
        return tag;
    }


    public void setTrackingInfo(String fromModule, String sessionId) {
        this.fromModule = fromModule;
        this.sessionId = sessionId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the card's views. The two price typefaces are loaded from assets each time a holder is
     * created.
     */
    class ProductItemViewHolder extends AdvancedAdapter.ViewHolder {
        // 直播观看小图标
        ImageView liveIcon;
        // 直播banner
        ImageView liveBanner;
        // 条目布局
        LinearLayout itemAll;
        // 专享价
        TextView discountPrice;
        // 定制预定
        ImageView customizeImage;
        // 只要条目高度参考
        View positionView;
        // 专享价预抢价
        TextView presaleDiscountPrice;
        // 预抢价布局
        LinearLayout presaleLayout;
        // 预抢价中间字
        TextView presaleText;
        // 市场价
        TextView originalPrice;
        // 图片
        ImageView productImage;
        // 图片左上角的角标
        ImageView actImage;
        // 品牌名称
        TextView brandName;
        // 商品名称
        TextView productName;
        // 售完标签
        TextView statusLabel;
        // 是否第一次秒杀（false 为不是第一次 ，true 为新用户第一次秒杀）
        ImageView firstOrderIcon;
        // 收藏
        ImageView collectButton;
        // 标签
        LinearLayout tagLayout;
        // 标签
        LinearLayout topTagLayout;

        LinearLayout searchRecommendLayout;

        RecyclerView searchRecommendList;

        TextView discountAmountText;

        private LinearLayout disPriceLayout;

        private TextView disPriceText;

        private ImageView disPriceIcon;

        public ProductItemViewHolder(View itemView) {
            super(itemView);
            liveIcon = (ImageView) itemView.findViewById(R.id.productinfo_item_live_img);
            itemAll = (LinearLayout) itemView.findViewById(R.id.productinfo_item_all);
            discountPrice = (TextView) itemView.findViewById(R.id.productinfo_item_discount_price);
            discountPrice.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/futura_medium_01.ttf"));
            presaleDiscountPrice = (TextView) itemView.findViewById(R.id.productinfo_item_discount_price_presale);
            presaleLayout = (LinearLayout) itemView.findViewById(R.id.productinfo_item_presale_ll);
            presaleText = (TextView) itemView.findViewById(R.id.productinfo_item_presale_txt);
            originalPrice = (TextView) itemView.findViewById(R.id.productinfo_item_original_price);
            originalPrice.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/futura_lt_light.ttf"));
            productImage = (ImageView) itemView.findViewById(R.id.productinfo_item_pic);
            actImage = (ImageView) itemView.findViewById(R.id.productinfo_item_act_img);
            brandName = (TextView) itemView.findViewById(R.id.productinfo_item_brand_name);
            productName = (TextView) itemView.findViewById(R.id.productinfo_item_name);
            statusLabel = (TextView) itemView.findViewById(R.id.productinfo_item_seller_icon);
            collectButton = (ImageView) itemView.findViewById(R.id.productinfo_item_collect);
            positionView = itemView.findViewById(R.id.productinfo_position_view);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.productinfo_item_tag_ll);
            topTagLayout = (LinearLayout) itemView.findViewById(R.id.productinfo_item_top_tag_ll);
            firstOrderIcon = (ImageView) itemView.findViewById(R.id.productinfo_item_first_order);

            searchRecommendLayout = (LinearLayout) itemView.findViewById(R.id.search_recommend_layout);
            searchRecommendList = (RecyclerView) itemView.findViewById(R.id.serach_recommend_rv);
            discountAmountText = (TextView) itemView.findViewById(R.id.productinfo_item_discount_amount);

            disPriceLayout = (LinearLayout) itemView.findViewById(R.id.productinfo_item_dis_price_ll);
            disPriceText = (TextView) itemView.findViewById(R.id.productinfo_item_dis_price_tv);
            disPriceIcon = (ImageView) itemView.findViewById(R.id.productinfo_item_dis_price_iv);

            liveBanner = (ImageView) itemView.findViewById(R.id.productinfo_item_live_banner);
            customizeImage = (ImageView) itemView.findViewById(R.id.productinfo_item_customize);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header count so the result compares with the data position captured in
            // bindItem's scroll callback.
            return this.getAdapterPosition() - ProductItemAdapter.this.getHeaderCount();
        }
    }

    /**
     * Called by notifyScrollChanged; each instance is bound to one card holder and one data
     * position.
     */
    public interface ScrollChangeListener {

        void onScrollChanged();

    }

    /**
     * Receives the data positions of cards found on screen. The same position can be reported on
     * every scroll notification.
     */
    public interface ItemVisibilityListener {

        void onItemVisibility(int position);

    }

}
