/*
 * Wraps a parsed JSON reply, keeping the whole object plus a name, a message and a nested data
 * object read under keys from StringDecoder. parse returns null when the text is not valid JSON or
 * any lookup throws, so callers must check for null before using the getters.
 */
package com.web.bean;

import android.JsonUtil;

import com.StringDecoder;

import org.json.JSONObject;

public class RemoteResponse {
    private String message = "";
    private String name = "";
    private JSONObject data;
    private JSONObject root;

    public static RemoteResponse parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            RemoteResponse res = new RemoteResponse();
            res.root = json;
            res.name = JsonUtil.getString(json, StringDecoder.decode(""));
            res.message = JsonUtil.getString(json, StringDecoder.decode(""));
            res.data = JsonUtil.getJsonObject(json, StringDecoder.decode(""));
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getRoot() {
        return root;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
