/*
 * Holds integer IDs in public static ints that are not final, in two blocks: numeric literals
 * first, then copies of R.string values under names that match their resource names. Values are
 * assigned in textual order when the class is first initialized and can be reassigned by any code
 * afterwards. Because the fields are not final, every use reads the current field value rather
 * than a number fixed at compile time.
 */
package app.nav;

public final class StyleIds
{
	/**
	 * Uppercase letters A through T each have a partner with a trailing 0 that holds a separate
	 * literal. U through Z have no partner, so styleU0 and the names after it do not exist.
	 */
	public static int styleA = 2132018365;
	public static int styleA0 = 2132018606;
	public static int styleB = 2132018366;
	public static int styleB0 = 2132018609;
	public static int styleC = 2132018386;
	public static int styleC0 = 2132018611;
	public static int styleD = 2132018401;
	public static int styleD0 = 2132018627;
	public static int styleE = 2132018407;
	public static int styleE0 = 2132018629;
	public static int styleF = 2132018408;
	public static int styleF0 = 2132018638;
	public static int styleG = 2132018409;
	public static int styleG0 = 2132018640;
	public static int styleH = 2132018410;
	public static int styleH0 = 2132018644;
	public static int styleI = 2132018413;
	public static int styleI0 = 2132018646;
	public static int styleJ = 2132018415;
	public static int styleJ0 = 2132018652;
	public static int styleK = 2132018417;
	public static int styleK0 = 2132018656;
	public static int styleL = 2132018420;
	public static int styleL0 = 2132018657;
	public static int styleM = 2132018426;
	public static int styleM0 = 2132018661;
	public static int styleN = 2132018427;
	public static int styleN0 = 2132018664;
	public static int styleO = 2132018428;
	public static int styleO0 = 2132018667;
	public static int styleP = 2132018429;
	public static int styleP0 = 2132018670;
	public static int styleQ = 2132018434;
	public static int styleQ0 = 2132018672;
	public static int styleR = 2132018436;
	public static int styleR0 = 2132018673;
	public static int styleS = 2132018448;
	public static int styleS0 = 2132018722;
	public static int styleT = 2132018452;
	public static int styleT0 = 2132018725;
	public static int styleU = 2132018453;
	public static int styleV = 2132018454;
	public static int styleW = 2132018464;
	public static int styleX = 2132018474;
	public static int styleY = 2132018475;
	public static int styleZ = 2132018488;
	/**
	 * Lowercase names are distinct fields from the uppercase ones above, since Java is case
	 * sensitive, so stylea and styleA carry different numbers. Every lowercase letter from a to z
	 * has a 0 partner.
	 */
	public static int stylea = 2132017194;
	public static int stylea0 = 2132018492;
	public static int styleb = 2132017200;
	public static int styleb0 = 2132018505;
	public static int stylec = 2132017203;
	public static int stylec0 = 2132018507;
	public static int styled = 2132017204;
	public static int styled0 = 2132018512;
	public static int stylee = 2132017205;
	public static int stylee0 = 2132018524;
	public static int stylef = 2132017206;
	public static int stylef0 = 2132018527;
	public static int styleg = 2132017208;
	public static int styleg0 = 2132018531;
	public static int styleh = 2132017209;
	public static int styleh0 = 2132018532;
	public static int stylei = 2132017210;
	public static int stylei0 = 2132018541;
	public static int stylej = 2132017211;
	public static int stylej0 = 2132018547;
	public static int stylek = 2132017214;
	public static int stylek0 = 2132018549;
	public static int stylel = 2132017233;
	public static int stylel0 = 2132018551;
	public static int stylem = 2132017234;
	public static int stylem0 = 2132018553;
	public static int stylen = 2132017238;
	public static int stylen0 = 2132018555;
	public static int styleo = 2132017239;
	public static int styleo0 = 2132018557;
	public static int stylep = 2132018060;
	public static int stylep0 = 2132018558;
	public static int styleq = 2132018077;
	public static int styleq0 = 2132018560;
	public static int styler = 2132018081;
	public static int styler0 = 2132018565;
	public static int styles = 2132018088;
	public static int styles0 = 2132018567;
	public static int stylet = 2132018089;
	public static int stylet0 = 2132018569;
	public static int styleu = 2132018092;
	public static int styleu0 = 2132018571;
	public static int stylev = 2132018094;
	public static int stylev0 = 2132018584;
	public static int stylew = 2132018095;
	public static int stylew0 = 2132018587;
	public static int stylex = 2132018271;
	public static int stylex0 = 2132018588;
	public static int styley = 2132018272;
	public static int styley0 = 2132018598;
	public static int stylez = 2132018310;
	public static int stylez0 = 2132018603;

