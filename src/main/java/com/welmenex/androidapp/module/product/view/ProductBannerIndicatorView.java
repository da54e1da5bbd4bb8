/*
 * Draws the strip over a product banner that shows which group of items is on screen: an
 * outfit-inspiration tab (tvOutfit, for VIDEO and SELLER_SHOW items), an appearance tab (tvImages,
 * for IMAGE and RECOMMEND items) and a condition tab (vCondition). setData reduces the beans to
 * their item types, counts each group and records where each group first appears, then shows the
 * first item. The banner owner calls showItem as pages change; it highlights the matching tab and
 * writes an "n/total" counter. Tab clicks look up the first item of their group and pass its type
 * to the listener, with scrollTo computed against the type selected before the click.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductinfoChildImagesBean;
import com.welmenex.androidapp.databinding.ViewProductBannerIndicatorBinding;
import com.welmenex.androidapp.track.sensors.SensorsTracker;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.BeanMapper;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：商详顶部的图片、视频、成色指示器
 */
public final class ProductBannerIndicatorView extends FrameLayout {

	/**
	 * Inflated and attached in the constructor, so it is non-null in every other method.
	 */
	private final ViewProductBannerIndicatorBinding binding;
	/**
	 * Non-null item types from the last non-empty setData, in banner order; click handlers search
	 * it for the first item of a group.
	 */
	private final List<ProductinfoChildImagesBean.ItemType> items = new ArrayList<>();
	private String sid;
	private String productId;
	private String describe;
	/**
	 * 穿搭灵感的条目数量
	 */
	private long sellerShowCount;
	/**
	 * 第一个穿搭灵感的位置 (0-based)
	 */
	private int sellerShowStartIndex;
	/**
	 * 外观的条目数量
	 */
	private long appearanceCount = 0;
	/**
	 * 第一个外观的位置 (0-based)
	 */
	private int appearanceStartIndex = 0;

	/**
	 * Tab currently styled as selected; null until the first selectIndicator call, and restyled as
	 * unselected when another tab replaces it.
	 */
	@Nullable
	private TextView selectedIndicator;
	/**
	 * Type last passed to selectIndicator; notifyItemSelected compares against it, so it must
	 * still hold the previous selection when the listener is called.
	 */
	@Nullable
	private ProductinfoChildImagesBean.ItemType selectedType;

	/**
	 * Receives this view's width on every layout pass once set.
	 */
	private ProductBannerVideoPlayView videoPlayView;
	/**
	 * May be null; notifyItemSelected then does nothing.
	 */
	private OnIndicatorClickListener clickListener;

	public interface OnIndicatorClickListener {
		/**
		 * 选中某个条目
		 * 
		 * @param type     索引的条目类型，View 对应如下：
		 *                 <ul>
		 *                 <li>{@link com.welmenex.androidapp.bean.ProductinfoChildImagesBean.ItemType#CONDITION}: {@link #binding}.vCondition</li>
		 *                 <li>{@link com.welmenex.androidapp.bean.ProductinfoChildImagesBean.ItemType#VIDEO}: {@link #binding}.tvOutfit</li>
		 *                 <li>{@link com.welmenex.androidapp.bean.ProductinfoChildImagesBean.ItemType#SELLER_SHOW}: {@link #binding}.tvOutfit</li>
		 *                 <li>{@link com.welmenex.androidapp.bean.ProductinfoChildImagesBean.ItemType#IMAGE}: {@link #binding}.tvImages</li>
		 *                 <li>{@link com.welmenex.androidapp.bean.ProductinfoChildImagesBean.ItemType#RECOMMEND}: {@link #binding}.tvImages</li>
		 *                 </ul>
		 * @param scrollTo 该类型是否与当前选中的类型相同
		 */
		void onItemSelected(@NonNull final ProductinfoChildImagesBean.ItemType type, boolean scrollTo);
	}

