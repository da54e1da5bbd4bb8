/*
 * Static helpers for Android views: parsing and applying hex colour strings, editing margins,
 * setting up RecyclerView layouts and decorations, toggling visibility, capturing bitmaps and
 * adjusting window flags. The colour setters first check the string with isInvalidColor, and the
 * RGBA variants rewrite it with rgbaToArgb before Color.parseColor. Margin helpers all pick the
 * view's layout params only when they are MarginLayoutParams, so views whose params are of another
 * type are left untouched. The one piece of shared mutable state is lastClickTime, which
 * isDoubleClick reads and overwrites on every call.
 */
package com.welmenex.androidapp.view.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.TopSmoothScroller;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.view.decoration.GridSpacingItemDecoration;

import com.annimon.stream.IntStream;
import com.annimon.stream.Optional;

import java.util.HashMap;
import java.util.Random;

import rx.functions.Action1;

/**
 * Holds only static members; the private constructor throws, so even reflective instantiation
 * fails.
 */
public class ViewUtils {
  /**
   * Time in epoch milliseconds of the previous isDoubleClick call; it starts at 0, so the first
   * call sees a huge delta and reports no double click.
   */
  private static long lastClickTime;
  private static final int clickIntervalMs = 500;

  private ViewUtils() {
    throw new UnsupportedOperationException("cannot be instantiated");
  }

