/*
 * Keeps a fixed table from annotation classes to the classes registered under them, and answers
 * lookups by annotation. The static initializer fills the table once, when the class is first
 * used. Each entry is added through register, which creates the map and the per-annotation set on
 * demand. Callers read the table through getClassesFor. AnnotatedClasses copies the result before
 * handing it out.
 */
package annotation.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class AnnotationRegistry {

    /**
     * Keys are annotation classes and values are the classes registered under each key. The map
     * stays null until the first register call.
     */
    private static Map<Class, Set<Class>> registry;

    static {
        // Runs once at class initialization, so the table is complete before the first
        // getClassesFor call.
        registerDefaults();
    }

    /**
     * 获取带有特定注解的类列表
     */
    @Nullable
    static Set<Class> getClassesFor(@NonNull Class annotation) {
        // Returns null both when the map was never created and when the annotation has no entry.
        // The set returned is the live one held in the map, not a copy.
        return registry == null ? null : registry.get(annotation);
    }

    /**
     * 将已扫描且符合条件的类注册在一个注册表中
     *
     * @param annotation 注解类
     * @param clazz      被此类所注解的指定类
     */
    private static void register(Class annotation, Class clazz) {
        // The map is created lazily on the first registration.
        if (registry == null) {
            registry = new HashMap<>();
        }
        Set<Class> annotated = registry.get(annotation);
        // The first class registered for an annotation creates that annotation's set, and later
        // classes reuse it.
        if (annotated == null) {
            annotated = new HashSet<>();
            registry.put(annotation, annotated);
        }
        // HashSet ignores a repeated registration of the same class, and its iteration order does
        // not follow registration order.
        annotated.add(clazz);
    }

    /**
     * Registers four classes under ServiceProvider, six under LogWrapper and eleven under Boot.
     */
    private static void registerDefaults() {
        register(com.ralsavex.welmenex.module.core.annotation.ServiceProvider.class, com.welmenex.androidapp.boot.service.PrivacyService.class);
        register(com.ralsavex.welmenex.module.core.annotation.ServiceProvider.class, com.welmenex.androidapp.boot.service.AppEnvService.class);
        register(com.ralsavex.welmenex.module.core.annotation.ServiceProvider.class, com.welmenex.androidapp.boot.service.UserService.class);
        register(com.ralsavex.welmenex.module.core.annotation.ServiceProvider.class, com.welmenex.androidapp.boot.service.LoganService.class);
        register(com.ralsavex.welmenex.module.core.annotation.LogWrapper.class, com.ralsavex.welmenex.module.live.utils.LiveLogger.class);
        register(com.ralsavex.welmenex.module.core.annotation.LogWrapper.class, com.ralsavex.welmenex.module.logger.AppLogger.class);
        register(com.ralsavex.welmenex.module.core.annotation.LogWrapper.class, com.welmenex.androidapp.module.live.LiveLoggerImpl.class);
        register(com.ralsavex.welmenex.module.core.annotation.LogWrapper.class, com.ralsavex.welmenex.module.core.Host.class);
        register(com.ralsavex.welmenex.module.core.annotation.LogWrapper.class, com.ralsavex.welmenex.module.logger.LoggerImpl.class);
        register(com.ralsavex.welmenex.module.core.annotation.LogWrapper.class, app.log.Logger.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.LegoBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.OaidBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.WeChatBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.NetMonitorBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.ralsavex.welmenex.module.core.boot.CoreBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.BuglyBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.JPushBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.SensorsDataBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.AuthLoginBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.welmenex.androidapp.boot.TencentLiveBoot.class);
        register(com.ralsavex.module.core.boot.Boot.class, com.ralsavex.welmenex.module.logger.boot.LoganBoot.class);
    }
}
