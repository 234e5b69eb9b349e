package app.component;

// Stand-in for the collections library's null-safe equality.
public final class Equality {
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }
}
