/*
 * Exercises JsonObjectSerializer through small fixture classes. Serializing checks key renaming,
 * skipped fields, arrays, lists and maps. A chain of three objects checks the nesting limit, and a
 * serialize-then-deserialize round trip checks that primitive and string fields are read back.
 */
package com.norvavel.parser;

import com.norvavel.annotation.JsonNotSerializable;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import test.SerializerTests.TestObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class JsonObjectSerializerTest {
    private final JsonObjectSerializer serializer = new JsonObjectSerializer();

    static class Skipped {
        private static int count = 1;
        private String kept = "kept";
        @JsonNotSerializable
        private String skipped = "skipped";
        private Character letter = 'x';
    }

    /**
     * Non-static, so it also holds a hidden reference to the enclosing test, which must not show
     * up in the output.
     */
    class Inner {
        private String kept = "kept";
    }

    static class Decimal {
        private double value;
    }

    @Test
    void serializeObjectWritesFieldsByTheirRules() {
        TestObject testObject = new TestObject();
        testObject.setFirstName("Ann");
        testObject.setArray(new int[] {1, 2});
        testObject.setStrings(new ArrayList<>(List.of("a", "b")));
        testObject.setMap(Map.of("k", "v"));

        JSONObject json = serializer.serializeObject(testObject);

        assertEquals("Ann", json.getString("PersonName"));
        // firstName is written under the key PersonName, and lastName, left null here, is absent.
        assertFalse(json.has("firstName"));
        assertFalse(json.has("lastName"));
        // age was never set, so the primitive default 0 is written.
        assertEquals(0, json.getInt("age"));
        assertEquals("[1,2]", json.getJSONArray("array").toString());
        assertEquals("[\"a\",\"b\"]", json.getJSONArray("strings").toString());
        assertEquals("v", json.getJSONObject("map").getString("k"));

        // The static count and the annotated field are dropped, while the Character field is kept.
        assertEquals(Set.of("kept", "letter"), serializer.serializeObject(new Skipped()).keySet());
        assertEquals("{\"kept\":\"kept\"}", serializer.serializeObject(new Inner()).toString());
    }

    @Test
    void nestedObjectsStopAtTheDepthLimit() {
        TestObject first = new TestObject();
        TestObject second = new TestObject();
        TestObject third = new TestObject();
        first.setTestObject(second);
        second.setTestObject(third);

        JSONObject oneLevel = serializer.serializeObject(first);
        // With the default call the nested second object is written, but its own testObject is
        // not.
        assertFalse(oneLevel.getJSONObject("testObject").has("testObject"));

        // Passing 2 and 0 lets the third object appear two levels down.
        JSONObject twoLevels = serializer.serializeObject(first, 2, 0);
        assertEquals(0, twoLevels.getJSONObject("testObject").getJSONObject("testObject").getInt("age"));
    }

    @Test
    void deserializeFillsPrimitiveFieldsFromJson() {
        TestObject testObject = new TestObject();
        testObject.setFirstName("Ann");
        testObject.setLastName("Lee");
        testObject.setAge(42);
        String text = serializer.serializeObject(testObject).toString();

        TestObject read = new TestObject();
        // deserialize fills and returns the very instance it is given.
        assertSame(read, serializer.deserialize(text, read));
        assertEquals("Ann", read.getFirstName());
        assertEquals("Lee", read.getLastName());
        assertEquals(42, read.getAge());

        assertEquals(1.5, serializer.deserialize("{\"value\": 1.5}", new Decimal()).value);

        // Malformed text yields null instead of throwing.
        assertNull(serializer.deserialize("{not json", new TestObject()));
    }
}
