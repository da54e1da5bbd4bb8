/*
 * Bottom-gravity, screen-width dialog that shows a price breakdown and a block of price
 * description lines. bind fills two sections: the price section (title price, content, detail list
 * and full-return tips) and the description section (title plus one TextView per line). When both
 * the detail list and the description content are empty the dialog dismisses itself instead of
 * showing. The close image dismisses the dialog and reports the click to Sensors Data tracking.
 */
package com.welmenex.androidapp.module.product;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FullReturnTipsBean;
import com.welmenex.androidapp.bean.ProOnHandPriceDetailBBean;
import com.welmenex.androidapp.bean.ProductPriceDescInfoBean;
import com.welmenex.androidapp.databinding.DialogProductPriceDetailBinding;
import com.welmenex.androidapp.dialog.BaseBindingDialog;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.view.FullReturnTipsView;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PriceDetailDialog extends BaseBindingDialog<DialogProductPriceDetailBinding> {

    public PriceDetailDialog(Context context) {
        super(context);
    }


    @Override
    protected int getDefaultWidth() {
        return DensityUtils.getScreenWidthDefault();
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_price_detail;
    }

    @Override
    protected void initViews() {
        binding.imgClose.setOnClickListener(view -> onCloseClicked(view));

    }

    public void bind(ProOnHandPriceDetailBBean titleBean, List<ProOnHandPriceDetailBBean> beanList, ProductPriceDescInfoBean priceDescInfoBean, FullReturnTipsBean fullReturnTipsBean) {


        List<String> desclist = priceDescInfoBean == null ? null : priceDescInfoBean.getContent();
        // Emptiness is judged on the description content list, so a non-null description bean
        // whose content is empty still counts as empty here.
        if (CollectionUtils.isListEmpty(beanList) && CollectionUtils.isListEmpty(desclist)) {
            dismiss();
            return;
        }
        if (CollectionUtils.isListEmpty(beanList)) {
            binding.vPriceLayout.setVisibility(View.GONE);
        } else {
            binding.vPriceLayout.setVisibility(View.VISIBLE);
            binding.tvPriceSymbol.setText(ViewUtils.getYenSymbol());
            // titleBean is read only when beanList is non-empty, so callers passing a list must
            // also pass a non-null titleBean.
            binding.tvPrice.setText(titleBean.getPrice());
            binding.tvContent.setText(titleBean.getContent());
            binding.vPriceDetail.setData(beanList);
            binding.vFullReturnTips.setData(FullReturnTipsView.Scene.PRODUCT_PRICE_DETAIL, fullReturnTipsBean);
        }
        // The description section is shown whenever the bean is non-null. With a non-empty
        // beanList and an empty content list, this shows the title with no lines.
        if (priceDescInfoBean == null) {
            binding.vPriceDescLayout.setVisibility(View.GONE);
        } else {
            binding.vPriceDescLayout.setVisibility(View.VISIBLE);
            binding.tvPriceDescTitle.setText(priceDescInfoBean.getTitle());
            renderDescLines(priceDescInfoBean.getContent());
        }
    }

    private void renderDescLines(List<String> descList) {
        // Old lines are cleared first so that a second bind replaces the list instead of appending
        // to it.
        binding.vPriceDescContent.removeAllViews();
        if (descList == null) {
            return;
        }
        for (int i = 0; i < descList.size(); i++) {
            String desc = descList.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(desc);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.N666666));
            // The first line gets no top spacing and each later line gets 5dp, applied as top
            // padding. For three lines this gives 0, 5dp and 5dp.
            int topMargin = i == 0 ? 0 : DensityUtils.dpToPx(5.0F);
            textView.setPadding(0, topMargin, 0, 0);
            binding.vPriceDescContent.addView(textView);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismiss();
        // The click is reported after dismissal, so tracking runs even though the dialog is
        // already closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
