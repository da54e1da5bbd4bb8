/*
 * Binds a product list in which each row can be selected. A row shows a select icon, image, brand,
 * name, price, description and an optional hand-price line. Tapping a row flips the select flag on
 * its MyTipProductListBean and rebinds that row. Selection state therefore lives in the beans
 * returned by getData(), so whoever holds that list can read which items were picked.
 */
package com.welmenex.androidapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MyTipProductListBean;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.PriceTextView2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageDialogAdapter extends AdvancedAdapter<MessageDialogAdapter.ProductViewHolder, MyTipProductListBean> {
    private Context context;
    public MessageDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item layout's root are
        // not applied from a parent.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_dialog_productlist, null, false));
    }

    @Override
    public void onBindAdvanceViewHolder(final ProductViewHolder holder, final int position) {
        // position must be a valid index into getData().
        final MyTipProductListBean data = getData().get(position);
        // The icon is chosen on every bind, so a toggled flag shows after notifyItemChanged
        // rebinds the row.
        if (data.isSelect()){
            holder.selectIcon.setImageResource(R.mipmap.slect_icon);
        }else{
            holder.selectIcon.setImageResource(R.mipmap.unslect_icon);
        }
        // Empty fields are cleared, so a recycled row does not show the previous
        // item's text or image.
        if (!TextUtils.isEmpty(data.getPhoto_url())){
            GlideImageLoader.loadSizedImage(context, holder.productImage, data.getPhoto_url());
        }else{
            holder.productImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(data.getBrand_name())){
            holder.brandName.setText(data.getBrand_name());
        }else{
            holder.brandName.setText("");
        }

        if (!TextUtils.isEmpty(data.getName())){
            holder.productName.setText(data.getName());
        }else{
            holder.productName.setText("");
        }

        if (!TextUtils.isEmpty(data.getDiscount_price())){
            holder.price.setText(data.getDiscount_price());
        }else{
            holder.price.setText("");
        }

        if (!TextUtils.isEmpty(data.getReduce_price_tip())){
            holder.dsc.setText(data.getReduce_price_tip());
        }else{
            holder.dsc.setText("");
        }

        ProductInfoOnHandPriceBean onHandPriceBean = data.getOn_hand_price();
        // The inner check repeats the outer one, so its GONE branch never runs; the outer else
        // hides a missing price.
        if (onHandPriceBean!=null && !TextUtils.isEmpty(onHandPriceBean.getPrice())){
            if (!TextUtils.isEmpty(onHandPriceBean.getPrice())){
                holder.handPrice.setVisibility(View.VISIBLE);
                // A type of exactly "1" selects the first label; any other type, including null,
                // selects the second.
                if (TextUtils.equals("1", onHandPriceBean.getType())){
                    holder.handPrice.setText("到手价 ¥"+ onHandPriceBean.getPrice());
                }else{
                    holder.handPrice.setText("券后价 ¥"+ onHandPriceBean.getPrice());
                }
            }else{
                holder.handPrice.setVisibility(View.GONE);
            }
        }else{
            holder.handPrice.setVisibility(View.GONE);
        }
        // The listener captures this bind's data and position. A tap flips the bean directly, and
        // notifyItemChanged reruns this method for that row.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                data.setSelect(!data.isSelect());
                notifyItemChanged(position);
                // Reports the click to the analytics helper after the state change.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Looks up each child view once per inflated row so binds avoid repeated findViewById calls.
     */
    class ProductViewHolder extends ViewHolder {
        LinearLayout root;
        ImageView selectIcon;
        ImageView productImage;
        TextView brandName;
        PriceTextView2 price;
        TextView productName;
        TextView dsc;
        TextView handPrice;

        public ProductViewHolder(View itemView) {
            super(itemView);
            root=itemView.findViewById(R.id.root);
            selectIcon=itemView.findViewById(R.id.select_icon);
            productImage=itemView.findViewById(R.id.product_img);
            brandName=itemView.findViewById(R.id.brand_name);
            price=itemView.findViewById(R.id.price);
            productName=itemView.findViewById(R.id.product_name);
            dsc=itemView.findViewById(R.id.dsc);
            handPrice=itemView.findViewById(R.id.handprice);
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition();
        }
    }
}
