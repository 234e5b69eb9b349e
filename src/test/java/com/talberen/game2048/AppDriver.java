package com.talberen.game2048;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.game.board.SwipeListener.Direction;
import app.game.board.Tile;

import com.talberen.game2048.presentation.ui.main.MainActivity;
import com.talberen.game2048.presentation.view.game.GameView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a person and as Android would: starts MainActivity (after MyApp), taps views
 * by id name, sends swipes as MotionEvents to the activity, presses back, and plays the host's
 * part for the game board's surface: frames as the drawing thread runs them, on a Bitmap canvas.
 */
public final class AppDriver {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    private final Canvas surface = new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888));

    public AppDriver() {
        idle();
    }

    /** Runs what the main looper has, and frames of the board while the game screen shows. */
    public void idle() {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            GameView view = gameView();
            for (int frame = 0; view != null && frame < 40; frame++) {
                view.animateTiles();
                view.draw(surface);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles a while, so that work on the database's threads comes back to the main thread. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Idles until the condition holds; database work runs on its own threads. */
    public void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            idle();
            sleep();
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

    /** Draws the window, the board's surface in its place, and writes a PNG. */
    public void screenshot(String path) throws IOException {
        View decor = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        GameView view = gameView();
        if (view != null && root() == activity.getWindow().getDecorView()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            canvas.translate(at[0], at[1]);
            canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
            view.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
