/*
 * Maps Article objects to the ARTICLE SQLite table through greenDAO. Static methods create and
 * drop the table, bindValues writes an object's nine fields into a statement, and
 * updateKeyAfterInsert copies the generated row id back. Three things must stay in step: the index
 * in Properties, the column order in createTable and the bind position, which is the index plus
 * one. Only keys are read back from a cursor.
 */
package olla.mobile.sevendaysjournal.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table ARTICLE.
 */
public class ArticleDao extends AbstractDao<Article, Long> {

    public static final String TABLENAME = "ARTICLE";

    /**
     * Properties of entity Article.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index. Id is 0, so it is bound at position 1 into
         * '_id'; Image is 8 and is bound at position 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Article = new Property(2, long.class, "article", false, "ARTICLE");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        public final static Property Thumb = new Property(4, String.class, "thumb", false, "THUMB");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property CreatedDate = new Property(7, Date.class, "createdDate", false, "CREATED_DATE");
        public final static Property Image = new Property(8, String.class, "image", false, "IMAGE");
    };

    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ARTICLE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT NOT NULL ," + // 1: title
                "'ARTICLE' INTEGER NOT NULL ," + // 2: article
                "'CATEGORY' TEXT NOT NULL ," + // 3: category
                "'THUMB' TEXT," + // 4: thumb
                "'CONTENT' TEXT," + // 5: content
                "'AUTHOR' TEXT," + // 6: author
                "'CREATED_DATE' INTEGER," + // 7: createdDate
                "'IMAGE' TEXT);"); // 8: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ARTICLE'";
        db.execSQL(sql);
    }

    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected Long updateKeyAfterInsert(Article entity, long rowId) {
        // The id stays null before insert so SQLite picks the row id; writing it back lets a later
        // update or delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }    

    /** Binds the entity's values to the statement's columns. */
    @Override
    protected void bindValues(SQLiteStatement stmt, Article entity) {
        // Null fields below are skipped rather than bound, so clearing first makes every skipped
        // position NULL instead of a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Title, article and category are bound without a null check to match their NOT NULL
        // columns, and Android's bindString rejects null, so title and category must be set before
        // insert.
        stmt.bindString(2, entity.getTitle());
        stmt.bindLong(3, entity.getArticle());
        stmt.bindString(4, entity.getCategory());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(5, thumb);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
 
        Date createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            // Dates are stored as milliseconds since the epoch in the INTEGER column.
            stmt.bindLong(8, createdDate.getTime());
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(9, image);
        }
    }

    // No screen reads entities through the DAO: DetailActivity queries the content column itself.

    @Override
    protected Article readEntity(Cursor cursor, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void readEntity(Cursor cursor, Article entity, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than the 0 that getLong would return.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Long getKey(Article entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
