/*
 * Shows one question-and-answer detail screen. createOk builds the views, reads the question id
 * and tracking values from the launching Intent, and asks QaDetailModel to load the detail.
 * dataObserve connects the model's three LiveData fields to showDetail, showServiceInfo and
 * onLikeChanged, so every screen update comes back through those observers on the main thread. The
 * liked field is the state they share: showDetail seeds it from the server, onLikeClick sends it
 * to the model, and onLikeChanged overwrites it with the model's reply.
 */
package com.welmenex.androidapp.module.qa;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMActivity;
import com.welmenex.androidapp.bean.QaDetailBean;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.databinding.ActivityQaDetailBinding;
import com.welmenex.androidapp.module.customerservice.CustomerServiceLauncher;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 问答详情
 */
public class QaDetailActivity extends BaseMVVMActivity<ActivityQaDetailBinding, QaDetailModel> {
    /**
     * Intent extra key for the question id that createOk reads.
     */
    public static final String QA_ID = "QA_ID";
    private String qaId = "";
    private String productId = "";
    /**
     * 是否已点赞
     */
    private boolean liked;
    private QaAdapter adapter;
    /**
     * sourcePath and trackId come from Intent extras and are only forwarded to the page-view
     * report in showDetail.
     */
    private String sourcePath = "";
    private String trackId = "";

    /**
     * Renders a loaded detail; a null bean or an empty status is ignored, so the screen keeps its
     * current state. Statuses "1" and "3" both reveal the in-progress layout and differ only in
     * its icon. Status "2" reveals the answer and the service/like row. Any other status reveals
     * none of these sections but still fills the texts below. Sections are only made visible here,
     * never hidden.
     */
    private void showDetail(QaDetailBean data) {
        if (data == null || TextUtils.isEmpty(data.getStatus())) {
            return;
        }
        switch (data.getStatus()) {
            case "1":
                viewBinding.line.setVisibility(View.VISIBLE);
                viewBinding.questionTitleLayout.setVisibility(View.VISIBLE);
                viewBinding.answerIngLayout.setVisibility(View.VISIBLE);
                viewBinding.answerIngIcon.setImageResource(R.mipmap.qa_answering_icon);
                break;
            case "2":
                viewBinding.line.setVisibility(View.VISIBLE);
                viewBinding.questionTitleLayout.setVisibility(View.VISIBLE);
                viewBinding.answerLayout.setVisibility(View.VISIBLE);
                viewBinding.serviceLikeLayout.setVisibility(View.VISIBLE);
                break;
            case "3":
                viewBinding.line.setVisibility(View.VISIBLE);
                viewBinding.questionTitleLayout.setVisibility(View.VISIBLE);
                viewBinding.answerIngLayout.setVisibility(View.VISIBLE);
                viewBinding.answerIngIcon.setImageResource(R.mipmap.qa_cannot_answer_icon);
                break;
            default:
                break;
        }
        productId = data.getProductId();
        // Seeds the like state from the server, so the first tap sends the right current value to
        // likeQa.
        liked = data.getIsLike();
        viewBinding.productCard.setData(data);
        // 问题
        viewBinding.questionTitle.setText(data.getQuestionTxt());
        viewBinding.answerTitle.setText(data.getAnswerTxt());
        // 回答中
        viewBinding.answerIngWhen.setText(data.getWhenFinishTxt());
        viewBinding.answerIngStatusTxt.setText(data.getStatusTxt());
        // 列表布局
        if (!CollectionUtils.isListEmpty(data.getQuestionAnswer())) {
            adapter.setData(data.getQuestionAnswer());
            adapter.notifyDataSetChanged();
        }
        updateLikeView(liked);

        UmStatUtil.Companion.reportQaResultPageView(data.getQuestionTxt(),
                data.getStatus(),
                data.getProductId(),
                sourcePath,
                trackId);
    }

