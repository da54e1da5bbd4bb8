/*
 * Consent dialog that shows itself from its constructor; each button dismisses it and reports the
 * choice to the optional callback.
 */
package com.welmenex.androidapp.module.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.welmenex.androidapp.R;

import rx.functions.Action1;

/**
 * Asks for consent to the service and privacy terms; shown on creation. The callback gets true
 * when the user agrees and false when he refuses.
 */
public class AgreementDialog extends Dialog {

    private final TextView contentText;
    private Action1<Boolean> callback;

    public AgreementDialog(Activity activity, String negativeText, String positiveText) {
        super(activity);
        setContentView(R.layout.dialog_login_agreement);
        contentText = findViewById(R.id.agreement_content);
        // Lets links in the agreement text be tapped.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        TextView negative = findViewById(R.id.agreement_negative);
        TextView positive = findViewById(R.id.agreement_positive);
        negative.setText(negativeText);
        positive.setText(positiveText);
        negative.setOnClickListener(v -> onChoice(false));
        positive.setOnClickListener(v -> onChoice(true));
        show();
    }

    /**
     * Dismisses before calling back; with no callback set, a tap only closes the dialog.
     */
    private void onChoice(boolean agreed) {
        dismiss();
        if (callback != null) {
            callback.call(agreed);
        }
    }

    /**
     * The dialog is already visible when this is set, so call it right after construction, before
     * the user can tap.
     */
    public void setCallback(Action1<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Replaces the text from the layout; links in it stay clickable.
     */
    public void setContentText(CharSequence text) {
        contentText.setText(text);
    }
}
