/*
 * Helpers that decide which fields the serializer handles, under which key, and which values it
 * writes as they are. A key is the field's @JsonName value, or else its Java name.
 */
package com.norvavel.utils;

import com.norvavel.annotation.JsonName;
import com.norvavel.annotation.JsonNotSerializable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class SerializedUtils {
    public static String getFieldName(Field field) {

        JsonName annotation = field.getAnnotation(JsonName.class);

        if (annotation == null) {
            return  field.getName();
        }

        return annotation.value();
    }

    /**
     * Accepts only String, Boolean and six boxed number types; null, Character, BigDecimal and
     * other Number types return false.
     */
    public static boolean isPrimitiveDataVal(Object val) {
        return val instanceof Integer || val instanceof String
                || val instanceof Double || val instanceof Float
                || val instanceof Byte || val instanceof Boolean
                || val instanceof Short || val instanceof Long;
    }

    /**
     * Static fields and compiler-made fields, such as an inner class's enclosing instance, are
     * not serializable either.
     */
    public static boolean isSerializableField(Field field) {
        JsonNotSerializable jsonNotSerializable = field.getAnnotation(JsonNotSerializable.class);
        return jsonNotSerializable == null && !field.isSynthetic() && !Modifier.isStatic(field.getModifiers());
    }
}
