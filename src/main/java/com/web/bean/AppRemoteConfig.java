/*
 * Holds a set of flags, numbers and strings read from JSON text, and lets them travel between
 * components as a Parcelable. parse fills a new instance field by field, using keys produced by
 * StringDecoder. On any exception it logs the message and returns the instance with only the
 * fields set before the failure. writeToParcel and the Parcel constructor handle the same twelve
 * fields in the same order, so the two must be changed together.
 */
package com.web.bean;

import android.JsonFields;
import android.LogUtil;
import android.os.Parcel;
import android.os.Parcelable;

import com.StringDecoder;

import org.json.JSONObject;

public class AppRemoteConfig implements Parcelable {
    public boolean enabled;
    public String url;
    public boolean debug;
    public int version;
    public int timeout;
    public boolean showAds;
    public boolean forceUpdate;
    public boolean darkMode;
    private String appName;
    private String packageName;
    private String iconUrl;
    private String message;

    /**
     * Private, so instances come only from parse or from the Parcel constructor.
     */
    private AppRemoteConfig() {
    }

    public static AppRemoteConfig parse(String data) {
        AppRemoteConfig config = new AppRemoteConfig();
        // If the JSON is malformed, the JSONObject constructor throws before any field is set, so
        // the result keeps the defaults false, 0 and null.
        try {
            JSONObject json = new JSONObject(data);
            config.url = JsonFields.getString(json, StringDecoder.decode(""));
            config.enabled = JsonFields.getBoolean(json, StringDecoder.decode(""));
            config.debug = JsonFields.getBoolean(json, StringDecoder.decode(""));
            config.version = JsonFields.getInt(json, StringDecoder.decode(""));
            config.timeout = JsonFields.getInt(json, StringDecoder.decode(""));
            config.showAds = JsonFields.getBoolean(json, StringDecoder.decode(""));
            config.forceUpdate = JsonFields.getBoolean(json, StringDecoder.decode(""));
            config.darkMode = JsonFields.getBoolean(json, StringDecoder.decode(""));
            config.appName = JsonFields.getString(json, StringDecoder.decode(""));
            config.packageName = JsonFields.getString(json, StringDecoder.decode(""));
            config.iconUrl = JsonFields.getString(json, StringDecoder.decode(""));
            config.message = JsonFields.getString(json, StringDecoder.decode(""));
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decode("") + e.getMessage());
        }
        // Never returns null, so callers cannot tell a failed parse from a config whose values
        // happen to be defaults.
        return config;
    }

    public String getAppName() {
        return appName;
    }


    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 for true and 0 for false; the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeByte(this.debug ? (byte) 1 : (byte) 0);
        dest.writeInt(this.version);
        dest.writeInt(this.timeout);
        dest.writeByte(this.showAds ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.darkMode ? (byte) 1 : (byte) 0);
        dest.writeString(this.appName);
        dest.writeString(this.packageName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.message);
    }

    /**
     * Reads must mirror writeToParcel field for field: reordering either side shifts every later
     * value, for example a string read where an int was written.
     */
    protected AppRemoteConfig(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.url = in.readString();
        this.debug = in.readByte() != 0;
        this.version = in.readInt();
        this.timeout = in.readInt();
        this.showAds = in.readByte() != 0;
        this.forceUpdate = in.readByte() != 0;
        this.darkMode = in.readByte() != 0;
        this.appName = in.readString();
        this.packageName = in.readString();
        this.iconUrl = in.readString();
        this.message = in.readString();
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Required by the Parcelable contract, so the platform can rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<AppRemoteConfig> CREATOR = new Creator<AppRemoteConfig>() {
        @Override public AppRemoteConfig createFromParcel(Parcel source) {
            return new AppRemoteConfig(source);
        }

        @Override public AppRemoteConfig[] newArray(int size) {
            return new AppRemoteConfig[size];
        }
    };
}