  /**
   * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest dp
   * for positive input; for example 3px at density 2.0 gives 1.5 + 0.5 = 2.
   */
  public static int pxToDp(final Context context, final float pxValue) {
    return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5F);
  }


  @MainThread
  public static boolean setViewBackgroundColor(final View view, final String color) {
    // isInvalidColor accepts only "#RRGGBB" or "#RRGGBBAA"-style hex strings, so named colours
    // such as "red" are rejected here even though Color.parseColor would accept them.
    if (view == null || isInvalidColor(color)) {
      return false;
    }
    try {
      // Returns false instead of throwing if parsing or applying fails, so callers can fall back
      // to a default background.
      view.setBackgroundColor(Color.parseColor(color));
      return true;
    } catch (Exception e) {
      return false;
    }

  }

  @MainThread
  public static boolean setViewBackgroundRgba(final View view, final String rgbaColor) {
    if (view == null || isInvalidColor(rgbaColor)) {
      return false;
    }
    try {
      // The string is stored as #RRGGBBAA, while Color.parseColor reads eight hex digits as
      // #AARRGGBB, hence the reorder through rgbaToArgb first.
      view.setBackgroundColor(Color.parseColor(rgbaToArgb(rgbaColor)));
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  @MainThread
  public static boolean setViewBackgroundRounded(final View view, final String color, final float dpRadius) {
    if (view == null || isInvalidColor(color)) {
      return false;
    }
    // A zero or negative radius falls back to a plain colour background instead of a
    // GradientDrawable.
    if (dpRadius <= 0) {
      return setViewBackgroundColor(view, color);
    }
    try {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.parseColor(color));
      drawable.setShape(GradientDrawable.RECTANGLE);
      // The radius is given in dp and converted to pixels through DensityUtils before being
      // applied to all four corners.
      drawable.setCornerRadius(DensityUtils.dpToPx(dpRadius));
      view.setBackground(drawable);
      return true;
    } catch (Exception e) {
      return false;
    }

  }

  @MainThread
  public static boolean setTextViewColor(final TextView tv, final String color) {
    if (tv == null || isInvalidColor(color)) {
      return false;
    }
    try {
      tv.setTextColor(Color.parseColor(color));
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  @MainThread
  public static boolean setTextViewRgbaColor(final TextView tv, final String rgbaColor) {
    if (tv == null || isInvalidColor(rgbaColor)) {
      return false;
    }

    try {
      // Same conversion as setViewBackgroundRgba: the alpha pair is moved to the front before
      // parsing.
      tv.setTextColor(Color.parseColor(rgbaToArgb(rgbaColor)));
      return true;
    } catch (Exception e) {
      return false;
    }
  }


  /**
   * Unlike the set* helpers this goes straight to Color.parseColor without the hex regex, so named
   * colours are accepted; null, empty or unparseable input yields defColor.
   */
  public static int parseColorOrDefault(String color, @ColorInt int defColor) {
    if (TextUtils.isEmpty(color)) {
      return defColor;
    }

    try {
      return Color.parseColor(color);
    } catch (Throwable t) {
      return defColor;
    }
  }

  @Nullable
  public static int parseColor(String color, @ColorInt int defColor) {
    // Delegates unchanged, so it behaves exactly like parseColorOrDefault and always returns an
    // int.
    return parseColorOrDefault(color, defColor);
  }

  /**
   * Returns a boxed colour so callers can tell "no valid colour" (null) apart from any real colour
   * value, including 0.
   */
  public static Integer parseColorOrNull(String color) {
    if (TextUtils.isEmpty(color)) {
      return null;
    }

    try {
      return Color.parseColor(color);
    } catch (Throwable t) {
      return null;
    }
  }
  public static void setMarginBottom(final View v, final float bottom) {
    if (v == null) {
      return;
    }

    // Optional.select keeps the params only if they are MarginLayoutParams and casts them; the
    // float is truncated by the cast, so 12.9 becomes 12.
    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> params.bottomMargin = (int) bottom);
  }
  public static void setGridLayout(final Context context, final RecyclerView recyclerView, final int spanCount) {
    // Replaces any existing layout manager; decorations already on the list are kept.
    recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
  }
  public static void setGridSpacing(final RecyclerView rv, final int spanCount, final int spacing,
                                    final boolean includeEdge) {
    if (rv == null) {
      return;
    }
    // The count is read once up front and index 0 is removed that many times, because every
    // removal shifts the rest down; this clears all existing decorations so repeated calls do not
    // stack spacing.
    IntStream.range(0, rv.getItemDecorationCount())
        .forEach(given -> rv.removeItemDecorationAt(0));
    rv.setLayoutManager(new GridLayoutManager(rv.getContext(), spanCount));
    rv.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
  }
  /**
   * 设置水平列表 并且左侧留白1dp
   *
   * @param context      context
   * @param recyclerView 要设置的列表
   */
  public static void setHorizontalListWithLeftSpace(final Context context, final RecyclerView recyclerView) {

    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(manager);

    HashMap<String, Integer> recyclerViewSpaceMap = new HashMap<>();
    recyclerViewSpaceMap.put("left_decoration", dpToPx(context, 1));
    // The decoration takes its spacing from a map keyed by side name; here only the left side gets
    // 1dp. Nothing is removed first, so calling this twice adds a second decoration.
    recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(recyclerViewSpaceMap));
  }

  public static void setHorizontalMargin(final View v, final float margin) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> params.rightMargin = params.leftMargin = (int) margin);
  }

  public static void setHorizontalSpacing(final RecyclerView rv, final int spacing) {
    if (rv == null) {
      return;
    }

    IntStream.range(0, rv.getItemDecorationCount())
        .forEach(given -> rv.removeItemDecorationAt(0));
    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false));
    // A one-span GridSpacingItemDecoration is used to space a single row of items; includeEdge is
    // false.
    rv.addItemDecoration(new GridSpacingItemDecoration(1, spacing, false));
  }
  public static void setHtmlText(TextView tv, String text){
    if (tv == null){
      return;
    }
    // A null text clears the view instead of passing null to Html.fromHtml.
    if (text == null){
      tv.setText("");
    }else {
      tv.setText(Html.fromHtml(text));
    }
  }

  public static void setMarginLeft(final View v, final float left) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> params.leftMargin = (int) left);
  }

  public static void setTransparentStatusBar(Activity act) {
    if (act == null) {
      return;
    }

    try {
      Window window = act.getWindow();
      // These first flags let content lay out behind the status bar; the later
      // setSystemUiVisibility call replaces the whole flag set, so the final state is
      // LIGHT_STATUS_BAR plus LAYOUT_FULLSCREEN only.
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      // The translucent flag is cleared and system-bar drawing enabled because setStatusBarColor
      // only has an effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS
      // cleared.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      //状态栏改为黑色文字
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      WindowManager.LayoutParams lp = window.getAttributes();
      // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it; the
      // attributes are written back in either case.
      if (Build.VERSION.SDK_INT >= 28) {

        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

      }
      window.setAttributes(lp);
    } catch (Throwable t) {
      // Any failure is printed and swallowed, leaving whatever window state was already applied
      // before the throw.
      t.printStackTrace();
    }
  }

  public static void setHorizontalMargins(final View v, final float left, final float right) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> {
          params.leftMargin = (int) left;
          params.rightMargin = (int) right;
        });
  }

  public static void clearSecureFlag(final Activity activity) {
    // Removing FLAG_SECURE lets the window be captured in screenshots and shown on non-secure
    // displays again; a null activity or window does nothing.
    Optional.ofNullable(activity)
        .map(Activity::getWindow)
        .ifPresent(w -> w.clearFlags(WindowManager.LayoutParams.FLAG_SECURE));
  }

  public static void setMargins(final View v, final float left, final float top, final float right, final float bottom) {
    if (v == null) {
      return;
    }

    // All four margins are written in one pass; each float is truncated toward zero.
    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class).ifPresent(params -> {
      params.leftMargin = (int) left;
      params.topMargin = (int) top;
      params.rightMargin = (int) right;
      params.bottomMargin = (int) bottom;
    });
  }

  public static int dpToPx(final Context context, final float dpValue) {
    // Multiplies by density and rounds half up; for example 1dp at density 2.75 gives 2.75 + 0.5 =
    // 3.25, truncated to 3px.
    return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
  }


  /**
   * Pixel variant that assigns the ints as given with no conversion or rounding.
   */
  public static void setMarginsPx(final View v, final int left, final int top, final int right, final int bottom) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class).ifPresent(params -> {
      params.leftMargin = left;
      params.topMargin = top;
      params.rightMargin = right;
      params.bottomMargin = bottom;
    });
  }



  public static <T extends View> void callIfNotGone(final T v, final Action1<T> action) {
    if (v == null) {
      return;
    }

    // Runs the action for VISIBLE and INVISIBLE views; GONE views and a null action are skipped.
    if (v.getVisibility() == View.GONE) {
      return;
    }

    if (action != null) {
      action.call(v);
    }
  }

  public static void setDividerList(final Context context, final RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Vertical list with a 1dp divider in the EFEFF4 colour resource; like the other setup
    // helpers, existing decorations are not removed.
    recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                                                           dpToPx(context, 1),
                                                           ContextCompat.getColor(context, R.color.EFEFF4)));
  }

  public static <T extends View> void callIfNotVisible(final T v, final Action1<T> action) {
    if (v == null) {
      return;
    }

    // The inverse of callIfVisible: the action runs for INVISIBLE or GONE views only.
    if (v.getVisibility() == View.VISIBLE) {
      return;
    }

    if (action != null) {
      action.call(v);
    }
  }

  public static void setDividerListWithHeight(final Context context, final RecyclerView recyclerView, int height) {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Same as setDividerList except the divider thickness is given in dp and converted with
    // dpToPx.
    recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, dpToPx(context, height), ContextCompat.getColor(context, R.color.EFEFF4)));
  }

  public static <T extends View> void callIfVisible(final T v, final Action1<T> action) {
    if (v == null) {
      return;
    }

    if (v.getVisibility() != View.VISIBLE) {
      return;
    }

    if (action != null) {
      action.call(v);
    }
  }

  public static void setMarginRight(final View v, final float right) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> params.rightMargin = (int) right);
  }

  public static void expandTouchArea(final View view, final int padding) {
    if (view == null) {
      return;
    }

    // A view without a parent has nothing to host the TouchDelegate, so it returns early.
    if (view.getParent() == null) {
      return;
    }

    final View parent = (View) view.getParent();
    // Posting defers the work until after the pending layout, when getHitRect reports real bounds;
    // the parent holds a single TouchDelegate, so a later call for another child replaces this
    // one.
    parent.post(() -> {
      Rect r = new Rect();
      view.getHitRect(r);
      // The rectangle grows by padding pixels on every side; a 40x40 hit rect with padding 10
      // becomes 60x60.
      r.top -= padding;
      r.left -= padding;
      r.right += padding;
      r.bottom += padding;
      parent.setTouchDelegate(new TouchDelegate(r, view));
    });
  }

  public static void setRefreshColors(Context mContext, SwipeRefreshLayout srBacklog) {
    // Sets a single colour for the refresh spinner from the N0D0E15 resource.
    srBacklog.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.N0D0E15));
  }

  public static int getFirstVisibleItemPosition(final LinearLayoutManager manager) {
    if (manager == null) {
      return RecyclerView.NO_POSITION;
    }

    // A fully visible item is preferred; the fallbacks below only run when every visible item is
    // partly cut off.
    int completeVisiblePos = manager.findFirstCompletelyVisibleItemPosition();
    if (completeVisiblePos != RecyclerView.NO_POSITION) {
      return completeVisiblePos;
    }

    int firstPos = manager.findFirstVisibleItemPosition();
    int lastPos = manager.findLastVisibleItemPosition();
    // Only one item is on screen, so it is the answer even though it is clipped.
    if (firstPos == lastPos) {
      return firstPos;
    }

    int count = manager.getItemCount();
    // When the list is scrolled to its last item that item is returned, so the end of the list is
    // reported.
    if (lastPos == count - 1) {
      return lastPos;
    }

    // Otherwise the partly hidden first item is skipped for the next one; for example first 3,
    // last 6, count 20 gives 4, while a first of 0 stays 0.
    return firstPos == 0 ? firstPos : Math.min(count - 1, firstPos + 1);
  }

  public static void setMarginTopBottom(final View v, final float top, final float bottom) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> {
          params.topMargin = (int) top;
          params.bottomMargin = (int) bottom;
        });
  }

  public static void cancelTouchEvent(final RecyclerView rv) {
    if (rv == null) {
      return;
    }

    try {
      // A synthetic ACTION_CANCEL at (0,0) is dispatched so the list and its children abandon any
      // in-progress gesture, such as a drag or pressed state.
      rv.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                               MotionEvent.ACTION_CANCEL, 0, 0, 0));
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public static void setMarginTop(final View v, final float top) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> params.topMargin = (int) top);
  }

  /**
   * 将 rgba 转为 argb 用于颜色定义
   *
   * @param color rgba值
   * @return 转化后的颜色
   */
  @Nullable
  public static String rgbaToArgb(String color) {
    if (isInvalidColor(color)) {
      return null;
    }

    // Strings already validated as six digits are 7 characters long and carry no alpha, so they
    // are returned unchanged.
    if (color.length() < 9) {
      return color;
    }

    try {
      String r = color.substring(1, 3);
      String g = color.substring(3, 5);
      String b = color.substring(5, 7);
      String a = color.substring(7, 9);

      // Moves the trailing alpha pair to the front; for example "#11223344" becomes "#44112233".
      return "#" + a + r + g + b;
    } catch (Exception ignored) {
      return null;
    }
  }

  public static void setVerticalList(final RecyclerView rv) {
    if (rv == null) {
      return;
    }

    // Clears every decoration as in setGridSpacing, then installs a plain vertical manager with no
    // new spacing.
    IntStream.range(0, rv.getItemDecorationCount())
        .forEach(given -> rv.removeItemDecorationAt(0));
    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
  }

  public static int getViewBottom(final View v) {
    if (v == null) {
      return 0;
    }

    int[] loc = getViewLocationOnScreen(v);
    // Screen y of the top edge plus the current height gives the bottom edge in screen pixels; a
    // null view gives 0.
    return loc[1] + v.getHeight();
  }

  public static void setMarginVertical(final View v, final float margin) {
    if (v == null) {
      return;
    }

    Optional.ofNullable(v.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
        .ifPresent(params -> params.bottomMargin = params.topMargin = (int) margin);
  }

  public static int[] getViewLocationOnScreen(final View v) {
    final int[] loc = new int[2];
    if (v != null) {
      v.getLocationOnScreen(loc);
      // A (0,0) result is treated as unresolved and replaced with the top-left of the global
      // visible rect; a view truly at the screen origin also goes through this fallback.
      if (loc[0] == 0 && loc[1] == 0) {
        final Rect r = new Rect();
        v.getGlobalVisibleRect(r);

        loc[0] = r.left;
        loc[1] = r.top;
      }
    }
    return loc;
  }

  public static void setVerticalSpacing(final RecyclerView rv, final int spacing) {
    if (rv == null) {
      return;
    }

    IntStream.range(0, rv.getItemDecorationCount())
        .forEach(given -> rv.removeItemDecorationAt(0));
    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
    rv.addItemDecoration(new GridSpacingItemDecoration(1, spacing, false));
  }


  @Nullable
  public static ViewGroup.MarginLayoutParams getMarginLayoutParams(final View v) {
    // Returns null for a null view, missing params, or params that are not MarginLayoutParams.
    return Optional.ofNullable(v)
        .map(View::getLayoutParams)
        .select(ViewGroup.MarginLayoutParams.class)
        .orElse(null);
  }


  public static void showView(final View v) {
    if (v == null) {
      return;
    }

    // Only writes the visibility when it changes; INVISIBLE and GONE views both become VISIBLE.
    if (v.getVisibility() != View.VISIBLE) {
      v.setVisibility(View.VISIBLE);
    }
  }

  public static int getViewHeight(final View v) {
    if (v == null || v.getLayoutParams() == null) {
      return 0;
    }

    // Returns the declared layout height, not the measured one, so MATCH_PARENT (-1) or
    // WRAP_CONTENT (-2) come back as those negative constants.
    return v.getLayoutParams().height;
  }

  public static void smoothScrollToPosition(final RecyclerView rv, final int position) {
    // Nothing happens when the list or its layout manager is null; otherwise the scroll is driven
    // by a TopSmoothScroller aimed at position.
    Optional.ofNullable(rv).map(RecyclerView::getLayoutManager)
        .ifPresent(m -> {
          RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(rv.getContext());
          smoothScroller.setTargetPosition(position);
          m.startSmoothScroll(smoothScroller);
        });
  }

  public static int getViewWidth(final View v) {
    if (v == null || v.getLayoutParams() == null) {
      return 0;
    }

    // Like getViewHeight, this is the layout width value, which may be MATCH_PARENT or
    // WRAP_CONTENT.
    return v.getLayoutParams().width;
  }

  @Nullable
  public static Bitmap captureView(View v) {
    // Non-visible views are not captured and yield null, as does any failure while building the
    // cache.
    if (v == null || v.getVisibility() != View.VISIBLE) {
      return null;
    }

    try {
      v.setDrawingCacheEnabled(true);
      v.buildDrawingCache();
      // createBitmap copies the cached image at the view's current size, so the copy stays valid
      // after the cache is destroyed on the next line.
      Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getWidth(), v.getHeight());
      v.destroyDrawingCache();
      return bitmap;
    } catch (Throwable t) {
      return null;
    }
  }


  public static String getYenSymbol() {
    // 获取日元符号
    try {
      // The "&yen" entity is turned into the yen sign by the HTML parser, and the full-width yen
      // sign is used if that fails.
      return Html.fromHtml("&yen").toString();
    } catch (Throwable t) {
      return "￥";
    }
  }



  public static Bitmap captureActivityBitmap(Activity activity) {
    // 获取窗口的decorView
    View view = activity.getWindow().getDecorView();
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    // Copies the decor view's cache at full screen size from getScreenWidth and getScreenHeight;
    // the activity must not be null.
    Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, getScreenWidth(activity),
        getScreenHeight(activity));
    view.destroyDrawingCache();
    return bitmap;
  }

  /**
   * Holds colour resource ids, not colour ints, so results from randomColor must be resolved
   * through ContextCompat.getColor or similar.
   */
  public static int[] colors = new int[]{
      R.color.F39C12,  // orange
      R.color.N3498DB, // blue
      R.color.B0D06A,  // green
      R.color.EF6262   // red
  };

  public static int randomColor() {
    // A new Random is built on each call and picks one of the four resource ids uniformly.
    Random rnd = new Random();
    return colors[rnd.nextInt(colors.length)];
  }

  public static Bitmap captureActivityContentBitmap(Activity activity) {
    View decorView = activity.getWindow().getDecorView();
    decorView.setDrawingCacheEnabled(true);
    decorView.buildDrawingCache();
    Bitmap bmp = decorView.getDrawingCache();

    Rect frame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    // The top of the visible display frame is used as the status bar height.
    int statusBarHeight = frame.top;

    // Rows from statusBarHeight down to the screen height are copied; with a 2400px screen and a
    // 60px frame top the result is 2340px tall.
    Bitmap cropped = Bitmap.createBitmap(bmp, 0, statusBarHeight, getScreenWidth(activity),
        getScreenHeight(activity) - statusBarHeight);
    decorView.destroyDrawingCache();
    return cropped;
  }

  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    // Uses the default display's metrics, so the value reflects the current orientation.
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  public static void hideView(final View v) {
    if (v == null) {
      return;
    }

    // Only VISIBLE views are switched to GONE; INVISIBLE views keep their state, unlike hide,
    // which always sets GONE.
    if (v.getVisibility() == View.VISIBLE) {
      v.setVisibility(View.GONE);
    }
  }

  /**
   * 是否是无效颜色值
   *
   * @param color 待检测的颜色值
   * @return 是否是无效颜色值
   */
  public static boolean isInvalidColor(String color) {
    if (TextUtils.isEmpty(color)) {
      return true;
    }

    try {
      // The anchored pattern needs a leading # and exactly 6 or 8 hex digits, case-insensitive;
      // "#FFF", "FFFFFF" and "#12345" are all invalid.
      return !color.matches("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$");
    } catch (Throwable t) {
      return true;
    }
  }

  public static boolean isDoubleClick() {
    boolean doubleClick = false;

    long currentClickTime = System.currentTimeMillis();
    long delta = currentClickTime - lastClickTime;

    // The 500ms window is inclusive: calls at 1000 and 1400 give a delta of 400, which is a double
    // click, and every call updates the stored time, whatever the result.
    if (delta <= clickIntervalMs) {
      doubleClick = true;
    }
    lastClickTime = currentClickTime;
    return doubleClick;
  }

  public static boolean isViewVisible(final View v) {
    return v != null && v.getVisibility() == View.VISIBLE;
  }

  public static void hide(final View v) {
    if (v != null) {
      v.setVisibility(View.GONE);
    }
  }

  public static void stopScroll(final RecyclerView rv) {
    if (rv != null) {
      rv.stopScroll();
    }
  }

  /** 浮层：已显示时隐藏 */
  public static void hideFloat(final View v) {
    // isViewVisible already covers null, so the later dereference happens only for a non-null
    // VISIBLE view.
    if (isViewVisible(v)) {
      v.setVisibility(View.GONE);
    }
  }

  /** 浮层：未显示时显示 */
  public static void showFloat(final View v) {
    // Makes INVISIBLE or GONE overlays VISIBLE and skips the write when already shown.
    if (v != null && v.getVisibility() != View.VISIBLE) {
      v.setVisibility(View.VISIBLE);
    }
  }

  /** orientation 取 RecyclerView.HORIZONTAL(0) / VERTICAL(1) */
  public static void setLinearLayout(final Context context, final RecyclerView rv, final int orientation) {
    // Items are laid out in normal order (not reversed), and existing decorations are left as they
    // are.
    rv.setLayoutManager(new LinearLayoutManager(context, orientation, false));
  }

  public static void setChildrenEnabled(final View v, final boolean enabled, final boolean recursive) {
    // Only ViewGroups have children, so other views, including null, return at once; v's own
    // enabled state is never changed.
    if (!(v instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) v;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      child.setEnabled(enabled);
      // With recursive set, every descendant is updated depth-first; otherwise only direct
      // children change.
      if (recursive) {
        setChildrenEnabled(child, enabled, true);
      }
    }
  }
}
