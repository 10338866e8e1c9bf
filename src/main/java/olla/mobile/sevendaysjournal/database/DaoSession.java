package olla.mobile.sevendaysjournal.database;

import android.database.sqlite.SQLiteDatabase;

import c.a.a.a.d;
import c.a.a.c_2;

import java.util.Map;

/**
 * Session holding the article DAO.
 */
public class DaoSession extends c_2 {

    private final c.a.a.b.a_2 daoConfig;

    private final ArticleDao articleDao;

    public DaoSession(SQLiteDatabase db, d type, Map<Class<? extends c.a.a.a_2<?, ?>>, c.a.a.b.a_2>
            daoConfigMap) {
        super(db);
        // Throws NullPointerException if the map has no entry for ArticleDao.class.
        daoConfig = daoConfigMap.get(ArticleDao.class).clone();
        daoConfig.a(type);
        // This is the only DAO, and the session hands out this one instance.
        articleDao = new ArticleDao(daoConfig, this);
        
        // Register modelClass-to-Dao mapping
        a(Article.class, articleDao);
    }
        
    public ArticleDao getArticleDao() {
        return articleDao;
    }

}
