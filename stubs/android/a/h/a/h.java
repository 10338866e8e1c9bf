// Adapter: the fragment base under its library name, on the platform's android.app.Fragment.
package a.h.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

public class h extends Fragment {

    /** The activity. */
    public Activity d() {
        return getActivity();
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** Sets the arguments. */
    public void m(Bundle args) {
        setArguments(args);
    }
}
