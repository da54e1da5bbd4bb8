/*
 * Lists return-rule texts as stacked TextViews in a 250dp centred dialog. setRules is the entry
 * point: it drops empty entries and rebuilds the container from scratch. It then shows the dialog
 * if any rule is left or dismisses it otherwise, so callers need not call show themselves.
 */
package com.welmenex.androidapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.DialogFullReturnRulesBinding;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.List;

public final class ReturnRulesDialog extends BaseBindingDialog<DialogFullReturnRulesBinding> {

    public ReturnRulesDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 以TextView显示要显示的文本
     *
     * @param txt 要显示的文本
     *
     * @return TextView
     */
    private TextView createTextView(final String txt) {
        // Each rule gets its own view with 12dp text, 1.2 line spacing and 10dp top padding, and
        // the padding spaces the entries apart.
        final TextView textView = new TextView(getContext());
        textView.setText(txt);
        textView.setLineSpacing(0f, 1.2f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.N0D0E15));
        textView.setPadding(0, DensityUtils.dpToPx(10f), 0, 0);
        return textView;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void addRuleText(String ruleText) {
        TextView textView = createTextView(ruleText);
        binding.container.addView(textView);
    }

    /**
     * A null list is treated as empty. Example: ["a", "", null, "b"] keeps "a" and "b", giving two
     * views, while ["", null] leaves nothing and the dialog is dismissed.
     */
    public void setRules(List<String> txtList) {
        // 去除空文本
        List<String> rules = Stream.ofNullable(txtList)
                .filterNot(TextUtils::isEmpty)
                .toList();
        // Cleared before adding, so repeated calls replace the rules instead of appending to them.
        binding.container.removeAllViews();

        if (CollectionUtils.isListEmpty(rules)) {
            dismiss();
        } else {
            Stream.ofNullable(rules)
                    .forEach(this::addRuleText);
            show();
        }

    }

    @Override
    protected int getDefaultWidth() {
        return DensityUtils.dpToPx(250f);
    }

    @Override
    protected void initViews() {
        // The only button closes the dialog; there is no separate confirm action.
        binding.confirmButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getAnimStyle() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_full_return_rules;
    }

}
