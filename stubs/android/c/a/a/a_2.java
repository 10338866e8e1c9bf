// Adapter: the DAO base under its library name, handing on to greenDAO's AbstractDao.
package c.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(c.a.a.b.a_2 config, c_2 session) {
        super(config.a, session);
    }

    /** The key after insert. */
    protected abstract K a(T entity, long rowId);

    /** Binds the entity to the statement. */
    protected abstract void a(SQLiteStatement stmt, T entity);

    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return a(entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, entity);
    }

    // greenDAO's read hooks: no job reads entities through the DAO.

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected K readKey(Cursor cursor, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected K getKey(T entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
