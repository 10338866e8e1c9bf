/*
 * Gives access to an ArticleDao built from the master's config for this session's identity scope.
 */
package olla.mobile.sevendaysjournal.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding the article DAO.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final ArticleDao articleDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The config is cloned so that setting up an identity scope here leaves other sessions
        // made by the same DaoMaster unaffected.
        daoConfig = daoConfigMap.get(ArticleDao.class).clone();
        daoConfig.initIdentityScope(type);
        articleDao = new ArticleDao(daoConfig, this);
        
        // Register modelClass-to-Dao mapping
        registerDao(Article.class, articleDao);
    }
        
    public ArticleDao getArticleDao() {
        return articleDao;
    }

}
