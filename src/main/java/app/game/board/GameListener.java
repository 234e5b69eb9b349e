package app.game.board;

public interface GameListener {
    void onBoardChanged();

    void onScoreChanged(int score);

    /**
     * GameBoard treats the move as finished once every tile has reported removal.
     */
    void onTileRemoved(Tile tile);
}
