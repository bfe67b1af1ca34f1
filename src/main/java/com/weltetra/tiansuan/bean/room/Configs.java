package com.weltetra.tiansuan.bean.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One key/value row of the Configs table. The shape must stay as ConfigsDatabase_Impl creates and
 * validates it: _id INTEGER NOT NULL autoincrement key, keyword, value and type TEXT.
 */
@Entity(tableName = "Configs")
public class Configs {
    /**
     * Given by SQLite on insert; read and set by ConfigsDao_Impl directly.
     */
    @PrimaryKey(autoGenerate = true)
    int _id;
    /**
     * The fields are package-private so ConfigsDao_Impl reaches _id and type directly.
     */
    String keyword;
    String value;
    /**
     * Where the row came from: "configs" for the server's rows, "1" for a row made by put.
     */
    String type;

    /**
     * The only constructor. ConfigsDao_Impl sets _id after building a row. A new row keeps _id 0,
     * so SQLite assigns one on insert.
     */
    public Configs(String keyword, String value, String type) {
        this.keyword = keyword;
        this.value = value;
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getValue() {
        return value;
    }

    /**
     * Only value can change. The keyword stays, so getValue and setValue still find the row.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
