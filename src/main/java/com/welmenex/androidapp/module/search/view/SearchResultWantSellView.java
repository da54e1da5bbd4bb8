/*
 * Shows a sell bubble on the search results page that hides itself after a number of seconds taken
 * from the bean. setData fills the logo and description, brings the view to the front, restarts
 * the hide timer and reports a show event. A tap reports a click, then opens the bean's target URL
 * for a logged-in user or starts the login flow otherwise. setData and onDetachedFromWindow share
 * the handler and hideRunnable, and detaching clears any pending hide.
 */
package com.welmenex.androidapp.module.search.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewSearchResultWantSellBinding;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;
import kotlin.Pair;

public final class SearchResultWantSellView extends FrameLayout {

  private final ViewSearchResultWantSellBinding binding;
  /**
   * Bound to the main looper so the delayed hide runs on the UI thread, where visibility changes
   * belong.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Kept as one instance so removeCallbacks can find and cancel the earlier post.
   */
  private final Runnable hideRunnable = this::hide;
  private WantSellBean.ContentBean content;
  private String sourcePath; // 页面来源

  public SearchResultWantSellView(final Context context) {
    this(context, null);
  }

  public SearchResultWantSellView(final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchResultWantSellView(final Context context, @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_search_result_want_sell, this, true);
    binding.getRoot().setOnClickListener(new DebouncedClickListener(this::onBubbleClick));
  }

  private void hide() {
    setVisibility(GONE);
  }

  @SensorsDataInstrumented
  private void onBubbleClick(final View v) {
    // The click goes on only when the view's context is an Activity, since login and URL opening
    // take one; the analytics call below runs either way.
    Optional.ofNullable(getContext())
        .select(Activity.class)
        .ifPresent(this::onSellClick);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  private void onSellClick(final Activity act) {
    UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK,
        new Pair<>("PageName", "搜索结果页"), new Pair<>(UmStatUtil.TRACK_ID, "搜索结果页去寄卖气泡-寄卖按钮"),
        new Pair<>(UmStatUtil.SOURCE_PATH, sourcePath)
    );
    if (UserSession.isLoggedIn()) {
      // content stays null until setData gets a non-null bean, so a logged-in tap before that only
      // records the click.
      if (content != null) {
        IntentRouter.openAllUrl(act, content.getTargetUrl());
      }
    } else {
      gotoLogin(act);
    }
  }

  private void gotoLogin(final Activity act) {
    LoginManager.startLogin(
        new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(),
        act,
        null
    );
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Passing null removes every pending callback, so hideRunnable cannot fire on a detached view.
    handler.removeCallbacksAndMessages(null);
  }

  public void setData(final String sourcePath, final WantSellBean.ContentBean bean) {
    if (bean == null) {
      // A null bean hides the view but keeps the earlier content, sourcePath and any pending hide.
      setVisibility(GONE);
    } else {
      content = bean;
      this.sourcePath = sourcePath;
      // 显示
      setVisibility(VISIBLE);
      bringToFront();
      // 加载 logo
      if (TextUtils.isEmpty(bean.getpImg())) {
        binding.imgLogo.setVisibility(View.GONE);
      } else {
        binding.imgLogo.setVisibility(VISIBLE);
        ImageLoader.getEngine().loadRadiusImage(binding.imgLogo, bean.getpImg(), 3,
            CornerType.ALL);
      }
      binding.tvTitle.setText(bean.getDesc());
      binding.tvTitle.setVisibility(TextUtils.isEmpty(bean.getDesc()) ? GONE : VISIBLE);
      // 倒计时自动隐藏
      handler.removeCallbacks(hideRunnable);
      // The long literal makes the product a long; a bean with 5 seconds posts the hide after 5000
      // ms.
      handler.postDelayed(hideRunnable, bean.getSecond() * 1000L);
      // 埋点-展示
      UmStatUtil.trackWith(UmStatUtil.MODULAR_SHOW,
          new Pair<>("PageName", "搜索结果页"),
          new Pair<>(UmStatUtil.TRACK_ID, "搜索结果页-去寄卖气泡"),
          new Pair<>(UmStatUtil.DESCRIBE, "气泡弹出时机:" + bean.getType()),
          new Pair<>(UmStatUtil.SOURCE_PATH, sourcePath)
      );
    }
  }
}
