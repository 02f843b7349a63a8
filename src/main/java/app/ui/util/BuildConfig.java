package app.ui.util;

/**
 * The build's generated constants, with only the field its callers read (a release build: no
 * simulated poor connection).
 */
public final class BuildConfig {
  public static final boolean SIMULATE_POOR_CONNECTION = false;
}