	public void setOnIndicatorClickListener(final OnIndicatorClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public ProductBannerIndicatorView(@NonNull final Context context) {
		this(context, null);
	}

	public ProductBannerIndicatorView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The binding must exist before bindClickListeners runs, because that method attaches handlers
	 * to the bound tabs.
	 */
	public ProductBannerIndicatorView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		binding = ViewProductBannerIndicatorBinding.inflate(LayoutInflater.from(context), this, true);
		bindClickListeners();
	}

	private void notifyItemSelected(@NonNull final ProductinfoChildImagesBean.ItemType type) {
		// True when the same type is chosen again, e.g. selectedType VIDEO and the outfit tab's
		// first item is VIDEO; callers notify before calling selectIndicator, since reversing them
		// would make this always true.
		final boolean scrollTo = selectedType == type;
		if (null != clickListener) {
			clickListener.onItemSelected(type, scrollTo);
		}
	}

	private void trackSceneImageShow(final int index) {
		// Position is the banner position passed to showItem, not the index within the outfit
		// group.
		SensorsTracker.trackEvent("ProductSceneImgShow", new HashMap<String, Object>() {
			{
				put("$title", "商详");
				put("ProductID", productId);
				put("Sid", sid);
				put("Position", index);
				put("describe", describe);
				put("track_id", "商详-穿搭灵感");
			}
		});
	}

	/**
	 * Restyles the previous tab as unselected before styling the new one; if the same tab is
	 * passed again it is reset and restyled, ending selected. It also forces the tab visible.
	 */
	private void selectIndicator(@NonNull final TextView view, final ProductinfoChildImagesBean.ItemType type) {
		if (null != selectedIndicator) {
			selectedIndicator.setTextColor(Color.WHITE);
			selectedIndicator.setBackgroundResource(R.drawable.shape_product_banner_indicator_unselected);
		}
		this.selectedType = type;
		this.selectedIndicator = view;

		this.selectedIndicator.setVisibility(VISIBLE);
		this.selectedIndicator.setTextColor(ContextCompat.getColor(getContext(), R.color.N0D0E15));
		this.selectedIndicator.setBackgroundResource(R.drawable.shape_product_banner_indicator_selected);
	}

	private void bindClickListeners() {
		// "穿搭灵感"的点击事件处理器。把第一个穿搭灵感条目设为显示条目
		binding.tvOutfit.setOnClickListener(this::onSellerShowTabClick);
		// "外观"的点击事件处理器。把第一个外观条目设为显示条目
		binding.tvImages.setOnClickListener(this::onAppearanceTabClick);
		// "成色"的点击事件处理器。把成色条目设为显示条目
		binding.vCondition.setOnClickListener(this::onConditionTabClick);
	}

	/**
	 * @param type 判断条目是否是外观条目（包括图片、推荐）
	 * @return 是否属于外观条目
	 */
	private boolean isAppearanceType(final ProductinfoChildImagesBean.ItemType type) {
		return type == ProductinfoChildImagesBean.ItemType.IMAGE
				|| type == ProductinfoChildImagesBean.ItemType.RECOMMEND;
	}

	/**
	 * @param type 判断条目是否是穿搭灵感条目（包括视频、穿搭灵感）
	 * @return 是否属于穿搭灵感条目
	 */
	private boolean isSellerShowType(final ProductinfoChildImagesBean.ItemType type) {
		return type == ProductinfoChildImagesBean.ItemType.VIDEO
				|| type == ProductinfoChildImagesBean.ItemType.SELLER_SHOW;
	}

	/**
	 * Notify first, then highlight, so scrollTo compares against the old selection.
	 */
	private void selectSellerShowTab(ProductinfoChildImagesBean.ItemType type) {
		notifyItemSelected(type);
		selectIndicator(binding.tvOutfit, type);
	}

