/*
 * Stores scores in score_table through Room. The constructor prepares an insert-or-replace adapter
 * bound to the database. insert writes one Score inside a transaction off the main thread through
 * CoroutinesRoom.execute. observeFirst returns a Flow that queries the table again each time
 * score_table changes and emits the lowest-scoring row.
 */
package app.store;

import android.database.Cursor;

import com.talberen.game2048.domain.entity.Score;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScoreDaoImpl extends ScoreDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Score> insertionAdapter;

    public ScoreDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Score>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so a new score is inserted without an
                // explicit id. A nonzero id replaces a conflicting row.
                return "INSERT OR REPLACE INTO `score_table` (`id`,`score`,`updated_at`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Score entity) {
                // Positions 1 to 3 match the column order id, score, updated_at in createQuery.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getScore());
                statement.bindLong(3, entity.getUpdatedAt());
            }
        };
    }

    @Override
    public Object insert(final Score data, final Continuation<? super Unit> continuation) {
        // true runs the callable in a transaction context. The call returns either the suspension
        // marker or Unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(data);
                    // Marks the transaction successful only after the insert returns. An exception
                    // skips this line, so endTransaction rolls the insert back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Score> observeFirst() {
        // Sorts ascending by score and keeps one row. With scores 512 and 2048 stored, it yields
        // the 512 row.
        final String _sql = "select * from score_table order by score limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Not run in a transaction. Changes to score_table trigger call again and emit a fresh
        // result.
        return CoroutinesRoom.createFlow(database, false, new String[] {"score_table"}, new Callable<Score>() {
            @Override
            public Score call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final Score _result;
                    // With no rows, null is emitted instead of a Score.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpScore;
                        // The score column is read with getInt, while the id and updated_at
                        // columns are read as long.
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new Score(_tmpId,_tmpScore,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room once the callable is finalized.
                _statement.release();
            }
        });
    }
}
