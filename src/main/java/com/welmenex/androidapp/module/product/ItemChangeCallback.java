/*
 * Declares one callback that reports an item change as an event type, an item id and a removal
 * flag.
 */
package com.welmenex.androidapp.module.product;

public interface ItemChangeCallback {
    void onItemChanged(final String eventType, final String itemId, final boolean removed);
}
