package com.weltetra.tiansuan.bean.room;

import java.util.List;

public interface ArticlesDao {
    void insertArticles(Articles... articles);

    void updateArticles(Articles... articles);

    void deleteArticles(Articles... articles);

    /**
     * Takes an array of ids but returns at most one Articles.
     */
    Articles queryArticles(Integer[] aid);

    void deleteAllArticles();

    Articles findByIdArticles(Integer id);

    /**
     * Returns a primitive int, so it cannot signal a missing row with null.
     */
    int getViewsByVid(int id);

    int getIsViewById(int id);

    List<Articles> getAllArticles();

    List<Articles> getListCellArticles();
}
