package app.util.collect;

/**
 * The parameter type of BaseEntity's constructor. Nothing else in the project names it, and
 * BaseEntity does not read it.
 */
public final class e_2 {
}
