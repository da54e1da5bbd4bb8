/*
 * A vertical list that rebuilds one padded TextView row per question on every setData call. A tap
 * first routes to that question's link through IntentRouter, then fires the optional Action0. The
 * listener field is read at tap time, so a listener set after setData still applies.
 */
package com.welmenex.androidapp.module.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.QaOtherQuestionBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;

import java.util.List;

import rx.functions.Action0;

/**
 * The other questions about the same product, one row each; a tap opens that question's link and
 * then tells the click listener.
 */
public class OtherQuestionView extends LinearLayout {

    private Action0 clickListener;

    public OtherQuestionView(Context context) {
        this(context, null);
    }

    public OtherQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickListener(Action0 listener) {
        clickListener = listener;
    }

    public void setData(List<QaOtherQuestionBean> questions) {
        // Clearing first makes each call replace the rows instead of appending. A null or empty
        // list hides the view; an empty list also adds no rows.
        removeAllViews();
        setVisibility(questions == null || questions.isEmpty() ? GONE : VISIBLE);
        if (questions == null) {
            return;
        }
        // Converted to pixels once and used on all four sides of every row.
        int padding = DensityUtils.dpToPx(12.0F);
        for (QaOtherQuestionBean question : questions) {
            TextView row = new TextView(getContext());
            row.setText(question.getQuestionTxt());
            row.setPadding(padding, padding, padding, padding);
            // The lambda captures this row's question, so each row opens its own link.
            row.setOnClickListener(v -> {
                IntentRouter.openUrl(getContext(), question.getLinkUrl());
                if (clickListener != null) {
                    clickListener.call();
                }
            });
            addView(row);
        }
    }
}
