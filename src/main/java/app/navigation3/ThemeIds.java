package app.navigation3;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class ThemeIds {

    public static int Overlay = R.style.Overlay;
    public static int Overlay_EdgeToEdge_Fullscreen = R.style.Overlay_EdgeToEdge_Fullscreen;

}
