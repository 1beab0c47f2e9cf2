/*
 * Base for service classes that fills annotated fields while a subclass is being constructed. The
 * constructor scans declared fields; for RPC and DAO fields, an annotation on the field's type
 * names a support class that is instantiated once and shared through a static cache. For mapper
 * fields, a dynamic proxy is built instead. All services also share one five-thread executor for
 * background work.
 */
package cyvofen.service.common.service;

import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.MapperInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.http.RpcHttp;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.MapperHandler;
import cyvofen.service.common.thrift.RpcThrift;

/**
 * 所有Service实现类的基类 <br>
 * 会检查RpcInject、DaoInject、MapperInject注解并自动注入对应的Support
 */
public abstract class XKBaseServiceSupport {

	private static final ExecutorService executor = Executors.newFixedThreadPool(5);
	/**
	 * Keyed by support class for RPC and DAO fields and by interface type for mapper fields, so
	 * every service instance receives the same object for a given key.
	 */
	private static Map<Class<?>, Object> cacheMap = new HashMap<Class<?>, Object>();

	public XKBaseServiceSupport() {
		Class<?> clazz = this.getClass();
		// Walks from the runtime class up to, but not including, this class, so fields of
		// intermediate superclasses are injected and this class's own are not. Injection runs
		// before subclass field initializers, so an annotated field given an initializer would be
		// overwritten by it.
		while (!XKBaseServiceSupport.class.equals(clazz)) {
			for (Field field : clazz.getDeclaredFields()) {
				try {
					field.setAccessible(true);
					for (Annotation annotation : field.getAnnotations()) {
						if (annotation instanceof RpcInject) {
							setRpcThriftSupport(field);
							// Both setters run, and each does nothing unless the field's type
							// carries its annotation; when the type carries both, the HTTP support
							// set last is kept.
							setRpcHttpSupport(field);
						} else if (annotation instanceof DaoInject) {
							setupDaoInject(field);
						} else if (annotation instanceof MapperInject) {
							setupMapperInject(field);
						}
					}
				} catch (Exception e) {
					// A failing field is logged and left unset, and scanning continues with the
					// next one.
					Log.e("XKBaseServiceSupport", e.getMessage());
				}
			}
			clazz = clazz.getSuperclass();
		}
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	private void setRpcHttpSupport(Field field) throws IllegalAccessException, InstantiationException {
		RpcHttp rpcHttp = field.getType().getAnnotation(RpcHttp.class);
		if (rpcHttp == null) {
			return;
		}
		Object support = cacheMap.get(rpcHttp.support());
		if (support == null) {
			support = rpcHttp.support().newInstance();
			cacheMap.put(rpcHttp.support(), support);
		}
		field.set(this, support);
	}

	private void setRpcThriftSupport(Field field) throws IllegalAccessException, InstantiationException {
		RpcThrift rpcThrift = field.getType().getAnnotation(RpcThrift.class);
		if (rpcThrift == null) {
			return;
		}
		Object support = cacheMap.get(rpcThrift.support());
		if (support == null) {
			support = rpcThrift.support().newInstance();
			cacheMap.put(rpcThrift.support(), support);
		}
		field.set(this, support);
	}

	private void setupDaoInject(Field field) throws IllegalArgumentException, IllegalAccessException, InstantiationException {
		DaoSqlite daoSqlite = field.getType().getAnnotation(DaoSqlite.class);
		if (daoSqlite == null) {
			return;
		}
		Object support = cacheMap.get(daoSqlite.support());
		if (support == null) {
			support = daoSqlite.support().newInstance();
			cacheMap.put(daoSqlite.support(), support);
		}
		field.set(this, support);
	}

	private void setupMapperInject(Field field) throws IllegalArgumentException, IllegalAccessException {
		Class<?> iClass = field.getType();
		Object support = cacheMap.get(iClass);
		if (support == null) {
			InvocationHandler handler = new MapperHandler();
			// Every method called on the field's interface goes to the MapperHandler created here.
			support = Proxy.newProxyInstance(iClass.getClassLoader(), new Class[] {iClass}, handler);
			cacheMap.put(iClass, support);
		}
		field.set(this, support);
	}
	
}
