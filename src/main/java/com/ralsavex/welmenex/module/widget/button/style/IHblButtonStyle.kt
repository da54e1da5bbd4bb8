package com.ralsavex.welmenex.module.widget.button.style

import com.ralsavex.welmenex.module.widget.text.style.IHblTextStyle

/**
 * 按钮风格，沿用文本风格的全部属性
 */
interface IHblButtonStyle : IHblTextStyle
