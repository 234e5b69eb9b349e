package sysprops;

/**
 * Read by CommonUtils.getSystemProperty before it reads a property; it carries no value of its own.
 */
public final class PropertyState {
    public static final int marker = 0;

    private PropertyState() {
    }
}
