/*
 * Holds the game state for a 4x4 board and turns tile callbacks into view updates. The constructor
 * loads sizes, colours and text sizes from resources into static fields of BoardConstants, which
 * Tile reads when built. It then places two random tiles and sends the first snapshot to the view.
 * When onTileRemoved empties the tiles list, the move counts as finished: one new tile may be
 * spawned, the game-over state is recomputed, and the grid goes to the view as a matrix of levels.
 */
package app.game.board;

import android.content.Context;

import com.talberen.game2048.R;

import java.util.ArrayList;
import java.util.Random;

import app.component.NullChecks;
import app.game.BoardConstants;
import app.game.GameCallback;

public final class GameBoard implements GameListener {
    public final ArrayList<Tile> tiles;
    public final GameCallback view;
    public final Context context;
    public Tile[][] grid;
    public boolean keepPlaying;
    public boolean gameOver;
    public boolean moving;
    /**
     * Asks for one new random tile once the current animation ends; onTileRemoved clears it after
     * spawning.
     */
    public boolean needSpawn;

    public GameBoard(Context context, GameCallback view) {
        this.context = context;
        this.view = view;

        // empty 4x4 grid
        Tile[][] array = new Tile[4][];
        for(int i =0; i<4;i++) {
            array[i] = new Tile[4];
        }

        this.grid = array;

        this.tiles = new ArrayList<>();

        // Context Init(리소스 로딩 및 컨텍스트별 데이터 분배)
        BoardConstants.BLOCK_CORNER = context.getResources().getDimension(R.dimen.cornerRadius);

        // Levels index these arrays, so each needs an entry for every level a tile can reach;
        // Tile.resize reads tileColors and textColors by level.
        int[] tile_value = context.getResources().getIntArray(R.array.tile_values);
        BoardConstants.tileValues = tile_value;

        int[] tile_color = context.getResources().getIntArray(R.array.tile_colors);
        BoardConstants.tileColors = tile_color;

        int[] text_color = context.getResources().getIntArray(R.array.text_colors);
        BoardConstants.textColors = text_color;

        // One text size per level, 13 entries for levels 0 to 12, getting smaller as levels rise;
        // Tile's constructor indexes this by level, so a higher level would be out of bounds.
        BoardConstants.textSizes = new float[] {
                context.getResources().getDimension(R.dimen.textSize34),
                context.getResources().getDimension(R.dimen.textSize34),
                context.getResources().getDimension(R.dimen.textSize34),
                context.getResources().getDimension(R.dimen.textSize32),
                context.getResources().getDimension(R.dimen.textSize32),
                context.getResources().getDimension(R.dimen.textSize32),
                context.getResources().getDimension(R.dimen.textSize30),
                context.getResources().getDimension(R.dimen.textSize30),
                context.getResources().getDimension(R.dimen.textSize30),
                context.getResources().getDimension(R.dimen.textSize28),
                context.getResources().getDimension(R.dimen.textSize28),
                context.getResources().getDimension(R.dimen.textSize28),
                context.getResources().getDimension(R.dimen.textSize28)
        };

        // init tiles
        for(int i = 0; i < 2;) {
            int row = new Random().nextInt(4);
            int col = new Random().nextInt(4);
            // Occupied cells are skipped without counting, so the loop repeats until two distinct
            // empty cells are filled.
            if(this.grid[row][col] == null) {
                this.grid[row][col] = new Tile(row, col, newTileValue(), this);
                i++;
            }
        }
        syncBoard(this.grid);
        this.view.onGameInitialized();
    }


    // level 1 with a 10% chance, otherwise level 0
    public final int newTileValue() {
        int nextInt = new Random().nextInt(100);
        if(nextInt >= 90) {
            return 1;
        } return 0;
    }


    @Override
    public void onBoardChanged() {
        this.view.onReached2048();
    }

    @Override
    public void onScoreChanged(int score) {
        this.view.reportScore(score);
    }

    @Override
    public void onTileRemoved(Tile tile) {
        // Only when the last tile leaves the list is the move's animation over, so spawning, the
        // game-over check and the view sync wait until then.
        this.tiles.remove(tile);

        if(this.tiles.isEmpty()) {
            // animate done
            this.moving = false;

            if(this.needSpawn) {
                this.needSpawn = false;
                Tile currentTile = null;

                // Draws random cells until one is empty, so this relies on at least one empty cell
                // existing; on a full board the loop would keep running.
                while(currentTile == null) {
                    int row = new Random().nextInt(4);
                    int col = new Random().nextInt(4);
                    if(this.grid[row][col] == null) {
                        currentTile = new Tile(row, col, newTileValue(), this);
                        this.grid[row][col] = currentTile;
                    }
                }
            }

            checkGameOver();

            syncBoard(this.grid);
        }

    }

    /**
     * Converts the grid into levels for the view, with -1 marking empty cells; a row holding only
     * a level 1 tile in its second cell becomes -1, 1, -1, -1.
     */
    public final void syncBoard(Tile[][] recentT) {
        int[][] syncT = new int[4][];
        for (int i=0; i<4;i++) {
            syncT[i] = new int[4];
            for(int j=0; j<4;j++) {
                syncT[i][j] = -1;
            }
        }

        for(int i=0; i<4;i++) {
            for(int j=0; j<4;j++) {
                Tile recent = recentT[i][j];
                if(recent != null) {
                    syncT[i][j] = recent.level;
                }
            }
        }

        this.view.addMove(syncT);
    }

    // the game is over when no cell is empty and no two neighbours share a level
    public final void checkGameOver() {
        // Assumes the game is over, then clears the flag on the first sign that a move is still
        // possible.
        this.gameOver = true;

        for(int i=0;i<4;i++) {
            for(int j=0;j<4;j++) {
                if(this.grid[i][j] == null) {
                    this.gameOver = false;
                    break;
                }
            }
        } // done checking tile is null

        // Neighbours are compared only on a full board, so every cell is non-null here; two
        // adjacent tiles of the same level in any of the four directions can still merge.
        if(this.gameOver) {
            for(int i=0;i<4;i++) {
                for(int j=0;j<4;j++) {
                    if (
                            (i > 0 && NullChecks.areEqual(this.grid[i - 1][j] == null ? null : this.grid[i - 1][j].level, this.grid[i][j] == null ? null : this.grid[i][j].level)) ||
                                    (i < 3 && NullChecks.areEqual(this.grid[i + 1][j] == null ? null : this.grid[i + 1][j].level, this.grid[i][j] == null ? null : this.grid[i][j].level)) ||
                                    (j > 0 && NullChecks.areEqual(this.grid[i][j - 1] == null ? null : (int) this.grid[i][j - 1].level, this.grid[i][j] == null ? null : (int) this.grid[i][j].level)) ||
                                    (j < 3 && NullChecks.areEqual(this.grid[i][j + 1] == null ? null : (int) this.grid[i][j + 1].level, this.grid[i][j] == null ? null : (int) this.grid[i][j].level))

                    ) {
                        this.gameOver = false;
                    } else if(!(this.gameOver)) break;

                }
            }
        }
    }
}
