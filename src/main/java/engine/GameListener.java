package engine;

/**
 * What a GameView reports to its host. Each call arrives on the main thread.
 */
public interface GameListener {
    /** Points gained by a merge. */
    void reportScore(int score);

    /** The board after a move; -1 marks an empty cell, any other value is a tile level. */
    void addMove(int[][] matrix);

    /** A merge has made a tile of level 10. */
    void onReached2048();

    void onGameOver();

    /** The view has made a new board. */
    void onGameInitialized();
}
