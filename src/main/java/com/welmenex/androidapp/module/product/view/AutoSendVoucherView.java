/*
 * Shows a voucher popup in two stages: first an unwrapping GIF with open and look buttons, then,
 * after either button is pressed, the voucher cards with a short overlay GIF. setData fills the
 * texts from the bean, reports an exposure event and wires the button and second-card listeners.
 * onClick handles the close buttons and the first card, hiding the popup and reporting an element
 * click. The clickEvent field links the stages: the open or look handler sets it, and later close
 * and voucher clicks report it as their event label.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.BestVoucherPopupBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class AutoSendVoucherView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept so listeners created later can load animations and open URLs.
     */
    Context context;

    ImageView outGifView;
    ImageView voucherGifView;

    LinearLayout buttonLayout; // 立即查看
    RelativeLayout voucherLayout;  //拆出来的优惠券


    View openView;
    View lookView;

    ImageView closeView;
    ImageView voucherGifCloseView;

    TextView markTitleOne;
    TextView markTitleTwo;

    TextView benefitValueOne;
    TextView benefitValueTwo;

    TextView voucherScope;

    TextView nameOne;
    TextView nameTwo;

    TextView timeOne;
    TextView timeTwo;

    RelativeLayout voucherOne;
    RelativeLayout voucherTwo;

    /**
     * Set only when setData accepts a bean; onClick checks it for null before reporting the first
     * voucher card.
     */
    BestVoucherPopupBean voucherBean;

    String sourceName;
    String sourceId;
    String sourceType;

    /**
     * Null until open or look is pressed. The close and voucher handlers pass whatever value it
     * holds at that moment.
     */
    String clickEvent;


    public AutoSendVoucherView(Context context) {
        this(context, null);
    }

    public AutoSendVoucherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSendVoucherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, so the returned
        // view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.autosend_voucher_view_layout, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        voucherGifView = view.findViewById(R.id.voucherGif);
        outGifView = view.findViewById(R.id.outGif);
        buttonLayout = view.findViewById(R.id.btnLayout);
        voucherLayout = view.findViewById(R.id.voucherLayout);
        openView = view.findViewById(R.id.open);
        lookView = view.findViewById(R.id.look);
        closeView = view.findViewById(R.id.close);
        voucherGifCloseView = view.findViewById(R.id.voucherGifClose);
        markTitleOne = view.findViewById(R.id.markTitle1);
        markTitleTwo = view.findViewById(R.id.markTitle2);
        benefitValueOne = view.findViewById(R.id.benefitValue1);
        benefitValueTwo = view.findViewById(R.id.benefitValue2);
        voucherScope = view.findViewById(R.id.voucherScope);
        nameOne = view.findViewById(R.id.name1);
        nameTwo = view.findViewById(R.id.name2);
        timeOne = view.findViewById(R.id.time1);
        timeTwo = view.findViewById(R.id.time2);
        voucherOne = view.findViewById(R.id.voucher1);
        voucherTwo = view.findViewById(R.id.voucher2);


        closeView.setOnClickListener(this);
        voucherGifCloseView.setOnClickListener(this);
        voucherOne.setOnClickListener(this);
        // A tap on the popup itself also reaches onClick. Unless its id matches a handled one,
        // only the auto-track call runs.
        view.setOnClickListener(this);

    }

    /**
     * Dispatches by view id. Each handled branch hides the whole popup with GONE and reports an
     * element click whose last argument is a fixed label literal.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) { //关闭领券弹窗
            setVisibility(GONE);


            UmStatUtil.Companion.reportAutoVoucherElementClick(sourceName,
                    "",
                    "",
                    clickEvent,
                    sourceId,
                    sourceType,
                    "\u9886\u5238\u5f39\u7a97_\u5173\u95ed\u6309\u94ae\u70b9\u51fb");

        } else if (id == R.id.voucher1) { //去使用按钮
            // The popup is hidden even when no bean was accepted; only the report depends on
            // voucherBean.
            setVisibility(GONE);
            if (voucherBean != null) {
                UmStatUtil.Companion.reportAutoVoucherElementClick(sourceName,
                        voucherBean.getName(),
                        voucherBean.getVoucherID(),
                        clickEvent,
                        sourceId,
                        sourceType,
                        "\u9886\u5238\u5f39\u7a97_\u53bb\u4f7f\u7528\u6309\u94ae\u70b9\u51fb");
            }

        } else if (id == R.id.voucherGifClose) { //关闭拆券弹窗
            setVisibility(GONE);
            // This branch passes a fixed trigger literal, the same one setData uses for its
            // exposure report, rather than clickEvent.
            UmStatUtil.Companion.reportAutoVoucherElementClick(sourceName,
                    "",
                    "",
                    "\u667a\u80fd\u5b9a\u4ef7\u975e\u70ed\u9500\u5546\u54c1\u89e6\u53d1",
                    sourceId,
                    sourceType,
                    "\u62c6\u5238\u5f39\u7a97_\u5173\u95ed\u6309\u94ae\u70b9\u51fb");
        }

        // Runs for every click, whether or not a branch above matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setData(BestVoucherPopupBean bean, String sourceName, String sourceId, String sourceType) {

        // A null bean or one whose isShhow is false leaves the view, its visibility and any
        // earlier data unchanged.
        if (bean == null || !bean.isShhow()) return;

        this.voucherBean = bean;

        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.sourceType = sourceType;


        // The exposure is reported once per accepted call, before any text is filled in.
        UmStatUtil.Companion.reportAutoVoucherPopupView("\u667a\u80fd\u5b9a\u4ef7\u975e\u70ed\u9500\u5546\u54c1\u89e6\u53d1",
                sourceName,
                sourceId,
                sourceType,
                "\u62c6\u5238\u5f39\u7a97\u66dd\u5149"
        );

        setVisibility(VISIBLE);
        // Each text is written only when the bean's value is non-empty; otherwise the view keeps
        // its layout default or the text from an earlier call.
        if (!TextUtils.isEmpty(bean.getMarkTitle())) {
            markTitleOne.setText(bean.getMarkTitle());
            markTitleTwo.setText(bean.getMarkTitle());
        }

        if (!TextUtils.isEmpty(bean.getBenefitValue())) {
            benefitValueOne.setText(bean.getBenefitValue());
        }

        if (!TextUtils.isEmpty(bean.getCountNum())) {
            benefitValueTwo.setText(bean.getCountNum());
        }

        if (!TextUtils.isEmpty(bean.getVoucherScope())) {
            voucherScope.setText(bean.getVoucherScope());
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            nameOne.setText(bean.getName());
            nameTwo.setText(bean.getName());
        }

        if (!TextUtils.isEmpty(bean.getTimeRange())) {
            timeOne.setText(bean.getTimeRange());
            timeTwo.setText(bean.getTimeRange());
        }

        if (!TextUtils.isEmpty(bean.getTimeRange())) {
            timeOne.setText(bean.getTimeRange());
            timeTwo.setText(bean.getTimeRange());
        }

        if (!TextUtils.isEmpty(bean.getTimeRange())) {
            timeOne.setText(bean.getTimeRange());
            timeTwo.setText(bean.getTimeRange());
        }

        // Replaced on every accepted setData and bound to that bean. The URL opens only if it is
        // non-empty, but the popup is hidden either way.
        voucherTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bean.getMoreClickUrl())) {
                    IntentRouter.openWebUrlInContext(context, bean.getMoreClickUrl());
                }

                setVisibility(GONE);

                UmStatUtil.Companion.reportAutoVoucherElementClick(sourceName,
                        "",
                        "",
                        clickEvent,
                        sourceId,
                        sourceType,
                        "\u9886\u5238\u5f39\u7a97_\u53bb\u67e5\u770b\u6309\u94ae\u70b9\u51fb");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The same join animation resource is loaded again later for the voucher cards entering.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.auto_send_voucher_join);
        voucherGifView.setVisibility(VISIBLE);
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.auto_send_voucher_gif1);
            gifDrawable.a(new pl.droidsonroids.gif.AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                }
            });
            voucherGifView.setImageDrawable(gifDrawable);

        } catch (IOException e) {
            e.printStackTrace();
            // If the first GIF cannot be decoded, the whole popup is hidden.
            setVisibility(GONE);
        }


        voucherGifView.startAnimation(animation);
        // Open and look become pressable only once the first stage is set up.
        buttonLayout.setVisibility(VISIBLE);

        // Shared by the open and look buttons. Both run the same transition and differ only in the
        // clickEvent label they set.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Animation animationOut = AnimationUtils.loadAnimation(context, R.anim.auto_send_voucher_out);
                Animation animationIn = AnimationUtils.loadAnimation(context, R.anim.auto_send_voucher_join);
                // When the exit animation ends, the GIF view is removed, the voucher layout fades
                // in, and 100 ms later the overlay GIF is shown.
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        voucherGifView.setVisibility(GONE);
                        voucherLayout.setVisibility(VISIBLE);
                        voucherLayout.startAnimation(animationIn);


                        outGifView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    outGifView.setVisibility(VISIBLE);
                                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.auto_send_voucher_gif2);
                                    gifDrawable.a(new pl.droidsonroids.gif.AnimationListener() {
                                        @Override
                                        public void onAnimationCompleted(int loopNumber) {
                                            // The overlay GIF hides itself when its completion
                                            // callback fires. The voucher cards stay visible.
                                            outGifView.setVisibility(GONE);
                                        }
                                    });
                                    outGifView.setImageDrawable(gifDrawable);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Decoding failure here hides only the overlay; the voucher
                                    // cards remain shown.
                                    outGifView.setVisibility(GONE);
                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                voucherGifView.startAnimation(animationOut);

                // Hiding the buttons right away means a second press cannot start the transition
                // again while it is animating.
                buttonLayout.setVisibility(GONE);


                // Only open and look carry this listener, so one of these branches always sets
                // clickEvent before the reports below.
                if (v.getId() == R.id.open) { //开字按钮
                    clickEvent = "\u62c6\u5238\u5f39\u7a97_\u5f00\u5b57\u6309\u94ae\u70b9\u51fb";
                } else if (v.getId() == R.id.look) { //立即查看按钮
                    clickEvent = "\u62c6\u5238\u5f39\u7a97_\u7acb\u5373\u67e5\u770b\u6309\u94ae\u70b9\u51fb";
                }

                UmStatUtil.Companion.reportAutoVoucherElementClick(sourceName,
                        "",
                        "",
                        "\u667a\u80fd\u5b9a\u4ef7\u975e\u70ed\u9500\u5546\u54c1\u89e6\u53d1",
                        sourceId,
                        sourceType,
                        clickEvent);


                // Second exposure report, for the voucher cards. Its first argument is clickEvent,
                // where setData passes the fixed trigger literal.
                UmStatUtil.Companion.reportAutoVoucherPopupView(clickEvent,
                        sourceName,
                        sourceId,
                        sourceType,
                        "\u9886\u5238\u5f39\u7a97\u66dd\u5149"
                );


                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        openView.setOnClickListener(listener); //点击开字
        lookView.setOnClickListener(listener); //立即查看

    }
}
