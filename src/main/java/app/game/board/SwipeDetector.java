/*
 * Holds swipe state: a listener, an enable flag, a threshold of 100, and the start and current
 * touch coordinates.
 */
package app.game.board;

public final class SwipeDetector {
    public final int threshold = 100;
    public SwipeListener listener;
    public boolean swipeEnabled = true;

    public float startX, startY, currentX, currentY;

    public SwipeDetector(SwipeListener listener) {
        this.listener = listener;
    }
}
