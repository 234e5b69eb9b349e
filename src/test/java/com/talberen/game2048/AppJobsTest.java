/*
 * Runs the whole app under Robolectric, one test per job, through AppDriver: each test starts
 * MainActivity afresh, taps buttons by id name, swipes, and reads the board and the game screen's
 * view model. Boards are set as levels, where -1 is an empty cell and level n shows 2 << n, so
 * level 0 is 2 and level 9 is 1024. Work on database threads arrives later, so tests await a
 * condition instead of asserting at once, and the After method destroys the board's surface so no
 * drawing thread outlives its test.
 */
package com.talberen.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.preference.PreferenceManager;

import adview.BannerAdImpl;

import app.game.board.SwipeListener.Direction;
import app.hilt.AppComponent;

import com.talberen.game2048.domain.entity.ResultData;
import com.talberen.game2048.presentation.ui.game.GameFragment;
import com.talberen.game2048.presentation.ui.game.GameViewModel;
import com.talberen.game2048.presentation.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the app does, run from the start: MyApp, MainActivity, the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /** Levels of a board with one gap: a left swipe fills the last cell and leaves no merge. */
    private static final int[][] ALMOST_STUCK = {{2, 3, 2, 3}, {3, 2, 3, 2}, {2, 3, 2, 3}, {3, -1, 2, 4}};

    /**
     * Matches on a prefix because each logged line ends in a value that varies, such as a token.
     */
    private static boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("AppLog").stream().anyMatch(item -> item.msg.startsWith(prefix));
    }

    /**
     * Kept in a field so that close can reach the driver each test created.
     */
    private AppDriver app;

    private AppDriver gameScreen() {
        app = new AppDriver();
        // On the home screen primaryButton is expected to open the game screen with a new board.
        app.tap("primaryButton");
        return app;
    }

    /** Ends the board's drawing thread, as the window does when the app goes. */
    @After
    public void close() {
        if (app != null) {
            app.close();
        }
    }

    private static GameViewModel model(AppDriver app) {
        // Casts without checking, so callers must already be on the game screen.
        return ((GameFragment) app.screen()).getViewModel();
    }

    private static int tiles(int[][] board) {
        int n = 0;
        // Counts the cells above 0, since board() reads empty cells as 0.
        for (int[] row : board) for (int value : row) if (value > 0) n++;
        return n;
    }

    private static int score(AppDriver app) {
        return model(app).score.getValue().getScore();
    }

    @Test
    public void start() {
        app = new AppDriver();
        MyApp myApp = (MyApp) app.activity.getApplication();
        assertTrue(myApp.generatedComponent() instanceof AppComponent);
        // Each check is a side effect of app start: the Hilt component, a mobile-ads log line, the
        // Crashlytics preference and the daily notification channel.
        assertTrue(logged("Mobile ads initialization completed: "));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(myApp).getBoolean("firebase_crashlytics_collection_enabled", false));
        assertNotNull(myApp.getSystemService(NotificationManager.class).getNotificationChannel("daily_notification_channel"));
    }

    @Test
    public void mainWindowShowsHomeGetsTokenAndTurnsTouchesIntoSwipes() {
        app = new AppDriver();
        assertTrue(app.screen() instanceof HomeFragment);
        // The token is logged from a callback that can come after setup, so await idles until the
        // line appears.
        app.await(() -> logged("FCM registration token: "));
        app.tap("primaryButton");
        // A single level-2 tile, an 8, in the top right corner; a left swipe slides it to the top
        // left.
        app.gameView().setMatrix(new int[][] {{-1, -1, -1, 2}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        assertEquals(8, app.board()[0][0]);
    }

    @Test
    public void homeLoadsTheLastGameAndOpensTheGameScreen() {
        app = new AppDriver();
        HomeFragment home = (HomeFragment) app.screen();
        // On a fresh install no game is saved, so loading is expected to fail with this message.
        app.await(() -> home.getViewModel().resultLiveData.getValue() instanceof ResultData.Failed);
        assertEquals("There is no saved game", ((ResultData.Failed<?>) home.getViewModel().resultLiveData.getValue()).getMessage());
        app.tap("secondaryButton");
        assertTrue(app.screen() instanceof GameFragment);
        // With nothing saved, secondaryButton still opens a new board of two tiles.
        assertEquals(2, tiles(app.board()));
        app.gameView().setMatrix(new int[][] {{0, 0, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        // Two 2s merge, so there is a real move to save when back leaves the screen.
        app.swipe(Direction.LEFT);
        app.back();
        HomeFragment again = (HomeFragment) app.screen();
        app.await(() -> again.getViewModel().resultLiveData.getValue() instanceof ResultData.Success);
        app.tap("primaryButton");
        assertTrue(app.screen() instanceof GameFragment);
        // primaryButton starts over even when a game is saved: score 0 and only the starting board
        // in moves.
        assertEquals(0, score(app));
        assertEquals(1, model(app).moves.size());
    }

    @Test
    public void playSlidesMergesScoresAndEnds() {
        gameScreen();
        // A 2, 2, 4 row swiped left becomes 4, 4, because the new 4 does not merge again with the
        // 4 beside it; with the spawned tile that is three tiles and a score of 4.
        app.gameView().setMatrix(new int[][] {{0, 0, 1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        assertEquals(4, app.board()[0][0]);
        assertEquals(4, app.board()[0][1]);
        assertEquals(3, tiles(app.board()));
        assertEquals(4, score(app));
        // The best score comes back through the database after the move, so it is awaited.
        app.await(() -> model(app).bestScore.getValue() != null && model(app).bestScore.getValue().getScore() == 4);
        // Moves hold the starting board plus the one swipe.
        assertEquals(2, model(app).moves.size());
        app.gameView().setMatrix(new int[][] {{9, 9, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        // Two 1024 tiles merge into 2048, which shows the reached_2048 toast.
        assertEquals(app.activity.getString(R.string.reached_2048), ShadowToast.getTextOfLatestToast());
        app.gameView().setMatrix(ALMOST_STUCK);
        app.swipe(Direction.LEFT);
        // The board left full by ALMOST_STUCK brings up the game over dialog, and the dialog
        // offers buttonNewGame.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buttonNewGame));
    }

    @Test
    public void newGameResetsScoreAndBoard() {
        gameScreen();
        app.gameView().setMatrix(new int[][] {{0, 0, 1, 1}, {2, 3, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        // 2 + 2 gives 4 and 4 + 4 gives 8, so the score is 4 + 8 = 12; the second row has no pair.
        assertEquals(12, score(app));
        app.tap("buttonNewGame");
        assertEquals(0, score(app));
        assertEquals(2, tiles(app.board()));
        // A new game cuts the history back to its starting board.
        assertEquals(1, model(app).moves.size());
    }

    @Test
    public void undoStepsBackOneMoveThenHasNoMove() {
        gameScreen();
        app.gameView().setMatrix(new int[][] {{0, 0, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        int[][] before = app.board();
        // This set matrix is not recorded as a move: the undo below returns to before, the board
        // after the first swipe.
        app.gameView().setMatrix(new int[][] {{1, 1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        // 4 from the first merge plus 8 from the two 4s.
        assertEquals(12, score(app));
        app.tap("buttonUndo");
        assertArrayEquals(before, app.board());
        assertEquals(4, score(app));
        app.tap("buttonUndo");
        // The second undo reaches the starting board; the third finds no earlier move and shows
        // no_move.
        app.tap("buttonUndo");
        assertEquals(app.activity.getString(R.string.no_move), ShadowToast.getTextOfLatestToast());
        assertEquals(1, model(app).moves.size());
    }

    @Test
    public void gameOverDialogUndoesOrStartsAgain() {
        gameScreen();
        // The board from before setMatrix is expected back after undo, so undo skips the matrix
        // set for the test.
        int[][] before = app.board();
        app.gameView().setMatrix(ALMOST_STUCK);
        app.swipe(Direction.LEFT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        app.tap("buttonUndo");
        // The dialog's own buttonUndo closes it as well as undoing the move.
        assertFalse(dialog.isShowing());
        assertArrayEquals(before, app.board());
        app.gameView().setMatrix(ALMOST_STUCK);
        app.swipe(Direction.LEFT);
        Dialog second = ShadowDialog.getLatestDialog();
        // Each game over shows a new dialog object.
        assertNotSame(dialog, second);
        assertTrue(second.isShowing());
        app.tap("buttonNewGame");
        assertFalse(second.isShowing());
        assertEquals(2, tiles(app.board()));
    }

    @Test
    public void leavingSavesAndContinueRestores() {
        gameScreen();
        app.gameView().setMatrix(new int[][] {{0, 0, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.LEFT);
        int[][] board = app.board();
        app.back();
        HomeFragment home = (HomeFragment) app.screen();
        // Leaving saves through the database, and continuing before home has loaded the save would
        // find nothing.
        app.await(() -> home.getViewModel().resultLiveData.getValue() instanceof ResultData.Success);
        app.tap("secondaryButton");
        assertArrayEquals(board, app.board());
        assertEquals(4, score(app));
        // The restored game keeps its score and both of its moves.
        assertEquals(2, model(app).moves.size());
        app.await(() -> model(app).bestScore.getValue() != null && model(app).bestScore.getValue().getScore() == 4);
        // Two 8s merge into a 16 at the right edge, a third move.
        app.gameView().setMatrix(new int[][] {{-1, -1, 3, 3}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}});
        app.swipe(Direction.RIGHT);
        int[][] newer = app.board();
        app.back();
        HomeFragment next = (HomeFragment) app.screen();
        // Waits for a save holding three moves, because an earlier save with two could still be
        // what home loaded.
        app.await(() -> next.getViewModel().resultLiveData.getValue() instanceof ResultData.Success
                && ((ResultData.Success<com.talberen.game2048.domain.entity.Game>) next.getViewModel().resultLiveData.getValue()).getData().getMoves().size() == 3);
        app.tap("secondaryButton");
        assertArrayEquals(newer, app.board());
    }

    @Test
    public void bannerIsShownAndLoaded() {
        gameScreen();
        BannerAdImpl banner = (BannerAdImpl) ((GameFragment) app.screen()).getView()
                .<com.talberen.game2048.services.ads.banner.ui.BannerAdView>findViewById(R.id.adView).adView;
        // Showing the game screen is expected to make the banner request exactly one ad.
        assertEquals(1, banner.loadRequests);
    }
}
