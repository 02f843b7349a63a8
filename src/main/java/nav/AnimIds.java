package nav;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class AnimIds {

    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int popExit = R.anim.popExit;

}
