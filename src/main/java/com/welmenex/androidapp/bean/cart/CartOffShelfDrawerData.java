/*
 * Cart row reporting TYPE_OFFSHELF_DRAWER that carries an expanded state fixed at construction, so
 * showing the other state takes a new instance.
 */
package com.welmenex.androidapp.bean.cart;


public class CartOffShelfDrawerData implements ICartData {
    private final boolean expanded;

    public CartOffShelfDrawerData(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean getExpanded() {
        return expanded;
    }

    @Override
    public int getAdapterType() {
        return TYPE_OFFSHELF_DRAWER;
    }
}
