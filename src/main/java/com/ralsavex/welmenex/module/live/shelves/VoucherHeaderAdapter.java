/*
 * Lists live-room vouchers, with each item showing a benefit value, a condition value and a
 * background image coloured by voucher type and status. Tapping an item's background first checks
 * login through SdkManager, and a logged-out user is sent to the login screen instead. For a
 * voucher at status 0, a tap sends a claim request for the voucher code, tagged with the current
 * room id. When the request succeeds, or fails with reason_id 3, the bean moves to status 1 and
 * the same holder is recoloured in place. Colour choice lives in applyVoucherColors, which both
 * binding and the claim callback call.
 */
package com.ralsavex.welmenex.module.live.shelves;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveReceiveVoucherRst;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherListBean;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1;
import com.ralsavex.welmenex.module.live.utils.IApiResult;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class VoucherHeaderAdapter extends LiveAdvancedAdapter<VoucherHeaderAdapter.Holder, LiveVoucherListBean> {
    /**
     * Supplies colour resources and serves as the host for the login screen.
     */
    private final Activity activity;
    public VoucherHeaderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hbl_live_item_shelves_dialog_voucher, null, false));
    }

    @Override
    public void onBindItemViewHolder(Holder holder, int position) {
        // Empty benefit or condition strings clear whatever text the recycled
        // view last showed.
        LiveVoucherListBean voucherBean = getData().get(position);
        if(!TextUtils.isEmpty(voucherBean.getBenefitValue())){
            holder.benefitValue1.setText(voucherBean.getBenefitValue());
        } else {
            holder.benefitValue1.setText("");
        }
        if(!TextUtils.isEmpty(voucherBean.getConditionValue())){
            holder.conditionValue.setText(voucherBean.getConditionValue());
        } else {
            holder.conditionValue.setText("");
        }
        // Colours follow the bean's type and status at bind time; the claim callback calls the
        // same method again after changing the status.
        applyVoucherColors(holder, voucherBean);
        // The bean and holder are captured here, so the claim callback updates exactly these
        // objects.
        holder.backgroundImage.setOnClickListener(v -> onVoucherClick(voucherBean, holder, v));
    }

    /**
     * Kept as an inner class so getRealPosition can read the enclosing adapter's header count.
     */
    public class Holder extends LiveAdvancedAdapter.ViewHolder {
        ImageView backgroundImage;
        TextView benefitValue1;
        TextView benefitValue2;
        TextView conditionValue;

        public Holder(View inflate) {
            super(inflate);
            this.backgroundImage = inflate.findViewById(R.id.backgroud);
            this.benefitValue1 = inflate.findViewById(R.id.benefitValue1);
            this.benefitValue2 = inflate.findViewById(R.id.benefitValue2);
            this.conditionValue = inflate.findViewById(R.id.conditionValue);

        }

        // Position within the data list, not counting header items
        @Override
        public int getRealPosition() {
            return getAdapterPosition() - VoucherHeaderAdapter.this.getHeaderCount();
        }
    }

    @SensorsDataInstrumented
    private void onVoucherClick(LiveVoucherListBean bean, Holder holder, View v) {
        SdkManager sdkManager = SdkManager.instance;
        // A logged-out user is sent to login and no request is made, but the click is still
        // tracked before returning.
        if (!sdkManager.getAbility().isLogin()) {
            goToLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only a voucher still at status 0 sends a request; taps on any other status only record
        // the click.
        if(bean.getStatus() == 0){
            // The source tag joins a fixed prefix with the room id, so room id 123 gives
            // "live-123".
            sdkManager.getAbility().getVoucher(bean.getVoucherCode(), 1, "live-" + LiveRoomActivity.ROOM_ID, new IApiResult<LiveHttpResultV1<LiveReceiveVoucherRst>>() {
                @Override
                public void onComplete(LiveHttpResultV1<LiveReceiveVoucherRst> result) {
                    LiveReceiveVoucherRst data = result.getData();
                    // Success, or a failure whose data has reason_id 3, both move the bean to
                    // status 1, which switches the item to the bg2 or bg4 image.
                    if (result.getSuccess()) {
                        bean.setStatus(1);
                        applyVoucherColors(holder, bean);
                    } else {
                        if(data != null && data.getReason_id() == 3){
                            bean.setStatus(1);
                            applyVoucherColors(holder, bean);
                        }
                    }
                    // The server message is shown only when the response carries data, whatever
                    // the success flag.
                    if(data != null){
                        ToastUtils.showShortToast(result.getMessage());
                    }
                }

                @Override
                public void onException(@NotNull Throwable throwable) {

                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Type 0 uses bg1 and bg2, and every other type uses bg3 and bg4. Within each type, status 0
     * picks the first image and any other status picks the second. All three text views share one
     * colour, including benefitValue2, whose text this adapter never sets.
     */
    private void applyVoucherColors(Holder holder, LiveVoucherListBean bean) {
        if(bean.getType() == 0){
            if(bean.getStatus() == 0){
                holder.backgroundImage.setImageResource(R.mipmap.hbl_live_shelves_voucher_bg1);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.HBL_LIVE_FF5807));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.HBL_LIVE_FF5807));
                holder.conditionValue.setTextColor(activity.getColor(R.color.HBL_LIVE_FF5807));
            } else {
                holder.backgroundImage.setImageResource(R.mipmap.hbl_live_shelves_voucher_bg2);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.HBL_LIVE_FFBB99));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.HBL_LIVE_FFBB99));
                holder.conditionValue.setTextColor(activity.getColor(R.color.HBL_LIVE_FFBB99));
            }
        } else {
            if (bean.getStatus() == 0) {
                holder.backgroundImage.setImageResource(R.mipmap.hbl_live_shelves_voucher_bg3);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                holder.conditionValue.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
            } else {
                holder.backgroundImage.setImageResource(R.mipmap.hbl_live_shelves_voucher_bg4);
                holder.benefitValue1.setTextColor(activity.getColor(R.color.HBL_LIVE_FFA4A2));
                holder.benefitValue2.setTextColor(activity.getColor(R.color.HBL_LIVE_FFA4A2));
                holder.conditionValue.setTextColor(activity.getColor(R.color.HBL_LIVE_FFA4A2));
            }
        }
    }


    private void goToLogin(){
        // The hosting activity is passed as the starting context, and the second argument is null.
        SdkManager.instance.getAbility().jumpLogin(activity, null);
    }

}
