package b9;

/**
 * BaseEntity's superclass. Nothing else in the project names it; BaseEntity only calls its
 * no-argument constructor.
 */
public abstract class c1_2 {
}
