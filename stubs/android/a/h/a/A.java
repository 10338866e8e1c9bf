// Adapter: a fragment transaction under its library name, on the platform's android.app.FragmentTransaction.
package a.h.a;

import android.app.FragmentTransaction;

public class A {

    private final FragmentTransaction transaction;

    A(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in a container. */
    public void a(int containerId, h fragment) {
        transaction.replace(containerId, fragment);
    }

    /** Commits. */
    public void a() {
        transaction.commit();
    }
}
