/*
 * Runs the Configs DAO operations against a RoomDatabase using Room's adapters and statements. The
 * constructor prepares the insert, delete and update adapters and two shared statements. Each
 * write method wraps its work in a transaction that commits only if it reaches
 * setTransactionSuccessful. Each read method binds its arguments, runs a pooled RoomSQLiteQuery
 * through DBUtil and maps the cursor rows into Configs objects. Shared statements and queries are
 * released in finally blocks, so they return for reuse even when the call throws.
 */
package com.weltetra.tiansuan.bean.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.4.2 generates for ConfigsDao, since ConfigsDatabase_Impl
 * (Room's own output) creates it and no @Database makes Room generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigsDao_Impl implements ConfigsDao {
  // Every operation runs against this database, and all adapters and statements below are tied to
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Configs> __insertionAdapterOfConfigs;

  private final EntityDeletionOrUpdateAdapter<Configs> __deletionAdapterOfConfigs;

  private final EntityDeletionOrUpdateAdapter<Configs> __updateAdapterOfConfigs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConfigs;

  private final SharedSQLiteStatement __preparedStmtOfSetValue;

  public ConfigsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigs = new EntityInsertionAdapter<Configs>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an unset _id of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `Configs` (`_id`,`keyword`,`value`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configs value) {
        // _id is bound as given: 0 for a new Configs, or the actual id for one read back from the
        // table.
        stmt.bindLong(1, value._id);
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // type has no getter, so it is read from the field directly, which works because this
        // class is in the same package as Configs.
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
      }
    };
    this.__deletionAdapterOfConfigs = new EntityDeletionOrUpdateAdapter<Configs>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Configs` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configs value) {
        // Rows are deleted by _id alone; keyword, value and type play no part.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfConfigs = new EntityDeletionOrUpdateAdapter<Configs>(__db) {
      @Override
      public String createQuery() {
        // _id appears twice, set to itself at position 1 and matched at position 5. A Configs
        // whose _id matches no row, such as a new one with 0, therefore updates nothing.
        return "UPDATE OR ABORT `Configs` SET `_id` = ?,`keyword` = ?,`value` = ?,`type` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configs value) {
        stmt.bindLong(1, value._id);
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        stmt.bindLong(5, value._id);
      }
    };
    // A shared statement is compiled once and handed out by acquire; each use must be followed by
    // release.
    this.__preparedStmtOfDeleteAllConfigs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Configs";
        return _query;
      }
    };
    this.__preparedStmtOfSetValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Configs SET value = ? WHERE keyword = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertConfigs(final Configs... configs) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers every object passed, so a failing insert, for example an OR ABORT
    // conflict, rolls back the earlier inserts of the same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigs.insert(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfigs(final Configs... configs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each object; an id with no row changes nothing.
      __deletionAdapterOfConfigs.handleMultiple(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConfigs(final Configs... configs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConfigs.handleMultiple(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllConfigs() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, in finally,
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConfigs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConfigs.release(_stmt);
    }
  }

  @Override
  public void setValue(final String key, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetValue.acquire();
    // The SQL puts value first and key second, so value is bound at index 1 and key at index 2;
    // swapping the indexes would update the wrong rows.
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    // A null key binds NULL, and keyword = NULL is never true in SQL, so no row changes. A
    // non-null key updates every row with that keyword, not only the first.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetValue.release(_stmt);
    }
  }

  @Override
  public List<Configs> getAllConfigs() {
    final String _sql = "SELECT * FROM Configs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the row count, so an empty table returns an empty list, never null.
      final List<Configs> _result = new ArrayList<Configs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Configs _item;
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The Configs constructor has no id parameter, so _id is filled in after construction.
        _item = new Configs(_tmpKeyword,_tmpValue,_tmpType);
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to Room's pool even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Configs getValue(final String key) {
    final String _sql = "SELECT * FROM Configs WHERE keyword = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Configs _result;
      // No matching row gives null; when several rows share the keyword, LIMIT 1 makes this return
      // only one of them.
      if(_cursor.moveToFirst()) {
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result = new Configs(_tmpKeyword,_tmpValue,_tmpType);
        _result._id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean isKey(final String key) {
    // The aggregate always yields one row holding 0 or 1. For example, two rows with the key give
    // COUNT 2, 2 > 0 is 1, and _tmp != 0 makes the result true.
    final String _sql = "SELECT COUNT(*) > 0 FROM Configs WHERE keyword = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // The null branches follow Room's boxed Boolean mapping: a NULL in column 0 gives null
        // rather than false.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This list is empty because every Configs column is an int or a String, and neither needs a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
