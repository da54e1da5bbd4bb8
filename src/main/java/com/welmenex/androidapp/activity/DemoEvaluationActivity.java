/*
 * Shows a bottom-anchored rating sheet for the EvaluationOpenEntry passed in the launching intent
 * and submits the result through EvaluationApi. onCreate sizes the window and calls initData,
 * which makes one tag set per option, binds views, then builds the option icons. Touching an icon
 * goes through selectOption, which stores its position in selectedIndex, highlights icons and
 * reloads tagList for the matching entry; tags toggled in tagLayout are kept per icon position in
 * selectedTags. Submit maps the position back to an entry, sends its value, name, chosen tags,
 * remark and resolved state, then calls requestRaise and finishes.
 */
package com.welmenex.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.retrofit.RetrofitClientManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EvaluationItemInfo;
import com.welmenex.androidapp.bean.RaiseResultBean;
import com.welmenex.androidapp.module.search.tagview.TagAdapter;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOpenEntry;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOptionEntry;
import com.welmenex.androidapp.module.search.tagview.FlowLayout;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.schedulers.Schedulers;

public class DemoEvaluationActivity extends Activity implements View.OnClickListener {


    /**
     * Intent extra keys: ENTRYTAG carries the serializable EvaluationOpenEntry, HONGDOUTAG an
     * optional label that replaces the submit button text when non-empty.
     */
    public static final String ENTRYTAG = "ENTRYTAG";
    public static final String HONGDOUTAG = "HONGDOUTAG";

    //当前选中的评价选项位置
    private int selectedIndex = -1;
    /**
     * Read from the intent once in onCreate; every method reached through initData assumes it is
     * non-null.
     */
    private EvaluationOpenEntry entry;
    private String hongdouTag;
    /**
     * Copied from the entry in initData and passed unchanged as the first argument of evaluate.
     */
    private String exchange;
    private LinearLayout radioGroup;
    private EditText remarkEdit;
    private TagFlowLayout tagLayout;
    private Button submitButton;
    private TextView tvName;
    private LinearLayout solveParent;
    private TextView solveView;
    private TextView unsolveView;
    //每个评价选项下已选中的tag位置
    private Set<Integer>[] selectedTags;

    private List<String> tagList = new ArrayList<>();

