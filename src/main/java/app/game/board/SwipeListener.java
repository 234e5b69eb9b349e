/*
 * Receives a swipe as one of four directions.
 */
package app.game.board;

public interface SwipeListener {
    void onSwipe(Direction direction);

    enum Direction {
        LEFT, RIGHT, UP, DOWN
    }
}
