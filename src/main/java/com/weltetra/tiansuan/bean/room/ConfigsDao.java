package com.weltetra.tiansuan.bean.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * DAO of the Configs table. ConfigsDatabase carries no @Database, so Room generates nothing for
 * it: ConfigsDao_Impl is written by hand in Room's generated form and must follow these queries.
 */
@Dao
public interface ConfigsDao {
    /**
     * No ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM Configs")
    List<Configs> getAllConfigs();

    /**
     * keyword is not unique, so inserting an existing keyword adds a second row. getValue then
     * returns only one of them.
     */
    @Insert
    void insertConfigs(Configs... configs);

    @Update
    void updateConfigs(Configs... configs);

    @Delete
    void deleteConfigs(Configs... configs);

    @Query("DELETE FROM Configs")
    void deleteAllConfigs();

    /**
     * The first row with this keyword, or null when there is none.
     */
    @Query("SELECT * FROM Configs WHERE keyword = :key LIMIT 1")
    Configs getValue(String key);

    /**
     * A null key matches no row, because keyword = NULL is never true. The result is then false.
     */
    @Query("SELECT COUNT(*) > 0 FROM Configs WHERE keyword = :key")
    Boolean isKey(String key);

    /**
     * This changes every row with the keyword. An absent key changes nothing and creates no row.
     */
    @Query("UPDATE Configs SET value = :value WHERE keyword = :key")
    void setValue(String key, String value);
}
