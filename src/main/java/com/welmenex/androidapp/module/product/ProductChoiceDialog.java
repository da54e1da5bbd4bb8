/*
 * Shows a bottom dialog where the user picks one value per product specification, matches the full
 * choice against the product's SKU list, and reports the outcome to a ChoiceDialogListener. The
 * constructor binds the views and the product, sets the buy button from the shelf status, then
 * shows the dialog. bindProduct fills the spec list, price, stock and image, and auto-picks any
 * spec that has a single value. onSpecSelected runs on every pick or unpick and keeps
 * selectedSpecValues in step with the picks. It then rewrites the hint, price, stock and image,
 * records selectedSkuId, and recomputes each value's in-stock and selected flags before handing
 * the list back to the adapter. The buy button reaches listener.buyNow only when selectedSkuId is
 * non-empty; otherwise it shows a toast naming the spec that is still missing.
 */
package com.welmenex.androidapp.module.product;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductSkuBean;
import com.welmenex.androidapp.bean.ProductinfoBrandnew;
import com.welmenex.androidapp.bean.ProductinfoSpecIficationsBean;
import com.welmenex.androidapp.bean.ProductinfoSpecValuesBean;
import com.welmenex.androidapp.module.product.adapter.ProductinfoChoiceSpecAdapter;
import com.welmenex.androidapp.utils.AnchoredDialog;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.androidapp.view.PriceTextView3;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页选择sku弹框
 */
public class ProductChoiceDialog extends AnchoredDialog implements ProductinfoChoiceSpecAdapter.OnSpecSelectListener, View.OnClickListener {

    /**
     * choiceMianSpec fires whenever the first spec (index 0) is picked, choiceChange after every
     * pick or unpick with empty strings when no SKU matches, and buyNow from the buy button once a
     * SKU is matched.
     */
    public interface ChoiceDialogListener {
        void choiceMianSpec(String specValueId);//选择主要的规格
        void choiceChange(String skuId, String selectSpecTips, String discountPrice, String originPrice, String salePrice);//选择改变
        void buyNow();//立即购买
    }

    private RecyclerView specRecyclerView;
    private ProductinfoChoiceSpecAdapter specAdapter;
    private RelativeLayout rootView;
    private ImageView skuImage;
    private PriceTextView3 priceView;
    private ImageView closeButton;
    private TextView stockView;
    private TextView chooseHintView;
    private TextView buyNowButton;
    private TextView priceTagView;
    private LinearLayout depositLayout;
    private PriceTextView depositPriceView;

    /**
     * Spec rows taken from the product and handed to the adapter; onSpecSelected changes each
     * value's selected and in-stock flags in place.
     */
    private List<ProductinfoSpecIficationsBean> specifications;
    /**
     * A SKU takes part in matching only when its specification list has exactly one entry per
     * spec, in the same order as specifications.
     */
    private List<ProductSkuBean> skus;
    private ProductinfoBrandnew productInfo;
    /**
     * Same length and order as specifications; a null slot means that spec is not picked yet. It
     * is sized in bindProduct, so it stays null when the product is null.
     */
    private ProductinfoSpecValuesBean[] selectedSpecValues;//选择的规格
    private ChoiceDialogListener listener;
    private Activity activity;
    /**
     * Set from the matched SKU when every spec is picked, and set empty when the choice is
     * incomplete or matches no SKU; the buy button acts only when it is non-empty.
     */
    private String selectedSkuId;

    /**
     * Builds and shows the dialog at once. ShelevStatus decides the buy button: "onshelf" and
     * "on_sec_kill" buy, "preSale" pays a deposit, and any other value disables it.
     */
    public ProductChoiceDialog(String ShelevStatus, Activity activity, ProductinfoBrandnew productInfo, ChoiceDialogListener listener) {
        super(activity, R.style.plum_fullsreen_dialog_buttom);

        this.activity = activity;

        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.dialog_productinfo_choice_b);

        setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        UserSession.adjustDialog(this, activity);

        // Assigned before bindProduct, because bindProduct can already call onSpecSelected for
        // single-value specs, and that notifies the listener.
        this.listener = listener;

        skuImage = findViewById(R.id.sku_image);
        priceView = findViewById(R.id.sku_price);
        stockView = findViewById(R.id.sku_num);
        chooseHintView = findViewById(R.id.sku_needchoice);
        specRecyclerView = findViewById(R.id.choicedialog_recyclerview);
        rootView = findViewById(R.id.choicedialog_rootview);
        closeButton = findViewById(R.id.choicedialog_close);
        buyNowButton = findViewById(R.id.choicedialog_buynow);
        priceTagView = findViewById(R.id.sku_pricetag);
        depositPriceView = findViewById(R.id.sku_dingjin_price);
        depositLayout = findViewById(R.id.sku_dingjin_layout);

        // Giving the root a listener makes it clickable, while onClick does nothing for its id.
        rootView.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        specRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        specAdapter = new ProductinfoChoiceSpecAdapter(this, activity);
        specRecyclerView.setAdapter(specAdapter);
        specAdapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.recyclerview_empty_footview, null));


        // Runs after the view lookups because it writes into those views.
        bindProduct(productInfo);

        // Example: "on_sec_kill" gets the same enabled button as "onshelf"; a null status falls to
        // the disabled branch.
        if (TextUtils.equals(ShelevStatus, "onshelf")
                || TextUtils.equals(ShelevStatus, "on_sec_kill")) {
            buyNowButton.setText("立即购买");
            buyNowButton.setOnClickListener(this);
            buyNowButton.setBackgroundResource(R.drawable.choicedialog_btn_bg);
        }
        else if (TextUtils.equals(ShelevStatus, "preSale")) {
            buyNowButton.setText("立即付定金");
            buyNowButton.setOnClickListener(this);
            buyNowButton.setBackgroundResource(R.drawable.choicedialog_btn_bg);
        }
        else {
            buyNowButton.setText("已抢光");
            // With no listener, taps on the disabled button never reach onClick.
            buyNowButton.setOnClickListener(null);
            buyNowButton.setBackgroundResource(R.drawable.choicedialog_btn_unnable_bg);
        }

        show();
    }

    /**
     * Builds the toast text for a buy tap without a SKU: the prefix plus the name of the first
     * unpicked spec. With specs A and B and only A picked, it yields prefix + B. When every spec
     * is picked but no SKU matched, only the prefix remains. If no product was bound, the fields
     * are null and the generic spec word follows the prefix.
     */
    private String buildMissingSpecHint() {
        StringBuffer sb = new StringBuffer();
        sb.append("请选择 ");

        if (selectedSpecValues != null && specifications != null && selectedSpecValues.length == specifications.size()) {
            for (int i = 0; i < selectedSpecValues.length; i++) {
                if (selectedSpecValues[i] == null) {
                    ProductinfoSpecIficationsBean productinfoSpecIficationsBean = specifications.get(i);
                    sb.append(productinfoSpecIficationsBean.getSpecName());
                    break;
                }
            }
            sb.toString();
        }
        else {
            sb.append("规格");
        }
        return sb.toString();
    }

    //设置数据
    private void bindProduct(ProductinfoBrandnew productInfo) {
        // A null product returns early, leaving specifications, skus and selectedSpecValues null.
        if (productInfo == null) {
            return;
        }
        this.productInfo = productInfo;

        // Both lists must be non-null, since specifications.size() and the loops over skus below
        // dereference them.
        specifications = productInfo.getSpecifications();
        skus = productInfo.getSkus();

        // Every slot starts null, so nothing is picked.
        selectedSpecValues = new ProductinfoSpecValuesBean[specifications.size()];

        //创建提示语
        StringBuffer sb = new StringBuffer();

        sb.append("请选择\"");

        List<String> specNames = new ArrayList<>();

        for (ProductinfoSpecIficationsBean specIficationsBean : specifications) {
            specNames.add(specIficationsBean.getSpecName());
        }
        // Joins the spec names with the list separator: names A, B, C give prefix + A、B、C +
        // closing mark, and zero specs leave only the prefix.
        switch (specNames.size()) {
            case 0:
                break;
            case 1:
                sb.append(specNames.get(0));
                sb.append("”");
                break;
            case 2:
                sb.append(specNames.get(0));
                sb.append("、");
                sb.append(specNames.get(1));
                sb.append("”");
                break;
            default:
                for (int i = 0; i < specNames.size(); i++) {
                    String specName = specNames.get(i);

                    if (i == 0) {
                        sb.append(specName);
                    }
                    else if (i == specifications.size() - 1) {
                        sb.append("、" + specName + "”");
                    }
                    else {
                        sb.append("、" + specName);
                    }
                }
                break;
        }
        chooseHintView.setText(sb.toString());


        // For each spec, auto-pick it when it has exactly one value, then mark each value in stock
        // when some SKU with stock above zero carries that value at index i, whatever else is
        // picked.
        for (int i = 0; i < specifications.size(); i++) {
            ProductinfoSpecIficationsBean ProductinfoSpecIficationsBean = specifications.get(i);
            if (ProductinfoSpecIficationsBean.getSpecValues() == null) {
                continue;
            }

            if (ProductinfoSpecIficationsBean.getSpecValues().size() == 1) {
                ProductinfoSpecIficationsBean.getSpecValues().get(0).setSelected(true);

                // Goes through the same path as a user pick, so it can set selectedSkuId and
                // notify the listener while the dialog is still being built; the stock loop below
                // then sets the flags of this spec and later ones again.
                onSpecSelected(true, i, 0, ProductinfoSpecIficationsBean.getSpecValues().get(0));
            }

            for (ProductinfoSpecValuesBean specValue : ProductinfoSpecIficationsBean.getSpecValues()) {

                boolean isInStock = false;

                for (ProductSkuBean sku : skus) {
                    // SKUs whose list length differs from the spec count are skipped before
                    // get(i), which keeps that index in range.
                    if (sku.getSpecifications() != null && sku.getSpecifications().size() == specifications.size() && TextUtils.equals(sku.getSpecifications().get(i).getSpecID(), specValue.getSpecID())
                            && sku.getStockNum() > 0) {
                        isInStock = true;
                        break;
                    }
                }
                specValue.setInStock(isInStock);
            }
        }

        specAdapter.setData(specifications);
        specAdapter.notifyDataSetChanged();

        // A fixed price wins; otherwise the range is shown: min 10 and max 20 give 10-20, while
        // equal values give just 10.
        if (!TextUtils.isEmpty(this.productInfo.getPrice())) {
            priceView.setText(this.productInfo.getPrice());
        }
        else {
            priceView.setText(TextUtils.equals(this.productInfo.getMinPrice(), this.productInfo.getMaxPrice())
                    ? this.productInfo.getMinPrice()
                    : this.productInfo.getMinPrice() + "-" + this.productInfo.getMaxPrice());
        }

        stockView.setText(productInfo.getTotalStock());
        GlideImageLoader.loadImage(activity, skuImage, productInfo.getDefaultSkuImageUrl());

        //价格tag
        if (!TextUtils.isEmpty(productInfo.getPriceTag())) {
            // The tag and deposit rows are only made visible here, never hidden, so the layout
            // decides their default visibility.
            priceTagView.setVisibility(View.VISIBLE);
            priceTagView.setText(productInfo.getPriceTag());
        }

        //预售定金
        if (!TextUtils.isEmpty(productInfo.getPreSaleDepositPrice())) {
            depositLayout.setVisibility(View.VISIBLE);
            depositPriceView.setText("¥" + productInfo.getPreSaleDepositPrice());
        }
    }


    /**
     * position is the index of the spec that changed and selectedValue the value tapped. The
     * method updates the slot first, then the header and the listener, then the in-stock and
     * selected flags.
     */
    @Override
    public void onSpecSelected(boolean isSelected, int position, int subPosition, ProductinfoSpecValuesBean selectedValue) {
        if (isSelected) {
            selectedSpecValues[position] = selectedValue;

            // Only the first spec reports its value id through choiceMianSpec, and it does so
            // before the SKU match below.
            if (position == 0) {
                if (listener != null) {
                    listener.choiceMianSpec(selectedValue.getSpecID());
                }
            }
        }
        else {
            selectedSpecValues[position] = null;
        }

        List<Integer> checkList = new ArrayList<>();//0未选中 1选中
        boolean checkResult = true;//true全部选中
        // checkResult ends true only when every slot is filled; an empty array also counts as
        // complete.
        for (ProductinfoSpecValuesBean valuesBean : selectedSpecValues) {
            if (valuesBean == null) {
                checkList.add(0);
                checkResult = false;
            }
            else {
                checkList.add(1);
            }
        }
        if (checkResult) {
            StringBuffer sb = new StringBuffer();
            sb.append("已选择“");

            // i counts the slots so that the last one gets the closing mark: red and L give prefix
            // + red、L + closing mark.
            int i = 0;
            for (ProductinfoSpecValuesBean valuesBean : selectedSpecValues) {
                if (i == 0) {
                    sb.append(valuesBean.getSpecValue());
                }
                else if (i == specifications.size() - 1) {
                    sb.append("、" + valuesBean.getSpecValue() + "”");
                }
                else {
                    sb.append("、" + valuesBean.getSpecValue());
                }
                i++;
            }
            chooseHintView.setText(sb.toString());

            //全部选中 匹配sku
            List<ProductSkuBean> selectSkus = new ArrayList<>();

            // Takes the first SKU whose spec ids equal the picked ids at every index; at most one
            // is collected, because the loop breaks on a match.
            for (ProductSkuBean sku : skus) {

                List<ProductinfoSpecValuesBean> specValues = sku.getSpecifications();
                // The length check keeps selectedSpecValues[j] in range and rejects SKUs built for
                // a different spec count.
                if (specValues == null || specValues.size() != selectedSpecValues.length) {
                    continue;
                }

                boolean isEqual = true;
                for (int j = 0; j < specValues.size(); j++) {
                    if (!TextUtils.equals(specValues.get(j).getSpecID(), selectedSpecValues[j].getSpecID())) {
                        isEqual = false;
                        break;
                    }
                }

                if (isEqual) {
                    selectSkus.add(sku);
                    break;
                }
            }

            if (selectSkus.size() > 0) {
                //显示匹配图片
                ProductSkuBean sku = selectSkus.get(0);

                // Price, stock and image change only when the SKU provides them; a stock of zero
                // leaves the previous stock text.
                if (!TextUtils.isEmpty(sku.getDiscountPrice())) {
                    priceView.setText(sku.getDiscountPrice());
                }
                if (sku.getStockNum() > 0) {
                    stockView.setText(sku.getStockNum() + "");
                }

                if (!TextUtils.isEmpty(sku.getImageUrl())) {
                    GlideImageLoader.loadImage(activity, skuImage, sku.getImageUrl());
                }

                // Reports the matched SKU together with the full-choice hint text.
                if (listener != null) {
                    listener.choiceChange(sku.getSkuID(), sb.toString(), sku.getDiscountPrice(), sku.getOriginPrice(), sku.getSalePrice());
                }

                selectedSkuId = sku.getSkuID();
            }
            else {
                // A complete choice that matches no SKU reports empty strings and clears
                // selectedSkuId, so buying is refused.
                if (listener != null) {
                    listener.choiceChange("", sb.toString(), "", "", "");
                }

                selectedSkuId = "";
            }
        }
        else {
            // Incomplete choice: restore the product-level price (same fixed-or-range rule as
            // bindProduct), the total stock and the default image. Specs A, B, C with only B
            // picked give a hint of prefix + A、C + closing mark.
            if (!TextUtils.isEmpty(productInfo.getPrice())) {
                priceView.setText(productInfo.getPrice());
            }
            else {
                priceView.setText(TextUtils.equals(productInfo.getMinPrice(), productInfo.getMaxPrice())
                        ? productInfo.getMinPrice()
                        : productInfo.getMinPrice() + "-" + productInfo.getMaxPrice());
            }
            stockView.setText(productInfo.getTotalStock());
            GlideImageLoader.loadImage(activity, skuImage, productInfo.getDefaultSkuImageUrl());

            StringBuffer sb = new StringBuffer();
            sb.append("请选择“");

            List<String> specNames = new ArrayList<>();

            for (int i = 0; i < selectedSpecValues.length; i++) {
                ProductinfoSpecIficationsBean specIficationsBean = specifications.get(i);

                if (selectedSpecValues[i] == null) {
                    specNames.add(specIficationsBean.getSpecName());
                }
            }
            switch (specNames.size()) {
                case 0:
                    break;
                case 1:
                    sb.append(specNames.get(0));
                    sb.append("”");
                    break;
                case 2:
                    sb.append(specNames.get(0));
                    sb.append("、");
                    sb.append(specNames.get(1));
                    sb.append("”");
                    break;
                default:
                    for (int i = 0; i < specNames.size(); i++) {
                        String specName = specNames.get(i);

                        if (i == 0) {
                            sb.append(specName);
                        }
                        else if (i == specNames.size() - 1) {
                            sb.append("、" + specName + "”");
                        }
                        else {
                            sb.append("、" + specName);
                        }
                    }
                    break;
            }

            chooseHintView.setText(sb.toString());

            // The listener gets empty SKU fields plus the prompt, and selectedSkuId is cleared.
            if (listener != null) {
                listener.choiceChange("", sb.toString(), "", "", "");
            }

            selectedSkuId = "";
        }

        // The indices of the picked specs decide which of three refresh paths follows: none
        // picked, some picked, or all picked.
        List<Integer> selectedItems = new ArrayList<>();//选中了哪些属性

        if (selectedSpecValues != null) {
            for (int i = 0; i < selectedSpecValues.length; i++) {
                if (selectedSpecValues[i] != null) {
                    selectedItems.add(i);
                }
            }
        }

        //清空没选中 全部显示
        if (selectedItems.size() == 0) {
            // Nothing picked: each value is in stock when any SKU with stock above zero has it,
            // the same rule as bindProduct.
            for (int i = 0; i < specifications.size(); i++) {
                ProductinfoSpecIficationsBean ProductinfoSpecIficationsBean = specifications.get(i);
                if (ProductinfoSpecIficationsBean.getSpecValues() == null) {
                    continue;
                }

                for (ProductinfoSpecValuesBean specValue : ProductinfoSpecIficationsBean.getSpecValues()) {

                    boolean isInStock = false;

                    for (ProductSkuBean sku : skus) {
                        if (sku.getSpecifications() != null && sku.getSpecifications().size() == specifications.size() && TextUtils.equals(sku.getSpecifications().get(i).getSpecID(), specValue.getSpecID())
                                && sku.getStockNum() > 0) {
                            isInStock = true;
                            break;
                        }
                    }
                    specValue.setInStock(isInStock);
                }
            }

            for (int i = 0; i < selectedSpecValues.length; i++) {
                if (selectedSpecValues[i] == null) {
                    continue;
                }

                for (ProductinfoSpecValuesBean specValue : specifications.get(i).getSpecValues()) {
                    if (TextUtils.equals(specValue.getSpecID(), selectedSpecValues[i].getSpecID())) {
                        specValue.setSelected(true);
                    }
                }
            }

            specAdapter.setData(specifications);
            specAdapter.notifyDataSetChanged();
            return;
        }

        // Some picked: recompute the flags of every spec except the one that just changed, whose
        // values keep their current flags.
        if (selectedItems.size() < selectedSpecValues.length) {
            //少选中 显示单个
            for (int i = 0; i < specifications.size(); i++) {
                if (i == position || specifications.get(i).getSpecValues() == null) {
                    continue;
                }

                for (ProductinfoSpecValuesBean specValue : specifications.get(i).getSpecValues()) {
                    boolean isInStock = false;

                    // A value stays in stock only if one SKU with stock above zero has it at index
                    // i and agrees with every picked slot. Example: color red is picked and size
                    // is not, so size M counts only if a red, M SKU has stock.
                    for (ProductSkuBean sku : skus) {
                        if (sku.getSpecifications() == null || sku.getSpecifications().size() != specifications.size()) {
                            continue;
                        }

                        if (TextUtils.equals(sku.getSpecifications().get(i).getSpecID(), specValue.getSpecID())) {

                            if (sku.getStockNum() > 0) {
                                isInStock = true;

                                // Checks each other picked spec; one mismatch clears isInStock for
                                // this SKU, and the search moves on to the next SKU.
                                for (int selectIndex : selectedItems) {
                                    if (i == selectIndex) {
                                        continue;
                                    }

                                    if (TextUtils.equals(sku.getSpecifications().get(selectIndex).getSpecID(), selectedSpecValues[selectIndex].getSpecID())) {

                                    }
                                    else {
                                        isInStock = false;
                                    }
                                }

                                if (isInStock) {
                                    break;
                                }
                            }
                        }
                    }
                    specValue.setInStock(isInStock);
                }
            }

            // Marks the picked values as selected so that the flags the adapter receives match
            // selectedSpecValues.
            for (int i = 0; i < selectedSpecValues.length; i++) {
                if (selectedSpecValues[i] == null) {
                    continue;
                }

                for (ProductinfoSpecValuesBean specValue : specifications.get(i).getSpecValues()) {
                    if (TextUtils.equals(specValue.getSpecID(), selectedSpecValues[i].getSpecID())) {
                        specValue.setSelected(true);
                    }
                }
            }

            specAdapter.setData(specifications);
            specAdapter.notifyDataSetChanged();
            return;
        }

        //全选中 只显示选中的那些
        for (int i = 0; i < selectedSpecValues.length; i++) {
            // All picked: the in-stock flags are left as they were, and only the picked values are
            // marked selected.
            if (selectedSpecValues[i] == null) {
                continue;
            }

            for (ProductinfoSpecValuesBean specValue : specifications.get(i).getSpecValues()) {
                if (TextUtils.equals(specValue.getSpecID(), selectedSpecValues[i].getSpecID())) {
                    specValue.setSelected(true);
                }
            }
        }

        specAdapter.setData(specifications);
        specAdapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Buy taps arrive only when the constructor attached this listener to the button.
        switch (v.getId()) {
            case R.id.choicedialog_buynow: {
                if (listener != null) {
                    // An empty selectedSkuId (incomplete choice, no matching SKU, or never set)
                    // shows which spec is missing instead of buying.
                    if (TextUtils.isEmpty(selectedSkuId)) {
                        ToastUtils.showShortToast(buildMissingSpecHint());
                    }
                    else {
                        listener.buyNow();
                    }
                }

                // Dismisses once a SKU is chosen, even when no listener is set.
                if (!TextUtils.isEmpty(selectedSkuId)) {
                    dismiss();
                }
            }
            break;
            case R.id.choicedialog_close: {
                dismiss();
            }
            break;
            default:
                break;
        }
        // Reports every click, whatever the view, to the analytics SDK after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
