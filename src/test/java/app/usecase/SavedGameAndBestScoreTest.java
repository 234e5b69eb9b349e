/*
 * Runs the game and score repositories against a real Room database under Robolectric. Suspend
 * calls run inside runBlocking, and each flow is read for a Loading value followed by one answer.
 * The game test saves a game, reads it back and deletes all; the score test upserts twice and
 * reads the best score back.
 */
package app.usecase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.home.usecase.GetLastGameUseCase;
import app.repository.GameRepositoryImpl;
import app.repository.ScoreRepositoryImpl;

import com.talberen.game2048.data.local.AppDatabase;
import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.ResultData;
import com.talberen.game2048.domain.entity.Score;
import com.talberen.game2048.domain.repository.GameRepository;
import com.talberen.game2048.domain.repository.ScoreRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedGameAndBestScoreTest {
    private AppDatabase database;
    private GameRepository games;
    private ScoreRepository scores;

    /**
     * The database, DAOs and repositories as app.hilt.AppComponent builds them (AppDatabase's
     * accessor names are swapped: scoreDao() gives the GameDao).
     */
    @Before
    public void open() {
        // fallbackToDestructiveMigration lets Room rebuild the tables instead of failing when a
        // migration is missing.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database.db")
                .fallbackToDestructiveMigration().build();
        // Each DAO goes into the store repository and that into the app repository, in that
        // nesting.
        games = new GameRepositoryImpl(new app.store.GameRepositoryImpl(database.scoreDao()));
        scores = new ScoreRepositoryImpl(new app.store.ScoreRepositoryImpl(database.gameDao()));
    }

    @After
    public void close() {
        // Closed after each test, so every test opens its own connection.
        database.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<Object, Continuation<Object>, Object> block) throws InterruptedException {
        // The raw Function2 cast lets a two-argument lambda stand in for the suspend block: it
        // ignores the scope and passes the continuation on to the suspend call, and the result is
        // cast to the caller's type unchecked.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    /** Checks that the flow starts with Loading and gives the answer that follows it. */
    private static <T> ResultData<T> firstAnswer(Flow<ResultData<T>> flow) throws InterruptedException {
        // take(2) ends collection after two values, so a flow that would keep emitting still lets
        // toList return.
        List<ResultData<T>> results = run((scope, c) -> FlowKt.toList(FlowKt.take(flow, 2), new ArrayList<>(), c));
        assertTrue(results.get(0) instanceof ResultData.Loading);
        return results.get(1);
    }

    private static String failure(ResultData<?> result) {
        // Casting fails with ClassCastException when the answer is not Failed, which fails the
        // test at that point.
        return ((ResultData.Failed<?>) result).getMessage();
    }

    @Test
    public void savedGameComesBackUntilAllAreDeleted() throws Exception {
        GetLastGameUseCase lastGame = new GetLastGameUseCase(games);
        // An empty database answers with a Failed result carrying this message.
        assertEquals("There is no saved game", failure(firstAnswer(lastGame.getRepository().getLastGame())));

        ArrayList<int[][]> boards = new ArrayList<>(Arrays.asList(
                new int[][] {{2, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 2, 0}, {0, 0, 0, 0}},
                new int[][] {{4, 0, 0, 0}, {0, 0, 0, 0}, {2, 0, 0, 0}, {0, 0, 0, 0}}));
        ArrayList<Integer> points = new ArrayList<>(Arrays.asList(0, 4));
        Game game = new Game(0L, boards, points, 0L, 9, null);
        run((scope, c) -> new AddGameUseCase(games).getGameRepository().saveGame(game, c));

        ResultData<Game> result = firstAnswer(lastGame.getRepository().getLastGame());
        Game back = ((ResultData.Success<Game>) result).getData();
        // The boards go in as lists of int[][] and are compared element by element after the round
        // trip.
        assertArrayEquals(boards.toArray(), back.getMoves().toArray());
        assertEquals(points, back.getScores());
        assertEquals(game.getUpdatedAt(), back.getUpdatedAt());

        run((scope, c) -> new DeleteAllGamesUseCase(games).getGameRepository().deleteAllGames(c));
        // After deleting all games, the read gives the same failure as an empty database.
        assertEquals("There is no saved game", failure(firstAnswer(lastGame.getRepository().getLastGame())));
    }

    @Test
    public void upsertedBestScoreComesBackAndReplacesTheLastOne() throws Exception {
        GetHighScoreUseCase highScore = new GetHighScoreUseCase(scores);
        // With no score stored, the answer is a Failed result carrying this message.
        assertEquals("High score is not available for now", failure(firstAnswer(highScore.getScoreRepository().getHighScore())));

        UpsertHighScoreUseCase upsert = new UpsertHighScoreUseCase(scores);
        Score best = new Score();
        best.setScore(128);
        run((scope, c) -> upsert.getScoreRepository().upsertHighScore(best, c));
        // The same Score object is changed and upserted again.
        best.setScore(512);
        run((scope, c) -> upsert.getScoreRepository().upsertHighScore(best, c));

        ResultData<Score> result = firstAnswer(highScore.getScoreRepository().getHighScore());
        // Only the second upsert's value, 512, is read back.
        assertEquals(512, ((ResultData.Success<Score>) result).getData().getScore());
    }
}
