/*
 * Binds a list of AvailableVouchersArr entries into CartVoucherItemView rows and gives each row a
 * background and padding so the rows read as one rounded card. setVoucherData stores the list
 * together with the price bean, the proxy and the add-on flag, and onBindAdvanceViewHolder reads
 * all four for every row. The callback passed to the constructor is handed to each row, so a row
 * can close the popup that hosts it.
 */
package com.welmenex.androidapp.module.cart.voucher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.AvailableVouchersArr;
import com.welmenex.androidapp.bean.CartPriceBean;
import com.welmenex.androidapp.module.cart.ICartProxy;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.utils.DensityUtils;

import java.util.List;

public class CartVoucherAdapter extends AdvancedAdapter<CartVoucherAdapter.ItemHolder, AvailableVouchersArr> {

    private CartVoucherView.EventCallback eventCallback;
    private ICartProxy                    proxy;
    private boolean                       hasAddOnVoucher;
    private CartPriceBean                 priceBean;

    public CartVoucherAdapter(CartVoucherView.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public ItemHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_voucher, parent, false));
    }


    @Override
    public void onBindAdvanceViewHolder(ItemHolder itemHolder, final int position) {
        // position is used directly as the index into the data list.
        AvailableVouchersArr bean = getData().get(position);
        itemHolder.voucherView.setData(priceBean, bean, proxy, eventCallback);
        int defaultMargin = DensityUtils.dpToPx(13);
        int paddingTop = DensityUtils.dpToPx(15);
        // By default a row has no top padding. Only the first row of a card without a header gets
        // top padding, as set below.
        itemHolder.voucherView.setPadding(defaultMargin, 0, defaultMargin,
                paddingTop);
        // When hasAddOnVoucher is set, no row gets top corners or top padding. The last row,
        // including a lone row, gets rounded bottom corners, and every other row stays plain
        // white.
        if (hasAddOnVoucher) {
            if (getData().size() == 1 || position == getData().size() - 1) {
                itemHolder.voucherView.setBackgroundResource(R.drawable.white_bottom_radius_8);
            } else {
                itemHolder.voucherView.setBackgroundResource(R.color.FFFFFF);
            }
        } else {
            // Without the flag, a single row becomes a fully rounded card padded top and bottom.
            // With several rows the first gets top corners and top padding, the last gets bottom
            // corners, and the rest are white. For example, with three rows, positions 0, 1 and 2
            // get top, white and bottom.
            if (getData().size() == 1) {
                itemHolder.voucherView.setPadding(defaultMargin, paddingTop, defaultMargin, paddingTop);
                itemHolder.voucherView.setBackgroundResource(R.drawable.white_radius_8);
            } else {
                if (position == 0) {
                    itemHolder.voucherView.setPadding(defaultMargin, paddingTop, defaultMargin,
                            paddingTop);
                    itemHolder.voucherView.setBackgroundResource(R.drawable.white_top_radius_8);
                } else if (position == getData().size() - 1) {
                    itemHolder.voucherView.setBackgroundResource(R.drawable.white_bottom_radius_8);
                } else {
                    itemHolder.voucherView.setBackgroundResource(R.color.FFFFFF);
                }
            }
        }
    }


    /**
     * The bean, proxy and flag are read at bind time, so set them here before the list is
     * refreshed. CartVoucherView.setData calls notifyDataSetChanged afterwards.
     */
    public void setVoucherData(List<AvailableVouchersArr> mDataList, CartPriceBean priceBean,
                               ICartProxy proxy, boolean hasAddOnVoucher) {
        super.setData(mDataList);
        this.proxy = proxy;
        this.priceBean = priceBean;
        this.hasAddOnVoucher = hasAddOnVoucher;
    }

    class ItemHolder extends AdvancedAdapter.ViewHolder {

        CartVoucherItemView voucherView;

        public ItemHolder(View itemView) {
            super(itemView);
            voucherView = itemView.findViewById(R.id.cartVoucherView);
        }

        @Override
        public int getAdpPosition() {
            // Subtracting the header rows turns the adapter position into a data index. With one
            // header, adapter position 3 maps to data index 2.
            return getBindingAdapterPosition() - getHeaderCount();
        }
    }
}
