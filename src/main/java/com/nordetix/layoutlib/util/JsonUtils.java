/*
 * Converts between beans and org.json by reflection. toJsonObject writes every non-null instance
 * field of the class and its superclasses, nesting beans and lists. fromJsonObject creates the
 * class through its no-argument constructor and fills the fields whose keys are present and
 * non-null, and readValue converts each value to the field's declared type. Both public methods
 * return null instead of throwing on any failure.
 */
package com.nordetix.layoutlib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps beans to JSON and back by their field names (static and transient fields are skipped).
 * Supports numbers, booleans, strings, nested beans and lists of them.
 */
public class JsonUtils {

    public static String toJson(Object bean) {
        try {
            return toJsonObject(bean).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Text that is not a JSON object gives null.
     */
    public static Object fromJson(String json, Class<?> cls) {
        try {
            return fromJsonObject(new JSONObject(json), cls);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject toJsonObject(Object bean) throws Exception {
        JSONObject obj = new JSONObject();
        // The walk goes up the superclasses, so a response class that extends BaseResponse also
        // writes its inherited "stat" field.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (skip(field)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(bean);
                if (value instanceof List) {
                    JSONArray array = new JSONArray();
                    for (Object item : (List<?>) value) {
                        array.put(isPlain(item) ? item : toJsonObject(item));
                    }
                    obj.put(field.getName(), array);
                } else if (value != null) {
                    obj.put(field.getName(), isPlain(value) ? value : toJsonObject(value));
                }
            }
        }
        return obj;
    }

    private static Object fromJsonObject(JSONObject obj, Class<?> cls) throws Exception {
        Object bean = cls.newInstance();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Keys that are missing or null leave the field at its constructor value.
                if (skip(field) || !obj.has(field.getName()) || obj.isNull(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(bean, readValue(obj.get(field.getName()), field.getType(), field.getGenericType()));
            }
        }
        return bean;
    }

    private static Object readValue(Object value, Class<?> type, Type genericType) throws Exception {
        if (type == int.class || type == Integer.class) {
            // Every numeric value goes through Number, so 3.0 read into an int gives 3; a JSON
            // string such as "3" fails the cast and makes fromJson return null.
            return ((Number) value).intValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        } else if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return value;
        } else if (type == String.class) {
            // Any value is accepted for a String field: the number 12 becomes "12".
            return String.valueOf(value);
        } else if (List.class.isAssignableFrom(type)) {
            // The element class comes from the declared generic type, so a List<WPDataDetail>
            // field reads each array item as a WPDataDetail.
            Type itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            Class<?> itemClass = (Class<?>) itemType;
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(readValue(array.get(i), itemClass, itemClass));
            }
            return list;
        }
        // Any other field type is treated as a nested bean and read from a JSON object.
        return fromJsonObject((JSONObject) value, type);
    }

    private static boolean isPlain(Object value) {
        return value instanceof Number || value instanceof Boolean || value instanceof String;
    }

    private static boolean skip(Field field) {
        int mod = field.getModifiers();
        // Synthetic fields, such as the outer-instance reference of an inner class, are excluded
        // so they are not serialised.
        return Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic();
    }
}
