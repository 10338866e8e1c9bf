// Stand-in for the ad service: the ad listener, every callback empty.
package com.google.android.gms.ads;

public abstract class b_2 {

    /** Closed. */
    public void a() {
    }

    /** Failed to load. */
    public void a(int errorCode) {
    }

    /** Left the app. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Opened. */
    public void e() {
    }
}
