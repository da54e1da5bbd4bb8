/*
 * Shows fuzzy name matches as single-line text rows, in bold for matches of type direct and in the
 * normal face otherwise. Each row is tagged with its position and uses the base adapter as its
 * click listener, which turns a tap into an item click carrying that position.
 */
package com.welmenex.androidapp.module.h5.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchTipBean;

import java.util.List;

/**
 * 模糊匹配人名adapter
 */

public class FuzzMatchPersonAdapter extends BaseRecyclerAdapter<SearchTipBean.ModelsBean, FuzzMatchPersonAdapter.PersonViewHolder> {

    public FuzzMatchPersonAdapter(Context context, List<SearchTipBean.ModelsBean> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        // BaseRecyclerAdapter.onClick reads this position tag to report the tapped item.
        holder.itemView.setTag(position);
        holder.nameView.setText(items.get(position).getName());
        // getType must not be null here, or equals throws. Any type other than direct gets the
        // normal face.
        if (items.get(position).getType().equals("direct")) {
            //设置加粗：1
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            //设置正常：0
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_cell_select_single, parent, false);
        PersonViewHolder viewHolder = new PersonViewHolder(view);
        // The adapter itself handles row clicks, so the tag set in onBindViewHolder becomes the
        // reported position.
        view.setOnClickListener(this);
        return viewHolder;
    }


    class PersonViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        PersonViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_select_info);
        }
    }
}
