package com.ralsavex.welmenex.module.widget.text.ability

/**
 * HblTextView 一族（徽标、标签等）共有的能力：圆角描边与网络背景
 */
interface IHblTextView : TextBackgroundView
