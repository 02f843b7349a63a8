package common;

/**
 * Resource ids by name, as the web overlay's app bar names them: its close icon.
 */
public final class DataTrackingSubcomponentBuilderImpl {

    public static int closeIcon = R.drawable.ic_close;

}
