/*
 * Empty subclass of the push library's JCommonService, inheriting all its behavior.
 */
package com.welmenex.androidapp.module.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
