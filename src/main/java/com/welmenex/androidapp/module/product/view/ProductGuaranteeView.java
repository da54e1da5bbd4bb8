/*
 * Builds the product-detail guarantee block from a ProductInfoBean. setData stores the host
 * activity and source paths, then fills three sections in order: an identity banner, a list of
 * process steps and service tips. Each section is hidden when its data is missing. Process
 * dividers are added after layout: each step posts a task that measures it, and the task for the
 * next step reads that measurement from a shared AtomicInteger. Banner clicks report two events
 * and open a URL, and service-tip clicks show their URL in a WebPopupDialog that is created once
 * and reused.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductServiceBannerBean;
import com.welmenex.androidapp.bean.ProductServiceProcessBean;
import com.welmenex.androidapp.bean.ProductServiceTipsV1Bean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductGuaranteeBinding;
import com.welmenex.androidapp.databinding.ViewProductGuaranteeProcessItemBinding;
import com.welmenex.androidapp.databinding.ViewProductGuaranteeServiceItemBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.widget.popup.WebPopupDialog;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @desc 商品详情正品保障模块
 */
public final class ProductGuaranteeView extends FrameLayout {

    /**
     * Kept so every step and service item is inflated with the same inflater.
     */
    private final LayoutInflater layoutInflater;
    /**
     * Created on the first service-tip click with host as its owner, then reused for later clicks.
     */
    private WebPopupDialog serviceDialog;
    private final ViewProductGuaranteeBinding binding;
    /**
     * Owner of the service dialog. It is only set by a non-null setData, so a click before that
     * would pass null.
     */
    private Activity host;
    private String sourcePath;
    private String sourceSubPath;

    public ProductGuaranteeView(@NonNull Context context) {
        this(context, null);
    }

