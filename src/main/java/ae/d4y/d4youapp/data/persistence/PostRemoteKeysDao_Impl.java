/*
 * Implements PostRemoteKeysDao on a Room database. Each write method wraps one adapter call or
 * shared statement in a transaction and runs it through CoroutinesRoom, so Kotlin callers suspend
 * until it finishes. Reads either map the single row for a postId or expose the whole table as a
 * PagingSource. The constructor builds the insertion and deletion adapters and two shared
 * statements once, and every method reuses them against the same db. Each row holds a postId plus
 * two nullable page numbers, and every read and write maps SQL NULL to a null Integer and back, so
 * an absent page survives a round trip.
 */
package ae.d4y.d4youapp.data.persistence;

import ae.d4y.d4youapp.model.room.PostRemoteKeys;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PostRemoteKeysDao_Impl implements PostRemoteKeysDao {
  /**
   * Database that every adapter, shared statement and query here runs against; each transaction is
   * opened and closed on it as well.
   */
  private final RoomDatabase db;

  /**
   * Writes whole PostRemoteKeys rows; see its createQuery for how conflicts are resolved.
   */
  private final EntityInsertionAdapter<PostRemoteKeys> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PostRemoteKeys> deletionAdapter;

  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement deleteStatement;

  public PostRemoteKeysDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PostRemoteKeys>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new
        // one written, so re-inserting keys acts as an upsert instead of failing.
        return "INSERT OR REPLACE INTO `PostRemoteKeys` (`postId`,`prevIndexPage`,`nextIndexPage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostRemoteKeys value) {
        // Placeholders are 1-based and follow the column order of the INSERT. The two page fields
        // are boxed and may be null, so they are bound as SQL NULL; passing a null Integer to
        // bindLong would throw on unboxing.
        stmt.bindLong(1, value.getPostId());
        if (value.getPrevIndexPage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevIndexPage());
        }
        if (value.getNextIndexPage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextIndexPage());
        }
      }
    };
    // Matches rows only by postId, so the page fields of entities passed to remove play no part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PostRemoteKeys>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PostRemoteKeys` WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostRemoteKeys value) {
        stmt.bindLong(1, value.getPostId());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each use must release its
    // statement in a finally block so the next caller can reuse it.
    this.clearAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still reaches PostRemoteKeys because SQLite table names are
        // case-insensitive.
        final String _query = "delete from postremotekeys";
        return _query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from postremotekeys where postId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PostRemoteKeys[] entity, final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a transaction off the caller's thread; the
    // Object return carries the suspend result back to the coroutine.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: if any row fails,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row written by
        // this call.
        db.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same flow as the array overload; an empty list opens and commits a transaction that writes
   * nothing.
   */
  @Override
  public Object insert(final List<? extends PostRemoteKeys> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final PostRemoteKeys[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the postId delete once per entity; an entity with no matching row
          // deletes nothing and raises no error.
          deletionAdapter.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released only after it ends, so the shared
        // statement is never handed to another caller mid-use.
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        db.beginTransaction();
        try {
          // No WHERE clause, so every row in the table is removed.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final long postId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // A postId that has no row makes the delete a no-op.
        _stmt.bindLong(_argIndex, postId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, PostRemoteKeys> paging() {
    // Acquired once per paging() call and shared by every data source the factory creates, so each
    // reload reruns this same query.
    final String _sql = "select * from postremotekeys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, PostRemoteKeys>() {
      @Override
      public LimitOffsetDataSource<PostRemoteKeys> create() {
        // The table name tells the data source which table to watch, so writes to postremotekeys
        // invalidate it and a fresh load follows.
        return new LimitOffsetDataSource<PostRemoteKeys>(db, _statement, false, false, "postremotekeys") {
          @Override
          protected List<PostRemoteKeys> convertRows(Cursor cursor) {
            // Indexes are looked up by name once per page; getColumnIndexOrThrow fails at once if
            // a column is missing instead of reading the wrong one.
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
            final int _cursorIndexOfPrevIndexPage = CursorUtil.getColumnIndexOrThrow(cursor, "prevIndexPage");
            final int _cursorIndexOfNextIndexPage = CursorUtil.getColumnIndexOrThrow(cursor, "nextIndexPage");
            // Sized from the cursor's row count so the list does not grow while rows are added.
            final List<PostRemoteKeys> _result = new ArrayList<PostRemoteKeys>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PostRemoteKeys _item;
              final long _tmpPostId;
              _tmpPostId = cursor.getLong(_cursorIndexOfPostId);
              final Integer _tmpPrevIndexPage;
              // Checking isNull first keeps a missing page as null; getInt returns a primitive int
              // and cannot report NULL by itself.
              if (cursor.isNull(_cursorIndexOfPrevIndexPage)) {
                _tmpPrevIndexPage = null;
              } else {
                _tmpPrevIndexPage = cursor.getInt(_cursorIndexOfPrevIndexPage);
              }
              final Integer _tmpNextIndexPage;
              if (cursor.isNull(_cursorIndexOfNextIndexPage)) {
                _tmpNextIndexPage = null;
              } else {
                _tmpNextIndexPage = cursor.getInt(_cursorIndexOfNextIndexPage);
              }
              _item = new PostRemoteKeys(_tmpPostId,_tmpPrevIndexPage,_tmpNextIndexPage);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public Object get(final long postId, final Continuation<? super PostRemoteKeys> continuation) {
    final String _sql = "select * from postremotekeys where postId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single SELECT runs without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PostRemoteKeys>() {
      @Override
      public PostRemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPrevIndexPage = CursorUtil.getColumnIndexOrThrow(_cursor, "prevIndexPage");
          final int _cursorIndexOfNextIndexPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextIndexPage");
          final PostRemoteKeys _result;
          // Only the first row is read. If no row has this postId the result is null, so callers
          // must handle a missing key.
          if(_cursor.moveToFirst()) {
            final long _tmpPostId;
            _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
            final Integer _tmpPrevIndexPage;
            if (_cursor.isNull(_cursorIndexOfPrevIndexPage)) {
              _tmpPrevIndexPage = null;
            } else {
              _tmpPrevIndexPage = _cursor.getInt(_cursorIndexOfPrevIndexPage);
            }
            final Integer _tmpNextIndexPage;
            if (_cursor.isNull(_cursorIndexOfNextIndexPage)) {
              _tmpNextIndexPage = null;
            } else {
              _tmpNextIndexPage = _cursor.getInt(_cursorIndexOfNextIndexPage);
            }
            _result = new PostRemoteKeys(_tmpPostId,_tmpPrevIndexPage,_tmpNextIndexPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws; the query goes back to Room's pool on release and must
          // not be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column is a long or a nullable Integer, which Room stores without type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
