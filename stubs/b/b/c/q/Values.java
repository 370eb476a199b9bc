// Stand-in for Cloud Firestore's value handling and CustomClassMapper: normalizes written values
// (Integer/Short/Byte -> Long, Float -> Double, POJO -> Map), applies merges, updates and
// increments, compares values for filters and ordering, and maps POJOs (public fields) to and from
// document data.
package b.b.c.q;

import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.PropertyName;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
final class Values {
    /** Returned by lookup for an absent field. */
    static final Object MISSING = new Object();

    private Values() {
    }

    /** Also the deep copy of stored values: maps and lists come back as fresh copies. */
    static Object normalize(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        } else if (v instanceof Number && !(v instanceof Long)) {
            return ((Number) v).doubleValue();
        } else if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // A key of any type becomes its string here; Firestore's mapper rejects maps whose
                // keys are not strings.
                out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        } else if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) {
                out.add(normalize(item));
            }
            return out;
        } else if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        } else if (v == null || v instanceof Long || v instanceof String || v instanceof Boolean
                || v instanceof Date || v instanceof q || v instanceof k) {
            return v;
        }
        return toMap(v);
    }

    /** Value of a field, or MISSING. */
    static Object lookup(Map<String, Object> data, String field) {
        // The field name is used as one literal key, so a dotted name such as "a.b" is not
        // followed into nested maps as a Firestore field path would be.
        return data != null && data.containsKey(field) ? data.get(field) : MISSING;
    }

    /** set/merge: writes changes into target, merging nested maps and applying increments. */
    static void merge(Map<String, Object> target, Map<String, Object> changes) {
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            Object old = target.get(e.getKey());
            Object v = e.getValue();
            if (v instanceof Map) {
                Map<String, Object> inner = old instanceof Map ? (Map<String, Object>) old : new LinkedHashMap<>();
                merge(inner, (Map<String, Object>) v);
                v = inner;
            } else if (v instanceof k) {
                Number by = ((k) v).operand;
                v = old instanceof Long && by instanceof Long ? (Object) ((Long) old + (Long) by)
                        : old instanceof Number ? (Object) (((Number) old).doubleValue() + by.doubleValue()) : by;
            }
            target.put(e.getKey(), v);
        }
    }

    /** Equality for filters: numbers by numeric value, everything else by equals. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number && !(a instanceof Long && b instanceof Long)) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Ordering: null first, numbers by value, other values of one class by compareTo. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        } else if (a instanceof Number && b instanceof Number) {
            return a instanceof Long && b instanceof Long ? Long.compare((Long) a, (Long) b)
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // Values of different kinds are ordered by Java class name here, not by Firestore's type
        // order, so a Date sorts after a String, and two lists or two maps compare as equal.
        return a.getClass().getName().compareTo(b.getClass().getName());
    }

    // ---- POJO mapping: public, non-static, non-transient fields without @Exclude ----

    private static boolean mapped(Field f) {
        int mod = f.getModifiers();
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isAnnotationPresent(Exclude.class);
    }

    private static String propertyName(Field f) {
        PropertyName name = f.getAnnotation(PropertyName.class);
        return name != null ? name.value() : f.getName();
    }

    static Map<String, Object> toMap(Object pojo) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Field f : pojo.getClass().getFields()) {
                if (mapped(f) && !f.isAnnotationPresent(DocumentId.class)) {
                    Object v = f.get(pojo);
                    if (v != null || !out.containsKey(propertyName(f))) {
                        out.put(propertyName(f), normalize(v));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type, String documentId) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field f : type.getFields()) {
                if (!mapped(f) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                if (f.isAnnotationPresent(DocumentId.class)) {
                    if (documentId != null && f.getType() == String.class) {
                        f.set(object, documentId);
                    }
                } else if (data.containsKey(propertyName(f))) {
                    Object v = convert(data.get(propertyName(f)), f.getType(), f.getName());
                    if (v != null || !f.getType().isPrimitive()) {
                        f.set(object, v);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName() + ": " + e, e);
        }
    }

    private static Object convert(Object v, Class<?> t, String field) {
        boolean number = v instanceof Number;
        if (v == null || t == Object.class) {
            return normalize(v);
        } else if (number && (t == int.class || t == Integer.class)) {
            // A number outside the int range is cut silently here, and so is a Double outside the
            // long range below; Firestore's mapper throws a range error for both.
            return ((Number) v).intValue();
        } else if (number && (t == long.class || t == Long.class)) {
            return ((Number) v).longValue();
        } else if (number && (t == double.class || t == Double.class)) {
            return ((Number) v).doubleValue();
        } else if (number && (t == float.class || t == Float.class)) {
            return ((Number) v).floatValue();
        } else if (t.isInstance(v) || (t == boolean.class && v instanceof Boolean)) {
            return normalize(v);
        } else if (v instanceof Map) {
            return toObject((Map<String, Object>) v, t, null); // nested POJO
        }
        throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to "
                + t.getName() + " (found in field '" + field + "')");
    }
}
