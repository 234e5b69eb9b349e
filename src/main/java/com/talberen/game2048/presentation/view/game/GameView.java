/*
 * Custom SurfaceView that shows a 4x4 sliding-tile board, turns swipes into tile moves and relays
 * game events to a GameListener. The SwipeDetector feeds onSwipe(), which builds a new board.grid
 * and gives each tile a destination and moved/merged flags. animateTiles() steps tiles toward
 * those destinations, and draw() paints them and finishes each merge when the tile arrives.
 * onMeasure() writes the layout sizes into the static BoardConstants and creates the renderer and
 * board, so drawing and swiping do nothing before the first measure. The surface callbacks start
 * and stop a GameEngine thread, and game events reach the listener on the main dispatcher.
 */
package com.talberen.game2048.presentation.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlinx.coroutines.GlobalScope;

import app.game.board.GameBoard;
import app.game.board.GridStyle;
import app.game.board.SwipeDetector;
import app.game.board.SwipeListener;
import app.game.board.Tile;

import app.util.Launchers;

import app.game.BoardConstants;
import app.game.GameCallback;
import engine.GameEngine;
import engine.GameListener;

import kotlinx.coroutines.Dispatchers;

import app.log.AppLog;

import app.component.NullChecks;

public final class GameView extends SurfaceView implements SwipeListener, GameCallback, SurfaceHolder.Callback {

    /**
     * Set in surfaceCreated(). surfaceChanged() and surfaceDestroyed() throw an
     * uninitialized-property exception while it is still null.
     */
    public GameEngine gameEngine;

    /**
     * Optional receiver of game events; each event method below skips its launch while this is
     * null.
     */
    public GameListener gameListener;

    /**
     * Colors and paints for the background grid, created lazily on the first onMeasure().
     */
    public GridStyle boardRenderer;
    /**
     * Holds the tile grid and game flags. It is null until the first onMeasure(), and draw(),
     * onSwipe(), animateTiles() and setMatrix() skip their board work while it is null.
     */
    public GameBoard board;
    public final SwipeDetector swipeDetector;

    public void setGameListener(GameListener gameListener) {
        NullChecks.checkNotNullParameter(gameListener, "listener");

        this.gameListener = gameListener;
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(attrs, "attrs");

        // Registers this view for surface lifecycle callbacks, which create and stop the engine
        // thread.
        this.getHolder().addCallback(this);
        // The detector receives this view as its SwipeListener, so detected swipes arrive in
        // onSwipe().
        swipeDetector = new SwipeDetector(this);
    }

