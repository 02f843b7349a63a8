/*
 * Extracts deep-link values from a link's query parameters and path, and classifies a link by its
 * authority. Target lookup checks path markers before the page and menu parameters. The campaign
 * id prefers the nested dd_target_url over the campaign parameter.
 */
package de.draveria.android.domain.deeplinking;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Allows to extract different parameters from newsletter links.
 */

public final class LinkParser {
    public static boolean isMenuPath(String path) {
        return path != null && path.contains("menu");
    }

    public static String getLoginHash(Uri uri) {
        return uri.getQueryParameter("loginHash");
    }

    public static String getProductSku(Uri uri) {
        return uri.getQueryParameter("product_sku");
    }

    /**
     * For example, a path starting with an overlay segment wins over page=cdp. Without a path
     * marker, an empty page value falls through to the menu parameter, which may be null.
     */
    public static String getTarget(Uri uri) {

        if (getSpecialTarget(uri) != null) {
            return getSpecialTarget(uri);
        }
        final String pageParameter = uri.getQueryParameter("page");

        if (!TextUtils.isEmpty(pageParameter)) {
            return pageParameter;
        }

        return uri.getQueryParameter("menu");
    }

    public static String getDeepLinkTargetUrl(Uri uri) {
        return uri.getQueryParameter("dd_target_url");
    }

    public static String getTrackingCode(Uri uri) {
        return uri.getQueryParameter("tc");
    }

    private static String getSpecialTarget(Uri uri) {

        final List<String> pathSegments = uri.getPathSegments();

        if (pathSegments != null && !pathSegments.isEmpty()) {
            final String firstPathSegment = pathSegments.get(0);

            // Only the first segment is checked for overlay. The checkout match compares the full
            // path, leading slash included, against the constant's prefix.
            if (firstPathSegment.contains("overlay")) {
                return "overlay";
            } else if (uri.getPath().startsWith(Targets.CHECKOUT_IN_APP)) {
                return Targets.CHECKOUT_IN_APP;
            }
        }
        return null;
    }

    /**
     * Tests the raw query string, so any parameter name or value that contains menu matches, e.g.
     * page=mainmenu.
     */
    public static boolean isMenuQuery(Uri uri) {
        return isMenuPath(uri.getQuery());
    }

    private static int getLinkType(Uri uri) {
        return classifyLink(uri.getAuthority(), uri.getPath());
    }

    public static boolean isNewsletterLink(Uri uri) {
        return getLinkType(uri) == NEWSLETTER_LINK;
    }

    public static String getCampaignId(Uri uri) {
        final String deepDivingUrl = getDeepLinkTargetUrl(uri);

        // Takes the second path segment of the nested URL, e.g. a target path /sale/123/x yields
        // 123. Fewer than two segments makes get(1) throw.
        if (deepDivingUrl != null) {
            return Uri.parse(deepDivingUrl).getPathSegments().get(1);
        }

        return uri.getQueryParameter("campaign");
    }

    private static boolean isDpPath(String path) {
        return path != null && path.startsWith("dp");
    }

    private static boolean isNPath(String path) {
        return path != null && path.startsWith("n");
    }

    /**
     * ni is tested before n because every ni authority also starts with n. Anything that is not a
     * newsletter counts as deep diving, e.g. authority nl gives NEWSLETTER_LINK.
     */
    private static int classifyLink(String authority, String path) {
        if (isNiPath(authority)) {
            return IN_APP_NEWSLETTER_LINK;
        } else if (isNPath(authority)) {
            return NEWSLETTER_LINK;
        } else if (isDpPath(path)) {
            return DEEP_DIVING_LINK;
        }

        return DEEP_DIVING_LINK;
    }

    private static boolean isNiPath(String path) {
        return path != null && path.startsWith("ni");
    }

    // codes

    private static final int NEWSLETTER_LINK = 1;

    private static final int IN_APP_NEWSLETTER_LINK = 2;

    private static final int DEEP_DIVING_LINK = 3;
}
