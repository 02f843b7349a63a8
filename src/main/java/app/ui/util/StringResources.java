/*
 * Gives the app's string resource ids plain static names, so callers can read R.string ids through
 * one class. Each field is an int copied from de.draveria.android.R when the class is first
 * initialized; it is only an id, and the text comes from resolving it against a Resources or
 * Context, for instance with getString.
 */
package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class StringResources {

    /**
     * Upper-case names keep the spelling of their resource. EMAIL_INVALID and GENERIC_ERROR are
     * separate entries from emailError and genericError below, so swapping one for the other
     * changes which text is shown.
     */
    public static int EMAIL_INVALID = R.string.EMAIL_INVALID;
    public static int GENERIC_ERROR = R.string.GENERIC_ERROR;
    public static int LOGIN_LABEL = R.string.LOGIN_LABEL;
    public static int PASSWORD_TOO_SHORT = R.string.PASSWORD_TOO_SHORT;
    public static int REGISTER_LABEL = R.string.REGISTER_LABEL;
    public static int SEGMENT_KEY = R.string.SEGMENT_KEY;
    /**
     * Snake-case names such as the cookie consent ids mirror their resource names as they stand.
     * Renaming a field here does not rename the resource, and renaming the resource breaks the
     * matching line at compile time.
     */
    public static int br_cookies_tracking_consent_disclaimer = R.string.br_cookies_tracking_consent_disclaimer;
    public static int cartTitle = R.string.cartTitle;
    public static int completeUpdateAction = R.string.completeUpdateAction;
    public static int cookies_tracking_consent_cookie_disclaimer = R.string.cookies_tracking_consent_cookie_disclaimer;
    public static int cookies_tracking_cookie_accept_all_button = R.string.cookies_tracking_cookie_accept_all_button;
    public static int cookies_tracking_cookie_choice_button = R.string.cookies_tracking_cookie_choice_button;
    public static int cookies_tracking_description = R.string.cookies_tracking_description;
    public static int emailError = R.string.emailError;
    public static int errorCardHeader = R.string.errorCardHeader;
    public static int existingAccountMessage = R.string.existingAccountMessage;
    public static int genericError = R.string.genericError;
    public static int genericErrorMessage = R.string.genericErrorMessage;
    public static int label_privacy = R.string.label_privacy;
    public static int networkError = R.string.networkError;
    public static int noAppFoundMessage = R.string.noAppFoundMessage;
    public static int openInAppMessage = R.string.openInAppMessage;
    public static int passwordLengthError = R.string.passwordLengthError;
    public static int privacyPolicyLinkText = R.string.privacyPolicyLinkText;
    public static int privacyPolicyTitle = R.string.privacyPolicyTitle;
    public static int registerButtonLabel = R.string.registerButtonLabel;
    public static int retry = R.string.retry;
    public static int settings = R.string.settings;
    public static int shared_link_cookie_disclaimer = R.string.shared_link_cookie_disclaimer;
    public static int spaceClub = R.string.spaceClub;
    public static int spaceShop = R.string.spaceShop;
    public static int termsAndConditionsMessage = R.string.termsAndConditionsMessage;
    public static int termsAndConditionsTitle = R.string.termsAndConditionsTitle;
    public static int termsLinkText = R.string.termsLinkText;
    public static int titleFormat = R.string.titleFormat;
    public static int toolbarTitle = R.string.toolbarTitle;
    public static int updateDownloadedMessage = R.string.updateDownloadedMessage;
    public static int updateFailedMessage = R.string.updateFailedMessage;
    /**
     * webViewError and webViewRetry are two ids read independently; nothing in this class ties
     * them together.
     */
    public static int webViewError = R.string.webViewError;
    public static int webViewRetry = R.string.webViewRetry;

}
