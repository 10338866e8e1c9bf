/*
 * Owns the schema. It registers the article DAO, creates sessions over its database and DAO
 * configs, and supplies SQLiteOpenHelper subclasses. On open, SQLiteOpenHelper compares the stored
 * version with SCHEMA_VERSION and calls onCreate or onUpgrade.
 */
package olla.mobile.sevendaysjournal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import olla.mobile.sevendaysjournal.util.Logger;

/**
 * Master of DAO (schema version 12): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 12;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ArticleDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ArticleDao.dropTable(db, ifExists);
    }
    
    /** Adds a new column of the given type to a table. */
    private static void addColumn(SQLiteDatabase db, String tableName, String col, String type) {
      db.execSQL("ALTER TABLE "+tableName+" ADD "+col+" "+type);
    }
            

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Logger.info("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, true);
        }
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.info("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);

            // Trace from version 10: the table is dropped, the ALTER below then fails on the
            // missing table and its exception is caught, and onCreate rebuilds the table with the
            // IMAGE column.
            if (oldVersion < 11) {
                Logger.info("greenDAO", "Dropping all tables");
                dropAllTables(db, true);
            }

            // From version 11 the existing table keeps its rows and only gains the nullable IMAGE
            // TEXT column.
            if (oldVersion < 12) {
                try {
                    addColumn(db, ArticleDao.TABLENAME, ArticleDao.Properties.Image.columnName, "TEXT");
                    Logger.debug("greenDAO", "Upgrade done");
                } catch (SQLiteException e) {
                    Logger.error("greenDAO", "Upgrade fail... maybe a crappy rom...", e);
                }
            }

            // The IF NOT EXISTS form leaves an existing table alone, so this recreates only what
            // was dropped.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ArticleDao.class);
    }
    
    public DaoSession newSession() {
        // Each session gets its own identity scope. The no-argument form scopes cached entities to
        // the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    
}
