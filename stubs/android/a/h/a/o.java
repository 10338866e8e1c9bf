// Adapter: the fragment manager under its library name, on the platform's android.app.FragmentManager.
package a.h.a;

import android.app.FragmentManager;

public class o {

    private final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public A a() {
        return new A(manager.beginTransaction());
    }
}
