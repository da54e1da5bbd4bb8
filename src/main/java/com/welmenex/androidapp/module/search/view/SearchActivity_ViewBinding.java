/*
 * Looks up each view that SearchActivity uses from a root view and stores it in the activity's
 * fields, then sets those fields back to null on unbind. The constructor does every lookup at
 * once, so each listed ID must exist in the inflated layout with the expected type or construction
 * throws. unbind may run at most once per binding, and afterwards the activity's view fields are
 * all null.
 */
package com.welmenex.androidapp.module.search.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.h5.search.SearchView;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view is not
    // of the given class. The quoted field name only feeds that message.
    target.ivAura = Utils.findRequiredViewAsType(source, R.id.ivAura, "field 'ivAura'", ImageView.class);
    target.svInput = Utils.findRequiredViewAsType(source, R.id.sv_input, "field 'svInput'", SearchView.class);
    target.suggestView = Utils.findRequiredViewAsType(source, R.id.suggestView, "field 'suggestView'", SearchSuggestView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'editSearch'", EditText.class);
    target.rlSearchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_layout, "field 'rlSearchLayout'", RelativeLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.searchHistory, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.moreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'moreArrow'", ImageView.class);
    target.imSearchBack = Utils.findRequiredViewAsType(source, R.id.left_search, "field 'imSearchBack'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.close_search, "field 'tvClose'", TextView.class);
    target.clearHistoryIcon = Utils.findRequiredViewAsType(source, R.id.clearHistoryIcon, "field 'clearHistoryIcon'", ImageView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.search_clear_ll, "field 'llClear'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.search_clear_all, "field 'tvClear'", TextView.class);
    target.tvClearOk = Utils.findRequiredViewAsType(source, R.id.search_clear_ok, "field 'tvClearOk'", TextView.class);
    // recentView, reloadTag and sellerGuide are looked up as plain View, so no cast is checked for
    // them.
    target.recentView = Utils.findRequiredView(source, R.id.search_recent_all, "field 'recentView'");
    target.reloadTag = Utils.findRequiredView(source, R.id.h5_reload, "field 'reloadTag'");
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload_1, "field 'tv_reload'", Button.class);
    target.searchHotView = Utils.findRequiredViewAsType(source, R.id.searchHotView, "field 'searchHotView'", SearchHotView.class);
    target.guessYouWantToSearchView = Utils.findRequiredViewAsType(source, R.id.guessYouWantToSearchView, "field 'guessYouWantToSearchView'", GuessYouWantToSearchView.class);
    target.sellerGuide = Utils.findRequiredView(source, R.id.jumpSellerGuide, "field 'sellerGuide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    // After these assignments the activity keeps no reference to any bound view.
    target.ivAura = null;
    target.svInput = null;
    target.suggestView = null;
    target.editSearch = null;
    target.rlSearchLayout = null;
    target.tagFlowLayout = null;
    target.moreArrow = null;
    target.imSearchBack = null;
    target.tvClose = null;
    target.clearHistoryIcon = null;
    target.llClear = null;
    target.tvClear = null;
    target.tvClearOk = null;
    target.recentView = null;
    target.reloadTag = null;
    target.tv_reload = null;
    target.searchHotView = null;
    target.guessYouWantToSearchView = null;
    target.sellerGuide = null;
  }
}
