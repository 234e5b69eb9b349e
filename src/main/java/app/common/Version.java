/*
 * Version of three parts, each in 0..255, packed into one int that drives ordering, equality and
 * hashing.
 */
package app.common;

public final class Version implements Comparable<Object> {
    public static final Version CURRENT = new Version(1, 6, 10);

    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if (!(major >= 0 && major < 256 && minor >= 0 && minor < 256 && patch >= 0 && patch < 256)) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // Each part takes one byte: 1.6.10 gives 65536 + 1536 + 10 = 67082.
        this.code = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object o) {
        Version other = (Version) o;
        // Codes stay below 2^24, so the subtraction cannot overflow. An argument that is not a
        // Version throws ClassCastException.
        return this.code - other.code;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        Version version = (Version) (o instanceof Version ? o : null);
        return version != null && this.code == version.code;
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return "" + this.major + '.' + this.minor + '.' + this.patch;
    }

}
