package com.ralsavex.welmenex.module.widget.base

/**
 * 视图的style风格对象
 */
interface WidgetStyleMarker
