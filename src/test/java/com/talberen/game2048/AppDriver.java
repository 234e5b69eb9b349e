package com.talberen.game2048;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.game.board.GameBoard;
import app.game.board.SwipeListener.Direction;
import app.game.board.Tile;

import com.talberen.game2048.presentation.ui.main.MainActivity;
import com.talberen.game2048.presentation.view.game.GameView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a person and as Android would: starts MainActivity (after MyApp), taps views
 * by id name, sends swipes as MotionEvents to the activity, presses back, and plays the host's
 * part for the game board's SurfaceView: it hands the callbacks that the view registered a
 * surface once the view is laid out, and destroys it when the view leaves the window. Every
 * frame is drawn by the app's own drawing thread.
 */
public final class AppDriver {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    private GameView surfaced;
    private HostSurface surface;

    public AppDriver() {
        idle();
    }

    /** The host's surface: a Canvas on a Bitmap of the view's size, one frame about every 16 ms. */
    public static final class HostSurface implements SurfaceHolder {
        private final Rect frame;
        private Bitmap back, front;
        public volatile long posted;
        private long due;

        public HostSurface(int width, int height) {
            frame = new Rect(0, 0, width, height);
            back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            front = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public Canvas lockCanvas() {
            long wait = due - System.nanoTime();
            if (wait > 0) {
                sleep(wait / 1_000_000);
            }
            due = System.nanoTime() + 16_000_000L;
            return new Canvas(back);
        }

        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }

        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            Bitmap shown = back;
            back = front;
            front = shown;
            posted++;
        }

        public void addCallback(Callback callback) {}
        public void removeCallback(Callback callback) {}
        public boolean isCreating() { return false; }
        public void setType(int type) {}
        public void setFixedSize(int width, int height) {}
        public void setSizeFromLayout() {}
        public void setFormat(int format) {}
        public void setKeepScreenOn(boolean screenOn) {}
        public Rect getSurfaceFrame() { return frame; }
        public Surface getSurface() { return null; }
    }

    private static Set<SurfaceHolder.Callback> callbacks(GameView view) {
        return Shadows.shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks();
    }

    /** Gives a laid-out game board a surface, as the window does, and takes it back on detach. */
    private void giveSurface() {
        GameView view = gameView();
        if (view == null || view == surfaced || view.getWidth() == 0 || !view.isAttachedToWindow()) {
            return;
        }
        close();
        surfaced = view;
        surface = new HostSurface(view.getWidth(), view.getHeight());
        for (SurfaceHolder.Callback callback : callbacks(view)) {
            callback.surfaceCreated(surface);
            callback.surfaceChanged(surface, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {}
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                close();
            }
        });
    }

    /** Destroys the board's surface, so that its drawing thread ends. */
    public void close() {
        if (surfaced != null) {
            for (SurfaceHolder.Callback callback : callbacks(surfaced)) {
                callback.surfaceDestroyed(surface);
            }
            surfaced = null;
            surface = null;
        }
    }

    /** No tile is sliding, growing or shrinking, and no move is open; read between two frames. */
    private boolean atRest() {
        synchronized (surfaced) {
            GameBoard board = surfaced.board;
            if (board == null || board.moving) {
                return false;
            }
            for (Tile[] row : board.grid) {
                for (Tile tile : row) {
                    if (tile != null && (tile.moved || tile.appearing || tile.isNew)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Runs what the main looper has; while a board has a surface, until it is at rest and what its
     * frames launched has reached the main thread.
     */
    public void idle() {
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            giveSurface();
            if (surface == null) {
                return;
            }
            boolean rest = atRest();
            for (long next = surface.posted + 2; surface.posted < next; sleep(2)) {
                if (System.nanoTime() > end) {
                    throw new AssertionError("the board never came to rest");
                }
            }
            if (rest && atRest() && ShadowLooper.shadowMainLooper().isIdle()) {
                return;
            }
        }
    }

    /** Idles a while, so that work on the database's threads comes back to the main thread. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            idle();
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Idles until the condition holds; database work runs on its own threads. */
    public void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            idle();
            sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public GameView gameView() {
        View view = screen() == null ? null : screen().getView();
        return view == null ? null : view.findViewById(R.id.gameView);
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    public void tap(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = root().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        view.performClick();
        idle();
    }

    public void swipe(Direction direction) {
        float x = 540, y = 540;
        float dx = direction == Direction.LEFT ? -300 : direction == Direction.RIGHT ? 300 : 0;
        float dy = direction == Direction.UP ? -300 : direction == Direction.DOWN ? 300 : 0;
        long t = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    public void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The board as values, 0 for an empty cell. */
    public int[][] board() {
        int[][] values = new int[4][4];
        Tile[][] grid = gameView().board.grid;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                values[row][col] = grid[row][col] == null ? 0 : 2 << grid[row][col].level;
            }
        }
        return values;
    }

    /** The texts shown on the screen (and on a dialog over it), in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the window, the board's last posted frame in its place, and writes a PNG. */
    public void screenshot(String path) throws IOException {
        View decor = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (surface != null && decor == activity.getWindow().getDecorView()) {
            int[] at = new int[2];
            surfaced.getLocationInWindow(at);
            synchronized (surface) {
                canvas.drawBitmap(surface.front, at[0], at[1], null);
            }
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
