/*
 * Defines the target identifiers that deep links may carry and checks incoming values against
 * them. verify returns the matching constant, so callers compare against these constants. Most are
 * query values such as cdp or pdp, while the checkout one is a path prefix matched by LinkParser.
 */
package de.draveria.android.domain.deeplinking;

/**
 * Contains all possible in app targets based on the different links.
 */

public final class Targets {

    /**
     * Whitelist of known targets. Returns the matching constant and throws for anything else. A
     * new target also needs a case in getTargetClassName and in
     * DraveriaProtocolUriBuilder.buildTargetUri.
     */
    public static String verify(String targetComponent) throws Exception {
        // A switch on a null string throws NullPointerException; getTargetComponent rejects null
        // before calling this.
        switch (targetComponent) {
            case CURRENT_SALES_PAGE:
                return CURRENT_SALES_PAGE;

            case CAMPAIGN_DETAILS_PAGE:
                return CAMPAIGN_DETAILS_PAGE;

            case PRODUCT_DETAILS_PAGE:
                return PRODUCT_DETAILS_PAGE;

            case UPCOMING_SALES_PAGE:
                return UPCOMING_SALES_PAGE;

            case MENU:
                return MENU;

            case ORDERS_PAGE:
                return ORDERS_PAGE;

            case USER_DATA_PAGE:
                return USER_DATA_PAGE;

            case NEWSLETTERS_PAGE:
                return NEWSLETTERS_PAGE;

            case COUPONS_PAGE:
                return COUPONS_PAGE;

            case NOTIFICATION_PAGE:
                return NOTIFICATION_PAGE;

            case VOUCHERS_PAGE:
                return VOUCHERS_PAGE;

            case INVITATION_PAGE:
                return INVITATION_PAGE;

            case FAQ_PAGE:
                return FAQ_PAGE;

            case AGB_PAGE:
                return AGB_PAGE;

            case HELP_CENTER:
                return HELP_CENTER;

            case IMPRINT_PAGE:
                return IMPRINT_PAGE;

            case PRIVACY_PAGE:
                return PRIVACY_PAGE;

            case INVITATION_LINK:
                return INVITATION_LINK;

            case DRAVERIA_NOW:
                return DRAVERIA_NOW;

            case CART_PAGE:
                return CART_PAGE;

            case Targets.OVERLAY_PAGE:
                return Targets.OVERLAY_PAGE;

            case Targets.CHECKOUT_IN_APP:
                return Targets.CHECKOUT_IN_APP;

            default:
                throw new Exception("Target could not be verified.");
        }
    }

    /**
     * Public constants are readable outside the package; the package-private ones below are
     * visible only inside the deeplinking package.
     */
    public static final String CURRENT_SALES_PAGE = "cop";
    public static final String CAMPAIGN_DETAILS_PAGE = "cdp";
    public static final String PRODUCT_DETAILS_PAGE = "pdp";
    /**
     * For example, a link with page=cup verifies to UPCOMING_SALES_PAGE and, like cop, opens
     * MainActivity.
     */
    public static final String UPCOMING_SALES_PAGE = "cup";
    /**
     * The menu target's value is main, not menu; a link needs page=main, or menu=main when page is
     * absent.
     */
    public static final String MENU = "main";
    static final String ORDERS_PAGE = "orders";
    static final String USER_DATA_PAGE = "account";
    static final String NEWSLETTERS_PAGE = "newsletters";
    static final String COUPONS_PAGE = "coupon";
    static final String NOTIFICATION_PAGE = "notifications";
    static final String VOUCHERS_PAGE = "vouchers";
    static final String INVITATION_PAGE = "invitations";
    /**
     * Values are matched exactly and case-sensitively by the switch in verify, so faq does not
     * match faq-android.
     */
    static final String FAQ_PAGE = "faq-android";
    static final String AGB_PAGE = "terms-and-conditions";
    static final String HELP_CENTER = "helpcenter";
    static final String IMPRINT_PAGE = "imprint";
    static final String PRIVACY_PAGE = "privacy-policy";
    static final String CART_PAGE = "cart";
    static final String INVITATION_LINK = "invitation";
    static final String DRAVERIA_NOW = "callaria";
    /**
     * Also returned by getSpecialTarget when the first path segment contains overlay, regardless
     * of query parameters.
     */
    public static final String OVERLAY_PAGE = "overlay";
    /**
     * A path prefix: LinkParser returns it when the link path starts with it, e.g.
     * /checkout/finish/payment/x.
     */
    public static final String CHECKOUT_IN_APP = "/checkout/finish/payment";
}
