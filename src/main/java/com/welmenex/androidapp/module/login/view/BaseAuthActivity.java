/*
 * Shared phone and SMS code form for login and bind pages. onCreate reads the router data,
 * registers for events and wires the close, send-code and submit buttons to the subclass hooks
 * onSendCode, onSubmit and onCanceled. The subclass must then call initForm to fill the texts and
 * follow its view model's loading and code-sent LiveData. Submissions pass through checkAgreement,
 * and the send-code button stays disabled from a tap until the view model reports that no code was
 * sent or the 60 s countdown ends.
 */
package com.welmenex.androidapp.module.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.module.login.EventFinishAuthLogin;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's own login and bind pages (phone number and SMS code). LoginManager counts it
 * as a showing auth page, and it closes when LoginManager closes the auth pages
 * (EventFinishAuthLogin).
 */
public abstract class BaseAuthActivity extends AppCompatActivity {

    protected LoginRouterData routerData;
    protected EditText phoneEdit;
    protected EditText codeEdit;
    private TextView sendCodeText;
    private CheckBox agreeCheck;
    private DialogHelper loadingDialog;
    private CountDownTimer countDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the intent carries no router data; subclasses check before reading its
        // fields.
        routerData = (LoginRouterData) IntentRouter.getRouterData(getIntent());
        // Registered here and unregistered in onDestroy, so onFinishAuthLogin can close the page
        // while it exists.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_phone_login);
        phoneEdit = findViewById(R.id.auth_phone);
        codeEdit = findViewById(R.id.auth_code);
        sendCodeText = findViewById(R.id.auth_send_code);
        agreeCheck = findViewById(R.id.auth_agree_check);
        loadingDialog = new DialogHelper(this);
        findViewById(R.id.auth_close).setOnClickListener(v -> {
            onCanceled(false);
            finish();
        });
        sendCodeText.setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            // Only the length is checked: any 11 characters after trimming pass, while an empty or
            // 10-character input shows a toast.
            if (phone.length() != 11) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            // Disabled before sending so repeated taps do not request again; the codeSent observer
            // or the countdown turns it back on.
            sendCodeText.setEnabled(false);
            onSendCode(phone);
        });
        findViewById(R.id.auth_submit).setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            if (phone.length() != 11 || TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入手机号和验证码");
                return;
            }
            // The form values are captured now; onSubmit runs at once when the terms are ticked,
            // or later after the user agrees in the dialog.
            checkAgreement(() -> onSubmit(phone, code));
        });
    }

    /**
     * Fills the page texts and follows the view model's loading and code-sent states.
     */
    protected void initForm(String title, String submitText, CharSequence agreement, BaseViewModel viewModel, LiveData<Boolean> codeSent) {
        ((TextView) findViewById(R.id.auth_title)).setText(title);
        ((TextView) findViewById(R.id.auth_submit)).setText(submitText);
        TextView agreementText = findViewById(R.id.auth_agreement_text);
        agreementText.setText(agreement);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Shows the loading dialog with no message while loading is true; false or null dismisses
        // it.
        viewModel.getLoading().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                loadingDialog.showMessage("");
            } else {
                loadingDialog.dismissQuietly();
            }
        });
        // True starts a fresh countdown; false re-enables sending only when no countdown is
        // running, so a failure during an earlier countdown does not cut it short.
        codeSent.observe(this, sent -> {
            if (Boolean.TRUE.equals(sent)) {
                startCountDown();
            } else if (countDown == null) {
                sendCodeText.setEnabled(true);
            }
        });
    }

    private void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        // Ticks every second for 60 seconds; e.g. 45 300 ms left shows 45s before the retry text.
        countDown = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared so a later false from codeSent can re-enable the button.
                countDown = null;
                sendCodeText.setText("重新获取");
                sendCodeText.setEnabled(true);
            }
        }.start();
    }

    /**
     * Runs next when the terms are ticked; otherwise asks with AgreementDialog first.
     */
    protected void checkAgreement(Runnable next) {
        if (agreeCheck.isChecked()) {
            next.run();
            return;
        }
        // The dialog shows itself when built and copies the agreement text set by initForm.
        AgreementDialog dialog = new AgreementDialog(this, "不同意", "同意并继续");
        dialog.setContentText(((TextView) findViewById(R.id.auth_agreement_text)).getText());
        dialog.setCallback(agreed -> {
            // Agreeing ticks the box so later submissions skip the dialog; refusing drops next.
            if (agreed) {
                agreeCheck.setChecked(true);
                next.run();
            }
        });
    }

    protected abstract void onSendCode(String phone);

    protected abstract void onSubmit(String phone, String code);

    /**
     * The page is left without a result, by the close button or by back.
     */
    protected abstract void onCanceled(boolean backPressed);

    @Override
    public void onBackPressed() {
        // Reports the cancel before the page closes.
        onCanceled(true);
        super.onBackPressed();
    }

    @Subscribe
    public void onFinishAuthLogin(EventFinishAuthLogin event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks on a destroyed page, and the loading dialog is
        // dismissed so it does not outlive the activity.
        EventBusUtils.unregister(this);
        if (countDown != null) {
            countDown.cancel();
        }
        loadingDialog.dismissQuietly();
        super.onDestroy();
    }
}
