// Adapter: the DAO master under its library name; its DAO configs are greenDAO's.
package c.a.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    protected final SQLiteDatabase a;

    protected final Map<Class<? extends a_2<?, ?>>, c.a.a.b.a_2> c_4 =
        new HashMap<Class<? extends a_2<?, ?>>, c.a.a.b.a_2>();

    public b_2(SQLiteDatabase db, int schemaVersion) {
        a = db;
    }

    /** Registers a DAO class with its config. */
    protected void a(Class<? extends a_2<?, ?>> daoClass) {
        c_4.put(daoClass, new c.a.a.b.a_2(a, daoClass));
    }
}
