/*
 * Binds a list of filter groups, each row showing the group name above a nested list of that
 * group's child options. When hasIndex is true, the children go in a vertical list bound by
 * SearchDrawMoreItemAdapter2, and the last row may get bottom padding. Otherwise they go in a
 * three-column grid bound by SearchDrawMoreItemAdapter3. The same classType and
 * checkChangedListener are handed to every nested adapter, so a toggle in any cell reaches one
 * listener. The recyclerView field is set only while this adapter is attached, and the padding
 * step measures against it.
 */
package com.welmenex.androidapp.adapter.search.draw.brand;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.draw.type.SearchDrawMoreItemAdapter3;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.SpaceView;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchDrawMoreAdapter2 extends BaseQuickAdapter<SearchFilterItemChildBean1, BaseViewHolder> {

    private final SearchVAdapter.CheckChangedListener checkChangedListener;
    private final String classType;
    /**
     * Chooses between the vertical list with last-row padding (true) and the three-column grid
     * (false).
     */
    private final boolean hasIndex;
    private final Context context;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * updateBottomSpace never shows the spacer.
     */
    private RecyclerView recyclerView;

    public SearchDrawMoreAdapter2(Context context,
                                  List<SearchFilterItemChildBean1> data,
                                  String classType,
                                  SearchVAdapter.CheckChangedListener searchItemCheckChangedListener,
                                  boolean hasIndex) {
        super(R.layout.item_search_state_draw_other_brand, data);
        this.context = context;
        this.checkChangedListener = searchItemCheckChangedListener;
        this.classType = classType;
        this.hasIndex = hasIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean1 item) {

        helper.setText(R.id.tv_search_draw_other_title, item.getName());
        SpaceView vBottomSpace = helper.getView(R.id.vBottomSpace);
        // A recycled holder may still show the spacer from an earlier last row, so it is hidden
        // first. Only the vertical branch turns it back on.
        vBottomSpace.setVisibility(View.GONE);
        RecyclerView rv_search_draw_other_brand = helper.getView(R.id.rv_search_draw_other_brand);
        if (!CollectionUtils.isListEmpty(item.getChild())) {
            if (hasIndex) {
                ViewUtils.setVerticalList(rv_search_draw_other_brand);
                // A new nested adapter is made on every bind, and the group name is passed as the
                // title for its events.
                SearchDrawMoreItemAdapter2 adapter = new SearchDrawMoreItemAdapter2((item.getChild()), classType, item.getName(), checkChangedListener);
                rv_search_draw_other_brand.setAdapter(adapter);
                updateBottomSpace(helper);
            } else {
                // Three columns with 10dp gaps, converted to pixels using the stored context.
                ViewUtils.setGridSpacing(rv_search_draw_other_brand,
                        3,
                        ViewUtils.dpToPx(context, 10.0F),
                        false);
                rv_search_draw_other_brand.setAdapter(new SearchDrawMoreItemAdapter3(item.getChild(),
                        classType,
                        item.getName(),
                        checkChangedListener));
            }
            rv_search_draw_other_brand.setVisibility(View.VISIBLE);
            // Turning off nested scrolling keeps the inner list from taking scroll gestures away
            // from the outer list.
            rv_search_draw_other_brand.setNestedScrollingEnabled(false);
        } else {
            // A group with no children hides its nested list, but any adapter set on an earlier
            // bind stays attached.
            rv_search_draw_other_brand.setVisibility(View.GONE);
        }
    }

    // Pads the last item so that it can fill the visible height of the list
    private void updateBottomSpace(@NonNull BaseViewHolder helper) {
        LinearLayout root = helper.getView(R.id.root);
        SpaceView vBottomSpace = helper.getView(R.id.vBottomSpace);
        // A row is last when its layout position plus one equals the item count; with 5 items,
        // that is position 4.
        boolean isLastItem = (helper.getLayoutPosition() + 1) == getItemCount();
        if (isLastItem && recyclerView != null) {
            // Both measure specs are 0, which is UNSPECIFIED with size 0, so the root reports its
            // natural unconstrained height.
            root.measure(0,0);
            int rootHeight = root.getMeasuredHeight();
            int listHeight = recyclerView.getHeight();
            if (rootHeight < listHeight) {
                // For example, a 1200px list and an 800px row give a 400px spacer.
                vBottomSpace.setHeight(listHeight - rootHeight);
                vBottomSpace.setVisibility(View.VISIBLE);
            }else {
                vBottomSpace.setVisibility(View.GONE);
            }
        } else {
            vBottomSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
