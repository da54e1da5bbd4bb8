/*
 * Shows each specification group as a row with a title and a LabelsView of its values. Each label
 * is styled from its value's stock and selection flags. An interceptor decides label changes from
 * stock alone, and every selection change goes to the listener with the row position and the label
 * index. The listener and activity are set once in the constructor, and the activity supplies the
 * colors and drawables used during binding.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductinfoSpecIficationsBean;
import com.welmenex.androidapp.bean.ProductinfoSpecValuesBean;
import com.welmenex.androidapp.view.LabelsView;

import java.util.List;

//详情页的数据适配器
public class ProductinfoChoiceSpecAdapter extends AdvancedAdapter<ProductinfoChoiceSpecAdapter.SpecViewHolder, ProductinfoSpecIficationsBean> {
    /**
     * May be null, in which case selection changes are not reported to anyone.
     */
    private OnSpecSelectListener listener;
    public interface OnSpecSelectListener{
        void onSpecSelected(boolean isSelected, int specParentIndex,int specChildIndex, ProductinfoSpecValuesBean bean);
    }

    private Activity activity;


    public ProductinfoChoiceSpecAdapter(OnSpecSelectListener onLabelSelectedListener, Activity activity) {
        listener = onLabelSelectedListener;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so layout params on the item root are not
        // resolved against the RecyclerView.
        return new SpecViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_spec_choice,null,false));
    }

    @Override
    public void onBindAdvanceViewHolder(SpecViewHolder holder, int position) {
        ProductinfoSpecIficationsBean bean = getData().get(position);
        // A null or empty name skips setText, so the title keeps whatever text the view already
        // holds.
        if(!TextUtils.isEmpty(bean.getSpecName()))
            holder.title.setText(bean.getSpecName());
        List<ProductinfoSpecValuesBean> specValues = bean.getSpecValues();
        holder.labels.setLabels(specValues, new LabelsView.LabelTextProvider<ProductinfoSpecValuesBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ProductinfoSpecValuesBean data) {
                //根据库存和选中状态设置标签样式
               if(!data.isInStock()){
                   label.setTextColor(activity.getColor(R.color.CCCCCC));
                   label.setBackground(activity.getDrawable(R.drawable.label_bg));
               }else{
                   // Stock is checked first, so an out-of-stock value gets the gray style even if
                   // its selected flag is set.
                   if(data.isSelected()){
                       label.setBackground(activity.getDrawable(R.drawable.label_select_bg));
                       label.setTextColor(activity.getColor(R.color.F20A0A));
                   }else{
                       label.setBackground(activity.getDrawable(R.drawable.label_bg));
                       label.setTextColor(activity.getColor(R.color.N0D0E15));
                   }
               }

                // The label shows the returned value text; the styling above is applied directly
                // to the same TextView.
                return data.getSpecValue();
            }
        });
        holder.labels.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeInterceptor() {
            @Override
            public boolean onIntercept(TextView label, Object data, boolean isSelectNow, boolean isAlreadySelect, int position) {
                // Ignores the label, selection flags and position and looks only at the bound
                // value's stock.
                return !((ProductinfoSpecValuesBean)data).isInStock();
            }
        });
        holder.labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect,int specChild) {
                if(listener != null){
                    // position is the row index captured at bind time and becomes the parent
                    // index; specChild is the label index within that row.
                    listener.onSpecSelected(isSelect,position,specChild,(ProductinfoSpecValuesBean)data);
                }
            }
        });
    }






    class SpecViewHolder extends AdvancedAdapter.ViewHolder{
        private LabelsView labels;
        private TextView title;

        public SpecViewHolder(View viewHolder) {
            super(viewHolder);
            labels = viewHolder.findViewById(R.id.labels);
            title = viewHolder.findViewById(R.id.title);
        }

        @Override
        public int getAdpPosition() {
            // Removes header rows from the count, e.g. with one header, adapter position 3 maps to
            // data index 2.
            return this.getAdapterPosition() - getHeaderCount();
        }
    }


}
