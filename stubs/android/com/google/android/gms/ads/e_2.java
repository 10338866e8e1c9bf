// Stand-in for the ad service: a banner size in dp.
package com.google.android.gms.ads;

public class e_2 {

    /** The standard banner. */
    public static final e_2 g = new e_2(320, 50);

    final int width;

    final int height;

    e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
