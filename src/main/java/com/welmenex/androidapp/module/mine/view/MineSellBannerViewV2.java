/*
 * Shows a list of pending selling items as a carousel with a small indicator laid over its bottom
 * edge. setData hands the item list to the carousel with bindItem as the per-page binder, and it
 * turns on auto-play and the indicator only when there is more than one item. Each page selection
 * sends an exposure event once per position, sends reportAdd once per position for items whose
 * isResell is true, and moves the indicator thumb. Both once-per-position sets are cleared on
 * every non-empty setData, and reportAdd is only sent while setVisible(true) is in effect.
 */
package com.welmenex.androidapp.module.mine.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineToHandleBean;
import com.welmenex.androidapp.bean.MineToHandleItemBean;
import com.welmenex.androidapp.bean.MineToHandleItemBtnBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.mine.MyViewModel;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.stx.xhb.androidx.XBanner;

import com.annimon.stream.Optional;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public final class MineSellBannerViewV2 extends LinearLayout {

    private final XBanner banner;// 轮播轮播图
    private final MineSellBannerIndicator indicator;//轮播图指示器
    private int bannerItemLayoutId = R.layout.mine_sell_banner_item;//轮播默认布局id

    private List<MineToHandleItemBean> items;// 待处理数据列表
    /**
     * Holds positions whose exposure event was already sent; a position is added only after its
     * event went out.
     */
    private final Set<Integer> trackedExposurePositions = new HashSet<>();//已曝光的位置
    /**
     * Holds positions for which reportAdd was already sent. A position is added before the call,
     * so a failed request is not repeated for it until the next non-empty setData.
     */
    private final Set<Integer> trackedResellPositions = new HashSet<>();// 记录已经请求过转卖的位置

    /**
     * Set through setVisible. While it is false, requestResell neither sends nor marks anything,
     * so the position is tried again the next time it is selected.
     */
    private boolean visible;

    /**
     * Becomes true on the first non-empty setData and is never reset in this class.
     */
    boolean hasData = false;

    public MineSellBannerViewV2(Context context) {
        this(context, null);
    }


    public MineSellBannerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        banner = new XBanner(context);//轮播控件
        banner.setPointsIsVisible(false);//不显示轮播圆点
        indicator = new MineSellBannerIndicator(context);//轮播指示器

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackExposure(position);
                requestResell(position);
                // The indicator follows the page index over the item count, not the carousel's
                // scroll pixels.
                indicator.moveThumb(position, banner.getRealCount());//移动轮播图指示器
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(54)));// 轮播图
        LayoutParams indicatorLayoutParams = new LayoutParams(DensityUtils.dpToPx(12), DensityUtils.dpToPx(3));//指示器
        // The negative top margin pulls the 12x3dp indicator up by 8dp, so it overlaps the bottom
        // of the 54dp carousel.
        indicatorLayoutParams.topMargin = -DensityUtils.dpToPx(8);
        addView(indicator, indicatorLayoutParams);
    }

    /**
     * 跳转API
     *
     * @param button    按钮数据
     */
    private void openApiUrl(MineToHandleItemBtnBean button, MyViewModel viewModel) {
        // getActivity can return null in general; onButtonClick only reaches this after checking
        // that it is not null.
        viewModel.requestApiUrl(getActivity(), button.getApiUrl());
    }

    @Nullable
    private Activity getActivity() {
        Context context = getContext();
        // Returns an activity only when the view's context is the activity itself; any other
        // context yields null, which sends button clicks down the web-link path.
        if (context instanceof Activity)
            return (Activity) context;
        return null;
    }

    /**
     * 轮播项点击事件
     */
    @SensorsDataInstrumented
    private void onButtonClick(MineToHandleItemBtnBean button, MyViewModel viewModel, View view) {
        // A page without a button still reports the click to the Sensors tracker but does nothing
        // else.
        if (button == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, "我的页面-我卖的卡片-" + button.getTxt()));
        // An API url takes precedence over the link, but only when an activity is available. If
        // the view model is null, nothing is opened, although the click is still tracked.
        if (!TextUtils.isEmpty(button.getApiUrl()) && getActivity() != null) {
            Optional.ofNullable(viewModel)
                    .ifPresent(vm -> openApiUrl(button, vm));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Reached when the API url is empty or there is no activity: the button's link is opened
        // as a web page.
        IntentRouter.openWebUrlInContext(getContext(), button.getLink());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定数据到轮播项
     */
    private void bindItem(MyViewModel viewModel, XBanner xBanner, Object model, View view, int position) {
        // 图片
        ImageView imgIcon = view.findViewById(R.id.imgIcon);//图标
        ImageView imgMarker = view.findViewById(R.id.imgMarker);//角标
        TextView tvAction = view.findViewById(R.id.tvAction);// 按钮
        MineSellCounterView tvDesc = view.findViewById(R.id.tvDesc);//描述
        TextView tvTitle = view.findViewById(R.id.tvTitle);//标题

        //数据bean
        MineToHandleItemBean item = (MineToHandleItemBean) model;

        // 图片
        ImageLoader.getEngine().loadRadiusImage(imgIcon, item.getImg(), 6, CornerType.ALL);

        // Only the exact string "1" shows the marker; null or any other value hides it.
        boolean isShowToInc = TextUtils.equals("1", item.getTo_inc());//角标显示标记 true:显示角标   false:不显示角标
        // 角标
        if (isShowToInc) {
            imgMarker.setVisibility(View.VISIBLE);
        } else {
            imgMarker.setVisibility(View.GONE);
        }

        // Passed to tvDesc as its finish action, so when a countdown ends and the description
        // hides, the title can grow to two lines. It is also run right after binding, because
        // tvDesc.setData has already settled that view's visibility by then.
        Action0 setTitleMaxLine = () -> {
            int tvDescVisibility = tvDesc.getVisibility();
            int maxLine = (tvDescVisibility == GONE) ? 2 : 1; //  desc 隐藏 title 显示2行否则显示1行
            tvTitle.setMaxLines(maxLine);
        };

        //出价信息
        tvDesc.setData(item, setTitleMaxLine);

        //标题
        tvTitle.setText(item.getTitle());
        setTitleMaxLine.call();

        //格外按钮
        MineToHandleItemBtnBean button = item.getButton();
        // A missing button or empty button text hides the action label. The click listener below
        // is still set, and onButtonClick then handles a null button by only reporting the click.
        if (button == null || TextUtils.isEmpty(button.getTxt())) {
            tvAction.setVisibility(GONE);
        } else {
            tvAction.setVisibility(VISIBLE);
            tvAction.setText(button.getTxt());
            String exposureTag = "我的页面-我卖的卡片-" + button.getTxt();
            // trackExposure builds this same string from the item data; items without button text
            // are never reported.
            view.setTag(exposureTag);
        }

        // The debounced listener wraps onButtonClick; button may be null here.
        view.setOnClickListener(new DebouncedClickListener(v->onButtonClick(button, viewModel, v)));
    }

    /**
     * 上报曝光打点
     *
     * @param position 当前item项的角标
     */
    private void trackExposure(int position) {
        // A position is marked tracked only after a tag was found, so a page whose item has no
        // button text yet is retried next time it is selected.
        if (!trackedExposurePositions.contains(position)) {
            // Builds the same tag bindItem sets, from the item at this page position.
            MineToHandleItemBean item = CollectionUtils.getListItem(this.items, position, null);
            MineToHandleItemBtnBean button = item == null ? null : item.getButton();
            Object tag = (button == null || TextUtils.isEmpty(button.getTxt())) ? null : "我的页面-我卖的卡片-" + button.getTxt();
            if (tag != null) {
                UmStatUtil.trackWith(UmStatUtil.POPUP_VIEW, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, tag.toString()));
                trackedExposurePositions.add(position);
            }
        }
    }


    /**
     * 预约转卖
     */
    private void requestResell(int position) {
        MineToHandleItemBean data = CollectionUtils.getListItem(this.items, position, null);//bean
        // Sends nothing for a null item, an item that is not a resell, a position already
        // requested, or while the view is not marked visible.
        if (visible && (data != null && data.isResell()) && !trackedResellPositions.contains(position)) {
            trackedResellPositions.add(position);
            // Subscribes on the io scheduler and delivers on the main thread; both success and
            // failure are ignored.
            RetrofitClientManager.getApiService().reportAdd(data.getItem_type(), data.getItem_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubV2<String>() {
                        @Override
                        public void onSuccess(HttpResultV2<String> model) {
                        }

                        @Override
                        public void onFiled(NetException e) {

                        }
                    });
        }
    }


    /**
     * 处理轮播图
     *
     * @param defaultAutoCoolingInterval 自动轮播间隔（秒）
     */
    private void setupFlipper(final Integer defaultAutoCoolingInterval) {
        // The interval arrives in seconds and the carousel takes milliseconds, so 3 becomes 3000.
        // Null, zero or a negative value leaves the carousel's own interval in place.
        if (defaultAutoCoolingInterval != null && defaultAutoCoolingInterval > 0) {
            banner.setAutoPlayTime(defaultAutoCoolingInterval * 1000);
        }
    }

    /**
     * 设置项目自定布局
     */
    public void setBannerItemLayoutId(@LayoutRes int bannerItemLayoutId) {
        // Must be called before setData to take effect, because setData passes this id to the
        // carousel.
        this.bannerItemLayoutId = bannerItemLayoutId;
    }

    /**
     * 数据设置
     *
     * @param data     Bean数据
     */
    public void setData(final MineToHandleBean data, final MyViewModel viewModel) {

        // A null bean and a null item list both end up as null items, which hides the whole view.
        this.items = Optional.ofNullable(data)//
                .map(MineToHandleBean::getItems)//
                .orElse(null);

        if (CollectionUtils.isListEmpty(items)) {
            setVisibility(View.GONE);
        } else {
            this.hasData = true;
            setVisibility(View.VISIBLE);
            // Cleared so that positions in the new list are reported afresh.
            trackedExposurePositions.clear();
            trackedResellPositions.clear();
            banner.A();
            banner.setBannerData(bannerItemLayoutId, items);
            banner.u((xBanner, model, view, position) -> bindItem(viewModel, xBanner, model, view, position));

            // Only lists with more than one item auto-play and show the indicator; setupFlipper
            // applies the server duration before z() is called.
            if (items.size() > 1) {
                //支持轮播
                banner.setAutoPlayAble(true);
                setupFlipper(data.getDuration());
                banner.z();
                indicator.setVisibility(VISIBLE);
            } else {
                //不支持轮播
                banner.setAutoPlayAble(false);
                indicator.setVisibility(GONE);

                //第一个,默认为预约转卖
                if (hasData) {
                    // With one item, position 0 is requested here directly instead of waiting for
                    // onPageSelected. The request still only goes out if visible is already true
                    // at this point.
                    requestResell(0);
                }
            }

        }
    }

    /**
     * Gates requestResell. Setting it to true does not replay positions that were selected while
     * it was false.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }


}