	@SensorsDataInstrumented
	private void onSellerShowTabClick(final View v) {
		// Picks the first VIDEO or SELLER_SHOW in items, e.g. [IMAGE, VIDEO, SELLER_SHOW] gives
		// VIDEO; with none present nothing is notified or highlighted, but the click is still
		// tracked.
		Stream.ofNullable(items)
				.filter(this::isSellerShowType)
				.findFirst()
				.ifPresent(this::selectSellerShowTab);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void selectAppearanceTab(ProductinfoChildImagesBean.ItemType type) {
		notifyItemSelected(type);
		selectIndicator(binding.tvImages, type);
	}

	@SensorsDataInstrumented
	private void onAppearanceTabClick(final View v) {
		// Same lookup for the first IMAGE or RECOMMEND; no match means no notification.
		Stream.ofNullable(items)
				.filter(this::isAppearanceType)
				.findFirst()
				.ifPresent(this::selectAppearanceTab);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onConditionTabClick(final View v) {
		// Notifies without changing the highlight; no path in this class stores CONDITION as
		// selectedType, so scrollTo is false here.
		notifyItemSelected(ProductinfoChildImagesBean.ItemType.CONDITION);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Adapts the type check to the (index, value) predicate that findIndexed expects; the index is
	 * ignored.
	 */
	private boolean isSellerShowAt(int index, ProductinfoChildImagesBean.ItemType type) {
		return isSellerShowType(type);
	}

	private boolean isAppearanceAt(int index, ProductinfoChildImagesBean.ItemType type) {
		return isAppearanceType(type);
	}

	private void applyTabWidth(ViewGroup.LayoutParams layoutParams) {
		// 70dp when more than one outfit item exists, so the counter text has room, otherwise
		// 50dp; reads sellerShowCount, so it must run after setData counts the groups.
		layoutParams.width = DimenUtils.dp2px(sellerShowCount > 1 ? 70F : 50F);
		binding.tvOutfit.setLayoutParams(layoutParams);
	}

	/**
	 * 根据指定的条目信息，显示对应的指示器
	 * 
	 * @param type 条目类型
	 * @param pos  条目在 Banner 中的位置
	 */
	public void showItem(@NonNull ProductinfoChildImagesBean.ItemType type, int pos) {
		// Both dividers are reset visible on each call, then the branch below hides the ones
		// beside the highlighted tab.
		binding.vOutfitDivider.setVisibility(VISIBLE);
		binding.vConditionDivider.setVisibility(VISIBLE);
		// The counter is pos minus the group's start index plus one, where pos is the item's index
		// in the list setData received. With items [VIDEO, SELLER_SHOW, SELLER_SHOW, IMAGE,
		// IMAGE], showItem(SELLER_SHOW, 2) gives "穿搭灵感 3/3" and "外观 2".
		if (isSellerShowType(type)) {
			// 穿搭灵感：选中指示器，并更新指示器文案以显示当前索引位置。
			selectIndicator(binding.tvOutfit, type);
			// 穿搭灵感文案，显示到tvOutfit上
			final String tvOutfitText = sellerShowCount > 1
					? MessageFormat.format("穿搭灵感 {0}/{1}", pos - sellerShowStartIndex + 1, sellerShowCount)
					: "穿搭灵感";
			binding.tvOutfit.setText(tvOutfitText);
			// 外观文案
			final String tvImagesText = appearanceCount > 1
					? MessageFormat.format("外观 {0}", appearanceCount)
					: "外观";
			binding.tvImages.setText(tvImagesText);
			binding.vOutfitDivider.setVisibility(INVISIBLE);
			// Only SELLER_SHOW pages are tracked, not VIDEO, and each call for such a page sends
			// another event.
			if (type == ProductinfoChildImagesBean.ItemType.SELLER_SHOW) {
				// 穿搭灵感图神策埋点
				trackSceneImageShow(pos);
			}
		} else if (isAppearanceType(type)) {
			// 外观
			selectIndicator(binding.tvImages, type);
			// 穿搭灵感文案
			final String tvOutfitText = sellerShowCount > 1
					? MessageFormat.format("穿搭灵感 {0}", sellerShowCount)
					: "穿搭灵感";
			binding.tvOutfit.setText(tvOutfitText);
			// 外观文案
			final String tvImagesText = appearanceCount > 1
					? MessageFormat.format("外观 {0}/{1}", pos - appearanceStartIndex + 1, appearanceCount)
					: "外观";
			binding.tvImages.setText(tvImagesText);
			binding.vOutfitDivider.setVisibility(INVISIBLE);
			binding.vConditionDivider.setVisibility(INVISIBLE);
		} else {
			// CONDITION and any other type only log; the highlight and texts stay as they were,
			// and both dividers stay visible.
			AppLogger.warn("不支持的类型: [{0}]={1}", pos, type);
		}
	}

	/**
	 * Sets video play view.
	 * 
	 * @param videoPlayView the video play view
	 */
	public void setVideoPlayView(ProductBannerVideoPlayView videoPlayView) {
		this.videoPlayView = videoPlayView;
	}

	/**
	 * Sets track info.
	 * 
	 * @param productId the product id
	 * @param sid sid
	 * @param describe          the describe
	 */
	public void setTrackInfo(final String productId, String sid, String describe) {
		this.sid = sid;
		this.productId = productId;
		this.describe = describe;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Pushes the current width to the video view on every layout pass, not only when the size
		// changed.
		super.onLayout(changed, left, top, right, bottom);
		if (videoPlayView != null) {
			videoPlayView.updateWidth(getWidth());
		}
	}

	/**
	 * Sets condition indicator visible.
	 * 
	 * @param visible the visible
	 */
	public void setConditionIndicatorVisible(boolean visible) {
		// The divider copies the tab's resulting visibility, VISIBLE or GONE.
		binding.vCondition.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.vConditionDivider.setVisibility(binding.vCondition.getVisibility());
	}

	/**
	 * Sets data.
	 * 
	 * @param childImages the child images
	 */
	public void setData(List<ProductinfoChildImagesBean> childImages) {
		// Null beans and beans with a null type are dropped. If nothing remains, the whole strip
		// is hidden and items keep their previous contents, because the method returns before
		// clearing them.
		final List<ProductinfoChildImagesBean.ItemType> itemTypes =
				Stream.ofNullable(childImages)
						.filter(BeanMapper::nonNull)
						.map(ProductinfoChildImagesBean::getItemType)
						.filter(BeanMapper::nonNull)
						.collect(Collectors.toList());
		if (CollectionUtils.isEmpty(itemTypes)) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);

		items.clear();
		items.addAll(itemTypes);
		// Both counts read the freshly replaced items; they drive the counter texts and the tab
		// width.
		sellerShowCount = Stream.ofNullable(items)
				.filter(this::isSellerShowType)
				.count();
		appearanceCount = Stream.ofNullable(items)
				.filter(this::isAppearanceType)
				.count();
		// The index of the first matching item, or -1 if the group is absent; the tab visibility
		// below depends on this sign.
		sellerShowStartIndex = Stream.ofNullable(items)
				.findIndexed(this::isSellerShowAt)
				.mapToInt(IntPair::getFirst)
				.orElse(-1);
		appearanceStartIndex = Stream.ofNullable(items)
				.findIndexed(this::isAppearanceAt)
				.mapToInt(IntPair::getFirst)
				.orElse(-1);

		binding.vOutfit.setVisibility(sellerShowStartIndex >= 0 ? VISIBLE : GONE);
		binding.tvImages.setVisibility(appearanceStartIndex >= 0 ? VISIBLE : GONE);

		// Layout params can be null when none were set, in which case the width is left unchanged.
		// Afterwards the first item is shown at position 0, which highlights its tab without
		// notifying the listener.
		Optional
				.ofNullable(binding.tvOutfit.getLayoutParams())
				.ifPresent(this::applyTabWidth);
		// 默认显示第一个 tab
		showItem(itemTypes.get(0), 0);
	}
}
