// Adapter: the DAO session under its library name, handing on to greenDAO's AbstractDaoSession.
package c.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

public class c_2 extends AbstractDaoSession {

    public c_2(SQLiteDatabase db) {
        super(db);
    }

    /** Registers the DAO of an entity class. */
    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        registerDao(entityClass, dao);
    }
}
