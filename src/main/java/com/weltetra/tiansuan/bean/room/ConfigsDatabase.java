package com.weltetra.tiansuan.bean.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Holds the Configs table. It has no @Database on purpose: Room.databaseBuilder finds the existing
 * ConfigsDatabase_Impl by its name, and the annotation would make Room generate a second one.
 */
public abstract class ConfigsDatabase extends RoomDatabase {
    private static ConfigsDatabase instance;

    /**
     * Synchronized so two threads calling first at the same time cannot build two databases. The
     * application context keeps the singleton from holding on to an activity.
     */
    public static synchronized ConfigsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ConfigsDatabase.class, "configs_database")
                    .build();
        }
        return instance;
    }

    public abstract ConfigsDao getConfigsDao();
}
