package com.google.firebase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-ins for Firebase Database and Firestore (not served here): turns objects into
 * plain values (maps, lists, strings, booleans, longs, doubles) as the services store them, and
 * plain values back into the classes the code reads: a bean property is written from its getter
 * and read back through its setter or field; a class needs a no-argument constructor.
 */
public final class ValueMapper {
    private ValueMapper() {}

    public static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Date) return value;
        if (value instanceof com.google.firebase.firestore.FieldValue) return new Date();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toPlain(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toPlain(o));
            return out;
        }
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) out.add(toPlain(java.lang.reflect.Array.get(value, i)));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = propertyName(m);
            if (name == null) continue;
            try {
                Object v = toPlain(m.invoke(value));
                if (v != null) out.put(name, v);
            } catch (Exception ignored) {
                // a getter that fails gives no property
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || out.containsKey(f.getName())) continue;
            try {
                Object v = toPlain(f.get(value));
                if (v != null) out.put(f.getName(), v);
            } catch (Exception ignored) {
            }
        }
        return out;
    }

    private static String propertyName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        int cut;
        if (n.startsWith("get") && n.length() > 3 && !n.equals("getClass")) cut = 3;
        else if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) cut = 2;
        else return null;
        return Character.toLowerCase(n.charAt(cut)) + n.substring(cut + 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T fromPlain(Object plain, Type type) {
        if (plain == null) return null;
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (raw == Object.class) return (T) plain;
        if (raw == String.class) {
            if (plain instanceof String) return (T) plain;
            throw new IllegalArgumentException("Failed to convert value of type " + plain.getClass().getName() + " to String");
        }
        if (raw == Boolean.class || raw == boolean.class) return (T) (Boolean) plain;
        if (plain instanceof Number) {
            Number n = (Number) plain;
            if (raw == Integer.class || raw == int.class) return (T) Integer.valueOf(n.intValue());
            if (raw == Long.class || raw == long.class) return (T) Long.valueOf(n.longValue());
            if (raw == Double.class || raw == double.class) return (T) Double.valueOf(n.doubleValue());
            if (raw == Float.class || raw == float.class) return (T) Float.valueOf(n.floatValue());
            if (raw == Short.class || raw == short.class) return (T) Short.valueOf(n.shortValue());
            if (raw == Byte.class || raw == byte.class) return (T) Byte.valueOf(n.byteValue());
            if (raw == Number.class) return (T) n;
        }
        if (raw.isEnum()) return (T) Enum.valueOf((Class<Enum>) raw, plain.toString());
        if (raw.isInstance(plain) && !(plain instanceof Map) && !(plain instanceof List)) return (T) plain;
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> out = new ArrayList<>();
            Collection<?> items = plain instanceof Map ? ((Map<?, ?>) plain).values() : (Collection<?>) plain;
            for (Object o : items) out.add(fromPlain(o, args.length > 0 ? args[0] : Object.class));
            return (T) out;
        }
        if (!(plain instanceof Map)) {
            throw new IllegalArgumentException("Failed to convert value of type " + plain.getClass().getName() + " to " + raw.getName());
        }
        Map<?, ?> map = (Map<?, ?>) plain;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) out.put(String.valueOf(e.getKey()), fromPlain(e.getValue(), args.length > 1 ? args[1] : Object.class));
            return (T) out;
        }
        try {
            java.lang.reflect.Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            Object bean = c.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) setProperty(bean, String.valueOf(e.getKey()), e.getValue());
            return (T) bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + raw.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not build " + raw.getName(), e);
        }
    }

    private static void setProperty(Object bean, String name, Object plain) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                Object v = fromPlain(plain, m.getGenericParameterTypes()[0]);
                if (v != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(bean, v);
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equals(name) || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = fromPlain(plain, f.getGenericType());
                if (v != null || !f.getType().isPrimitive()) f.set(bean, v);
                return;
            }
        }
    }
}
