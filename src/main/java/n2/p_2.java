package n2;

import androidx.arch.core.util.Function;

/** Maps the undo count to the text the game screen shows. */
public final class p_2 implements Function<Integer, String> {
    public static final p_2 t = new p_2();

    @Override
    public String apply(Integer undoCount) {
        return String.valueOf(undoCount);
    }
}
