/*
 * Console demo that builds sample objects, serializes them with JsonObjectSerializer and prints
 * each result indented four spaces. Creating the class runs four cases in order: plain fields with
 * an int array, a self-typed inner class, a list of strings, and a string map. Nothing is checked;
 * the output is only printed.
 */
package test;

import com.norvavel.annotation.JsonName;
import org.json.JSONException;
import org.json.JSONObject;
import com.norvavel.parser.JsonObjectSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SerializerTests {

    public static void main(String[] args) throws JSONException {
        // All the work happens in the constructor, so creating an instance is enough.
        new SerializerTests();
    }

    public SerializerTests() throws JSONException {
        serializeTestPrimitiveFields();
        serializeRecursionTest();
        serializeTestListFields();
        serializeTestMapFields();
    }

    private void serializeRecursionTest() throws JSONException {
        // recClass stays null and the inner class's enclosing-instance field is synthetic, so both
        // are skipped and this prints an empty object.
        RecursionClass recursionClass = new RecursionClass();
        JsonObjectSerializer jsonObjectSerializer = new JsonObjectSerializer();
        JSONObject jsonObject = jsonObjectSerializer.serializeObject(recursionClass);

        System.out.println(jsonObject.toString(4));
    }

    private void serializeTestPrimitiveFields() throws JSONException {
        TestObject testObject = new TestObject();

        // Expected keys: PersonName from @JsonName, lastName, age and array; the null fields,
        // including publicField and the nested TestObject, are left out.
        testObject.setAge(10);
        testObject.setFirstName("TestFirstName");
        testObject.setLastName("TestLastName");

        // The primitive int[] reaches the array branch of the serializer, giving a seven-element
        // JSON array.
        int[] arr = new int[] {1, 2, 3, 4, 5, 6, 7};
        testObject.setArray(arr);
        JsonObjectSerializer jsonObjectSerializer =new JsonObjectSerializer();
        JSONObject json = jsonObjectSerializer.serializeObject(testObject);
        System.out.println(json.toString(4));
    }

    private void serializeTestListFields() throws JSONException {
        TestObject testObject = new TestObject();

        ArrayList<String> strings = new ArrayList<>();

        strings.add("testList1");
        strings.add("testList2");
        strings.add("testList3");
        strings.add("testList4");
        strings.add("testList5");
        strings.add("testList6");
        testObject.setStrings(strings);
        JsonObjectSerializer jsonObjectSerializer =new JsonObjectSerializer();
        // Besides the six-element strings array, age appears as 0, since an int field is never
        // null.
        JSONObject json = jsonObjectSerializer.serializeObject(testObject);
        System.out.println(json.toString(4));
    }

    private void serializeTestMapFields() throws JSONException {
        TestObject testObject = new TestObject();

        HashMap<String, String> map = new HashMap<>();

        map.put("1", "2134");
        map.put("120", "213413");
        map.put("114123", "2134");
        map.put("11314", "2135");

        // The map becomes a nested JSON object under the key map, beside age 0.
        testObject.setMap(map);

        JsonObjectSerializer jsonObjectSerializer =new JsonObjectSerializer();
        JSONObject json = jsonObjectSerializer.serializeObject(testObject);
        System.out.println(json.toString(4));
    }


    /**
     * Non-static inner class, so each instance holds a hidden reference to a SerializerTests
     * object; SerializedUtils filters that field out as synthetic.
     */
    public class RecursionClass{
        /**
         * Typed as its own class, so a chain of these would pass through the recursive path; the
         * test leaves it null.
         */
        private RecursionClass recClass;

        public RecursionClass getRecClass() {
            return recClass;
        }

        public void setRecClass(RecursionClass recClass) {
            this.recClass = recClass;
        }
    }

    /**
     * Static nested class, so it has no enclosing-instance field and every declared field is a
     * candidate for serialization.
     */
    public static class TestObject implements Cloneable {
        /**
         * Written under the key PersonName rather than firstName.
         */
        @JsonName("PersonName")
        private String firstName;
        private String lastName;
        private int age;
        private int[] array;
        private TestObject testObject;
        /**
         * Public, yet handled like the private fields, since the serializer reads every declared
         * field reflectively.
         */
        public String publicField;
        private ArrayList<String> strings;
        private Map<String, String> map;

        public Map<String, String> getMap() {
            return map;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }

        public ArrayList<String> getStrings() {
            return strings;
        }

        public void setStrings(ArrayList<String> strings) {
            this.strings = strings;
        }

        public String getPublicField() {
            return publicField;
        }

        public void setPublicField(String publicField) {
            this.publicField = publicField;
        }

        /**
         * Builds the copy by hand, not via super.clone(); array and testObject refer to the same
         * objects as the original, while strings, map and publicField stay null in the copy.
         */
        @Override
        protected Object clone() {
            TestObject testObject = new TestObject();

            testObject.firstName = this.firstName;
            testObject.lastName = this.lastName;
            testObject.age = this.age;
            testObject.array = this.array;
            testObject.testObject = this.testObject;

            return testObject;
        }

        public TestObject getTestObject() {
            return testObject;
        }

        public void setTestObject(TestObject testObject) {
            this.testObject = testObject;
        }

        public int[] getArray() {
            return array;
        }

        public void setArray(int[] array) {
            this.array = array;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
