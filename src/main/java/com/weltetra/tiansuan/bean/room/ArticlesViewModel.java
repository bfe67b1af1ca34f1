package com.weltetra.tiansuan.bean.room;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

/**
 * Exposes ArticlesDao to the screens. Every call runs on the caller's thread, so callers use it
 * from worker threads.
 */
public class ArticlesViewModel extends AndroidViewModel {
    private ArticlesDao articlesDao;

    public ArticlesViewModel(Application application) {
        super(application);
        // All view models share the singleton, so they see the same rows.
        articlesDao = ArticlesDatabase.getInstance(application).getArticlesDao();
    }

    /**
     * The stored article with this server id, or null when there is none.
     */
    public Articles findByIdArticles(int id) {
        return articlesDao.findByIdArticles(id);
    }

    public void insertArticles(Articles... articles) {
        articlesDao.insertArticles(articles);
    }

    public void updateArticles(Articles... articles) {
        articlesDao.updateArticles(articles);
    }

    public void deleteArticles(Articles... articles) {
        articlesDao.deleteArticles(articles);
    }

    /**
     * 0 when the article is not stored.
     */
    public int getIsViewById(int id) {
        return articlesDao.getIsViewById(id);
    }

    /**
     * This returns the whole table on every call. SearchListActivity filters it in memory.
     */
    public List<Articles> queryAllArticles() {
        return articlesDao.getAllArticles();
    }
}
