package engine;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.talberen.game2048.presentation.view.game.GameView;

/**
 * The drawing thread of a GameView. Each frame advances the tiles by one step and draws the view
 * on the surface's canvas, until running is cleared.
 */
public final class GameEngine extends Thread {
    public SurfaceHolder surfaceHolder;
    public volatile boolean running;
    public final GameView gameView;

    public GameEngine(SurfaceHolder surfaceHolder, GameView gameView) {
        this.surfaceHolder = surfaceHolder;
        this.gameView = gameView;
    }

    @Override
    public void run() {
        while (running) {
            SurfaceHolder holder = this.surfaceHolder;
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                continue;
            }
            try {
                // a swipe on the main thread changes the board under the same lock
                synchronized (gameView) {
                    gameView.animateTiles();
                    gameView.draw(canvas);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
