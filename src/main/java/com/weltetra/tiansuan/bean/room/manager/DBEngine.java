/*
 * Runs article insert, update, delete and query calls against ArticlesDao inside AsyncTask
 * subclasses, so the DAO work happens in doInBackground on a worker thread instead of the caller's
 * thread. Each public method builds a fresh task around the one shared DAO and starts it with
 * execute, passing its arguments through as task parameters. Task classes are static and hold only
 * the DAO, not the engine.
 */
package com.weltetra.tiansuan.bean.room.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesDao;
import com.weltetra.tiansuan.bean.room.ArticlesDatabase;

import java.util.List;

/**
 * 数据库引擎，通过异步任务执行文章的增删改查
 */
public class DBEngine {
    private ArticlesDao articlesDao;

    public DBEngine(Context context) {
        ArticlesDatabase articlesDatabase = ArticlesDatabase.getInstance(context);
        // The DAO is fetched once here and shared by every task this engine starts.
        articlesDao = articlesDatabase.getArticlesDao();
    }

    /**
     * 增
     */
    public void insertArticles(Articles... articles) {
        // AsyncTask.execute must be called from the main thread, and a task instance can run only
        // once, so each call builds a new task.
        new InsertAsyncTack(articlesDao).execute(articles);
    }

    /**
     * 改
     */
    public void updateArticles(Articles... articles) {
        new UpdateAsyncTack(articlesDao).execute(articles);
    }

    /**
     * 删
     */
    public void deleteArticles(Articles... articles) {
        new DeleteAsyncTack(articlesDao).execute(articles);
    }

    public void deleteAllArticles(Articles... articles) {
        // The task takes no parameters and clears the whole table through deleteAllArticles.
        new DeleteAllAsyncTack(articlesDao).execute();
    }

    /**
     * 查，结果不回传
     */
    public void queryAllArticles() {
        new QueryAllAsyncTack(articlesDao).execute();
    }

    /**
     * 查
     */
    public void queryListCellArticles() {
        new QueryListCellAsyncTack(articlesDao).execute();
    }

    /**
     * 查
     */
    public void findByIdArticles(int vid) {
        // vid is boxed into an Integer and becomes the task's single parameter.
        new findByIdAsyncTack(articlesDao).execute(vid);
    }

    /**
     * 异步类定义
     */
    static class InsertAsyncTack extends AsyncTask<Articles, Void, Void> {
        private ArticlesDao dao;

        public InsertAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected Void doInBackground(Articles... articles) {
            dao.insertArticles(articles);
            return null;
        }
    }

    static class UpdateAsyncTack extends AsyncTask<Articles, Void, Void> {
        private ArticlesDao dao;

        public UpdateAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected Void doInBackground(Articles... articles) {
            dao.updateArticles(articles);
            return null;
        }
    }

    static class DeleteAsyncTack extends AsyncTask<Articles, Void, Void> {
        private ArticlesDao dao;

        public DeleteAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected Void doInBackground(Articles... articles) {
            dao.deleteArticles(articles);
            return null;
        }
    }

    /**
     * Void parameters because clearing the table needs no input.
     */
    static class DeleteAllAsyncTack extends AsyncTask<Void, Void, Void> {
        private ArticlesDao dao;

        public DeleteAllAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllArticles();
            return null;
        }
    }

    /**
     * The full article list becomes the task's result value.
     */
    static class QueryAllAsyncTack extends AsyncTask<Void, Void, List<Articles>> {
        private ArticlesDao dao;

        public QueryAllAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected List<Articles> doInBackground(Void... voids) {
            return dao.getAllArticles();
        }
    }

    /**
     * Runs the same getAllArticles query as QueryAllAsyncTack.
     */
    static class QueryListCellAsyncTack extends AsyncTask<Void, Void, List<Articles>> {
        private ArticlesDao dao;

        public QueryListCellAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected List<Articles> doInBackground(Void... voids) {
            return dao.getAllArticles();
        }
    }

    static class findByIdAsyncTack extends AsyncTask<Integer, Void, Articles> {
        private ArticlesDao dao;

        public findByIdAsyncTack(ArticlesDao articlesDao) {
            this.dao = articlesDao;
        }

        @Override
        protected Articles doInBackground(Integer... integers) {
            // The whole Integer array given to execute is handed to queryArticles.
            return dao.queryArticles(integers);
        }
    }
}
