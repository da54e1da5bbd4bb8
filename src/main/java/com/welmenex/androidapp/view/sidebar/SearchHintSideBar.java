/*
 * Wraps an AbcIndexView with a hint text view, reads four size attributes from XML and applies
 * them to the index. It registers itself as the index's listener. On each letter change it shows
 * single-character entries in the hint, centred on that entry's y, then passes the event on to an
 * outside listener. On touch release it hides the hint 200 ms later and forwards the release.
 * selectIndex and setLetters pass through to the index.
 */
package com.welmenex.androidapp.view.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.SearchviewHintSideBarBinding;
import com.welmenex.androidapp.utils.CollectionUtils;

public class SearchHintSideBar extends RelativeLayout implements AbcIndexView.OnLetterChangedListener {

    private final SearchviewHintSideBarBinding binding;
    private AbcIndexView.OnLetterChangedListener chooseLetterListener;

    public SearchHintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated before readAttributes and bindListeners, because both use vAbcIndex.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.searchview_hint_side_bar, this, true);
        readAttributes(context, attrs);
        bindListeners();
    }

    private void bindListeners() {
        binding.vAbcIndex.setOnChooseLetterChangedListener(this);
    }


    private void hideHintView() {
        binding.tvHint.setVisibility(GONE);
    }

    private void readAttributes(final Context ctx, final AttributeSet attrs) {
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.SearchHintSideBar);
        // -1 marks an attribute as unset. Spacing and radius accept any other value, including 0,
        // while the two font sizes must be above 0.
        int spaceSize = array.getDimensionPixelSize(R.styleable.SearchHintSideBar_letter_space, -1);
        int circleSize = array.getDimensionPixelSize(R.styleable.SearchHintSideBar_circle_radius, -1);
        int smallSize = array.getDimensionPixelSize(R.styleable.SearchHintSideBar_letter_small_size, -1);
        int normalSize = array.getDimensionPixelSize(R.styleable.SearchHintSideBar_letter_normal_size, -1);
        if (spaceSize != -1) {
            binding.vAbcIndex.setLetterSpace(spaceSize);
        }

        if (circleSize != -1) {
            binding.vAbcIndex.setCircleRadius(circleSize);
        }

        if (smallSize > 0) {
            binding.vAbcIndex.setLetterSmallSize(smallSize);
        }

        if (normalSize > 0) {
            binding.vAbcIndex.setLetterNormalSize(normalSize);
        }

        // Recycled once all four values have been read.
        array.recycle();
    }

    @Override
    public void onTouchReleased() {
        // The hint stays visible for 200 ms after the finger lifts before it is hidden.
        binding.tvHint.postDelayed(() -> hideHintView(), 200);
        if (null != chooseLetterListener) {
            chooseLetterListener.onTouchReleased();
        }
    }

    @Override
    public void onLetterChanged(String letter, float y) {
        // 设置 提示框 展示位置
        if (TextUtils.isEmpty(letter) || letter.length() != 1) {
            // Only single-character entries get the hint; "热门" or an empty string hides it. The
            // event is still forwarded below.
            binding.tvHint.setVisibility(GONE);
        } else {
            binding.tvHint.setText(letter);
            /**
             *  y 为 AbcIndexView 内的字母中心坐标：
             *         提示框
             *         当前字母坐标 = y + AbcIndexView.top
             *         屏幕顶部到提示框中心坐标 = y + AbcIndexView.top
             *         屏幕顶部到提示框顶部 = y + AbcIndexView.top - tvHint.height / 2f
             */
            binding.tvHint.setTranslationY(y + binding.vAbcIndex.getTop() - binding.tvHint.getHeight() / 2f);
            // The hint is centred on the entry. For example, y 50, index top 100 and hint height
            // 40 give a translation of 130. The hint height comes from its last layout.
            binding.tvHint.setVisibility(VISIBLE);
        }

        // Forwarded for every letter change, including those that hid the hint.
        if (null != chooseLetterListener) {
            chooseLetterListener.onLetterChanged(letter, y);
        }
    }


    /**
     * 选择索引
     */
    public void selectIndex(String letter) {
        // Has no effect while the index is being touched.
        binding.vAbcIndex.selectLetter(letter);
    }

    public void setLetters(String[] letters) {
        // A null or empty array is ignored here, so the index keeps its current letters instead of
        // being cleared.
        if (!CollectionUtils.isArrayEmpty(letters)) {
            binding.vAbcIndex.setLetters(letters);
        }
    }

    /**
     * 对外设置监听事件
     * @param onChooseLetterChangedListener {@link AbcIndexView.OnLetterChangedListener}
     */
    public void setOnChooseLetterChangedListener(AbcIndexView.OnLetterChangedListener onChooseLetterChangedListener) {
        // Replaces any earlier outside listener; null stops the forwarding.
        chooseLetterListener = onChooseLetterChangedListener;
    }

}
