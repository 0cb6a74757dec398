/*
 * Implements CategoryDao against category_table. Writes go through three statement adapters and
 * one shared DELETE statement, all built once in the constructor. Reads run a RoomSQLiteQuery and
 * map the Cursor column by column into Category. Each write opens its own transaction and ends it
 * in finally, so a throwing write rolls back and leaves the table as it was; reads open none.
 * Every read closes its cursor and releases its pooled query in finally.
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

import com.cyrivia.funnyprank.data.model.Category;
import com.cyrivia.funnyprank.data.model.ListNameConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the Room DAO for the category table. Every method runs synchronously on the calling
 * thread. nameSound goes through ListNameConverter in both directions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Owns the connection and the transactions every method here uses; each adapter below is bound
  // to it.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;
  // One instance serves both bind methods and both readers of nameSound.
  private final ListNameConverter __listNameConverter = new ListNameConverter();
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;
  // Compiled once; acquire and release in deleteAllTracker reuse the same statement whenever it is
  // free.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTracker;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, a Category whose id already exists replaces that row instead
    // of failing. A null id binds NULL, and the AUTOINCREMENT key then assigns a new id.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_table` (`id`,`banner`,`name`,`numberOfAudio`,`audioName`,`backgroundColor`,`tittleColor`,`isAdsOtherApp`,`nameSound`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Placeholders are 1-based and follow the column list in createQuery, so 1 is id and 9 is
        // nameSound. Nullable fields bind NULL instead of a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBanner());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumberOfAudio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumberOfAudio());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioName());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        if (value.getTittleColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTittleColor());
        }
        // The boolean is stored as 1 or 0 to fit the NOT NULL INTEGER column.
        final int _tmp;
        _tmp = value.isAdsOtherApp() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // nameSound is written as one comma-joined string by ListNameConverter.
        final String _tmp_1;
        _tmp_1 = __listNameConverter.fromListName(value.getNameSound());
        stmt.bindString(9, _tmp_1);
      }
    };
    // Only the id is bound. With a null id the WHERE clause compares to NULL, which matches no
    // row, so nothing is deleted.
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Placeholders 1 to 9 set every column, and placeholder 10 picks the row by its current id.
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `category_table` SET `id` = ?,`banner` = ?,`name` = ?,`numberOfAudio` = ?,`audioName` = ?,`backgroundColor` = ?,`tittleColor` = ?,`isAdsOtherApp` = ?,`nameSound` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBanner());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumberOfAudio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumberOfAudio());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioName());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        if (value.getTittleColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTittleColor());
        }
        final int _tmp;
        _tmp = value.isAdsOtherApp() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // nameSound is written as one comma-joined string by ListNameConverter.
        final String _tmp_1;
        _tmp_1 = __listNameConverter.fromListName(value.getNameSound());
        stmt.bindString(9, _tmp_1);
        // The same id is bound a second time, so the id column is written back with its own value.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTracker = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM category_table";
      }
    };
  }

  // The whole list goes in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful and every row of the call is rolled back. An empty list commits
  // nothing.
  @Override
  public void insertAll(final List<Category> favourites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(favourites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Category tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows removed; this method drops it, so a missing row is not
  // reported.
  @Override
  public void delete(final Category tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategory.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Category tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row changes nothing and raises no error.
      __updateAdapterOfCategory.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is taken before the transaction and released in finally after it ends. It
  // is therefore free for the next call even if the delete throws.
  @Override
  public void deleteAllTracker() {
    __db.assertNotSuspendingTransaction();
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
  public List<Category> getAll() {
    // Rows come back in ascending id order. An empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM category_table order by id asc";
    // The 0 is the number of ? arguments. The pooled query goes back to the pool through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy, so the cursor must stay open while the loop reads from it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A column missing from the
      // result throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAudio");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTittleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tittleColor");
      final int _cursorIndexOfIsAdsOtherApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdsOtherApp");
      final int _cursorIndexOfNameSound = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSound");
      // getCount sizes the list to the number of rows up front.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        // id and numberOfAudio are nullable Integers. The isNull check keeps a NULL column as null
        // instead of turning it into a number.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpBanner;
        // getString gives null for a NULL column, so the text fields need no isNull check.
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpNumberOfAudio;
        if (_cursor.isNull(_cursorIndexOfNumberOfAudio)) {
          _tmpNumberOfAudio = null;
        } else {
          _tmpNumberOfAudio = _cursor.getInt(_cursorIndexOfNumberOfAudio);
        }
        final String _tmpAudioName;
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final String _tmpTittleColor;
        _tmpTittleColor = _cursor.getString(_cursorIndexOfTittleColor);
        final boolean _tmpIsAdsOtherApp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdsOtherApp);
        // Any non-zero value reads as true: 1 gives true and 0 gives false.
        _tmpIsAdsOtherApp = _tmp != 0;
        final ArrayList<String> _tmpNameSound;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNameSound);
        // The converter splits the stored TEXT back into a list. The schema makes this column NOT
        // NULL, so rows in the table never hand it NULL.
        _tmpNameSound = __listNameConverter.toListName(_tmp_1);
        _item = new Category(_tmpId,_tmpBanner,_tmpName,_tmpNumberOfAudio,_tmpAudioName,_tmpBackgroundColor,_tmpTittleColor,_tmpIsAdsOtherApp,_tmpNameSound);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String findAudioNameById(final int id) {
    // Reads the name column of the row with this id. A row whose name is NULL returns null.
    final String _sql = "select name from category_table WHERE id = ?";
    // The 1 is the number of ? placeholders; the id is bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // The return type is non-null, so an id with no row fails here instead of giving null.
        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <java.lang.String>.");
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike findAudioNameById, an id with no row returns null here instead of throwing. Only the
  // first row is read.
  @Override
  public Category findCategoryById(final int id) {
    final String _sql = "select * from category_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAudio");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTittleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tittleColor");
      final int _cursorIndexOfIsAdsOtherApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdsOtherApp");
      final int _cursorIndexOfNameSound = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSound");
      final Category _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpNumberOfAudio;
        if (_cursor.isNull(_cursorIndexOfNumberOfAudio)) {
          _tmpNumberOfAudio = null;
        } else {
          _tmpNumberOfAudio = _cursor.getInt(_cursorIndexOfNumberOfAudio);
        }
        final String _tmpAudioName;
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final String _tmpTittleColor;
        _tmpTittleColor = _cursor.getString(_cursorIndexOfTittleColor);
        final boolean _tmpIsAdsOtherApp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdsOtherApp);
        _tmpIsAdsOtherApp = _tmp != 0;
        final ArrayList<String> _tmpNameSound;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNameSound);
        _tmpNameSound = __listNameConverter.toListName(_tmp_1);
        _result = new Category(_tmpId,_tmpBanner,_tmpName,_tmpNumberOfAudio,_tmpAudioName,_tmpBackgroundColor,_tmpTittleColor,_tmpIsAdsOtherApp,_tmpNameSound);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id itself when the row exists, not a 1 or 0 flag: isExist(5) gives 5 when row 5 is
  // present. A row whose id is 0 would also give 0.
  @Override
  public int isExist(final int id) {
    // LIMIT 1 stops the query at the first match.
    final String _sql = "select id from category_table WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no matching row this gives 0.
      if(_cursor.moveToFirst()) {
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
