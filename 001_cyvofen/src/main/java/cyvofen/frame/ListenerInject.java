/*
 * Runtime-visible method annotation naming a view id and the kind of listener that should call the
 * annotated method; the four ListenerType values match the callbacks SimpleListener implements.
 */
package cyvofen.frame;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ListenerInject {

	public int viewId();
	
	public ListenerType listenerType();
	
	public enum ListenerType{
		ON_CLICK,ON_LONG_CLICK,ON_ITEM_CLICK,ON_ITEM_LONG_CLICK
	}
}
