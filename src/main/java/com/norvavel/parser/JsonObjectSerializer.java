/*
 * Maps an object's own declared fields, not inherited ones, to and from org.json objects by
 * reflection, with SerializedUtils choosing which fields take part and under what key. Writing
 * drops null fields, turns arrays and collections into JSON arrays and maps into JSON objects, and
 * puts boxed primitives and strings as they are. Any other object is written by a recursive call
 * while the depth limit allows. Reading sets only fields whose JSON value, after number narrowing,
 * is a boxed primitive or a string.
 */
package com.norvavel.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.norvavel.utils.SerializedUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public class JsonObjectSerializer {
    /**
     * Holds no state, so one instance can serve any number of calls.
     */
    public JsonObjectSerializer() {

    }

    // Nested objects are serialized one level deep.
    public JSONObject serializeObject (Object serializableObject) {
        // With max 1 and current 0, the top object's object fields pass the 1 > 0 check, while
        // objects inside them fail 1 > 1.
        return serializeObject(serializableObject, 1, 0);
    }

    /**
     * Fills the given instance in place and returns that same instance. A key missing from the
     * JSON makes opt return null, which fails the primitive check, so the field keeps its current
     * value.
     */
    public <T> T deserialize(JSONObject jsonObject, T t) {

        Class aClass = t.getClass();
        Field[] fields = aClass.getDeclaredFields();

        for (Field declaredField : fields) {
            try {
                declaredField.setAccessible(true);
                if (!SerializedUtils.isSerializableField(declaredField)) {
                    declaredField.setAccessible(false);
                } else {
                    String name = SerializedUtils.getFieldName(declaredField);
                    Object val = jsonObject.opt(name);

                    // org.json reads 10 as Integer and 1.5 as BigDecimal, so a number is
                    // converted to the field's own type first.
                    if (val instanceof Number) {
                        Number number = (Number) val;
                        // Example: a long field with JSON 10 gets Long 10 from longValue. A field
                        // type not listed here, such as String or boolean, keeps the parsed value
                        // unchanged.
                        switch (declaredField.getType().getName()) {
                            case "int": case "java.lang.Integer": val = number.intValue(); break;
                            case "long": case "java.lang.Long": val = number.longValue(); break;
                            case "short": case "java.lang.Short": val = number.shortValue(); break;
                            case "byte": case "java.lang.Byte": val = number.byteValue(); break;
                            case "double": case "java.lang.Double": val = number.doubleValue(); break;
                            case "float": case "java.lang.Float": val = number.floatValue(); break;
                        }
                    }

                    // Only boxed primitives and strings are set, so JSON arrays and objects are
                    // not read back into fields.
                    if (SerializedUtils.isPrimitiveDataVal(val)) {
                        declaredField.set(t, val);
                    }
                }
            } catch (IllegalAccessException e) {
                // The failure is printed and the loop goes on to the next field.
                e.printStackTrace();
            }


        }

        return t;
    }

    /**
     * recursion counts how far this call is below the first one; a nested object is written only
     * while maxRecursion is greater than it, otherwise its key is left out entirely.
     */
    public JSONObject serializeObject(Object serializableObject, int maxRecursion, int recursion) {
        JSONObject jsonObject = new JSONObject();
        Class<?> aClass = serializableObject.getClass();
        Field[] declaredFields = aClass.getDeclaredFields();
        // The try wraps the whole loop, so an IllegalAccessException or JSONException ends it and
        // the fields put so far are returned.
        try {
            for (Field declaredField : declaredFields) {
                // Fields that cannot be opened, such as the private ones of JDK classes, are skipped.
                if (!declaredField.trySetAccessible() || !SerializedUtils.isSerializableField(declaredField)) {
                    declaredField.setAccessible(false);
                    continue;
                }
                Object val = declaredField.get(serializableObject);
                String name = SerializedUtils.getFieldName(declaredField);
                // A null field gives no key at all, not a JSON null.
                if (val == null) {
                    declaredField.setAccessible(false);
                    continue;
                } else if (val.getClass().isArray()) {
                    // The value goes to JSONArray's array constructor, which takes primitive
                    // arrays such as int[] as well as object arrays.
                    JSONArray jsonArray = new JSONArray(val);
                    jsonObject.put(name, jsonArray);
                    declaredField.setAccessible(false);
                } else if (val instanceof Collection) {
                    Collection<?> collection = (Collection<?>) val;
                    // The collection is copied to an array first, so its iteration order sets the
                    // element order.
                    JSONArray jsonArray = new JSONArray(collection.toArray());
                    jsonObject.put(name, jsonArray);
                    declaredField.setAccessible(false);
                } else if (val instanceof Map) {
                    Map<Object, Object> map = (Map<Object, Object>) val;
                    // Entries go straight to JSONObject's map constructor, without the annotation,
                    // field-filter or depth rules of this class.
                    JSONObject mapObject = new JSONObject(map);
                    jsonObject.put(name, mapObject);
                    declaredField.setAccessible(false);
                } else if (SerializedUtils.isPrimitiveDataVal(val)) {
                    jsonObject.put(name, val);
                    declaredField.setAccessible(false);
                } else {
                    if (maxRecursion > recursion) {
                        jsonObject.put(name, serializeObject(val, maxRecursion, recursion + 1));
                    }
                    declaredField.setAccessible(false);
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * If the text is not valid JSON the error is printed and null is returned instead of t.
     */
    public <T> T deserialize(String json, T t) {
        try {
            return deserialize(new JSONObject(json), t);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
