package app.util;

// Stand-in for the ads SDK's message helper: a text followed by a number.
public final class Messages {
    public static String withNumber(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
