/*
 * Each call returns a new JSONObject, so no two callers share one.
 */
package android;

import org.json.JSONObject;

public class JsonFactory {

    /** A new, empty JSON object for a report; the flag does not change it. */
    public static JSONObject create(boolean ignored) {
        return new JSONObject();
    }
}
