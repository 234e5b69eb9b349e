/*
 * Runs the app from MyApp and MainActivity through steps given by a system property, printing the
 * screen class, its texts, any new toast and the board after each step, and saving a screenshot.
 * It renders natively on a 360 by 640 dp screen, so the screenshots hold real drawing.
 */
package com.talberen.game2048;

import app.game.board.SwipeListener.Direction;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): MyApp, then MainActivity, then the steps of the property "steps",
 * comma-separated: "tap ID", "swipe LEFT|RIGHT|UP|DOWN", "back". After each step it prints the
 * screen's texts and the board, and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        new File("target").mkdirs();
        show(app, 0, "start");
        // With the property unset or empty, split gives one empty string, which the loop skips, so
        // only the start is shown.
        String[] steps = System.getProperty("steps", "").split(",");
        try {
            for (int i = 0; i < steps.length; i++) {
                // Steps may carry extra spaces, such as " swipe  left", and still split into a
                // verb and its argument.
                String[] step = steps[i].trim().split("\\s+");
                if (step[0].isEmpty()) {
                    continue;
                }
                if (step[0].equals("tap")) {
                    app.tap(step[1]);
                } else if (step[0].equals("swipe")) {
                    // Upper-casing lets "swipe left" work; an unknown direction makes valueOf
                    // throw.
                    app.swipe(Direction.valueOf(step[1].toUpperCase()));
                } else if (step[0].equals("back")) {
                    app.back();
                } else {
                    throw new IllegalArgumentException("unknown step: " + steps[i]);
                }
                // Screens are numbered by the step's place in the list, so 0 stays the start and a
                // skipped empty step leaves a gap.
                show(app, i + 1, steps[i].trim());
            }
        } finally {
            // Closing in finally ends the drawing thread even when a step throws.
            app.close();
        }
    }

    /**
     * Remembers the toast printed last, so the same toast is not printed again after later steps.
     */
    private static android.widget.Toast lastToast;

    private static void show(AppDriver app, int n, String step) throws Exception {
        // Settling lets database threads report back before anything is read.
        app.settle();
        System.out.println("== " + n + ": " + step + " -> " + app.screen().getClass().getSimpleName());
        System.out.println("texts: " + app.texts());
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
        // The board is printed only on a screen that has one.
        if (app.gameView() != null) {
            for (int[] row : app.board()) {
                System.out.println(Arrays.toString(row));
            }
        }
        app.screenshot("target/screen-" + n + ".png");
    }
}
