/*
 * Gives names to resource identifiers as public static int fields of one class: eight fields hold
 * numeric literals, each named after its own value, and five take their values from R.integer
 * under names that match those of the integer resources.
 */
package app.campaign2;

/**
 * Android resource IDs.
 */
public final class ResourceIdsSecondary {
    public static int id2131492871 = 2131492871;
    public static int id2131492875 = 2131492875;
    public static int id2131492880 = 2131492880;
    public static int id2131492882 = 2131492882;
    public static int id2131492944 = 2131492944;
    public static int id2131492947 = 2131492947;
    public static int id2131492948 = 2131492948;
    public static int id2131492950 = 2131492950;

    public static int cdpLoadMoreThreshold = R.integer.cdpLoadMoreThreshold;
    public static int cdpSpanCount = R.integer.cdpSpanCount;
    public static int configInteger = R.integer.configInteger;
    public static int countryColumns = R.integer.countryColumns;
    public static int gridSpanCount = R.integer.gridSpanCount;
}
