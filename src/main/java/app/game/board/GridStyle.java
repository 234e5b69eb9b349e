/*
 * Builds the fixed paints and board bounds used to draw the grid. Colours are read once through
 * ContextCompat, both paints fill with anti-aliasing (flag 1 is Paint.ANTI_ALIAS_FLAG), and
 * boardRect spans from the origin to BoardConstants' default width and height, read at
 * construction time.
 */
package app.game.board;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;

import com.talberen.game2048.R;

import androidx.core.content.ContextCompat;
import app.game.BoardConstants;

public final class GridStyle {
    public final int backgroundColor;
    public final Paint gridPaint;
    public final Paint blankPaint;
    public final RectF boardRect;

    public GridStyle(Context context) {

        this.backgroundColor = ContextCompat.getColor(context, R.color.background);
        this.gridPaint = new Paint(1);
        int gridColor = ContextCompat.getColor(context, R.color.grid_background);
        this.blankPaint = new Paint(1);
        int blankColor = ContextCompat.getColor(context, R.color.blank_tile);
        this.gridPaint.setColor(gridColor);
        this.gridPaint.setStyle(Paint.Style.FILL);
        this.blankPaint.setColor(blankColor);
        this.blankPaint.setStyle(Paint.Style.FILL);
        this.boardRect = new RectF(0f, 0f, BoardConstants.DEFAULT_WIDTH, BoardConstants.DEFAULT_HEIGHT);
    }
}
