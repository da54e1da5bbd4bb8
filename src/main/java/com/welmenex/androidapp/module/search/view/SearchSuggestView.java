/*
 * Lists input suggestions for a typed keyword in a RecyclerView. setData builds a new layout
 * manager and adapter from the tip bean and forwards list touches and item clicks to a
 * SuggestCallback. clearData empties the current adapter's list in place.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.SearchListAdapterV2;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.databinding.ViewSearchSuggestBinding;

import java.util.List;

/**
 * 输入下拉词列表
 */
public class SearchSuggestView extends FrameLayout {

  ViewSearchSuggestBinding binding;
  Context context;
  SearchListAdapterV2 adapter;

  public SearchSuggestView(@NonNull final Context context) {
    this(context, null);
  }

  public SearchSuggestView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchSuggestView(@NonNull final Context context, @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;

    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_search_suggest, this, true);
  }


  @SuppressLint("NotifyDataSetChanged")
  public void clearData() {
    // Before the first setData there is no adapter, so clearing does nothing.
    if (adapter != null) {
      // Clearing the adapter's own list and then notifying leaves no rows without creating a new
      // adapter.
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  public void setData(final String keyword, final SearchTipBean tipBean, final boolean listReLocation,
      final String sourcePath,
      final SuggestCallback callback) {
    // tipBean is dereferenced without a check, so it must not be null.
    final List<SearchTipBean.ModelsBean> tips = tipBean.getModels();

    // Each call installs a fresh layout manager and adapter, dropping the earlier rows and scroll
    // position.
    binding.suggestListV2.setLayoutManager(new LinearLayoutManager(context));
    adapter = new SearchListAdapterV2(context, keyword, sourcePath, tips);
    binding.suggestListV2.setAdapter(adapter);
    // Returning false lets the RecyclerView still handle the touch for scrolling after the
    // callback runs.
    binding.suggestListV2.setOnTouchListener((view, motionEvent) -> {
      callback.onTouch();
      return false;
    });
    adapter.setItemClickListener(callback::onItemClick);
    binding.suggestListV2.setVisibility(VISIBLE);
  }

  /**
   * Receives every touch on the list, and each item click with the item, a string and a position
   * passed through from the adapter.
   */
  public interface SuggestCallback {

    void onTouch();

    void onItemClick(SearchTipBean.ModelsBean data, String select, int pos);
  }
}
