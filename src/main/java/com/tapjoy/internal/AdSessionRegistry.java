/*
 * One shared instance; the copy-on-write list lets sessions be added or removed while another
 * thread iterates over a snapshot.
 */
package com.tapjoy.internal;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live ad sessions.
 */
public final class AdSessionRegistry {

    private static final AdSessionRegistry instance = new AdSessionRegistry();

    public final Collection<AdSession> adSessions = new CopyOnWriteArrayList<>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }
}
