package com.ralsavex.welmenex.module.core.service;

import com.ralsavex.welmenex.module.core.annotation.Service;
import com.ralsavex.welmenex.module.core.env.AppInfo;

/**
 * 宿主环境服务，由宿主实现
 */
@Service
public interface IAppEnvService extends AppInfo {
}
