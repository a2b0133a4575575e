/*
 * optInt also reads numbers stored as text and truncates fractions, so "7" gives 7 and 3.9 gives
 * 3.
 */
package android;

import org.json.JSONObject;

/**
 * JsonUtil's getters plus the typed ones; a missing or mistyped value gives false or 0.
 */
public class JsonFields extends JsonUtil {

    public static boolean getBoolean(JSONObject json, String key) {
        return json.optBoolean(key, false);
    }

    public static int getInt(JSONObject json, String key) {
        return json.optInt(key, 0);
    }
}
