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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView;
import com.welmenex.androidapp.module.search.view.SearchActivity;
import com.welmenex.androidapp.module.search.view.SearchResultActivityB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Search from the home tab's search bar: the search page, the keyword submitted, the result screen
 * with the stand-in's matching products, and its price sort.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp") // the result layout stands its views in one column: a tall screen leaves the list room
public class SearchJobTest {
    // data.json: the Aurelia products, in the stand-in's order and by price
    private static final String BAG = "Aurelia 经典皮革手提包 黑色", CHAIN = "Aurelia 链条单肩包 米白", COAT = "Aurelia 羊毛大衣 驼色";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void keywordFromHomeSearchBarShowsMatchesAndPriceSortReordersThem() throws Exception {
        Activity search = openSearchFromHomeBar();
        Intent hot = tapWord(find(find(search.getWindow().getDecorView(), "searchHotView"), "tagHotLayout"), "腕表");
        assertEquals(SearchResultActivityB.class.getName() + " 腕表", nameOf(hot) + " " + hot.getStringExtra("search"));
        Activity result = submit(search, "aurelia");
        View root = result.getWindow().getDecorView();
        awaitText(root, COAT);
        assertEquals(Arrays.asList(BAG, CHAIN, COAT), titles(root));

        click(root, "radio_search_price");
        await("price order", () -> titles(root).equals(Arrays.asList(COAT, CHAIN, BAG)));
        click(root, "radio_search_price");
        await("price order, highest first", () -> titles(root).equals(Arrays.asList(BAG, CHAIN, COAT)));
        // a touch on the first card's picture opens its product
        StartFlow.tap(find(find(root, "rv_search_info"), "productinfo_item_pic"));
        assertEquals("5001", awaitNextStarted().getStringExtra("productid"));
        // the filter drawer: a brand and a category chosen narrow the results
        click(root, "radio_search_screen");
        View drawer = find(root, "rv_search_draw");
        awaitText(drawer, "包袋");
        tapText(drawer, "Aurelia");
        StartFlow.settle();
        tapText(drawer, "包袋");
        // (two matches are few: guess-you-like follows them)
        await("Aurelia bags only", () -> titles(root).indexOf(BAG) == 0 && titles(root).indexOf(CHAIN) == 1 && !titles(root).contains(COAT));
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
        Intent again = tapWord(find(sroot, "searchHistory"), "无此商品");
        assertEquals(SearchResultActivityB.class.getName() + " 无此商品", nameOf(again) + " " + again.getStringExtra("search"));
        click(sroot, "search_clear_all");
        await("history cleared on the server and hidden", () -> !find(sroot, "search_recent_all").isShown());
    }

    /** Main screen (first run), home tab search bar clicked: the search page. */
    private static Activity openSearchFromHomeBar() throws Exception {
        Activity main = StartFlow.firstRun();
        HomeTabTopSearchView bar = findAll(main.getWindow().getDecorView(), HomeTabTopSearchView.class).get(0);
        await("home bar keyword", () -> find(bar, "tvSearchHint").isShown());
        assertTrue(((ViewGroup) bar).getChildAt(0).performClick());
        Intent next = awaitNextStarted();
        assertEquals(SearchActivity.class.getName(), nameOf(next));
        return open(next);
    }

    /** Taps a word of a word block on the search page: the screen it opens. */
    private static Intent tapWord(View block, String word) throws Exception {
        awaitText(block, word);
        for (int i = 0; i < ((ViewGroup) block).getChildCount(); i++) {
            if (texts(((ViewGroup) block).getChildAt(i)).contains(word)) {
                assertTrue(((ViewGroup) block).getChildAt(i).performClick());
            }
        }
        return awaitNextStarted();
    }

    /** Back to the search page as the result screen's search box does (IntentRouter's route). */
    private static Activity reopenSearch(Activity result) throws Exception {
        click(result.getWindow().getDecorView(), "imb_search_clear");
        Intent next = awaitNextStarted();
        assertEquals(SearchActivity.class.getName(), nameOf(next));
        return open(next);
    }

    /** Types the keyword on the search page and submits it: the result screen. */
    private static Activity submit(Activity search, String keyword) throws Exception {
        View root = search.getWindow().getDecorView();
        ((TextView) find(root, "et_search_text")).setText(keyword);
        click(root, "close_search");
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

    /** Taps the shown view whose text is the given one. */
    private static void tapText(View root, String text) {
        for (TextView v : findAll(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) {
                StartFlow.tap(v);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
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
