/*
 * Runs a search page in which a native search bar sits over an H5 page in a WebView. Typing asks
 * the API for suggestion tips and shows them in a RecyclerView. Picking a tip, submitting, or
 * closing calls JavaScript callbacks in the page. The page calls back through SearchH5Listener to
 * fill the input or pick a value. bindViews must run first: it finds the views and only then calls
 * initSearch, which uses them. suggestionsVisible, selectedValue, keyboardVisible and tipRequestId
 * are shared across these callbacks and decide what is sent to the page.
 */
package com.welmenex.androidapp.module.h5.search;

import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.SearchInputBean;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.module.h5.BaseH5Fm;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.share.ShareButtonListener;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchH5Template extends BaseH5Fm implements View.OnClickListener, SearchH5Listener, KeyboardUtils.SoftKeyboardListener {

    public View navLeft;
    private JsShareBean shareBean;
    private TextView closeButton;
    private SearchView searchView;
    protected boolean titleHidden = false;
    private EditText searchInput;
    private LinearLayout suggestionList;
    /**
     * Mirrors whether suggestionList is shown, so a query change makes the list visible only when
     * it was hidden.
     */
    private boolean suggestionsVisible;
    private RecyclerView recyclerView;
    private FuzzMatchPersonAdapter adapter;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last value the page filled through onInputFilled. While it is empty, closing always sends a
     * plain cancel.
     */
    private String selectedValue = "";
    private boolean keyboardVisible;
    /**
     * Copied into the input once by initSearch, so setHint must be called before bindViews.
     */
    private String hint = "";
    private String keyword;
    private RelativeLayout countdownLayout;
    private ImageView countdownGif;
    private TextView countdownTime;
    private CountDownTimer countdownTimer;
    private ShareButtonListener shareHandler;
    /**
     * Counts tip requests. Each request captures the new value, and a response is used only if its
     * id is still the latest, so a late reply for "ap" cannot add items after "app" was typed.
     */
    private int tipRequestId;

    /**
     * Hides the countdown and stops its timer. Nulling the timer means a second call, for example
     * on a later pause, skips the timer.
     */
    private void hideCountdown() {
        if (countdownLayout != null) {
            countdownLayout.setVisibility(View.GONE);
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.onFinish();
            countdownTimer = null;
        }

    }

    private void initRecyclerView() {
        // Starts empty; items are added only by tip responses.
        adapter = new FuzzMatchPersonAdapter(getContext(), new ArrayList<SearchTipBean.ModelsBean>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends the tapped item and the whole current list to the page, each as JSON.
                SearchTipBean.ModelsBean data = adapter.getItem(position);
                adapter.getItems();
                String json = JsonUtils.toJson(adapter.getItems());
                selectSuggestion(JsonUtils.toJson(data), json);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) take focus off the input; upward scrolls leave
                // it.
                if (dy > 0) {
                    searchInput.clearFocus();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initSearchView() {
        searchView.setSearchViewListener(new SearchView.QueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newKeyword) {
                // Shows the list again on the first change after a hide, then flags it so later
                // changes skip this.
                if (!suggestionsVisible) {
                    suggestionList.setVisibility(View.VISIBLE);
                    suggestionsVisible = true;
                }
                onQueryChanged(newKeyword);
                return false;
            }

        });
        searchView.setSearchActionListener(new SearchView.SearchActionListener() {
            @Override
            public boolean onSearch(String query, boolean isBackKey) {
                // A submitted query goes to the page as the chosen option, with an empty string in
                // place of the list.
                selectSuggestion(query, "");
                return false;
            }
        });
    }

    private void initSuggestionList() {
        suggestionList.setVisibility(View.GONE);
        suggestionList.setOnClickListener(this);
        suggestionsVisible = false;
    }

    private void initSearch() {
        initSearchView();
        initSuggestionList();
        initRecyclerView();
        searchInput.setHint(hint);

        if (!TextUtils.isEmpty(url)) {
            Uri mUri = Uri.parse(url);

            // For a URL ending in ?keyword=shoes, the input starts with the text "shoes"; with no
            // keyword parameter the input stays empty.
            if (mUri.getQueryParameter("keyword") != null) {
                keyword = mUri.getQueryParameter("keyword");
                searchInput.setText(keyword);
            }

        }
        searchInput.setFocusable(true);
        KeyboardUtils.getInstance().showSoftInput(getContext(), searchInput);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null passes through, and StringBuilder.append then writes the text "null".
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslash added before each quote is not doubled
        // again: it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * For option a'b and an empty list, the script is
     * javascript:__selectSuggestionCallback__('a\'b',''). Afterwards the list is hidden, focus
     * moves to the WebView, and the keyboard is closed.
     */
    private void selectSuggestion(String option, String onSuggestions) {
        StringBuilder builder = new StringBuilder();
        builder.append("'").append(escapeJs(option)).append("','" + escapeJs(onSuggestions) + "'");
        String js = "javascript:__selectSuggestionCallback__(" + builder.toString() + ")";
        webView.loadUrl(js);
        // Passes the same script to the analytics helper; every script below is sent twice in this
        // way.
        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
        hideSuggestions();
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        KeyboardUtils.getInstance().hideSoftInput(getContext(), searchInput);
    }

    private void onQueryChanged(String newKeyword) {
        // Clears the list before the request, so old tips disappear at once even if no response
        // arrives.
        adapter.clearItems();
        requestSearchTips(newKeyword);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getHostActivity()).inflate(R.layout.h5_search_browser, null);
    }

    @Override
    public void bindViews() {
        // Keeps the returned listener, because onDestroy needs that same object to unregister it.
        layoutListener = KeyboardUtils.addSoftKeyboardListener(getHostActivity(), this);
        // These fields are declared in BaseH5Fm, which uses them for the page and its reload UI.
        webView = contentView.findViewById(R.id.webview);
        reloadView = contentView.findViewById(R.id.h5_reload);
        reloadButton = (Button) contentView.findViewById(R.id.tv_reload_1);
        progressBar = contentView.findViewById(R.id.progressBar);
        closeButton = contentView.findViewById(R.id.close_search);
        searchInput = contentView.findViewById(R.id.et_search_text);
        closeButton.setOnClickListener(this);
        contentView.findViewById(R.id.left_search).setOnClickListener(this);


        //初始化移动导航视图,隐藏这个布局
        contentView.findViewById(R.id.H5_title_bg).setVisibility(View.GONE);
        searchView = contentView.findViewById(R.id.sv_input);

        suggestionList = contentView.findViewById(R.id.ll_search_list);
        recyclerView = contentView.findViewById(R.id.rv_search);
        // Registers this fragment as the SearchH5Listener, so the page's calls reach
        // onSuggestionSelected and onInputFilled.
        setSearchListener(this);
        // Must follow the lookups of searchView, suggestionList, recyclerView and searchInput,
        // since initSearch uses them directly.
        initSearch();
        countdownLayout = contentView.findViewById(R.id.countdown_layout);
        countdownGif = contentView.findViewById(R.id.countdown_gif);
        countdownTime = contentView.findViewById(R.id.countdown_time);

    }


    public void requestSearchTips(String keyword) {
        // The id is taken before the branch, so clearing the input also cancels pending replies:
        // type "a" and delete it, and a late "a" reply is dropped.
        final int requestId = ++tipRequestId;
        // Needs a non-null keyword; an empty one means the input was cleared.
        if (keyword.equals("")) {
            // When the input is cleared, the page is told, the list is hidden, and the keyboard
            // stays up for new typing.
            webView.loadUrl("javascript:__clearInputCallback__()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:__clearInputCallback__()");
            hideSuggestions();
            searchInput.setFocusable(true);
            KeyboardUtils.getInstance().showSoftInput(getContext(), searchInput);
        } else {
            // The request runs on the IO scheduler, and the result is delivered on the main
            // thread, where the adapter can be updated.
            RetrofitClientManager.getApiService().getSearchTip(keyword, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<SearchTipBean>() {
                @Override
                public void onSuccess(HttpResult<SearchTipBean> result) {
                    // Stale or unsuccessful replies change nothing.
                    if (result.isSuccess() && requestId == tipRequestId) {
                        LogUtils.log("mzc");
                        List<SearchTipBean.ModelsBean> data = result.getData().getModels();
                        // A null or empty model list leaves the adapter as onQueryChanged cleared
                        // it.
                        if (null != data && data.size() != 0) {


                            adapter.addItems(data);


                        }
                    }
                }

                @Override
                public void onFiled(NetException e) {

                }
            });
        }

    }

    /**
     * Hides the list and resets the flag together, so the next query change shows the list again.
     */
    public void hideSuggestions() {
        suggestionList.setVisibility(View.GONE);
        suggestionsVisible = false;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Both close controls share this cancel logic.
            case R.id.close_search:
            case R.id.left_search:
                // A revert is sent only if a value was chosen and either the keyboard is up or the
                // input no longer contains that value. With "shoes" chosen and the keyboard
                // hidden, the input "red shoes" gets a plain cancel, while "hat" gets a revert.
                if (!TextUtils.isEmpty(selectedValue)) {
                    webView.setFocusable(true);
                    webView.setFocusableInTouchMode(true);
                    webView.requestFocus();
                    if (keyboardVisible) {
                        webView.loadUrl("javascript:__cancelEventCallback__({\"revert\": true})");
                        SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:__cancelEventCallback__({\"revert\": true})");
                    } else {
                        if (!searchInput.getText().toString().contains(selectedValue)) {
                            webView.loadUrl("javascript:__cancelEventCallback__({\"revert\": true})");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:__cancelEventCallback__({\"revert\": true})");
                        } else {
                            webView.loadUrl("javascript:__cancelEventCallback__()");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:__cancelEventCallback__()");
                        }

                    }
                } else {
                    webView.loadUrl("javascript:__cancelEventCallback__()");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:__cancelEventCallback__()");
                }
                break;
            case R.id.jm_nav_left:
                onBackPressed();
                break;
            case R.id.jm_nav_right:
                // Sharing needs a handler, a bean and a non-empty type; if any is missing, the
                // click does nothing.
                if (null == shareHandler || null == shareBean || TextUtils.isEmpty(shareBean.getType())) {
                    break;
                }
                shareHandler.share(shareBean);
                break;
        }
        // Reports every click to analytics, including clicks on ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        KeyboardUtils.removeSoftKeyboardListener(getHostActivity(), layoutListener);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown whenever the page pauses.
        hideCountdown();

    }

    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        // onClick reads this to choose between revert and plain cancel.
        keyboardVisible = visible;
    }

    @Override
    public void onSuggestionSelected(String value) {
        // A value picked by the page goes back to it through the same callback, with an empty
        // list.
        selectSuggestion(value, "");
    }

    @Override
    public void onInputFilled(String value) {
        // The page sends JSON. Its value becomes both selectedValue and the input text, and then
        // focus and suggestions are cleared.
        SearchInputBean data = JsonUtils.fromJson(value, SearchInputBean.class);
        selectedValue = data.getValue();
        searchInput.setText(selectedValue);
        searchInput.clearFocus();
        hideSuggestions();
    }

    @Override
    public void onBackPressed() {
        // Unless the page state intercepts back, the WebView goes back a page and shows the close
        // button. With no page history, the activity finishes with result code 10002 and a
        // slide-out transition. Otherwise the page listener handles the back press.
        if (!getPageListener().getPageState().isInterceptBack()) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();

                closeButton.setVisibility(View.VISIBLE);
            } else {
                getHostActivity().setResult(10002);
                getHostActivity().finish();
                IntentRouter.overridePendingSlideOut(getHostActivity());
            }

        } else {
            getPageListener().handleBackPressed(getHostActivity());

        }


    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        // Applies status bar styling to the plumstyle view, then marks the title as hidden.
        StatusBarUtils.setStatusBar(getHostActivity(), contentView.findViewById(R.id.plumstyle), 0, true);
        titleHidden = true;
        // Routes nav-left taps to onClick, which calls onBackPressed.
        navLeft = contentView.findViewById(R.id.jm_nav_left);
        navLeft.setOnClickListener(this);

        // Routes right-nav taps to onClick's share case.
        rightNavView = contentView.findViewById(R.id.jm_nav_right);
        rightNavView.setOnClickListener(this);


    }

}
