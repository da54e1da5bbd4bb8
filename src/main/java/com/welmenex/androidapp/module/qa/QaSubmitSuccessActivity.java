/*
 * Shows the screen that follows a submitted question. It reads a question id from the launching
 * intent and asks the view model to load that item's detail. When the detail arrives through
 * detailLiveData, it fills a product card, a status line and a list of other questions. The two
 * header backgrounds are sized in proportion to screen width. The close and back controls each
 * finish the activity, and when the intent sets the close-self flag, a click reported by the
 * other-questions view also finishes it.
 */
package com.welmenex.androidapp.module.qa;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseMVVMActivity;
import com.welmenex.androidapp.bean.QaDetailBean;
import com.welmenex.androidapp.databinding.ActivityQaSubmitsuccessBinding;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QaSubmitSuccessActivity extends BaseMVVMActivity<ActivityQaSubmitsuccessBinding, QaDetailModel> {

    /**
     * Boolean intent extra key, read once in createOk; when true, a click callback from the
     * other-questions view closes this screen.
     */
    public static final String CLOSE_SELF = "close_self";

    private void finishIf(boolean condition) {
        if (condition) {
            finish();
        }
    }

    private void initView() {
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) viewBinding.titleBg.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) viewBinding.contentBg.getLayoutParams();

        // Heights scale with screen width using integer math, which truncates. On a 1080 px wide
        // screen the title is 1080*88/375 = 253 px (253.44 cut down), and the content area is
        // 1080*192/375 = 552 px.
        titleParams.height = ScreenUtils.getScreenWidth() * 88 / 375;
        contentParams.height = ScreenUtils.getScreenWidth() * 192 / 375;
        viewBinding.titleBg.setLayoutParams(titleParams);
        viewBinding.contentBg.setLayoutParams(contentParams);

        viewBinding.close.setOnClickListener(this::onCloseClick);
        viewBinding.backText.setOnClickListener(view -> onBackTextClick(view));
    }

    private void bindDetail(QaDetailBean data) {
        // A null detail, or one with an empty status, leaves every view untouched, so a partial
        // card is never bound.
        if (data == null || TextUtils.isEmpty(data.getStatus())) {
            return;
        }
        viewBinding.productCard.setData(data);
        viewBinding.submitWhen.setText(data.getWhenFinishTxt() + "，" + data.getStatusTxt());

        viewBinding.otherQuestionView.setData(data.getOtherQuestionList());
    }


    @Override
    public void createOk() {
        StatusBarUtils.setStatusBarTextDark(this, false);
        initView();
        String id = getIntent().getStringExtra("QA_ID");
        // Read once and captured by the lambda below, so the close-on-click behaviour stays fixed
        // for this activity's lifetime.
        boolean finishSelf = getIntent().getBooleanExtra(CLOSE_SELF, false);

        viewBinding.otherQuestionView.setClickListener( () -> this.finishIf(finishSelf));
        viewModel.loadDetail(id);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void dataObserve() {
        viewModel.detailLiveData.observe(this, data -> {
            bindDetail(data);
        });
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

    @NonNull
    @Override
    public MutableLiveData<Boolean> getLoadingStatus() {
        return viewModel.getLoadingLiveData();
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
