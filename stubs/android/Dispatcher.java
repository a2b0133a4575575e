package android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad mediation's report service, which can't be had here: it records and logs
 * each report and calls no network.
 */
public class Dispatcher {

    private static final Dispatcher instance = new Dispatcher();

    /** The reports sent so far, with the url each was meant for. */
    public final List<Object[]> sent = new ArrayList<>();

    public static Dispatcher getInstance() {
        return instance;
    }

    public synchronized void send(Message message, String url) {
        sent.add(new Object[]{message, url});
        Log.i("Dispatcher", "report " + message.code + " " + message.data + " for " + url);
    }
}
