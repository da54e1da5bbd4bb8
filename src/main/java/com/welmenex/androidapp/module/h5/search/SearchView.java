/*
 * A search bar view made of a text field, clear and close buttons, a left magnifier, an icon text
 * view and a camera button for picture search. Text edits and focus gains send the current text to
 * the QueryTextListener. The keyboard search action sends the typed keyword, or the hint when
 * nothing is typed, to the SearchActionListener. Button visibility follows the text and the
 * hosting search activity, and the camera button opens picture search with source labels chosen by
 * that activity.
 */
package com.welmenex.androidapp.module.h5.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.module.search.view.SearchActivity;
import com.welmenex.androidapp.module.search.view.SearchResultActivityB;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.IconfontTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索控件
 */
public class SearchView extends LinearLayout implements View.OnClickListener {

    ImageView leftSearchIcon;
    private IconfontTextView searchIcon;
    private EditText searchEdit;
    private ImageView clearButton;
    private TextView closeButton;
    private ImageView cameraButton;// 图片搜索按钮

    private QueryTextListener queryListener;
    private SearchActionListener actionListener;


    public SearchView(Context context, AttributeSet attrs) { //XML定义需要两个参数的构造函数
        super(context, attrs); //调用父类的构造函数
        // Inflates the layout into this view first, so initViews can find the child views.
        LayoutInflater.from(context).inflate(R.layout.view_search_layout, this);
        initViews();
    }

    private void initViews() {
        leftSearchIcon = findViewById(R.id.left_search);
        searchEdit = findViewById(R.id.et_search_text);
        searchIcon = findViewById(R.id.search_icon);
        // The icon glyph is set through an HTML character entity.
        searchIcon.setText(Html.fromHtml("&#xe682;"));
        clearButton = findViewById(R.id.imb_search_clear);
        closeButton = findViewById(R.id.close_search);
        cameraButton = findViewById(R.id.ivCamera);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new SearchTextWatcher());
        searchEdit.setOnClickListener(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Other actions return false so default
                // handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    KeyboardUtils.getInstance().hideSoftInput(getContext(), searchEdit);//输入完成后关闭软键盘
                    String keyword = searchEdit.getText().toString();
                    // Typed text wins. With an empty field, a non-empty hint is searched instead
                    // with isHint true. The action is consumed even when no listener is set.
                    if (!TextUtils.isEmpty(searchEdit.getText().toString()) && null != actionListener) {
                        actionListener.onSearch(keyword, false);
                    } else if (!TextUtils.isEmpty(searchEdit.getHint().toString()) && null != actionListener) {
                        keyword = searchEdit.getHint().toString();
                        actionListener.onSearch(keyword, true);
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Regaining focus sends the current text again, so a listener can show tips for
                // it. Losing focus hides the soft keyboard.
                if (hasFocus) {
                    if (queryListener != null) {
                        queryListener.onQueryTextChange(searchEdit.getText().toString());
                    }
                } else {
                    KeyboardUtils.getInstance().hideSoftInput(getContext(), searchEdit);//输入完成后关闭软键盘
                }

            }
        });

        //图片搜索拍摄
        cameraButton.setOnClickListener(new DebouncedClickListener(view -> {
            openPicSearch(view);
        }));

        // The camera starts visible, and the text watcher changes it afterwards.
        cameraButton.setVisibility(VISIBLE);
    }

    // 是否在搜索页
    private boolean isInSearchActivity() {
        return getContext() instanceof SearchActivity;
    }

    // 是否在搜索结果页
    private boolean isInSearchResultActivity() {
        return getContext() instanceof SearchResultActivityB;
    }

    /**
     * 打开搜索通道
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void openPicSearch(View view) {
        PicSearchRouterData openData = new PicSearchRouterData();
        // Only SearchActivity gets the search middle page labels. Any other host, not just
        // SearchResultActivityB, gets the search result page labels.
        if (isInSearchActivity()) {
            openData.setSourcePath("搜索中间页");
            openData.setSourceSubPath("搜索框");
            openData.setTrackId("搜索中间页-搜索框");
        } else {
            openData.setSourcePath("搜索结果页");
            openData.setSourceSubPath("搜索框");
            openData.setTrackId("搜索结果页-搜索框");
        }

        // The context must be an Activity, or this cast throws.
        IntentRouter.openPicSearch((Activity) getContext(), openData);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getInputHint() {
        // Returns an empty string instead of null when there is no field or no hint.
        if (searchEdit != null && searchEdit.getHint() != null) {
            return searchEdit.getHint().toString();
        }
        return "";
    }

    public String getInputText() {
        // Returns an empty string instead of null when there is no field or no text.
        if (searchEdit != null && searchEdit.getText() != null) {
            return searchEdit.getText().toString();
        }
        return "";
    }

    public void setClearClickListener(OnClickListener clickListener) {
        // Replaces this view as the clear button's listener, so the built-in clearing in onClick
        // no longer runs.
        clearButton.setOnClickListener(clickListener);
    }

    /** 只读：输入框不获取焦点、不可编辑（搜索结果页只展示关键词） */
    public void setReadOnlyMode() {
        // Turning off both focus flags stops taps from focusing the field, so the focus listener
        // does not fire from touch.
        searchEdit.setFocusable(false);
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setCursorVisible(false);
    }

    //隐藏左边放大镜
    public void hideLeftSearchIcon() {
        if (leftSearchIcon != null) {
            leftSearchIcon.setVisibility(GONE);
        }
    }

    public void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(GONE);
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text hides clear and shows camera. With text in SearchActivity, clear shows
            // and camera hides. With text in SearchResultActivityB, clear hides and camera shows.
            // With text in any other host, clear shows and the camera keeps its state.
            if (TextUtils.isEmpty(s)) {
                clearButton.setVisibility(GONE);
                cameraButton.setVisibility(VISIBLE);
            } else if (isInSearchActivity()) {
                clearButton.setVisibility(VISIBLE);
                cameraButton.setVisibility(GONE);
            } else if (isInSearchResultActivity()) {
                clearButton.setVisibility(GONE);
                cameraButton.setVisibility(VISIBLE);
            } else {
                clearButton.setVisibility(VISIBLE);
            }

            if (queryListener != null) {
                // Appending an empty string turns the CharSequence into a String. The listener's
                // return value is ignored.
                queryListener.onQueryTextChange(s + "");

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the clear button acts here. The text field also uses this listener, but its clicks
        // are only tracked.
        if (view.getId() == R.id.imb_search_clear) {
            searchEdit.setText("");
            clearButton.setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSearchActionListener(SearchActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSearchViewListener(QueryTextListener queryListener) {
        this.queryListener = queryListener;
    }


    /**
     * The returned boolean is not read by this view.
     */
    public interface SearchActionListener {
        /**
         * 点击搜索按钮时触发
         *
         * @param keyword 当前输入的关键字
         * @param isHint  是否是默认的搜索词
         * @return 是否处理搜索事件
         */
        boolean onSearch(String keyword, boolean isHint);
    }

    /**
     * The returned boolean is not read by this view either.
     */
    public interface QueryTextListener {

        /**
         * 当搜索词变化时，触发搜索事件
         *
         * @param keyword
         * @return 是否处理事件
         */
        boolean onQueryTextChange(String keyword);
    }


}
