package app.game.board;

public interface GameListener {
    /** A tile has reached level 10, the 2048 tile. */
    void onBoardChanged();

    void onScoreChanged(int score);

    /**
     * GameBoard treats the move as finished once every tile has reported removal.
     */
    void onTileRemoved(Tile tile);
}
