package com.yanzhenjie.permission;

import android.aj;
import android.bj;
import android.cj;
import android.dj;
import android.ej;
import android.nj;
import android.oj;
import android.os.Build;
import android.rj;

public class c implements cj {

    private rj a;

    static {
        // Runs once at class load. The branches depend on API levels 26 and 23.
        if (Build.VERSION.SDK_INT >= 26)
            new bj();
        else
            new aj();

        if (Build.VERSION.SDK_INT >= 23)
            new ej();
        else
            new dj();
    }

    public c(rj bridgeTarget) {
        this.a = bridgeTarget;
    }

    @Override
    public oj a() {
        return new nj(a);
    }


}
