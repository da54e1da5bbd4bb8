package com.welmenex.androidapp.module.search;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView;
import com.welmenex.androidapp.module.search.activity.PicSearchCameraActivity;
import com.welmenex.androidapp.module.search.view.SearchActivity;
import com.welmenex.androidapp.module.search.view.SearchResultActivityB;
import com.welmenex.androidapp.router.IntentRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Search from the home tab's search bar (its camera opens picture search): the search page's hot and history words,
 * the keyword submitted, the result screen with the stand-in's matching products, its sort bar and filter popup;
 * every control touched where it is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    // data.json: the Aurelia products, in the stand-in's order and by price
    private static final String BAG = "Aurelia 经典皮革手提包 黑色", CHAIN = "Aurelia 链条单肩包 米白", COAT = "Aurelia 羊毛大衣 驼色";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** On the smaller phone screen (the default one runs the other tests): every control of the job is seen and touched. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void keywordFromHomeSearchBarShowsMatchesAndPriceSortReordersThem() throws Exception {
        Activity search = openSearchFromHomeBar();
        // every hot word is shown; a touch on each opens its results, or the page the data links it to
        View hotWords = find(find(search.getWindow().getDecorView(), "searchHotView"), "tagHotLayout");
        for (String word : new String[] {"手提包", "腕表", "项链"}) {
            Intent hot = tapWord(hotWords, word);
            assertEquals(SearchResultActivityB.class.getName() + " " + word, nameOf(hot) + " " + hot.getStringExtra("search"));
        }
        assertTrue(IntentRouter.getUrl(tapWord(hotWords, "热搜榜")).endsWith("/search/hot-search-list"));
        Activity result = submit(search, "aurelia");
        View root = result.getWindow().getDecorView();
        awaitText(root, COAT);
        assertEquals(Arrays.asList(BAG, CHAIN, COAT), titles(root));
        // a full row of cards with their prices lies inside the list
        View list = find(root, "rv_search_info");
        for (String price : new String[] {"3280.00", "2650.00"}) {
            assertTrue(price + " inside the list", inside(StartFlow.shownText(list, price, true), list));
        }

        assertEquals(List.of("综合", "价格", "最新", "筛选"), texts(find(root, "rg_search_condition")));
        StartFlow.tapText(root, "价格");
        await("price order", () -> titles(root).equals(Arrays.asList(COAT, CHAIN, BAG)));
        StartFlow.tapText(root, "价格");
        await("price order, highest first", () -> titles(root).equals(Arrays.asList(BAG, CHAIN, COAT)));
        // a touch on the first card's picture opens its product
        StartFlow.tap(find(find(root, "rv_search_info"), "productinfo_item_pic"));
        assertEquals("5001", awaitNextStarted().getStringExtra("productid"));
        // the filter popup opens under its bar with its price, brand and category lists; a brand and a category chosen narrow the results
        StartFlow.tapText(root, "筛选");
        View drawer = find(root, "rv_search_draw");
        awaitText(drawer, "包袋");
        assertTrue("the popup's panel starts under the sort bar", top(find(root, "vContent")) >= bottom(find(root, "rg_search_condition")));
        assertTrue(texts(drawer).containsAll(List.of("价格区间", "品牌", "Aurelia", "分类", "包袋")));
        assertTrue(texts(find(root, "vLeftPanel")).containsAll(List.of("价格区间", "品牌", "分类")));
        StartFlow.tapText(drawer, "Aurelia");
        StartFlow.settle();
        StartFlow.tapText(drawer, "包袋");
        // (two matches are few: guess-you-like follows them)
        await("Aurelia bags only", () -> titles(root).indexOf(BAG) == 0 && titles(root).indexOf(CHAIN) == 1 && !titles(root).contains(COAT));
        StartFlow.tapText(root, "重置");
        await("reset: all three again", () -> titles(root).containsAll(List.of(BAG, CHAIN, COAT)));
        StartFlow.tapText(root, "确定");
        assertFalse("确定 closes the popup", find(root, "vFilterPopup").isShown());
    }

    @Test
    public void emptyKeywordSearchesHintNoResultsShownHistoryKeptAndCleared() throws Exception {
        Activity search = openSearchFromHomeBar();
        String hint = search.getIntent().getStringExtra("search_hint");
        assertTrue("the home bar's keyword is the hint", hint.length() > 0);

        // an empty keyword searches the hint
        Activity result = submit(search, "");
        assertEquals(hint, result.getIntent().getStringExtra("search"));

        // a keyword nothing matches: the no-results view
        search = reopenSearch(result);
        result = submit(search, "无此商品");
        View root = result.getWindow().getDecorView();
        await("no-results view", () -> find(root, "noDataView").isShown());
        assertTrue(titles(root).isEmpty());

        // both words kept in the history, newest first; cleared once the server has cleared it
        search = reopenSearch(result);
        View sroot = search.getWindow().getDecorView();
        awaitText(find(sroot, "searchHistory"), hint);
        assertEquals(Arrays.asList("无此商品", hint), texts(find(sroot, "searchHistory")));
        for (String word : new String[] {"无此商品", hint}) {
            Intent again = tapWord(find(sroot, "searchHistory"), word);
            assertEquals(SearchResultActivityB.class.getName() + " " + word, nameOf(again) + " " + again.getStringExtra("search"));
        }
        click(sroot, "clearHistoryIcon");
        StartFlow.tapText(sroot, "全部删除");
        await("history cleared on the server and hidden", () -> !find(sroot, "search_recent_all").isShown());
    }

    /** Main screen (first run), the home tab search bar's box touched: the search page. */
    private static Activity openSearchFromHomeBar() throws Exception {
        Activity main = StartFlow.firstRun();
        HomeTabTopSearchView bar = findAll(main.getWindow().getDecorView(), HomeTabTopSearchView.class).get(0);
        await("home bar keyword", () -> find(bar, "tvSearchHint").isShown());
        click(bar, "ivCamera"); // the camera beside it opens picture search
        assertEquals(PicSearchCameraActivity.class.getName(), nameOf(awaitNextStarted()));
        StartFlow.tap(find(bar, "tvSearchHint"));
        Intent next = awaitNextStarted();
        assertEquals(SearchActivity.class.getName(), nameOf(next));
        return open(next);
    }

    /** Touches a word of a word block on the search page: the screen it opens. */
    private static Intent tapWord(View block, String word) throws Exception {
        awaitText(block, word);
        StartFlow.tapText(block, word);
        return awaitNextStarted();
    }

    /**
     * Back to the search page as the result screen's search box does: a touch on its keyword opens the search page
     * with it, whose clear button empties the box (the history shows again).
     */
    private static Activity reopenSearch(Activity result) throws Exception {
        StartFlow.tap(find(result.getWindow().getDecorView(), "et_search_text"));
        Intent next = awaitNextStarted();
        assertEquals(SearchActivity.class.getName(), nameOf(next));
        Activity search = open(next);
        click(search.getWindow().getDecorView(), "imb_search_clear");
        return search;
    }

    /** Types the keyword on the search page and submits it: the result screen. */
    private static Activity submit(Activity search, String keyword) throws Exception {
        View root = search.getWindow().getDecorView();
        ((TextView) find(root, "et_search_text")).setText(keyword);
        StartFlow.tapText(root, "搜索");
        Intent next = awaitNextStarted();
        assertEquals(SearchResultActivityB.class.getName(), nameOf(next));
        return open(next);
    }

    /** The product titles the result list shows (after the condition), in order. */
    private static List<String> titles(View root) {
        List<String> out = new ArrayList<>();
        for (String t : texts(find(root, "rv_search_info"))) {
            for (String brand : new String[] {"Aurelia", "Borgo", "Chronos", "Lumen"}) {
                if (t.contains(brand + " ")) {
                    out.add(t.substring(t.indexOf(brand)));
                }
            }
        }
        return out;
    }

    /** Whether the view is shown whole inside the other's drawn rectangle. */
    private static boolean inside(View view, View in) {
        return view != null && view.isShown() && top(view) >= top(in) && bottom(view) <= bottom(in);
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    private static <T> List<T> findAll(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }
}