    /**
     * Sizes the two background images from a 375-wide design. On a 1080 px screen the title is
     * 1080*88/375 = 253 px and the content is 1080*192/375 = 552 px. Multiplying first means
     * integer division drops only the final fraction.
     */
    private void initView() {
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) viewBinding.titleBg.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) viewBinding.contentBg.getLayoutParams();
        titleParams.height = ScreenUtils.getScreenWidth() * 88 / 375;
        contentParams.height = ScreenUtils.getScreenWidth() * 192 / 375;
        viewBinding.titleBg.setLayoutParams(titleParams);
        viewBinding.contentBg.setLayoutParams(contentParams);
        // 返回
        viewBinding.close.setOnClickListener(this::onBackClick);
        // 客服
        viewBinding.serviceLayout.setOnClickListener(view -> {
            // Only requests service info; showServiceInfo opens the service screen later, when the
            // reply arrives.
            viewModel.loadServiceInfo(productId, qaId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // 喜欢
        viewBinding.likeLayout.setOnClickListener(this::onLikeClick);
        // 列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        viewBinding.qaList.setLayoutManager(layoutManager);
        viewBinding.qaList.setNestedScrollingEnabled(false);
        viewBinding.qaList.setHasFixedSize(false);
        // The adapter is created here, so initView must run before any detail is shown.
        adapter = new QaAdapter(this);
        viewBinding.qaList.setAdapter(adapter);
    }

    /**
     * Opens customer service only when the reply has isTianrun set; otherwise the tap has no
     * visible effect.
     */
    private void showServiceInfo(ServiceInfoBean data) {
        if (data == null) {
            return;
        }
        if (data.isTianrun()) {
            CustomerServiceLauncher.launch(this, data);
        }
    }

    /**
     * Callback handed to the animated like icon; when it fires, the static liked icon and styling
     * are put back.
     */
    private void onGifFrame(int loopNumber) {
        updateLikeView(true);
    }

    /**
     * Receives the model's result: the new state after a successful request, or the unchanged
     * state after a failure. When liked, the liked styling is applied first and the icon is then
     * replaced by the animation. If the animation resource cannot be read, the static icon from
     * updateLikeView stays.
     */
    private void onLikeChanged(Boolean liked) {
        this.liked = liked;
        if (liked) {
            updateLikeView(true);
            try {
                final GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.qa_zan_gif);
                gifDrawable.F(1);
                gifDrawable.a(QaDetailActivity.this::onGifFrame);
                viewBinding.likeIcon.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            updateLikeView(false);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLikeClick(View v) {
        // Sends the current state, not the wanted one; the model picks the request from it and
        // replies through likeLiveData.
        viewModel.likeQa(qaId, liked);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateLikeView(boolean bool) {
        if (bool) {
            viewBinding.likeLayout.setBackgroundResource(R.drawable.qa_like_bg);
            viewBinding.likeIcon.setImageResource(R.mipmap.qa_zan);
            viewBinding.likeText.setTextColor(getColor(R.color.F20A0A));
            viewBinding.likeText.setText("已点赞");
        } else {
            viewBinding.likeLayout.setBackgroundResource(R.drawable.red_radius_4);
            viewBinding.likeIcon.setImageResource(R.mipmap.qa_unzan);
            viewBinding.likeText.setTextColor(getColor(R.color.FFFFFF));
            viewBinding.likeText.setText("没问题啦，点赞");
        }
    }


    /**
     * Views and the adapter are built before the detail request starts. A missing extra leaves the
     * matching field null rather than empty.
     */
    @Override
    public void createOk() {
        StatusBarUtils.setupStatusBar(this, false);
        initView();
        qaId = getIntent().getStringExtra(QA_ID);
        sourcePath = getIntent().getStringExtra("sourcePath");
        trackId = getIntent().getStringExtra("track_id");
        viewModel.loadDetail(qaId);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void dataObserve() {
        // 问答详情
        viewModel.detailLiveData.observe(this, this::showDetail);
        // 展示客服入口
        viewModel.serviceInfoLiveData.observe(this, this::showServiceInfo);
        // 点赞结果
        viewModel.likeLiveData.observe(this, this::onLikeChanged);
    }

    @Override
    public boolean isNavTrans() {
        return true;
    }

    /**
     * 加载状态
     */
    @NonNull
    @Override
    public MutableLiveData<Boolean> getLoadingStatus() {
        // This is the model's loading flag, which each request sets true at the start and false on
        // both success and failure.
        return viewModel.getLoadingData();
    }

}
