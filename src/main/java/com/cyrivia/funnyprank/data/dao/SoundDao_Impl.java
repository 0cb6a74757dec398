/*
 * Stores and reads `Sound` objects as rows of the `sound` table through a `RoomDatabase`. The
 * constructor builds four reusable write statements: insert-or-replace, delete by id, update by
 * id, and delete everything. Each binds a Sound's eleven fields in one fixed column order. Write
 * methods run these statements inside a transaction that commits only if no exception escapes.
 * Read methods bind arguments into a pooled query, walk the resulting cursor to rebuild `Sound`
 * objects, then close the cursor and release the query in a `finally` block. Booleans are stored
 * as 0/1 integers and read back as true for any non-zero value.
 */
package com.cyrivia.funnyprank.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivia.funnyprank.data.model.Sound;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoundDao_Impl implements SoundDao {
  // Database that all statements below are compiled against and that every method uses for
  // transactions and queries.
  private final RoomDatabase __db;
  // Shared by `insert` and `insertAll`, so both get the same insert-or-replace behaviour.
  private final EntityInsertionAdapter<Sound> __insertionAdapterOfSound;
  private final EntityDeletionOrUpdateAdapter<Sound> __deletionAdapterOfSound;
  private final EntityDeletionOrUpdateAdapter<Sound> __updateAdapterOfSound;
  // Pooled statement for clearing the table; `deleteAllTracker` acquires it before use and
  // releases it after.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTracker;
  public SoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSound = new EntityInsertionAdapter<Sound>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so an unset id is never stored as 0. With OR
        // REPLACE, a row that clashes on a unique key, such as a repeated non-zero id, is deleted
        // and replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `sound` (`id`,`idDetail`,`idCategory`,`icon`,`bg`,`name`,`audioName`,`isFavorite`,`isCreatedSound`,`datetime`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sound value) {
        // Parameter positions 1 to 11 must follow the column order in the INSERT text above;
        // adding or reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdDetail());
        stmt.bindLong(3, value.getIdCategory());
        // Null strings are bound with `bindNull` because `bindString` needs a non-null value. Each
        // nullable text column (icon, bg, name, audioName) follows this pattern.
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getBg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBg());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudioName());
        }
        final int _tmp;
        // Booleans become integers, for example favourite true binds 1 and false binds 0. The
        // reads below turn them back with `!= 0`.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCreatedSound() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The long `datetime` is stored unchanged, so reads get back the same number.
        stmt.bindLong(10, value.getDatetime());
        final int _tmp_2;
        _tmp_2 = value.isUnlock() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfSound = new EntityDeletionOrUpdateAdapter<Sound>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to remove; the other fields of the passed `Sound` play no
        // part. An id with no matching row deletes nothing and does not fail.
        return "DELETE FROM `sound` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sound value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSound = new EntityDeletionOrUpdateAdapter<Sound>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, instead of
        // replacing rows the way the insert does.
        return "UPDATE OR ABORT `sound` SET `id` = ?,`idDetail` = ?,`idCategory` = ?,`icon` = ?,`bg` = ?,`name` = ?,`audioName` = ?,`isFavorite` = ?,`isCreatedSound` = ?,`datetime` = ?,`isUnlock` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sound value) {
        // Positions 1 to 11 mirror the insert binding, so both adapters must change together when
        // the columns change.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdDetail());
        stmt.bindLong(3, value.getIdCategory());
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getBg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBg());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudioName());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCreatedSound() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getDatetime());
        final int _tmp_2;
        _tmp_2 = value.isUnlock() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // The twelfth parameter fills the WHERE clause with the same id that position 1 sets, so
        // an update keeps a row's id. A `Sound` whose id matches no row changes nothing.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllTracker = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whatever its category, favourite or created flag.
        return "DELETE FROM sound";
      }
    };
  }

  @Override
  public void insertAll(final List<Sound> favourites) {
    // Throws if the caller is inside a suspending transaction; all other methods here perform the
    // same check first.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, `setTransactionSuccessful` is
    // skipped and `endTransaction` rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSound.insert(favourites);
      // Must run before `endTransaction`; without it the inserts are rolled back even though no
      // error occurred.
      __db.setTransactionSuccessful();
    } finally {
      // In `finally` so the transaction is always closed, including when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Sound sound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, inserting a `Sound` whose id already exists overwrites that row
      // instead of failing.
      __insertionAdapterOfSound.insert(sound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Sound sound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows affected; the count is discarded, so a delete that
      // matched nothing looks the same as one that did.
      __deletionAdapterOfSound.handle(sound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Sound sound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure from OR ABORT throws out of `handle`, skipping
      // `setTransactionSuccessful`, so the change is rolled back.
      __updateAdapterOfSound.handle(sound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTracker() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after `endTransaction`, both
    // in this order, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTracker.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTracker.release(_stmt);
    }
  }

  @Override
  public List<Sound> getAll(final int idCategory) {
    // No ORDER BY, so rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM sound where idCategory = ?";
    // Pooled query sized for one argument; it must be released after use, which the `finally`
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCategory);
    __db.assertNotSuspendingTransaction();
    // Passes false and null: the cursor is read directly rather than copied, and no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "idDetail");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCreatedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedSound");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      // Presized to the row count. No matches gives an empty list, never null.
      final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sound _item;
        final int _tmpId;
        // The id is read as an int even though it was bound with `bindLong`.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdDetail;
        _tmpIdDetail = _cursor.getInt(_cursorIndexOfIdDetail);
        final int _tmpIdCategory;
        _tmpIdCategory = _cursor.getInt(_cursorIndexOfIdCategory);
        final String _tmpIcon;
        // `getString` returns null for a NULL column, so text stored through `bindNull` comes back
        // as null.
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBg;
        _tmpBg = _cursor.getString(_cursorIndexOfBg);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAudioName;
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
        final boolean _tmpIsFavorite;
        final int _tmp;
        // Any non-zero value means true, for example 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsCreatedSound;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreatedSound);
        _tmpIsCreatedSound = _tmp_1 != 0;
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        final boolean _tmpIsUnlock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_2 != 0;
        // Arguments must follow the `Sound` constructor's parameter order, which matches the
        // column order of the write statements.
        _item = new Sound(_tmpId,_tmpIdDetail,_tmpIdCategory,_tmpIcon,_tmpBg,_tmpName,_tmpAudioName,_tmpIsFavorite,_tmpIsCreatedSound,_tmpDatetime,_tmpIsUnlock);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sound> getAllFavorites() {
    // Compares with literal 1, which matches what the insert and update bind for a true
    // `isFavorite`.
    final String _sql = "SELECT * FROM sound where isFavorite = 1";
    // Zero argument slots, because the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "idDetail");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCreatedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedSound");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sound _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdDetail;
        _tmpIdDetail = _cursor.getInt(_cursorIndexOfIdDetail);
        final int _tmpIdCategory;
        _tmpIdCategory = _cursor.getInt(_cursorIndexOfIdCategory);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBg;
        _tmpBg = _cursor.getString(_cursorIndexOfBg);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAudioName;
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // The filter means this is true for every row returned here.
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsCreatedSound;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreatedSound);
        _tmpIsCreatedSound = _tmp_1 != 0;
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        final boolean _tmpIsUnlock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_2 != 0;
        _item = new Sound(_tmpId,_tmpIdDetail,_tmpIdCategory,_tmpIcon,_tmpBg,_tmpName,_tmpAudioName,_tmpIsFavorite,_tmpIsCreatedSound,_tmpDatetime,_tmpIsUnlock);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sound> getAllCreatedSound() {
    // Same row mapping as `getAll`, filtered on the created-sound flag stored as 1.
    final String _sql = "SELECT * FROM sound where isCreatedSound = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "idDetail");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCreatedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedSound");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sound _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdDetail;
        _tmpIdDetail = _cursor.getInt(_cursorIndexOfIdDetail);
        final int _tmpIdCategory;
        _tmpIdCategory = _cursor.getInt(_cursorIndexOfIdCategory);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBg;
        _tmpBg = _cursor.getString(_cursorIndexOfBg);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAudioName;
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsCreatedSound;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreatedSound);
        // The filter means this is true for every row returned here.
        _tmpIsCreatedSound = _tmp_1 != 0;
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        final boolean _tmpIsUnlock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_2 != 0;
        _item = new Sound(_tmpId,_tmpIdDetail,_tmpIdCategory,_tmpIcon,_tmpBg,_tmpName,_tmpAudioName,_tmpIsFavorite,_tmpIsCreatedSound,_tmpDatetime,_tmpIsUnlock);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Sound findSoundById(final int idDetail, final int idCategory) {
    // Looks a row up by the `idDetail` and `idCategory` pair, not by `id`. If several rows share
    // the pair, only the first is used, and with no ORDER BY which one comes first is not fixed.
    final String _sql = "select * from sound where idDetail = ? and idCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by position: 1 is `idDetail` and 2 is `idCategory`, matching the
    // placeholder order in the SQL.
    _statement.bindLong(_argIndex, idDetail);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idCategory);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "idDetail");
      final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCreatedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedSound");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final Sound _result;
      // `moveToFirst` is false when nothing matches, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdDetail;
        _tmpIdDetail = _cursor.getInt(_cursorIndexOfIdDetail);
        final int _tmpIdCategory;
        _tmpIdCategory = _cursor.getInt(_cursorIndexOfIdCategory);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBg;
        _tmpBg = _cursor.getString(_cursorIndexOfBg);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAudioName;
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsCreatedSound;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreatedSound);
        _tmpIsCreatedSound = _tmp_1 != 0;
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        final boolean _tmpIsUnlock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_2 != 0;
        _result = new Sound(_tmpId,_tmpIdDetail,_tmpIdCategory,_tmpIcon,_tmpBg,_tmpName,_tmpAudioName,_tmpIsFavorite,_tmpIsCreatedSound,_tmpDatetime,_tmpIsUnlock);
      } else {
        // Callers get null, not an exception, when the pair is absent and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isExistSound(final int idDetail, final int idCategory) {
    // Returns a row count, not a flag. For example, two rows with the same pair give 2 and none
    // gives 0, so callers should test for greater than zero.
    final String _sql = "select count(*) from sound where idDetail = ? and idCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDetail);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idCategory);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // `count(*)` always yields one row, so the else branch is only a fallback that returns 0.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single `count(*)` value.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
