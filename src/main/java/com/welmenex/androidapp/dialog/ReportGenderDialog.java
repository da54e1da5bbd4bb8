/*
 * A gender prompt dialog. Tapping male or female stores that gender in a ReportGenderBean, swaps
 * the title for a thank-you, hides the other option, shows a check mark and closes after 1.5
 * seconds. The close icon and the outer root dismiss at once, while taps on the inner content area
 * are consumed. Every dismiss path reports the bean to the listener once; showing the dialog and
 * every click are tracked.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ReportGenderBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.AnchoredDialog;
import com.welmenex.androidapp.utils.UserSession;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import kotlin.Pair;

/**
 * 性别弹窗
 */
public class ReportGenderDialog extends AnchoredDialog {
    /**
     * Created empty and filled only by a gender tap, so closing without a choice reports the bean
     * with no gender set.
     */
    private final ReportGenderBean genderBean;
    /**
     * Cleared after the first report in dismiss, which makes the notification one-shot.
     */
    private GenderSelectListener listener;

    /**
     * The content view must be set before bindViews, because findViewById looks inside it.
     */
    public ReportGenderDialog(Activity context) {
        super(context, R.style.plum_fullsreen_dialog_buttom);
        setContentView(R.layout.dialog_h5_report_gender);
        genderBean = new ReportGenderBean();
        setAnchors(context.getWindowManager(), context.getWindow(), null, null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        UserSession.setDialogFullScreen(this, context);
        bindViews();
    }


    private void bindViews() {
        TextView title = findViewById(R.id.title);
        ImageView close = findViewById(R.id.close);
        LinearLayout layout = findViewById(R.id.layout);
        LinearLayout root = findViewById(R.id.root);
        LinearLayout layoutMale = findViewById(R.id.layoutMale);
        LinearLayout layoutFemale = findViewById(R.id.layoutFemale);
        ImageView selectStateMale = findViewById(R.id.selectStateMale);
        ImageView selectStateFeMale = findViewById(R.id.selectStateFeMale);
        // The tapped option removes its own click listener, so repeat taps cannot post another
        // delayed dismiss.
        layoutMale.setOnClickListener(v -> {
            UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>(UmStatUtil.TITLE, "首页性别浮窗-男士"));
            title.setText("感谢您的反馈");
            genderBean.setGender("male");
            //隐藏
            layoutFemale.setVisibility(View.GONE);
            // 显示选中状态
            selectStateMale.setVisibility(View.VISIBLE);
            // 移除点击事件
            layoutMale.setOnClickListener(null);
            // The 1500 ms delay keeps the thank-you title and the check mark visible before the
            // dialog closes.
            layoutMale.postDelayed(() -> {
                dismiss();
            }, 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        layoutFemale.setOnClickListener(v -> {
            UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>(UmStatUtil.TITLE, "首页性别浮窗-女士"));
            title.setText("感谢您的反馈");
            genderBean.setGender("female");
            //隐藏
            layoutMale.setVisibility(View.GONE);
            // 显示选中状态
            selectStateFeMale.setVisibility(View.VISIBLE);
            // 移除点击事件
            layoutFemale.setOnClickListener(null);
            layoutMale.postDelayed(() -> {
                dismiss();
            }, 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Closing without a choice still notifies the listener through dismiss, with the gender
        // left unset.
        close.setOnClickListener(v -> {
            UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>(UmStatUtil.TITLE, "首页性别浮窗-关闭"));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 拦截内容区域的点击, 避免触发外层关闭
        layout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        root.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * dismiss can run more than once, for example a close tap followed by the delayed dismiss.
     * Nulling the listener means only the first call reports the bean.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onGenderSelected(genderBean);
            listener = null;
        }
    }

    public void setListener(GenderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Exposure is tracked only after super.show returns.
        super.show();
        UmStatUtil.trackWith(UmStatUtil.POPUP_VIEW, new Pair<>(UmStatUtil.TITLE, "首页性别浮窗曝光"));
    }

    public interface GenderSelectListener {
        void onGenderSelected(ReportGenderBean genderBean);
    }

}
