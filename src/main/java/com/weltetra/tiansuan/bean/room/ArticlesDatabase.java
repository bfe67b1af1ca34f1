/*
 * Provides one shared Room database for articles, built on the first call to getInstance and
 * reused after that; getArticlesDao gives the DAO for its table.
 */
package com.weltetra.tiansuan.bean.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Holds the Articles table; Room generates ArticlesDatabase_Impl and ArticlesDao_Impl from it.
 */
@Database(entities = {Articles.class}, version = 1, exportSchema = false)
public abstract class ArticlesDatabase extends RoomDatabase {
    private static ArticlesDatabase instance;

    // synchronized keeps two threads from building two instances, and the application context
    // keeps the singleton from holding on to an activity.
    public static synchronized ArticlesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ArticlesDatabase.class, "articles_database")
                    .build();
        }
        return instance;
    }

    public abstract ArticlesDao getArticlesDao();
}
