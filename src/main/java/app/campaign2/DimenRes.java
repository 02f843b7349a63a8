/*
 * Holds dimension resource ids as public static int fields, one per R.dimen entry of the same
 * name, copied when the class is first initialized so that Java and Kotlin callers can name a
 * dimension through DimenRes. The class has no methods and no logic; a caller turns an id into a
 * size itself.
 */
package app.campaign2;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DimenRes {

    /**
     * These fields are not final, so they are ordinary static variables rather than compile-time
     * constants: they cannot serve as switch case labels or annotation arguments, where a final
     * int id could.
     */
    public static int COUNTRY_NAME_TEXT_SIZE = R.dimen.COUNTRY_NAME_TEXT_SIZE;
    public static int analytic_text_height = R.dimen.analytic_text_height;
    public static int bottomSpacing = R.dimen.bottomSpacing;
    public static int cell_top_padding = R.dimen.cell_top_padding;
    public static int circularImagePadding = R.dimen.circularImagePadding;
    public static int countryItemSpacing = R.dimen.countryItemSpacing;
    /**
     * A separate field and a separate R.dimen entry from COUNTRY_NAME_TEXT_SIZE above; the two
     * names differ only in case and underscores, so check which resource a caller means before
     * changing either.
     */
    public static int countryNameTextSize = R.dimen.countryNameTextSize;
    public static int cta_bottom_margin = R.dimen.cta_bottom_margin;
    public static int cta_text_size = R.dimen.cta_text_size;
    public static int cta_top_margin = R.dimen.cta_top_margin;
    public static int gridSpacing = R.dimen.gridSpacing;
    public static int headline_text_size = R.dimen.headline_text_size;
    public static int itemSpacingBottom = R.dimen.itemSpacingBottom;
    public static int itemSpacingRight = R.dimen.itemSpacingRight;
    public static int liveStreamCtaOffset = R.dimen.liveStreamCtaOffset;
    public static int preview_product_height = R.dimen.preview_product_height;
    /**
     * Its own R.dimen entry, apart from preview_product_height above; editing one resource leaves
     * the other size as it is.
     */
    public static int preview_product_height_single = R.dimen.preview_product_height_single;
    public static int pricePadding = R.dimen.pricePadding;
    public static int productInfoHeight = R.dimen.productInfoHeight;
    public static int promoSliderItemWidthFactor = R.dimen.promoSliderItemWidthFactor;
    public static int promoTabPadding = R.dimen.promoTabPadding;
    public static int promotionIconSize = R.dimen.promotionIconSize;
    public static int recentlyViewedMargin = R.dimen.recentlyViewedMargin;
    public static int remind_me_touch_padding = R.dimen.remind_me_touch_padding;
    public static int richContentSpacing = R.dimen.richContentSpacing;
    public static int richContentVideoHorizontalPadding = R.dimen.richContentVideoHorizontalPadding;
    public static int richContentVideoVerticalPadding = R.dimen.richContentVideoVerticalPadding;
    public static int rightSpacing = R.dimen.rightSpacing;
    public static int slideShowLandscapeWidthFactor = R.dimen.slideShowLandscapeWidthFactor;
    public static int slideShowPortraitWidthFactor = R.dimen.slideShowPortraitWidthFactor;
    public static int swipe_delete_text_margin = R.dimen.swipe_delete_text_margin;
    public static int swipe_delete_text_size = R.dimen.swipe_delete_text_size;
    public static int tabletContentWidthRatio = R.dimen.tabletContentWidthRatio;
    public static int tabletDialogWidth = R.dimen.tabletDialogWidth;
    public static int themeDayImageRatio = R.dimen.themeDayImageRatio;
    public static int tooltipPadding = R.dimen.tooltipPadding;
    public static int topline_text_size = R.dimen.topline_text_size;
    public static int upcoming_campaign_image_width_ratio = R.dimen.upcoming_campaign_image_width_ratio;

}
