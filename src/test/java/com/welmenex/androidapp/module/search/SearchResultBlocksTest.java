package com.welmenex.androidapp.module.search;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView;
import com.welmenex.androidapp.router.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The search page's word blocks and the result screen's blocks on the stand-in's answers: a brand
 * keyword (its header, its series' card, guess-you-like after few results), the filter drawer and the newest-first sort.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultBlocksTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** One flow from the home tab: the search page, then the result screen's blocks in turn. */
    @Test
    public void hotWordsGuessYouWantBrandHeaderSellBubbleGuessYouLikeFiltersAndNewestFirst() throws Exception {
        View search = searchPage().getWindow().getDecorView();
        awaitText(find(search, "searchHotView"), "项链");
        awaitText(find(search, "guessYouWantToSearchView"), "Chronos");
        // the hot list (热搜榜): a row per brand with its picture, rank and heat; a row searches its brand with its goods
        StartFlow.tap(find(search, "hot_bang"));
        View hotList = find(search, "vHotList");
        assertTrue(texts(hotList).toString(), texts(hotList).containsAll(List.of("Aurelia", "Borgo", "Chronos", "Lumen")));
        StartFlow.tapText(hotList, "Lumen");
        android.content.Intent row = awaitNextStarted();
        assertEquals("Lumen [\"5006\",\"5007\",\"5010\"]", row.getStringExtra("search") + " " + row.getStringExtra("serach_bang_pids"));
        ((TextView) find(search, "et_search_text")).setText("Chronos");
        StartFlow.tapText(search, "搜索");
        Activity result = StartFlow.open(awaitNextStarted());
        View root = result.getWindow().getDecorView();
        awaitText(find(root, "search_banner_brand_layout"), "2件商品在售"); // the brand header holds its texts
        awaitText(root, "你有闲置的Chronos吗？寄卖最快当天到账"); // the sell bubble for the brand tip's brand
        // the keyword names a series: its card, whose button opens the series' page
        View series = find(root, "seriesView");
        assertEquals(List.of("Chronos 自动机械", "1件商品在售", "查看系列"), texts(series));
        StartFlow.tapText(series, "查看系列");
        assertEquals("https://app.shop.example/series/index?series_id=301", IntentRouter.getUrl(awaitNextStarted()));
        // two matches are few: guess-you-like (its header and the products) follows them, from the path the answer names
        await("guess-you-like", () -> ids(result).size() > 3 && ids(result).contains("5001"));
        awaitText(find(root, "rv_search_info"), "你可能喜欢");
        assertEquals("5004", ids(result).get(0));
        StartFlow.tapText(root, "最新");
        await("newest first", () -> "5005".equals(ids(result).get(0)));

        StartFlow.tapText(root, "筛选");
        RecyclerView drawer = (RecyclerView) find(root, "rv_search_draw");
        await("the drawer's price fields and filter groups (品牌, 分类)", () -> drawer.getAdapter().getItemCount() == 3);
        TextView confirm = (TextView) find(find(root, "vFilterPopup"), "tv_search_draw_confirm");
        await("the popup counts the matches", () -> "确定 (2件商品)".contentEquals(confirm.getText()));
        TextView min = (TextView) find(drawer, "edit_search_draw_min"); // the drawer's price header
        min.setText("5000");
        min.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        await("a price range narrows them", () -> "确定 (1件商品)".contentEquals(confirm.getText()) && !ids(result).contains("5005"));
    }

    /**
     * A logged-in user searches a keyword with a pop-up (data.json: 项链): the new user's mission tip, whose × hides it,
     * then the pop-up 2 s after the results; a tap receives its voucher, whose time left counts down.
     */
    @Test
    public void keywordPopUpIsReceivedAndCountsDown() throws Exception {
        View search = searchPage().getWindow().getDecorView();
        StartFlow.login();
        ((TextView) find(search, "et_search_text")).setText("项链");
        StartFlow.tapText(search, "搜索");
        View root = StartFlow.open(awaitNextStarted()).getWindow().getDecorView();
        await("the mission tip", () -> tick() && texts(find(root, "new_task_tip_layout")).contains("新人任务：浏览一件商品，领新人礼包"));
        StartFlow.tap(find(root, "new_task_tip_close")); // its ×: a picture, with a size, in the window
        assertTrue("the × hides the tip", !find(root, "new_task_tip_layout").isShown());
        await("the pop-up", () -> tick() && find(root, "float_banner_layout3").isShown());
        click(root, "float_banner3");
        await("received", () -> find(root, "float_time_layout").isShown());
        List<String> shown = texts(find(root, "float_time_layout"));
        assertTrue(shown.toString(), shown.contains("100") && shown.contains("元优惠券"));
        assertTrue(standIn.server.backend.vouchersReceived.contains("v10"));
    }

    /**
     * Two words that find nothing together: the no-results view offers each word that finds products alone, and a touch
     * on one searches it. Narrowed by a category to nothing, the chosen filters show as tags with 重置, whose touch
     * brings the results back.
     */
    @Test
    public void noResultsOfferWordsToTryAndFilterTagsReset() throws Exception {
        View search = searchPage().getWindow().getDecorView();
        ((TextView) find(search, "et_search_text")).setText("Chronos 手提包");
        StartFlow.tapText(search, "搜索");
        Activity first = StartFlow.open(awaitNextStarted());
        View none = find(first.getWindow().getDecorView(), "noDataView");
        awaitText(none, "相关商品有点少，试试");
        assertTrue(texts(none).toString(), texts(none).containsAll(List.of("Chronos", "手提包")));
        StartFlow.tapText(none, "手提包");
        android.content.Intent next = awaitNextStarted();
        assertEquals("手提包", next.getStringExtra("search"));
        assertTrue("the new search's screen takes the place of this one", first.isFinishing());
        Activity bags = StartFlow.open(next);
        View root = bags.getWindow().getDecorView();
        await("the bag", () -> !ids(bags).isEmpty() && ids(bags).get(0).equals("5001"));

        filterBy(root, "腕表");
        View tags = find(root, "noDataView");
        await("the filter tags", () -> tags.isShown() && texts(tags).contains("腕表"));
        StartFlow.tapText(tags, "重置");
        await("the bag again", () -> !tags.isShown() && !ids(bags).isEmpty() && ids(bags).get(0).equals("5001"));
    }

    /** Narrowed by two categories to nothing, then one tag removed (still nothing): guess-you-like lists each product once. */
    @Test
    public void noResultsReboundListGuessYouLikeOnce() throws Exception {
        View search = searchPage().getWindow().getDecorView();
        ((TextView) find(search, "et_search_text")).setText("手提包");
        StartFlow.tapText(search, "搜索");
        Activity bags = StartFlow.open(awaitNextStarted());
        View root = bags.getWindow().getDecorView();
        await("the bag", () -> !ids(bags).isEmpty());
        filterBy(root, "腕表", "首饰");
        View none = find(root, "noDataView");
        await("the filter tags", () -> none.isShown() && texts(none).containsAll(List.of("腕表", "首饰")));
        StartFlow.tapText(none, "腕表"); // a tag's touch removes it
        await("one tag left", () -> !texts(none).contains("腕表") && texts(none).contains("首饰"));
        StartFlow.settle();
        List<String> guess = new ArrayList<>();
        for (Object p : (List<?>) ReflectionHelpers.getField(none, "resultList")) {
            guess.add(ReflectionHelpers.getField(p, "id"));
        }
        assertTrue(guess.toString(), !guess.isEmpty() && new java.util.HashSet<>(guess).size() == guess.size());
    }

    /** A second of the screen's clock (its tips and pop-ups come on timers). */
    /** Opens the result page's filter drawer, touches each category and confirms. */
    private static void filterBy(View root, String... categories) throws Exception {
        StartFlow.tapText(root, "筛选");
        View drawer = find(root, "rv_search_draw");
        awaitText(drawer, categories[0]);
        for (String category : categories) {
            StartFlow.tapText(drawer, category);
        }
        StartFlow.settle();
        StartFlow.tapText(root, "确定");
    }

    private static boolean tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    /** The result list's products, in order (the guess-you-like header has no id). */
    private static List<String> ids(Activity result) {
        List<String> out = new ArrayList<>();
        for (Object p : (List<?>) ReflectionHelpers.getField(result, "productList")) {
            out.add(ReflectionHelpers.getField(p, "id"));
        }
        return out;
    }

    /** The search page, from the home tab's search bar. */
    private static Activity searchPage() throws Exception {
        View home = StartFlow.firstRun().getWindow().getDecorView();
        View bar = ofType(home, HomeTabTopSearchView.class);
        await("home bar keyword", () -> find(bar, "tvSearchHint").isShown());
        StartFlow.tap(find(bar, "tvSearchHint"));
        return StartFlow.open(awaitNextStarted());
    }

    private static View ofType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = ofType(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
