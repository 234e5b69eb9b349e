package text;

public final class RadixChecks {
    private RadixChecks() {
    }

    /**
     * Returns the radix when it lies in Character.MIN_RADIX..Character.MAX_RADIX (2..36), else
     * throws IllegalArgumentException.
     */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
