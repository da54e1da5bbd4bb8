package annotation.lookup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通过该注解可以标记某个接口，需要对所有该接口实现进行自动发现功能
 * 通过{@link AnnotatedClasses#getRegisteredClasses(Class)}可以获取注册到系统中的所有类信息
 *
 * @see AnnotatedClasses#getRegisteredClasses(Class)
 */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Discoverable {
}
