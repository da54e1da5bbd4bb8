/*
 * Fills a grid of check-box cells for one group, showing at most 6 unless the group is opened in
 * full. A check updates the model and posts a DrawCheckEvent carrying the group and drawer
 * positions. It then makes the "all" entry and the others exclusive of each other and reports a
 * "category" filter change to the shared listener. The list given to the constructor is the same
 * list the base adapter displays, so updateOtherItems changes what is shown.
 */
package com.welmenex.androidapp.adapter.search.draw.type;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.search.SearchStateItemBean;
import com.welmenex.androidapp.event.search.DrawCheckEvent;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * item类型的grid view
 */
public class SearchDrawAllTypeItemAdapter extends BaseQuickAdapter<SearchStateItemBean, BaseViewHolder> {

    private List<SearchStateItemBean> list;
    private int groupPosition;
    private int drawPosi;
    /**
     * Never changes after construction; getItemCount reads it on every count.
     */
    private boolean isOpenAll;
    private Context context;
    private SearchVAdapter.CheckChangedListener checkListener;


    /**
     * @param groupPosition 父级标题在列表中的位置
     * @param isOpenAll 是否展开全部，否则最多显示6个
     */
    public SearchDrawAllTypeItemAdapter(Context context, List<SearchStateItemBean> data, int groupPosition, int  drawPosi,  boolean isOpenAll,SearchVAdapter.CheckChangedListener checkListener) {
        super(R.layout.item_search_state_draw_item, data);
        this.context = context;
        this.list = data;
        this.groupPosition = groupPosition;
        this.drawPosi = drawPosi;
        this.isOpenAll = isOpenAll;
        this.checkListener = checkListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchStateItemBean item) {
        helper.setText(R.id.tv_draw_item_name,item.getName());
        CheckBox cb = helper.getView(R.id.tv_draw_item_name);
        // Cleared first so setting the stored state on a recycled cell does not fire
        // onItemChecked, which would post events and rewrite the group.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isChecked());
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked( item, helper, buttonView, isChecked));
    }

    private void onItemChecked( SearchStateItemBean item, @NonNull BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        item.setChecked(isChecked);
        // drawPosi is passed unchanged in every event from this adapter, while the position is
        // read from the cell at the moment of the check.
        EventBusUtils.post(new DrawCheckEvent(groupPosition,helper.getLayoutPosition(),item.getName(),isChecked,item.isAll(),drawPosi));


        /**
         * 更新本组其他数据的选中状态
         */
        updateOtherItems(item.isAll(),item.getName(),isChecked);

        /**
         * 通知筛选条件变化
         */
        checkListener.checkChanged(new SearchCheckEventBean(null, item.getValue(), isChecked, "category", item.getName(), null, null));
    }

    /**
     * 根据当前选中项更新本组其他项的选中状态
     * @param isAll 当前数据是否是全部
     * @param name 对应的名字
     * @param isChecked 是否选中
     */
    public void updateOtherItems(boolean isAll, String name,boolean isChecked){
        /**
         * 选中的那个为全部
         */
        if(isAll && isChecked){
            // The stored models change here; the rows on screen are bound again below.
            for (SearchStateItemBean stateItemBean:list) {
                /**
                 * 其他数据需要更新为不选中
                 */
                if(!stateItemBean.getName().equals(name)) {
                    // isChecked is true in this branch, so every entry with a different name is
                    // unchecked; entries sharing the checked name keep their state.
                    stateItemBean.setChecked(!isChecked);
                }
            }
        }
        /**
         * 若选中的为其他，则需要将全部的设置为不选中
         */
        if(!isAll && isChecked){
            // Relies on the "all" entry being at index 0; checking any other entry unchecks it.
            // Unchecking takes neither branch, so the rest of the group stays as it is.
            list.get(0).setChecked(false);
        }
        // Rebinds every visible cell; because convert clears each listener before setChecked, this
        // rebind does not fire further checks.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 entries give 6 when closed and 10 when opened; 4 entries give 4 either way;
        // a null list falls through to the base count.
        return list==null || list.size()<=6 || isOpenAll ? super.getItemCount() : 6;
    }
}
