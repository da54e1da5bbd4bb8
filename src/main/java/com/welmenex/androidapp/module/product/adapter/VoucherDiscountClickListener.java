/*
 * Callbacks for the voucher discount bar; VoucherNewbarAdapter rows fire onDiscountBarClick when
 * tapped.
 */
package com.welmenex.androidapp.module.product.adapter;

import com.welmenex.androidapp.bean.DiscountBar;

public interface VoucherDiscountClickListener {
    void onDiscountBarClick(DiscountBar discountBar);

    void onShowMoreClick();

    void onCloseClick();
}
