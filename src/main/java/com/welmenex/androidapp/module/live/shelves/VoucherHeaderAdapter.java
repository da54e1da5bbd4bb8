/*
 * Binds voucher rows in a shelf list. Each row shows benefit and condition text, gets a background
 * and text colors chosen from the voucher's type and status, and gets a tap handler that may claim
 * the voucher. bindStyle is also called by the claim callback after it sets the status to 1, so
 * the row switches to its claimed look without a rebind. openLogin is called from the click
 * listener for logged-out users.
 */
package com.welmenex.androidapp.module.live.shelves;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherListBean;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;

// 优惠券
public class VoucherHeaderAdapter extends AdvancedAdapter<VoucherHeaderAdapter.VoucherViewHolder, LiveVoucherListBean> {

    /**
     * Used for color lookups and as the context that starts the login flow.
     */
    private Activity activity;
    public VoucherHeaderAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onBindAdvanceViewHolder(VoucherViewHolder viewHolder, int position) {
        LiveVoucherListBean bean = getData().get(position);
        // Empty values leave whatever text a recycled view last showed.
        if (!TextUtils.isEmpty(bean.getBenefitValue())){
            viewHolder.benefitValue1.setText(bean.getBenefitValue());
        }
        if (!TextUtils.isEmpty(bean.getConditionValue())){
            viewHolder.conditionValue.setText(bean.getConditionValue());
        }
        // Runs on every bind; bindStyle sets the background and all three colors in each branch,
        // so a recycled view never keeps the previous row's style.
        bindStyle(viewHolder, bean);
//点击事件
        viewHolder.background.setOnClickListener(new VoucherClickListener(this, bean, viewHolder));
    }

    /**
     * Type 0 uses backgrounds bg1 and bg2, and any other type uses bg3 and bg4. Within each pair,
     * status 0 gets the first background and color, and any other status the second. Example: type
     * 2 with status 1 picks bg4 and FFA4A2 text.
     */
    final void bindStyle(VoucherViewHolder holder, LiveVoucherListBean bean){
        if (bean.getType() == 0) {
            if (bean.getStatus() == 0) { // 可领取
                holder.background.setImageResource(R.mipmap.live_shelves_voucher_bg1);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.FF5807));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.FF5807));
                holder.conditionValue.setTextColor(activity.getColor(R.color.FF5807));
            } else {
                holder.background.setImageResource(R.mipmap.live_shelves_voucher_bg2);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.FFBB99));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.FFBB99));
                holder.conditionValue.setTextColor(activity.getColor(R.color.FFBB99));
            }
        } else {
            if (bean.getStatus() == 0) { // 可领取
                holder.background.setImageResource(R.mipmap.live_shelves_voucher_bg3);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.F20A0A));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.F20A0A));
                holder.conditionValue.setTextColor(activity.getColor(R.color.F20A0A));
            } else {
                holder.background.setImageResource(R.mipmap.live_shelves_voucher_bg4);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.FFA4A2));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.FFA4A2));
                holder.conditionValue.setTextColor(activity.getColor(R.color.FFA4A2));
            }
        }
    }

    //打开登录界面
    final void openLogin() {
       // Starts the default login flow from the activity, passing null for the last argument.
       LoginManager.startLogin(new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(), activity, null);

    }


    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return  new VoucherViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shelves_dialog_voucher, null, false));
    }

    /**
     * Caches the row's views; benefitValue2 is only recolored here and is never given text by this
     * adapter.
     */
    class VoucherViewHolder extends AdvancedAdapter.ViewHolder {

        ImageView background;
        TextView benefitValue1;
        TextView benefitValue2;
        TextView conditionValue;
        public VoucherViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.backgroud);
            benefitValue1 = itemView.findViewById(R.id.benefitValue1);
            benefitValue2 = itemView.findViewById(R.id.benefitValue2);
            conditionValue = itemView.findViewById(R.id.conditionValue);
        }

        @Override
        public int getAdpPosition() {
           // Subtracts the header count so the result indexes the data list, e.g. adapter position
           // 3 with one header gives 2.
           return getAdapterPosition() - getHeaderCount();
        }
    }
}
