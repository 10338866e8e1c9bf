// Stand-in for the ad service: the interstitial. Loading reports loaded; showing reports opened,
// then closed. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    private b_2 listener;

    private boolean loaded;

    public i(Context context) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a(d_2 request) {
        loaded = true;
        listener.d();
    }

    /** Whether it is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows. */
    public void c() {
        listener.e();
        listener.a();
    }
}
