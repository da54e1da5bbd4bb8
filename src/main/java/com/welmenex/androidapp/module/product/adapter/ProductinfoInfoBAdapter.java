/*
 * Binds product attribute reference beans to RecyclerView rows through the AdvancedAdapter base.
 * Each row shows an image, the name, and the length and width joined with "x". A status of "1"
 * switches the left icon and name color to the selected style. Rows are inflated from
 * item_productinfo_infob, and the holder reports positions minus the header count.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductAttrReferenceBean;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

/**
 * Product info reference items with size, version B
 */
public class ProductinfoInfoBAdapter extends AdvancedAdapter<ProductinfoInfoBAdapter.ProductInfoViewHolder, ProductAttrReferenceBean> {

    /**
     * Used for image loading and color lookup while binding.
     */
    private Context context;

    public ProductinfoInfoBAdapter(Context context) {
        super();
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindAdvanceViewHolder(ProductInfoViewHolder vh, int position) {
        ProductAttrReferenceBean item = getData().get(position);

        GlideImageLoader.loadImage(context, vh.image, item.getImg_url());
        vh.nameText.setText(item.getName());
        // For example, length 30 and width 20 display as "30x20".
        vh.contentText.setText(item.getLength()+"x"+item.getWidth());

        //Selected
        if(TextUtils.equals(item.getStatus(),"1")){
            GlideImageLoader.loadResource(context, vh.leftIcon, R.mipmap.ic_productinfo_info_left_select);
            vh.nameText.setTextColor(context.getResources().getColor(R.color.N0D0E15));
        }else{
            GlideImageLoader.loadResource(context, vh.leftIcon, R.mipmap.ic_productinfo_info_left);
            vh.nameText.setTextColor(context.getResources().getColor(R.color.N808080));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes in the XML are not applied
        // at inflation.
        return new ProductInfoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_infob, null)
        );
    }

    class ProductInfoViewHolder extends ViewHolder {
        private ImageView image, leftIcon;
        private TextView nameText, contentText;

        public ProductInfoViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.proinfoTtemIc);
            leftIcon = v.findViewById(R.id.proinfoTtemleftIc);
            nameText = v.findViewById(R.id.proinfoTtemName);
            contentText = v.findViewById(R.id.proinfoTtemContent);
        }

        @Override
        public int getAdpPosition() {
            // Subtracting the header rows turns the adapter position into an index into the data
            // list.
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
