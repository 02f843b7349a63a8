/*
 * Final class with an empty body; it holds no state at all.
 */
package app.injection;

public final class NarwhalPlaceholder {
}
