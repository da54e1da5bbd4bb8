/*
 * Keeps cart selection state in process memory as two insertion-ordered sets of product id
 * strings: the ids currently ticked, and the ids added to the cart during this run. Every method
 * that touches the sets directly is synchronized on the object. Reads return new collections, so
 * callers never hold the live sets. addCart changes both sets under one lock.
 */
package com.welmenex.androidapp.module.cart

/**
 * 购物车本地状态：已勾选商品ID、本次会话加购的商品ID
 */
object CartManager {

    /**
     * Points at the object itself, so Java code can write CartManager.instance.
     */
    @JvmField
    val instance: CartManager = this

    /**
     * Linked sets drop duplicates and keep first-insertion order, so getSelectedProducts lists ids
     * in the order they were first ticked.
     */
    private val selectedIds = linkedSetOf<String>()
    private val cartProductIds = linkedSetOf<String>()

    @Synchronized
    fun getSelectedIds(): Set<String> = selectedIds.toSet()

    @Synchronized
    fun getSelectedProducts(): List<String> = selectedIds.toList()

    @Synchronized
    fun saveSelection(ids: Set<String>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
    }

    @Synchronized
    fun clearSelection() = selectedIds.clear()

    fun clearSelected() = clearSelection()

    @Synchronized
    fun addSelected(id: String) {
        selectedIds.add(id)
    }

    @Synchronized
    fun addAllSelected(ids: Set<String>) {
        selectedIds.addAll(ids)
    }

    @Synchronized
    fun removeSelected(id: String) {
        selectedIds.remove(id)
    }

    @Synchronized
    fun getCartProductIds(): List<String> = cartProductIds.toList()

    /**
     * 加购成功：记入购物车并默认勾选
     */
    @Synchronized
    fun addCart(pid: String) {
        cartProductIds.add(pid)
        selectedIds.add(pid)
    }

    fun notifyProductAdded(productId: String) = addCart(productId)
}
