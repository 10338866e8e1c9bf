// Adapter: the action bar under its library name, on the platform's android.app.ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a_2 {

    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows home as up. */
    public void d(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows the title. */
    public void e(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    /** Selects a navigation item. */
    public void b(int position) {
        actionBar.setSelectedNavigationItem(position);
    }
}
