/*
 * Shows up to eight flaw texts in eight views, where index i is paired with i + 4 (or i − 4).
 * setData stores the row mode and binds indices 0 to 7 in order. Each bindItem call sets the text
 * and visibility of its own view and the visibility of its partner. Every view's visibility is
 * therefore written twice, and the write from indices 4 to 7 wins: views 0–3 end with the partner
 * rule and views 4–7 with the item rule.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.CollectionUtils;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * 瑕疵描述，支持双行和单行两种展示模式
 */
public class FlawDescView extends LinearLayout {

    /**
     * Offset between paired views; index 1 pairs with 5, and 6 pairs with 2.
     */
    private static final int HALF_COUNT = 4;

    private TextView textOne;
    private TextView textTwo;
    private TextView textThree;
    private TextView textFour;
    private TextView textFive;
    private TextView textSix;
    private TextView textSeven;
    private TextView textEight;
    // 是否是两行展示
    private boolean useDoubleRow = true;

    // 所有文本选项的集合
    private final List<TextView> textViews = new ArrayList<>();

    public FlawDescView(Context context) {
        this(context, null);
    }

    public FlawDescView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlawDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.view_flaw_desc, this);
        bindViews();
    }

    private void bindViews() {
        textOne = findViewById(R.id.text1);
        textTwo = findViewById(R.id.text2);
        textThree = findViewById(R.id.text3);
        textFour = findViewById(R.id.text4);
        textFive = findViewById(R.id.text5);
        textSix = findViewById(R.id.text6);
        textSeven = findViewById(R.id.text7);
        textEight = findViewById(R.id.text8);
        textViews.add(textOne);
        textViews.add(textTwo);
        textViews.add(textThree);
        textViews.add(textFour);
        textViews.add(textFive);
        textViews.add(textSix);
        textViews.add(textSeven);
        textViews.add(textEight);
    }

    /**
     * 设置对应文本View的可见性
     *
     * @param text            显示文本
     * @param topRightTextView 对应文本View
     */
    private void setItemVisibility(String text, TextView topRightTextView) {
        if (useDoubleRow) {
            topRightTextView.setVisibility(VISIBLE);
        } else {
            topRightTextView.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * 绑定文本数据
     *
     * @param textView 文本view
     * @param list     文本
     * @param pos      位置
     */
    private void bindItem(TextView textView, List<String> list, int pos) {
        int topRightPos;
        // Entries are read with an empty-string fallback, and an empty entry clears the text.
        if (TextUtils.isEmpty(CollectionUtils.getListItem(list, pos, ""))) {
            textView.setText("");
        } else {
            textView.setText(CollectionUtils.getListItem(list, pos, ""));
        }
        if (pos < HALF_COUNT) {
            topRightPos = pos + HALF_COUNT;
        } else {
            topRightPos = pos - HALF_COUNT;
        }

        String fivePrefixText = CollectionUtils.getListItem(list, pos, "");
        String fourPrefixText = CollectionUtils.getListItem(list, topRightPos, "");
        TextView topRightTextView = CollectionUtils.getListItem(textViews, topRightPos, null);

        // Example: in single-row mode with list ["a"], index 0 has text and index 4 is empty. The
        // call for index 4 sets view 4 to GONE and view 0 to VISIBLE. A pair where both entries
        // are empty is GONE on both sides.
        if (TextUtils.isEmpty(fivePrefixText) && TextUtils.isEmpty(fourPrefixText)) {
            // 本项与对应项都没有文字
            textView.setVisibility(GONE);
            Optional.ofNullable(topRightTextView)
                    .ifPresent(textView1 -> textView1.setVisibility(GONE));
        } else {
            // In double-row mode both views of a pair with any text stay VISIBLE, even an empty
            // one, which holds its slot in the row.
            textView.setVisibility(useDoubleRow || !TextUtils.isEmpty(fivePrefixText) ? VISIBLE : GONE);
            Optional.ofNullable(topRightTextView)
                    .ifPresent(textView1 -> setItemVisibility(fourPrefixText, textView1));
        }
    }

    /**
     * 设置瑕疵描诉文本
     *
     * @param list 瑕疵文本
     */
    public void setData(List<String> list, final boolean useDoubleRow) {
        // A null or empty list makes the view INVISIBLE so it keeps its space. Earlier texts and
        // the row mode are left unchanged.
        if (CollectionUtils.isListEmpty(list)) {
            setVisibility(INVISIBLE);
            return;
        }
        this.useDoubleRow = useDoubleRow;

        setVisibility(VISIBLE);
        bindItem(textOne, list, 0);
        bindItem(textTwo, list, 1);
        bindItem(textThree, list, 2);
        bindItem(textFour, list, 3);
        bindItem(textFive, list, 4);
        bindItem(textSix, list, 5);
        bindItem(textSeven, list, 6);
        bindItem(textEight, list, 7);
    }
}
