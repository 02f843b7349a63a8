package app.navigation3;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class AnimationRes {

    public static int NAVIGATION_FADE_IN = R.anim.NAVIGATION_FADE_IN;
    public static int NAVIGATION_FADE_OUT = R.anim.NAVIGATION_FADE_OUT;
    public static int NAVIGATION_SLIDE_IN_LEFT_TO_RIGHT = R.anim.NAVIGATION_SLIDE_IN_LEFT_TO_RIGHT;
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int popEnter = R.anim.popEnter;
    public static int popExit = R.anim.popExit;

}
