/*
 * Stand-in for xUtils 2 view injection (library not available here): sets the @ContentView
 * layout, fills @ViewInject fields and binds @OnClick, @OnCompoundButtonCheckedChange and
 * @OnRadioGroupCheckedChange methods, calling them with the listener's arguments.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    /** Views are looked up in an activity or below a root view. */
    private interface Finder {
        View find(int id);
    }

    public static void inject(final Activity activity) {
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        inject(activity, new Finder() {
            public View find(int id) {
                return activity.findViewById(id);
            }
        });
    }

    public static void inject(Object handler, final View root) {
        inject(handler, new Finder() {
            public View find(int id) {
                return root.findViewById(id);
            }
        });
    }

    private static void inject(Object handler, Finder finder) {
        // The handler's own class and its superclasses, up to the framework classes.
        for (Class<?> type = handler.getClass(); type != null && !isFrameworkClass(type);
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject != null) {
                    View view = finder.find(viewInject.value());
                    if (view != null) {
                        try {
                            field.setAccessible(true);
                            field.set(handler, view);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        bindClick(finder.find(id), handler, method);
                    }
                }
                OnCompoundButtonCheckedChange onChecked =
                        method.getAnnotation(OnCompoundButtonCheckedChange.class);
                if (onChecked != null) {
                    for (int id : onChecked.value()) {
                        bindCheckedChange(finder.find(id), handler, method);
                    }
                }
                OnRadioGroupCheckedChange onGroupChecked =
                        method.getAnnotation(OnRadioGroupCheckedChange.class);
                if (onGroupChecked != null) {
                    for (int id : onGroupChecked.value()) {
                        bindGroupCheckedChange(finder.find(id), handler, method);
                    }
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    private static void bindClick(View view, final Object handler, final Method method) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                call(handler, method, v);
            }
        });
    }

    private static void bindCheckedChange(View view, final Object handler, final Method method) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            call(handler, method, buttonView, isChecked);
                        }
                    });
        }
    }

    private static void bindGroupCheckedChange(View view, final Object handler, final Method method) {
        if (view instanceof RadioGroup) {
            ((RadioGroup) view).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    call(handler, method, group, checkedId);
                }
            });
        }
    }

    private static void call(Object handler, Method method, Object... args) {
        try {
            method.setAccessible(true);
            method.invoke(handler, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
