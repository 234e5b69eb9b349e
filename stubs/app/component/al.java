package app.component;

// Stand-in for the mobile ads SDK's flag store: d is the process's store, c its values.
public final class al {
    /** Flag values by flag; nothing sets a flag, so each reads as its default. */
    public static final class Values {
        public <T> T a(lo<T> flag) {
            return flag.defaultValue;
        }
    }

    public static final al d = new al();

    public final Values c = new Values();
}
