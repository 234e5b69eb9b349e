/*
 * Holds one tile's level, its place on screen and the paints that draw it, and refers to a
 * GameListener. Position comes from the row and column, while the drawn square and its paint
 * colours follow from level and innerSize through resize. The arrays in BoardConstants must be
 * loaded before any tile is built.
 */
package app.game.board;

import android.graphics.Paint;
import android.graphics.RectF;

import app.game.BoardConstants;

public final class Tile {
    public int level;
    public boolean merged;
    public float fromLeft;
    public float fromTop;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public final Paint tilePaint;
    public float innerSize;
    public RectF tileRect;
    public final Paint textPaint;
    public float textSize;
    public RectF dummyRect;
    public boolean moved;
    public boolean appearing;
    public boolean isRemoved;
    public boolean isNew;
    public final GameListener listener;

    public Tile(int row, int column, int level, GameListener listener) {
        this.level = level;
        this.listener = listener;

        tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Each cell is BLOCK_WIDTH wide with a gap before it; if BLOCK_WIDTH were 100 and
        // GAP_WIDTH 10, column 2 would start at 2*100 + 3*10 = 230.
        left = column * BoardConstants.BLOCK_WIDTH + (column + 1) * BoardConstants.GAP_WIDTH;
        top = row * BoardConstants.BLOCK_WIDTH + BoardConstants.GAP_WIDTH * (row + 1);
        right = left + BoardConstants.BLOCK_WIDTH;
        bottom = top + BoardConstants.BLOCK_WIDTH;

        fromLeft = left;
        fromTop = top;
        appearing = true;

        // new tiles start at a quarter of their size
        innerSize = BoardConstants.BLOCK_WIDTH * 0.25f;
        textSize = BoardConstants.textSizes[this.level] * 0.25f;
        resize();

        tilePaint.setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Rebuilds tileRect from the current fields, so call it after changing level, innerSize,
     * textSize or position.
     */
    public final void resize() {
        // Centres a square of side innerSize inside the block: with BLOCK_WIDTH 100 and innerSize
        // 25, the offset is 50 - 12.5 = 37.5, giving a rect from left+37.5 to left+62.5.
        float tempInnerBound = (BoardConstants.BLOCK_WIDTH / 2f) - (innerSize / 2f);
        tileRect = new RectF(left + tempInnerBound,
                top + tempInnerBound,
                left + tempInnerBound + innerSize,
                top + tempInnerBound + innerSize);
        tilePaint.setColor(BoardConstants.tileColors[level]);
        textPaint.setTextSize(textSize);
        textPaint.setColor(BoardConstants.textColors[level]);
    }
}
