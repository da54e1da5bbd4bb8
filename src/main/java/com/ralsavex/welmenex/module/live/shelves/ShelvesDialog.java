/*
 * Shows the live room's product shelf as a bottom dialog where the viewer can filter, sort, add to
 * cart or order. showWithData stores a saved LiveShelvesStatusBean and calls updateList, which
 * rebuilds the adapter from the product list, adds a voucher strip and a filter header, restores
 * brand, category and price choices, and scrolls back to a saved product. Tabs and chips in the
 * filter header change status flags on brand and category beans and a price state kept in the
 * price icon's tag. applyFilters turns this state into the list the adapter shows, while products
 * keeps the server order. onPreBuy snapshots that state for the listener before the dialog leaves
 * for cart, order or dismissal. A 50001 result from a cart or order call marks the product sold.
 */
package com.ralsavex.welmenex.module.live.shelves;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.bean.LiveAddCartResult;
import com.ralsavex.welmenex.module.live.bean.LiveCreateOrderResult;
import com.ralsavex.welmenex.module.live.bean.LiveProductInfoOnHandPriceBean;
import com.ralsavex.welmenex.module.live.bean.LiveSelectHeaderBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductListBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.dialog.AnchoredDialog;
import com.ralsavex.welmenex.module.live.dialog.DialogManager;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.IApiResult;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * 货架弹窗
 *
 */
public class ShelvesDialog extends AnchoredDialog implements ShelvesAdapter.ShelvesActionListener {

    private final TextView titleTextView;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final ImageView emptyView;
    private final ImageView cartIcon;
    private final TextView cartCountView;
    private final Activity activity;
    private final ShelvesListener shelvesListener;
    /**
     * Shared loading indicator, shown while cart and order requests run and dismissed in each of
     * their callbacks.
     */
    private final DialogManager loadingDialog;
    private ShelvesAdapter adapter;
    /**
     * Unfiltered list from the last updateList call, in server order; the adapter may show a
     * filtered, re-sorted copy of it.
     */
    private ArrayList<LiveShelvesProductBean> products;
    /**
     * Read by updateList to restore filters and scroll position; each onPreBuy replaces it with a
     * fresh snapshot.
     */
    private LiveShelvesStatusBean status;
    /**
     * Titles stay null until a header with filters is built: title1 clears all filters, title2 is
     * brands, title3 is categories, title4 is price.
     */
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private TextView title4;
    private RecyclerView headerList;
    /**
     * Its tag holds the price order as an Integer: 0 unsorted, 1 ascending, 2 descending.
     * applyFilters reads the tag, so it must be set before any filtering.
     */
    private ImageView priceStatusView;
    /**
     * 0 after the clear tab, 1 while brand chips are open, 2 for categories; refreshTabTitle keeps
     * the open tab's title active even when nothing in it is chosen.
     */
    private int selectedTab;
    /**
     * Items with status 1 count as chosen; when restoring, both lists are taken from the saved
     * status, otherwise from the server's filter item.
     */
    private List<LiveSelectHeaderBean> brands;
    private List<LiveSelectHeaderBean> categories;
    private final String liveRoomId;

    /**
     * 加购或下单返回 50001 时执行的回调
     */
    private interface ResultAction {
        void run();
    }

    /**
     * 货架事件回调
     */
    public interface ShelvesListener {
        void seekTo(int position);

        void intoPager(String pid, String vfm, String sid, String productType);

        void loginResult();

        void userBuy();

        void toOrder();

        void toCart();

        void toProductInfo(String pid, String vfm, String sid);

        void scrollData(LiveShelvesStatusBean bean);

        void explain(LiveShelvesProductBean bean);
    }

