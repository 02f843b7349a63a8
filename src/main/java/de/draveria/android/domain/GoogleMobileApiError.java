/*
 * Maps Google sign-in failure cases to the string code each constant carries, which getErrorCode
 * returns.
 */
package de.draveria.android.domain;

public enum GoogleMobileApiError {
  GOOGLE_EMAIL("GOOGLE_PLUS_PROFILE_INVALID_MISSED_EMAIL"),
  GOOGLE_EXPIRED("EXCEPTION_GOOGLE_PLUS_ACCESS_TOKEN_EXPIRED"),
  GOOGLE_PROFILE("GOOGLE_PLUS_GET_PROFILE_ERROR"),
  GOOGLE_LOGIN("GOOGLE_PLUS_LOGIN_ERROR");

  private final String mErrorCode;

  GoogleMobileApiError(final String errorCode) {
    mErrorCode = errorCode;
  }

  public String getErrorCode() {
    return mErrorCode;
  }
}
