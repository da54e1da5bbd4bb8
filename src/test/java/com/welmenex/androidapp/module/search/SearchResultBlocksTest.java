package com.welmenex.androidapp.module.search;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search page's word blocks and the result screen's blocks on the stand-in's answers: a brand
 * keyword (its header, guess-you-like after few results), the filter drawer and the newest-first sort.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp") // the result layout stands its views in one column: a tall screen leaves the list room
public class SearchResultBlocksTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** One flow (the page's blocks in turn): each further first run in one process is left to the other tests' race mending. */
    @Test
    public void hotWordsGuessYouWantBrandHeaderGuessYouLikeFiltersAndNewestFirst() throws Exception {
        View search = searchPage().getWindow().getDecorView();
        awaitText(find(search, "searchHotView"), "项链");
        awaitText(find(search, "guessYouWantToSearchView"), "Chronos");
        ((TextView) find(search, "et_search_text")).setText("Chronos");
        click(search, "close_search");
        View root = StartFlow.open(awaitNextStarted()).getWindow().getDecorView();
        awaitText(root, "2件商品在售");
        // two matches are few: guess-you-like follows them from the path the answer names
        awaitText(find(root, "rv_search_info"), "Aurelia 经典皮革手提包 黑色");

        click(root, "radio_search_screen");
        RecyclerView drawer = (RecyclerView) find(root, "rv_search_draw");
        await("the drawer's filter groups (品牌, 分类)", () -> drawer.getAdapter().getItemCount() == 2);
        click(root, "radio_search_screen");

        assertTrue(firstChronos(root).endsWith("自动机械腕表 40mm"));
        click(root, "radio_search_new");
        await("newest first", () -> firstChronos(root).endsWith("石英腕表 女款 32mm"));
    }

    private static String firstChronos(View root) {
        return texts(find(root, "rv_search_info")).stream().filter(t -> t.contains("Chronos ")).findFirst().orElse("");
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