    /**
     * isLive only picks which empty-state image is shown; views are looked up once here, while the
     * adapter and the filter header are built later in updateList.
     */
    public ShelvesDialog(final Activity activity, final ShelvesListener shelvesListener, boolean isLive, final String liveRoomId) {
        super(activity, R.style.HblLiveFullscreenDialogBottom);
        this.activity = activity;
        this.shelvesListener = shelvesListener;
        this.liveRoomId = liveRoomId;
        setContentView(R.layout.hbl_live_layout_shelves_dialog);
        setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        loadingDialog = DialogManager.create(activity);
        titleTextView = findViewById(R.id.shelves_dialog_title);
        recyclerView = findViewById(R.id.shelves_dialog_recyclerview);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.shelves_dialog_empty);
        cartIcon = findViewById(R.id.ivCart);
        cartCountView = findViewById(R.id.tvCartNum);
        if (isLive) {
            emptyView.setImageResource(R.mipmap.hbl_live_shelves_dialog_empty_img);
        } else {
            emptyView.setImageResource(R.mipmap.hbl_live_shelves_dialog_empty_vedio_img);
        }

        LiveGuideUtils.setupFullScreenDialog(this,activity);
    }


    /**
     * 更新列表
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateList(LiveShelvesProductListBean bean) {
        // A null or empty count shows the title without a number.
        if (bean.getCount() != null && !TextUtils.isEmpty(bean.getCount())) {
            titleTextView.setText("全部商品（" + bean.getCount() + "）");
        } else {
            titleTextView.setText("全部商品");
        }
        products = bean.getList();
        // An empty list returns before a new adapter is made, so no headers are rebuilt and the
        // adapter field keeps its earlier value.
        if (products.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // A new adapter is made on each call, which drops rows and headers from an earlier list;
        // when present, the voucher strip is added before the filter header.
        adapter = new ShelvesAdapter(activity, shelvesListener, this);
        recyclerView.setAdapter(adapter);
        adapter.setData(products);
        adapter.notifyDataSetChanged();
        adapter.removeAllHeaderViews();

        // 优惠券横滑
        if (bean.getVoucherList() != null && bean.getVoucherList().size() > 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.hbl_live_shelves_dialog_header, null);
            RecyclerView headerList = view.findViewById(R.id.shelves_dialog_header);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headerList.setLayoutManager(manager);
            VoucherHeaderAdapter headerAdapter = new VoucherHeaderAdapter(activity);
            headerAdapter.setData(bean.getVoucherList());
            headerList.setAdapter(headerAdapter);
            headerAdapter.notifyDataSetChanged();
            adapter.addHeaderView(view);
        }
        // 筛选
        if (bean.getFilterItem() != null && bean.getFilterItem().getBrand() != null && bean.getFilterItem().getCategory() != null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.hbl_live_shelves_dialog_select_header, null);
            title1 = view.findViewById(R.id.select_title1);
            title2 = view.findViewById(R.id.select_title2);
            title3 = view.findViewById(R.id.select_title3);
            title4 = view.findViewById(R.id.select_title4);
            LinearLayout title4Layout = view.findViewById(R.id.select_title4_layout);
            priceStatusView = view.findViewById(R.id.price_status);
            headerList = view.findViewById(R.id.select_header_list);
            // 恢复之前保存的筛选状态
            if (status != null && status.getBrandList() != null && status.getCateGoryList() != null) {
                brands = status.getBrandList();
                categories = status.getCateGoryList();
                refreshTabTitle(1);
                refreshTabTitle(2);
                int priceSelect = status.getPriceStatus();
                // 0 shows the neutral icon, 1 the up icon, and any other value the down icon,
                // matching applyFilters, where anything but 0 and 1 sorts descending.
                priceStatusView.setImageResource(priceSelect == 0 ? R.mipmap.hbl_live_price_normal : priceSelect == 1 ? R.mipmap.hbl_live_price_up : R.mipmap.hbl_live_price_down);
                priceStatusView.setTag(priceSelect);
                if (status.isCleared()) {
                    setTitleBold(title1, true);
                }
                applyFilters();
            } else {
                // On a first build, fresh lists come from the server, the clear tab is active, and
                // the price state starts unsorted, so the list stays in server order.
                brands = bean.getFilterItem().getBrand();
                categories = bean.getFilterItem().getCategory();
                setTitleBold(title1, true);
                priceStatusView.setTag(0);
            }

            headerList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // toggleFilter treats type 1 as a brand index and type 2 as a category index.
            SelectHeadAdapter selectHeadAdapter = new SelectHeadAdapter(activity, (integer, integer2) -> {
                toggleFilter(integer, integer2);
            });
            headerList.setAdapter(selectHeadAdapter);

            // One listener serves all four tabs; the price tab listens on its layout, so
            // onTabClick matches that layout's id.
            View.OnClickListener listener = v -> onTabClick(selectHeadAdapter, v);
            title1.setOnClickListener(listener);
            title2.setOnClickListener(listener);
            title3.setOnClickListener(listener);
            title4Layout.setOnClickListener(listener);

            LinearLayout root = view.findViewById(R.id.root);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
            // Sets the header to the full screen width.
            layoutParams.width = DensityUtils.getScreenWidth();
            root.setLayoutParams(layoutParams);
            adapter.addHeaderView(view);
        }

        // 定位
        if (status != null) {
            // 滚动到之前记录的商品
            LiveShelvesProductBean scrollPath = status.getProductBean();
            if (scrollPath != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    LiveShelvesProductBean product = adapter.getData().get(i);
                    if (TextUtils.equals(product.getPid(), scrollPath.getPid())) {
                        recyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 过滤
     */
    private void applyFilters() {
        // Casting the tag to int unboxes it, so the tag must already hold a value.
        int priceStatus = (int) priceStatusView.getTag();

        List<String> brandSelect = new ArrayList<>();
        List<String> categoriesSelect = new ArrayList<>();
        for (LiveSelectHeaderBean item : brands) {
            if (item.getStatus() == 1) {
                brandSelect.add(item.getId());
            }
        }
        for (LiveSelectHeaderBean item : categories) {
            if (item.getStatus() == 1) {
                categoriesSelect.add(item.getId());
            }
        }

        // Filtering and sorting work on a copy, so products keeps server order and the clear tab
        // can bring it back.
        List<LiveShelvesProductBean> productsCopy = new ArrayList<>(products);
        List<LiveShelvesProductBean> list = new ArrayList<>();
        // Within a group any chosen id matches; across groups both must match. Example: with
        // brands {B1} and categories {C1, C2}, a B1 product in C2 is kept and a B2 product in C1
        // is dropped. If only categories were chosen, that B2 product would be kept.
        if ((brandSelect.size() + categoriesSelect.size()) != 0) {
            if (brandSelect.size() == 0) {
                for (LiveShelvesProductBean product : productsCopy) {
                    for (String category : categoriesSelect) {
                        if (TextUtils.equals(product.getTopCategoryId(), category)) {
                            list.add(product);
                            break;
                        }
                    }
                }
            } else if (categoriesSelect.size() == 0) {
                for (LiveShelvesProductBean product : productsCopy) {
                    for (String brand : brandSelect) {
                        if (TextUtils.equals(product.getBrandId(), brand)) {
                            list.add(product);
                            break;
                        }
                    }
                }
            } else {
                productLoop:
                for (LiveShelvesProductBean product : productsCopy) {
                    for (String brand : brandSelect) {
                        if (TextUtils.equals(product.getBrandId(), brand)) {
                            for (String category : categoriesSelect) {
                                if (TextUtils.equals(product.getTopCategoryId(), category)) {
                                    list.add(product);
                                    continue productLoop;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            list = productsCopy;
        }
        // State 0 keeps list order, 1 sorts ascending, and any other value sorts descending; an
        // empty list passes right -1 and the sort returns at once.
        if (priceStatus == 0) {
            adapter.setData(list);
        } else if (priceStatus == 1) {
            PriceSorter.quickSortAsc(list, 0, list.size() - 1);
            adapter.setData(list);
        } else {
            PriceSorter.quickSortDesc(list, 0, list.size() - 1);
            adapter.setData(list);
        }
        adapter.notifyDataSetChanged();
        // An empty result swaps in the no-results image; the recycler view is not hidden here, so
        // the headers stay on screen.
        if (list.size() == 0) {
            emptyView.setImageResource(R.mipmap.hbl_live_search_nodata);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定购物车到界面
     */
    private void bindCartBadge() {
        // The count arrives in a callback: null or zero hides the badge, and values above 99 show
        // as 99+ (120 shows 99+, 7 shows 7). Errors are ignored and leave the previous badge.
        SdkManager.INSTANCE.getAbility().refreshCartNum(new IApiResult<Integer>() {
            @Override
            public void onComplete(Integer bean) {
                if (bean == null || bean.intValue() <= 0) {
                    cartCountView.setVisibility(View.GONE);
                } else {
                    cartCountView.setVisibility(View.VISIBLE);
                    cartCountView.setText(bean.intValue() > 99 ? "99+" : String.valueOf(bean));
                }
            }

            @Override
            public void onException(@org.jetbrains.annotations.NotNull Throwable e) {
            }
        });
        // Setting the listener again on each call replaces the old one.
        cartIcon.setOnClickListener(v -> onCartClick(v));
    }


    /**
     * 添加购物车
     *
     * @param isAuto 是否在添加成功后自动创建订单
     * @param action 返回 50001 时执行的回调
     */
    private void addToCart(final LiveShelvesProductBean product, final boolean isAuto, final ResultAction action) {
        // isAuto picks the source string sent with the cart request.
        final String source = isAuto ? "live-auto" : "live";
        loadingDialog.showDialog("");
        SdkManager.INSTANCE.getAbility().addToCart(product.getPid(), liveRoomId, source, product.getSid(), new IApiResult<LiveAddCartResult>() {
            @Override
            public void onComplete(LiveAddCartResult bean) {
                loadingDialog.dismissDialog();
                // On success with isAuto, an order is created at once with the product's sid;
                // otherwise a toast is shown and the badge is refreshed. A 50001 code runs action,
                // and other failures only close the loader.
                if (bean.isSucceed()) {
                    if (isAuto) {
                        createOrder(product, product.getSid(), action);
                    } else {
                        ToastUtils.showShortToast("加入购物袋成功");
                        bindCartBadge();
                    }
                } else if ("50001".equals(bean.getCode())) {
                    action.run();
                }
            }

            @Override
            public void onException(@org.jetbrains.annotations.NotNull Throwable e) {
                // Errors only close the loader; no message is shown.
                loadingDialog.dismissDialog();
            }
        });
    }

    /**
     * 直接下单
     *
     * @param sid    商品 sid
     * @param action 返回 50001 时执行的回调
     */
    private void createOrder(final LiveShelvesProductBean bean, String sid, final ResultAction action) {
        // An empty pid skips the order entirely, without showing the loader.
        if (!TextUtils.isEmpty(bean.getPid())) {
            // A missing on-hand price, or one without a voucher id, sends an empty voucher id.
            String voucherId = Optional.ofNullable(bean.getOnHandPrice())
                    .map(LiveProductInfoOnHandPriceBean::getVoucher_id).orElse("");
            loadingDialog.showDialog("");
            SdkManager.INSTANCE.getAbility().createOrder(activity, bean.getPid(), voucherId, "live", sid, new IApiResult<LiveCreateOrderResult>() {
                @Override
                public void onComplete(LiveCreateOrderResult bean) {
                    // Inside this callback, bean is the order result, which shadows the product
                    // parameter.
                    loadingDialog.dismissDialog();
                    if (bean == null) return;
                    // On success, onPreBuy saves the shelf state before the listener opens the
                    // order page, so a later showWithData can restore it.
                    if (bean.isSucceed()) {
                        onPreBuy();
                        if (shelvesListener != null) {
                            shelvesListener.toOrder();
                        }
                    } else {
                        if (TextUtils.equals("50001", bean.getCode())) {
                            action.run();
                        }
                    }
                }

                @Override
                public void onException(@org.jetbrains.annotations.NotNull Throwable e) {
                    loadingDialog.dismissDialog();
                }
            });
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        // Clears only titles, the price icon and status flags; the caller must reset the price tag
        // and selectedTab, as onTabClick does.
        setTitleBold(title1, false);
        setTitleBold(title2, false);
        setTitleBold(title3, false);
        setTitleBold(title4, false);
        title2.setText("品牌");
        title3.setText("品类");
        priceStatusView.setImageResource(R.mipmap.hbl_live_price_normal);
        for (LiveSelectHeaderBean item : brands) {
            item.setStatus(0);
        }
        for (LiveSelectHeaderBean item : categories) {
            item.setStatus(0);
        }
    }

    /**
     * 标记商品已售出并刷新
     */
    private void markSold(final LiveShelvesProductBean product) {
        // Passing the same bean to updateProduct refreshes its rows in both the full list and the
        // shown list.
        product.setStatus("sold");
        updateProduct(product);
    }

    /**
     * 切换状态
     */
    private void toggleFilter(int type, int position) {
        // Flips the item's status, where 0 becomes 1 and any other value becomes 0, then refreshes
        // that title. An unknown type only reapplies the filters.
        if (type == 1) {
            brands.get(position).setStatus(brands.get(position).getStatus() == 0 ? 1 : 0);
            refreshTabTitle(1);
        } else if (type == 2) {
            categories.get(position).setStatus(categories.get(position).getStatus() == 0 ? 1 : 0);
            refreshTabTitle(2);
        }
        applyFilters();
    }

    private void onTabClick(SelectHeadAdapter adapter, View v) {
        // The clear tab resets every filter and the price order, hides the chip list and shows all
        // products in server order.
        if (v.getId() == R.id.select_title1) {
            selectedTab = 0;
            resetFilters();
            setTitleBold(title1, true);
            priceStatusView.setTag(0);
            headerList.setVisibility(View.GONE);
            applyFilters();
        } else if (v.getId() == R.id.select_title2) {
            selectedTab = 1;
            setTitleBold(title2, true);
            setTitleBold(title1, false);
            headerList.setVisibility(View.VISIBLE);
            // Opening brands reloads the chip adapter with brand data; refreshing the category
            // title unbolds it when nothing is chosen, since selectedTab is no longer 2.
            adapter.setDataWithType(brands, 1);
            adapter.notifyDataSetChanged();
            refreshTabTitle(2);
        } else if (v.getId() == R.id.select_title3) {
            selectedTab = 2;
            setTitleBold(title3, true);
            setTitleBold(title1, false);
            headerList.setVisibility(View.VISIBLE);
            adapter.setDataWithType(categories, 2);
            adapter.notifyDataSetChanged();
            refreshTabTitle(1);
        } else if (v.getId() == R.id.select_title4_layout) {
            setTitleBold(title1, false);
            // The price tab cycles 0, 1, 2 and back to 0 without changing selectedTab. From 1 it
            // moves to 2, shows the down icon and stays bold; from 2 it returns to 0 with the
            // neutral icon and normal weight.
            int status = (int) priceStatusView.getTag();
            setTitleBold(title4, status != 2);
            priceStatusView.setImageResource(status == 0 ? R.mipmap.hbl_live_price_up : status == 1 ? R.mipmap.hbl_live_price_down : R.mipmap.hbl_live_price_normal);
            priceStatusView.setTag(status == 0 ? 1 : status == 1 ? 2 : 0);
            applyFilters();
        }
    }

    /**
     * 点击购物车
     */
    private void onCartClick(View v) {
        // State is saved before leaving for the cart.
        onPreBuy();
        if (shelvesListener != null) {
            shelvesListener.toCart();
        }
    }

    /**
     * 刷新筛选标题并在存在筛选时为激活态
     */
    private void refreshTabTitle(int tab) {
        // Joins chosen names with commas, so brands A and B give the label A,B. With none chosen,
        // the default label returns and the title is unbolded unless its chip list is open. Any
        // tab other than 1 is treated as categories.
        StringBuilder stringBuilder = new StringBuilder();
        if (tab == 1) {
            for (LiveSelectHeaderBean brand : brands) {
                if (brand.getStatus() == 1) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(brand.getName());
                }
            }
            String selectedNames = stringBuilder.toString();
            if (!TextUtils.isEmpty(selectedNames)) {
                setTitleBold(title2, true);
                title2.setText(selectedNames);
            } else {
                if (selectedTab != 1) {
                    setTitleBold(title2, false);
                }
                title2.setText("品牌");
            }
        } else {
            for (LiveSelectHeaderBean category : categories) {
                if (category.getStatus() == 1) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(category.getName());
                }
            }
            String selectedNames = stringBuilder.toString();
            if (!TextUtils.isEmpty(selectedNames)) {
                setTitleBold(title3, true);
                title3.setText(selectedNames);
            } else {
                if (selectedTab != 2) {
                    setTitleBold(title3, false);
                }
                title3.setText("品类");
            }
        }
    }

    /**
     * 安全设置TextView字体加粗激活
     */
    public void setTitleBold(TextView textView, boolean isBold) {
        // A null title, as before the filter header exists, is ignored.
        if (textView == null) return;
        // Fake bold is drawn by the Paint; any Throwable from that is swallowed, and the color
        // change below still runs.
        try {
            Paint paint = textView.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(isBold);
            }
            textView.postInvalidate();
        } catch (Throwable ignore) {
        }
        if (isBold) {
            textView.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
        } else {
            textView.setTextColor(activity.getColor(R.color.HBL_LIVE_N0D0E15));
        }
    }

    @Override
    public void onPreBuy() {
        status = new LiveShelvesStatusBean();
        // findFirstVisibleItemPosition returns -1 when nothing is laid out; that case and
        // positions past the list's end save no product.
        if (products != null && products.size() > layoutManager.findFirstVisibleItemPosition() && layoutManager.findFirstVisibleItemPosition() != -1) {
            status.setProductBean(products.get(layoutManager.findFirstVisibleItemPosition()));
        }
        status.setBrandList(brands);
        status.setCateGoryList(categories);
        // Without a filter header, the price state is not set on the snapshot.
        if (priceStatusView != null) {
            status.setPriceStatus((int) priceStatusView.getTag());
        }
        // The cleared flag lets updateList mark the clear tab active again on restore.
        if (selectedTab == 0) {
            status.setCleared(true);
        }
        if (shelvesListener != null) {
            shelvesListener.scrollData(status);
        }
    }

    @Override
    public void onVideoClick() {
        // Goes through the overridden dismiss, so state is saved as well.
        dismiss();
    }


    @Override
    public void onBuyAction(final LiveShelvesProductBean product, final boolean autoOrder) {
        // Brand-new products open product details when a listener exists; without one they fall
        // through to the cart call, where a 50001 result marks the product sold.
        if (TextUtils.equals(product.getProductType(), "brandnew")) {
            // 品牌新货：有监听时进商品详情
            if (shelvesListener != null) {
                shelvesListener.toProductInfo(product.getPid(), product.getVfm(), product.getSid());
                return;
            }
        }
        // 加购，必要时自动下单
        addToCart(product, autoOrder, () -> markSold(product));

    }

    @Override
    public void dismiss() {
        // State is saved on every dismissal, including back press and outside touches, since
        // Dialog.cancel ends in dismiss.
        onPreBuy();
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The cart badge is refreshed each time the dialog appears.
        bindCartBadge();
    }

    /**
     * 外部更新商品状态
     */
    public void updateProduct(LiveShelvesProductBean bean) {
        // Nothing happens until a non-empty list has built an adapter.
        if (adapter == null || bean == null || products == null || products.size() <= 0) return;
        for (int i = 0; i < products.size(); i++) {
            if (TextUtils.equals(bean.getPid(), products.get(i).getPid())) {
                if (adapter != null) {
                    // Each matching entry in products is replaced by bean, which then takes the
                    // old entry's sNum; when bean is that same object this changes nothing.
                    String sNum = products.get(i).getSNum();
                    products.remove(i);
                    products.add(i, bean);
                    products.get(i).setSNum(sNum);
                }
            }
        }
        // The shown list may be a filtered copy, so its matching rows are replaced separately;
        // notifications add the header count to reach the right row.
        List<LiveShelvesProductBean> shown = adapter.getData();
        for (int j = 0; j < shown.size(); j++) {
            if (TextUtils.equals(bean.getPid(), shown.get(j).getPid())) {
                shown.set(j, bean);
                adapter.notifyItemChanged(j + adapter.getHeaderCount());
            }
        }
    }


    /**
     * 弹出并刷新
     */
    public void showWithData(LiveShelvesProductListBean bean, LiveShelvesStatusBean statusBean) {
        // The status must be set before updateList, which reads it to restore filters and scroll
        // position.
        this.status = statusBean;
        updateList(bean);
        // show runs only when the dialog is hidden, so an open dialog does not refresh its cart
        // badge again here.
        if (!isShowing()) {
            this.show();
        }
    }
}
