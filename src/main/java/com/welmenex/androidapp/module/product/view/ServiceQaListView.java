/*
 * A floating panel of service questions placed next to a point on screen. setData either hands off
 * to customer service when there are no questions, or shows the panel, positions the panel and its
 * arrow from the given point, and rebuilds one row per question. Tapping a row opens either a QA
 * detail page or the question's web URL and then hides the whole view. The close button also hides
 * it, and the open-service row uses the listener passed to setData. The constructor inflates the
 * layout before initViews, which then finds the child views by id.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.bean.ServiceTipBean;
import com.welmenex.androidapp.bean.ServiceTipQuestion;
import com.welmenex.androidapp.module.customerservice.CustomerServiceLauncher;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Field views are looked up once in initViews and reused by every setData call.
 */
public class ServiceQaListView extends LinearLayout {
    ImageView closeView;
    LinearLayout rootView;
    LinearLayout contentView;
    LinearLayout openServiceView;
    ImageView arrowView;

    public ServiceQaListView(Context context) {
        this(context, null);
    }

    public ServiceQaListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceQaListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with a null parent drops the layout root's own layout params; the explicit
        // match-parent width and wrap-content height on the next line take their place.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_productinfo_service_qalist, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Must follow addView, because findViewById searches this view's children and finds
        // nothing before the layout is attached.
        initViews();
    }

    private void initViews() {
        closeView = findViewById(R.id.close);
        rootView = findViewById(R.id.root);
        contentView = findViewById(R.id.content);
        openServiceView = findViewById(R.id.openService);
        arrowView = findViewById(R.id.arrow);
        closeView.setOnClickListener(this::onCloseClick);
        // Consumes clicks on the panel so they don't reach the close-on-outside area
        rootView.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }

    /**
     * Hides this whole view, including the arrow and any area around the panel, not only the inner
     * panel.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onQuestionClick(ServiceTipQuestion question, View v) {
        // isToQaDetail picks the route: the QA detail page by qa_id with fixed source labels,
        // otherwise the question's target URL.
        if (question.isToQaDetail()) {
            IntentRouter.openQaDetail(getContext(),
                    question.getQa_id(),
                    "商品详情",
                    "",
                    "商品详情页-问题浮层");
        } else {
            IntentRouter.openWebUrlInContext(getContext(),
                    question.getTarget_url());
        }
        // Runs after either navigation, so the panel never stays open behind the new page.
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * location holds x at index 0 and y at index 1, in pixels; the arrow's right edge lines up
     * with x and both panel and arrow start from y.
     */
    public void setData(ServiceTipBean serviceTip, int[] location, DebouncedClickListener openServiceClickProxy) {
        // When there are no questions, customer service opens directly with the tip's target URL,
        // the view is hidden, and neither the layout nor the open-service listener is touched.
        if (CollectionUtils.isEmpty(serviceTip.getQuestion())) {
            ServiceInfoBean serviceInfoBean = new ServiceInfoBean();
            serviceInfoBean.setUrl(serviceTip.getTarget_url());
            CustomerServiceLauncher.launch(getContext(), serviceInfoBean);
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        rootParams.topMargin = location[1];
        // Example: screen width 1080, location {900, 300}, dp2px(47) = 141 gives panel width 759,
        // arrow right margin 180 and, with dp2px(10) = 30, arrow top margin 330.
        rootParams.width = location[0] - DensityUtils.dp2px(47);
        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        arrowParams.rightMargin = ScreenUtils.getScreenWidth() - location[0];
        arrowParams.topMargin = location[1] + DensityUtils.dp2px(10);
        rootView.setLayoutParams(rootParams);
        arrowView.setLayoutParams(arrowParams);
        // Clears earlier rows so repeated setData calls replace the list instead of adding to it.
        contentView.removeAllViews();
        for (ServiceTipQuestion question : serviceTip.getQuestion()) {
            LinearLayout view = new LinearLayout(getContext());
            view.setOrientation(HORIZONTAL);
            view.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(getContext());
            textView.setTextColor(getContext().getColor(R.color.F7F7F7));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setText(question.getContent());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Zero width with weight 1 gives the text all space left over after the arrow icon;
            // with single line and end ellipsis, long questions are cut rather than wrapped.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.rightMargin = DensityUtils.dp2px(10);
            view.addView(textView, params);

            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.service_qa_list_item_arrow);
            view.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Each row's lambda captures its own question, so a tap always routes by that row's
            // data.
            view.setOnClickListener(v -> onQuestionClick(question, v));
            // Every row has a fixed height of 27dp whatever its text length.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(27));
            contentView.addView(view, rowParams);
        }
        // Replaced on every successful setData, so only the latest listener is active.
        openServiceView.setOnClickListener(openServiceClickProxy);
    }
}
