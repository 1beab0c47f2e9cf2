/*
 * Annotation for types, kept at run time. The compiler requires its support class to extend
 * XKBaseServiceSupport.
 */
package cyvofen.service.common.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Service接口的实现类，供@ServiceInject注入
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceSupport {
	Class<? extends XKBaseServiceSupport> support();
}
