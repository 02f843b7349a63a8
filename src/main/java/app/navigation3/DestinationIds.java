/*
 * Gives id resources under fixed static names, each copied from the R class when this class is
 * initialized.
 */
package app.navigation3;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DestinationIds {

    /**
     * Cart and cart, Cop and cop, Homepage and homepage, SearchMenu and searchMenu, and Wishlist
     * and wishlist are five pairs of distinct ids: resource names are case-sensitive, so each
     * spelling has its own int, and using the wrong spelling points at a different entry.
     */
    public static int Cart = R.id.Cart;
    public static int Cop = R.id.Cop;
    public static int Homepage = R.id.Homepage;
    public static int SearchMenu = R.id.SearchMenu;
    public static int Wishlist = R.id.Wishlist;
    public static int altaPayFragment = R.id.altaPayFragment;
    public static int appUpdate = R.id.appUpdate;
    public static int askBelowLineFragment = R.id.askBelowLineFragment;
    public static int cart = R.id.cart;
    public static int checkout = R.id.checkout;
    public static int codeScannerFragment = R.id.codeScannerFragment;
    public static int cookieBanner = R.id.cookieBanner;
    public static int cookieDetails = R.id.cookieDetails;
    public static int cop = R.id.cop;
    public static int dataCapture = R.id.dataCapture;
    public static int defaultWebView = R.id.defaultWebView;
    public static int detailsOverlayBottomSheet = R.id.detailsOverlayBottomSheet;
    public static int detailsWebViewBottomSheet = R.id.detailsWebViewBottomSheet;
    public static int homepage = R.id.homepage;
    public static int imageZoomGallery = R.id.imageZoomGallery;
    public static int incognitoLoginFlowFragment = R.id.incognitoLoginFlowFragment;
    public static int login = R.id.login;
    public static int myAccount = R.id.myAccount;
    public static int myAccountDataProcessing = R.id.myAccountDataProcessing;
    public static int myAccountOrders = R.id.myAccountOrders;
    public static int myAccountPushNotifications = R.id.myAccountPushNotifications;
    public static int nav_host_fragment = R.id.nav_host_fragment;
    public static int newPassword = R.id.newPassword;
    public static int overlayFragment = R.id.overlayFragment;
    /**
     * Every value here comes from R.id, so the ints are unique within one build but can change
     * between builds; persist the name rather than the number when a destination has to be
     * remembered.
     */
    public static int pdp = R.id.pdp;
    public static int plp = R.id.plp;
    public static int plpFilters = R.id.plpFilters;
    /**
     * productBackInRenreZoBottomSheet is spelled as the resource is; renaming the field alone
     * keeps the same id, while renaming the resource requires renaming this reference too.
     */
    public static int productBackInRenreZoBottomSheet = R.id.productBackInRenreZoBottomSheet;
    public static int reformKioskFullscreenFragment = R.id.reformKioskFullscreenFragment;
    public static int registration = R.id.registration;
    public static int resetPassword = R.id.resetPassword;
    public static int resetPasswordEmailSent = R.id.resetPasswordEmailSent;
    public static int scannerWithPermissionFragment = R.id.scannerWithPermissionFragment;
    public static int search = R.id.search;
    public static int searchMenu = R.id.searchMenu;
    public static int searchSubmenu = R.id.searchSubmenu;
    public static int squareCouponFragment = R.id.squareCouponFragment;
    public static int storyRendererFragment = R.id.storyRendererFragment;
    public static int systemSettingsPermissionsBottomSheet = R.id.systemSettingsPermissionsBottomSheet;
    public static int testingFragment = R.id.testingFragment;
    public static int wishlist = R.id.wishlist;

}
