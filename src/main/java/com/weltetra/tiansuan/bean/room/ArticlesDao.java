/*
 * Declares the Room reads and writes on the Articles table, which Room implements when the code is
 * built.
 */
package com.weltetra.tiansuan.bean.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ArticlesDao {
    @Insert
    void insertArticles(Articles... articles);

    @Update
    void updateArticles(Articles... articles);

    @Delete
    void deleteArticles(Articles... articles);

    /**
     * Matches any of the given ids, but LIMIT 1 with no ORDER BY keeps only one row, and which one
     * is not fixed when several match.
     */
    @Query("SELECT * FROM Articles WHERE _id IN (:aid) LIMIT 1")
    Articles queryArticles(Integer[] aid);

    @Query("DELETE FROM Articles")
    void deleteAllArticles();

    @Query("SELECT * FROM Articles WHERE _id = :id")
    Articles findByIdArticles(Integer id);

    @Query("SELECT views FROM Articles WHERE _id = :id")
    int getViewsByVid(int id);

    @Query("SELECT isview FROM Articles WHERE _id = :id")
    int getIsViewById(int id);

    @Query("SELECT * FROM Articles")
    List<Articles> getAllArticles();

    /**
     * Keeps only rows with ishow = 1, puts higher istoped values first, and within equal istoped
     * lists the newest createtime first.
     */
    @Query("SELECT * FROM Articles WHERE ishow = 1 ORDER BY istoped DESC, createtime DESC")
    List<Articles> getListCellArticles();
}
