/*
 * Unchecked exception whose message uses the service class's names to explain how to register a
 * provider for it.
 */
package com.ralsavex.welmenex.module.core.error

class ServiceNotFoundException(clazz: Class<*>) : RuntimeException(
    """
        
① 确保已在宿主模块 build.gradle 中添加
apply plugin: 'therouter'
kapt findMavenDep('cn.therouter:apt') 

② 确保已在宿主模块中通过「class」类实现 ${clazz.name} 并进行注解，范例:
@ServiceProvider
class xxx : ${clazz.simpleName} {
    ...
}
"""
)
