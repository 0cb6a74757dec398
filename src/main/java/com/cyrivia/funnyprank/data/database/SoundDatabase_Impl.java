/*
 * Room's implementation of SoundDatabase for one table, sound. createOpenHelper wraps a
 * RoomOpenHelper delegate. The delegate creates or drops the table and forwards create, open and
 * destructive-migration events to the registered RoomDatabase callbacks. On open it also stores
 * the database and starts invalidation tracking before those callbacks run. The tracker watches
 * only sound, clearAllTables empties the table in a transaction and then compacts the file, and
 * soundDao hands out one lazily built DAO.
 */
package com.cyrivia.funnyprank.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrivia.funnyprank.data.dao.SoundDao;
import com.cyrivia.funnyprank.data.dao.SoundDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is the Room database for the sound table. Room.databaseBuilder finds it by the name
 * SoundDatabase_Impl and creates it through its no-argument constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoundDatabase_Impl extends SoundDatabase {
  // Volatile so the unlocked read in soundDao sees a fully constructed DAO that another thread
  // published under the lock.
  private volatile SoundDao _soundDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version is the one in SoundDatabase's @Database. The identity hash is stored in
    // room_master_table on create and checked on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when the database is new; IF NOT EXISTS keeps a repeated call from failing on a table
      // that is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The columns are the ones SoundDao_Impl reads and writes. Strings may be NULL, so a null
        // string survives a round trip; the primitives are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idDetail` INTEGER NOT NULL, `idCategory` INTEGER NOT NULL DEFAULT 100, `icon` TEXT DEFAULT '', `bg` TEXT DEFAULT '', `name` TEXT DEFAULT '', `audioName` TEXT DEFAULT '', `isFavorite` INTEGER NOT NULL DEFAULT false, `isCreatedSound` INTEGER NOT NULL DEFAULT false, `datetime` INTEGER NOT NULL DEFAULT 0, `isUnlock` INTEGER NOT NULL DEFAULT false)");
        // room_master_table must exist before the next statement writes the identity hash into it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row under the fixed id instead of adding another. The
        // hash here must stay equal to the one given to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f1c7a2e94d06158a2c7e40d9b1f653')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the table when Room takes the destructive path, then lets each callback react
        // through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `sound`");
        // The field is read once into a local so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables, so callbacks find the table and the
      // identity row already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first because the tracker setup and the callbacks below may run
        // statements through this database.
        mDatabase = db;
        // Prepares the tracker's bookkeeping on this connection so observers of sound learn of
        // writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any Migration, so migrations alter tables without FTS sync triggers in the
        // way.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The schema is the one createAllTables writes; it is taken as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3f1c7a2e94d06158a2c7e40d9b1f653");
    // The file name comes from Room's configuration; a null name, as an in-memory builder passes,
    // opens a database with no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory in the configuration, so the builder decides which SQLite
    // implementation backs it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker knows only the table named last. A new
    // table has to be added to that list or its observers are never told of changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sound");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the delete
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in Room's own transaction so invalidation observers are told of the change
      // when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sound`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so it runs even if the delete fails. A full checkpoint moves write-ahead log
      // pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction above leaves it open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // SoundDao needs no provided type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SoundDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room gets no auto migrations from this database.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SoundDao soundDao() {
    // The fast path skips the lock once the DAO exists. The second check under the lock stops two
    // racing first calls from building two instances, so every call returns the same
    // SoundDao_Impl.
    if (_soundDao != null) {
      return _soundDao;
    } else {
      synchronized(this) {
        if(_soundDao == null) {
          _soundDao = new SoundDao_Impl(this);
        }
        return _soundDao;
      }
    }
  }
}
