/*
 * Row of up to four product-page tabs that accepts only TabView children and lays them out itself.
 * The constructor builds the product, certificate, appearance and recommend tabs, with product
 * selected. A tap selects the tab, notifies the listener with its type and name, and reports a
 * per-tab stat. The certificate and recommend tabs can be removed, and the select methods ignore
 * any tab that is no longer a child. onLayout centres a single tab, or spreads several tabs with
 * equal gaps and side padding that grows as tabs are removed.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.ItemProductTopTabBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ProductTopTabView extends FrameLayout {

	/**
	 * Tab type values passed to TabClickListener and switched on in dispatchTabClick.
	 */
	public static final int TAB_PRODUCT = 1;
	public static final int TAB_CERTIFICATE = 2;
	public static final int TAB_APPEARANCE = 3;
	public static final int TAB_RECOMMEND = 4;
	/**
	 * Number of slots the layout assumes; each missing tab adds 100 px of side padding.
	 */
	private static final int TAB_SLOT_COUNT = 4;

	private final TabView productTab;
	private final TabView certificateTab;
	private final TabView appearanceTab;
	private final TabView recommendTab;
	private TabClickListener tabClickListener;
	/**
	 * Only one tab is selected at a time; it starts as productTab because createTab selects it
	 * during construction.
	 */
	private TabView selectedTab;
	/**
	 * Used only for stat reports; null until setProductId is called.
	 */
	private String productId;

	public void setOnTabClickListener(TabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public ProductTopTabView(@NonNull Context context) {
		this(context, null);
	}

	public ProductTopTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductTopTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		productTab = createTab(context, "商品", TAB_PRODUCT, true);
		certificateTab = createTab(context, "鉴定证书", TAB_CERTIFICATE, false);
		appearanceTab = createTab(context, "外观&成色实拍", TAB_APPEARANCE, false);
		recommendTab = createTab(context, "推荐", TAB_RECOMMEND, false);
		// Each add passes through checkTabChild, and this order sets the left-to-right order in
		// onLayout.
		addView(productTab);
		addView(certificateTab);
		addView(appearanceTab);
		addView(recommendTab);
	}

	@NonNull
	private TabView createTab(final Context ctx, final String tabName, final int tabType, final boolean defaultSelect) {
		TabView tabView = new TabView(ctx, tabName, tabType);
		// Tabs wrap their content; their final position comes from onLayout, not from FrameLayout
		// gravity.
		tabView.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tabView.setOnClickListener(v -> onTabViewClick(tabView, v));
		if (defaultSelect) {
			// Runs while the constructor is still running; only the first tab passes true, so the
			// starting selection is the product tab.
			selectTab(tabView);
		} else {
			tabView.setSelected(false);
		}
		return tabView;
	}

	@SensorsDataInstrumented
	private void onTabViewClick(TabView tabView, View view) {
		selectTab(tabView);
		// selectTab has already switched the selection, so the selectXxxTab call inside the switch
		// returns early on its same-tab check.
		dispatchTabClick(tabView);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	private void dispatchTabClick(final TabView tabView) {
		if (tabClickListener != null) {
			// The listener is told before the stat is reported; an unknown type would reach the
			// listener but match no case.
			tabClickListener.onTabClick(tabView.tabType, tabView.tabName);
		}
		switch (tabView.tabType) {
			case TAB_PRODUCT:
				// 商品 埋点
				UmStatUtil.Companion.reportProductCardClick(productId);
				selectProductTab();
				break;
			case TAB_CERTIFICATE:
				// 鉴定证书 埋点
				UmStatUtil.Companion.reportAuthenticationReportClick(productId);
				selectCertificateTab();
				break;
			case TAB_APPEARANCE:
				// 外观&成色实拍 埋点
				UmStatUtil.Companion.reportDetailClick(productId);
				selectAppearanceTab();
				break;
			case TAB_RECOMMEND:
				// 推荐 埋点
				UmStatUtil.Companion.reportRecommendClick(productId);
				selectRecommendTab();
				break;
		}
	}

	private void checkTabChild(final View child) {
		// Guards every add path so the TabView casts in onLayout cannot fail.
		if (!(child instanceof TabView)) {
			throw new UnsupportedOperationException("仅支持TabView类型");
		}
	}

	private void selectTab(final TabView tabView) {
		// Re-selecting the current tab changes nothing, so setSelected is not called again.
		if (selectedTab == tabView) {
			return;
		}
		if (selectedTab != null) {
			selectedTab.setSelected(false);
		}
		selectedTab = tabView;
		selectedTab.setSelected(true);
	}

	@Override
	public void addView(View child) {
		checkTabChild(child);
		super.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		checkTabChild(child);
		super.addView(child, index);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		checkTabChild(child);
		super.addView(child, params);
	}

	@Override
	public void addView(View child, int width, int height) {
		checkTabChild(child);
		super.addView(child, width, height);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		checkTabChild(child);
		super.addView(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
		checkTabChild(child);
		return super.addViewInLayout(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
		checkTabChild(child);
		return super.addViewInLayout(child, index, params, preventRequestLayout);
	}

	public void removeCertificateTab() {
		removeView(certificateTab);
	}

	public void removeRecommendTab() {
		removeView(recommendTab);
	}

	public void selectCertificateTab() {
		// A removed tab no longer has this view as parent, so it cannot become selected.
		if (certificateTab.getParent() == this) {
			selectTab(certificateTab);
		}
	}

	public void selectAppearanceTab() {
		if (appearanceTab.getParent() == this) {
			selectTab(appearanceTab);
		}
	}

	public void selectProductTab() {
		if (productTab.getParent() == this) {
			selectTab(productTab);
		}
	}

	public void selectRecommendTab() {
		if (recommendTab.getParent() == this) {
			selectTab(recommendTab);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// FrameLayout places the children first; the code below then sets every child's bounds
		// again.
		super.onLayout(changed, l, t, r, b);
		// Total measured width of all tabs, used to share out the free space.
		int childrenWidth = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			childrenWidth += ((TabView) getChildAt(i)).getMeasuredWidth();
		}
		if (childCount == 1) {
			TabView child = (TabView) getChildAt(0);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// A single tab is centred: with width 1080, no padding and a 200 px tab, the left edge
			// is (1080 - 200) / 2 = 440.
			int childL = (getWidth() - getPaddingStart() - getPaddingEnd() - child.getMeasuredWidth()) / 2;
			child.layout(childL, getPaddingTop(), childL + childWidth, getPaddingTop() + childHeight);
		} else if (childCount > 1) {
			// 四个位置 3个为间隔
			int padding = (TAB_SLOT_COUNT - childCount) * 100;
			// Free width is split over count - 1 gaps: width 1080 with four tabs totalling 600
			// gives (1080 - 600) / 3 = 160; three tabs totalling 450 give (1080 - 200 - 450) / 2 =
			// 215.
			int margin = (getWidth() - getPaddingStart() - getPaddingEnd() - padding * 2 - childrenWidth) / (childCount - 1);
			int childL = padding + getPaddingStart();
			for (int i = 0; i < childCount; i++) {
				TabView child = (TabView) getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				// Every tab is top-aligned at the top padding and keeps its measured size.
				child.layout(childL, getPaddingTop(), childL + childWidth, getPaddingTop() + childHeight);
				childL += childWidth + margin;
			}
		}
	}

	public void setConditionTabName(final String tabName) {
		// Renames only while the appearance tab is still a child; requestLayout lets onLayout redo
		// the gaps for the new width.
		if (appearanceTab.getParent() == this) {
			appearanceTab.setTabName(tabName);
			requestLayout();
		}
	}

	public interface TabClickListener {
		/**
		 * @param tabType tab类型
		 */
		void onTabClick(final int tabType, final String tabName);
	}

	/**
	 * One tab: a label with an indicator under it, carrying the fixed name and type reported on
	 * click.
	 */
	private static class TabView extends FrameLayout {

		private final ItemProductTopTabBinding binding;
		private final String tabName;
		private final int tabType;

		private TabView(@NonNull Context context, final String tabName, final int tabType) {
			super(context);
			binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product_top_tab, this, true);
			this.tabName = tabName;
			this.tabType = tabType;
			binding.tabName.setText(tabName);
		}

		@Override
		public void dispatchSetSelected(boolean selected) {
			super.dispatchSetSelected(selected);
			binding.tabName.getPaint().setFakeBoldText(selected);
			binding.tabIndicator.setVisibility(selected ? VISIBLE : View.INVISIBLE);
			binding.tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? 17 : 15);
		}


		/**
		 * Only the shown text changes; the name passed to the click listener stays the one given
		 * to the constructor.
		 */
		public void setTabName(final String name) {
			binding.tabName.setText(name);
		}

	}


}
