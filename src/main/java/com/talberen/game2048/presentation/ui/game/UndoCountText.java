package com.talberen.game2048.presentation.ui.game;

import androidx.arch.core.util.Function;

/** Maps the undo count to the text the game screen shows. */
public final class UndoCountText implements Function<Integer, String> {
    public static final UndoCountText INSTANCE = new UndoCountText();

    @Override
    public String apply(Integer undoCount) {
        return String.valueOf(undoCount);
    }
}
