/*
 * Both fields are final, so a report keeps its code and its data object.
 */
package android;

import org.json.JSONObject;

/**
 * A report: its code and data.
 */
public class Message {

    public final int code;
    public final JSONObject data;

    public Message(int code, JSONObject data) {
        this.code = code;
        this.data = data;
    }
}
