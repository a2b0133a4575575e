/*
 * Lenient getters: optString turns other values into text, so 5 gives "5", and a value that is not
 * an object also gives null.
 */
package android;

import org.json.JSONObject;

public class JsonUtil {

    /** The value under the key as text, or "" when there is none. */
    public static String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }

    /** The object under the key, or null when there is none. */
    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json.optJSONObject(key);
    }
}
