/*
 * Marks badge styles as text styles without adding any members.
 */
package com.ralsavex.welmenex.module.widget.badge.style

import com.ralsavex.welmenex.module.widget.text.style.IHblTextStyle

interface IHblBadgeStyle : IHblTextStyle
