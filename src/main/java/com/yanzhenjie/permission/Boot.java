/*
 * Keeps the Source from AndPermission.with and gives each runtime() call a fresh RuntimeRequest
 * over it.
 */
package com.yanzhenjie.permission;

import android.LRequestFactory;
import android.MRequestFactory;
import android.NRequestFactory;
import android.ORequestFactory;
import android.Option;
import android.RuntimeOption;
import android.RuntimeRequest;
import android.Source;
import android.os.Build;

public class Boot implements Option {

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private Source source;

    static {
        // Runs once at class load. The branches depend on API levels 26 and 23.
        if (Build.VERSION.SDK_INT >= 26)
            new ORequestFactory();
        else
            new NRequestFactory();

        // The two checks are independent, so one factory from each pair is built; at API 24, for
        // example, the N and M factories are built.
        if (Build.VERSION.SDK_INT >= 23)
            new MRequestFactory();
        else
            new LRequestFactory();
    }

    public Boot(Source bridgeTarget) {
        this.source = bridgeTarget;
    }

    @Override
    public RuntimeOption runtime() {
        return new RuntimeRequest(source);
    }


}
