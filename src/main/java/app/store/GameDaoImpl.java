package app.store;

import android.database.Cursor;

import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.GameTypeConverters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import core.UnitValue;
import coroutines.SuspendContinuation;
import dbutil.CursorColumns;
import dbutil.QueryUtil;
import flow.DataFlow;
import persistence.CoroutineQueries;
import persistence.Database;
import persistence.InsertAdapter;
import persistence.PooledQuery;
import persistence.SharedStatement;
import sqlite.Statement;

/**
 * Persists Game rows in game_table, storing moves and scores as strings through
 * GameTypeConverters.
 */
public final class GameDaoImpl extends GameDao {
    public final Database database;

    public final InsertAdapter<Game> insertionAdapter;

    public final GameTypeConverters typeConverters = new GameTypeConverters();

    public final SharedStatement deleteStatement;

    public GameDaoImpl(final Database database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter<Game>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved game does not write 0 as its
                // key. OR REPLACE overwrites any row that already has the same id.
                return "INSERT OR REPLACE INTO `game_table` (`id`,`moves`,`scores`,`updated_at`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final Statement statement, final Game entity) {
                statement.bindLong(1, entity.getId());
                // A converter may return null, and the column is then bound as SQL NULL instead of
                // a string.
                final String _tmp = typeConverters.movesToString(entity.getMoves());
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
        this.deleteStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from game_table";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Game game, final SuspendContinuation<? super UnitValue> continuation) {
        return CoroutineQueries.execute(database, true, new Callable<UnitValue>() {
            @Override
            public UnitValue call() {
                // Throws if called on the main thread.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(game);
                    // The transaction is marked successful only after insert returns. If insert
                    // throws, endTransaction rolls the transaction back.
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SuspendContinuation<? super UnitValue> continuation) {
        return CoroutineQueries.execute(database, true, new Callable<UnitValue>() {
            @Override
            public UnitValue call() {
                // The shared statement is taken before the transaction and handed back in finally
                // after it ends, so it is returned even when the delete throws.
                final Statement _stmt = deleteStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public DataFlow<Game> observeFirst() {
        // With ascending id and limit 1, the game with the lowest id is emitted.
        final String _sql = "select * from game_table order by id limit 1";
        // This query is acquired once and reused on every re-run of the flow. It is released only
        // in the callable's finalize.
        final PooledQuery _statement = PooledQuery.acquire(_sql, 0);
        // The flow re-runs the query whenever game_table changes.
        return CoroutineQueries.createFlow(database, false, new String[] {"game_table"}, new Callable<Game>() {
            @Override
            public Game call() {
                final Cursor _cursor = QueryUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMoves = CursorColumns.getColumnIndexOrThrow(_cursor, "moves");
                    final int _cursorIndexOfScores = CursorColumns.getColumnIndexOrThrow(_cursor, "scores");
                    final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
                    final Game _result;
                    // An empty table yields null rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final ArrayList _tmpMoves;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMoves)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMoves);
                        }
                        // A NULL column reaches the converter as null.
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
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