	/**
	 * From here each field copies a value from R.string. A plain R resolves to the class here
	 * because, unlike StringIds, this class declares no field named R that would hide it.
	 */
	public static int PRICE_UNIT = R.string.PRICE_UNIT;
	public static int account_greeting = R.string.account_greeting;
	public static int addToCartSuccess = R.string.addToCartSuccess;
	public static int add_to_cart = R.string.add_to_cart;
	public static int allItems = R.string.allItems;
	/**
	 * The right-hand side must name an existing string resource or compilation fails. The
	 * left-hand name is only the key callers use, and in this block the two are kept identical.
	 */
	public static int api_brand_plp_url = R.string.api_brand_plp_url;
	public static int api_categories_url = R.string.api_categories_url;
	public static int api_category_url_key_plp_url = R.string.api_category_url_key_plp_url;
	public static int api_filtered_plp_url = R.string.api_filtered_plp_url;
	public static int api_landing_plp_url = R.string.api_landing_plp_url;
	public static int api_ldp_url = R.string.api_ldp_url;
	public static int api_llp_url = R.string.api_llp_url;
	public static int api_new_products_url = R.string.api_new_products_url;
	public static int api_search_url = R.string.api_search_url;
	/**
	 * appBarTitle and app_bar_title are two fields for two different string resources, despite the
	 * similar names.
	 */
	public static int appBarTitle = R.string.appBarTitle;
	public static int app_bar_menu = R.string.app_bar_menu;
	public static int app_bar_title = R.string.app_bar_title;
	public static int app_version_url = R.string.app_version_url;
	/**
	 * Four ar_permission entries follow: title, subtitle, request_button and settings_button.
	 */
	public static int ar_permission_request_button = R.string.ar_permission_request_button;
	public static int ar_permission_settings_button = R.string.ar_permission_settings_button;
	public static int ar_permission_subtitle = R.string.ar_permission_subtitle;
	public static int ar_permission_title = R.string.ar_permission_title;
	public static int brandListTitle = R.string.brandListTitle;
	/**
	 * Each default base URL entry has an _alternative counterpart, giving two separate resource
	 * IDs for the api pair and two for the web pair.
	 */
	public static int default_api_base_url = R.string.default_api_base_url;
	public static int default_api_base_url_alternative = R.string.default_api_base_url_alternative;
	public static int default_web_base_url = R.string.default_web_base_url;
	public static int default_web_base_url_alternative = R.string.default_web_base_url_alternative;
	public static int errorCardHeader = R.string.errorCardHeader;
	/**
	 * errorGeneric and genericError, like errorNetwork and networkError further down, are separate
	 * fields referencing separate string resources, so swapping one name for its look-alike
	 * changes which resource is used.
	 */
	public static int errorGeneric = R.string.errorGeneric;
	public static int errorNetwork = R.string.errorNetwork;
	public static int excessiveMotionError = R.string.excessiveMotionError;
	public static int filterTitleSuffix = R.string.filterTitleSuffix;
	/**
	 * franceTitle with franceSubtitle and netherlandsTitle with netherlandsSubtitle form parallel
	 * title and subtitle pairs, one pair per name.
	 */
	public static int franceSubtitle = R.string.franceSubtitle;
	public static int franceTitle = R.string.franceTitle;
	public static int genericError = R.string.genericError;
	public static int insufficientFeaturesError = R.string.insufficientFeaturesError;
	public static int insufficientLightError = R.string.insufficientLightError;
	/**
	 * latestPriceInfoPrefix and latest_price_info reference two different resources despite the
	 * similar names.
	 */
	public static int latestPriceInfoPrefix = R.string.latestPriceInfoPrefix;
	public static int latest_price_info = R.string.latest_price_info;
	public static int netherlandsSubtitle = R.string.netherlandsSubtitle;
	public static int netherlandsTitle = R.string.netherlandsTitle;
	public static int networkError = R.string.networkError;
	public static int newProductsTitle = R.string.newProductsTitle;
	/**
	 * noWebViewError and noWebViewRetry form a matching pair, alongside the general retry entry
	 * further down.
	 */
	public static int noWebViewError = R.string.noWebViewError;
	public static int noWebViewRetry = R.string.noWebViewRetry;
	public static int out_of_stock = R.string.out_of_stock;
	/**
	 * priceFrom, rrp and PRICE_UNIT are separate entries; PRICE_UNIT is the only all-caps name and
	 * keeps that spelling on both sides.
	 */
	public static int priceFrom = R.string.priceFrom;
	public static int push_notifications_title = R.string.push_notifications_title;
	public static int retry = R.string.retry;
	public static int rrp = R.string.rrp;
	public static int sampleText = R.string.sampleText;
	public static int sampleTitle = R.string.sampleTitle;
	public static int search_title = R.string.search_title;
	public static int select_quantity_title = R.string.select_quantity_title;
	public static int select_size_title = R.string.select_size_title;
	public static int share_chooser_title = R.string.share_chooser_title;
	public static int taxRemark = R.string.taxRemark;
	/**
	 * Names starting with web_ and ending in _url form the last group. Each is a plain reference,
	 * and no value is checked or built here.
	 */
	public static int web_ar_feedback_form_url = R.string.web_ar_feedback_form_url;
	public static int web_cart_url = R.string.web_cart_url;
	public static int web_checkout_url = R.string.web_checkout_url;
	public static int web_club_cop_url = R.string.web_club_cop_url;
	public static int web_imprint_url = R.string.web_imprint_url;
	public static int web_login_url = R.string.web_login_url;
	public static int web_look_wishlist_url = R.string.web_look_wishlist_url;
	public static int web_privacy_policy_url = R.string.web_privacy_policy_url;
	public static int web_studio_url = R.string.web_studio_url;
	public static int web_wishlist_url = R.string.web_wishlist_url;
	public static int wishlistTitle = R.string.wishlistTitle;
}
