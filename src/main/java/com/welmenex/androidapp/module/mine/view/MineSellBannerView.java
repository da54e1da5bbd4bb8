/*
 * Shows the to-handle sell items as a one-row banner that flips through them on its own. setData
 * rebuilds the ViewFlipper pages, one inflated card per non-null item, applies the interval and
 * animation from the bean, then starts flipping. The first page (via startFlipping) and each page
 * change from showNext go through onPageShown. That records an exposure event at most once per
 * position, and reports a resell item once per position, but only after setVisible(true). A
 * non-empty setData clears both position sets, so a new data set is tracked afresh. Card clicks go
 * either to the view model's API url request or to IntentRouter.
 */
package com.welmenex.androidapp.module.mine.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineToHandleBean;
import com.welmenex.androidapp.bean.MineToHandleItemBean;
import com.welmenex.androidapp.bean.MineToHandleItemBtnBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.databinding.MineSellBannerItemBinding;
import com.welmenex.androidapp.module.mine.MyViewModel;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import rx.functions.Action0;

public final class MineSellBannerView extends LinearLayout {
    private final ViewFlipper flipper;
    private List<MineToHandleItemBean> items;
    private MyViewModel viewModel;
    /**
     * Flipper positions whose exposure event was already sent, so looping back to a page does not
     * track it again.
     */
    private final Set<Integer> shownPositions = new HashSet<>();
    /**
     * Positions whose report call succeeded; a failed call leaves the position out, so the report
     * is retried the next time that page is shown.
     */
    private final Set<Integer> resellDone = new HashSet<>();
    /**
     * Gates the resell report; it starts false, so no report is sent until setVisible(true) is
     * called.
     */
    private boolean visible;

    public MineSellBannerView(Context context) {
        this(context, null);
    }

