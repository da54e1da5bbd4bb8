/*
 * Shows a search-results hint that can suggest one replacement word and a row of tappable
 * recommended words. setData binds the suggestion tip first and the label row second, then chooses
 * the prefix text and the spacer from which of the two got bound. A tapped label reports a click
 * event and opens a new search for that word, passing the original list joined with commas.
 * changeKeyword and sourcePath are read at click time, so every label reports the values from the
 * latest setData call.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchResultRouterData;
import com.welmenex.androidapp.bean.search.SearchChangeWordStrategyBean;
import com.welmenex.androidapp.databinding.ViewSearchResultSuggestBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.annimon.stream.Stream;

import java.util.List;

import kotlin.Pair;
import rx.functions.Action1;

public final class SearchResultSuggestView extends FrameLayout {

  private final ViewSearchResultSuggestBinding binding;
  private String sourcePath;

  /**
   * Set by bindSelectWordTip, possibly to null or empty, and sent as change_keyword in every label
   * click event.
   */
  private String changeKeyword;

  public SearchResultSuggestView(@NonNull final Context context) {
    this(context, null);
  }

  public SearchResultSuggestView(@NonNull final Context context,
      @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchResultSuggestView(@NonNull final Context context, @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_search_result_suggest, this, true);
  }

  public void setData(final SearchChangeWordStrategyBean bean, final String sourcePath) {
    this.sourcePath = sourcePath;
    if (bean == null) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      // Both binds run before the branch below so each shows or hides its own views; the prefix
      // then reads "or try" after a tip and "few matching products, try" without one.
      final boolean bindSelectWordTip = bindSelectWordTip(bean.getSelectWord());
      final boolean bindLabels = bindLabels(bean.getRecommendWords());
      if (bindSelectWordTip) {
        binding.tvLabelPrefix.setText("或者试试");
      } else {
        binding.tvLabelPrefix.setText("相关商品有点少，试试");
      }
      // The spacer separates tip and labels, so it shows only when both are bound.
      if (bindSelectWordTip && bindLabels) {
        binding.space.setVisibility(VISIBLE);
      } else {
        binding.space.setVisibility(GONE);
      }
    }
  }

  /**
   * 绑定推荐词提示（Y）
   *
   * @return true 已绑定，false 没绑定
   */
  private boolean bindSelectWordTip(final String word) {
    changeKeyword = word;
    if (TextUtils.isEmpty(word)) {
      binding.tvSuggestWordsTips.setVisibility(GONE);
      return false;
    } else {
      binding.tvSuggestWordsTips.setVisibility(VISIBLE);
      final String tips = "没有找到商品，推荐  “" + word + "”  的搜索结果";
      final SpannableString spannable = new SpannableString(tips);
      // Colours the word together with its quotes: the 11-character prefix puts the opening quote
      // at index 11, and the 8-character suffix starts with the closing quote. For word "ab" the
      // text has 22 characters, so the span runs from 11 to 22 - 8 + 1 = 15, covering indices 11
      // to 14.
      spannable.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(getContext(), R.color.N0D0E15)
          ), 11, tips.length() - 8 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      binding.tvSuggestWordsTips.setText(spannable);
      return true;
    }
  }

  /**
   * 绑定推荐词
   *
   * @param recommendWords 推荐词
   * @return true 已绑定，false 没绑定
   */
  private boolean bindLabels(final List<String> recommendWords) {
    if (CollectionUtils.isListEmpty(recommendWords)) {
      binding.vLabelLayout.setVisibility(GONE);
      return false;
    } else {
      // Joined once per bind, so every label click reports the full list, not just the tapped
      // word.
      final String recommendWordsOriginal = TextUtils.join(",", recommendWords);
      // 绑定 Y 词推荐列表
      binding.vLabelLayout.setVisibility(VISIBLE);
      // Clearing first keeps labels from earlier setData calls from piling up.
      binding.vLabelContainer.removeAllViews();
      final Action1<String> listener = word -> {
        // 埋点
        trackChangeWordClick(word, recommendWordsOriginal);
        searchByKeyword(recommendWordsOriginal, word);
      };
      Stream.of(recommendWords)
          // 去除无效数据
          .filter(Preconditions::isNotNull)
          .map(word -> createLabelView(listener, word))
          .forEach(binding.vLabelContainer::addView);
    }
    // Reached for any non-empty list, even when every entry is null and no label is added.
    return true;
  }

  private void trackChangeWordClick(final String word, final String recommendWordsOriginal) {
    UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK,
        new Pair<>("PageName", "搜索结果页"),
        new Pair<>(UmStatUtil.TRACK_ID, "搜索结果页_推荐换词_" + word),
        new Pair<>(UmStatUtil.SOURCE_PATH, sourcePath),
        new Pair<>("change_keyword", changeKeyword),
        new Pair<>("recommend_change_keyword", recommendWordsOriginal)); // 推荐词来源（原始推荐词列表）
  }

  private TextView createLabelView(final Action1<String> listener, final String word) {
    final TextView tv = (TextView) LayoutInflater.from(getContext())
        .inflate(R.layout.view_search_result_suggest_label, binding.vLabelContainer, false);
    tv.setText(word);
    // The word is captured per label, so each tap reports and searches its own text.
    tv.setOnClickListener(new DebouncedClickListener(v -> {
      listener.call(word);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }));
    return tv;
  }

  /**
   * recommendWords is passed on as the original recommended list; the new search is driven by the
   * clicked word.
   */
  private void searchByKeyword(final String recommendWords, final String word) {
    // Only keyword and recommendChangeKeyword depend on the click; pids, hint and searchUrl are
    // empty and the track id and source path are fixed.
    final SearchResultRouterData data = new SearchResultRouterData();
    data.pids = "";
    data.hint = "";
    data.keyword = word;
    data.trackId = "srch_recommend_change";
    data.keywordFrom = 1;
    data.searchUrl = "";
    data.sourcePath = "搜索结果页";
    data.recommendChangeKeyword = recommendWords;
    IntentRouter.openSearchResultB(getContext(), data, true, null);
  }
}
