/*
 * Resolves an incoming link into an AppLink. Newsletter links are first followed over HTTP to
 * their redirect target; the target of the resulting URL is then verified, mapped to an Activity
 * class name and a draveria URI, and wrapped together with a fallback web URL.
 * getAppLinkFromUrlInBackground chains resolveRedirects into buildAppLink. createTarget combines
 * Targets.verify, getTargetClassName and DraveriaProtocolUriBuilder, so a target must be known to
 * all three or an exception ends the resolution. The A/B testing manager picks between the two
 * product detail activities.
 */
package de.draveria.android.domain.deeplinking;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import bolts.AppLink;
import bolts.AppLinkResolver;
import bolts.Task;

import de.draveria.android.Constants;
import de.draveria.android.R;
import de.draveria.android.campaign.cdp.CampaignDetailsActivity;
import de.draveria.android.cart.NewCartActivity;
import de.draveria.android.presentation.activities.CheckoutActivity;
import de.draveria.android.presentation.activities.MainActivity;
import de.draveria.android.presentation.activities.ProductDetailsActivity;
import de.draveria.android.presentation.activities.PushNotificationSettingsActivity;
import de.draveria.android.presentation.activities.WebViewActivity;
import de.draveria.android.presentation.utils.FieldValidator;
import de.draveria.android.product.NewProductDetailsActivity;
import de.draveria.domain.toggle.ClubAbTestingManager;
import de.draveria.domain.toggle.OldPdp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the targets of the different app links based on the newsletter URL.
 */

public class NewsletterLinkResolver implements AppLinkResolver {

    private final Context context;
    private final ClubAbTestingManager abTestingManager;

    public NewsletterLinkResolver(Context context, ClubAbTestingManager abTestingManager) {
        this.context = context;
        this.abTestingManager = abTestingManager;
    }

    /**
     * Maps each verified target to the canonical name of the Activity that handles it. Web-page
     * targets share WebViewActivity, and an unlisted target throws.
     */
    private String getTargetClassName(String targetComponent) throws Exception {

        switch (targetComponent) {

            case Targets.CURRENT_SALES_PAGE:
            case Targets.MENU:
            case Targets.INVITATION_LINK:
            case Targets.DRAVERIA_NOW:
                return MainActivity.class.getCanonicalName();

            case Targets.UPCOMING_SALES_PAGE:
                return MainActivity.class.getCanonicalName();

            case Targets.CAMPAIGN_DETAILS_PAGE:
                return CampaignDetailsActivity.class.getCanonicalName();

            case Targets.PRODUCT_DETAILS_PAGE:
                // The old product page is used only when the A/B flag is ENABLED; any other value
                // selects NewProductDetailsActivity.
                if(abTestingManager.getOldPdp() == OldPdp.ENABLED) {
                    return ProductDetailsActivity.class.getCanonicalName();
                }
                else {
                    return NewProductDetailsActivity.class.getCanonicalName();
                }

            case Targets.NOTIFICATION_PAGE:
                return PushNotificationSettingsActivity.class.getCanonicalName();

            case Targets.ORDERS_PAGE:
            case Targets.USER_DATA_PAGE:
            case Targets.NEWSLETTERS_PAGE:
            case Targets.COUPONS_PAGE:
            case Targets.VOUCHERS_PAGE:
            case Targets.INVITATION_PAGE:
            case Targets.FAQ_PAGE:
            case Targets.AGB_PAGE:
            case Targets.HELP_CENTER:
            case Targets.IMPRINT_PAGE:
            case Targets.PRIVACY_PAGE:
            case Targets.OVERLAY_PAGE:
                return WebViewActivity.class.getCanonicalName();

            case Targets.CHECKOUT_IN_APP:
                return CheckoutActivity.class.getCanonicalName();
                
            case Targets.CART_PAGE:
                return NewCartActivity.class.getCanonicalName();
            default:
                throw new Exception("Target component not found.");
        }
    }