    @Override
    public void reportScore(int score) {
        // Reads the field once into a local, so the null check and the launch use the same
        // listener.
        GameListener listener = this.gameListener;
        if (listener != null) {
            // The call is posted to a coroutine on the main dispatcher instead of being made
            // directly, so the listener runs on the main thread whichever thread reports the
            // score.
            Launchers.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new ScoreCoroutine(listener, score, null), 2, null);
        }
    }


    public final SwipeDetector getSwipe() {
        return this.swipeDetector;
    }

    @Override
    public final void addMove(int[][] matrix) {
        GameListener listener = this.gameListener;
        if (listener != null) {
            // The coroutine keeps the same matrix array, not a copy, so the listener sees any
            // change made to it before the main thread runs addMove.
            Launchers.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new AddMoveCoroutine(listener, matrix, null), 2, null);
        }
    }

    @Override
    public void onReached2048() {
        GameListener listener = this.gameListener;
        if (listener != null) {
            Launchers.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new Reached2048Coroutine(listener, null), 2, null);
        }
    }

    @Override
    public void onGameOver() {
        GameListener listener = this.gameListener;
        if (listener != null) {
            Launchers.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new GameOverCoroutine(listener, null), 2, null);
        }
    }

    @Override
    public void onGameInitialized() {
        GameListener listener = this.gameListener;
        if (listener != null) {
            Launchers.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new GameInitializedCoroutine(listener, null), 2, null);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The superclass draws first; a null canvas then ends the method before any board drawing.
        super.draw(canvas);
        if (canvas == null) return;

        // Background pass: fills the background color, draws the board's rounded rectangle, then
        // one blank rounded cell for each grid position.
        GridStyle renderer = this.boardRenderer;
        if (renderer != null) {
            canvas.drawColor(renderer.backgroundColor);
            canvas.drawRoundRect(renderer.boardRect, BoardConstants.BLOCK_CORNER, BoardConstants.BLOCK_CORNER, renderer.gridPaint);
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 4; y++) {
                    // Example with gap 36 and block 225: cell x=0 spans 36 to 261 horizontally,
                    // and cell x=1 spans 297 to 522.
                    float gap = BoardConstants.GAP_WIDTH;
                    float block = BoardConstants.BLOCK_WIDTH;
                    // every cell is preceded by one gap per cell before it plus its own leading gap
                    RectF cell = new RectF(x * block + gap * (x + 1), y * block + gap * (y + 1), (x + 1) * block + gap * (x + 1), block * (y + 1) + gap * (y + 1));
                    canvas.drawRoundRect(cell, BoardConstants.BLOCK_CORNER, BoardConstants.BLOCK_CORNER, renderer.blankPaint);
                }
            }
        }
        // Tile pass: each non-null cell of board.grid is drawn at its current animated rectangle.
        // Side effects for a tile that has arrived are applied here, once per move.
        GameBoard board = this.board;
        if (board != null) {
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 4; col++) {
                    // board.grid is indexed [row][col], so col sets the horizontal position,
                    // matching fromLeft in onSwipe().
                    Tile tile = board.grid[row][col];
                    if (tile != null) {
                        // Half a block, used to place the label's centre at the middle of the
                        // tile.
                        float half = BoardConstants.BLOCK_WIDTH / 2;
                        if (tile.isRemoved) {
                            // a merging tile is also drawn at its destination until it arrives there
                            canvas.drawRoundRect(tile.dummyRect, BoardConstants.BLOCK_CORNER, BoardConstants.BLOCK_CORNER, tile.tilePaint);
                            String dummyText = String.valueOf(BoardConstants.tileValues[tile.level]);
                            // Subtracting half of ascent plus descent centres the text vertically;
                            // with ascent -30 and descent 10 the baseline sits 10 px below the
                            // tile centre.
                            canvas.drawText(dummyText, tile.fromLeft + half, half + tile.fromTop - (tile.textPaint.ascent() + tile.textPaint.descent()) / 2, tile.textPaint);
                        }
                        canvas.drawRoundRect(tile.tileRect, BoardConstants.BLOCK_CORNER, BoardConstants.BLOCK_CORNER, tile.tilePaint);
                        String text = String.valueOf(BoardConstants.tileValues[tile.level]);
                        canvas.drawText(text, tile.left + half, half + tile.top - (tile.textPaint.ascent() + tile.textPaint.descent()) / 2, tile.textPaint);
                        // A moved tile has arrived when its animated left and top equal the
                        // destination in fromLeft and fromTop. animateTiles() snaps to exactly
                        // that value, so equality is reached, and clearing moved makes this block
                        // run once per move.
                        if (tile.moved && tile.left == tile.fromLeft && tile.top == tile.fromTop) {
                            tile.moved = false;
                            if (tile.merged) {
                                // The level rises only on arrival, so the old value shows while
                                // the tile slides. The score added is the new tile's value, 2 to the
                                // new level plus one, e.g. new level 3 (16) adds 16.
                                int newLevel = ++tile.level;
                                tile.merged = false;
                                app.game.board.GameListener scoreCallback = tile.listener;
                                if (scoreCallback != null) {
                                    scoreCallback.onScoreChanged((int) Math.pow(2.0, newLevel + 1));
                                }
                                // Reached only on the frame a merge lands, so onBoardChanged fires
                                // once for each tile that climbs to level 10.
                                if (tile.level == 10) {
                                    app.game.board.GameListener maxCallback = tile.listener;
                                    if (maxCallback != null) {
                                        maxCallback.onBoardChanged();
                                    }
                                }
                                // the merged tile pops up and shrinks back in animateTiles()
                                tile.isNew = true;
                                tile.innerSize = BoardConstants.BLOCK_WIDTH * 1.15F;
                                tile.textSize = BoardConstants.textSizes[tile.level] * 1.15F;
                                tile.resize();
                            }
                            // Clearing isRemoved stops the destination copy being drawn on later
                            // frames, now that the tile itself is there.
                            tile.isRemoved = false;
                            AppLog.DEFAULT.log("tile: " + tile + ", callback: " + tile.listener);
                            app.game.board.GameListener callback = tile.listener;
                            if (callback != null) {
                                // Every arriving tile is reported here, whether or not it merged.
                                callback.onTileRemoved(tile);
                            }
                        }
                        // The grow and shrink steps in animateTiles() clamp innerSize to exactly
                        // BLOCK_WIDTH, so these equality tests clear the flags on the first frame
                        // at full size.
                        if (tile.appearing && tile.innerSize == BoardConstants.BLOCK_WIDTH) {
                            tile.appearing = false;
                        }
                        if (tile.isNew && tile.innerSize == BoardConstants.BLOCK_WIDTH) {
                            tile.isNew = false;
                        }
                    }
                }
            }
        }
    }


    /**
     * Synchronized on the view, so two swipes cannot rebuild the grid at the same time. A swipe is
     * ignored while board.moving is true; this method sets the flag and leaves it set.
     */
    @Override
    public synchronized void onSwipe(Direction direction) {
        GameBoard board = this.board;
        if (board != null) {
            if (!board.moving) {
                board.moving = true;
                // A fresh empty 4x4 grid receives the new layout, while board.grid keeps the old
                // one for the comparisons and the position search below.
                Tile[][] newGrid = new Tile[4][];
                for (int i = 0; i < 4; i++) {
                    newGrid[i] = new Tile[4];
                }
                // every tile slides towards the edge until it is blocked, merging with an equal tile that has not merged yet
                switch (direction.ordinal()) {
                    // Ordinal 0 slides toward column 0, scanning from that edge outward so each
                    // tile meets neighbours that are already placed. Example, one row of equal
                    // tiles A, B, C in columns 0 to 2: B merges into A's cell and A is dropped. C
                    // then moves to column 1 and stops at B, which has already merged, giving B,
                    // C, empty, empty.
                    case 0:
                        for (int row = 0; row < 4; row++) {
                            for (int col = 0; col < 4; col++) {
                                if (board.grid[row][col] != null) {
                                    newGrid[row][col] = board.grid[row][col];
                                    // Walks the tile one cell at a time toward the edge, clearing
                                    // the cell it just left at each step, until a blocking tile
                                    // stops it.
                                    for (int target = col - 1; target >= 0; target--) {
                                        if (newGrid[row][target] == null) {
                                            newGrid[row][target] = board.grid[row][col];
                                            if (newGrid[row][target + 1] == board.grid[row][col]) {
                                                newGrid[row][target + 1] = null;
                                            }
                                        } else {
                                            Tile placed = newGrid[row][target];
                                            Integer placedLevel = placed == null ? null : Integer.valueOf(placed.level);
                                            Tile sliding = board.grid[row][col];
                                            // A tile of a different level blocks the slide.
                                            if (!NullChecks.areEqual(placedLevel, sliding == null ? null : Integer.valueOf(sliding.level))) {
                                                break;
                                            }
                                            Tile currentTile = newGrid[row][target];
                                            NullChecks.checkNotNull(currentTile);
                                            // A tile that already took a merge during this swipe
                                            // blocks a second merge into the same cell.
                                            if (currentTile.merged) {
                                                break;
                                            }
                                            Tile merging = board.grid[row][col];
                                            if (merging != null) {
                                                // The moving tile, not the one it lands on, carries
                                                // the merged flag; the tile it replaces is dropped
                                                // from the new grid.
                                                merging.merged = true;
                                            }
                                            newGrid[row][target] = merging;
                                            if (newGrid[row][target + 1] == board.grid[row][col]) {
                                                newGrid[row][target + 1] = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Ordinal 1 works like case 0 but slides toward column 3, scanning columns
                    // from 3 down.
                    case 1:
                        for (int row = 0; row < 4; row++) {
                            for (int col = 3; col >= 0; col--) {
                                if (board.grid[row][col] != null) {
                                    newGrid[row][col] = board.grid[row][col];
                                    for (int target = col + 1; target < 4; target++) {
                                        if (newGrid[row][target] == null) {
                                            newGrid[row][target] = board.grid[row][col];
                                            if (newGrid[row][target - 1] == board.grid[row][col]) {
                                                newGrid[row][target - 1] = null;
                                            }
                                        } else {
                                            Tile placed = newGrid[row][target];
                                            Integer placedLevel = placed == null ? null : Integer.valueOf(placed.level);
                                            Tile sliding = board.grid[row][col];
                                            if (!NullChecks.areEqual(placedLevel, sliding == null ? null : Integer.valueOf(sliding.level))) {
                                                break;
                                            }
                                            Tile currentTile = newGrid[row][target];
                                            NullChecks.checkNotNull(currentTile);
                                            if (currentTile.merged) {
                                                break;
                                            }
                                            Tile merging = board.grid[row][col];
                                            NullChecks.checkNotNull(merging);
                                            merging.merged = true;
                                            newGrid[row][target] = merging;
                                            if (newGrid[row][target - 1] == board.grid[row][col]) {
                                                newGrid[row][target - 1] = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Ordinal 2 slides toward row 0, scanning rows from 0 upward.
                    case 2:
                        for (int row = 0; row < 4; row++) {
                            for (int col = 0; col < 4; col++) {
                                if (board.grid[row][col] != null) {
                                    newGrid[row][col] = board.grid[row][col];
                                    for (int target = row - 1; target >= 0; target--) {
                                        if (newGrid[target][col] == null) {
                                            newGrid[target][col] = board.grid[row][col];
                                            if (newGrid[target + 1][col] == board.grid[row][col]) {
                                                newGrid[target + 1][col] = null;
                                            }
                                        } else {
                                            Tile placed = newGrid[target][col];
                                            Integer placedLevel = placed == null ? null : Integer.valueOf(placed.level);
                                            Tile sliding = board.grid[row][col];
                                            if (!NullChecks.areEqual(placedLevel, sliding == null ? null : Integer.valueOf(sliding.level))) {
                                                break;
                                            }
                                            Tile currentTile = newGrid[target][col];
                                            NullChecks.checkNotNull(currentTile);
                                            if (currentTile.merged) {
                                                break;
                                            }
                                            Tile merging = board.grid[row][col];
                                            if (merging != null) {
                                                merging.merged = true;
                                            }
                                            newGrid[target][col] = merging;
                                            if (newGrid[target + 1][col] == board.grid[row][col]) {
                                                newGrid[target + 1][col] = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Ordinal 3 slides toward row 3, scanning rows from 3 down.
                    case 3:
                        for (int row = 3; row >= 0; row--) {
                            for (int col = 0; col < 4; col++) {
                                if (board.grid[row][col] != null) {
                                    newGrid[row][col] = board.grid[row][col];
                                    for (int target = row + 1; target < 4; target++) {
                                        if (newGrid[target][col] == null) {
                                            newGrid[target][col] = board.grid[row][col];
                                            if (newGrid[target - 1][col] == board.grid[row][col]) {
                                                newGrid[target - 1][col] = null;
                                            }
                                        } else {
                                            Tile placed = newGrid[target][col];
                                            Integer placedLevel = placed == null ? null : Integer.valueOf(placed.level);
                                            Tile sliding = board.grid[row][col];
                                            if (!NullChecks.areEqual(placedLevel, sliding == null ? null : Integer.valueOf(sliding.level))) {
                                                break;
                                            }
                                            Tile currentTile = newGrid[target][col];
                                            NullChecks.checkNotNull(currentTile);
                                            if (currentTile.merged) {
                                                break;
                                            }
                                            Tile merging = board.grid[row][col];
                                            if (merging != null) {
                                                merging.merged = true;
                                            }
                                            newGrid[target][col] = merging;
                                            if (newGrid[target - 1][col] == board.grid[row][col]) {
                                                newGrid[target - 1][col] = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
                // Any cell whose tile differs from the old grid means the swipe changed the board,
                // so needSpawn is set. A swipe that moves nothing leaves needSpawn as it was.
                for (int row = 0; row < 4; row++) {
                    for (int col = 0; col < 4; col++) {
                        if (!NullChecks.areEqual(newGrid[row][col], board.grid[row][col])) {
                            board.needSpawn = true;
                            break;
                        }
                    }
                }
                // For each old tile, finds its cell in the new grid to get its destination. Tiles
                // dropped by a merge are not found and get no animation. An empty old cell matches
                // an empty new cell, but found is then null, so nothing happens.
                for (int row = 0; row < 4; row++) {
                    for (int col = 3; col >= 0; col--) {
                        Tile currentTile3 = board.grid[row][col];
                        Tile found = null;
                        int foundCol = 0;
                        int foundRow = 0;
                        for (int searchRow = 0; searchRow < 4; searchRow++) {
                            for (int searchCol = 0; searchCol < 4; searchCol++) {
                                if (newGrid[searchRow][searchCol] == currentTile3) {
                                    found = newGrid[searchRow][searchCol];
                                    foundCol = searchCol;
                                    foundRow = searchRow;
                                    break;
                                }
                            }
                        }
                        if (found != null) {
                            board.tiles.add(found);
                            found.moved = true;
                            float gap = BoardConstants.GAP_WIDTH;
                            float block = BoardConstants.BLOCK_WIDTH;
                            // fromLeft and fromTop receive the destination pixel position, using
                            // the same gap-and-block formula as draw(). animateTiles() moves left
                            // and top toward them.
                            found.fromLeft = foundCol * block + (foundCol + 1) * gap;
                            found.fromTop = block * foundRow + gap * (foundRow + 1);
                            // A merged tile also gets dummyRect at its destination, which draw()
                            // paints while isRemoved is true.
                            if (found.merged) {
                                found.isRemoved = true;
                                found.dummyRect = new RectF(found.fromLeft, found.fromTop, found.fromLeft + BoardConstants.BLOCK_WIDTH, BoardConstants.BLOCK_WIDTH + found.fromTop);
                            }
                        }
                    }
                }
                // The new grid replaces the old one only after every tile has its destination,
                // because the search above reads both grids.
                board.grid = newGrid;

            }
        }
    }

    /**
     * Advances every tile by one animation frame: moved tiles step toward fromLeft/fromTop,
     * appearing tiles grow and freshly merged tiles shrink. It changes only positions, sizes and
     * the game-over report; draw() detects arrival and finishes merges.
     */
    public final void animateTiles() {
        GameBoard board = this.board;
        if (board != null) {
            int row = 0;
            while (true) {
                int nextRow = row + 1;
                int col = 0;
                while (true) {
                    int nextCol = col + 1;
                    Tile currentTile = board.grid[row][col];
                    if (currentTile != null) {
                        if (currentTile.moved) {
                            if (currentTile.left < currentTile.fromLeft) {
                                // Moves at most 100 px per frame and snaps to the exact
                                // destination on the last step. Example: left 0 and fromLeft 250
                                // give 100, then 200, then 250, since 300 would overshoot.
                                if (currentTile.left + 100 > currentTile.fromLeft) {
                                    currentTile.left = currentTile.fromLeft;
                                    currentTile.right = currentTile.fromLeft + BoardConstants.BLOCK_WIDTH;
                                } else {
                                    currentTile.left = currentTile.left + 100;
                                    currentTile.right = currentTile.left + BoardConstants.BLOCK_WIDTH;
                                }
                            } else if (currentTile.left > currentTile.fromLeft) {
                                if (currentTile.left - 100 < currentTile.fromLeft) {
                                    currentTile.left = currentTile.fromLeft;
                                    currentTile.right = currentTile.fromLeft + BoardConstants.BLOCK_WIDTH;
                                } else {
                                    currentTile.left = currentTile.left - 100;
                                    currentTile.right = currentTile.left + BoardConstants.BLOCK_WIDTH;
                                }
                            }
                            if (currentTile.top < currentTile.fromTop) {
                                if (currentTile.top + 100 > currentTile.fromTop) {
                                    currentTile.top = currentTile.fromTop;
                                    currentTile.bottom = currentTile.fromTop + BoardConstants.BLOCK_WIDTH;
                                } else {
                                    currentTile.top = currentTile.top + 100;
                                    currentTile.bottom = currentTile.top + BoardConstants.BLOCK_WIDTH;
                                }
                            } else if (currentTile.top > currentTile.fromTop) {
                                if (currentTile.top - 100 < currentTile.fromTop) {
                                    currentTile.top = currentTile.fromTop;
                                    currentTile.bottom = currentTile.fromTop + BoardConstants.BLOCK_WIDTH;
                                } else {
                                    currentTile.top = currentTile.top - 100;
                                    currentTile.bottom = currentTile.top + BoardConstants.BLOCK_WIDTH;
                                }
                            }
                            // A new RectF is built from the updated edges on every frame a moved
                            // tile is processed, including the arrival frame.
                            currentTile.tileRect = new RectF(currentTile.left, currentTile.top, currentTile.right, currentTile.bottom);
                        }
                        // a new tile grows to full size in 15 frames
                        if (currentTile.appearing) {
                            float block = BoardConstants.BLOCK_WIDTH;
                            // Each frame adds a fifteenth of BLOCK_WIDTH, capped at BLOCK_WIDTH so
                            // draw() can clear appearing with an exact equality test. Text size
                            // grows the same way toward textSizes[level].
                            if ((currentTile.innerSize = block / 15.0F + currentTile.innerSize) >= block) {
                                currentTile.innerSize = block;
                            }
                            float[] sizes = BoardConstants.textSizes;
                            int level = currentTile.level;
                            if ((currentTile.textSize = sizes[level] / 15.0F + currentTile.textSize) >= sizes[level]) {
                                currentTile.textSize = sizes[level];
                            }
                            currentTile.resize();
                        }
                        // a merged tile shrinks back from 115% in 15 frames
                        if (currentTile.isNew) {
                            float block = BoardConstants.BLOCK_WIDTH;
                            // Each frame removes a fifteenth of the extra 15%, which is 1% of
                            // BLOCK_WIDTH. With a 225 px block the size falls from 258.75 by 2.25
                            // per frame and is clamped at 225.
                            if ((currentTile.innerSize = currentTile.innerSize - (block * 1.15F - block) / 15.0F) <= block) {
                                currentTile.innerSize = block;
                            }
                            float[] sizes = BoardConstants.textSizes;
                            int level = currentTile.level;
                            if ((currentTile.textSize = currentTile.textSize - (sizes[level] * 1.15F - sizes[level]) / 15.0F) <= sizes[level]) {
                                currentTile.textSize = sizes[level];
                            }
                            currentTile.resize();
                        }
                    }
                    if (nextCol >= 4) {
                        break;
                    }
                    col = nextCol;
                }
                if (nextRow >= 4) {
                    break;
                }
                row = nextRow;
            }
            // Game over is reported once, because keepPlaying is set right afterwards; setMatrix()
            // clears it for a new board.
            if (board.gameOver && !board.keepPlaying) {
                board.view.onGameOver();
                board.keepPlaying = true;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        // When the parent gives no constraint, a 100 px fallback is used.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = 100;
        } else {
            width = widthSize;
        }
        BoardConstants.DEFAULT_WIDTH = width;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = 100;
        } else {
            height = heightSize;
        }
        BoardConstants.DEFAULT_HEIGHT = height;
        // All layout sizes live in static BoardConstants fields shared with draw(), onSwipe() and
        // animateTiles(), and five gaps plus four blocks fill the width. Example: width 1080 gives
        // gap 36 and block (1080 - 180) / 4 = 225.
        BoardConstants.GAP_WIDTH = BoardConstants.DEFAULT_WIDTH / 30;
        BoardConstants.BLOCK_WIDTH = (BoardConstants.DEFAULT_WIDTH - BoardConstants.GAP_WIDTH * 5) / 4;
        // The renderer and board are created only on the first measure and kept across later ones.
        if (this.boardRenderer == null) {
            Context context = getContext();
            NullChecks.checkNotNullExpressionValue(context, "context");
            this.boardRenderer = new GridStyle(context);
        }
        if (this.board == null) {
            Context context = getContext();
            NullChecks.checkNotNullExpressionValue(context, "context");
            this.board = new GameBoard(context, this);
        }
    }

    /**
     * Rebuilds every cell from a 4x4 matrix in which -1 marks an empty cell and any other value is
     * passed to a new Tile; existing Tile objects are discarded. Does nothing before the first
     * onMeasure() has created the board.
     */
    public final void setMatrix(int[][] newMatrix) {
        NullChecks.checkNotNullParameter(newMatrix, "matrix");
        GameBoard board = this.board;
        if (board != null) {
            NullChecks.checkNotNullParameter(newMatrix, "newMatrix");
            int row = 0;
            while (true) {
                int nextRow = row + 1;
                int col = 0;
                while (true) {
                    int nextCol = col + 1;
                    board.grid[row][col] = null;
                    if (newMatrix[row][col] != -1) {
                        board.grid[row][col] = new Tile(row, col, newMatrix[row][col], board);
                    }
                    if (nextCol >= 4) {
                        break;
                    }
                    col = nextCol;
                }
                if (nextRow >= 4) {
                    break;
                }
                row = nextRow;
            }
            // Clearing keepPlaying lets animateTiles() report game over again for the new board,
            // and checkGameOver() then evaluates the loaded position.
            board.keepPlaying = false;
            board.checkGameOver();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        NullChecks.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        // surfaceCreated() must have run first. The engine is given the current holder, and
        // without an engine an uninitialized-property exception is thrown.
        GameEngine engine = this.gameEngine;
        if (engine != null) {
            NullChecks.checkNotNullParameter(surfaceHolder, "<set-?>");
            engine.surfaceHolder = surfaceHolder;
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("gameEngine");
        throw null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        NullChecks.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        // Each new surface gets a new GameEngine thread, and running is set before start().
        GameEngine engine = new GameEngine(surfaceHolder, this);
        this.gameEngine = engine;
        engine.running = true;
        engine.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder p0) {
        NullChecks.checkNotNullParameter(p0, "p0");
        // Stops the engine and waits for its thread to end. An interrupt during join is printed
        // and the join is retried, so the method returns only after the thread has finished.
        boolean retry = true;
        while (retry) {
            try {
                GameEngine engine = this.gameEngine;
                if (engine == null) {
                    NullChecks.throwUninitializedPropertyAccessException("gameEngine");
                    throw null;
                }
                engine.running = false;
                engine.join();
                retry = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
