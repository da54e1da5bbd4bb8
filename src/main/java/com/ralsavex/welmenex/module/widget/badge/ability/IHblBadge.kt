/*
 * Declares the badge view contract, which adds nothing to IHblTextView.
 */
package com.ralsavex.welmenex.module.widget.badge.ability

import com.ralsavex.welmenex.module.widget.text.ability.IHblTextView

interface IHblBadge : IHblTextView
