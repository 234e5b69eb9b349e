package app.game;

/**
 * Board sizes and tile styles shared by every board and view. GameView.onMeasure sets the sizes
 * from the measured width; GameBoard fills the corner radius and the per-level arrays from the
 * resources.
 */
public final class BoardConstants {
    /** Corner radius of the board and of every cell and tile. */
    public static float BLOCK_CORNER;
    /** Gap between two cells, and between the edge and the outer cells. */
    public static float GAP_WIDTH;
    /** Side of one cell or tile. */
    public static float BLOCK_WIDTH;
    public static float DEFAULT_WIDTH;
    public static float DEFAULT_HEIGHT;

    /** Indexed by tile level: the number shown, the tile colour, the text colour, the text size. */
    public static int[] tileValues;
    public static int[] tileColors;
    public static int[] textColors;
    public static float[] textSizes;

    private BoardConstants() {
    }
}
