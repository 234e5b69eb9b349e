package com.talberen.game2048.presentation.view.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View.MeasureSpec;

import app.game.board.SwipeListener.Direction;
import app.game.board.Tile;
import engine.GameListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
    private final List<Integer> scores = new ArrayList<>();
    private final List<int[][]> moves = new ArrayList<>();
    private int inits, reached, overs;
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
        int spec = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        ShadowLooper.idleMainLooper();
    }

    /** Runs frames as the drawing thread does, then the events they launched. */
    private void frames() {
        for (int i = 0; i < 40; i++) {
            view.animateTiles();
            view.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    private static int[][] board(int[]... rows) {
        int[][] m = new int[4][];
        for (int r = 0; r < 4; r++) m[r] = r < rows.length ? rows[r] : new int[] {-1, -1, -1, -1};
        return m;
    }

    private static int count(int[][] m) {
        int n = 0;
        for (int[] row : m) for (int v : row) if (v >= 0) n++;
        return n;
    }

    private int[][] swipe(Direction direction) {
        moves.clear();
        view.onSwipe(direction);
        frames();
        assertEquals(1, moves.size());
        return moves.get(0);
    }

    @Test
    public void newBoardHoldsTwoTilesOfTwoOrFour() {
        assertEquals(1, inits);
        assertEquals(1, moves.size());
        assertEquals(2, count(moves.get(0)));
        for (int[] row : moves.get(0)) for (int v : row) assertTrue(v <= 1);
    }

    @Test
    public void leftSwipeMergesEachPairOnceAtTheEdgeAndSpawnsOneTile() {
        view.setMatrix(board(new int[] {0, 0, -1, -1}, new int[] {0, 0, 0, -1}));
        int[][] after = swipe(Direction.LEFT);
        assertEquals(Arrays.asList(4, 4), scores);
        assertEquals(1, after[0][0]);
        assertEquals(1, after[1][0]);
        assertEquals(0, after[1][1]);
        assertEquals(4, count(after));
    }

    @Test
    public void swipeThatMovesNothingSpawnsNothing() {
        int[][] start = board(new int[] {0, 1, -1, -1}, new int[] {1, -1, -1, -1});
        view.setMatrix(start);
        assertArrayEquals(start, swipe(Direction.LEFT));
        assertEquals(0, scores.size());
    }

    @Test
    public void fullBoardWithoutPairReportsGameOverOnce() {
        int[] a = {0, 1, 0, 1}, b = {1, 0, 1, 0};
        view.setMatrix(board(a, b, a, b));
        frames();
        frames();
        assertEquals(1, overs);
        view.setMatrix(board(a, b, a, new int[] {1, 0, 1, 1}));
        frames();
        view.setMatrix(board(a, a, b, b)); // only vertical pairs
        frames();
        assertEquals(1, overs);
    }

    @Test
    public void mergeToLevelTenReportsReached2048() {
        view.setMatrix(board(new int[] {-1, 9, -1, 9}));
        swipe(Direction.RIGHT);
        assertEquals(Arrays.asList(2048), scores);
        assertEquals(1, reached);
    }

    @Test
    public void drawingThreadAnimatesUntilSurfaceIsDestroyed() throws Exception {
        CountDownLatch posted = new CountDownLatch(30);
        SurfaceHolder holder = new SurfaceHolder() {
            public void addCallback(Callback callback) {}
            public void removeCallback(Callback callback) {}
            public boolean isCreating() { return false; }
            public void setType(int type) {}
            public void setFixedSize(int width, int height) {}
            public void setSizeFromLayout() {}
            public void setFormat(int format) {}
            public void setKeepScreenOn(boolean screenOn) {}
            public Canvas lockCanvas() { return canvas; }
            public Canvas lockCanvas(Rect dirty) { return canvas; }
            public void unlockCanvasAndPost(Canvas c) { posted.countDown(); }
            public Rect getSurfaceFrame() { return new Rect(0, 0, 1080, 1080); }
            public Surface getSurface() { return null; }
        };
        view.surfaceCreated(holder);
        assertTrue(posted.await(10, TimeUnit.SECONDS));
        view.surfaceDestroyed(holder);
        assertFalse(view.gameEngine.isAlive());
        // only draw clears appearing, once the tile has grown to full size
        for (Tile[] row : view.board.grid) for (Tile tile : row) if (tile != null) assertFalse(tile.appearing);
    }
}
