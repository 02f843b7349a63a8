/*
 * Holds drawable resource ids as public static int fields, one per R.drawable entry of the same
 * name, copied when the class is first initialized. It holds no logic: choosing between related
 * ids, such as a plain and a selected icon, is left to whoever reads them.
 */
package app.campaign2;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableRes {

    /**
     * Not final, so these are not compile-time constants and cannot stand in switch case labels.
     */
    public static int calendarIcon = R.drawable.calendarIcon;
    public static int clubIcon = R.drawable.clubIcon;
    /**
     * clubIcon and clubIconSelected are two distinct ids; nothing here pairs them, so a caller
     * swaps between them itself.
     */
    public static int clubIconSelected = R.drawable.clubIconSelected;
    public static int deleteIcon = R.drawable.deleteIcon;
    public static int flagAustria = R.drawable.flagAustria;
    public static int flagBelgium = R.drawable.flagBelgium;
    /**
     * flagBelgium, flagBelgiumDutch and flagBelgiumFrench are three separate drawables; which one
     * a screen shows is decided outside this class.
     */
    public static int flagBelgiumDutch = R.drawable.flagBelgiumDutch;
    public static int flagBelgiumFrench = R.drawable.flagBelgiumFrench;
    public static int flagCzechia = R.drawable.flagCzechia;
    public static int flagDevelopment = R.drawable.flagDevelopment;
    public static int flagFrance = R.drawable.flagFrance;
    public static int flagGermany = R.drawable.flagGermany;
    public static int flagItaly = R.drawable.flagItaly;
    public static int flagNetherlands = R.drawable.flagNetherlands;
    public static int flagPoland = R.drawable.flagPoland;
    public static int flagSlovakia = R.drawable.flagSlovakia;
    public static int flagSpain = R.drawable.flagSpain;
    public static int flagSwitzerland = R.drawable.flagSwitzerland;
    public static int giftIcon = R.drawable.giftIcon;
    public static int imagePlaceholder = R.drawable.imagePlaceholder;
    public static int outlinedBackground = R.drawable.outlinedBackground;
    public static int productPlaceholder = R.drawable.productPlaceholder;
    public static int shopIcon = R.drawable.shopIcon;
    public static int shopIconSelected = R.drawable.shopIconSelected;
    public static int soundOff = R.drawable.soundOff;
    public static int soundOn = R.drawable.soundOn;
    public static int tabAccount = R.drawable.tabAccount;
    public static int tabCart = R.drawable.tabCart;
    public static int tabCop = R.drawable.tabCop;
    public static int tabCup = R.drawable.tabCup;
    public static int tabRvp = R.drawable.tabRvp;
    public static int toolbarNavigationIcon = R.drawable.toolbarNavigationIcon;

}
