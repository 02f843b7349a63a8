/*
 * Gives dimension resource ids under fixed static names, each copied from the R class when this
 * class is initialized.
 */
package app.nav;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DimenRes {

    /**
     * An id carries no size of its own; Android resolves it at lookup time against the current
     * configuration, so qualified resource folders can give the same id a different size on a
     * tablet or in landscape.
     */
    public static int HORIZONTAL_SPACING = R.dimen.HORIZONTAL_SPACING;
    public static int VERTICAL_SPACING = R.dimen.VERTICAL_SPACING;
    public static int appbar_elevation = R.dimen.appbar_elevation;
    public static int bannerPaddingHorizontal = R.dimen.bannerPaddingHorizontal;
    public static int bannerPaddingVertical = R.dimen.bannerPaddingVertical;
    public static int bannerTextSize = R.dimen.bannerTextSize;
    public static int categoryBubbleSize = R.dimen.categoryBubbleSize;
    public static int categoryBubbleSpacing = R.dimen.categoryBubbleSpacing;
    public static int categoryBubblesContentPadding = R.dimen.categoryBubblesContentPadding;
    public static int categoryPadding = R.dimen.categoryPadding;
    public static int category_divider_height = R.dimen.category_divider_height;
    public static int category_divider_padding = R.dimen.category_divider_padding;
    public static int colorVariantScale = R.dimen.colorVariantScale;
    public static int colorVariantSpacing = R.dimen.colorVariantSpacing;
    public static int dividerHeight = R.dimen.dividerHeight;
    public static int dividerPadding = R.dimen.dividerPadding;
    public static int divider_top_margin = R.dimen.divider_top_margin;
    public static int divider_width = R.dimen.divider_width;
    public static int fixedBannerMargin = R.dimen.fixedBannerMargin;
    public static int fixedBannerSmallMargin = R.dimen.fixedBannerSmallMargin;
    public static int gridMargin = R.dimen.gridMargin;
    public static int gridTabletGap = R.dimen.gridTabletGap;
    public static int homeSliderHorizontalPadding = R.dimen.homeSliderHorizontalPadding;
    public static int homeSliderPadding = R.dimen.homeSliderPadding;
    /**
     * The landscape and portrait mood heights are two separate ids, so the caller has to choose
     * between them; Android does not pick one of these by orientation on its own.
     */
    public static int moodHeightLandscape = R.dimen.moodHeightLandscape;
    public static int moodHeightPortrait = R.dimen.moodHeightPortrait;
    public static int moodSpacing = R.dimen.moodSpacing;
    public static int productItemMargin = R.dimen.productItemMargin;
    /**
     * Text sizes read through getDimension come back in pixels; TextView.setTextSize treats a bare
     * number as sp, so passing the raw result without the pixel unit scales it a second time.
     */
    public static int productItemTextSize = R.dimen.productItemTextSize;
    public static int promotionBarMargin = R.dimen.promotionBarMargin;
    public static int secondBannerHorizontalPadding = R.dimen.secondBannerHorizontalPadding;
    public static int sideMargin = R.dimen.sideMargin;
    public static int sliderBottomMargin = R.dimen.sliderBottomMargin;
    public static int sliderImageMargin = R.dimen.sliderImageMargin;
    public static int sliderItemInset = R.dimen.sliderItemInset;
    public static int sliderPriceTextSize = R.dimen.sliderPriceTextSize;
    public static int sliderSubtitleTextSize = R.dimen.sliderSubtitleTextSize;
    public static int sliderTextMargin = R.dimen.sliderTextMargin;
    public static int sliderTitleTextSize = R.dimen.sliderTitleTextSize;
    public static int starMargin = R.dimen.starMargin;
    public static int starSize = R.dimen.starSize;
    /**
     * getDimensionPixelSize rounds and turns any nonzero value into at least one pixel, while
     * getDimensionPixelOffset truncates, so a thin stroke width can come out differently from the
     * two reads.
     */
    public static int textBadgeStrokeWidth = R.dimen.textBadgeStrokeWidth;
    public static int title_side_margin = R.dimen.title_side_margin;

}
