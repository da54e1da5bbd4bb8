/*
 * Renders an appraisal report card from an AppraisalReport plus a product image URL. The
 * constructor inflates the layout and adds its root. setRaisalReportData then sizes the top banner
 * to the screen width, fills the result and basis lists, appraiser tags and images, brand, name
 * and serial number. Last, it posts a step that pushes the stamp image down by however much the
 * product info block grew past 210dp, since that height is only known after layout. Most texts and
 * images are set only when their value is non-empty, so missing values leave what the view already
 * showed; the serial number row is the exception and is cleared.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenex.androidapp.bean.AppraisalReport;
import com.welmenex.androidapp.bean.AppraisalReportProinfo;
import com.welmenex.androidapp.databinding.ViewRaisalReportBinding;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.module.product.adapter.CheckBasisAdapter;
import com.welmenex.androidapp.module.product.adapter.ProductinfoCheckResultAdaapterB;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import java.util.List;

public class ProductRaisalReportView extends LinearLayout {
    // 视图绑定对象
    private final ViewRaisalReportBinding binding;
    // 布局常量
    private static final int TOP_MARGIN_DP = 218;
    /**
     * Product info block height at or below which the stamp keeps its base TOP_MARGIN_DP margin;
     * any extra height is added to the margin.
     */
    private static final int MIN_HEIGHT_DP = 210;
    // 上下文对象
    private final Context context;

    /**
     * 构造函数
     * @param context 上下文环境
     */
    public ProductRaisalReportView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文环境
     * @param attrs 属性集合
     */
    public ProductRaisalReportView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     * @param context 上下文环境
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式
     */
    public ProductRaisalReportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent, so the layout root's own XML layout params are not applied
        // and addView gives it this LinearLayout's default params.
        binding = ViewRaisalReportBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }


    /**
     * 调度顶部边距调整
     */
    private void scheduleTopMarginAdjust() {
        // Posted to the product info layout so it runs after the pending layout pass. Read
        // synchronously, getHeight could still be 0 or reflect the previous data.
        binding.headerCheckreportProductInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                adjustTopMargin();
            }
        });
    }
    /**
     * 调整顶部边距
     */
    private void adjustTopMargin() {
        // The cast requires the stamp to sit directly in a RelativeLayout; another parent type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.checkreportStamp.getLayoutParams();
        int minHeight = DensityUtils.dpToPxWithContext(context, MIN_HEIGHT_DP);
        int product_height = binding.headerCheckreportProductInfoLayout.getHeight();
        // Only height beyond the minimum counts. At density 3, 210dp is 630px: a 700px block gives
        // 70px extra and a margin of 654+70=724px, while a 500px block gives 0 and keeps 654px.
        int product_padding = Math.max(0, product_height - minHeight);

        // 计算新的顶部边距
        int newTopMargin = DensityUtils.dpToPxWithContext(context, TOP_MARGIN_DP) + product_padding;
        params.topMargin = newTopMargin;
        // Reassigning the params is what requests a new layout with the changed margin.
        binding.checkreportStamp.setLayoutParams(params);
    }


    /**
     * 设置报告数据
     * @param auditInfo 报告信息
     * @param pro_img 商品图片
     */
    public void setRaisalReportData(AppraisalReport auditInfo, String pro_img) {

        // 报告图片左右间距10
        LayoutParams layoutParams = (LayoutParams) binding.checkTopImg.getLayoutParams();
        int leftRight = 10 ;
        // The 10dp is subtracted once in total, not per side. At 1080px screen width and density 3
        // the image is 1050px wide and 1050*50/365 = 143px high after integer division.
        layoutParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPxWithContext(context, leftRight);
        // 图片宽高比例为 365/50
        layoutParams.height = (layoutParams.width * 50) / 365;
        binding.checkTopImg.setLayoutParams(layoutParams);

        // 检验项目
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.headerCheckresultRecyclervire.setLayoutManager(linearLayoutManager);
        // A null or empty list leaves the RecyclerView with only its layout manager and any
        // adapter from an earlier call. Otherwise a new adapter is created on each call.
        List<String> list = auditInfo.getAppraisalResultList();
        if (list != null && list.size() > 0) {
            AdvancedAdapter b_adapter = new ProductinfoCheckResultAdaapterB();
            binding.headerCheckresultRecyclervire.setAdapter(b_adapter);
            b_adapter.setData(list);
        }
        // 检验依据
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.checkBasis.setLayoutManager(linearLayoutManager2);
        List<String> basislist = auditInfo.getAuditBasis();
        if (basislist != null && basislist.size() > 0) {
            AdvancedAdapter b_adapter = new CheckBasisAdapter();
            binding.checkBasis.setAdapter(b_adapter);
            b_adapter.setData(basislist);
        }

        // 检验信息
        List<String> auditOpTitle = auditInfo.getAuditOpTitle();
        // The second tag is hidden first and shown again only when a second title exists. An empty
        // title keeps its tag visible with the previous text.
        if (auditOpTitle != null && auditOpTitle.size() > 0) {
            binding.jiandingshiTag1.setVisibility(VISIBLE);
            binding.jiandingshiTag2.setVisibility(GONE);
            if (!TextUtils.isEmpty(auditOpTitle.get(0))) {
                binding.jiandingshiTag1.setText(auditOpTitle.get(0));
            }
            if (auditOpTitle.size() > 1) {
                binding.jiandingshiTag2.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(auditOpTitle.get(1))) {
                    binding.jiandingshiTag2.setText(auditOpTitle.get(1));
                }
            }
        }
        // 鉴定师图片
        String mJiandingshi = auditInfo.getAuditOpImg();
        if (!TextUtils.isEmpty(mJiandingshi)) {
            GlideImageLoader.loadSizedImage(context, binding.headerCheckreportJiandingshi, auditInfo.getAuditOpImg());
        }
        if (!TextUtils.isEmpty(pro_img)) {
            GlideImageLoader.loadSizedImage(context, binding.headerCheckreportImg, pro_img);
        }

        // With no product info, brand and name keep their current text and the serial number is
        // treated as missing.
        AppraisalReportProinfo appraisalReportProinfo = auditInfo.getProInfo();
        if (appraisalReportProinfo != null && !TextUtils.isEmpty(appraisalReportProinfo.getBrand_name())) {
            binding.headerCheckreportBname.setText(appraisalReportProinfo.getBrand_name());
        }
        if (appraisalReportProinfo != null && !TextUtils.isEmpty(appraisalReportProinfo.getPro_name())) {
            binding.headerCheckreportPname.setText(appraisalReportProinfo.getPro_name());
        }

        // 显示商品序列号
        String serialNo = appraisalReportProinfo != null ? appraisalReportProinfo.getSerial_no() : null;
        // Whitespace-only values count as missing. A value of " A12 " shows as "序列号：A12". The text
        // is cleared when hidden so an earlier serial cannot reappear.
        if (!TextUtils.isEmpty(serialNo) && !TextUtils.isEmpty(serialNo.trim())) {
            binding.tvProductSerialNo.setVisibility(View.VISIBLE);
            binding.tvProductSerialNo.setText("序列号：" + serialNo.trim());
        } else {
            binding.tvProductSerialNo.setVisibility(View.GONE);
            binding.tvProductSerialNo.setText("");
        }

        // Scheduled after the texts and serial row are set, because those change the height of the
        // block that adjustTopMargin measures.
        scheduleTopMarginAdjust();

        // 图片
        if (!TextUtils.isEmpty(auditInfo.getAuditImg())) {
            GlideImageLoader.loadSizedImage(context, binding.checkreportStamp, auditInfo.getAuditImg());
        }
    }
}