    public MineSellBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // ViewFlipper's automatic flipping calls showNext, so overriding it routes every automatic
        // page change into onPageShown with the index of the new child.
        flipper = new ViewFlipper(context) {
            @Override
            public void showNext() {
                super.showNext();
                onPageShown(flipper.getDisplayedChild());

            }
        };
        // Defaults of a 5 second interval and horizontal animation, which setData may replace with
        // values from the bean.
        configureFlipper(5, false);

        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(54)));
    }


    private View createItemView(@NonNull MineToHandleItemBean item) {

        // Inflated without attaching to this view, because the root is added to the flipper later
        // by addItemView.
        MineSellBannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.mine_sell_banner_item, this, false);
        ImageLoader.getEngine().loadRadiusImage(ImageScene.MINE_MYBUYSELL_BANNER_ITEM, binding.ivImage, item.getImg(), 6, CornerType.ALL);
        // The tag shows only when to_inc is exactly "1"; null or any other value hides it.
        if (TextUtils.equals("1", item.getTo_inc())) {
            binding.incTag.setVisibility(VISIBLE);
        } else {
            binding.incTag.setVisibility(GONE);
        }
        // the title gets two lines when the tag view is hidden
        Action0 setTitleMaxLine = () -> {
            int maxLine = binding.tagView.getVisibility() == GONE ? 2 : 1;
            binding.tvTitle.setMaxLines(maxLine);
        };
        binding.tagView.setData(item, setTitleMaxLine);
        binding.tvTitle.setText(item.getTitle());
        // Run once right after binding so the title's line count matches the tag view's visibility
        // as set by setData.
        setTitleMaxLine.call();
        MineToHandleItemBtnBean buttonBean = item.getButton();
        if (buttonBean == null || TextUtils.isEmpty(buttonBean.getTxt())) {
            binding.tvButton.setVisibility(GONE);
        } else {
            binding.tvButton.setVisibility(VISIBLE);
            binding.tvButton.setText(buttonBean.getTxt());
            // The tag is set only when the button has text, and trackExposure skips views without
            // a tag, so cards with no button text never send an exposure event.
            binding.getRoot().setTag("我的页面-我卖的卡片-" + buttonBean.getTxt());
        }
        // The whole card is clickable even when the button bean is null; onButtonClick then only
        // records the auto-track click.
        binding.getRoot().setOnClickListener(new DebouncedClickListener(view -> onButtonClick(buttonBean, view)));


        return binding.getRoot();
    }


    @SensorsDataInstrumented
    private void onButtonClick(MineToHandleItemBtnBean buttonBean, View view) {
        if (buttonBean==null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, "我的页面-我卖的卡片-" + buttonBean.getTxt()));
        // The API path needs both a non-empty apiUrl and an Activity context; if the view model is
        // null, the click does nothing beyond tracking and does not fall back to the link.
        if (!TextUtils.isEmpty(buttonBean.getApiUrl()) && getActivity() != null) {
            Optional.ofNullable(viewModel)
                    .ifPresent(vm -> navigateByApi(buttonBean, vm));
        } else {
            IntentRouter.openLink(getContext(), buttonBean.getLink());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void navigateByApi(MineToHandleItemBtnBean buttonBean, MyViewModel viewModel) {
        viewModel.requestApiUrl(getActivity(), buttonBean.getApiUrl());

    }

    /**
     * Returns the context only when it is itself an Activity; any other context yields null, which
     * sends clicks down the link path.
     */
    @Nullable
    private Activity getActivity() {
        Activity activity = null;
        Context context = getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return activity;
    }


    private void addItemView(ViewGroup.LayoutParams params, View itemView) {
        flipper.addView(itemView, params);
    }


    private void onPageShown(int position) {
        trackExposure(position);
        requestResell(position);
    }

    private void trackExposure(int position) {
        if (shownPositions.contains(position)) {
            return;
        }
        View view = flipper.getChildAt(position);
        // A child without a tag is not added to shownPositions, so it is checked again on every
        // later showing.
        if (null != view && view.getTag() != null) {
            UmStatUtil.trackWith(UmStatUtil.POPUP_VIEW, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, view.getTag().toString()));
            shownPositions.add(position);
        }
    }

    private void requestResell(final int position) {

        // Looks up the bean at the flipper index, with null as the fallback.
        MineToHandleItemBean data = CollectionUtils.getOrDefault(items, position, null);
        // Example: page 1 holds a resell item, visible is true, and resellDone lacks 1, so one
        // report is sent; after it succeeds, later showings of page 1 skip it.
        if (visible && data != null && data.isResell() && !resellDone.contains(position)) {

            RetrofitClientManager.getApiService()
                    .reportAdd(data.getItem_type(), data.getItem_id())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubV2<String>() {
                        @Override
                        public void onSuccess(HttpResultV2<String> data) {
                            // Recorded only on success; onFiled is empty, so a failure leaves the
                            // position eligible again.
                            resellDone.add(position);

                        }

                        @Override
                        public void onFiled(NetException e) {

                        }
                    });

        }
    }

    /**
     * Interval is in seconds, e.g. 3 becomes 3000 ms; null or non-positive keeps the flipper's
     * previous interval.
     */
    private void configureFlipper(final Integer interval, final Boolean verticalFlip) {
        if (interval != null && interval > 0) {
            flipper.setFlipInterval(interval * 1000);
        }
        // A null verticalFlip is treated as false, giving the horizontal animation.
        if (verticalFlip != null && verticalFlip) {
            flipper.setInAnimation(getContext(), R.anim.fade_in_bottom);
            flipper.setOutAnimation(getContext(), R.anim.fade_out_top);
        } else {
            flipper.setInAnimation(getContext(), R.anim.fade_in_right);
            flipper.setOutAnimation(getContext(), R.anim.fade_out_left);
        }
    }

    private void startFlipping() {
        // Reports the current page right away, because flipper.startFlipping does not call
        // showNext for the child already displayed.
        onPageShown(flipper.getDisplayedChild());
        // With a single page nothing flips, so that page is only reported once here.
        if (flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }

    public void setData(final MineToHandleBean data, final MyViewModel viewModel) {
        // Null data or null items both leave items null.
        this.items = Optional.ofNullable(data).map(MineToHandleBean::getItems).orElse(null);
        // Stopped before hiding or rebuilding, so an old timer cannot advance pages of stale
        // content.
        flipper.stopFlipping();
        // On empty input the view is only hidden; the old pages, position sets and view model stay
        // as they were.
        if (CollectionUtils.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.viewModel = viewModel;
            flipper.removeAllViews();
            shownPositions.clear();
            resellDone.clear();

            ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            Stream.ofNullable(items)
                    .filter(Preconditions::isNotNull)
                    .map(this::createItemView)
                    .forEach(itemView -> addItemView(params, itemView));

            // data is non-null here, because a non-empty items list can only come from non-null
            // data.
            configureFlipper(data.getDuration(), data.isVerticalFlip());
            startFlipping();
        }

    }

    /**
     * Affects only later page showings; it does not send a report for the page already displayed.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
