/*
 * Declares only an empty final class, which cannot be subclassed.
 */
package app.injection;

public final class RubyPlaceholder {
}
