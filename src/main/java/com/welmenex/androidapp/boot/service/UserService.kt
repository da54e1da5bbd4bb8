package com.welmenex.androidapp.boot.service

import com.ralsavex.welmenex.module.core.annotation.ServiceProvider

/**
 * 用户服务的注册项；尚无模块声明对应的服务接口，ServiceMgr 不会选中它。
 */
@ServiceProvider
class UserService
