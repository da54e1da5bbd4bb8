/*
 * A tag-specific name for the text style contract, adding no members.
 */
package com.ralsavex.welmenex.module.widget.tag.style

import com.ralsavex.welmenex.module.widget.text.style.IHblTextStyle

interface IHblTagStyle : IHblTextStyle
