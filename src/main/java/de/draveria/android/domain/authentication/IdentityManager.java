/*
 * Derives the user's login state from a persisted session id and user record, and stores or clears
 * the user, token and config through a UserPersistence backed by the "user_settings" preferences.
 * One shared instance is created lazily from the application context. Every state query re-reads
 * persistence instead of caching. Logout also wipes both the java.net and the WebView cookie
 * stores.
 */
package de.draveria.android.domain.authentication;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import de.draveria.android.base.ValueCallbackEmpty;
import de.draveria.android.data.entity.dto.UserConfigDto;
import de.draveria.android.data.persistence.UserPersistence;
import de.draveria.domain.user.User;

import java.net.CookieHandler;
import java.net.CookieManager;

public class IdentityManager {

  private static IdentityManager instance;
  private final UserPersistence persistence;

  private IdentityManager(Context context) {
    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    this.persistence = new UserPersistence(sharedPreferences);
  }

  public static IdentityManager getInstance(Context context) {
    if (instance == null) {
      instance = new IdentityManager(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * The session id is checked first, giving logged out when empty. The user record is read only
   * when a session exists, and its partial-login flag then separates partial from full login.
   */
  public String getLoginState() {

    if (TextUtils.isEmpty(persistence.getSessionId())) {
      return "logged_out";

    } else if (persistence.getUser().getPartialLogin()) {
      return "partially_logged_in";

    } else {
      return "fully_logged_in";
    }
  }

  public User getUser() {
    return persistence.getUser();
  }

  public boolean isFullyLoggedIn() {
    return "fully_logged_in".equals(getLoginState());
  }

  public boolean isLoggedIn() {
    return !getLoginState().equals("logged_out");
  }

  public void logout() {
    persistence.clear();

    // The java.net cookie store is cleared only when a default handler has been installed; a null
    // default skips that step.
    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
    if (cookieManager != null) {
      cookieManager.getCookieStore().removeAll();
    }

    android.webkit.CookieManager.getInstance().removeAllCookies(null);
    android.webkit.CookieManager.getInstance().removeSessionCookies(new ValueCallbackEmpty<>());
  }

  /**
   * True both with no session and with a partial login, so only a full login avoids it.
   */
  public boolean isLoginRequired() {
    final String state = getLoginState();
    return state.equals("partially_logged_in") || state.equals("logged_out");
  }

  public String getToken() {
    return persistence.getToken();
  }

  public void setUser(User user) {
    this.persistence.saveUser(user);
  }

  public void setToken(String token) {
    this.persistence.setToken(token);
  }

  public void setUserConfig(UserConfigDto userConfig) {
    persistence.saveUserConfig(userConfig);
  }
}
