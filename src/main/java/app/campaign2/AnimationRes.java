package app.campaign2;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class AnimationRes {

    public static int crossFadeDuration = R.integer.crossFadeDuration;
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int imageSwitch = R.anim.imageSwitch;
    public static int imageTransition = R.anim.imageTransition;

}
