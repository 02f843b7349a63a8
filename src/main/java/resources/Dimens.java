package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class Dimens {

    public static int horizontalPadding = R.dimen.horizontalPadding;
    public static int sliderItemSpacing = R.dimen.sliderItemSpacing;
    public static int verticalSpacing = R.dimen.verticalSpacing;

}
