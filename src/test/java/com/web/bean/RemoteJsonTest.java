/*
 * Parses AppRemoteConfig and RemoteResponse from JSON text whose keys are all the empty string.
 * One value therefore fills every field of a matching type. The tests also cover parcel round
 * trips and how each class handles text that is not JSON.
 */
package com.web.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppRemoteConfig and RemoteResponse parsing. The hidden keys are given as is (""). */
@RunWith(RobolectricTestRunner.class)
public class RemoteJsonTest {

    @Test
    public void configParsesAndSurvivesParcel() {
        // The single value 7 fills the int fields, version and timeout, and the string fields, url
        // and the app name, as "7".
        AppRemoteConfig config = AppRemoteConfig.parse("{\"\": 7}");
        assertEquals(7, config.version);
        assertEquals(7, config.timeout);
        assertEquals("7", config.url);
        assertEquals("7", config.getAppName());

        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // The position is rewound to 0 so that createFromParcel reads from the start and not from
        // the end of what was written.
        parcel.setDataPosition(0);
        AppRemoteConfig copy = AppRemoteConfig.CREATOR.createFromParcel(parcel);
        assertEquals(7, copy.version);
        assertEquals("7", copy.url);
        assertEquals("7", copy.getPackageName());

        // A boolean value fills the boolean fields, here showAds.
        assertTrue(AppRemoteConfig.parse("{\"\": true}").showAds);
    }

    @Test
    public void badConfigGivesDefaults() {
        // Text that is not JSON gives an object with default fields (null, false, 0) instead of
        // throwing.
        AppRemoteConfig config = AppRemoteConfig.parse("not json");
        assertNull(config.url);
        assertFalse(config.enabled);
        assertEquals(0, config.version);
    }

    @Test
    public void responseParsesAndBadTextGivesNull() {
        RemoteResponse response = RemoteResponse.parse("{\"\": {\"n\": 1}}");
        // getName gives the nested object as compact JSON text.
        assertEquals("{\"n\":1}", response.getName());
        assertEquals(1, response.getData().optInt("n"));
        // JSONObject does not override equals, so this passes only if getData returns the same
        // object that the root holds.
        assertEquals(response.getData(), response.getRoot().optJSONObject(""));

        RemoteResponse plain = RemoteResponse.parse("{\"\": \"hello\"}");
        assertEquals("hello", plain.getMessage());
        // A plain string value is the message, and there is no data object.
        assertNull(plain.getData());

        // Broken text gives null here, unlike AppRemoteConfig, which gives defaults.
        assertNull(RemoteResponse.parse("{broken"));
    }
}
