/*
 * Points Thrift calls at the hsplatform path on one server from a fixed list, and adds two
 * helpers. One copies server-assigned ids onto synced entities after a commit. The other copies
 * Thrift objects into local classes by reflection, driven by annotations. valueOfThrift starts
 * convert, which sends enums to enumOf, ThriftObject classes to copyObject, and lists of either
 * back through itself element by element. copyObject calls convert for each annotated field, so
 * nested objects are converted recursively.
 */
package cyvofen.service.common.thrift;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.thrift.annotation.ThriftEnum;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;
import cyvofen.service.common.thrift.annotation.ThriftSyncEntity;
import cyvofen.service.common.thrift.annotation.ThriftValueNull;

/**
 * 健康服务平台（hsplatform）Thrift调用的基类
 */
public abstract class XKHSPThriftSupport extends XKBaseThriftSupport {

	/** 按服务器序号选择的默认服务器 */
	private static final String[] SERVERS = { "http://i.service.example", "http://dli.service.example",
			"http://ti2.service.example", "http://10.10.18.200:9084" };

	@Override
	protected String getServer(int markId) {
		int i = getServerAddressIndex();
		// An index outside the array falls back to the first entry. For example, -1 or 4 both
		// select SERVERS[0].
		return SERVERS[i >= 0 && i < SERVERS.length ? i : 0];
	}

	@Override
	protected String getApplicationPath(int markId) {
		// Placed between the server and urlPath in every call's URL.
		return "/hsplatform";
	}

	/**
	 * 提交后把服务器分配的id（本地id -> 服务器id）记录到各实体
	 */
	protected void setServerId(List<? extends XKSyncEntity> entityList, Map<String, String> modifiedIdMap) {
		// A null list or map changes nothing.
		if (entityList == null || modifiedIdMap == null) {
			return;
		}
		for (XKSyncEntity entity : entityList) {
			String serverId = modifiedIdMap.get(entity.getEntityId());
			// Entities whose id is not in the map keep their current server id.
			if (serverId != null) {
				entity.setServerId(serverId);
			}
		}
	}

	/**
	 * 按注解把Thrift对象复制为本地对象：带ThriftField的字段取同名（或注解所给名称）的Thrift字段，
	 * 枚举按常量名（或ThriftEnum所给名称）对应，ThriftValueNull所给常量为null，
	 * 类型带ThriftObject的字段及其列表递归转换，ThriftSyncEntity给出同步实体的操作时间和同步操作
	 */
	protected <T> T valueOfThrift(Class<T> localClass, Object thriftObj) {
		try {
			// A null thriftObj gives null, and casting null succeeds.
			return localClass.cast(convert(localClass, null, thriftObj));
		} catch (IllegalArgumentException e) {
			// IllegalArgumentException, such as enumOf's, passes through unchanged. Every other
			// failure, including a ClassCastException, is wrapped with the class name.
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException(localClass.getName(), e);
		}
	}

	private Object convert(Class<?> type, Type genericType, Object value) throws Exception {
		if (value == null) {
			return null;
		}
		if (type.isEnum()) {
			// An enum target accepts a Thrift enum by its constant name, or any other value by its
			// toString.
			return enumOf(type, value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
		}
		if (type.isAnnotationPresent(ThriftObject.class)) {
			return copyObject(type, value);
		}
		// A list is converted only when its element type is known and is an enum or a ThriftObject
		// class. Any other list is returned as the same instance.
		if (List.class.isAssignableFrom(type) && genericType instanceof ParameterizedType) {
			Type elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			if (elementType instanceof Class && (((Class<?>) elementType).isEnum()
					|| ((Class<?>) elementType).isAnnotationPresent(ThriftObject.class))) {
				List<Object> list = new ArrayList<Object>();
				for (Object o : (List<?>) value) {
					list.add(convert((Class<?>) elementType, null, o));
				}
				return list;
			}
		}
		if (String.class.equals(type) && !(value instanceof String)) {
			// Non-string values become their text for String fields, so 42 becomes "42".
			return String.valueOf(value);
		}
		return value;
	}

	private Object copyObject(Class<?> localClass, Object thriftObj) throws Exception {
		// The local class needs a no-argument constructor that newInstance can call.
		Object local = localClass.getDeclaredConstructor().newInstance();
		Class<?> thriftClass = thriftObj.getClass();
		// Walks up the superclasses, so inherited annotated fields are copied too, starting with
		// the local class's own fields.
		for (Class<?> c = localClass; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ThriftField thriftField = field.getAnnotation(ThriftField.class);
				if (thriftField == null) {
					continue;
				}
				// The name defaults to the field's own name. getField finds only public fields of
				// the Thrift class, so a missing one throws and the conversion fails.
				String name = thriftField.value().isEmpty() ? field.getName() : thriftField.value();
				Object value = convert(field.getType(), field.getGenericType(),
						thriftClass.getField(name).get(thriftObj));
				// A null value is skipped, so the field keeps whatever the constructor set.
				if (value != null) {
					field.setAccessible(true);
					field.set(local, value);
				}
			}
		}
		ThriftSyncEntity syncEntity = localClass.getAnnotation(ThriftSyncEntity.class);
		// Sync data is copied only when the class has the annotation and is an XKSyncEntity.
		if (syncEntity != null && local instanceof XKSyncEntity) {
			Object time = thriftClass.getField(syncEntity.operationTime()).get(thriftObj);
			Object operation = thriftClass.getField(syncEntity.syncOperation()).get(thriftObj);
			((XKSyncEntity) local).setOperationTime(time == null ? null : String.valueOf(time));
			((XKSyncEntity) local).setSyncOperation((XKSyncOperation) convert(XKSyncOperation.class, null, operation));
		}
		return local;
	}

	private Object enumOf(Class<?> enumClass, String thriftName) throws IllegalAccessException {
		ThriftValueNull valueNull = enumClass.getAnnotation(ThriftValueNull.class);
		// The null marker is checked first, so a constant that has the same name still converts to
		// null.
		if (valueNull != null && valueNull.value().equals(thriftName)) {
			return null;
		}
		for (Object constant : enumClass.getEnumConstants()) {
			if (((Enum<?>) constant).name().equals(thriftName)) {
				return constant;
			}
		}
		// Second pass: a constant whose ThriftEnum value matches is used when no constant name
		// matched.
		for (Field field : enumClass.getFields()) {
			ThriftEnum thriftEnum = field.getAnnotation(ThriftEnum.class);
			if (field.isEnumConstant() && thriftEnum != null && thriftEnum.value().equals(thriftName)) {
				return field.get(null);
			}
		}
		// valueOfThrift rethrows this unchanged.
		throw new IllegalArgumentException(enumClass.getName() + " has no constant for " + thriftName);
	}
}
