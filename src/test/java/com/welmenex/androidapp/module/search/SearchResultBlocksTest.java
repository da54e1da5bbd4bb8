package com.welmenex.androidapp.module.search;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The search page's word blocks and the result screen's blocks on the stand-in's answers: a brand
 * keyword (its header, guess-you-like after few results), the filter drawer and the newest-first sort.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp") // the result layout stands its views in one column: a tall screen leaves the list room
public class SearchResultBlocksTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** One flow from the home tab: the search page, then the result screen's blocks in turn. */
    @Test
    public void hotWordsGuessYouWantBrandHeaderSellBubbleGuessYouLikeFiltersAndNewestFirst() throws Exception {
        View search = searchPage().getWindow().getDecorView();
        awaitText(find(search, "searchHotView"), "项链");
        awaitText(find(search, "guessYouWantToSearchView"), "Chronos");
        ((TextView) find(search, "et_search_text")).setText("Chronos");
        click(search, "close_search");
        Activity result = StartFlow.open(awaitNextStarted());
        View root = result.getWindow().getDecorView();
        awaitText(root, "2件商品在售");
        awaitText(root, "你有闲置的Chronos吗？寄卖最快当天到账"); // the sell bubble for the brand tip's brand
        // two matches are few: guess-you-like (its header and the products) follows them, from the path the answer names
        await("guess-you-like", () -> ids(result).size() > 3 && ids(result).contains("5001"));
        assertEquals("5004", ids(result).get(0));
        click(root, "radio_search_new");
        await("newest first", () -> "5005".equals(ids(result).get(0)));

        click(root, "radio_search_screen");
        RecyclerView drawer = (RecyclerView) find(root, "rv_search_draw");
        await("the drawer's filter groups (品牌, 分类)", () -> drawer.getAdapter().getItemCount() == 2);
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
        assertTrue(((ViewGroup) bar).getChildAt(0).performClick());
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
