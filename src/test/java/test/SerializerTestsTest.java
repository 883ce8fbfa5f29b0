/*
 * Captures what SerializerTests.main prints, checks it for expected keys, and counts the JSON
 * objects in it.
 */
package test;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SerializerTestsTest {

    @Test
    void mainPrintsAllFourSamples() throws Exception {
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            SerializerTests.main(new String[0]);
        } finally {
            // Restored in finally so a failing main leaves System.out intact for later tests.
            System.setOut(out);
        }
        String text = captured.toString("UTF-8");

        assertTrue(text.contains("\"PersonName\""));
        assertTrue(text.contains("\"testList6\""));
        assertTrue(text.contains("\"114123\""));

        JSONTokener tokener = new JSONTokener(text);
        int objects = 0;
        // nextClean skips whitespace; on an opening brace the tokener steps back so the full
        // object is parsed, and anything else ends the loop.
        while (tokener.nextClean() == '{') {
            tokener.back();
            new JSONObject(tokener);
            objects++;
        }
        assertEquals(4, objects);
    }
}
