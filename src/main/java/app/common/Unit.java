/*
 * Stateless type with one shared instance; equality falls back to identity.
 */
package app.common;

public final class Unit {

    public static final Unit INSTANCE = new Unit();

    public String toString() {
        return "kotlin.Unit";
    }

}
