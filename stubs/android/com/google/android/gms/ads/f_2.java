// Stand-in for the ad service: a banner view that serves no ads and, once loaded, shows a plain
// grey box of the banner size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {

    private e_2 adSize;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads: shows the placeholder. */
    public void a(d_2 request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
        setBackgroundColor(Color.LTGRAY);
    }

    /** Pauses. */
    public void b() {
    }

    /** Resumes. */
    public void c() {
    }

    /** Destroys. */
    public void a() {
    }
}
