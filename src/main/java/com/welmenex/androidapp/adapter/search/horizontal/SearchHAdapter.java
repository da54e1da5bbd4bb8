/*
 * Binds a horizontal strip of search filter entries, each drawn as a sized image or as a text chip
 * with an optional live badge, arrow and comma-joined notes. convert stores the row's views in
 * shared fields that bindNote and bindItemStyle then use, so both must run after those lookups for
 * the same row. bindNote also sets the bean's select flag, which bindItemStyle reads afterwards.
 * Taps on the text or image go to the ItemClickListener and both analytics helpers, and each row
 * reaching the window is reported as an impression.
 */
package com.welmenex.androidapp.adapter.search.horizontal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SearchHAdapter extends BaseQuickAdapter<SearchFilterItemBean, BaseViewHolder> {
    private ItemClickListener listener;

    /**
     * Reassigned in convert for each row that has children, so these hold only the views of the
     * last such row bound.
     */
    private ImageView classImageView;
    private RelativeLayout itemLayout;
    private Context context;
    private TextView nameView;
    private ImageView liveIcon;

    public SearchHAdapter(Context context, List<SearchFilterItemBean> data, ItemClickListener itemClickListener) {
        super(R.layout.item_search_info_state, data);
        this.context = context;
        this.listener = itemClickListener;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // Removes header rows to get a data index, e.g. one header turns adapter position 3
            // into index 2. Any exception, such as an out-of-range index, is swallowed, so only
            // this impression report is skipped.
            int adapterPosition = holder.getAdapterPosition() - getHeaderLayoutCount();
            SearchFilterItemBean itemBean = (SearchFilterItemBean) getData().get(adapterPosition);
            UmStatUtil.Companion.reportSearchProductListShow(itemBean.getName());
        } catch (Exception ignore) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFilterItemBean item) {
        //处理 空数据的走马灯 跳转
        LinearLayout llLayout = helper.getView(R.id.ll_layout);

        ViewGroup.LayoutParams layoutParams  = llLayout.getLayoutParams();
        // Entries without children collapse the row to 0x0 and return before any binding or click
        // listener is set. The else branch restores wrap_content so that a recycled, collapsed
        // view shows again.
        if (CollectionUtils.isListEmpty(item.getChild())){
            layoutParams.width = 0;
            layoutParams.height = 0;
            llLayout.setLayoutParams(layoutParams);
            return;
        }else {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llLayout.setLayoutParams(layoutParams);
        }

        //处理图片 文字 两种样式的走马灯
        helper.itemView.setTag(helper.getLayoutPosition());
        classImageView = helper.getView(R.id.classImg);
        nameView = helper.getView(R.id.tv_sear_h_name);
        itemLayout = helper.getView(R.id.ll_item);
        liveIcon = helper.getView(R.id.tv_sear_h_live);

        // Image entries hide the text chip and take their width from the bean's dp value; text
        // entries hide the image.
        if (!TextUtils.isEmpty(item.getClassImg())) {
            classImageView.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) classImageView.getLayoutParams();
            imageParams.width = DensityUtils.dpToPxWithContext(context, item.getClassImgWidth());
            classImageView.setLayoutParams(imageParams);
            GlideImageLoader.loadSizedImage(context, classImageView, item.getClassImg());
        } else {
            classImageView.setVisibility(View.GONE);
            itemLayout.setVisibility(View.VISIBLE);
        }

        int layoutPosition = helper.getLayoutPosition();

        // Edge padding in dp is 15 left and 5 right for the first row, 5 and 15 for the last, and
        // 5 and 5 for the others. That gives 10 dp between neighbours and 15 dp outer margins. A
        // one-row list takes the first branch, so it gets 15 and 5.
        if (layoutPosition == 0) {
            llLayout.setPadding(DensityUtils.dpToPxWithContext(context, 15), 0, DensityUtils.dpToPxWithContext(context, 5), 0);
        } else if (layoutPosition == getItemCount() - 1) {
            llLayout.setPadding(DensityUtils.dpToPxWithContext(context, 5), 0, DensityUtils.dpToPxWithContext(context, 15), 0);
        } else {
            llLayout.setPadding(DensityUtils.dpToPxWithContext(context, 5), 0, DensityUtils.dpToPxWithContext(context, 5), 0);
        }


        // bindNote may replace this name with the joined notes. It must run before bindItemStyle,
        // which reads the select flag bindNote sets.
        nameView.setText(item.getName());
        bindNote(item);
        bindItemStyle(item);

        nameView.setOnClickListener(v -> {
            listener.onHAdapterItemClick(item);

            //搜索 栏目点击埋点
            UmStatUtil.Companion.reportSearchProductListClick(item.getName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        classImageView.setOnClickListener(v -> {
            listener.onHAdapterItemClick(item);

            //搜索 栏目点击埋点
            UmStatUtil.Companion.reportSearchProductListClick(item.getName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Single-choice entries return early, keeping the name and their select flag. Otherwise select
     * is true exactly when notes exist, and the notes replace the name, e.g. ["A","B"] shows
     * "A,B".
     */
    private void bindNote(SearchFilterItemBean itemBean) {
        if (itemBean.isIs_single()) {
            return;
        }
        List<String> listNote = itemBean.getListNote();
        if (listNote.size() <= 0) {
            itemBean.setSelect(false);
            return;
        }
        itemBean.setSelect(true);
        StringBuilder selectedNote = new StringBuilder();
        for (String note : listNote) {
            if (selectedNote.length() > 0) {
                selectedNote.append(",");
            }
            selectedNote.append(note);
        }
        nameView.setText(selectedNote);
    }

    private void bindItemStyle(SearchFilterItemBean itemBean) {
        //处理 liveIcon
        if (TextUtils.equals(itemBean.getClass_type(), "living")) {
            // Living entries show the badge and widen the name's left padding to 29 dp to clear
            // it; other entries use 18 dp on each side.
            liveIcon.setVisibility(View.VISIBLE);
            GlideImageLoader.loadResourceSized(mContext, liveIcon, R.drawable.search_liveing);
            nameView.setPadding(DensityUtils.dpToPxWithContext(context, 29), 0, DensityUtils.dpToPxWithContext(context, 10), 0);
        } else {
            liveIcon.setVisibility(View.GONE);
            nameView.setPadding(DensityUtils.dpToPxWithContext(context, 18), 0, DensityUtils.dpToPxWithContext(context, 18), 0);
        }

        // Loads the selected image only when the entry is selected and that URL is non-empty. This
        // request follows the one in convert, so it decides the final image.
        if (!TextUtils.isEmpty(itemBean.getClassImg())) {
            GlideImageLoader.loadSizedImage(context, classImageView, itemBean.isSelect()
                    && !TextUtils.isEmpty(itemBean.getClassSelectedImg()) ? itemBean.getClassSelectedImg() : itemBean.getClassImg());
        }

        //处理背景
        int itemBg;
        if (!itemBean.isIs_single() && itemBean.isVerticalShow()) {
            itemBg = R.drawable.layout_selft_round_gray_bg;
        } else {
            itemBg = R.color.FFFFFF;
        }
        itemLayout.setBackgroundResource(itemBg);

        //处理 右箭头
        int resId;
        // The expanded state wins and gives the up arrow whatever the selection; otherwise
        // unselected gives the open arrow and selected gives the select arrow. setBounds is needed
        // because setCompoundDrawables draws with the given bounds. Single-choice entries get no
        // arrow.
        if (itemBean.isVerticalShow()) {
            resId = R.mipmap.search_item_select_up;
        } else if (!itemBean.isSelect() && !itemBean.isVerticalShow()) {
            resId = R.mipmap.search_item_open;
        } else {
            resId = R.mipmap.search_item_select;
        }
        Drawable rightDrawable = ContextCompat.getDrawable(context, resId);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());


        nameView.setCompoundDrawables(null, null, itemBean.isIs_single() ? null : rightDrawable,
                null);

        //处理 字体颜色
        int colorId;
        if (itemBean.isSelect() || itemBean.isVerticalShow()) {
            colorId = R.color.F20A0A;
        } else {
            colorId = R.color.N0D0E15;
        }
        nameView.setTextColor(ContextCompat.getColor(context, colorId));

        //处理 item 的背景
        if (itemBean.isSelect() && !itemBean.isVerticalShow()) {
            // The red chip appears only when an entry is selected and collapsed; an expanded entry
            // stays gray even if selected.
            itemBg = R.drawable.layout_red_round_bg;
        } else {
            itemBg = R.drawable.item_flow_text_gray_bg;
        }

        nameView.setBackgroundResource(itemBg);
    }

    public interface ItemClickListener {
        void onHAdapterItemClick(SearchFilterItemBean searchFilterItemBean);
    }
}
