// Adapter: a DAO config under its library name, wrapping greenDAO's final DaoConfig.
package c.a.a.b;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class a_2 implements Cloneable {

    public final DaoConfig a;

    public a_2(SQLiteDatabase db, Class<? extends c.a.a.a_2<?, ?>> daoClass) {
        a = new DaoConfig(db, daoClass);
    }

    private a_2(DaoConfig config) {
        a = config;
    }

    @Override
    public a_2 clone() {
        return new a_2(a.clone());
    }

    /** Sets the identity scope. */
    public void a(c.a.a.a.d type) {
        a.initIdentityScope(IdentityScopeType.valueOf(type.name()));
    }
}
