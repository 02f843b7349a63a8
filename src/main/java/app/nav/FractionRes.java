package app.nav;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class FractionRes {

    public static int bigSliderItemWidth = R.fraction.bigSliderItemWidth;
    public static int contentInfusionItemWidth = R.fraction.contentInfusionItemWidth;
    public static int sliderItemWidth = R.fraction.sliderItemWidth;

}