    /**
     * Reads selectedTags[selectedIndex], so it depends on selectOption having set a valid index;
     * tagList is empty until then, so no tag view is built before that.
     */
    private TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_evaluation_tag_item,
                    parent, false);
            TextView mTextView = view.findViewById(R.id.ysf_tag_text);
            mTextView.setText(s);
            mTextView.setSelected(selectedTags[selectedIndex].contains(position));
            return view;
        }
    };


    //提交评价后请求结果，有提示信息时弹出
    private void requestRaise() {
        // Subscribes on the io scheduler and observes on the main thread, so the toast is shown on
        // the UI thread; a failed request is ignored.
        RetrofitClientManager.getApiService().appraise("1").subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<RaiseResultBean>() {
            @Override
            public void onSuccess(HttpResultV2<RaiseResultBean> infoBean) {
                // getData() is read only after isSuccess() is true, and nothing is shown for an
                // empty or null message.
                if (infoBean.isSuccess() && !TextUtils.isEmpty(infoBean.getData().getMessage())) {
                    ToastUtils.show(infoBean.getData().getMessage());
                }
            }

            @Override
            public void onFiled(NetException ex) {
            }
        });
    }

    /**
     * Only binds views and listeners; it selects no option, so buildOptions must follow before any
     * tag can be touched.
     */
    private void bindViews() {
        radioGroup = this.findViewById(R.id.evaluation_dialog_radio_group);
        tvName = findViewById(R.id.evaluation_dialog_tvname);
        tagLayout = this.findViewById(R.id.evaluation_tag_layout);
        submitButton = this.findViewById(R.id.btn_submit);
        remarkEdit = this.findViewById(R.id.evaluation_dialog_et_remark);
        solveView = findViewById(R.id.tv_evaluator_solve);
        unsolveView = findViewById(R.id.tv_evaluator_unsolve);
        solveParent = findViewById(R.id.ll_evaluator_dialog_solve_parent);
        findViewById(R.id.evaluation_dialog_close).setOnClickListener(this);
        // hongdouTag is read in onCreate before initData runs, so it is already set here.
        if(!TextUtils.isEmpty(hongdouTag)){
            submitButton.setText(hongdouTag);
        }
        findViewById(R.id.dialog_evaluate_all).setOnClickListener(this);
        // The chosen option's tags show in tagLayout; a touch on one chooses or drops it for that option.
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position, parent) -> {
            // remove returns false when the position was not chosen, so this one test turns a tag
            // on or off.
            if (!selectedTags[selectedIndex].remove(position)) {
                selectedTags[selectedIndex].add(position);
            }
            tagAdapter.notifyDataChanged();
        });
        solveView.setOnClickListener(this);
        unsolveView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }


    private void initData() {
        if (entry == null) {
            return;
        }
        // One set per entry in the list, indexed later by icon position; sets are never cleared,
        // so choices made under one option return when the user comes back to it.
        selectedTags = new Set[entry.getEvaluationEntryList().size()];
        for (int i = 0; i < selectedTags.length; i++) {
            selectedTags[i] = new HashSet<Integer>();
        }

        exchange = entry.getExchange();
        // bindViews must come first: buildOptions adds icons to radioGroup and writes tvName, both
        // found there.
        bindViews();
        buildOptions();

    }

    /**
     * 构建评价选项
     */
    private void buildOptions() {

        int type = entry.getType();
        List<EvaluationOptionEntry> evaluationEntryList = entry.getEvaluationEntryList();
        // 面板类型 2：二值 3：三分值 4：四分值 其他：五分值

        List<EvaluationItemInfo> types = new ArrayList<EvaluationItemInfo>();

        // The icon count follows the panel type, not the list size, and each branch reads that
        // many leading entries; type 3 reads entries 0 to 2, and any type other than 2, 3 or 4
        // reads five.
        if (type == 2) {
            types.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.select_evaluation_two1));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.select_evaluation_two2));
        } else if (type == 3) {
            types.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(2).getName(), R.drawable.select_evaluation_two3));
        } else if (type == 4) {
            types.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(2).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(3).getName(), R.drawable.select_evaluation_two3));
        } else {
            types.add(new EvaluationItemInfo(evaluationEntryList.get(0).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(1).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(2).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(3).getName(), R.drawable.select_evaluation_two3));
            types.add(new EvaluationItemInfo(evaluationEntryList.get(4).getName(), R.drawable.select_evaluation_two3));
        }

        // With two options the caption is removed from layout; otherwise it keeps its space while
        // hidden until an option is shown.
        if (types.size() == 2) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.INVISIBLE);
        }

        for (final EvaluationItemInfo evaluationItemInfo : types) {

            if (types.size() == 2) {
                final LinearLayout layout = new LinearLayout(this);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setOrientation(LinearLayout.VERTICAL);
                final ImageView imageView = new ImageView(this);
                imageView.setImageResource(evaluationItemInfo.getImage());
                layout.addView(imageView);
                TextView textView = new TextView(this);
                textView.setText(evaluationItemInfo.getText());
                textView.setTextColor(0xff0d0e15);
                textView.setTextSize(15.0f);
                textView.setPadding(0,DensityUtils.dip2px(this,6),0,0);
                textView.setGravity(Gravity.CENTER);
                layout.addView(textView);
                layoutParams.setMargins(DensityUtils.dp2px(this, 50.0f), 0, DensityUtils.dp2px(this, 50.0f), 0);
                layoutParams.gravity = Gravity.CENTER;
                layout.setGravity(Gravity.CENTER);
                layout.setLayoutParams(layoutParams);
                // Captured per icon so its click handler passes the icon's own position to
                // selectOption.
                final int position = types.indexOf(evaluationItemInfo);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Two-option icons only select: the caption stays hidden, and the submit
                        // button is enabled inside selectOption.
                        selectOption(position, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                radioGroup.addView(layout);
            }else {
                final LinearLayout layout = new LinearLayout(this);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setOrientation(LinearLayout.VERTICAL);
                final ImageView imageView = new ImageView(this);
                imageView.setImageResource(evaluationItemInfo.getImage());
                layout.addView(imageView);
                layoutParams.setMargins(DensityUtils.dp2px(this, 10.0f), 0, DensityUtils.dp2px(this, 10.0f), 0);
                layoutParams.gravity = Gravity.CENTER;
                layout.setGravity(Gravity.CENTER);
                layout.setLayoutParams(layoutParams);
                final int position = types.indexOf(evaluationItemInfo);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        selectOption(position, false);
                        tvName.setVisibility(View.VISIBLE);
                        // Icons are mirrored against the list, so with five options a touch on
                        // icon 1 shows the name of entry 3.
                        tvName.setText(types.get(types.size() - 1 - position).getText());
                        setSubmitBtnEnabled(true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                radioGroup.addView(layout);
            }
        }

        // Starting state: two options pick icon 0; more options pick the last icon, which lights
        // every icon and maps to entry 0.
        if (types.size() == 2) {
            selectOption(0, true);
        } else {
            selectOption(types.size() - 1, false);
            tvName.setVisibility(View.VISIBLE);
            // The index works out to 0 for any size, e.g. 5 - 1 - (5 - 1) = 0, the entry the last
            // icon stands for.
            tvName.setText(types.get(types.size() - 1 - (types.size() - 1)).getText());
        }

        // Any value other than 1 hides the solved and unsolved choices, and itemId then stays 0 on
        // submit.
        if (entry.getResolvedEnabled() == 1) {
            solveParent.setVisibility(View.VISIBLE);
        } else {
            solveParent.setVisibility(View.GONE);
        }
    }

    /**
     * isGood chooses the highlight style: true highlights only the touched icon, false lights
     * every icon up to it, so position 2 of 5 lights icons 0, 1 and 2.
     */
    private void selectOption(int position, boolean isGood) {
        //更新当前位置
        selectedIndex = position;
        //设置提交按钮可用
        setSubmitBtnEnabled(true);
        //更新选项的选中状态
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if(isGood){
                radioGroup.getChildAt(i).setSelected(i==position);
            }else{
                radioGroup.getChildAt(i).setSelected(i <= position);
            }
        }
        // The tags shown are those of the option the caption names and Submit sends: two options as they are,
        // more mirrored (the last icon is entry 0).
        int size = entry.getEvaluationEntryList().size();
        List<String> tagList = entry.getEvaluationEntryList().get(size == 2 ? selectedIndex : size - 1 - selectedIndex).getTagList();
        this.tagList.clear();
        this.tagList.addAll(tagList);
        this.tagAdapter.notifyDataChanged();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // The background area and the close button both finish without submitting anything.
            case R.id.dialog_evaluate_all:
                finish();
                break;
            case R.id.evaluation_dialog_close:
                finish();
                break;
            case R.id.tv_evaluator_solve:
            case R.id.tv_evaluator_unsolve:
                // resolved or not: one of the two is chosen
                solveView.setSelected(v == solveView);
                unsolveView.setSelected(v == unsolveView);
                break;
            case R.id.btn_submit:
                int itemId=0;
                int sum = 0;
                // Same mapping as selectOption: with two entries the icon position is the entry
                // index, otherwise it is mirrored, so with five entries the default icon 4 submits
                // entry 0 and icon 0 submits entry 4.
                if (entry.getEvaluationEntryList().size() == 2) {
                    sum = selectedIndex;
                } else {
                    sum = entry.getEvaluationEntryList().size()-1 - selectedIndex;
                }

                final EvaluationOptionEntry option = entry.getEvaluationEntryList().get(sum);
                //获取评价得分
                int value = option.getValue();
                //获取评价描述
                String optionText = option.getName();
                //获取所选标签文本
                Set<Integer> selects = selectedTags[selectedIndex];

                // The set for this icon holds positions into the same tag list selectOption
                // loaded, so each maps into option.getTagList(); HashSet order, not touch order,
                // decides the order of tagTexts.
                List<String> tagTexts = new ArrayList<String>(selects.size());
                for (Integer selectPosition : selects) {
                    tagTexts.add(option.getTagList().get(selectPosition));
                }
                //用户输入的评价信息
                String edit = remarkEdit.getText().toString().trim();

                // Neither chosen leaves 0, solved gives 1 and unsolved 2; the click handler keeps
                // at most one of the two selected.
                if (solveView.isSelected()) {
                    itemId = 1;
                }

                if (unsolveView.isSelected()) {
                    itemId = 2;
                }

                entry.getResolvedRequired();

                // onResult runs whatever the code or exception, so requestRaise and finish happen
                // even when the evaluation is not accepted.
                EvaluationApi.getInstance().evaluate(exchange, entry.getSessionId(), value, edit,
                        tagTexts, optionText, itemId, new RequestCallbackWrapper<String>() {
                            @Override
                            public void onResult(int code, String result, Throwable exception) {
                                requestRaise();
                                finish();
                            }
                        });
                break;
        }
        // Every click is reported, including those that close the sheet.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_evaluate);
        //获取传递过来的评价 实体
        entry = (EvaluationOpenEntry) getIntent().getSerializableExtra(ENTRYTAG);
        hongdouTag = getIntent().getStringExtra(HONGDOUTAG);

        Window window = getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.N00000000)));

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        // Width and height set here override both setLayout calls above, since params is applied
        // last.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Only an exact match of the whole flag set takes the screen-height branch; any other
        // flags give MATCH_PARENT.
        if(getWindow().getAttributes().flags != 66816){
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }else {
            params.height = dm.heightPixels;
        }
        window.setAttributes(params);

        // initData runs last, after setContentView, because it looks views up in that layout;
        // without an entry extra it returns before any view is bound.
        initData();
    }


    public void setIsSubmitting(boolean submitting) {
        if (submitButton != null) {
            submitButton.setText(submitting ? R.string.ysf_evaluation_btn_submitting : R.string.ysf_evaluation_btn_submit);
        }
    }

    /**
     * submitButton is null until bindViews runs, so earlier calls do nothing.
     */
    public void setSubmitBtnEnabled(boolean enabled) {
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
