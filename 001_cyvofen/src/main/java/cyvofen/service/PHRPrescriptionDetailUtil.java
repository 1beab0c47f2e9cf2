/*
 * Copies one prescription sub-detail at a time between the Thrift PrescriptionDetail and the local
 * PHRPrescriptionDetail by reflection. Each public convert maps a type's constant name to a field
 * through subDetailField, reads it from the source and writes a converted copy into a new target.
 * The private convert recurses: enums map by constant name, numbers are cast to the field's type,
 * lists are rebuilt per element, and classes outside java.* are built and filled field by field
 * via sourceField.
 */
package cyvofen.service;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;

/**
 * 处方明细在Thrift PrescriptionDetail与本地PHRPrescriptionDetail之间的转换：只转换处方类型所对应的
 * 子明细（血糖、血压、运动、饮食、用药、检查检验）。字段按名称（或ThriftField所给名称）对应，枚举按常量名，
 * 列表逐项、子对象逐层转换。
 */
public final class PHRPrescriptionDetailUtil {

	private PHRPrescriptionDetailUtil() {
	}

	/** Thrift明细 -> 本地明细，只取所给类型的子明细 */
	public static PHRPrescriptionDetail convert(PrescriptionDetail thrift, PHRPrescriptionType... types) {
		// A null source gives null; with no types the result is an empty local detail.
		if (thrift == null) {
			return null;
		}
		PHRPrescriptionDetail local = new PHRPrescriptionDetail();
		// Types sharing a field, such as two SPORT variants, each copy into sportDetail, so the
		// last one wins.
		for (PHRPrescriptionType type : types) {
			// a sport prescription of no known sub type has no local type, so no sub-detail
			if (type != null) {
				copySubDetail(thrift, local, type.name());
			}
		}
		return local;
	}

	/** 本地明细 -> Thrift明细，只取所给类型的子明细 */
	public static PrescriptionDetail convert(PHRPrescriptionDetail local, PrescriptionType type) {
		if (local == null) {
			return null;
		}
		PrescriptionDetail thrift = new PrescriptionDetail();
		copySubDetail(local, thrift, type.name());
		return thrift;
	}

	private static void copySubDetail(Object from, Object to, String typeName) {
		String field = subDetailField(typeName);
		try {
			// getDeclaredField sees only fields declared on the class itself; a missing field or
			// failed access is rethrown as IllegalArgumentException carrying the type name.
			Field source = field(from.getClass(), field);
			Field target = field(to.getClass(), field);
			target.set(to, convert(source.get(from), target.getType(), target.getGenericType()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(typeName, e);
		}
	}

	/** 处方类型所对应的子明细字段（两边同名） */
	private static String subDetailField(String typeName) {
		// Any name starting with SPORT shares one field, and any name not listed falls back to
		// inspectionDetail.
		if (typeName.startsWith("SPORT")) {
			return "sportDetail";
		}
		switch (typeName) {
		case "BLOODSUGAR":
			return "bloodSugarDetail";
		case "BLOODPRESSURE":
			return "bloodPressureDetail";
		case "DIET":
			return "dietDetail";
		case "MEDICATION":
			return "medicationDetail";
		default:
			return "inspectionDetail";
		}
	}

	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Object value, Class<?> type, Type genericType) throws ReflectiveOperationException {
		// Values already of the target type pass through unless they are lists or beans, which are
		// rebuilt; a Boolean or Number bound for a primitive field fails isInstance and is handled
		// below.
		if (value == null || type.isInstance(value) && !List.class.isInstance(value) && !isBean(type)) {
			return value;
		}
		if (type.isEnum()) {
			// Enum.valueOf throws IllegalArgumentException when the target enum lacks the source
			// constant's name.
			return Enum.valueOf((Class<Enum>) type, ((Enum<?>) value).name());
		}
		if (type == String.class) {
			return String.valueOf(value);
		}
		if (type == boolean.class && value instanceof Boolean) {
			return value;
		}
		if (value instanceof Number) {
			Number n = (Number) value;
			if (type == long.class || type == Long.class) {
				return n.longValue();
			}
			if (type == float.class || type == Float.class) {
				return n.floatValue();
			}
			// Any other numeric type gets a double, e.g. a long 5 written to a double field
			// arrives as 5.0.
			return type == int.class || type == Integer.class ? (Object) n.intValue() : (Object) n.doubleValue();
		}
		if (List.class.isAssignableFrom(type)) {
			// The element type must be a plain class, since it is cast to Class for the recursive
			// call.
			Type element = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) value) {
				list.add(convert(o, (Class<?>) element, element));
			}
			return list;
		}
		// Bean targets need a no-argument constructor; target fields with no matching source keep
		// their defaults.
		Object target = type.getDeclaredConstructor().newInstance();
		for (Field t : type.getDeclaredFields()) {
			if (Modifier.isStatic(t.getModifiers()) || t.getName().startsWith("__")) {
				continue;
			}
			Field s = sourceField(value.getClass(), t);
			if (s != null) {
				t.setAccessible(true);
				t.set(target, convert(s.get(value), t.getType(), t.getGenericType()));
			}
		}
		return target;
	}

	/** 与目标字段对应的源字段：同名，或一边的ThriftField所给名称 */
	private static Field sourceField(Class<?> source, Field target) {
		ThriftField named = target.getAnnotation(ThriftField.class);
		// Each side resolves to its non-empty ThriftField value, else its field name; the first
		// non-static source field with the same resolved name is used.
		String name = named != null && !named.value().isEmpty() ? named.value() : target.getName();
		for (Field f : source.getDeclaredFields()) {
			ThriftField sourceNamed = f.getAnnotation(ThriftField.class);
			String sourceName = sourceNamed != null && !sourceNamed.value().isEmpty() ? sourceNamed.value() : f.getName();
			if (!Modifier.isStatic(f.getModifiers()) && sourceName.equals(name)) {
				f.setAccessible(true);
				return f;
			}
		}
		return null;
	}

	private static boolean isBean(Class<?> type) {
		return !type.isPrimitive() && !type.isEnum() && !type.getName().startsWith("java.");
	}
}
