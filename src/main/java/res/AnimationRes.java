package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class AnimationRes {

    public static int activity_enter = R.anim.activity_enter;
    public static int activity_exit = R.anim.activity_exit;

}
