package com.ralsavex.welmenex.module.live.config

import com.ralsavex.welmenex.module.logger.ILogger

/**
 * 直播模块的日志接口，由宿主 App 实现(与 App 日志接口相同)
 */
interface ILiveLogger : ILogger
