package resources;

/**
 * Resource ids by type and name, like an R class; each field points at the resource of the same name.
 */
public final class VwRes {

    public static final class drawable {
        public static int ic_select_heart_filled = R.drawable.ic_select_heart_filled;
        public static int ic_select_heart_outline = R.drawable.ic_select_heart_outline;
    }

}
