/*
 * A LinearLayoutManager that measures its own height from its items, so the list can size itself
 * to its content. onMeasure takes each item from the recycler, measures it through measureItem and
 * recycles it again. It then sums the heights for a vertical list, or takes the first item's
 * height for a horizontal one. An exact height spec from the parent overrides the computed height.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SyLinearLayoutManager extends LinearLayoutManager {
    private final int[] tempMeasuredSize = new int[2];

    private boolean measuring;

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private static final int DEFAULT_SIZE = 100;
    private int fallbackSize = DEFAULT_SIZE;
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    /**
     * measureItem fills this array with an item's width and height, margins included; it is reused
     * for every item.
     */
    private int[] itemSizes=new int[2];

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);


        int totalHeight=0;

        // Every item is bound and measured on each measure pass, so the cost grows with the item
        // count. For a vertical list with item heights of 40, 60 and 50 px, margins included, the
        // height is 150.
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureItem(recycler,i,widthSpec,View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),itemSizes);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            if (getOrientation() ==HORIZONTAL) {
                //横向无需累加 取第一个的高度即可
                int width=itemSizes[0];
                if(i==0){
                    totalHeight=itemSizes[1];
                }
            }else {
                //竖向计算总高度 即是每个子View高度相加
                totalHeight +=itemSizes[1];
                if(i==0){
                    int width=itemSizes[0];
                }
            }
        }
        int width=widthSpec;
        int height=totalHeight;
        // An EXACTLY height spec wins over the computed total.
        if(heightMode==View.MeasureSpec.EXACTLY){
            height=heightSize;
        }

        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int index, final int parentWidthMeasureSpec, final int parentHeightMeasureSpec, final int[] outParam) {
        View child = recycler.getViewForPosition(index);

        if (child != null) {
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The child's height spec comes from the parent spec less vertical padding, combined
            // with the child's layout height.
            final int heightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);

            child.measure(parentWidthMeasureSpec, heightMeasureSpec);

            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            outParam[0] = w;
            outParam[1] = h;

            // The view goes back to the recycler so layout can use it again.
            recycler.recycleView(child);
        }
    }
}
