package app.game;

/**
 * What a GameBoard reports to the view that shows it.
 */
public interface GameCallback {
    /** The new board is ready. */
    void onGameInitialized();

    /** Points gained by a merge. */
    void reportScore(int score);

    /** The board after a move; -1 marks an empty cell, any other value is a tile level. */
    void addMove(int[][] matrix);

    /** A merge has made a tile of level 10. */
    void onReached2048();

    void onGameOver();
}
