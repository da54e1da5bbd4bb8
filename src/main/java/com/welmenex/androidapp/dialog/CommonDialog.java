/*
 * Builds one of four popup layouts from a CommonDialogBean and sends its taps to web pages, a
 * cart-add request or the caller's DialogClickListener. The constructor calls setContent, which
 * first picks the layout by pop_type: "1" gives an image popup unless isCommonSubType is true, and
 * "4" gives a product list. Otherwise it picks by button count, two or one. A null bean, or one
 * matching none of these, gets no content view. The shared onClick switches on view ids across all
 * layouts, so in the two-button layout index 0 is the close button and index 1 the confirm button.
 * show and dismiss swallow any Throwable, so a failed call never reaches the caller.
 */
package com.welmenex.androidapp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CartAddBean;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.MyTipProductListBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private CommonDialogBean dialogBean;
    private DialogClickListener clickListener;
    private boolean showDismissButton;
    /**
     * Passed to the cart-add request when the product list's confirm button is tapped; it is read
     * at tap time, so setSid may be called any time after construction.
     */
    private String sid;

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Builds the views at once through setContent, so showDismissButton is still false during this
     * first build.
     */
    public CommonDialog(Context context, CommonDialogBean dialogBean, DialogClickListener clickListener) {
        super(context, R.style.myDialogTheme);
        this.dialogBean = dialogBean;
        this.clickListener = clickListener;

        this.context = context;

        setContent();
    }

    public CommonDialog(Context context, CommonDialogBean dialogBean, boolean showDismissButton, DialogClickListener clickListener) {
        this(context, dialogBean, clickListener);
        this.showDismissButton = showDismissButton;
        // setContent runs a second time because the delegated constructor built the views before
        // showDismissButton was set. setContentView replaces the earlier layout, so the dismiss
        // button can become visible.
        setContent();
    }

    private void setContent() {
        if (dialogBean == null) {
            return;
        }

        // A pop_type of "1" wins only when isCommonSubType is false; otherwise the bean falls
        // through to the button-count branches below.
        if (TextUtils.equals("1", dialogBean.getPop_type()) && !dialogBean.isCommonSubType()) {
            setContentView(R.layout.my_common_dialog_img);
            RelativeLayout rootview = findViewById(R.id.rootview);
            // Sizes the root to the full screen, so taps outside the image land on rootview, which
            // onClick treats as cancel.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
            rootview.setLayoutParams(params);
            rootview.setOnClickListener(this);
            ImageView mImgContent = findViewById(R.id.my_dialog_content);
            ImageView mImgClose = findViewById(R.id.my_dialog_close);
            String img_content = dialogBean.getImg();
            // With no image URL the method stops here. Only the root listener is attached, so the
            // popup can still be closed by tapping anywhere.
            if (TextUtils.isEmpty(img_content)) {
                return;
            }

            int img_w = NumberUtils.parseInt(dialogBean.getImg_w(), 0);
            int img_h = NumberUtils.parseInt(dialogBean.getImg_h(), 0);

            // Both sides are scaled by 1000/667 in integer arithmetic, e.g. 300 by 200 becomes 449
            // by 299. When either value is missing, unparsable or not positive, the layout's own
            // size is kept.
            if (img_w > 0 && img_h > 0) {
                int maxWidth = 1000;
                int maxHeight = 667;
                img_w = (img_w * maxWidth) / maxHeight;
                img_h = (img_h * maxWidth) / maxHeight;
                mImgContent.getLayoutParams().width = img_w;
                mImgContent.getLayoutParams().height = img_h;
            }

            ImageLoader.getEngine().loadUrlImage(mImgContent, img_content);
            mImgContent.setOnClickListener(this);
            mImgClose.setOnClickListener(this);
        } else if (TextUtils.equals("4", dialogBean.getPop_type())) {
            // Reported when the layout is built, before show is called.
            UmStatUtil.Companion.reportCartPriceDropPopup();
            setContentView(R.layout.my_common_dialog_productlist);

            LinearLayout message_dialog_all = this.findViewById(R.id.message_dialog_all);
            LinearLayout root = this.findViewById(R.id.root);
            message_dialog_all.setOnClickListener(this);
            root.setOnClickListener(this);

            Button message_dialog_btn_confirm = this.findViewById(R.id.message_dialog_btn_confirm);
            Button message_dialog_btn_close = this.findViewById(R.id.message_dialog_btn_close);

            RecyclerView message_dialog_list = this.findViewById(R.id.dialog_message_list);
            // Three or more products get a fixed list height of 206 scaled units, so the list
            // scrolls inside it; fewer products, or a null list, let it wrap its content.
            if (dialogBean.getProductList() != null && dialogBean.getProductList().size() >= 3) {
                message_dialog_list.getLayoutParams().height = DensityUtils.scaleIntToPx(context, 206);
            } else {
                message_dialog_list.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            message_dialog_list.setLayoutManager(new LinearLayoutManager(context));
            MessageDialogAdapter adapter = new MessageDialogAdapter(context);
            message_dialog_list.setAdapter(adapter);
            adapter.setData(dialogBean.getProductList());
            adapter.notifyDataSetChanged();
            message_dialog_btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With an empty or null list the request is skipped and the dialog is
                    // cancelled straight away.
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer("");
                        List<String> selectPrids = new ArrayList<>();

                        for (int i = 0; i < adapter.getData().size(); i++) {
                            MyTipProductListBean myTipProductListBean = adapter.getData().get(i);
                            if (myTipProductListBean.isSelect()) {
                                selectPrids.add(myTipProductListBean.getProduct_id());
                            }
                        }

                        // Returning here skips cancel, so the dialog stays open for the user to
                        // pick products; the click is still reported before the return.
                        if (selectPrids.size() == 0) {
                            ToastUtils.showShortToast("请选择需要重新加购的商品");

                            UmStatUtil.Companion.reportMinePopupClick("", "我的页面-加购商品降价弹窗-重新加入按钮");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // Joins the selected ids with commas and no trailing separator, e.g.
                        // ["12", "34"] becomes "12,34".
                        for (int i = 0; i < selectPrids.size(); i++) {
                            stringBuffer.append(selectPrids.get(i));
                            if (i != selectPrids.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }

                        String product_ids = stringBuffer.toString();

                        UmStatUtil.Companion.reportMinePopupClick(product_ids, "我的页面-加购商品降价弹窗-重新加入按钮");


                        // The request runs on the io scheduler and reports back on the main
                        // thread. Only a successful result shows a toast; onFiled does nothing.
                        RetrofitClientManager.getApiService().cartAdd(product_ids, "2", "mypopup", sid, null)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ResultSub<CartAddBean>() {
                                    @Override
                                    public void onSuccess(HttpResult<CartAddBean> data) {
                                        if (data.isSuccess()) {
                                            ToastUtils.showShortToast("加购成功");
                                        }
                                    }

                                    @Override
                                    public void onFiled(NetException netException) {
                                    }
                                });
                    }
                    // Cancels right after sending the request, without waiting for its result.
                    cancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            message_dialog_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    cancel();
                    UmStatUtil.Companion.reportMinePopupClick("", "我的页面-加购商品降价弹窗-知道了");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (dialogBean.getButtons() != null && dialogBean.getButtons().size() == 2) {
            setContentView(R.layout.my_common_dialog_text);


            RelativeLayout message_dialog_all = this.findViewById(R.id.message_dialog_all);
            Button message_dialog_btn_confirm = this.findViewById(R.id.message_dialog_btn_confirm);
            Button message_dialog_btn_close = this.findViewById(R.id.message_dialog_btn_close);
            Button message_dialog_btn_dismiss = this.findViewById(R.id.message_dialog_btn_dismiss);
            message_dialog_btn_confirm.setOnClickListener(this);
            message_dialog_btn_close.setOnClickListener(this);
            message_dialog_btn_dismiss.setOnClickListener(this);
            message_dialog_all.setOnClickListener(this);

            TextView message_dialog_title = this.findViewById(R.id.message_dialog_title);

            TextView message_dialog_content = this.findViewById(R.id.message_dialog_content);
            message_dialog_content.setGravity(dialogBean.getTextGravity());

            // The dismiss button keeps the visibility the layout gives it unless showDismissButton
            // is true.
            if (showDismissButton) {
                message_dialog_btn_dismiss.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(dialogBean.getTitle())) {
                message_dialog_title.setVisibility(View.VISIBLE);
                message_dialog_title.setText(dialogBean.getTitle());
            }

            if (!TextUtils.isEmpty(dialogBean.getContents())) {

                message_dialog_content.setVisibility(View.VISIBLE);
                String content = dialogBean.getContents();
                // Contents are parsed as HTML here, while the one-button layout shows them as
                // plain text.
                message_dialog_content.setText(Html.fromHtml(content));
            }

            // Empty button text keeps the label from the layout.
            if (!TextUtils.isEmpty(dialogBean.getButtons().get(1).getTxt())) {
                message_dialog_btn_confirm.setText(dialogBean.getButtons().get(1).getTxt());
            }

            if (!TextUtils.isEmpty(dialogBean.getButtons().get(0).getTxt())) {
                message_dialog_btn_close.setText(dialogBean.getButtons().get(0).getTxt());
            }


        } else if (dialogBean.getButtons() != null && dialogBean.getButtons().size() == 1) {
            // One-button layout. Its confirm button uses index 0 through onConfirmClick, and its
            // close button only dismisses without telling clickListener.
            setContentView(R.layout.message_dialog);
            RelativeLayout message_dialog_all = this.findViewById(R.id.message_dialog_all);

            Button message_dialog_btn_confirm = this.findViewById(R.id.message_dialog_btn_confirm);
            Button message_dialog_btn_close = this.findViewById(R.id.message_dialog_btn_close);

            TextView message_dialog_title = this.findViewById(R.id.message_dialog_title);
            TextView message_dialog_content = this.findViewById(R.id.message_dialog_content);
            message_dialog_content.setGravity(dialogBean.getTextGravity());

            // Lambdas keep these buttons out of onClick, whose confirm branch reads button index
            // 1, which a single-button list lacks.
            message_dialog_btn_confirm.setOnClickListener((view) -> onConfirmClick(view));
            message_dialog_all.setOnClickListener(this);
            message_dialog_btn_close.setOnClickListener((view) -> onCloseClick(view));

            //滚动播放必须设置
            message_dialog_content.setMovementMethod(ScrollingMovementMethod.getInstance());


            //设置标题
            if (!TextUtils.isEmpty(dialogBean.getTitle())) {
                message_dialog_title.setText(dialogBean.getTitle());
            }

            if (!TextUtils.isEmpty(dialogBean.getContents())) {

                message_dialog_content.setText(dialogBean.getContents());
            }

            if (!TextUtils.isEmpty(dialogBean.getButtons().get(0).getTxt())) {
                message_dialog_btn_confirm.setText(dialogBean.getButtons().get(0).getTxt());
            }
        }
    }

    /**
     * Dismisses, notifies clickListener, then opens the single button's URL when its action is
     * "goto". It relies on dialogBean having at least one button, which holds whenever the
     * one-button layout was built.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        if (clickListener != null) {
            clickListener.onConfirm();
        }

        if (TextUtils.equals(dialogBean.getButtons().get(0).getAction(), "goto")) {
            IntentRouter.openWebUrlInContext(context, dialogBean.getButtons().get(0).getUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Only dismisses; unlike the two-button close button, it does not call clickListener.cancel.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Swallows any Throwable from the framework dismiss, so click handlers that call it never see
     * an exception.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable err) {
        }
    }

    /**
     * Handles the views given this listener in every layout, branching on view id; the click is
     * reported at the end of every branch.
     */
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the image opens the bean's own url, not a button url, then cancels.
        if (id == R.id.my_dialog_content) {
            IntentRouter.openWebUrlInContext(context, dialogBean.getUrl());
            this.cancel();

        } else if (id == R.id.my_dialog_close || id == R.id.rootview || id == R.id.message_dialog_all) {
            // The close icon, full-screen root and outer container all just cancel, which, unlike
            // dismiss, also fires any cancel listener set on the dialog.
            this.cancel();

        } else if (id == R.id.message_dialog_btn_close) {
            // Close button of the two-button layout: dismisses, calls clickListener.cancel, and
            // follows button index 0 when its action is "goto".
            dismiss();
            if (clickListener != null) {
                clickListener.cancel();
            }
            if (TextUtils.equals(dialogBean.getButtons().get(0).getAction(), "goto")) {
                IntentRouter.openWebUrlInContext(context, dialogBean.getButtons().get(0).getUrl());
            }

        } else if (id == R.id.message_dialog_btn_confirm) {
            // Confirm button of the two-button layout follows button index 1, after onConfirm.
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }

            if (TextUtils.equals(dialogBean.getButtons().get(1).getAction(), "goto")) {
                IntentRouter.openWebUrlInContext(context, dialogBean.getButtons().get(1).getUrl());
            }

        } else if (id == R.id.message_dialog_btn_dismiss) {
            dismiss();

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Swallows any Throwable from the framework show, so a failed show leaves the dialog hidden
     * without an exception.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Throwable err) {
        }

    }

    /**
     * Callback for the text layouts. cancel comes from the two-button close button and onConfirm
     * from either confirm button; the image and product-list layouts never call it.
     */
    public interface DialogClickListener {
        //关闭
        void cancel();


        // 确认打开
        void onConfirm();

    }

    /** 与 DialogClickListener 相同 */
    public interface ConfirmDialogListener extends DialogClickListener {
    }

    /** 确认回调写作 confirm() 的形式 */
    public interface ConfirmCallback extends DialogClickListener {
        /**
         * Implementers supply confirm, which the default onConfirm below forwards to, plus cancel.
         */
        void confirm();

        @Override
        default void onConfirm() {
            confirm();
        }
    }

    /**
     * Adds nothing to ConfirmCallback; implementers still write confirm and cancel.
     */
    public interface ActionListener extends ConfirmCallback {
    }

    public interface OnButtonClickListener extends ConfirmCallback {
    }
}
