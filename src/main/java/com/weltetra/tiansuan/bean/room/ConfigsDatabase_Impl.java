/*
 * Creates and checks the SQLite database behind the configuration store, and supplies what Room
 * needs from the database object: the open helper, the invalidation tracker, the DAO, and empty
 * converter and auto-migration sets. createOpenHelper wraps a version-1 RoomOpenHelper delegate
 * whose callbacks create, drop, open and validate the Configs table, then passes that callback to
 * the helper factory carried in the DatabaseConfiguration. On open, the connection is stored and
 * invalidation tracking starts before any registered callbacks run. The DAO is built lazily and
 * shared by every caller.
 */
package com.weltetra.tiansuan.bean.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigsDatabase_Impl extends ConfigsDatabase {
  // Volatile so a DAO built inside the synchronized block of getConfigsDao is seen fully by
  // threads that take the unlocked fast path.
  private volatile ConfigsDao _configsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; the two strings after the delegate are
    // identity hashes that the helper compares with the hash stored in room_master_table to detect
    // a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // _id is an AUTOINCREMENT key that cannot be null; keyword, value and type accept NULL,
        // matching the notNull flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Configs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `value` TEXT, `type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single hash row even if table creation runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b78464ff7242181ab918bc1f04af3ef5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only Configs is dropped; registered callbacks are told of the destructive migration
        // after the drop.
        db.execSQL("DROP TABLE IF EXISTS `Configs`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored before the tracker is set up and before callbacks run, so both act on this opened
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before migration steps so FTS sync triggers cannot fire while tables are being
        // changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected layout: the boolean is NOT NULL, and the int is the primary key position, where
        // 1 marks _id as the only key column and 0 marks a non-key column.
        final HashMap<String, TableInfo.Column> _columnsConfigs = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigs.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigs.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigs = new TableInfo("Configs", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs);
        // TableInfo.read loads the table's real layout from the file; any difference in columns,
        // foreign keys or indices makes the comparison fail.
        final TableInfo _existingConfigs = TableInfo.read(db, "Configs");
        if (! _infoConfigs.equals(_existingConfigs)) {
          // The failure message shows the expected and found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "Configs(com.weltetra.tiansuan.bean.room.Configs).\n"
                  + " Expected:\n" + _infoConfigs + "\n"
                  + " Found:\n" + _existingConfigs);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b78464ff7242181ab918bc1f04af3ef5", "fda2b3395814bbc834a0c604a30085c9");
    // The file name comes from the configuration; the callback above drives creation, migration
    // and validation when the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so Configs is the only
    // table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Configs");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Configs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, even if the delete failed; VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs are declared by ConfigsDao_Impl itself.
    _typeConvertersMap.put(ConfigsDao.class, ConfigsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are defined, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public ConfigsDao getConfigsDao() {
    // If the DAO already exists it is returned without locking; the second null check inside the
    // lock stops two threads from each building one.
    if (_configsDao != null) {
      return _configsDao;
    } else {
      synchronized(this) {
        if(_configsDao == null) {
          _configsDao = new ConfigsDao_Impl(this);
        }
        return _configsDao;
      }
    }
  }
}
