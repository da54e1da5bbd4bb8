/*
 * Slide-up panel for reporting a live room. The user picks one of six fixed reasons in a
 * two-column grid, may add text, and submits. The chosen reason is tracked as selectedReasonId,
 * its list position plus one, with 0 meaning none; the commit button is clickable only while that
 * id is non-zero. submitReport sends roomId, that id and the text through LiveApiMgr on an IO
 * thread and handles the reply on the main thread. setReportVisibility animates the inner layout
 * in or out; when hiding, it hides the whole view and clears the text once the animation ends.
 */
package com.welmenex.androidapp.module.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.LiveJubaoItemBean;
import com.welmenex.androidapp.databinding.ViewLiveReportBinding;
import com.welmenex.androidapp.dialog.LoadingDialog;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播间举报 view
 */
public class LiveReportView extends FrameLayout implements View.OnClickListener {
    private final ViewLiveReportBinding binding;
    private final Context context;
    private List<LiveJubaoItemBean> reasons;
    /**
     * 0 when nothing is selected, otherwise 1 to 6 following the order of the reasons list.
     */
    private int selectedReasonId;
    private String roomId;

    public LiveReportView(@NonNull Context context) {
        this(context, null);
    }

    public LiveReportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveReportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_live_report, this, true);
        initViews();
    }

    private void initViews() {
        // Backdrop, close button, panel and commit all share this view's onClick, which tells them
        // apart by identity.
        binding.rootLayout.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns at 200 characters or more; this watcher does not shorten the text.
                if (binding.editText.getText().length() >= 200) {
                    ToastUtils.show("最多可输入200字哦");
                }
            }
        });
        binding.commitButton.setOnClickListener(this);
        // Has to follow setOnClickListener, which makes a view clickable again; the button stays
        // disabled until a reason is chosen.
        binding.commitButton.setClickable(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Order matters: the id sent to the server is a reason's index here plus one, e.g. the
        // fifth entry sends 5.
        reasons = new ArrayList<>();
        reasons.add(new LiveJubaoItemBean("违法违禁"));
        reasons.add(new LiveJubaoItemBean("侮辱谩骂"));
        reasons.add(new LiveJubaoItemBean("引导私下交易"));
        reasons.add(new LiveJubaoItemBean("引导私人微信"));
        reasons.add(new LiveJubaoItemBean("用户不良言论", "请填写被举报用户的昵称、言论内容、大概时间（选填）"));
        reasons.add(new LiveJubaoItemBean("其他"));

        recyclerView.setAdapter(new SimpleAdapter<LiveJubaoItemBean>(R.layout.live_jubao_item, reasons) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void k(@NonNull ViewHolder holder, @NonNull final LiveJubaoItemBean item,
                    final int position) {
                TextView textView = holder.e(R.id.text);
                // Items at odd positions, the right column of the two-column grid, get a 15 dp
                // left gap; every item gets a 15 dp bottom gap.
                textView.setText(item.getText());
                ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(
                        position % 2 != 0 ? DensityUtils.dp2px(15.0F) : 0, 0, 0,
                        DensityUtils.dp2px(15.0F));
                // Styling is set in both branches because recycled item views keep the look of the
                // item they last showed.
                if (item.isSelected()) {
                    textView.setTextColor(context.getColor(R.color.F20A0A));
                    textView.setBackgroundResource(R.drawable.live_jubao_item_select_back);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(context.getColor(R.color.N0D0E15));
                    textView.setBackgroundResource(R.drawable.live_jubao_item_back);
                    textView.setTypeface(Typeface.DEFAULT);
                }
                textView.setOnClickListener(v -> {
                    // The hint follows the tapped reason, even when that tap deselects it.
                    binding.editText.setHint(item.hint);
                    // A tap on the selected reason clears the selection; a tap on another first
                    // deselects every item from getData, so at most one stays selected.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        selectedReasonId = 0;
                    } else {
                        for (LiveJubaoItemBean mData : getData()) {
                            mData.setSelected(false);
                        }
                        item.setSelected(true);
                        // e.g. tapping the last entry, position 5, gives id 6.
                        selectedReasonId = position + 1;
                    }
                    // Redraws all items so the previous selection loses its highlight.
                    notifyDataSetChanged();
                    // The commit button's look and clickability follow selectedReasonId, so it
                    // cannot be tapped to submit with id 0.
                    if (selectedReasonId == 0) {
                        binding.commitButton.setBackgroundResource(R.mipmap.live_jubao_btn_unable);
                        binding.commitButton.setClickable(false);
                    } else {
                        binding.commitButton.setBackgroundResource(R.mipmap.live_jubao_btn_able);
                        binding.commitButton.setClickable(true);
                    }
                    AppLogger.log("", "reportReasonId======" + selectedReasonId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
    }

    private void submitReport() {
        final LoadingDialog loadingPopup = LoadingDialog.newInstance(context);
        // Shown before the request and hidden again in both the failure and success paths.
        loadingPopup.showLoading("");
        LiveApiMgr.INSTANCE.getApiService().jubao(roomId, selectedReasonId, binding.editText.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onFailure(LiveApiException exception) {
                        // A failed request also closes the panel, and no message is shown here.
                        setReportVisibility(GONE);
                        loadingPopup.hideLoading();
                    }

                    @Override
                    public void onSucceed(LiveHttpResultV2<String> result) {
                        setReportVisibility(GONE);
                        loadingPopup.hideLoading();
                        // The panel closes even when the server answers without success; only a
                        // successful result shows the confirmation toast.
                        if (result.isSuccess()) {
                            ToastUtils.show("举报成功");
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the backdrop, close and commit views are handled. The listener is also
        // attached to contentLayout so that taps inside the panel do nothing.
        if (v == binding.rootLayout || v == binding.closeButton) {
            setReportVisibility(GONE);
        } else if (v == binding.commitButton) {
            submitReport();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setReportVisibility(final int visibility) {
        Animation animation;
        // 0 is View.VISIBLE, so any other value, such as GONE or INVISIBLE, takes the hide path.
        if (visibility == 0) {
            animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
            // The whole view is shown at once so the inner layout is visible while it slides in.
            this.setVisibility(visibility);
        } else {
            animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The outer view is hidden and the text cleared only after the slide-out ends,
                    // so the backdrop stays until the panel has left.
                    LiveReportView.this.setVisibility(visibility);
                    binding.editText.setText("");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        binding.layout1.startAnimation(animation);
        // The inner layout takes the target visibility at once; only the outer view waits for the
        // animation.
        binding.layout1.setVisibility(visibility);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
