/*
 * Unchecked exception that adds no fields or constructors beyond the default.
 */
package app.common;

public class VersionException extends RuntimeException {
}
