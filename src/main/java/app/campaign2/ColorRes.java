/*
 * Exposes color resource ids from the app's R class as public static ints that are not final. Code
 * refers to the colors through this class, and any caller can reassign a field.
 */
package app.campaign2;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class ColorRes {

    public static int background = R.color.background;
    public static int defaultColor = R.color.defaultColor;
    public static int deliveryPeriodColor = R.color.deliveryPeriodColor;
    public static int endTimeTodayColor = R.color.endTimeTodayColor;
    public static int firstDeliveryPeriodColor = R.color.firstDeliveryPeriodColor;
    /**
     * link and linkColor are separate resources, each copied from its own R entry.
     */
    public static int link = R.color.link;
    public static int linkColor = R.color.linkColor;
    public static int originalPrice = R.color.originalPrice;
    public static int primary = R.color.primary;
    public static int promoBarBackground = R.color.promoBarBackground;
    /**
     * Four refresh color ids, from primary to quaternary, each read from R under its own name.
     */
    public static int refreshPrimary = R.color.refreshPrimary;
    public static int refreshQuaternary = R.color.refreshQuaternary;
    public static int refreshSecondary = R.color.refreshSecondary;
    public static int refreshTertiary = R.color.refreshTertiary;
    /**
     * These snake_case names match the resource names in R.
     */
    public static int swipe_delete_background = R.color.swipe_delete_background;
    public static int swipe_delete_text = R.color.swipe_delete_text;
    /**
     * timerDefault and timerHighlighted are two separate timer color ids.
     */
    public static int timerDefault = R.color.timerDefault;
    public static int timerHighlighted = R.color.timerHighlighted;

}
