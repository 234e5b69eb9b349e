/*
 * Tests GameView on its own, with no activity and no drawing thread: a listener records each
 * score, move matrix and event, and frames() animates and draws by hand in place of that thread.
 * Matrices hold levels, -1 for an empty cell. The cell, toward and at helpers let one set of lines
 * be checked in all four directions.
 */
package com.talberen.game2048.presentation.view.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;

import app.game.board.SwipeListener.Direction;
import app.game.board.Tile;

import com.talberen.game2048.AppDriver;

import engine.GameListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameViewTest {
    /**
     * Filled by the listener; JUnit makes a new instance for each test, so these start empty.
     */
    private final List<Integer> scores = new ArrayList<>();
    private final List<int[][]> moves = new ArrayList<>();
    private int inits, reached, overs;
    /**
     * The off-screen target that frames() draws into, the same size the view is measured to.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888));
    private GameView view;

    @Before
    public void measure() {
        view = new GameView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        view.setGameListener(new GameListener() {
            public void reportScore(int score) { scores.add(score); }
            public void addMove(int[][] matrix) { moves.add(matrix); }
            public void onReached2048() { reached++; }
            public void onGameOver() { overs++; }
            public void onGameInitialized() { inits++; }
        });
        // EXACTLY 1080 by 1080 pixels gives the board its size before any tile is drawn.
        int spec = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        // Runs what the view posted to the main looper, which the first test expects to hold one
        // onGameInitialized and one starting move.
        ShadowLooper.idleMainLooper();
    }

    /** Runs frames as the drawing thread does, then the events they launched. */
    private void frames() {
        // Each round animates and then draws, as the drawing thread does; the looper runs once at
        // the end, so events posted during the frames arrive together.
        for (int i = 0; i < 40; i++) {
            view.animateTiles();
            view.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    private static int[][] board(int[]... rows) {
        int[][] m = new int[4][];
        // Rows not given are filled as empty, so board(a) is one top row on an empty board.
        for (int r = 0; r < 4; r++) m[r] = r < rows.length ? rows[r] : new int[] {-1, -1, -1, -1};
        return m;
    }

    private static int count(int[][] m) {
        int n = 0;
        for (int[] row : m) for (int v : row) if (v >= 0) n++;
        return n;
    }

    private int[][] swipe(Direction direction) {
        // Cleared first, so that this swipe's addMove is the only entry.
        moves.clear();
        view.onSwipe(direction);
        frames();
        // Exactly one matrix is expected per swipe, even when nothing moves.
        assertEquals(1, moves.size());
        return moves.get(0);
    }

    @Test
    public void newBoardHoldsTwoTilesOfTwoOrFour() {
        assertEquals(1, inits);
        assertEquals(1, moves.size());
        assertEquals(2, count(moves.get(0)));
        // Every starting tile is level 0 or 1, that is a 2 or a 4.
        for (int[] row : moves.get(0)) for (int v : row) assertTrue(v <= 1);
    }

    /** The cell of a line's place, counted from the edge that the direction slides to. */
    private static int[] cell(Direction direction, int line, int place) {
        switch (direction) {
            case LEFT: return new int[] {line, place};
            case RIGHT: return new int[] {line, 3 - place};
            case UP: return new int[] {place, line};
            default: return new int[] {3 - place, line};
        }
    }

    /** A board whose lines are given from the edge that the direction slides to. */
    private static int[][] toward(Direction direction, int[]... lines) {
        int[][] m = board();
        for (int line = 0; line < lines.length; line++) {
            for (int place = 0; place < 4; place++) {
                int[] at = cell(direction, line, place);
                m[at[0]][at[1]] = lines[line][place];
            }
        }
        return m;
    }

    private static int at(int[][] m, Direction direction, int line, int place) {
        int[] at = cell(direction, line, place);
        return m[at[0]][at[1]];
    }

    @Test
    public void eachSwipeMergesEachPairOnceAtItsEdgeAndSpawnsOneTile() {
        for (Direction direction : Direction.values()) {
            scores.clear();
            view.setMatrix(toward(direction, new int[] {0, 0, -1, -1}, new int[] {0, 0, 0, -1}));
            int[][] after = swipe(direction);
            // One 4 for each merge, not a running total.
            assertEquals(direction.name(), Arrays.asList(4, 4), scores);
            assertEquals(direction.name(), 1, at(after, direction, 0, 0));
            assertEquals(direction.name(), 1, at(after, direction, 1, 0));
            assertEquals(direction.name(), 0, at(after, direction, 1, 1));
            // Five tiles minus two merges leaves three, plus one spawned tile.
            assertEquals(direction.name(), 4, count(after));
        }
    }

    @Test
    public void swipeThatMovesNothingSpawnsNothing() {
        for (Direction direction : Direction.values()) {
            // Both lines are packed against the edge with no equal neighbour along the line, so
            // the swipe changes nothing.
            int[][] start = toward(direction, new int[] {0, 1, -1, -1}, new int[] {1, -1, -1, -1});
            view.setMatrix(start);
            // Nothing moved, so the reported matrix equals the start and no tile spawned.
            assertArrayEquals(direction.name(), start, swipe(direction));
        }
        assertEquals(0, scores.size());
    }

    @Test
    public void fullBoardWithoutPairReportsGameOverOnce() {
        int[] a = {0, 1, 0, 1}, b = {1, 0, 1, 0};
        // Alternating rows give a full board where no cell equals its neighbour in either
        // direction.
        view.setMatrix(board(a, b, a, b));
        frames();
        // A second round of frames must not report game over again.
        frames();
        assertEquals(1, overs);
        // The last row's pair of level-1 tiles leaves a move, so this board is not over.
        view.setMatrix(board(a, b, a, new int[] {1, 0, 1, 1}));
        frames();
        view.setMatrix(board(a, a, b, b)); // only vertical pairs
        frames();
        // Vertical pairs count as a move too, so the count stays at one.
        assertEquals(1, overs);
    }

    @Test
    public void mergeToLevelTenReportsReached2048() {
        // Two 1024s with a gap between them still meet and merge when swiped right.
        view.setMatrix(board(new int[] {-1, 9, -1, 9}));
        swipe(Direction.RIGHT);
        assertEquals(Arrays.asList(2048), scores);
        assertEquals(1, reached);
    }

    @Test
    public void drawingThreadAnimatesUntilSurfaceIsDestroyed() throws Exception {
        // The driver's host surface swaps two bitmaps and paces frames at about 16 ms each.
        AppDriver.HostSurface holder = new AppDriver.HostSurface(1080, 1080);
        view.surfaceCreated(holder);
        // surfaceCreated is expected to start the drawing thread; the loop waits up to 10 s for 30
        // posted frames.
        for (long end = System.nanoTime() + 10_000_000_000L; holder.posted < 30 && System.nanoTime() < end; ) {
            Thread.sleep(5);
        }
        assertTrue(holder.posted >= 30);
        view.surfaceDestroyed(holder);
        // surfaceDestroyed is expected to return only after the engine's thread has ended.
        assertFalse(view.gameEngine.isAlive());
        // only draw clears appearing, once the tile has grown to full size
        for (Tile[] row : view.board.grid) for (Tile tile : row) if (tile != null) assertFalse(tile.appearing);
    }
}
