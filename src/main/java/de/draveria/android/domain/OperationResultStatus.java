package de.draveria.android.domain;

/**
 * Utility class, responsible with all operation result status a domain action can have.
 */
public class OperationResultStatus {
  /**
   * 0 means success. Every error code is ERROR_GENERAL (1000) or above.
   */
  public static final int SUCCESS = 0;
  public static final int ERROR_GENERAL = 1000;
  public static final int ERROR_NETWORK = 1001;
  public static final int ERROR_JSON = 1002;
  public static final int ERROR_HTTP = 1003;
  public static final int ERROR_SERVER_API = 1004;
  public static final int ERROR_APP_VERSION = 1005;
}
