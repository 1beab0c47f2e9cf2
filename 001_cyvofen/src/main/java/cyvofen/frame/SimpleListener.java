/*
 * Adapts one reflected method to all four view and adapter-view listener interfaces, calling it on
 * the finder with the callback's own arguments. The method's parameters must match the callback
 * that fires, or the call fails and the exception is only printed.
 */
package cyvofen.frame;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public class SimpleListener implements View.OnClickListener, View.OnLongClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private final Method method;
	private final XKBaseApplication.Finder finder;

	public SimpleListener(XKBaseApplication.Finder finder, Method method) {
		this.method = method;
		this.finder = finder;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return invokeAsBoolean(parent, view, position, id);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		invoke(parent, view, position, id);

	}

	@Override
	public boolean onLongClick(View v) {
		return invokeAsBoolean(v);
	}

	@Override
	public void onClick(View v) {
		invoke(v);
	}

	// invoker
	private boolean invokeAsBoolean(Object... args) {
		// The handled flag comes from the method's return value as text: Boolean true gives true,
		// while null from a void method or a failed call gives false.
		return Boolean.parseBoolean(String.valueOf(invoke(args)));
	}

	private Object invoke(Object... args) {
		Object result = null;
		try {
			// Lets private annotated methods be called as well.
			method.setAccessible(true);
			result = method.invoke(finder, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
