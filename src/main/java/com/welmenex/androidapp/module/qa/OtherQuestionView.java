package com.welmenex.androidapp.module.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.QaOtherQuestionBean;
import com.welmenex.androidapp.router.IntentRouter;

import java.util.List;

/**
 * The other questions listed after a question is submitted; a tap opens the question's link and
 * then runs the click listener.
 */
public class OtherQuestionView extends LinearLayout {
    private Runnable clickListener;

    public OtherQuestionView(Context context) {
        this(context, null);
    }

    public OtherQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickListener(Runnable clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<QaOtherQuestionBean> list) {
        removeAllViews();
        setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
        if (list == null) {
            return;
        }
        for (QaOtherQuestionBean bean : list) {
            TextView item = new TextView(getContext());
            item.setText(bean.getQuestionTxt());
            item.setOnClickListener(v -> {
                IntentRouter.openUrl(getContext(), bean.getLinkUrl());
                if (clickListener != null) {
                    clickListener.run();
                }
            });
            addView(item);
        }
    }
}
