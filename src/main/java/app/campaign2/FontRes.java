package app.campaign2;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class FontRes {

    public static int BRANDON = R.font.BRANDON;
    public static int bodyFont = R.font.bodyFont;
    public static int brandon = R.font.brandon;
    public static int buttonFont = R.font.buttonFont;
    public static int cartTimerFont = R.font.cartTimerFont;
    public static int cell_text_font = R.font.cell_text_font;
    public static int deliveryPeriodFont = R.font.deliveryPeriodFont;
    public static int swipe_delete_text_font = R.font.swipe_delete_text_font;
    public static int timer = R.font.timer;
    public static int titleFont = R.font.titleFont;

}
