/*
 * Empty final class with no members, so it creates and holds nothing.
 */
package app.injection;

public final class RecentlyViewedViewModelFactory {
}
