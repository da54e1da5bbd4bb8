/*
 * Shows an image-based purchase tip with a confirm button and a close control, and reports every
 * click to the analytics helper. The constructor builds the layout and calls show() itself, so
 * creating an instance is enough to display it. Confirm forwards to the optional
 * BuyTipClickListener before dismissing, while close only dismisses.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveBuyTipInfoBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;

public class BuyTipDialog extends Dialog implements View.OnClickListener {

    private final LiveBuyTipInfoBean buyTipInfo;
    private final Context context;
    private final BuyTipClickListener clickCallback;

    /**
     * Construction has side effects: initView sizes the image, starts its load and shows the
     * dialog before the constructor returns.
     */
    public BuyTipDialog(Context context, LiveBuyTipInfoBean buyTipInfo, BuyTipClickListener clickListener) {
        super(context, R.style.HblLiveMigrateDialog);
        this.buyTipInfo = buyTipInfo;
        this.context = context;
        this.clickCallback = clickListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.hbl_live_message_dialog_left);

        Button btnConfirm = findViewById(R.id.message_dialog_btn_confirm);
        btnConfirm.setOnClickListener(this);

        View viewClose = findViewById(R.id.message_dialog_close);
        viewClose.setOnClickListener(this);

        ImageView ivImage = findViewById(R.id.message_dialog_iv);
        // Width and height arrive as strings in dp. A non-numeric or null value makes
        // Integer.parseInt throw, so the constructor fails and nothing is shown.
        int w = Integer.parseInt(buyTipInfo.getWidth());
        int h = Integer.parseInt(buyTipInfo.getHeight());

        // Both dp values are converted to pixels for the device density and applied as the image's
        // fixed size.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, w), DensityUtils.dp2px(context, h));
        ivImage.setLayoutParams(layoutParams);

        ImageLoader2.INSTANCE.loadUrlImage(ivImage, buyTipInfo.getImageUrl());

        show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message_dialog_btn_confirm) {
            if (clickCallback != null) {
                clickCallback.onConfirm();
            }
            // The dialog is closed after the callback, so the listener runs while the dialog is
            // still showing.
            dismiss();
        } else if (id == R.id.message_dialog_close) {
            dismiss();
        }
        // Tracking runs after either branch, so confirm and close clicks are both reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface BuyTipClickListener {
        void onConfirm();
    }
}
