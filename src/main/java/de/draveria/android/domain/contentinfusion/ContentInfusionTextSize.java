/*
 * Font sizes written the way String.valueOf(float) renders them, so the switch in CIBusinessLogic
 * can match them.
 */
package de.draveria.android.domain.contentinfusion;

public class ContentInfusionTextSize {

    public static final String EXTRA_LARGE = "60.0";
    public static final String VERY_LARGE = "36.0";
    public static final String LARGE = "30.0";
    public static final String MEDIUM = "24.0";
    public static final String SMALL = "17.0";

}
