/*
 * Turns an incoming link and its verified target into the URI handed to the target Activity. The
 * sales overview and the menu get fixed draveria authorities. Campaign and product pages get paths
 * built from LinkParser values, and the remaining targets reuse the incoming URL. Every builder
 * starts from baseBuilder, so each generated URI carries the draveria scheme.
 */
package de.draveria.android.domain.deeplinking;

import android.net.Uri;

/**
 * Provides the builder to create a compatible Draveria URI (scheme "draveria://") that a new
 * Draveria app can use.
 */

public final class DraveriaProtocolUriBuilder {

    private static Uri.Builder baseBuilder() {
        return new Uri.Builder().scheme("draveria");
    }

    /**
     * Builds the URI handed to the target Activity. Upcoming sales, cart, invitation link and
     * Draveria Now keep the original URL.
     */
    public static Uri buildTargetUri(Uri originalUrl, String targetComponent) throws Exception {

        // Defaults to the incoming URL, which the cart, invitation link, Draveria Now and
        // upcoming-sales cases leave unchanged.
        Uri toTargetUri = originalUrl;

        switch (targetComponent) {
            case Targets.CURRENT_SALES_PAGE:
                toTargetUri = buildLaunchUri();
                break;

            case Targets.CAMPAIGN_DETAILS_PAGE:
                toTargetUri = buildCdpUri(originalUrl);
                break;

            case Targets.PRODUCT_DETAILS_PAGE:
                toTargetUri = buildPdpUri(originalUrl);
                break;

            case Targets.UPCOMING_SALES_PAGE:
                break;

            case Targets.MENU:
                toTargetUri = buildMenuUri();
                break;

            // The notification target returns null; with no break here, control drops into the
            // shared break below without changing the value.
            case Targets.NOTIFICATION_PAGE:
                toTargetUri = null;

            case Targets.CART_PAGE:
            case Targets.INVITATION_LINK:
            case Targets.DRAVERIA_NOW:
                break;

            // Any other target keeps the incoming URL; buildPassThroughUri throws when the target
            // is not on its list, which aborts the whole build.
            default:
                buildPassThroughUri(targetComponent, originalUrl);
                break;
        }

        return toTargetUri;
    }

    public static Uri buildMenuUri() {
        return baseBuilder()
                .authority("menu")
                .build();
    }

    private static Uri buildPdpUri(Uri originalUrl) {
        final String campaignId = LinkParser.getCampaignId(originalUrl);
        final String productSku = LinkParser.getProductSku(originalUrl);

        // The campaign id becomes the first path segment. For example, campaign 42 with SKU 7
        // gives path segments 42 and 7, and without a SKU only 42.
        Uri.Builder uriBuilder = baseBuilder().appendPath(campaignId);

        if (productSku != null) {
            uriBuilder.appendPath(productSku);
        }

        return uriBuilder.build();
    }

    private static Uri buildLaunchUri() {
        return baseBuilder()
                .authority("launch")
                .build();
    }

    private static Uri buildCdpUri(Uri originalUrl) {
        final String campaignId = LinkParser.getCampaignId(originalUrl);

        final String trackingCode = LinkParser.getTrackingCode(originalUrl);

        Uri.Builder uriBuilder = baseBuilder().appendPath(campaignId);

        // The tracking code is carried over as the tc query parameter only when present, e.g.
        // tc=abc gives segment 42 plus tc=abc.
        if (trackingCode != null) {
            uriBuilder.appendQueryParameter("tc", trackingCode);
        }

        return uriBuilder.build();
    }

    /**
     * Whitelist of web-page and checkout targets whose URI is the incoming URL unchanged; any
     * other target throws.
     */
    private static Uri buildPassThroughUri(String targetComponent, Uri url) throws Exception {
        Uri targetUri;

        switch (targetComponent) {
            case Targets.ORDERS_PAGE:
            case Targets.USER_DATA_PAGE:
            case Targets.NEWSLETTERS_PAGE:
            case Targets.VOUCHERS_PAGE:
            case Targets.INVITATION_PAGE:
            case Targets.FAQ_PAGE:
            case Targets.HELP_CENTER:
            case Targets.AGB_PAGE:
            case Targets.IMPRINT_PAGE:
            case Targets.PRIVACY_PAGE:
            case Targets.COUPONS_PAGE:
            case Targets.OVERLAY_PAGE:
            case Targets.CHECKOUT_IN_APP:
                targetUri = url;
                break;

            default:
                throw new Exception("Not possible to generate data.");
        }

        return targetUri;
    }
}
