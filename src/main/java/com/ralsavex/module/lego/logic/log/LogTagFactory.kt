package com.ralsavex.module.lego.logic.log

object LogTagFactory {

    /**
     * One prefix for every tag of the module, for example LegoSender gives "Lego_LegoSender".
     */
    fun getTag(cls: Class<*>): String = "Lego_" + cls.simpleName
}
