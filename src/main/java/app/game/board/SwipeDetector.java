package app.game.board;

public final class SwipeDetector {
    /**
     * Fixed at 100 for every instance and, being final, never changed.
     */
    public final int minDistance = 100;
    public SwipeListener listener;
    public boolean enabled = true;

    public float startX, startY, endX, endY;

    public SwipeDetector(SwipeListener listener) {
        this.listener = listener;
    }
}
