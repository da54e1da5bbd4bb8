/*
 * A slide-up panel for reporting a live room: the user picks one of six fixed reasons in a
 * two-column grid, may add free text, and submits both with the room id through the live API.
 * Tapping a grid item updates the shared selectedReason, which is 0 or a 1-based list position,
 * and turns the commit button on or off. onClick hides the panel for the backdrop and close button
 * and calls submitReport for commit. setReportVisibility animates the inner panel in or out, and
 * clears the text only after a slide-out ends.
 */
package com.ralsavex.welmenex.module.live.view;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.welmenex.androidapp.bean.LiveJubaoItemBean;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveReportBinding;
import com.ralsavex.welmenex.module.live.dialog.DialogManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Visibility is driven by setReportVisibility rather than plain setVisibility so that the panel
 * animation plays.
 */
public class LiveReportView extends FrameLayout implements View.OnClickListener {

    private final Context context;
    private final HblLiveViewLiveReportBinding binding;
    /**
     * The six reason beans also serve as the adapter's data, so each bean's selected flag survives
     * row rebinds.
     */
    private List<LiveJubaoItemBean> jubaoItems;
    // 用户选择的举报理由，0表示还没选择
    private int selectedReason;
    /**
     * Stays null until setRoomId is called, and is sent as it is with each report.
     */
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
        // The binding inflates with attachToRoot true, so the layout becomes this FrameLayout's
        // child, and every handler below works through the binding.
        binding = HblLiveViewLiveReportBinding.inflate(LayoutInflater.from(context), this, true);

