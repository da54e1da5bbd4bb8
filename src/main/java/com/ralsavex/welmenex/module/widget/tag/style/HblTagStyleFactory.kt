/*
 * Chooses the concrete tag style class from the tag type and hands it the size unchanged. The when
 * has no else branch, so a new HblTagType will not compile until it has a branch here.
 */
package com.ralsavex.welmenex.module.widget.tag.style

import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagType
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagType.BORDER
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagType.SOLID
import com.ralsavex.welmenex.module.widget.tag.impl.HblTagBorderStyle
import com.ralsavex.welmenex.module.widget.tag.impl.HblTagSolidStyle

object HblTagStyleFactory {

    /**
     * Java callers can call HblTagStyleFactory.create without going through INSTANCE, and every
     * call returns a new style object.
     */
    @JvmStatic
    fun create(type: HblTagType, size: HblTagSize): IHblTagStyle {
        return when (type) {
            SOLID -> HblTagSolidStyle(size)
            BORDER -> HblTagBorderStyle(size)
        }
    }
}
