/*
 * Opens the database once per process and keeps it and its DaoMaster in static fields, so every
 * caller shares one connection.
 */
package olla.mobile.sevendaysjournal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SQLHelper {

    public static final String DB_ARTICLE = "article.db";

    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    
    public static DaoMaster getDaoMaster(Context context, String dbName) {
      if (daoMaster == null) {
        try {
          daoMaster = new DaoMaster(getDatabase(context, dbName));
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      return daoMaster;
    }
    
    /**
     * The dbName of the first successful call wins and later names are ignored. If opening fails,
     * the stack trace is printed, null is returned and the next call tries again.
     */
    public static SQLiteDatabase getDatabase(Context context, String dbName) {
      if (database == null) {
        try {
          database = new DaoMaster.DevOpenHelper(context, dbName, null).getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      return database;
    }
    
 }
