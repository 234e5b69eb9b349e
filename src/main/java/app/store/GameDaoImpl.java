/*
 * Stores games in game_table through Room. The constructor prepares an insert-or-replace adapter
 * and a reusable delete statement, both bound to the given database. insert and delete run inside
 * a write transaction through CoroutinesRoom.execute and stay off the main thread. observeFirst
 * builds a Flow that runs its query again whenever game_table changes. The moves and scores lists
 * are kept as strings through typeConverters, both when binding values and when reading rows.
 */
package app.store;

import android.database.Cursor;

import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.GameTypeConverters;

import java.util.ArrayList;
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GameDaoImpl extends GameDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Game> insertionAdapter;

    /**
     * One converter instance serves both writing and reading, so movesToString and stringToMoves,
     * and scoresToString and stringToScores, must stay inverses of each other.
     */
    public final GameTypeConverters typeConverters = new GameTypeConverters();

    /**
     * A compiled statement shared across calls. Each use acquires it and releases it.
     */
    public final SharedSQLiteStatement deleteStatement;

    public GameDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Game>(database) {
            @Override
            public String createQuery() {
                // With nullif(?, 0), an id of 0 is bound as NULL, so the row is inserted without
                // an explicit id. Any other id replaces a row that conflicts with it.
                return "INSERT OR REPLACE INTO `game_table` (`id`,`moves`,`scores`,`updated_at`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Game entity) {
                // Bind positions 1 to 4 follow the column order in createQuery: id, moves, scores,
                // updated_at.
                statement.bindLong(1, entity.getId());
                final String _tmp = typeConverters.movesToString(entity.getMoves());
                // A null string from the converter is stored as SQL NULL rather than passed to
                // bindString.
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = typeConverters.scoresToString(entity.getScores());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                statement.bindLong(4, entity.getUpdatedAt());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from game_table";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Game game, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotMainThread();
                // The insert commits only if setTransactionSuccessful is reached. If
                // insertionAdapter.insert throws, endTransaction rolls the change back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(game);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction starts. It is released in the finally block
                // after endTransaction, so the statement goes back even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The query has no WHERE clause, so every row in game_table is removed.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Game> observeFirst() {
        // Picks the row with the smallest id. For example, with ids 3 and 7 it yields the game
        // with id 3.
        final String _sql = "select * from game_table order by id limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query runs without a transaction. The table list names game_table, whose
        // changes make the Flow run call again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"game_table"}, new Callable<Game>() {
            @Override
            public Game call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each lookup throws if the result lacks that column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMoves = CursorUtil.getColumnIndexOrThrow(_cursor, "moves");
                    final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_cursor, "scores");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final Game _result;
                    // An empty table yields null, so collectors of the Flow receive null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final ArrayList _tmpMoves;
                        final String _tmp;
                        // A NULL column reaches the converter as null instead of going through
                        // getString.
                        if (_cursor.isNull(_cursorIndexOfMoves)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMoves);
                        }
                        _tmpMoves = typeConverters.stringToMoves(_tmp);
                        final ArrayList<Integer> _tmpScores;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfScores)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfScores);
                        }
                        _tmpScores = typeConverters.stringToScores(_tmp_1);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new Game(_tmpId,_tmpMoves,_tmpScores,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, even when a lookup or a converter throws.
                    _cursor.close();
                }
            }

            // Returns the pooled query when this callable is finalized, because the Flow may run
            // the query many times until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