    public ProductGuaranteeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductGuaranteeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        layoutInflater = LayoutInflater.from(context);
        // Attached directly to this FrameLayout, so the bound layout is the view's only content.
        binding = ViewProductGuaranteeBinding.inflate(LayoutInflater.from(context), this, true);

    }

    /**
     * Rebuilds the row from scratch and hides it when no item views were added; for example, an
     * empty or all-null list ends up GONE.
     */
    private void fillTipsList(@NonNull final LinearLayout list, @NonNull final List<ProductServiceTipsV1Bean.Content> contents) {
        list.removeAllViews();
        // The index passed on counts only non-null items, so padding depends on the position among
        // visible entries.
        Stream.ofNullable(contents).withoutNulls().forEachIndexed((i, item) -> addServiceItem(list, i, item));
        list.setVisibility(list.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Every item after the first gets 10dp of left padding as spacing. The icon is hidden when its
     * URL is empty, but the load call still runs, and the title is hidden when empty.
     */
    private void addServiceItem(final LinearLayout root, final int index, final ProductServiceTipsV1Bean.Content item) {
        ViewProductGuaranteeServiceItemBinding itemBinding = ViewProductGuaranteeServiceItemBinding
                .inflate(layoutInflater, root, true);
        if (index != 0) {
            itemBinding.getRoot().setPadding(DensityUtils.dpToPx(10f), 0, 0, 0);
        }
        final String iconUrl = item.getIcon();
        itemBinding.ivIcon.setVisibility(TextUtils.isEmpty(iconUrl) ? GONE : VISIBLE);
        ImageLoader.getEngine().loadUrlImage(itemBinding.ivIcon, iconUrl);

        final String title = item.getTitle();
        itemBinding.tvTxt.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        itemBinding.tvTxt.setText(title);
    }

    /**
     * An empty icon or background URL clears that image's background instead of loading. The click
     * listener captures this productInfo and banner, and a later setData replaces it.
     */
    private void setupIdentifyInfo(@NonNull final ProductInfoBean productInfo) {
        final ProductServiceBannerBean banner = productInfo.serviceBanner;
        if (banner == null) {
            binding.vIdentify.setVisibility(GONE);
            return;
        }
        binding.vIdentify.setVisibility(VISIBLE);

        if (TextUtils.isEmpty(banner.getIcon())) {
            binding.ivIdentify.setBackground(null);
        } else {
            ImageLoader.getEngine().loadUrlImage(binding.ivIdentify, banner.getIcon(), 0, 0, null);
        }

        if (TextUtils.isEmpty(banner.getBackground())) {
            binding.ivBackground.setBackground(null);
        } else {
            ImageLoader.getEngine().loadUrlImage(binding.ivBackground, banner.getBackground(), 0, 0, null);
        }

        binding.tvRightText.setText(banner.getTxt());
        binding.vIdentify.setOnClickListener(v -> onBannerClick(productInfo, banner, v));
    }

    /**
     * Reports a product-detail event and an element click carrying the source paths stored by
     * setData, then opens the banner's target URL. The Sensors click tracking runs last.
     */
    @SensorsDataInstrumented
    private void onBannerClick(
            @NonNull final ProductInfoBean productInfo,
            @NonNull final ProductServiceBannerBean banner,
            @NonNull final View v
    ) {
        UmStatUtil.Companion at = UmStatUtil.Companion;
        at.reportProductDetailEvent(productInfo.productID, "正品保障", "商品", "ElementClick");
        at.reportProductDetailElementClick(productInfo.productID, "", this.sourcePath, this.sourceSubPath, "商详页-正品保障模块");
        IntentRouter.openWebUrlInContext(getContext(), banner.getTargetUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Null steps are dropped before the empty check, so a list of only nulls hides the section.
     * The step views are rebuilt on each call.
     */
    private void setupProcessInfo(@NonNull final ProductInfoBean productInfo) {
        final List<ProductServiceProcessBean> processList = Stream.ofNullable(productInfo.serviceProcess)
                .withoutNulls()
                .collect(Collectors.toList());

        if (CollectionUtils.isListEmpty(processList)) {
            binding.vProcess.setVisibility(GONE);
            return;
        }

        binding.vProcess.setVisibility(VISIBLE);
        binding.vProcessItems.removeAllViews();

        // 缓存分割线的实际高度
        final AtomicInteger dividerHeight = new AtomicInteger();
        final int dp = DensityUtils.dpToPx(10f);
        // index is copied to a final local so the lambdas below can capture the value for this
        // step.
        for (int i = 0; i < processList.size(); ++i) {
            final int index = i;

            final ProductServiceProcessBean process = processList.get(i);

            final ViewProductGuaranteeProcessItemBinding processItem = ViewProductGuaranteeProcessItemBinding
                    .inflate(layoutInflater, binding.vProcessItems, false);
            processItem.ivIcon.setVisibility(TextUtils.isEmpty(process.getIcon()) ? INVISIBLE : VISIBLE);
            ImageLoader.getEngine().loadUrlImage(processItem.ivIcon, process.getIcon(), 0, 0, null);
            processItem.tvTitle.setText(process.getTitle());
            processItem.tvContent.setText(process.getContent());

            View root = processItem.getRoot();
            binding.vProcessItems.addView(root);

            // 连接圆点的线多高？正好一段分割线的高度。以实际高度为准。
            final ViewGroup.LayoutParams pp = root.getLayoutParams();
            // Only MarginLayoutParams can carry the gap; null or other params leave the step
            // without spacing. The first step never gets a top margin.
            Optional.ofNullable(pp).select(ViewGroup.MarginLayoutParams.class)
                    .ifPresent(mp -> mp.topMargin = index == 0 ? 0 : dp);

            // Posted so the measurement runs after layout, when the step's and icon's heights are
            // known; the posted tasks run in step order.
            root.post(() -> addProcessDivider(dividerHeight, root, processItem, index, dp));
        }
    }

    /**
     * Reads the value the previous step's task stored, then stores this step's height minus its
     * icon height for the next task. Step 0 only clears old dividers, so the divider column
     * restarts on each setup. Example: a 60px step with a 20px icon stores 40. With a 30px gap,
     * the next step gets a divider 70px tall (40 + 30) with a 20px top margin, so the line spans
     * from below one icon to the next icon.
     */
    private void addProcessDivider(
            final AtomicInteger dividerHeight,
            final View root,
            final ViewProductGuaranteeProcessItemBinding item,
            final int index,
            final int dp
    ) {
        int h = dividerHeight.get();
        dividerHeight.set(root.getHeight() - item.ivIcon.getHeight());
        if (index == 0) {
            binding.vProcessDividers.removeAllViews();
            return;
        }

        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, h + dp
        );
        lp.topMargin = item.ivIcon.getHeight();

        ImageView imageView = new ImageView(getContext());
        imageView.setPadding(0, 2 ,0, 2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.mipmap.icon_guarantee_divider);

        binding.vProcessDividers.addView(imageView, lp);
    }

    /**
     * The divider above the tips copies the process section's visibility, so this must run after
     * setupProcessInfo. Items are split into two rows by their own flags; the two filters are
     * independent, so an item with both flags appears in both rows.
     */
    private void setupServiceInfo(@NonNull final ProductInfoBean productInfo) {
        final ProductServiceTipsV1Bean serviceTips = productInfo.serviceTipsV1;
        if (serviceTips == null) {
            binding.vService.setVisibility(GONE);
            binding.vServicesDivider.setVisibility(GONE);
            return;
        }
        binding.vService.setVisibility(VISIBLE);
        binding.vServicesDivider.setVisibility(binding.vProcess.getVisibility());

        binding.tvService.setText(serviceTips.getTitle());

        // The first line skips null entries with withoutNulls(), and the second with an isNull filter.
        final List<ProductServiceTipsV1Bean.Content> firstLine = Stream.ofNullable(serviceTips.getContent())
                .withoutNulls()
                .filter(item -> item.isFirstLine())
                .toList();
        final List<ProductServiceTipsV1Bean.Content> secondLine = Stream.ofNullable(serviceTips.getContent())
                .filterNot(Preconditions::isNull)
                .filter(item -> item.isSecondLine())
                .toList();

        fillTipsList(binding.vServiceFirstLine, firstLine);
        fillTipsList(binding.vServiceSecondLine, secondLine);

        // The debounced listener guards against repeated taps opening the dialog more than once in
        // quick succession.
        binding.vService.setOnClickListener(new DebouncedClickListener(v -> onServiceTipsClick(serviceTips, v)));
    }

    /**
     * An empty absolute URL only records the click. Otherwise the shared dialog is created and
     * titled on first use, and each click loads the URL into it.
     */
    @SensorsDataInstrumented
    private void onServiceTipsClick(@NonNull final ProductServiceTipsV1Bean serviceTips, @NonNull final View v) {
        final String url = UrlUtils.toAbsoluteUrl(serviceTips.getTargetUrl());
        if (TextUtils.isEmpty(url)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (this.serviceDialog == null) {
            this.serviceDialog = new WebPopupDialog(host);
            this.serviceDialog.setTitle("服务保障");
        }
        this.serviceDialog.showUrl(url, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null info hides the whole view and keeps the earlier host and paths. The setup calls run
     * in this order because the service divider reads the process section's visibility.
     */
    public void setData(final ProductInfoBean info, Activity host, String sourcePath, String sourceSubPath) {
        if (info == null) {
            setVisibility(GONE);
            return;
        }

        this.host = host;
        this.sourcePath = sourcePath;
        this.sourceSubPath = sourceSubPath;

        setVisibility(VISIBLE);

        setupIdentifyInfo(info);
        setupProcessInfo(info);
        setupServiceInfo(info);
    }
}