        initViews();
    }

    private void initViews() {
        // contentLayout is also routed to onClick, but onClick has no case for its id, so its
        // clicks are only tracked and close nothing.
        binding.root.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.commit.setOnClickListener(this);
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every change, so the toast repeats for each edit while the text
                // holds 200 or more characters; the check does not shorten the text.
                if (binding.edit.getText().length() >= 200) {
                    ToastUtils.showShortToast("最多可输入200字哦");
                }
            }
        });

        binding.commit.setOnClickListener(this);
        // 未选择举报理由前不可提交
        binding.commit.setClickable(false);

        // findViewById searches this view's own hierarchy, which now holds the inflated layout.
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // With two columns, an even position is the left cell and an odd one the right cell, which
        // the margin rule in r relies on.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        jubaoItems = new ArrayList<>();
        jubaoItems.add(new LiveJubaoItemBean("违法违禁"));
        jubaoItems.add(new LiveJubaoItemBean("侮辱谩骂"));
        jubaoItems.add(new LiveJubaoItemBean("引导私下交易"));
        jubaoItems.add(new LiveJubaoItemBean("引导私人微信"));
        // Only this reason carries a hint, which selectItem shows in the edit field.
        jubaoItems.add(new LiveJubaoItemBean("用户不良言论", "请填写被举报用户的昵称、言论内容、大概时间（选填）"));
        jubaoItems.add(new LiveJubaoItemBean("其他"));

        recyclerView.setAdapter(new SimpleAdapter<LiveJubaoItemBean>(R.layout.hbl_live_jubao_item, jubaoItems) {

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void r(@NonNull ViewHolder holder, @NonNull LiveJubaoItemBean bean, int position) {
                // Odd positions get a 15dp left margin as the gap between columns, and every cell
                // gets a 15dp bottom margin; for example position 3 gets left 15dp and position 2
                // gets left 0.
                TextView textView = holder.f(R.id.text);
                textView.setText(bean.getText());
                ((LinearLayout.LayoutParams) textView.getLayoutParams())
                    .setMargins(position % 2 != 0 ? DensityUtils.dp2px(15.0F) : 0, 0, 0, DensityUtils.dp2px(15.0F));
                // Both branches set all three styles because recycled rows may still hold another
                // item's look.
                if (bean.isSelected()) {
                    textView.setTextColor(context.getColor(R.color.HBL_LIVE_F20A0A));
                    textView.setBackgroundResource(R.drawable.hbl_live_jubao_item_select_back);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(context.getColor(R.color.HBL_LIVE_N0D0E15));
                    textView.setBackgroundResource(R.drawable.hbl_live_jubao_item_back);
                    textView.setTypeface(Typeface.DEFAULT);
                }

                // The listener is replaced on every bind, so it always captures the bean and
                // position currently shown in this row.
                textView.setOnClickListener(view -> selectItem(bean, position, view));
            }

            @SensorsDataInstrumented
            private void selectItem(LiveJubaoItemBean bean, int position, View view) {
                // The hint changes to the tapped bean's hint whether that bean is being selected
                // or deselected.
                binding.edit.setHint(bean.hint);

                // Tapping the selected item clears it and sets selectedReason to 0. Tapping
                // another item clears every bean that k() yields and then selects it, so at most
                // one stays selected; tapping position 2 gives selectedReason 3.
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    selectedReason = 0;
                } else {
                    for (LiveJubaoItemBean item : k()) {
                        item.setSelected(false);
                    }

                    bean.setSelected(true);
                    selectedReason = position + 1;
                }

                // A full rebind is needed because the previously selected row, not just the tapped
                // one, must lose its highlight.
                notifyDataSetChanged();

                // The button's background and clickability follow selectedReason, so commit cannot
                // fire without a reason.
                if (selectedReason == 0) {
                    binding.commit.setBackgroundResource(R.mipmap.hbl_live_jubao_btn_unable);
                    binding.commit.setClickable(false);
                } else {
                    binding.commit.setBackgroundResource(R.mipmap.hbl_live_jubao_btn_able);
                    binding.commit.setClickable(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Backdrop and close taps both hide the panel; other ids only fall through to the tracking
        // call.
        switch (v.getId()) {
        case R.id.root:
        case R.id.close:
            setReportVisibility(GONE);
            break;

        case R.id.commit:
            submitReport();
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitReport() {
        // A loading dialog covers the request; it is dismissed in onSucceed and in onFailure.
        final DialogManager dialogManager = DialogManager.create(context);
        // The dialog is shown before the request and dismissed in both callbacks below.
        dialogManager.showDialog("");
        // 提交举报内容
        LiveApiMgr.INSTANCE.getApiService()
            .jubao(roomId, selectedReason, binding.edit.getText().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {
                        // The panel hides and the dialog closes whenever a response arrives, and
                        // the success toast appears only when data.isSuccess() is true.
                        setReportVisibility(GONE);
                        dialogManager.dismissDialog();
                        if (data.isSuccess()) {
                            ToastUtils.showShortToast("举报成功");
                        }
                    }

                    @Override
                    public void onFailure(@NotNull LiveApiException exception) {
                        // On failure the panel stays open with the chosen reason and typed text
                        // kept, so the user can submit again.
                        dialogManager.dismissDialog();
                        ToastUtils.showShortToast("举报失败，请稍后重试");
                    }
                }
            );
    }

    public void setReportVisibility(final int visibility) {
        Animation animation;
        // When showing, this view becomes visible first so the slide-in is seen.
        if (visibility == VISIBLE) {
            animation = AnimationUtils.loadAnimation(context, R.anim.hbl_live_anim_slide_in_bottom);
            setVisibility(visibility);
        } else {
            // When hiding, this view stays visible until the slide-out ends, then it takes the new
            // visibility and the text is cleared; the selected reason is not reset.
            animation = AnimationUtils.loadAnimation(context, R.anim.hbl_live_anim_slide_out_bottom);
            animation.setAnimationListener(
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            setVisibility(visibility);
                            binding.edit.setText("");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    }
            );
        }

        binding.layout1.startAnimation(animation);
        // The inner panel's visibility is set right after its animation starts, in both
        // directions.
        binding.layout1.setVisibility(visibility);
    }

    public void setRoomId(String roomId) {
        // The stored id is read by the next submitReport call.
        this.roomId = roomId;
    }
}
