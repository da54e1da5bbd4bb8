/*
 * Binds the groups of a vertical filter panel. Each row shows a title, a comma-joined note and,
 * for long groups, an expand checkbox above a nested SearchVerticalItemAdapter list of options.
 * convert looks up views into shared fields that bindOpenIcon and bindNote then use, so those
 * calls must follow the lookups for the same row. The horizontal position, the group's row
 * position, the class type and the listener are handed to the nested adapter so that option
 * changes can be traced back to their group.
 */
package com.welmenex.androidapp.adapter.search.vertical;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchVAdapter extends BaseQuickAdapter<SearchFilterItemChildBean1, BaseViewHolder> {
    private final android.content.Context context;
    /**
     * Position of the horizontal entry this panel belongs to; it is only passed through to the
     * nested adapters.
     */
    private final int hPosition;
    private final CheckChangedListener listener;
    /**
     * Decides title visibility and is passed on to the option adapters. The values condition,
     * discount and series_name hide the title row.
     */
    private final String classType;
    /**
     * True lays options out as a single-column list, false as a two-column grid.
     */
    private final boolean isShowVerticalIndex;

    // 定义接口
    public interface CheckChangedListener {
        void checkChanged(SearchCheckEventBean searchCheckEventBean);
    }

    private TextView noteView;

    private CheckBox closeCheckBox;

    public SearchVAdapter(Context context, List<SearchFilterItemChildBean1> data, int hPosition, CheckChangedListener checkChangedListener, String classType, boolean isShowVerticalIndex) {
        super(R.layout.item_search_state_vertical_title, data);
        this.hPosition = hPosition;
        this.context = context;
        listener = checkChangedListener;
        this.classType = classType;
        this.isShowVerticalIndex = isShowVerticalIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFilterItemChildBean1 item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_search_vertical);
        TextView textView = helper.getView(R.id.tv_search_vertical_title);
        noteView = helper.getView(R.id.tv_search_note);
        closeCheckBox = helper.getView(R.id.cb_search_close);
        //若 title 为空 则隐藏    condition、discount、series_name 类型也需隐藏
        relativeLayout.setVisibility(TextUtils.isEmpty(item.getName())
                || TextUtils.equals("condition", classType) ||
                TextUtils.equals(classType, "discount") ||
                TextUtils.equals("series_name", classType)
                ? View.GONE : View.VISIBLE);
        textView.setText(item.getName());
        bindChildList(helper, item);

        bindOpenIcon(helper, item);
        bindNote(item);
    }


    /**
     * Joins the group's item notes with commas, e.g. ["Red","Blue"] gives "Red,Blue"; an empty
     * list clears the note text.
     */
    public void bindNote(SearchFilterItemChildBean1 vAdapterBean) {
        StringBuilder selectedItemNote = new StringBuilder();
        for (String note : vAdapterBean.getListItemNote()) {
            if (selectedItemNote.length() > 0) {
                selectedItemNote.append(",");
            }
            selectedItemNote.append(note);
        }

        noteView.setText(selectedItemNote);
    }

    public void bindChildList(BaseViewHolder helper, SearchFilterItemChildBean1 filterItemChildBean1) {
        RecyclerView childrenRv = helper.getView(R.id.rv_search_vertical_item);

        if (!CollectionUtils.isListEmpty(filterItemChildBean1.getChild())) {
            //按 isShowVerticalIndex 选择单列列表或两列网格样式
            if (isShowVerticalIndex) {
                ViewUtils.setDividerListWithHeight(context, childrenRv, 0);
            } else {
                ViewUtils.setGridLayout(context, childrenRv, 2);
            }
            // A new option adapter is built on every bind. It shows all options when the group has
            // no expand icon or the icon is checked; otherwise it shows at most 4, e.g. 7 options
            // with the icon unchecked show 4.
            SearchVerticalItemAdapter searchVerticalItemAdapter = new SearchVerticalItemAdapter(
                    filterItemChildBean1.getChild(),
                    !filterItemChildBean1.isOpenIconCanShow()
                            || filterItemChildBean1.isOpenIconChecked(),
                    hPosition, helper.getLayoutPosition(),
                    listener, classType, filterItemChildBean1.getName());
            childrenRv.setAdapter(searchVerticalItemAdapter);
            childrenRv.setVisibility(View.VISIBLE);
            childrenRv.setNestedScrollingEnabled(false);
        } else {
            childrenRv.setVisibility(View.GONE);
        }
    }

    public void bindOpenIcon(BaseViewHolder helper, SearchFilterItemChildBean1 vAdapterBean) {
        // The expand checkbox appears only for groups that allow it and have more than 4 options,
        // matching the nested adapter's 4-item cap. Smaller groups already show every option.
        if (vAdapterBean.isOpenIconCanShow() &&
                !CollectionUtils.isListEmpty(vAdapterBean.getChild()) &&
                vAdapterBean.getChild().size() > 4) {
            closeCheckBox.setVisibility(View.VISIBLE);
            closeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onOpenIconChecked(vAdapterBean, helper, buttonView, isChecked));
        } else {
            closeCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the bean's flag on each change event instead of copying isChecked. It then rebuilds
     * the nested list so the option count follows the new flag.
     */
    @SensorsDataInstrumented
    private void onOpenIconChecked(SearchFilterItemChildBean1 vAdapterBean, BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        //点击 展开按钮
        vAdapterBean.setOpenIconChecked(!vAdapterBean.isOpenIconChecked());
        bindChildList(helper, vAdapterBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
