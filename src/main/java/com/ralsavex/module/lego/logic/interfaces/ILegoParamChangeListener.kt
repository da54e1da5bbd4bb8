package com.ralsavex.module.lego.logic.interfaces

interface ILegoParamChangeListener {
    /**
     * Called when a common trace param gets a new value, with its key and that value.
     */
    fun onParamChange(key: String, value: String)
}
