// Adapter: the activity base under its library name, on the platform's android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class m extends Activity {

    /** The action bar. */
    public a_2 i() {
        return new a_2(getActionBar());
    }

    /** The fragment manager. */
    public a.h.a.o d() {
        return new a.h.a.o(getFragmentManager());
    }

    /** Invalidates the options menu. */
    public void p() {
        invalidateOptionsMenu();
    }
}
