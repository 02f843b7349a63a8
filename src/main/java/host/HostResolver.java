package host;

/**
 * The host the app talks to: the one configured in the app's settings, else the default host of
 * the selected shop.
 */
public interface HostResolver {
  String getHost();

  String getDefaultHost();

  /** The domain suffix shared with sites outside the app's host; null where there is none. */
  String getHostSuffix();

  /** The path the app's pages start with on its host; empty where they start at the root. */
  String getPathPrefix();
}
