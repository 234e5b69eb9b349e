package app.util;

public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * Appends each part in order, in its string form, and returns the same builder.
     */
    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
