/*
 * Resolves a service interface to one implementation class found at runtime and returns an
 * instance of it. get requires the class to carry @Service and be an interface, then returns a
 * cached singleton or builds a fresh instance, depending on the annotation. createProviderInstance
 * asks findServiceProvider for the single registered @ServiceProvider class assignable to the
 * interface, then calls that class's no-argument constructor reflectively. Each failure is passed
 * to Host.throwIfNeed, and null is returned if that call returns.
 */
package com.ralsavex.welmenex.module.core

import annotation.lookup.AnnotatedClasses
import com.ralsavex.welmenex.module.core.annotation.Service
import com.ralsavex.welmenex.module.core.annotation.ServiceProvider
import java.util.concurrent.ConcurrentHashMap

object ServiceMgr {
  private val serviceLock = Any()
  /**
   * Holds singleton instances keyed by service interface. Only successful constructions are
   * stored, so a failed one is tried again on the next get.
   */
  private val serviceCache = ConcurrentHashMap<Class<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  private fun <T> createProviderInstance(
    service: Class<T>,
    anno: Service,
    cache: Boolean,
  ): T? {
    val serviceClassName = service.simpleName

    val providerClass = findServiceProvider(service, anno) ?: return null

    // Any exception from finding the no-argument constructor or invoking it is captured here
    // instead of propagating.
    val instanceResult = runCatching { providerClass.getDeclaredConstructor().newInstance() }

    if (instanceResult.isSuccess && cache) {
      serviceCache[service] = instanceResult.getOrThrow() as Any
    }

    instanceResult.exceptionOrNull()?.let {
      Host.throwIfNeed(
        "",
        "服务 [$serviceClassName] 实例化失败，[${providerClass.name}]无可用构造函数",
      )
    }

    return instanceResult.getOrNull()
  }

  /**
   * 找到该服务的实现类
   *
   * @param service 服务类
   * @param anno 服务注解
   * @return T? 返回提供方 Class
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> findServiceProvider(service: Class<T>, anno: Service): Class<out T>? {
    val serviceClassName = service.simpleName

    val annotatedClasses = AnnotatedClasses.getRegisteredClasses(ServiceProvider::class.java)

    fun throwProviderNotFound() {
      Host.throwIfNeed(
        "",
        "服务 [$serviceClassName] 无实现类，请参考如下方案修改 (二选一)\n" +
          "\t① 增加 [$serviceClassName] 实现类，并使用 @ServiceProvider 注解\n" +
          "\t② 修改 [$serviceClassName] 为可选，并使用 @Service(optional = true) 注解",
      )
    }

    if (annotatedClasses == null) {
      if (!anno.optional) throwProviderNotFound()
      return null
    }

    // 查找实现类
    val providerClasses =
      annotatedClasses.filter {
        service.isAssignableFrom(it)
      }
    if (providerClasses.isEmpty()) {
      if (!anno.optional) throwProviderNotFound()
      return null
    } else if (providerClasses.count() > 1) {
      Host.throwIfNeed(
        "",
        "服务 [$serviceClassName] 存在多个实现类\n${providerClasses.joinToString(",", "[", "]") {
          it.name
        }}",
      )
      return null
    }

    return runCatching { providerClasses.first() as Class<out T> }
      .onFailure {
        Host.throwIfNeed("", "服务 [$serviceClassName] 类型转换异常: ${it.message}")
      }
      .getOrNull()
  }

  fun <T> get(service: Class<T>): T? {
    val serviceClassName = service.simpleName
    val anno = service.getAnnotation(Service::class.java)
    if (anno == null) {
      Host.throwIfNeed("", "服务 [$serviceClassName] 未添加 @Service 注解")
      return null
    }

    if (!service.isInterface) {
      Host.throwIfNeed("", "服务 [$serviceClassName] 必须是 Interface 类型")
      return null
    }

    if (anno.singleton) {
      var instance: T? = serviceCache.get(service) as? T
      if (instance != null) return instance
      else {
        // The cache is read again under the lock, so two threads that both miss at once create
        // only one instance.
        synchronized(serviceLock) {
          instance = serviceCache.get(service) as? T
          if (instance != null) return instance
          return createProviderInstance(service, anno, true)
        }
      }
    } else {
      return createProviderInstance(service, anno, false)
    }
  }
}
