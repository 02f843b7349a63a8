package app.nav;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class AnimatorRes {

    public static int addToCartInProgress = R.animator.addToCartInProgress;
    public static int modelLoadProgress = R.animator.modelLoadProgress;

}
