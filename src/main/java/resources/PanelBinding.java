package resources;

/**
 * Resource ids by name: the transition a panel screen opens with.
 */
public final class PanelBinding {

    public static int enterTransition = R.anim.activity_enter;
    public static int exitTransition = R.anim.activity_exit;

}