    /**
     * Follows redirects by hand, one hop at a time. Returns the first valid Location of a 302
     * response, or otherwise the last Location seen.
     */
    private Task<String> fetchRedirectedUrl(final Uri uri) {

        return Task.a(() -> {

            String previousUrl = uri.toString();

            HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(uri.toString()).openConnection();

            try {

                // Automatic redirects are off so each Location header can be inspected; timeouts
                // are 5 s to connect and 12 s to read.
                httpUrlConnection.setInstanceFollowRedirects(false);
                httpUrlConnection.setConnectTimeout(5 * 1000);
                httpUrlConnection.setReadTimeout(12 * 1000);

                httpUrlConnection.connect();

                int statusCode = httpUrlConnection.getResponseCode();

                // Stops when a non-200 response has no Location header. For example, a 301 with a
                // Location opens a new connection to it, while a 302 to a valid URL returns at
                // once.
                while (statusCode != HttpURLConnection.HTTP_OK) {

                    final String location = httpUrlConnection.getHeaderField("Location");
                    if (location == null) {
                        break;
                    }
                    previousUrl = location;

                    if (isRedirectCode(statusCode) && isValidUrl(previousUrl)) {
                        return previousUrl;
                    }
                    httpUrlConnection.disconnect();
                    // The new connection is not connected explicitly; getResponseCode opens it,
                    // and the same timeouts are applied again.
                    httpUrlConnection = (HttpURLConnection) new URL(previousUrl).openConnection();
                    httpUrlConnection.setInstanceFollowRedirects(false);
                    httpUrlConnection.setConnectTimeout(5 * 1000);
                    httpUrlConnection.setReadTimeout(12 * 1000);
                    statusCode = httpUrlConnection.getResponseCode();
                }

                return previousUrl;

            } catch (IOException e) {
                // the last known URL is returned when the request fails
            } finally {
                // Runs on every exit path, including the early returns, and closes whichever
                // connection is current.
                httpUrlConnection.disconnect();
            }
            // Reached only after an IOException; returns the URL last known before the failure.
            return previousUrl;
        });
    }

    private static String getTargetComponent(Uri uri) throws Exception {

        final String targetComponent = LinkParser.getTarget(uri);

        // A link with no overlay or checkout path and no page or menu parameter has no target and
        // is rejected.
        if (targetComponent == null) {
            throw new Exception("URI doesn't contain a valid target component parameter.");
        }

        return Targets.verify(targetComponent);
    }

    /**
     * Creates a link target which contains the package and activity name, a URI built for the
     * "draveria" scheme and the app name.
     */
    private AppLink.Target createTarget(Uri uri) throws Exception {
        String targetComponent = getTargetComponent(uri);

        // A product link whose SKU fails FieldValidator is downgraded to the campaign page, so
        // both the class and the URI are built for cdp.
        if (targetComponent.equals(Targets.PRODUCT_DETAILS_PAGE) && !FieldValidator.isValid(LinkParser.getProductSku(uri))) {
            targetComponent = Targets.CAMPAIGN_DETAILS_PAGE;
        }
        final String targetClassName = getTargetClassName(targetComponent);

        final Uri toTargetUri = DraveriaProtocolUriBuilder.buildTargetUri(uri, targetComponent);

        final String appName = this.context.getString(R.string.app_name);

        // Package and app name are constant; only the class name and the target URI vary per link.
        return new AppLink.Target(Constants.PACKAGE_NAME, targetClassName, toTargetUri, appName);
    }

    private Task<String> resolveRedirects(Uri originalUrl) {

        final Task<String> initialValue;

        // Only newsletter links cost a network round trip; other links resolve immediately to
        // their own string.
        if (LinkParser.isNewsletterLink(originalUrl)) {
            initialValue = fetchRedirectedUrl(originalUrl);
        } else {
            initialValue = Task.forResult(originalUrl.toString());
        }
        return initialValue;
    }

    public AppLink buildAppLink(Uri url) throws Exception {

        final AppLink.Target link = createTarget(url);

        final List<AppLink.Target> linkList = new ArrayList<>();

        linkList.add(link);

        final String deepDiverTargetUrl = LinkParser.getDeepLinkTargetUrl(url);

        final Uri fallbackUrl;

        // The fallback is the nested dd_target_url when present, else the link itself.
        if (deepDiverTargetUrl != null) {
            fallbackUrl = Uri.parse(deepDiverTargetUrl);
        } else {
            fallbackUrl = url;
        }
        return new AppLink(url, linkList, fallbackUrl);
    }

    private static boolean isValidUrl(String url) {
        return url != null && (URLUtil.isValidUrl(url));
    }

    /**
     * Only 302 counts here; 301, 303, 307 and 308 keep the loop going through a new connection.
     */
    private static boolean isRedirectCode(int statusCode) {
        return statusCode == HttpURLConnection.HTTP_MOVED_TEMP;
    }

    @Override
    public Task<AppLink> getAppLinkFromUrlInBackground(Uri uri) {
        // The resolved URL string from the redirect task is parsed and handed to buildAppLink, so
        // any exception from verification or mapping propagates out of this lambda.
        return resolveRedirects(uri).b(task -> {

            final Uri url = Uri.parse(task.getResult());

            return buildAppLink(url);
        });
    }
}
